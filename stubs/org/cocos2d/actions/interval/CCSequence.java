// Stand-in for the cocos2d-android engine's CCSequence (not served by Maven Central): runs its
// actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Steps each action within its own time slot; reverse() throws in this stub, unlike
 * cocos2d-android, which reverses the sequence.
 */
public class CCSequence extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions;

	private CCSequence(float duration, CCFiniteTimeAction[] actions) {
		super(duration);
		this.actions = actions;
	}

	public static CCSequence actions(CCFiniteTimeAction... actions) {
		float duration = 0;
		for (CCFiniteTimeAction action : actions)
			duration += action.getDuration();
		return new CCSequence(duration, actions);
	}

	@Override
	public void step(CCNode target, float from, float to) {
		float start = 0;
		for (CCFiniteTimeAction action : actions) {
			float end = start + action.getDuration();
			if (to >= start && from < end)
				action.step(target, from - start, to - start);
			start = end;
		}
	}
}
