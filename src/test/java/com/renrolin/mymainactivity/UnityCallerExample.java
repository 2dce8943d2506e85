/*
 * Plays the Unity side once from start to end and prints each result instead of asserting
 * anything. Robolectric starts the activity, then AppLog init, vibration, an event, the
 * user-agreed login and a reward ad run in that order. The stubs answer at once on the calling
 * thread, so the printed lines follow the call order.
 */
package com.renrolin.mymainactivity;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The start: plays the Unity C# side. Android starts the app and its activity, then each
 * CSharpBridge entry is called once and what comes back is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityCallerExample {

    @Test
    public void run() {
        MyMainActivity activity = Robolectric.setupActivity(MyMainActivity.class);

        // No phone permission has been granted yet, so this call is expected to request
        // permissions. AppLog waits for the answer below.
        System.out.println("initRangersSDK returned: " + CSharpBridge.initRangersSDK());
        // The user grants the permissions that initRangersSDK asked for.
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        // Answers with only READ_PHONE_STATE as granted (0), not all five permissions asked for.
        // This is the answer that lets AppLog init.
        activity.onRequestPermissionsResult(MyMainActivity.REQUEST_PHONE_CODE, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        CSharpBridge.vibrator(200);
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", 3);
        params.put("result", "win");
        CSharpBridge.SentDataRangersEvent("level_end", params);
        // The stub login succeeds at once with code 0.
        CSharpBridge.UserAgreed();

        CSharpBridge.InitRewardVideoAd("sample_slot_id", new RewardVideoLoadHandler() {
            public void onRewardVideoAdLoaded() {
                System.out.println("load handler: onRewardVideoAdLoaded");
            }
            public void onRewardVideoAdLoadError(int code, String message) {
                System.out.println("load handler: onRewardVideoAdLoadError " + code + " " + message);
            }
        }, new RewardVideoInteractionHandler() {
            public void onAdFailed(int code, String message) {
                System.out.println("interaction handler: onAdFailed " + code + " " + message);
            }
            public void onAdShown() {
                System.out.println("interaction handler: onAdShown");
            }
            public void onAdClicked() {
                System.out.println("interaction handler: onAdClicked");
            }
            public void onAdVideoComplete() {
                System.out.println("interaction handler: onAdVideoComplete");
            }
            public void onAdClosed() {
                System.out.println("interaction handler: onAdClosed");
            }
            public void onAdReward() {
                System.out.println("interaction handler: onAdReward");
            }
            public void onAdVideoSkipped() {
                System.out.println("interaction handler: onAdVideoSkipped");
            }
        });
        // The slot id is not empty, so the stub load prints the loaded line instead of error -100.
        CSharpBridge.LoadRewardVideoAd();
        // Must follow the load, otherwise the bridge reports "ad not loaded". After the load it
        // prints shown, complete, reward and closed, in that order.
        CSharpBridge.ShowRewardVideoAd();
    }
}
