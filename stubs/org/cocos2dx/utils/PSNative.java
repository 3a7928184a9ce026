// Stand-in for the cocos2d-x engine's PSNative helper: keeps the activity it is given.
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNative {
	static Activity mContext;

	public static void init(Activity context) {
		mContext = context;
	}
}
