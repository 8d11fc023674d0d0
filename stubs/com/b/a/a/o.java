// Stand-in for the HTTP client library's request listener.
package com.b.a.a;

import com.b.a.v;
import org.json.JSONObject;

public interface o {
    void m();

    void n();

    void a(String url, String cacheKey, boolean isCached, JSONObject response);

    void a(v error, com.b.a.o networkResponse);
}
