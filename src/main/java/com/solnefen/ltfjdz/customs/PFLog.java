/*
 * Writes debug and error lines through android.util.Log only in debug builds; D logs under the
 * PFLog tag.
 */
package com.solnefen.ltfjdz.customs;

import android.util.Log;

import com.solnefen.ltfjdz.mi.BuildConfig;

/**
 * Debug logging, silent unless BuildConfig.DEBUG is set.
 */
public class PFLog {
	public static final String TAG = "PFLog";

	public static void d(String tag, String msg) {
		// String.valueOf passes a null message on as the text "null".
		if (BuildConfig.DEBUG)
			Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		if (BuildConfig.DEBUG)
			Log.e(tag, String.valueOf(msg));
	}

	public static void D(String msg) {
		d(TAG, msg);
	}
}
