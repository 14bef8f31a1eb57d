/*
 * Wraps one SharedPreferences file, built lazily from the context that init stores. Its typed
 * getters read the file, and its putters save each value at once.
 */
package com.solnefen.ltfjdz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's preferences. init must run once with the application's context before
 * getInstance; every put is saved at once.
 */
public class SharedPref {
	public static final String NAME = "ltfjdz";

	private static SharedPref instance;
	private static Context context;
	private final SharedPreferences preferences;

	private SharedPref(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public static void init(Context ctx) {
		// The application context outlives any activity passed in. Clearing instance makes the
		// next getInstance open the preferences again, which the tests use to read back saved
		// values.
		context = ctx.getApplicationContext();
		instance = null;
	}

	public static SharedPref getInstance() {
		if (instance == null) {
			// Before init, context is null and this call throws.
			instance = new SharedPref(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
		}
		return instance;
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes synchronously, and its success result is ignored.
		preferences.edit().putBoolean(key, value).commit();
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
