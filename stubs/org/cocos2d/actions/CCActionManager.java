// Stand-in for the cocos2d-android engine's CCActionManager (not served by Maven Central): it
// holds the running actions and steps those whose node is in the running scene. An action whose
// node has left the running scene is dropped.
package org.cocos2d.actions;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCActionManager {
	private static final CCActionManager manager = new CCActionManager();
	private final ArrayList<Running> actions = new ArrayList<Running>();

	private static class Running {
		final CCFiniteTimeAction action;
		final CCNode target;
		float elapsed;
		boolean started;

		Running(CCFiniteTimeAction action, CCNode target) {
			this.action = action;
			this.target = target;
		}
	}

	public static CCActionManager sharedManager() {
		return manager;
	}

	public void addAction(CCFiniteTimeAction action, CCNode target) {
		actions.add(new Running(action, target));
	}

	public void removeAllActions() {
		actions.clear();
	}

	public void update(float dt) {
		for (Running running : new ArrayList<Running>(actions)) {
			if (!running.target.isRunning()) {
				if (running.started)
					actions.remove(running);
				continue;
			}
			// The first step starts before 0, so that an instant action at 0 runs in it.
			float from = running.started ? running.elapsed : -1;
			running.started = true;
			running.elapsed += dt;
			running.action.step(running.target, from, running.elapsed);
			if (running.elapsed >= running.action.getDuration())
				actions.remove(running);
		}
	}
}
