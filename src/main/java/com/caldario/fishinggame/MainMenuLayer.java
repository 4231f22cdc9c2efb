/*
 * Builds the main menu: a background, two fish that swim across the screen in opposite directions
 * forever, and four buttons, each drawn as a normal and a pressed sprite at the same spot.
 * ccTouchesBegan swaps a touched button to its pressed sprite. ccTouchesEnded restores every
 * normal sprite and, if the release lands on a button, clears btouch and runs that button's
 * handler. Continue and new slide a level-target banner and schedule onGameStart, which switches
 * to GameStart; help and high score switch scenes at once. All handlers share ad, level and score
 * state through Global and main.
 */
package com.caldario.fishinggame;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCRepeatForever;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class MainMenuLayer extends CCLayer {

	/**
	 * Each button has a normal sprite (ending in 1) and a pressed sprite (ending in 2) at the same
	 * position, and the touch handlers keep only one of each pair visible.
	 */
	CCSprite new_sprite1, new_sprite2,continue_sprite1,continue_sprite2,help_sprite1,help_sprite2,high_sprite1,high_sprite2;
	int fishnum;
	/**
	 * Gates all touch handling. It is cleared when a button release starts a scene change, so
	 * later touches do nothing, and it is set back only for a release on the disabled continue
	 * button.
	 */
	boolean btouch;
	CCLabel target_lab;
	/**
	 * Static, so loadSound creates the button click player once and every menu instance shares it.
	 */
	static MediaPlayer g_bt;
	public MainMenuLayer() {
		// Marks the banner as wanted and shows it; the game-starting handlers clear g_ShouldShow
		// again.
		Global.g_ShouldShow = true;
		Global.g_Activity.showBanner();
		loadSound();
		this.isTouchEnabled_ = true;
		btouch = true;
		CGSize winsz = CCDirector.sharedDirector().winSize();

		// Add menu_bg
		CCSprite bg = CCSprite.sprite("menu_bg.png");
		bg.setScaleX(Global.scaled_width);
		bg.setScaleY(Global.scaled_height);
		bg.setPosition( winsz.width/2,  winsz.height/2);
		this.addChild(bg);
		// Add fishes
		CCSprite fish1 = CCSprite.sprite("fish04_1.png");
		CCSprite fish2 = CCSprite.sprite("fish12_1.png");

		// fish1 starts off the right edge at 1.2 widths and fish2 off the left edge at -0.2
		// widths, so each 1.4-width leg carries a fish exactly from one start point to the other.
		fish1.setPosition(winsz.width*1.2f, winsz.height*0.7f);
		fish2.setPosition(winsz.width * (-0.2f), winsz.height * 0.3f);
		fish1.setFlipX(true);
		fish1.setScaleX(Global.scaled_width);
		fish1.setScaleY(Global.scaled_height);
		fish2.setScaleX(Global.scaled_width);
		fish2.setScaleY(Global.scaled_height);

		this.addChild(fish1);
		this.addChild(fish2);

		CCCallFuncN flip = CCCallFuncN.action(this, "changeFlip");
		CCFiniteTimeAction right_move = CCMoveBy.action(8.0f,
				CGPoint.ccp(winsz.width * 1.4f, 0));
		CCFiniteTimeAction left_move = CCMoveBy.action(8.0f,
				CGPoint.ccp(-winsz.width * 1.4f, 0));
		

		// fish2 swims right then left, while fish1 uses the reversed legs and swims left then
		// right. changeFlip runs after each 8-second leg so the sprite faces its new direction,
		// which makes a 16-second loop.
		CCSequence seq2 = CCSequence.actions(right_move, flip, left_move, flip);
		CCSequence seq1 = CCSequence.actions(right_move.reverse(), flip,left_move.reverse(), flip);

		CCRepeatForever repeat1 = CCRepeatForever.action(seq2);
		CCRepeatForever repeat = CCRepeatForever.action(seq1);

		fish1.runAction(repeat);
		fish2.runAction(repeat1);
		// On level 1 continue shows a disabled image, and ccTouchesBegan also refuses its pressed
		// state there.
		if(Global.nLevel == 1)
		{
		continue_sprite1 = CCSprite.sprite("button_continue_disable.png");
		}
		else
		{
			continue_sprite1 = CCSprite.sprite("button_continue.png");
		}
			continue_sprite1.setScaleX(Global.scaled_width);
			continue_sprite1.setScaleY(Global.scaled_height);
			// All buttons sit at 0.7 of the width and at 5/7, 4/7, 3/7 and 2/7 of the height; on a
			// 480-high screen that is about 343, 274, 206 and 137.
			continue_sprite1.setPosition(winsz.width / 2 + winsz.width / 5,
					winsz.height / 7*5  );
			continue_sprite1.setVisible(true);
			this.addChild(continue_sprite1);
		
			continue_sprite2 = CCSprite.sprite("button_continue_click.png");
			continue_sprite2.setScaleX(Global.scaled_width);
			continue_sprite2.setScaleY(Global.scaled_height);
			continue_sprite2.setPosition(winsz.width / 2 + winsz.width / 5,
					winsz.height / 7 * 5  );
			continue_sprite2.setVisible(false);
			this.addChild(continue_sprite2);
			
		// add new_button

			new_sprite1 = CCSprite.sprite("button_new.png");
			new_sprite1.setScaleX(Global.scaled_width);
			new_sprite1.setScaleY(Global.scaled_height);
			new_sprite1.setPosition(winsz.width / 2 + winsz.width / 5,
					winsz.height / 7 * 4);
			new_sprite1.setVisible(true);
			this.addChild(new_sprite1);
		
			new_sprite2 = CCSprite.sprite("button_new_click.png");
			new_sprite2.setScaleX(Global.scaled_width);
			new_sprite2.setScaleY(Global.scaled_height);
			new_sprite2.setPosition(winsz.width / 2 + winsz.width / 5,
					winsz.height / 7 * 4);
			new_sprite2.setVisible(false);
			this.addChild(new_sprite2);
		
		help_sprite1 = CCSprite.sprite("button_help.png");
		help_sprite1.setScaleX(Global.scaled_width);
		help_sprite1.setScaleY(Global.scaled_height);
		help_sprite1.setPosition(winsz.width / 2 + winsz.width / 5,
				winsz.height / 7 * 3);
		help_sprite1.setVisible(true);
		this.addChild(help_sprite1);
		
		help_sprite2 = CCSprite.sprite("button_help_click.png");
		help_sprite2.setScaleX(Global.scaled_width);
		help_sprite2.setScaleY(Global.scaled_height);
		help_sprite2.setPosition(winsz.width / 2 + winsz.width / 5,
				winsz.height / 7 * 3);
		help_sprite2.setVisible(false);
		this.addChild(help_sprite2);
		
		high_sprite1 = CCSprite.sprite("button_highscore.png");
		high_sprite1.setScaleX(Global.scaled_width);
		high_sprite1.setScaleY(Global.scaled_height);
		high_sprite1.setPosition(winsz.width / 2 + winsz.width / 5,
				winsz.height / 7 * 2);
		high_sprite1.setVisible(true);
		this.addChild(high_sprite1);
		
		high_sprite2 = CCSprite.sprite("button_highscore_click.png");
		high_sprite2.setScaleX(Global.scaled_width);
		high_sprite2.setScaleY(Global.scaled_height);
		high_sprite2.setPosition(winsz.width / 2 + winsz.width / 5,
				winsz.height / 7 * 2);
		high_sprite2.setVisible(false);
		this.addChild(high_sprite2);
	}
	 public void loadSound() {
         
         
         // Only the first call creates the player, so rebuilding the menu does not create another
         // one.
         if(g_bt == null)
         g_bt =  MediaPlayer.create(CCDirector.sharedDirector().getActivity()
					.getApplicationContext(), R.raw.button);
      
  }
	/**
	 * CCCallFuncN passes the node running the sequence, so one callback toggles whichever fish has
	 * just finished a leg.
	 */
	public void changeFlip(Object sender){
		CCSprite target =(CCSprite) sender;
		target.setFlipX(!target.getFlipX());
	}
	public void onContinueGame()
	{
		// The interstitial is checked and shown on the Android UI thread, while the rest of this
		// method goes on without waiting for it.
		Global.g_Activity.runOnUiThread(new Runnable(){
			
			@Override
			public void run(){
				
					
				if(Global.g_Activity.interstitial.isLoaded())		
				{	
					Global.g_Activity.interstitial.show();
					main.isAdShown = true;
					
				}
			}
		});
		Global.g_ShouldShow = false;
		 main.m_Val_Ad = 1;
		// On level 1, continue only runs the ad and flag updates above and then returns, so no
		// banner or scene change follows.
		if(Global.nLevel == 1)
			return;
		else
		{
			g_bt.start();
			FishingLevel gameLevel = new FishingLevel();
			gameLevel.initForContinue();
			CGSize winSize = CCDirector.sharedDirector().winSize();
			CCSprite sp1 = CCSprite.sprite("start_bg.png");
			sp1.setPosition(  winSize.width/2, winSize.height/2);
			sp1.setScaleX(Global.scaled_width);
			sp1.setScaleY(Global.scaled_height);
			addChild(sp1);

			CCSprite sp = CCSprite.sprite("targettip.png");
			// Unlike onNewGame, the tip image starts centred on the right edge, so half of it
			// begins off screen.
			sp.setPosition(  winSize.width, winSize.height/2);
			int fontheight1 = 30;
			sp.setScaleX(Global.scaled_width);
			sp.setScaleY(Global.scaled_height);
			this.addChild(sp);

			target_lab = CCLabel.makeLabel("600",
					"American Typewriter", fontheight1);
			target_lab.setColor(new ccColor3B(0, 0, 255));
			gameLevel.setTargetValue();
			
			
			// After a pass, the stored level is kept but wraps back to 1 once it goes past 15.
			// Otherwise the total score is reset, to 0 on level 1 or to nScoreInit on any other
			// level.
			if(Global.bPass)
			{
				gameLevel.level_value = Global.nLevel;
				if(gameLevel.level_value > 15)
				{
					gameLevel.level_value = 1;
				}
				Global.nLevel = gameLevel.level_value;
			}
			else if(!Global.bPass)
			{
				gameLevel.level_value = Global.nLevel;
				Global.nLevel = gameLevel.level_value;
				if(gameLevel.level_value == 1)
				{
					Global.nScoreTotal = 0;
				}
				else
				Global.nScoreTotal = Global.nScoreInit;
			}
			
			// The target grows with the level; for example, level 3 with a target_value of 600
			// gives 1800, which the label then shows.
			Global.nTargetValue = gameLevel.level_value * FishingLevel.target_value;
			String str = String.format("%d", Global.nTargetValue);
			target_lab.setString(str);
			target_lab.setPosition(winSize.width, winSize.height/2);
			target_lab.setScaleX(Global.scaled_width);
			target_lab.setScaleY(Global.scaled_height);
			addChild(target_lab);

			int bossValue=15;
			int level = gameLevel.getLevel();

			// Picks the fish picture for the level: level 17 gives 17 % 15 = 2 and so
			// fish02_1.png. Level 16 (remainder 1) and level 15 (remainder 0) fall back to
			// fish16_1.png and fish15_1.png.
			int fishNumber = level%bossValue;
			CCSprite stage;
			if(fishNumber>1 && level != 1)
			{
				String nPath = String.format("fish%02d_1.png",fishNumber);
				stage = CCSprite.sprite(nPath);
			}
			else{
				String nPath = String.format("fish%02d_1.png",level);
				stage = CCSprite.sprite(nPath);
			}
			stage.setRotation(35);
			stage.setScaleX(Global.scaled_width);
			stage.setScaleY(Global.scaled_height);
			stage.setFlipX(true);
			// Places the fish just right of the tip image, since x adds half of each scaled width.
			// In y, the tip's half-height terms cancel because its Y scale is scaled_height, which
			// leaves -90 plus half the fish height; a 60-high fish at scale 1 gets -90 + 30 = -60.
			CGPoint targetHidePoint = CGPoint.ccpAdd(
					sp.getPosition(),
					CGPoint.ccp(sp
							.getContentSize().width
							/ 2
							* Global.scaled_width
							+ stage
							.getContentSize().width
							/ 2 * Global.scaled_width,
							-sp
							.getContentSize().height
							/ 2 * Global.scaled_height
							- 90
							* Global.scaled_height
							+ sp
							.getContentSize().height
							/ 2* sp.getScaleY()
							+ stage
							.getContentSize().height
							/ 2* stage.getScaleY()

							)
							);
			stage.setPosition(targetHidePoint.x,targetHidePoint.y);
			addChild(stage);

			// Tip, fish and label all move by the same distance over 4.5 seconds, so they slide
			// off to the left together as one banner.
			sp.runAction(CCMoveBy.action(4.5f, CGPoint.ccp(-winSize.width - sp.getContentSize().width / 2 * Global.scaled_width, 0)));
			stage.runAction(CCMoveBy.action(4.5f, CGPoint.ccp(-winSize.width - sp.getContentSize().width / 2 * Global.scaled_width, 0)));
			CCMoveBy action = CCMoveBy.action(4.5f, CGPoint.ccp(-winSize.width - sp.getContentSize().width / 2 * Global.scaled_width, 0));
			target_lab.runAction(action);

			// The 3-second timer fires before the 4.5-second slide ends, and onGameStart then
			// replaces this scene.
			this.schedule("onGameStart", 3);
		}
	}
	public void onNewGame() {
		Global.g_Activity.runOnUiThread(new Runnable(){
			
			@Override
			public void run(){
				
					
				if(Global.g_Activity.interstitial.isLoaded())		
				{	
					Global.g_Activity.interstitial.show();
					main.isAdShown = true;
					
				}
			}
		});
		 main.m_Val_Ad = 1;
		 Global.g_ShouldShow = false;
		CGSize winSize = CCDirector.sharedDirector().winSize();
		CCSprite sp1 = CCSprite.sprite("start_bg.png");
		sp1.setPosition(  winSize.width/2, winSize.height/2);
		sp1.setScaleX(Global.scaled_width);
		sp1.setScaleY(Global.scaled_height);
		addChild(sp1);

		CCSprite sp = CCSprite.sprite("targettip.png");
		sp.setPosition(  winSize.width/2, winSize.height/2);
		sp.setScaleX(Global.scaled_width);
		sp.setScaleY(Global.scaled_height);
		// Here the font size is scaled, and the label itself is not scaled afterwards, unlike in
		// onContinueGame.
		int fontheight1 = (int) (30.0f * Global.scaled_height);
		this.addChild(sp);

		FishingLevel gameLevel = new FishingLevel();
		// A new game always restarts at level 1 with a total score of zero.
		Global.nTargetValue = 600;
		Global.nScoreTotal = 0;
		Global.nLevel = 1;
		target_lab = CCLabel.makeLabel("600",
				"American Typewriter", fontheight1);
		target_lab.setColor(new ccColor3B(0, 0, 255));
		gameLevel.setTargetValue();
		// The label shows FishingLevel.target_value after setTargetValue, not the 600 put into
		// nTargetValue above.
		String str = String.format("%d", FishingLevel.target_value);
		target_lab.setString(str);
		target_lab.setPosition(winSize.width / 2, winSize.height / 2);
		addChild(target_lab);

		CCSprite stage;

		// Level 1 always uses the first fish picture.
		String nPath = "fish01_1.png";
		stage = CCSprite.sprite(nPath);

		stage.setRotation(35);
		stage.setScaleX(Global.scaled_width);
		stage.setScaleY(Global.scaled_height);
		stage.setFlipX(true);
		CGPoint targetHidePoint = CGPoint.ccpAdd(
				sp.getPosition(),
				CGPoint.ccp(sp
						.getContentSize().width
						/ 2
						* Global.scaled_width 
						+ stage
						.getContentSize().width
						/ 2 * Global.scaled_width, 
						-sp
						.getContentSize().height
						/ 2 * Global.scaled_height 
						- 90
						* Global.scaled_height 
						+ sp
						.getContentSize().height
						/ 2* sp.getScaleY()
						+ stage
						.getContentSize().height
						/ 2* stage.getScaleY()

						)
				);
		stage.setPosition(targetHidePoint.x,targetHidePoint.y);
		addChild(stage);

		sp.runAction(CCMoveBy.action(4.5f, CGPoint.ccp(-winSize.width - sp.getContentSize().width / 2 * Global.scaled_width, 0)));
		stage.runAction(CCMoveBy.action(4.5f, CGPoint.ccp(-winSize.width - sp.getContentSize().width / 2 * Global.scaled_width, 0)));
		CCMoveBy action = CCMoveBy.action(4.5f, CGPoint.ccp(-winSize.width - sp.getContentSize().width / 2 * Global.scaled_width, 0));
		target_lab.runAction(action);

		this.schedule("onGameStart", 3);
	}

	/**
	 * Called by the timer that onContinueGame or onNewGame schedules; dt is not used.
	 */
	public void onGameStart(float dt) {
		Global.g_Activity.runOnUiThread(new Runnable(){
			
			@Override
			public void run(){
			if(Global.g_Activity.interstitial.isLoaded())		
				{	
					Global.g_Activity.interstitial.show();
					main.isAdShown = true;
					
				}
			}
		});
			
			// Stops main.g_bg if it is still playing before the switch to GameStart.
			if(main.g_bg.isPlaying()){
    			
    			main.g_bg.stop();
    		}
			 
			 
			 CCScene ccscene = CCScene.node();
			CCNode layer = new GameStart();
			ccscene.addChild(layer);
			 CCDirector.sharedDirector().replaceScene(ccscene);
	}

	public void onHelpGame() {
		Global.g_Activity.runOnUiThread(new Runnable(){
			
			@Override
			public void run(){
			if(Global.g_Activity.interstitial.isLoaded())	
				{	
					Global.g_Activity.interstitial.show();
					main.isAdShown = true;
				}
			}
		});
		 // Help and high score set the ad flag and switch scenes at once, with no banner or delay.
		 main.m_Val_Ad = 1;
		 
		 if(main.g_bg.isPlaying()){
   			
   			main.g_bg.stop();
   		}
		 CCScene ccscene = CCScene.node();
		 CCNode layer = new Help();
		ccscene.addChild(layer);
		 CCDirector.sharedDirector().replaceScene(ccscene);
	}

	public void onHighScoreGame()
	{
		
		Global.g_Activity.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				
				if(Global.g_Activity.interstitial.isLoaded())		
				{	
					Global.g_Activity.interstitial.show();
					main.isAdShown = true;
					
				}
			}
		});
			
		main.m_Val_Ad = 1;
		
		if(main.g_bg.isPlaying()){
   			
   			main.g_bg.stop();
   		}
	 CCScene ccscene = CCScene.node();
	 CCNode layer = new ShowScore();
	ccscene.addChild(layer);
	CCDirector.sharedDirector().replaceScene(ccscene);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event){
		
		// Converts the Android view point, whose y grows downward, into GL coordinates so it can
		// be compared with sprite positions.
		CGPoint point = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		if(btouch){
		// Each hit box is the sprite's content size times the global scale, centred on its
		// position. For example, a 200x60 sprite at scale 1.5 centred at (336, 343) covers x 186
		// to 486 and y 298 to 388.
		if (CGRect.containsPoint(
				CGRect.make(
						continue_sprite1.getPosition().x
						- continue_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						continue_sprite1.getPosition().y
						- continue_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						continue_sprite1.getContentSize().width
						* Global.scaled_width, 
						continue_sprite1.getContentSize().height
						* Global.scaled_height), point)&&Global.nLevel!=1){
			continue_sprite1.setVisible(false);
			continue_sprite2.setVisible(true);

		}
		
		if (CGRect.containsPoint(
				CGRect.make(
						new_sprite1.getPosition().x
						- new_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						new_sprite1.getPosition().y
						- new_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						new_sprite1.getContentSize().width
						* Global.scaled_width, 
						new_sprite1.getContentSize().height
						* Global.scaled_height), point)) {
			new_sprite1.setVisible(false);
			new_sprite2.setVisible(true);

		}
		if (CGRect.containsPoint(
				CGRect.make(
						help_sprite1.getPosition().x
						- help_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						help_sprite1.getPosition().y
						- help_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						help_sprite1.getContentSize().width
						* Global.scaled_width, 
						help_sprite1.getContentSize().height
						* Global.scaled_height), point)) {
			help_sprite1.setVisible(false);
			help_sprite2.setVisible(true);

		}
		if (CGRect.containsPoint(
				CGRect.make(
						high_sprite1.getPosition().x
						- high_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						high_sprite1.getPosition().y
						- high_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						high_sprite1.getContentSize().width
						* Global.scaled_width, 
						high_sprite1.getContentSize().height
						* Global.scaled_height), point)) {
			high_sprite1.setVisible(false);
			high_sprite2.setVisible(true);

		}
		
		}
		// Reports the event as handled in every case, even when btouch is false.
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CGPoint point = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		if(btouch){
		// Any release restores the normal images, and releasing over a button opens that screen.
		// The pressed image was shown in ccTouchesBegan.
		continue_sprite1.setVisible(true);
		continue_sprite2.setVisible(false);
		new_sprite1.setVisible(true);
		new_sprite2.setVisible(false);
		help_sprite1.setVisible(true);
		help_sprite2.setVisible(false);
		high_sprite1.setVisible(true);
		high_sprite2.setVisible(false);
		if (CGRect.containsPoint(
				CGRect.make(
						continue_sprite1.getPosition().x
						- continue_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						continue_sprite1.getPosition().y
						- continue_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						continue_sprite1.getContentSize().width
						* Global.scaled_width, 
						continue_sprite1.getContentSize().height
						* Global.scaled_height), point)){
			continue_sprite1.setVisible(true);
			continue_sprite2.setVisible(false);
			// On level 1 this still runs onContinueGame, which only updates the ad state and
			// returns; the next check then sets btouch back to true.
			btouch = false;
			onContinueGame();
		}
		// continue is disabled on level 1, so keep the menu touchable
		if (CGRect.containsPoint(
				CGRect.make(
						continue_sprite1.getPosition().x
						- continue_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						continue_sprite1.getPosition().y
						- continue_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						continue_sprite1.getContentSize().width
						* Global.scaled_width, 
						continue_sprite1.getContentSize().height
						* Global.scaled_height), point)&&Global.nLevel==1){
			btouch = true;
		}
		
		 
		if (CGRect.containsPoint(
				CGRect.make(
						new_sprite1.getPosition().x
						- new_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						new_sprite1.getPosition().y
						- new_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						new_sprite1.getContentSize().width
						* Global.scaled_width, 
						new_sprite1.getContentSize().height
						* Global.scaled_height), point)) {
			new_sprite1.setVisible(true);
			new_sprite2.setVisible(false);
			btouch = false;
			onNewGame();
			// Here the click sound is wrapped so that an exception from start stays inside the
			// touch handler; the help and high score branches call it directly.
			try{
			g_bt.start();
			}catch(Exception ex){
				
			}
			
		}
		if (CGRect.containsPoint(
				CGRect.make(
						help_sprite1.getPosition().x
						- help_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						help_sprite1.getPosition().y
						- help_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						help_sprite1.getContentSize().width
						* Global.scaled_width, 
						help_sprite1.getContentSize().height
						* Global.scaled_height), point)) {
			help_sprite1.setVisible(true);
			help_sprite2.setVisible(false);
			btouch = false;
			onHelpGame();
			g_bt.start();
			
		}
		if (CGRect.containsPoint(
				CGRect.make(
						high_sprite1.getPosition().x
						- high_sprite1.getContentSize().width
						/ 2 * Global.scaled_width, 
						high_sprite1.getPosition().y
						- high_sprite1.getContentSize().height
						/ 2 * Global.scaled_height, 
						high_sprite1.getContentSize().width
						* Global.scaled_width, 
						high_sprite1.getContentSize().height
						* Global.scaled_height), point)) {
			high_sprite1.setVisible(true);
			high_sprite2.setVisible(false);
			btouch = false;
			onHighScoreGame();
			g_bt.start();
			
		}
		
		}
		
		return true;
	}

}
