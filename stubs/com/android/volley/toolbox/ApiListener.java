// Stand-in for the HTTP client library's request listener.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import org.json.JSONObject;

public interface ApiListener {
    void onRequestStart();

    void onRequestFinish();

    void onResponse(String url, String cacheKey, boolean isCached, JSONObject response);

    void onErrorResponse(VolleyError error, NetworkResponse networkResponse);
}
