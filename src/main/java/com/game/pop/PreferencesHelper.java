/*
 * Writes settings into the same shared-preferences file that cocos2d-x's UserDefault reads, so the
 * engine sees values set from Java; init must run before any setter.
 */
package com.game.pop;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
	// the file that cocos2d-x's UserDefault reads on Android
	private static final String PREFS_NAME = "Cocos2dxPrefsFile";
	private static SharedPreferences sPreferences;

	public static void init(Context context) {
		sPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void setBoolForKey(String key, boolean value) {
		// commit writes synchronously, so the value is stored when the call returns.
		sPreferences.edit().putBoolean(key, value).commit();
	}
}
