// Stand-in for the Xiaomi game-centre SDK (sign-in service): the account a login answers with.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
