/*
 * Forwards level, payment, item and custom events from the game to the Umeng game analytics agent,
 * logging each one first. init must run first: it starts the agent and stores the activity that
 * onEvent passes as context.
 */
package com.game.pop;

import android.app.Activity;
import android.content.Context;

import com.game.util.LogUtil;
import com.umeng.analytics.game.UMGameAgent;

public class UMHelper {
	private static Context activity_instance;
	
	public static void init(final Activity context) {
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(context);
		activity_instance = context;
	}
	
	
	public static void startLevel(String level){
		LogUtil.i("UM", "startLevel "+level);
		UMGameAgent.startLevel(level);
	}
	
	public static void failLevel(String level){
		LogUtil.i("UM", "failLevel "+level);
		UMGameAgent.failLevel(level);
	}

	public static void finishLevel(String level){
		LogUtil.i("UM", "finishLevel "+level);
		UMGameAgent.finishLevel(level);
	}
	
	/**
	 * cost is parsed as a double, e.g. "6" becomes 6.0, and the other arguments are fixed at 1,
	 * 100.0 and 1 on every call. A non-numeric cost throws NumberFormatException before anything
	 * is logged.
	 */
	public static void pay(String item, String cost ){
		double costd = Double.parseDouble(cost);
		LogUtil.i("UM", "pay "+item+" "+cost);
		UMGameAgent.pay(costd, item, 1, 100.0, 1);
	}
	
	/**
	 * num and cost are parsed before logging, so malformed text throws NumberFormatException and
	 * nothing is sent. use below parses the same way.
	 */
	public static void buy(String item, String num, String cost){
		int count = Integer.parseInt(num);
		double costd = Double.parseDouble(cost);
		LogUtil.i("UM", "buy "+item+" "+count+" "+costd);
		UMGameAgent.buy(item, count, costd);
	}
	
	public static void use(String item, String num, String cost){
		int count = Integer.parseInt(num);
		double costd = Double.parseDouble(cost);
		LogUtil.i("UM", "use "+item+" "+count+" "+costd);
		UMGameAgent.use(item, count, costd);
	}
	
	public static void onEvent(String event, String label){
		LogUtil.i("UM", "onEvent");
		// Only an empty label selects the event-only overload. A null label fails the equals test
		// and goes to the labelled overload.
		if("".equals(label)){
			LogUtil.i("UM", "label null");
			UMGameAgent.onEvent(activity_instance, event);
		}else{
			LogUtil.i("UM", "event "+event+" "+label);
			UMGameAgent.onEvent(activity_instance, event, label);
		}
	}
}
