// Stand-in for the cocos2d-android engine's CCGLSurfaceView (not served by Maven Central): a plain
// View, not OpenGL. It tells the director its activity, hands its touches to the touch-enabled
// layers of the running scene and draws the running scene with a Canvas.
package org.cocos2d.opengl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
		CCDirector.theApp = (Activity) context;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene == null)
			return true;
		for (CCNode node : new ArrayList<CCNode>(scene.getChildren())) {
			if (!(node instanceof CCLayer) || !((CCLayer) node).isTouchEnabled())
				continue;
			CCLayer layer = (CCLayer) node;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				layer.ccTouchesBegan(event);
				break;
			case MotionEvent.ACTION_MOVE:
				layer.ccTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
				layer.ccTouchesEnded(event);
				break;
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene == null)
			return;
		canvas.save();
		canvas.translate(0, getHeight());
		canvas.scale(1, -1);
		scene.visit(canvas);
		canvas.restore();
	}
}
