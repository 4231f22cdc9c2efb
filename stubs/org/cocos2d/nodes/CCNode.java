// Stand-in for the cocos2d-android engine's CCNode (not served by Maven Central): a node of the
// scene tree with its children in z order, its place (y up), scale, rotation and visibility, its
// timers, which run while it is in the running scene, and its actions. It draws with a Canvas.
package org.cocos2d.nodes;

import android.graphics.Canvas;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private final LinkedHashMap<String, Timer> timers = new LinkedHashMap<String, Timer>();
	private CCNode parent;
	private int zOrder;
	private float x, y, scaleX = 1, scaleY = 1, rotation;
	private boolean visible = true;
	protected CGSize contentSize = CGSize.make(0, 0);

	private static class Timer {
		final Method method;
		float interval, elapsed;

		Timer(Method method, float interval) {
			this.method = method;
			this.interval = interval;
		}
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Keeps the children in z order; among equal z, in the order they were added. */
	public void addChild(CCNode child, int z) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
		child.zOrder = z;
		child.parent = this;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(x, y);
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	/** Degrees, clockwise. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	/** True while the node is in the director's running scene. */
	public boolean isRunning() {
		CCNode root = this;
		while (root.parent != null)
			root = root.parent;
		return root == CCDirector.sharedDirector().getRunningScene();
	}

	/**
	 * Calls the public method name(float dt) every interval seconds while the node is in the
	 * running scene. Scheduling a name again only changes its interval.
	 */
	public void schedule(String name, float interval) {
		Timer timer = timers.get(name);
		if (timer != null) {
			timer.interval = interval;
			return;
		}
		try {
			timers.put(name, new Timer(getClass().getMethod(name, Float.TYPE), interval));
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	public void runAction(CCFiniteTimeAction action) {
		CCActionManager.sharedManager().addAction(action, this);
	}

	/** Runs the due timers of this node, then of its children. */
	void tick(float dt) {
		for (Timer timer : new ArrayList<Timer>(timers.values())) {
			timer.elapsed += dt;
			if (timer.elapsed >= timer.interval) {
				float elapsed = timer.elapsed;
				timer.elapsed = 0;
				try {
					timer.method.invoke(this, elapsed);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
		for (CCNode child : new ArrayList<CCNode>(children))
			child.tick(dt);
	}

	/** Draws the node and its children, in a canvas whose y axis points up. */
	public void visit(Canvas canvas) {
		if (!visible)
			return;
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(-rotation);
		canvas.scale(scaleX, scaleY);
		draw(canvas);
		for (CCNode child : children)
			child.visit(canvas);
		canvas.restore();
	}

	/** Draws the node itself, centred on its position. */
	protected void draw(Canvas canvas) {
	}
}
