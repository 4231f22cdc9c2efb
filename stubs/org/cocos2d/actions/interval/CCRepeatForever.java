// Stand-in for the cocos2d-android engine's CCRepeatForever (not served by Maven Central): runs an
// action again and again, for ever.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCFiniteTimeAction {
	private final CCFiniteTimeAction action;

	private CCRepeatForever(CCFiniteTimeAction action) {
		super(Float.POSITIVE_INFINITY);
		this.action = action;
	}

	public static CCRepeatForever action(CCFiniteTimeAction action) {
		return new CCRepeatForever(action);
	}

	@Override
	public void step(CCNode target, float from, float to) {
		float d = action.getDuration();
		for (int k = (int) (Math.max(from, 0) / d); k <= (int) (to / d); k++)
			action.step(target, from - k * d, to - k * d);
	}
}
