/*
 * Shows a full-screen splash background scaled to the display, then swaps in the main menu scene
 * when a timer scheduled at construction fires after seven seconds.
 */
package com.caldario.fishinggame;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class StartLayer extends CCLayer {
	private int fish_count = 0;
      public StartLayer(){
    	  CGSize size = CCDirector.sharedDirector().winSize();
         CCSprite background = CCSprite.sprite("mybg.png");       
         background.setPosition(size.width / 2, size.height / 2);
         background.setScaleX(Global.scaled_width);
 		 background.setScaleY(Global.scaled_height);
         addChild(background);
         // The timer finds onFinish by its name, so that method must keep its name and its single
         // float parameter.
         schedule("onFinish", 7);
      }
      public void onFinish(float dt){
 		CCScene sc = CCScene.node();
		MainMenuLayer scene = new MainMenuLayer();
		sc.addChild(scene);
		CCDirector.sharedDirector().replaceScene(sc);
 	}
}
