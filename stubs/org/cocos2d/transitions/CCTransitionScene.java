// Stand-in for the cocos2d-android engine's CCTransitionScene (not served by Maven Central): a
// scene that shows the incoming scene at once, with no effect.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCTransitionScene extends CCScene {
	public CCTransitionScene(float duration, CCScene scene) {
		addChild(scene);
	}
}
