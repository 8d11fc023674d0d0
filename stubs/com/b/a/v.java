// Stand-in for the HTTP client library's request error.
package com.b.a;

public class v extends Exception {
    public v(String message, Throwable cause) {
        super(message, cause);
    }
}
