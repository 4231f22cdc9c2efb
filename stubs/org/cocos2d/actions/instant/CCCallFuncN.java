// Stand-in for the cocos2d-android engine's CCCallFuncN (not served by Maven Central): calls the
// public method name(Object) of its target object with the node that runs the action.
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.CCNode;

public class CCCallFuncN extends CCCallFunc {
	private CCCallFuncN(Object target, String name) {
		super(target, name);
	}

	public static CCCallFuncN action(Object target, String name) {
		return new CCCallFuncN(target, name);
	}

	@Override
	protected void call(CCNode node) throws ReflectiveOperationException {
		target.getClass().getMethod(name, Object.class).invoke(target, node);
	}
}
