/*
 * Static entry points that forward vibration, analytics, consent and reward-video calls to the
 * activity held in mMainActivity. That field is set in the activity's onCreate, and until then
 * each activity-backed call does nothing and initRangersSDK returns an empty string.
 * SentDataRangersEvent does not use the activity: it copies the parameter map into a JSON object
 * and sends it through AppLog at once.
 */
package com.renrolin.mymainactivity;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.WhalerGameHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class CSharpBridge
{
    /**
     * Shared by all callers and written only by MyMainActivity.onCreate, so it holds the most
     * recently created activity.
     */
    public static MyMainActivity mMainActivity;

    /**
     * The duration in milliseconds is passed unchanged to the activity's Vibrator.
     */
    public static void vibrator(int milliseconds) {
        Log.i(MyMainActivity.TAG, "vibrator");
        if(mMainActivity != null) {
            mMainActivity.mVibrator.vibrate(milliseconds);
        }
    }

    public static String initRangersSDK() {
        if(mMainActivity != null) {
            return mMainActivity.initRangersSDK();
        }
        return "";
    }

    public static void SentDataRangersEvent(String eventId, HashMap<String, Object> params ) {
        JSONObject jsonObject = new JSONObject();
        WhalerGameHelper.fillOtherParams(params, jsonObject);
        AppLog.onEventV3(eventId, jsonObject);
    }

    public static void UserAgreed()
    {
        if(mMainActivity != null) {
            mMainActivity.onUserAgreed();
        }
    }

    public static void InitRewardVideoAd(String slotId, RewardVideoLoadHandler loadHandler, RewardVideoInteractionHandler interactionHandler) {
        if(mMainActivity != null) {
            mMainActivity.InitRewardVideoAd(slotId, loadHandler, interactionHandler);
        }
    }

    public static void LoadRewardVideoAd() {
        if(mMainActivity != null) {
            mMainActivity.LoadRewardVideoAd();
        }
    }

    public static void ShowRewardVideoAd() {
        if(mMainActivity != null) {
            mMainActivity.ShowRewardVideoAd();
        }
    }
}
