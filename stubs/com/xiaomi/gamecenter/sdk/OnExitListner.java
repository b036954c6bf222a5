// Stand-in for the game-centre SDK's exit listener (sign-in and billing service, not available here).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
