// Stand-in for the Xiaomi game center SDK: sign-in and billing are services that are not rebuilt.
// miLogin signs the player in locally; miUniPay always answers unpaid (code -18003, "pay failed").
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
	public static final int LOGIN_SUCCESS = 0;
	public static final int PAY_FAILURE = -18003;

	private static MiCommplatform instance;

	public static MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(1, UUID.randomUUID().toString()));
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(PAY_FAILURE);
	}
}
