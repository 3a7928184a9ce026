// Stand-in for the SkyPay billing service (the SDK and its server are not here). It takes no money:
// each order is logged and answered unpaid (pay_status 101) through the handler given to init,
// unless a test's own call to setAnswer says otherwise.
package com.mellario.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.util.Map;

public class SkyPayServer {
	private static final String TAG = "SkyPayServer";
	private static final SkyPayServer sInstance = new SkyPayServer();
	private Handler mHandler;
	private String mAnswer = "msg_code=100&pay_status=101";

	public static SkyPayServer getInstance() {
		return sInstance;
	}

	public void init(Handler handler) {
		mHandler = handler;
	}

	public String getSignOrderString(SkyPaySignerInfo info) {
		StringBuilder order = new StringBuilder();
		for (Map.Entry<String, String> value : info.values.entrySet()) {
			if (order.length() > 0) {
				order.append('&');
			}
			order.append(value.getKey()).append('=').append(value.getValue());
		}
		return order.toString();
	}

	public int startActivityAndPay(Activity activity, String orderInfo) {
		Log.i(TAG, "order " + orderInfo);
		mHandler.sendMessage(mHandler.obtainMessage(1000, mAnswer));
		return 0;
	}

	// For tests only: the answer that the next orders get.
	public void setAnswer(String answer) {
		mAnswer = answer;
	}
}
