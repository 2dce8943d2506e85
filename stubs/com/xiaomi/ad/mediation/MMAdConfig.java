// Stand-in for the MiMo ad SDK (ad service): what an ad request asks for. The stand-in plays ads
// without an activity of their own, so the reward-video activity is taken and left unused.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;

    public void setRewardVideoActivity(Activity activity) {
    }
}
