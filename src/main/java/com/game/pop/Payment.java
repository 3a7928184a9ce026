/*
 * Looks up a purchasable item by id, builds a signed order string for it and starts the
 * SkyPayServer payment activity. It then turns the SDK's reply into a success or cancel
 * notification on Bubble. initPay must run first: it fills the fixed table of ten items and
 * resolves the channel id, version code and app label. The id being bought is held in a static
 * field that the reply handler reads. Only one purchase is tracked at a time, and a new pay call
 * replaces the id that any earlier reply will report.
 */
package com.game.pop;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.mellario.pay.sdk.SkyPayServer;
import com.mellario.pay.sdk.SkyPaySignerInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Payment {
	 /**
	  * Keys of the order string assembled in pay(PropItem).
	  */
	 private static final String ORDER_INFO_PAY_METHOD= "payMethod";
	 private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	 private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	 private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	 private static final String ORDER_INFO_GAME_TYPE = "gameType";
	 private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
	 private static final String ORDER_INFO_PRODUCT_NAME = "productName";
	 
	 /**
	  * Merchant credentials and app identity handed to SkyPaySignerInfo for signing each order.
	  */
	 private static final String MERCHANTID = "YOUR_MERCHANT_ID";
	 private static final String APPID = "YOUR_APP_ID";
	 private static final String MERCHANTPASSWD = "YOUR_MERCHANT_PASSWORD";
	 private static final String SYSTEMID = "300024";
	 private static final String GAMETYPE = "0";
	 /**
	  * Default channel id. initPay replaces it with the contents of the "channel" asset when that
	  * asset is non-empty.
	  */
	 public static String CHANNELID ="daiji_squirrel_101";
	 private static final String PAYTYPE ="1";
	 /**
	  * Filled by initPay from the package info; both stay null if the lookup throws.
	  */
	 private static String VERSION;
	 private static String APPNAME;
	 private static final int MAX_PROP_NO = 10;
	 /**
	  * Fixed-size table. getItemById reads all MAX_PROP_NO slots, so every slot must be filled
	  * before any lookup.
	  */
	 private static PropItem []propItems = new PropItem[MAX_PROP_NO];
	 /**
	  * Id of the purchase in progress. The reply handler reports results against whatever this
	  * holds when the reply arrives.
	  */
	 private static String itemId;
	 private static PropItem curPropItem = null;
	 private static String mOrderInfo = null;
	 private static SkyPayServer mSkyPayServer = null;
	 private static SkyPayhandle mPayHandler = null;
	 
	 public static void initPay( Context context ) {
		 // itemId, pay code, price, description
		 propItems[0] = new PropItem("crystal1", "1", 400, "钻石40赠送10,即将购买50钻石，仅花费N.NN元");
		 propItems[1] = new PropItem("crystal2", "2", 600, "钻石50赠送30,即将购买80钻石，仅花费N.NN元");
		 propItems[2] = new PropItem("crystal3", "3", 800, "钻石80赠送40,即将购买120钻石，仅花费N.NN元");
		 propItems[3] = new PropItem("crystal4", "4", 1000, "钻石100赠送80,即将购买180钻石，仅花费N.NN元");
		 propItems[4] = new PropItem("crystal5", "5", 600, "再加5步,购买本关更多的5步，仅花费N.NN元");
		 propItems[5] = new PropItem("crystal6", "6", 1000,"大关解锁,购买新的关卡，仅花费N.NN元");
		 propItems[6] = new PropItem("crystal7", "7", 1000, "特惠大礼包,购买150钻+10炸+10彩+体力上限，仅花费N.NN元");
		 propItems[7] = new PropItem("crystal8", "8", 1000,"超值礼包,购买120钻+10炸+10彩，仅花费N.NN元");
		 propItems[8] = new PropItem("crystal9", "9", 1000, "满星过关,3颗星通过当前关卡，仅花费N.NN元");
		 propItems[9] = new PropItem("crystal10", "10", 1000, "体力加满,当前体力加满，仅花费N.NN元");

		 // The channel is resolved before any order is built, so every order string carries the
		 // resolved value.
		 String pkgName = Bubble.getInstance().getPackageName();
		 CHANNELID = getChannelId(Bubble.getInstance(), CHANNELID);
		 try {
			// packageManager is declared further down with a null initializer. That initializer
			// runs during class initialisation, before this assignment.
			packageManager = Bubble.getInstance().getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(pkgName, 0);
			// versionCode as a decimal string, e.g. 12 becomes "12".
			VERSION = String.valueOf(packInfo.versionCode);
			
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
			APPNAME = (String) packageManager. getApplicationLabel(applicationInfo);		
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}
		 
     /**
      * Records the id, then moves to the UI thread because the SDK starts an activity. An unknown
      * id leaves curPropItem null and returns without any cancel notification. The Runnable reads
      * the static curPropItem when it runs, not when it is posted.
      */
     public static void pay(String itemId) {
		Payment.itemId = itemId ;
		curPropItem = getItemById(itemId);
		if(curPropItem != null) {
			Bubble.getInstance().runOnUiThread(new Runnable() {	
				public void run() {
					Payment.pay(curPropItem);
				}
			});
		}
	}

	/**
	 * Scans the slots in order and returns the first item whose id equals paraId, or null when
	 * none matches. equals is called on the stored id, so a null paraId simply yields null.
	 */
	private static PropItem getItemById(String paraId) {
		PropItem propItem = null;
		for(int i = 0; i < MAX_PROP_NO; i++) {
			if(propItems[i].getItemId().equals(paraId)) {
				propItem = propItems[i];
				break;
			}
		}
		return propItem;
	}

	public static void pay(PropItem propItem) {
		
		
		// Each purchase creates a new handler and gives it to the SDK in place of the previous
		// one.
		mPayHandler = new SkyPayhandle();
		
		mSkyPayServer = SkyPayServer.getInstance();
		mSkyPayServer.init(mPayHandler);
		// The order id is milliseconds since boot as text, e.g. "5234871", so two orders started
		// in the same millisecond share an id.
		String order_id = "" + SystemClock.elapsedRealtime();
		
		SkyPaySignerInfo info = new SkyPaySignerInfo();
		info.setMerchantPasswd(MERCHANTPASSWD);
		info.setMerchantId(MERCHANTID);
		info.setAppId(APPID);
		info.setAppName(APPNAME);
		info.setAppVersion(VERSION);
		info.setPayType(PAYTYPE);
		// The price is the item's integer sent as text, e.g. 400 for crystal1 becomes "400".
		info.setPrice(String.valueOf(propItem.getPrice()));
		info.setOrderId(order_id);
		
		String orderInfo = mSkyPayServer.getSignOrderString(info);
		
		// The plain fields come first and the SDK's signed string is appended last. For crystal1
		// this gives payMethod=sms&systemId=300024&channelId=, then the channel,
		// &payPointNum=1&gameType=0&orderDesc=, then the description, &useAppUI=true&, then the
		// signed part. No value is URL-encoded.
		mOrderInfo = ORDER_INFO_PAY_METHOD + "=" + "sms" +"&"+
	     			ORDER_INFO_SYSTEM_ID + "=" + SYSTEMID +"&"+
	     			ORDER_INFO_CHANNEL_ID + "=" + CHANNELID +"&"+
	     			ORDER_INFO_PAY_POINT_NUM + "=" + propItem.getPayCode() +"&"+
	     			ORDER_INFO_GAME_TYPE + "=" + GAMETYPE +"&"+
	     			ORDER_INFO_ORDER_DESC + "=" + propItem.getDesc() +"&"+
	     			"useAppUI=true&"
	     			+ orderInfo;
		
		int payRet = mSkyPayServer.startActivityAndPay(Bubble.getInstance(), mOrderInfo);
		// Any nonzero return is treated as a failure to start payment and reported to Lua as a
		// cancel.
		if(payRet != 0) {
			Bubble.cancelPurchaseItem(itemId);
		}
	}
	
	 /**
	  * Receives the SDK's result on the Looper of the thread that created it. When reached through
	  * pay(String), that is the UI thread.
	  */
	 public static class SkyPayhandle extends Handler{
			
	        public static final String STRING_CHARGE_STATUS = "3rdpay_status";
	        public static final String STRING_ERROR_CODE = "error_code";
	        public static final String STRING_PAY_STATUS = "pay_status";
	        public static final String STRING_PAY_PRICE = "pay_price";
	        public static final String STRING_MSG_CODE = "msg_code";
	    	
	    	
	    	@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only messages whose what is 1000 are handled; all others are ignored.
				if(msg.what == 1000){
					String retInfo = (String) msg.obj;
					Map<String,String> map = new HashMap<String,String>();
					// result arrives as key=value pairs joined by '&'
					String[] keyValues = retInfo.split("&|=");
					// Splitting on both separators yields alternating keys and values. For
					// example, "msg_code=100&pay_status=102" becomes msg_code 100 and pay_status
					// 102. A repeated key keeps its last value.
					for(int i = 0;i < keyValues.length;i+=2){
						map.put(keyValues[i], keyValues[i+1]);
					}
					int msgCode = Integer.parseInt(map.get(STRING_MSG_CODE));
					// msg_code 100 with a pay_status present is the only path that can report
					// success: 102 reports success, 101 reports a cancel, and any other status
					// sends nothing. Any other msg_code, or a missing pay_status, reports a
					// cancel.
					if(msgCode==100 && map.get(STRING_PAY_STATUS) != null){
						int payStatus = Integer.parseInt(map.get(STRING_PAY_STATUS));
						switch (payStatus) {
						case 101:
							Bubble.cancelPurchaseItem(itemId);
							
							break;
						case 102:
							Bubble.buyItemSuccess(itemId);
							
							break;

						default:
							
							break;
						}
						
					}else{
						Bubble.cancelPurchaseItem(itemId);
					}
			
				}
			}	
		}
	 
	private static PackageManager packageManager = null;

	 
	 
	 /**
	  * Returns the whole "channel" asset decoded as UTF-8, or the default when the asset is empty
	  * or an IOException occurs. available() sizes the buffer and one read fills it. The text is
	  * returned as read, with no trimming.
	  */
	 private static String getChannelId(Context context,String defult) { 
			String channel = ""; 
			try { 
			InputStream channelIdStream; 
				channelIdStream = context.getAssets().open("channel"); 
			if(channelIdStream.available()==0){ 
				return defult; 
			}
			byte[] buffer = new byte[channelIdStream.available()]; 
				channelIdStream.read(buffer); 
			channel = new String(buffer, "utf-8"); 
			} catch (IOException e) { 
				return defult; 
			} 
				return channel; 
	}
}
