// Stand-in for the HTTP client library's network response (status and body).
package com.b.a;

public class o {
    public final int statusCode;
    public final String body;

    public o(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
