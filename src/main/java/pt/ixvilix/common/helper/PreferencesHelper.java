/*
 * Reads and writes single values in the app's default SharedPreferences, with one getPreferences
 * and one setPreferences overload per supported type, each keyed by a preference name. Dates are
 * stored as epoch milliseconds in a long, so a Date key must be read back with the Date or long
 * overload.
 */
package pt.ixvilix.common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Date;

public class PreferencesHelper {
	private static SharedPreferences getPreferences(Context cont) {
		return PreferenceManager.getDefaultSharedPreferences(cont);
	}

	public static String getPreferences(Context cont, String key,
			String defaultValue) {
		return getPreferences(cont).getString(key, defaultValue);
	}

	/**
	 * Always returns a new Date, never null: a missing key with a null default gives the epoch,
	 * time 0.
	 */
	public static Date getPreferences(Context cont, String key,
			Date defaultValue) {
		Date result = new Date();
		result.setTime(getPreferences(cont).getLong(key,
				(defaultValue == null) ? 0 : defaultValue.getTime()));
		return result;
	}

	public static boolean getPreferences(Context cont, String key,
			boolean defaultValue) {
		return getPreferences(cont).getBoolean(key, defaultValue);
	}

	public static int getPreferences(Context cont, String key, int defaultValue) {
		return getPreferences(cont).getInt(key, defaultValue);
	}

	public static long getPreferences(Context cont, String key, long defaultValue) {
		return getPreferences(cont).getLong(key, defaultValue);
	}

	public static void setPreferences(Context cont, String key, String value) {
		SharedPreferences.Editor editor = getPreferences(cont).edit();
		editor.putString(key, value);
		// apply updates memory at once and writes to disk in the background without reporting
		// failure; each setter applies its own single change.
		editor.apply();
	}

	public static void setPreferences(Context cont, String key, Date value) {
		SharedPreferences.Editor editor = getPreferences(cont).edit();
		// A null date is stored as 0, which reads back as the epoch rather than null.
		editor.putLong(key, (value == null) ? 0L : value.getTime());
		editor.apply();
	}

	public static void setPreferences(Context cont, String key, boolean value) {
		SharedPreferences.Editor editor = getPreferences(cont).edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	public static void setPreferences(Context cont, String key, int value) {
		SharedPreferences.Editor editor = getPreferences(cont).edit();
		editor.putInt(key, value);
		editor.apply();
	}
	public static void setPreferences(Context cont, String key, long value) {
		SharedPreferences.Editor editor = getPreferences(cont).edit();
		editor.putLong(key, value);
		editor.apply();
	}

	public static void removePreferences(Context cont, String key) {
		SharedPreferences.Editor editor = getPreferences(cont).edit();
		editor.remove(key);
		editor.apply();
	}

}
