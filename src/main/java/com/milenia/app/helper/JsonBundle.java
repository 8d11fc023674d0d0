package com.milenia.app.helper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects request values; section(name) gives them under one name, as the server expects:
 * {name: {key: value, ...}}.
 */
public class JsonBundle {
    private final JSONObject values = new JSONObject();

    public void put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject section(String name) {
        JSONObject section = new JSONObject();
        try {
            section.put(name, values);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return section;
    }
}
