// Stand-in for the MiMo ad SDK (ad service): the reward an ad grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
