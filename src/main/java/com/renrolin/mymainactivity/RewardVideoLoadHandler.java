/*
 * Callbacks the game supplies to learn whether an ad load succeeded.
 */
package com.renrolin.mymainactivity;

public interface RewardVideoLoadHandler {
    void onRewardVideoAdLoaded();
    void onRewardVideoAdLoadError(int code, String message);
}
