// Stand-in for the cocos2d-x engine's PSNetwork helper: keeps the context it is given.
package org.cocos2dx.utils;

import android.content.Context;

public class PSNetwork {
	static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}
}
