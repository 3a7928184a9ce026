/*
 * Keeps one Context in a static field that init sets.
 */
package com.game.pop;

import android.content.Context;

public class DeviceHelper {
	private static Context sContext;

	public static void init(Context context) {
		sContext = context;
	}
}
