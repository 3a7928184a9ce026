/*
 * Checks that SecureString.decode reverses encode for text with non-ASCII characters and returns
 * null for text encode did not produce. It also checks that the round trip still works when the
 * phone-state permission is denied. The second test clears the cached sCipher so that starting
 * Bubble builds it again under the denied permission.
 */
package com.utils.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.game.pop.Bubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SecureStringTest {
	@Test
	public void decodeGivesBackWhatEncodeHid() {
		Robolectric.buildActivity(Bubble.class).setup();
		// Non-ASCII characters check that multi-byte text survives the round trip.
		String cipherText = SecureString.encode("松鼠 level 12");
		assertNotEquals("松鼠 level 12", cipherText);
		assertEquals("松鼠 level 12", SecureString.decode(cipherText));
		// Text that encode did not produce gives null rather than an exception.
		assertNull(SecureString.decode("not its cipher text"));
	}

	@Test
	public void encodeWorksWhenTheDeviceIdCannotBeRead() throws Exception {
		Field cipher = SecureString.class.getDeclaredField("sCipher");
		cipher.setAccessible(true);
		// The field is static, so the receiver is null; clearing it forces a new cipher on the
		// next start.
		cipher.set(null, null);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setReadPhoneStatePermission(false);
		Robolectric.buildActivity(Bubble.class).setup();
		assertEquals("hello", SecureString.decode(SecureString.encode("hello")));
	}
}
