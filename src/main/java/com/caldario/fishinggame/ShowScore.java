/*
 * Builds the end-of-round score screen: a scaled background and panel, a blue label showing
 * Global.nScoreTotal, and a button made of two stacked sprites. Touches are tested against the
 * button's scaled bounds to swap between its normal and pressed images. A touch released inside
 * the button calls onShowMenu, which reads the level state through a new FishingLevel and either
 * advances it or resets it. It then restarts the looping background music in main.g_bg and
 * replaces the running scene with the main menu. The click sound player is static and shared by
 * every instance of the screen.
 */
package com.caldario.fishinggame;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class ShowScore extends CCLayer{
	CCLabel yourScore;
	CCSprite bt_menu1, bt_menu2;
	/**
	 * Shared by all score screens: the constructor creates it only while it is still null, so
	 * later screens reuse the same player.
	 */
	static MediaPlayer g_bt;
	public ShowScore(){	
		// hideBanner posts the visibility change to the UI thread, so the banner disappears
		// shortly after this layer is built rather than instantly.
		Global.g_Activity.hideBanner();	
		isTouchEnabled_ = true;
		CGSize size = CCDirector.sharedDirector().winSize();	
		CCSprite sprite = CCSprite.sprite("start_bg.png");
		sprite.setPosition(size.width / 2, size.height / 2);
		sprite.setScaleX(Global.scaled_width);
		sprite.setScaleY(Global.scaled_height);
		addChild(sprite);		
		CCSprite sprite_input = CCSprite.sprite("input.png");
		sprite_input.setPosition(size.width / 2, size.height / 2);
		sprite_input.setScaleX(Global.scaled_width);
		sprite_input.setScaleY(Global.scaled_height);
		addChild(sprite_input);
		bt_menu1 = CCSprite.sprite("button_main_menu0.png");
		bt_menu1.setPosition(size.width / 2, size.height / 4);
		bt_menu1.setScaleX(Global.scaled_width);
		bt_menu1.setScaleY(Global.scaled_height);
		// The pressed image sits at the same spot as bt_menu1, and exactly one of the two is
		// visible at a time; touch handling only ever measures bt_menu1.
		bt_menu2 = CCSprite.sprite("button_main_menu1.png");
		bt_menu2.setPosition(size.width / 2, size.height / 4);
		bt_menu2.setScaleX(Global.scaled_width);
		bt_menu2.setScaleY(Global.scaled_height);
		bt_menu1.setVisible(true);
		bt_menu2.setVisible(false);
		this.addChild(bt_menu1, 1);	
		this.addChild(bt_menu2, 1);
		yourScore = CCLabel.makeLabel("Your Score", "American Typewriter", 20);
		yourScore.setScaleX(Global.scaled_width);
		yourScore.setScaleY(Global.scaled_height);
		yourScore.setColor(new ccColor3B(0, 0, 255));
		String scoreTotal = String.format("Your Score : %d", Global.nScoreTotal);
		yourScore.setString(scoreTotal);
		// Places the label at seven eighths of the screen height, so a 320-pixel-high screen puts
		// it at y = 280, near the top.
		yourScore.setPosition(size.width / 2, size.height / 8 * 7);
		addChild(yourScore);
		if(g_bt == null)
		g_bt = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.button);
	}
	
	public void onShowMenu(){
		g_bt.start();
		boolean bSave = false;
		FishingLevel fishLevel = new FishingLevel();
		int scoreTotal = fishLevel.scoreValue();
		fishLevel.livesValue();
		// The comparison is strict, so a score equal to the target counts as a miss: with a target
		// of 100, a score of 100 takes the else branch.
		if(scoreTotal > FishingLevel.target_value){
			bSave = true;
		}
		if(bSave){
			recordLevelInfo();
			fishLevel.setLevel();
			fishLevel.initForNextLevel();
		}	
		else{
			// A miss above level 1 only calls initForNextLevel, without setLevel; a miss on level
			// 1 resets the fields directly to level 1, time 320, score 0 and three lives.
			if(fishLevel.getLevel() > 1){
				fishLevel.initForNextLevel();
			}
			else{
				fishLevel.level_value = 1;
				fishLevel.time_value = 320;
				fishLevel.score_value = 0;
				fishLevel.lives_value = 3;
			}
		}
		// Releases the current background player before a new one is created from loadbg, so
		// main.g_bg holds a single player that loops on the menu.
		main.g_bg.release();
		main.g_bg = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.loadbg);
		main.g_bg.start();
		main.g_bg.setLooping(true);
		CCScene sc = CCScene.node();
		MainMenuLayer scene = new MainMenuLayer();
		sc.addChild(scene);
		CCDirector.sharedDirector().replaceScene(sc);		
	}
	public void recordLevelInfo(){
	}
	
	public boolean ccTouchesBegan(MotionEvent event){
		// Android touch coordinates have their origin at the top left, and convertToGL flips them
		// into the bottom-left space that sprite positions use.
		CGPoint clickpos = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		// The hit box is centred on the sprite's position and scaled like the sprite: for a
		// 100-wide image with scale 2 at x = 240, it spans x from 140 to 340.
		CGRect rect = CGRect.make((bt_menu1.getPosition().x - bt_menu1.getContentSize().width / 2 * Global.scaled_width), 
				(bt_menu1.getPosition().y - bt_menu1.getContentSize().height / 2 * Global.scaled_height),
				bt_menu1.getContentSize().width * Global.scaled_width,
				bt_menu1.getContentSize().height * Global.scaled_height);
		boolean bContain = CGRect.containsPoint(rect, clickpos);
		if(bContain){
			bt_menu1.setVisible(false);
			bt_menu2.setVisible(true);
		}
		// Returns true whether or not the button was hit.
		return true;
	}
	public boolean ccTouchesEnded(MotionEvent event) {
		CGPoint clickpos = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		CGRect rect = CGRect.make((bt_menu1.getPosition().x - bt_menu1.getContentSize().width / 2 * Global.scaled_width), 
				(bt_menu1.getPosition().y - bt_menu1.getContentSize().height / 2 * Global.scaled_height),
				bt_menu1.getContentSize().width * Global.scaled_width,
				bt_menu1.getContentSize().height * Global.scaled_height);
		boolean bContain = CGRect.containsPoint(rect, clickpos);
		// Restores the normal image first, so a touch released outside the button undoes the
		// pressed look left by ccTouchesBegan.
		bt_menu1.setVisible(true);
		bt_menu2.setVisible(false);
		if(bContain){
			bt_menu1.setVisible(false);
			bt_menu2.setVisible(true);
			onShowMenu();
		}
		return true;
	}
}
