/*
 * Checks the static methods Bubble exposes to Lua once the activity has started. The game-info
 * getters return fixed resource values, and showMoreGames starts a VIEW intent for the more-games
 * URL. The music switch is stored in preferences and, once a Lua handler is set, passed to Lua.
 * quitGame kills the process. Effects are read through Robolectric shadows, the shared-preferences
 * file and the bridge stub's log.
 */
package com.game.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LuaCallsTest {
	@Before
	public void start() {
		Robolectric.buildActivity(Bubble.class).setup();
	}

	@Test
	public void gameInfoComesFromTheResources() {
		assertEquals("1.0", Bubble.getAppVersion());
		assertEquals("Squirrel", Bubble.getAppName());
		assertEquals("Casual", Bubble.getAppType());
		assertEquals("MGame", Bubble.getAboutCompanyName());
		assertEquals("000-00000000", Bubble.getAboutCompanyPhone());
		assertEquals("This game is for entertainment only.", Bubble.getAboutCompanyDisclaimer());
	}

	@Test
	public void moreGamesOpensTheBrowser() {
		Bubble.showMoreGames();
		// The browser intent is read from the application's record of started activities.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.example.com/games", intent.getDataString());
	}

	@Test
	public void musicSwitchIsStoredUntilLuaHandlesIt() {
		// With handler 0, switching music off is only stored, under the key music; the read
		// defaults to true, so false proves it was written.
		Bubble.setLuaMusicHandler(0);
		Bubble.setBackgroudMusic(false);
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile",
				Context.MODE_PRIVATE).getBoolean("music", true));
		// With a non-zero handler, turning music on reaches the Lua global function with the value
		// 1, not true.
		Bubble.setLuaMusicHandler(5);
		Bubble.setBackgroudMusic(true);
		assertTrue(PurchaseTest.logs("Cocos2dxLuaJavaBridge")
				.contains("callLuaGlobalFunctionWithString AudioUtil_Java_Lua_Helper_enableMusic 1"));
	}

	@Test
	public void quitGameKillsTheProcess() {
		Bubble.quitGame();
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
