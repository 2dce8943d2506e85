// Stand-in for the Xiaomi game-centre SDK (sign-in service): the game's console ids and kind, which
// the stand-in, having no server to send them to, takes and leaves unused.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    public void setAppId(String appId) {
    }

    public void setAppKey(String appKey) {
    }

    public void setAppType(MiAppType appType) {
    }
}
