// Stand-in for the cocos2d-android engine's CCFiniteTimeAction (not served by Maven Central): an
// action of a set duration. One instance may run on several nodes and in several sequences at
// once, so it keeps no state of a run.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction {
	private final float duration;

	protected CCFiniteTimeAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	/**
	 * Does to the target what the action does between its own times from (exclusive) and to
	 * (inclusive), in seconds; from is below 0 in the step where the action begins.
	 */
	public abstract void step(CCNode target, float from, float to);

	public CCFiniteTimeAction reverse() {
		throw new UnsupportedOperationException();
	}
}
