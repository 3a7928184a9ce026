/*
 * Runs the app under Robolectric as a command-line host. main runs the start test through JUnit.
 * That test launches the package's launcher activity and then treats each line of standard input
 * as a call. The call goes to the named public static method, with the remaining words as
 * arguments. After each call the main looper is drained. At end of input the activity goes through
 * pause, stop and destroy.
 */
package com.game.pop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

// The start: Robolectric hosts the app. It launches Bubble as Android does, then takes the engine's
// Lua calls from standard input, one a line: <class> <static method> [arguments...].
// Not a test (surefire does not run it): main() runs it.
@RunWith(RobolectricTestRunner.class)
public class BubbleStart {
	public static void main(String[] args) {
		// Each failure's stack trace goes to standard output, and the exit status is 1 if anything
		// failed, 0 otherwise.
		Result result = new JUnitCore().run(BubbleStart.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// Routes Android Log output, including the bridge stub's lines, to standard output so the
		// caller sees the results of its calls.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent names the activity the manifest marks as launcher, so the host starts
		// what the device would start.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, launch).setup();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			// Words are split on runs of whitespace, so "com.game.pop.Bubble getAppVersion" gives
			// class and method with no arguments; an argument cannot contain a space.
			String[] words = line.trim().split("\\s+");
			// Lines with fewer than two words, such as blank lines, are skipped.
			if (words.length >= 2) {
				call(words);
				// Runs the work the call posted to the main thread before the next line is read.
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		controller.pause().stop().destroy();
	}

	private static void call(String[] words) throws Exception {
		Method method = null;
		try {
			// getMethods lists only public methods, inherited ones included. If several share the
			// name and argument count, the last one seen wins, and that order is not fixed.
			for (Method candidate : Class.forName(words[0]).getMethods()) {
				if (candidate.getName().equals(words[1]) && Modifier.isStatic(candidate.getModifiers())
						&& candidate.getParameterTypes().length == words.length - 2) {
					method = candidate;
				}
			}
		} catch (ClassNotFoundException e) {
		}
		// An unknown class, an unknown name and a wrong argument count all end here, with a
		// message and no call.
		if (method == null) {
			System.out.println("no such static method: " + words[0] + " " + words[1] + " with "
					+ (words.length - 2) + " arguments");
			return;
		}
		Class<?>[] types = method.getParameterTypes();
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			String word = words[i + 2];
			// Each word is converted by its parameter type: int, boolean, float and double are
			// parsed, and anything else gets the raw string. A bad number throws
			// NumberFormatException, which ends the run. Boolean.parseBoolean gives false for any
			// word but "true" in any case.
			if (types[i] == int.class) {
				values[i] = Integer.parseInt(word);
			} else if (types[i] == boolean.class) {
				values[i] = Boolean.parseBoolean(word);
			} else if (types[i] == float.class) {
				values[i] = Float.parseFloat(word);
			} else if (types[i] == double.class) {
				values[i] = Double.parseDouble(word);
			} else {
				values[i] = word;
			}
		}
		try {
			// The receiver is null because only static methods are picked.
			Object result = method.invoke(null, values);
			// void methods print nothing; others print, for example, "=> 1.0" for getAppVersion.
			if (method.getReturnType() != void.class) {
				System.out.println("=> " + result);
			}
		} catch (InvocationTargetException e) {
			// An exception thrown inside the called method is printed and the loop goes on; other
			// reflection errors propagate and end the run.
			System.out.println("=> " + e.getCause());
		}
	}
}
