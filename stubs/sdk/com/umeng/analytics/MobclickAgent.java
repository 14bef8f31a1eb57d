// Stand-in for Umeng analytics, which no registry serves here: events go to the Android log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, eventId + ": " + label);
	}
}
