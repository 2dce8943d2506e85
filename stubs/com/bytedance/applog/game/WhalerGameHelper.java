// Replacement for the AppLog analytics SDK: copies the game's own event params into the JSON that
// AppLog sends.
package com.bytedance.applog.game;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class WhalerGameHelper {
    public static void fillOtherParams(Map<String, Object> params, JSONObject json) {
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
