/*
 * Tests Bubble.purchaseItem against the SkyPayServer stub, whose answer each test can set. An
 * unpaid answer, or a message code other than 100, makes Bubble call the Lua cancel handler with
 * the item id. A paid answer, pay_status 102, calls the native finish method, which the shadow
 * here records instead. An unknown item id starts no order. The logs helper is also used by the
 * other test classes.
 */
package com.game.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mellario.pay.sdk.SkyPayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PurchaseTest.ShadowBubble.class)
public class PurchaseTest {
	@Implements(Bubble.class)
	public static class ShadowBubble extends ShadowActivity {
		/**
		 * Static so the test can read what the shadowed activity recorded; reset before each test.
		 */
		static String finishedItemId;

		@Implementation
		protected void nativeBuyItemFinished(String itemId) {
			finishedItemId = itemId;
		}
	}

	@Before
	public void start() {
		Robolectric.buildActivity(Bubble.class).setup();
		// Handler id 7 is the number the cancel log lines are checked against.
		Bubble.setLuaCancelPurchaseHandler(7);
		ShadowBubble.finishedItemId = null;
	}

	@After
	public void answerUnpaid() {
		// The stub is one shared instance, so its answer is set back to unpaid after each test and
		// a paid or odd answer does not carry over.
		SkyPayServer.getInstance().setAnswer("msg_code=100&pay_status=101");
	}

	/**
	 * Joins every message logged under the tag, one per line; the result is "" when nothing was
	 * logged under it.
	 */
	static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	private void buy(String itemId) {
		Bubble.purchaseItem(itemId);
		// The stub answers through a Handler message, so the main looper must be idled before
		// Bubble handles the answer.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidPurchaseReachesTheLuaCancelHandler() {
		buy("crystal3");
		// crystal3 gives pay point 3 at price 800; the trailing & makes sure each is a whole
		// field, so 30 or 8000 would not match.
		assertTrue(logs("SkyPayServer").contains("payPointNum=3&"));
		assertTrue(logs("SkyPayServer").contains("price=800&"));
		assertTrue(logs("Cocos2dxLuaJavaBridge").contains("callLuaFunctionWithString 7 crystal3"));
	}

	@Test
	public void paidPurchaseFinishesInNativeCode() {
		SkyPayServer.getInstance().setAnswer("msg_code=100&pay_status=102");
		buy("crystal2");
		assertEquals("crystal2", ShadowBubble.finishedItemId);
		// A paid purchase calls nothing in Lua.
		assertEquals("", logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void unknownItemStartsNoOrder() {
		buy("crystal11");
		// crystal11 is not a known item, so nothing reaches the payment stub.
		assertEquals("", logs("SkyPayServer"));
	}

	@Test
	public void answerWithOtherMessageCodeCancels() {
		SkyPayServer.getInstance().setAnswer("msg_code=200&pay_status=102");
		buy("crystal1");
		assertTrue(logs("Cocos2dxLuaJavaBridge").contains("callLuaFunctionWithString 7 crystal1"));
		// A message code other than 100 cancels even when pay_status says paid.
		assertEquals(null, ShadowBubble.finishedItemId);
	}
}
