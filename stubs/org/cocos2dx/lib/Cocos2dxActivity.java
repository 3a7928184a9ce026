// Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine's Java library is not here).
// Shows the view that onCreateView() gives; there is no GL thread, so GL work runs on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
