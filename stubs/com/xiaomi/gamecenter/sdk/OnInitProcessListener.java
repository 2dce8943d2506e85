// Stand-in for the Xiaomi game-centre SDK (sign-in service): the init listener.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethods, int code);
    void onMiSplashEnd();
}
