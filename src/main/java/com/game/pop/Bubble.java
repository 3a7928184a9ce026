/*
 * Hosts the Cocos2d-x game activity and acts as the static bridge that the game's scripts and
 * native code call into. onCreate stores the running instance in a static field, then starts the
 * helper modules and Payment. Every static method here reads that field, so none may run before
 * onCreate. Audio toggles and purchase outcomes are posted to the GL thread. From there they reach
 * Lua through registered handler ids or global functions, or reach native code through
 * nativeBuyItemFinished. Purchases go out through Payment.pay, and its results come back through
 * cancelPurchaseItem and buyItemSuccess.
 */
package com.game.pop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.game.util.LogUtil;
import com.game.util.URLHelper;
import com.mgame.squirrel.R;
import com.umeng.analytics.game.UMGameAgent;
import com.utils.secure.SecureString;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;

public class Bubble extends Cocos2dxActivity {
	
	/**
	 * Platform identifiers; getDeployPlatform returns only the default one.
	 */
	public static final String DEPLOY_PLATFORM_DEFAULT = "default";
	public static final String DEPLOY_PLATFORM_CMCC_JIDI = "cmcc_jidi";
	public static final String DEPLOY_PLATFORM_TELECOM_AIYOUXI = "telecom_aiyouxi";

	private static final String SOUND_STATUS_KEY = "sound";
	private static final String MUSIC_STATUS_KEY = "music";
	/**
	 * Set in onCreate and read by the static methods below; it is null until the activity has been
	 * created.
	 */
	private static Bubble activity_instance;
	/**
	 * Lua handler ids registered from script. Zero means none is registered, and the audio and
	 * cancel paths act on a handler only when its value is above zero.
	 */
	private static int luaMusicHandler = 0;
	private static int luaSoundHandler = 0;
	private static int luaCancelPurchaseHandler = 0;
	public static String itemId;
	public static PropItem curPropItem;
	private static final int RC_REQUEST = 10002;
	
	static {
		// Loads the native library that backs nativeBuyItemFinished once, when the class is first
		// initialised.
		System.loadLibrary("game");
	}
	
	public static String getDeployPlatform() {
		return DEPLOY_PLATFORM_DEFAULT;
	}
	
	public static String needDisplayInGameChargePage() {
		return "false";
	}

	/**
	 * These getters read app resources through the stored activity, so they throw
	 * NullPointerException if called before onCreate.
	 */
	public static String getAppVersion() {
		return activity_instance.getString(R.string.about_app_version);
	}

	public static String getAppName() {
		return activity_instance.getString(R.string.app_name);
	}

	public static String getMoreUrl() {
		return activity_instance.getString(R.string.more_game_url);
	}

	public static void showMoreGames() {
		URLHelper.openURL(getMoreUrl());
	}

	public static String getAppType() {
		return activity_instance.getString(R.string.about_app_type);
	}

	public static String getAboutCompanyName() {
		return activity_instance.getString(R.string.about_company_name);
	}

	public static String getAboutCompanyPhone() {
		return activity_instance.getString(R.string.about_company_phone);
	}

	public static String getAboutCompanyDisclaimer() {
		return activity_instance.getString(R.string.about_company_disclaimer);
	}

	/**
	 * Kills the process at once, so the activity lifecycle callbacks below do not run.
	 */
	public static void quitGame() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void setLuaMusicHandler(int handler) {
		luaMusicHandler = handler;
	}

	public static void setLuaSoundHandler(int handler) {
		luaSoundHandler = handler;
	}

	public static void setLuaCancelPurchaseHandler(int handler) {
		luaCancelPurchaseHandler = handler;
	}

	/**
	 * The Lua call is made on the GL thread rather than the caller's. If no cancel handler has
	 * been registered, the notification is dropped.
	 */
	public static void cancelPurchaseItem(final String itemId) {
		activity_instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (luaCancelPurchaseHandler > 0) {
					LogUtil.i("Bubble", "cancelPurchaseItem=" + itemId);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
							luaCancelPurchaseHandler, itemId);
				}
			}
		});
	}

	public static Bubble getInstance() {
		return Bubble.activity_instance;
	}

	/**
	 * Until Lua registers a music handler, the choice is only saved to preferences under "music".
	 * Once a handler is registered, the choice goes to a global Lua function as "1" or "0" instead
	 * and is not saved. The handler id itself is only tested, never called.
	 */
	public static void setBackgroudMusic(final boolean on) {
		activity_instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (luaMusicHandler <= 0) {
					PreferencesHelper.setBoolForKey(MUSIC_STATUS_KEY, on);
				} else {
					String param = on ? "1" : "0";
					LogUtil.i("Bubble", "setBackgroudMusic=" + param);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
							"AudioUtil_Java_Lua_Helper_enableMusic", param);
				}
			}

		});
	}

	/**
	 * Routes the same way as setBackgroudMusic, using the "sound" key and the enableSound Lua
	 * function.
	 */
	public static void setSoundEffect(final boolean on) {
		activity_instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (luaSoundHandler <= 0) {
					PreferencesHelper.setBoolForKey(SOUND_STATUS_KEY, on);
				} else {
					String param = on ? "1" : "0";
					LogUtil.i("Bubble", "setSoundEffect=" + param);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
							"AudioUtil_Java_Lua_Helper_enableSound", param);
				}
			}

		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextHelper.init(this);
		
		// Must be set before Payment.initPay below, which reaches the package manager and assets
		// through getInstance.
		activity_instance = this;
		Log.v("UM", "init");
		// Clears every entry in the sdk_load_info preferences on each launch; commit writes them
		// synchronously.
		SharedPreferences sharedPreferences = this.getSharedPreferences(
				"sdk_load_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
		PSNetwork.init(this);
        PSNative.init(this);
        DeviceHelper.init(this);
        SecureString.init(this);
        PreferencesHelper.init(this);
        URLHelper.init(this);
        // Fills the item table that Payment.pay searches and resolves the channel id, version and
        // app name.
        Payment.initPay(this);

		UMGameAgent.setDebugMode(false);
		
		UMHelper.init(this);	
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // Checks for crash dumps on every start, passing the application context rather than the
	    // activity.
	    CrashDumpUploader.getInstance().checkAndUpload(
                        getApplicationContext());
	}
	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		UMGameAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Entry point for a purchase; the result arrives later through buyItemSuccess or
	 * cancelPurchaseItem. An id that is not in Payment's table produces no callback at all.
	 */
	public static void purchaseItem(String itemId) {
		Payment.pay(itemId);
	}

	private native void nativeBuyItemFinished(String itemId);
	
    /**
     * Posts to the GL thread, so the native finish callback runs there and not on the payment
     * handler's thread.
     */
    public static void buyItemSuccess(final String itemId) {

        activity_instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                activity_instance.nativeBuyItemFinished(itemId);
            }
        });
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests a 16-bit RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5,6,5,0,16,8);
        return glSurfaceView;
    }
}
