/*
 * Calls the CSharpBridge entries the way Unity would and checks what they do through outside
 * traces: the activity's log lines, the lines the AppLog stub writes under the tag "OauthSDK", the
 * shadow vibrator and permission requests, and the ad handlers. Each ad handler appends to one
 * list in the order it fires, so a test can compare the exact sequence. The bridge keeps the
 * activity in a static field, so that field is cleared before every test.
 */
package com.renrolin.mymainactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Calls CSharpBridge as the Unity C# side does, on the app and activity that Robolectric starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CSharpBridgeTest {
    /**
     * Filled in firing order by the handlers from initAd. JUnit builds a new test instance per
     * method, so each test starts with an empty list; some tests also clear it partway through.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void noActivityYet() {
        // The static outlives a test, so without this reset a later test would still see the
        // previous test's activity. bridgeDoesNothingBeforeTheActivity depends on the reset.
        CSharpBridge.mMainActivity = null;
    }

    /**
     * Returns the message text of each log entry with this tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String registerLine() {
        // The first line that GameReportHelper sent through the AppLog stub. It reads like
        // "register {json} app_id=… channel=…", or null if AppLog never took that path.
        return logs("OauthSDK").stream().filter(line -> line.startsWith("register ")).findFirst().orElse(null);
    }

    private ActivityController<MyMainActivity> startWithPhoneState() {
        // The permission is granted before initRangersSDK runs. That way the bridge finds it
        // already held and is expected to init AppLog without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        CSharpBridge.initRangersSDK();
        return controller;
    }

    private void initAd(String slotId) {
        // The two handlers record differently: a load error records only its code, while a failure
        // records both code and message.
        CSharpBridge.InitRewardVideoAd(slotId, new RewardVideoLoadHandler() {
            public void onRewardVideoAdLoaded() { calls.add("loaded"); }
            public void onRewardVideoAdLoadError(int code, String message) { calls.add("load error " + code); }
        }, new RewardVideoInteractionHandler() {
            public void onAdFailed(int code, String message) { calls.add("failed " + code + " " + message); }
            public void onAdShown() { calls.add("shown"); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onAdVideoComplete() { calls.add("complete"); }
            public void onAdClosed() { calls.add("closed"); }
            public void onAdReward() { calls.add("reward"); }
            public void onAdVideoSkipped() { calls.add("skipped"); }
        });
    }

    @Test
    public void appStartInitsBothSdks() {
        // No activity is started here, so these lines must come from startup work done before the
        // test body runs. The stub SDKs report success right away.
        List<String> logs = logs(MyMainActivity.TAG);
        assertTrue(logs.contains("Xiaomi SDK init Success"));
        assertTrue(logs.contains("mediation config init success"));
    }

    @Test
    public void activityStartPublishesActivityWithDefaultChannel() {
        MyMainActivity activity = Robolectric.setupActivity(MyMainActivity.class);
        assertSame(activity, CSharpBridge.mMainActivity);
        // No Channel meta-data is set, so the fixed default is expected. The next test shows
        // meta-data replacing it.
        assertEquals("今日头条", CSharpBridge.initRangersSDK());
    }

    @Test
    public void channelComesFromManifestMetaData() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("Channel", "store");
        // Edits the package info that Robolectric serves. It must happen before the activity
        // starts so the value is already there.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        Robolectric.setupActivity(MyMainActivity.class);
        assertEquals("store", CSharpBridge.initRangersSDK());
    }

    @Test
    public void pauseAndResumeReachAppLog() {
        startWithPhoneState().pause().resume();
        List<String> logs = logs("OauthSDK");
        // The stub prints the empty JSONObject as "{}", followed by the app id and channel. The
        // last two lines must be pause and then resume, in call order.
        assertTrue(logs.get(logs.size() - 2).startsWith("pause {}"));
        assertTrue(logs.get(logs.size() - 1).startsWith("resume {}"));
    }

    @Test
    public void vibratorVibratesForTheGivenTime() {
        MyMainActivity activity = Robolectric.setupActivity(MyMainActivity.class);
        CSharpBridge.vibrator(250);
        assertEquals(250, shadowOf(activity.mVibrator).getMilliseconds());
    }

    @Test
    public void withoutPhoneStateAppLogWaitsForThePermissionAnswer() {
        MyMainActivity activity = Robolectric.setupActivity(MyMainActivity.class);
        CSharpBridge.initRangersSDK();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(MyMainActivity.REQUEST_PHONE_CODE, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_PRECISE_PHONE_STATE"},
                request.requestedPermissions);
        assertNull(registerLine());
        // A new int[5] holds five zeros, and PERMISSION_GRANTED is 0, so all five requested
        // permissions count as granted.
        activity.onRequestPermissionsResult(MyMainActivity.REQUEST_PHONE_CODE, request.requestedPermissions, new int[5]);
        assertTrue(registerLine() != null);
    }

    @Test
    public void withPhoneStateAppLogInitsAtOnce() {
        startWithPhoneState();
        // The stub's line format: event, JSON params, app id, then the default channel.
        assertEquals("register {\"method\":\"android\",\"is_success\":true} app_id=data_rangers_id channel=今日头条",
                registerLine());
    }

    @Test
    public void eventCarriesEveryParam() {
        startWithPhoneState();
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", 3);
        params.put("result", "win");
        CSharpBridge.SentDataRangersEvent("level_end", params);
        List<String> logs = logs("OauthSDK");
        String line = logs.get(logs.size() - 1);
        // A HashMap gives no key order, so the test checks each param separately rather than the
        // whole line. The first argument is the message shown on failure.
        assertTrue(line, line.startsWith("level_end {") && line.contains("\"level\":3") && line.contains("\"result\":\"win\""));
    }

    @Test
    public void loginResultsAreLogged() {
        MyMainActivity activity = Robolectric.setupActivity(MyMainActivity.class);
        CSharpBridge.UserAgreed();
        activity.finishLoginProcess(-102, null);
        activity.finishLoginProcess(-12, null);
        activity.finishLoginProcess(7, null);
        List<String> logs = logs(MyMainActivity.TAG);
        // UserAgreed leads to the stub login, which answers 0 at once and logs the first entry
        // "success". Then -102 gives "fail", -12 gives "cancel", and any other code such as 7
        // gives "fail, code = 7".
        assertEquals(Arrays.asList("mi login success", "mi login fail", "mi login cancel", "mi login fail, code = 7"),
                logs.subList(logs.size() - 4, logs.size()));
    }

    @Test
    public void loadReachesTheLoadHandler() {
        Robolectric.setupActivity(MyMainActivity.class);
        initAd("slot");
        // The stub loads synchronously, so the handler has fired before the next line. Calling
        // initAd("") replaces the slot, and an empty slot gives the stub's -100.
        CSharpBridge.LoadRewardVideoAd();
        initAd("");
        CSharpBridge.LoadRewardVideoAd();
        assertEquals(Arrays.asList("loaded", "load error -100"), calls);
    }

    @Test
    public void showFailsUnlessLoadedAndForwardsEveryEventOnce() {
        Robolectric.setupActivity(MyMainActivity.class);
        initAd("slot");
        CSharpBridge.ShowRewardVideoAd();
        // The -1 "ad not loaded" failure comes from the bridge, not the stub, because nothing has
        // been loaded yet.
        assertEquals(Arrays.asList("failed -1 ad not loaded"), calls);
        CSharpBridge.LoadRewardVideoAd();
        // Drops the "loaded" entry so only the show events are compared.
        calls.clear();
        CSharpBridge.ShowRewardVideoAd();
        assertEquals(Arrays.asList("shown", "complete", "reward", "closed"), calls);
        calls.clear();
        // One show uses up the loaded ad, so a second show without a new load fails again.
        CSharpBridge.ShowRewardVideoAd();
        assertEquals(Arrays.asList("failed -1 ad not loaded"), calls);
    }

    @Test
    public void bridgeDoesNothingBeforeTheActivity() {
        // With no activity published, every entry is expected to do nothing and initRangersSDK to
        // return "". So no handler fires and no login is logged.
        assertEquals("", CSharpBridge.initRangersSDK());
        CSharpBridge.vibrator(100);
        CSharpBridge.UserAgreed();
        initAd("slot");
        CSharpBridge.LoadRewardVideoAd();
        CSharpBridge.ShowRewardVideoAd();
        assertTrue(calls.isEmpty());
        assertTrue(!logs(MyMainActivity.TAG).contains("mi login success"));
    }
}
