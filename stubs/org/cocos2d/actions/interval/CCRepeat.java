// Stand-in for the cocos2d-android engine's CCRepeat (not served by Maven Central): runs an
// action a number of times, or for ever when that number is below 0.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeat extends CCFiniteTimeAction {
	private final CCFiniteTimeAction action;
	private final int times;

	private CCRepeat(CCFiniteTimeAction action, int times) {
		super(times < 0 ? Float.POSITIVE_INFINITY : times * action.getDuration());
		this.action = action;
		this.times = times;
	}

	public static CCRepeat action(CCFiniteTimeAction action, int times) {
		return new CCRepeat(action, times);
	}

	@Override
	public void step(CCNode target, float from, float to) {
		float d = action.getDuration();
		for (int k = (int) (Math.max(from, 0) / d); k <= (int) (to / d) && (times < 0 || k < times); k++)
			action.step(target, from - k * d, to - k * d);
	}
}
