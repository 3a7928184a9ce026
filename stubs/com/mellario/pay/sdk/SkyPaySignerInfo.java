// Stand-in for the SkyPay billing SDK's order info (the SDK jar is not here): keeps each value set.
package com.mellario.pay.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkyPaySignerInfo {
	final Map<String, String> values = new LinkedHashMap<String, String>();

	public void setMerchantPasswd(String merchantPasswd) {
		values.put("merchantPasswd", merchantPasswd);
	}

	public void setMerchantId(String merchantId) {
		values.put("merchantId", merchantId);
	}

	public void setAppId(String appId) {
		values.put("appId", appId);
	}

	public void setAppName(String appName) {
		values.put("appName", appName);
	}

	public void setAppVersion(String appVersion) {
		values.put("appVersion", appVersion);
	}

	public void setPayType(String payType) {
		values.put("payType", payType);
	}

	public void setPrice(String price) {
		values.put("price", price);
	}

	public void setOrderId(String orderId) {
		values.put("orderId", orderId);
	}
}
