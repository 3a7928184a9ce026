/*
 * Checks that starting Bubble through its full setup makes it the instance Bubble.getInstance
 * returns. It also checks that the first child of the content view is the engine's GL surface
 * view.
 */
package com.game.pop;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BubbleTest {
	@Test
	public void startShowsTheEngineView() {
		Bubble bubble = Robolectric.buildActivity(Bubble.class).setup().get();
		ViewGroup content = bubble.findViewById(android.R.id.content);
		assertSame(bubble, Bubble.getInstance());
		// Child 0 of android.R.id.content is the view given to setContentView, which the base
		// activity takes from onCreateView.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}
}
