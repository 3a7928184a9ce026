/*
 * Opens a URL with whatever app handles ACTION_VIEW, using the Context stored by init, which must
 * run first.
 */
package com.game.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class URLHelper {
	private static Context sContext;

	public static void init(Context context) {
		sContext = context;
	}

	public static void openURL(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK is needed to start an activity from a Context that is not an Activity, such as
		// the application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sContext.startActivity(intent);
	}
}
