// Stand-in for the cocos2d-android engine's CCCallFunc (not served by Maven Central): calls the
// public method name() of its target object, at once.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCFiniteTimeAction {
	protected final Object target;
	protected final String name;

	protected CCCallFunc(Object target, String name) {
		super(0);
		this.target = target;
		this.name = name;
	}

	public static CCCallFunc action(Object target, String name) {
		return new CCCallFunc(target, name);
	}

	@Override
	public void step(CCNode node, float from, float to) {
		if (from >= 0 || to < 0)
			return;
		try {
			call(node);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	protected void call(CCNode node) throws ReflectiveOperationException {
		target.getClass().getMethod(name).invoke(target);
	}
}
