// Stand-in for the Xiaomi game center SDK (payment callback); the real SDK is not part of this build.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
