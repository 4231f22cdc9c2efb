// Stand-in for the cocos2d-android engine's CCMoveBy (not served by Maven Central): moves a node
// by a distance, evenly over a time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCFiniteTimeAction {
	private final CGPoint delta;

	private CCMoveBy(float duration, CGPoint delta) {
		super(duration);
		this.delta = delta;
	}

	public static CCMoveBy action(float duration, CGPoint delta) {
		return new CCMoveBy(duration, delta);
	}

	@Override
	public CCMoveBy reverse() {
		return new CCMoveBy(getDuration(), CGPoint.ccp(-delta.x, -delta.y));
	}

	@Override
	public void step(CCNode target, float from, float to) {
		float d = getDuration();
		float part = (Math.max(0, Math.min(to, d)) - Math.max(0, Math.min(from, d))) / d;
		CGPoint p = target.getPosition();
		target.setPosition(p.x + delta.x * part, p.y + delta.y * part);
	}
}
