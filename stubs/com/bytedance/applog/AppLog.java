// Replacement for the AppLog analytics SDK, which no registry serves: once inited, every event and
// every pause and resume is sent as one line (event, JSON params, app id, channel) to the config's
// logger; before init nothing is sent.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public class AppLog {
    private static InitConfig config;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void onEventV3(String event, JSONObject params) {
        if (config != null && config.logger != null) {
            config.logger.log(event + " " + params + " app_id=" + config.appId + " channel=" + config.channel, null);
        }
    }

    public static void onPause(Context context) {
        onEventV3("pause", new JSONObject());
    }

    public static void onResume(Context context) {
        onEventV3("resume", new JSONObject());
    }
}
