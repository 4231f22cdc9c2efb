package com.caldario.fishinggame;

import org.cocos2d.transitions.CCTransitionScene;

public class GameConfig {
	/** The transitions that main.newScene makes, indexed by main.nSceneIdx. */
	public static final Class<?>[] transitions = { CCTransitionScene.class };
}
