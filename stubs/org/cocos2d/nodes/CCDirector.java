// Stand-in for the cocos2d-android engine's CCDirector (not served by Maven Central): it runs one
// scene at a time in a frame loop on the main thread's Looper, about 60 frames a second. Each
// frame runs the timers, then the actions of the nodes in the running scene, and redraws the
// view. A replaced scene gives way at the next frame.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector implements Runnable {
	private static final long FRAME_MS = 16;
	private static final CCDirector director = new CCDirector();

	/** Set by the engine's view as soon as it is made. */
	public static Activity theApp;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private View view;
	private CCScene runningScene, nextScene;
	private long lastFrame;

	public static CCDirector sharedDirector() {
		return director;
	}

	public Activity getActivity() {
		return theApp;
	}

	public void attachInView(View view) {
		this.view = view;
	}

	/** The screen in pixels. */
	public CGSize winSize() {
		DisplayMetrics metrics = theApp.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	/** From the view's coordinates (y down) to the engine's (y up). */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		nextScene = null;
		resume();
	}

	public void replaceScene(CCScene scene) {
		nextScene = scene;
	}

	public void pause() {
		handler.removeCallbacks(this);
	}

	public void resume() {
		handler.removeCallbacks(this);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(this, FRAME_MS);
	}

	public void end() {
		pause();
		runningScene = null;
		nextScene = null;
	}

	/** One frame. */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		handler.postDelayed(this, FRAME_MS);
		if (nextScene != null) {
			runningScene = nextScene;
			nextScene = null;
		}
		if (runningScene == null)
			return;
		((CCNode) runningScene).tick(dt);
		CCActionManager.sharedManager().update(dt);
		if (view != null)
			view.invalidate();
	}
}
