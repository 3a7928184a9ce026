/*
 * Checks UMHelper's analytics calls through the lines they log under the tag UM, which are read
 * with PurchaseTest.logs. Numbers given as text are parsed before being passed on, and text that
 * is not a number throws NumberFormatException. An empty event label is logged as no label.
 */
package com.game.pop;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	@Before
	public void start() {
		// Each test starts Bubble first, as the app does on launch, before calling UMHelper.
		Robolectric.buildActivity(Bubble.class).setup();
	}

	@Test
	public void numbersInTextAreParsedAndHandedOn() {
		// The count "2" and the value "3.5" reach the log as 2 and 3.5.
		UMHelper.buy("gem", "2", "3.5");
		assertTrue(PurchaseTest.logs("UM").contains("buy gem 2 3.5"));
		// "three" cannot be parsed, so pay throws instead of logging.
		assertThrows(NumberFormatException.class, new ThrowingRunnable() {
			@Override
			public void run() {
				UMHelper.pay("gem", "three");
			}
		});
	}

	@Test
	public void eventWithoutLabelTakesTheShortForm() {
		// An empty label is logged as label null; a non-empty one, as below, gives the event with
		// its label.
		UMHelper.onEvent("share", "");
		assertTrue(PurchaseTest.logs("UM").contains("label null"));
		UMHelper.onEvent("share", "weibo");
		assertTrue(PurchaseTest.logs("UM").contains("event share weibo"));
	}
}
