package com.utils.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.game.pop.Bubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureStringTest {
	@Test
	public void decodeGivesBackWhatEncodeHid() {
		Robolectric.buildActivity(Bubble.class).setup();
		String cipherText = SecureString.encode("松鼠 level 12");
		assertNotEquals("松鼠 level 12", cipherText);
		assertEquals("松鼠 level 12", SecureString.decode(cipherText));
		assertNull(SecureString.decode("not its cipher text"));
	}
}
