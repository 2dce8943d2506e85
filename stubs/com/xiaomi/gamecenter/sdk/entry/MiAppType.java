// Stand-in for the Xiaomi game-centre SDK (sign-in service): the kind of game.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    offline
}
