/*
 * Reads one boolean or string value from a JSON text. Each call parses the text again, and any
 * parse or lookup failure is logged and turned into a default value instead of being thrown.
 */
package com.cyvitec.fresh_arrive.app.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static boolean getJsonBoolean(String json, String key) {
        // Stays false if the text does not parse, or if the key is missing or not a boolean.
        boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  result;
    }

    public static String getJsonString(String json, String key) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  result;
    }
}
