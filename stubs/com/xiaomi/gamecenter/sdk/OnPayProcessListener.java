// Stand-in for the game-centre SDK's pay listener (sign-in and billing service, not available here).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
