/*
 * Sets up two SDKs when the process starts, before any activity runs. The first is the game-center
 * platform, set up as an offline game with the app id and key from string resources. The second is
 * the ad mediation SDK, which gets the same app id plus the app name. Both results come back
 * through listeners that only log them, so a failed init is neither retried nor reported anywhere
 * else.
 */
package com.renrolin.mymainactivity;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

import java.util.List;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(MyMainActivity.TAG, "MyApplication --onCreate");

        MiAppInfo info = new MiAppInfo();
        info.setAppId(getResources().getString(R.string.mi_app_id));
        info.setAppKey(getResources().getString(R.string.mi_app_key));
        info.setAppType(MiAppType.offline);//设置为单机游戏
        // The init result is only logged: ret and the list of login methods are ignored, and the
        // splash-end callback does nothing.
        MiCommplatform.Init(this, info, new OnInitProcessListener() {
            @Override
            public void finishInitProcess( List<String> loginMethods, int ret) {
                Log.i(MyMainActivity.TAG, "Xiaomi SDK init Success");
            }
            @Override
            public void onMiSplashEnd() {
            }
        });

        // The debug and staging flags are both turned off; the outcome reaches the listener below
        // and is only logged.
        MiMoNewSdk.init(this, getResources().getString(R.string.mi_app_id), getResources().getString(R.string.mi_app_name),
                new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(MyMainActivity.TAG, "mediation config init success");
                    }
                    @Override
                    public void onFailed(int errorCode) {
                        Log.d(MyMainActivity.TAG, "mediation config init failed errorCode=" + errorCode);
                    }
                });
    }
}
