/*
 * Unity host activity that does the platform work the game asks for through CSharpBridge. That
 * work is vibration, analytics startup with a channel read from manifest meta-data, game-center
 * login after the user agrees, and reward-video ads. Ads need a fixed order: InitRewardVideoAd
 * stores the handlers and creates the ad object, LoadRewardVideoAd requests an ad that arrives in
 * mRewardVideo, and ShowRewardVideoAd shows it once and clears it. Ad SDK callbacks reach the game
 * only through the two handler interfaces. Analytics starts either at once or after the permission
 * dialog returns.
 */
package com.renrolin.mymainactivity;

import android.Manifest;
import android.app.Service;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MyMainActivity extends UnityPlayerActivity implements OnLoginProcessListener
{
    /**
     * Request code for the permission batch in initRangersSDK; onRequestPermissionsResult acts
     * only on this code.
     */
    public static final int REQUEST_PHONE_CODE = 110;
    public static String TAG = "com.touchtech.eden";
    /**
     * Default channel, replaced in initChannel by the manifest meta-data value "Channel" when
     * present; it is passed to the analytics InitConfig and returned by initRangersSDK.
     */
    private String _channel = "今日头条";
    public Vibrator mVibrator;
    /**
     * Last ad delivered by the load listener; it is null before the first load and again after
     * each show.
     */
    private MMRewardVideoAd mRewardVideo;
    private RewardVideoLoadHandler mRewardVideoLoadHandler;
    private RewardVideoInteractionHandler mRewardVideoInteractionHandler;
    /**
     * Null until InitRewardVideoAd runs, and LoadRewardVideoAd dereferences it, so init must come
     * first.
     */
    private MMAdRewardVideo mRewardVideoAd;
    /**
     * Stores the loaded ad before notifying the handler, so the handler can call ShowRewardVideoAd
     * from onRewardVideoAdLoaded.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoLoadListener
            = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            mRewardVideo = ad;
            if (mRewardVideoLoadHandler != null) {
                mRewardVideoLoadHandler.onRewardVideoAdLoaded();
            }
        }
        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            if (mRewardVideoLoadHandler != null) {
                mRewardVideoLoadHandler.onRewardVideoAdLoadError(error.errorCode, error.errorMessage);
            }
        }
    };
    /**
     * Attached to each ad just before it is shown. Every callback drops the ad argument and
     * forwards to the current interaction handler; onAdError maps to onAdFailed and carries the
     * SDK error code and message.
     */
    private MMRewardVideoAd.RewardVideoAdInteractionListener mRewardVideoInteractionListener
            = new  MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
            if (mRewardVideoInteractionHandler != null) {
                mRewardVideoInteractionHandler.onAdShown();
            }
        }
        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
            if (mRewardVideoInteractionHandler != null) {
                mRewardVideoInteractionHandler.onAdClicked();
            }
        }
        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
            if (mRewardVideoInteractionHandler != null) {
                mRewardVideoInteractionHandler.onAdFailed(mmAdError.errorCode, mmAdError.errorMessage);
            }
        }
        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            if (mRewardVideoInteractionHandler != null) {
                mRewardVideoInteractionHandler.onAdVideoComplete();
            }
        }
        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            if (mRewardVideoInteractionHandler != null) {
                mRewardVideoInteractionHandler.onAdClosed();
            }
        }
        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            if (mRewardVideoInteractionHandler != null) {
                mRewardVideoInteractionHandler.onAdReward();
            }
        }
        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            if (mRewardVideoInteractionHandler != null) {
                mRewardVideoInteractionHandler.onAdVideoSkipped();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "MyMainActivity --onCreate");
        super.onCreate(savedInstanceState);
        // From API 28, processes of one app may not share a WebView data directory, so a secondary
        // process, whose name differs from the package name, gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ProcessUtil.getCurrentProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Runs before anything reads _channel, so a later initRangersSDK returns the manifest
        // value.
        initChannel();
        mVibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        // Hands this activity to the bridge; bridge calls made before this point are ignored.
        CSharpBridge.mMainActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);
    }

    public String initRangersSDK() {
        // READ_PHONE_STATE alone decides the branch. If it is missing, the whole batch is
        // requested and init waits for onRequestPermissionsResult; otherwise init runs now. Either
        // way the channel is returned at once, possibly before AppLog is initialized.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    "android.permission.READ_PRECISE_PHONE_STATE",
            };
            ActivityCompat.requestPermissions(this, permissions, MyMainActivity.REQUEST_PHONE_CODE);

        } else {
            doInitRangersSDK();
        }
        return _channel;
    }

    public void onUserAgreed() {
        // Requests permissions, reports consent, then starts login with this activity as listener,
        // so the result arrives in finishLoginProcess.
        MiCommplatform.getInstance().requestPermission(this);
        MiCommplatform.getInstance().onUserAgreed(this);
        MiCommplatform.getInstance().miLogin(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Init runs whatever grantResults hold, so analytics starts even if every permission was
        // denied; other request codes are ignored.
        if (requestCode == REQUEST_PHONE_CODE) {
            doInitRangersSDK();
        }
    }

    private void doInitRangersSDK() {
        // The app id comes from a string resource and the channel from _channel, so initChannel
        // must already have run.
        InitConfig config = new InitConfig(getResources().getString(R.string.data_rangers_id), _channel);
        config.setUriConfig(0);
        // SDK log lines go to logcat at debug level under the tag "OauthSDK".
        config.setLogger(new ILogger() {
            @Override
            public void log(String s, Throwable throwable) {
                Log.d("OauthSDK", s, throwable);
            }
        });
        config.setEnablePlay(true);
        config.setAbEnable(false);
        config.setAutoStart(true);
        // Init is followed at once by a register event reported as "android" with true.
        AppLog.init(this, config);
        GameReportHelper.onEventRegister("android", true);
    }

    private void initChannel() {
        try {
            // With no meta-data in the manifest, metaData is null. The resulting
            // NullPointerException, like the ClassCastException from a non-String value, is caught
            // and the default channel is kept.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = (String)appInfo.metaData.get("Channel");
            _channel = channel == null ? _channel : channel;
            Log.i(TAG, "--initChannel channel" + _channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void InitRewardVideoAd(String slotId, RewardVideoLoadHandler loadHandler, RewardVideoInteractionHandler interactionHandler)
    {
        // Calling this again replaces both handlers and the ad object, but mRewardVideo from an
        // earlier load is kept.
        mRewardVideoLoadHandler = loadHandler;
        mRewardVideoInteractionHandler = interactionHandler;
        // Built with the application context and the slot id, and onCreate is called on it before
        // any load.
        mRewardVideoAd = new MMAdRewardVideo(this.getApplication(), slotId);
        mRewardVideoAd.onCreate();
    }

    public void LoadRewardVideoAd()
    {
        // Requests 1080 by 1920 image and view sizes, a reward count of 5 and deeplink support.
        // The result arrives later through mRewardVideoLoadListener, not from this call.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "通用";
        adConfig.userId = "eden";
        adConfig.setRewardVideoActivity(this);
        mRewardVideoAd.load(adConfig, mRewardVideoLoadListener);
    }

    public void ShowRewardVideoAd()
    {
        // No ad is loaded (none yet, or the last one was shown), so the failure goes straight to the
        // handler with code -1.
        if (mRewardVideo == null)
        {
            if (mRewardVideoInteractionHandler != null) {
                mRewardVideoInteractionHandler.onAdFailed(-1, "ad not loaded");
            }
        }
        else
        {
            mRewardVideo.setInteractionListener(mRewardVideoInteractionListener);
            // An ad shows once; it is let go first, so an ad loaded from its callbacks is kept.
            MMRewardVideoAd shown = mRewardVideo;
            mRewardVideo = null;
            shown.showAd(this);
        }
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
        // 0: success, -102: login failed, -12: cancelled
        switch (code) {
            case 0:
                Log.i(TAG, "mi login success");
                break;
            case -102:
                Log.i(TAG, "mi login fail");
                break;
            case -12:
                Log.i(TAG, "mi login cancel");
                break;
            default:
                Log.i(TAG, "mi login fail, code = " + code);
                break;
        }
    }
}
