/*
 * Callbacks the game supplies to hear how a shown reward video goes.
 */
package com.renrolin.mymainactivity;

public interface RewardVideoInteractionHandler {
    void onAdFailed(int code, String message);
    void onAdShown();
    void onAdClicked();
    void onAdVideoComplete();
    void onAdClosed();
    void onAdReward();
    void onAdVideoSkipped();
}
