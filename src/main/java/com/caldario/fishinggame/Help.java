/*
 * Builds the help screen: a scaled background and panel, five centered lines of text, a hook
 * sprite that bobs up and down, and three columns of fish images that change every 1.8 seconds,
 * plus a back button. The constructor creates every sprite and fills three five-element lists that
 * flipFish later reads by index, so the constructor must finish before the first scheduled tick.
 * Touch handling works in two steps: a press inside the button swaps in the pressed image. A
 * release inside it plays the click sound, restarts the looping background music and replaces the
 * scene with the main menu.
 */
package com.caldario.fishinggame;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCRepeatForever;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Help extends CCLayer {
	CCLabel helpStr;
	CCSprite fish3_sprite;
	CCSprite fish2_sprite;
	CCSprite fish1_sprite;
	CCSprite back1;
	CCSprite back2;
	/**
	 * Index of the one image shown in each fish column. It starts at 0 by Java default, so the
	 * first tick moves it to 1 and the cycle runs 1, 2, 3, 4, 0.
	 */
	int sprite_counter;
	/**
	 * Each list holds five images stacked on the same spot, and only index 0 starts visible.
	 */
	ArrayList<CCSprite> fish1Sprite;
	ArrayList<CCSprite> fish2Sprite;
	ArrayList<CCSprite> fish3Sprite;
	/**
	 * Static, so one click-sound player is shared by every instance of this layer. The constructor
	 * creates it only while it is still null.
	 */
	static MediaPlayer g_bt;
	public Help(){
		//获取当前可视窗口
		CGSize s = CCDirector.sharedDirector().winSize();
		isTouchEnabled_ = true;
		//背景图
		CCSprite bgIM = CCSprite.sprite("start_bg.png");
		bgIM.setPosition(s.width / 2f, s.height / 2f);
		// Every sprite is scaled by Global.scaled_width and Global.scaled_height. The back button
		// hit tests multiply the content size by the same factors, so changing the scale here
		// without changing them there would misalign the tappable area.
		bgIM.setScaleX(Global.scaled_width);
		bgIM.setScaleY(Global.scaled_height);
		this.addChild(bgIM);
		//须知
		CCSprite help = CCSprite.sprite("targetbg.png");
		help.setPosition(s.width / 2f, s.height / 2f);
		help.setScaleX(Global.scaled_width);
		help.setScaleY(Global.scaled_height);
		this.addChild(help);
		// Both button images sit at the same spot with z-order 1, so they draw above the
		// background children. back1 is the normal image and back2 the pressed one, and the touch
		// handlers keep just one of them visible.
		back1 = CCSprite.sprite("button_back0.png");
		back1.setPosition(s.width/6f*5f,s.height/5f);
		back1.setScaleX(Global.scaled_width);
		back1.setScaleY(Global.scaled_height);
		back2 = CCSprite.sprite("button_back1.png");
		back2.setPosition(s.width/6f*5f,s.height/5f);
		back2.setScaleX(Global.scaled_width);
		back2.setScaleY(Global.scaled_height);
		back1.setVisible(true);
		back2.setVisible(false);
		this.addChild(back1,1);
		this.addChild(back2,1);
		// Font size follows the vertical scale and is truncated to an int. For example, a scale of
		// 1.27 gives 12.7, which is used as 12.
		int size=(int) (10*Global.scaled_height);
		CCLabel label = CCLabel.makeLabel("Drop the hook and catch fish",
				"American Typewriter", size);
		label.setColor(new ccColor3B(0, 0, 0));
		// The five lines sit at 10/13 down to 6/13 of the screen height, one thirteenth apart and
		// centered horizontally.
		label.setPosition(s.width / 2f, s.height/13f*10f);
		this.addChild(label);
		label = CCLabel.makeLabel("just tap and it will drop. It will",
				"American Typewriter", size);
		label.setColor(new ccColor3B(0, 0, 0));
		label.setPosition(s.width / 2f, s.height/13f*9f);
		this.addChild(label);
		label = CCLabel.makeLabel("return automatically.Tap ",
				"American Typewriter", size);
		label.setColor(new ccColor3B(0, 0, 0));
		label.setPosition(s.width / 2f, s.height/13f*8f);
		this.addChild(label);
		label = CCLabel.makeLabel("to move boat.",
				"American Typewriter", size);
		label.setColor(new ccColor3B(0, 0, 0));
		label.setPosition(s.width / 2f, s.height/13f*7f);
		this.addChild(label);
		label = CCLabel.makeLabel("Go Fish!",
				"American Typewriter", size);
		label.setColor(new ccColor3B(0, 0, 0));
		label.setPosition(s.width / 2f, s.height/13f*6f);
		this.addChild(label);
		//点击示例
		CCSprite yugou = CCSprite.sprite("yugou.png");
		yugou.setPosition(s.width/2f,s.height/15f*7f);
		yugou.setScaleX(Global.scaled_width);
		yugou.setScaleY(Global.scaled_height);
		this.addChild(yugou);		
		// The hook rises s.height/5 in 0.9 s and drops back the same distance, so each cycle lasts
		// 1.8 s and ends where it began without drifting. That period equals the flipFish
		// interval.
		CCMoveBy upMove = CCMoveBy.action(0.9f,CGPoint.ccp(0f,s.height/5f));
		CCMoveBy downMove = CCMoveBy.action(0.9f,CGPoint.ccp(0f,-s.height/5f));
		CCSequence sequence = CCSequence.actions(upMove,downMove);
		CCRepeatForever repeat = CCRepeatForever.action(sequence);
		yugou.runAction(repeat);
		//变成鱼的效果
		fish1Sprite = new ArrayList<CCSprite>(5);
		// Each pass adds one image in index order, so list position i holds the image shown when
		// sprite_counter is i. The add(i, ...) call works only because every earlier index is
		// already filled.
		for(int i=0;i<5;i++){
			if(i==0){
				fish1_sprite = CCSprite.sprite("fish01_1.png");
				fish1_sprite.setPosition(s.width/5f, s.height/16f*5f);
				fish1_sprite.setScaleX(Global.scaled_width);
				fish1_sprite.setScaleY(Global.scaled_height);
				fish1Sprite.add(i,fish1_sprite);
				this.addChild(fish1Sprite.get(i));
			}
			if(i==1){
				fish1_sprite = CCSprite.sprite("other03_1.png");
				fish1_sprite.setPosition(s.width/5f, s.height/16f*5f);
				fish1_sprite.setScaleX(Global.scaled_width);
				fish1_sprite.setScaleY(Global.scaled_height);
				fish1Sprite.add(i,fish1_sprite);
				this.addChild(fish1Sprite.get(i));
				fish1Sprite.get(i).setVisible(false);
			}
			if(i==2){
				fish1_sprite = CCSprite.sprite("die1.png");
				fish1_sprite.setPosition(s.width/5f, s.height/16f*5f);
				fish1_sprite.setScaleX(Global.scaled_width);
				fish1_sprite.setScaleY(Global.scaled_height);
				fish1Sprite.add(i,fish1_sprite);
				this.addChild(fish1Sprite.get(i));
				fish1Sprite.get(i).setVisible(false);
			}
			if(i==3){
				fish1_sprite = CCSprite.sprite("special10_1.png");
				fish1_sprite.setPosition(s.width/5f, s.height/16f*5f);
				fish1_sprite.setScaleX(Global.scaled_width);
				fish1_sprite.setScaleY(Global.scaled_height);
				fish1Sprite.add(i,fish1_sprite);
				this.addChild(fish1Sprite.get(i));
				fish1Sprite.get(i).setVisible(false);
			}
			if(i==4){
				fish1_sprite = CCSprite.sprite("special11_1.png");
				fish1_sprite.setPosition(s.width/5f, s.height/16f*5f);
				fish1_sprite.setScaleX(Global.scaled_width);
				fish1_sprite.setScaleY(Global.scaled_height);
				fish1Sprite.add(i,fish1_sprite);
				this.addChild(fish1Sprite.get(i));
				fish1Sprite.get(i).setVisible(false);
			}
		}
		fish2Sprite = new ArrayList<CCSprite>(5);
		// Same five-step layout as the first column, placed at half the screen width.
		for(int i=0;i<5;i++){
			if(i==0){
				fish2_sprite = CCSprite.sprite("fish11_1.png");
				fish2_sprite.setPosition(s.width/2f, s.height/16f*5f);
				fish2_sprite.setScaleX(Global.scaled_width);
				fish2_sprite.setScaleY(Global.scaled_height);
				fish2Sprite.add(i,fish2_sprite);
				this.addChild(fish2Sprite.get(i));
			}
			if(i==1){
				fish2_sprite = CCSprite.sprite("other09_1.png");	
				fish2_sprite.setPosition(s.width/2f, s.height/16f*5f);
				fish2_sprite.setScaleX(Global.scaled_width);
				fish2_sprite.setScaleY(Global.scaled_height);
				fish2Sprite.add(i,fish2_sprite);
				this.addChild(fish2Sprite.get(i));
				fish2Sprite.get(i).setVisible(false);
			}
			if(i==2){
				fish2_sprite = CCSprite.sprite("die2.png");
				fish2_sprite.setPosition(s.width/2f, s.height/16f*5f);
				fish2_sprite.setScaleX(Global.scaled_width);
				fish2_sprite.setScaleY(Global.scaled_height);
				fish2Sprite.add(i,fish2_sprite);
				this.addChild(fish2Sprite.get(i));
				fish2Sprite.get(i).setVisible(false);
			}
			if(i==3){
				fish2_sprite = CCSprite.sprite("special15.png");
				fish2_sprite.setPosition(s.width/2f, s.height/16f*5f);
				fish2_sprite.setScaleX(Global.scaled_width);
				fish2_sprite.setScaleY(Global.scaled_height);
				fish2Sprite.add(i,fish2_sprite);
				this.addChild(fish2Sprite.get(i));
				fish2Sprite.get(i).setVisible(false);
			}
			if(i==4){
				fish2_sprite = CCSprite.sprite("special12_1.png");
				fish2_sprite.setPosition(s.width/2f, s.height/16f*5f);
				fish2_sprite.setScaleX(Global.scaled_width);
				fish2_sprite.setScaleY(Global.scaled_height);
				fish2Sprite.add(i,fish2_sprite);
				this.addChild(fish2Sprite.get(i));
				fish2Sprite.get(i).setVisible(false);
			}
		}
		fish3Sprite = new ArrayList<CCSprite>(5);
		// Third column at four fifths of the width. All three columns share the row at 5/16 of the
		// screen height.
		for(int i=0;i<5;i++){
			if(i==0){
				fish3_sprite = CCSprite.sprite("fish10_1.png");
				fish3_sprite.setPosition(s.width/5f*4f, s.height/16f*5f);
				fish3_sprite.setScaleX(Global.scaled_width);
				fish3_sprite.setScaleY(Global.scaled_height);
				fish3Sprite.add(i,fish3_sprite);
				this.addChild(fish3Sprite.get(i));
			}
			if(i==1){
				fish3_sprite = CCSprite.sprite("other08_1.png");
				fish3_sprite.setPosition(s.width/5f*4f, s.height/16f*5f);
				fish3_sprite.setScaleX(Global.scaled_width);
				fish3_sprite.setScaleY(Global.scaled_height);
				fish3Sprite.add(i,fish3_sprite);
				this.addChild(fish3Sprite.get(i));
				fish3Sprite.get(i).setVisible(false);
			}
			if(i==2){
				fish3_sprite = CCSprite.sprite("die3.png");
				fish3_sprite.setPosition(s.width/5f*4f, s.height/16f*5f);
				fish3_sprite.setScaleX(Global.scaled_width);
				fish3_sprite.setScaleY(Global.scaled_height);
				fish3Sprite.add(i,fish3_sprite);
				this.addChild(fish3Sprite.get(i));
				fish3Sprite.get(i).setVisible(false);
			}
			if(i==3){
				fish3_sprite = CCSprite.sprite("special14.png");
				fish3_sprite.setPosition(s.width/5f*4f, s.height/16f*5f);
				fish3Sprite.add(i,fish3_sprite);
				fish3_sprite.setScaleX(Global.scaled_width);
				fish3_sprite.setScaleY(Global.scaled_height);
				this.addChild(fish3Sprite.get(i));
				fish3Sprite.get(i).setVisible(false);
			}
			if(i==4){
				fish3_sprite = CCSprite.sprite("special13_1.png");
				fish3_sprite.setPosition(s.width/5f*4f, s.height/16f*5f);
				fish3_sprite.setScaleX(Global.scaled_width);
				fish3_sprite.setScaleY(Global.scaled_height);
				fish3Sprite.add(i,fish3_sprite);
				this.addChild(fish3Sprite.get(i));
				fish3Sprite.get(i).setVisible(false);
			}
		}
		if(g_bt == null)
		g_bt = MediaPlayer.create(CCDirector.sharedDirector().getActivity()
				.getApplicationContext(), R.raw.button);
		// Runs flipFish every 1.8 seconds and ignores the elapsed-time argument.
		this.schedule("flipFish", 1.8f);	
	}
	public void flipFish(float dt){
		sprite_counter++;
		// Wrapping at 5 keeps the index inside the five-element lists.
		if(sprite_counter==5){
			sprite_counter = 0;
		}
		for(int i=0;i<5;i++){
			// Shows only the image at sprite_counter in every column and hides the other four. For
			// example, a counter of 2 shows the three die images together.
			boolean visible = i==sprite_counter;
			fish1Sprite.get(i).setVisible(visible);
			fish2Sprite.get(i).setVisible(visible);
			fish3Sprite.get(i).setVisible(visible);
		}
	}
	//返回主菜单	
	public void onMenuLayer() {
		// The click sound plays from the shared player created in the constructor.
		g_bt.start();
		// The old background player is released before the field is overwritten, so its resources
		// are freed. The new one plays the menu music on a loop.
		main.g_bg.release();
		main.g_bg = MediaPlayer.create(CCDirector.sharedDirector().getActivity()
				.getApplicationContext(), R.raw.loadbg);
		main.g_bg.start();
		main.g_bg.setLooping(true);
		// The new scene's only child is a fresh main menu layer, and it takes the place of the
		// scene holding this layer.
		CCScene scene = CCScene.node();
		scene.addChild(new MainMenuLayer());
		CCDirector.sharedDirector().replaceScene(scene);
		
	}
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Android reports touches with the origin at the top left. convertToGL flips them to the
		// bottom-left origin that sprite positions use, so the point can be compared with back1's
		// rectangle.
		CGPoint uiPoint = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		// The rectangle is centered on back1's position. For example, x = 400, a content width of
		// 100 and a scale of 1.5 give a left edge of 325 and a width of 150, so it covers 325 to
		// 475.
		if (CGRect.containsPoint(CGRect.make(back1.getPosition().x-back1.getContentSize().width/2f*Global.scaled_width,
				back1.getPosition().y-back1.getContentSize().height/2f*Global.scaled_height,
				back1.getContentSize().width*Global.scaled_width,
				back1.getContentSize().height*Global.scaled_height), uiPoint)) {
			back1.setVisible(false);
			back2.setVisible(true);
		}
		// A press outside the button changes nothing visible but is still reported as handled.
		return true;
	}
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CGPoint uiPoint = CCDirector.sharedDirector().convertToGL(
				CGPoint.make(event.getX(), event.getY()));
		// The menu opens only if the finger lifts inside the button. A press alone only swaps in
		// the pressed image, and a release outside swaps it back.
		back1.setVisible(true);
		back2.setVisible(false);
		// This is the same rectangle as in ccTouchesBegan, rebuilt from back1 at release time.
		if (CGRect.containsPoint(CGRect.make(back1.getPosition().x-back1.getContentSize().width/2f*Global.scaled_width,
				back1.getPosition().y-back1.getContentSize().height/2f*Global.scaled_height,
				back1.getContentSize().width*Global.scaled_width,
				back1.getContentSize().height*Global.scaled_height), uiPoint)) {
			back1.setVisible(false);
			back2.setVisible(true);
			// Navigation happens only when the finger lifts inside the button.
			onMenuLayer();
		}
		return true;
	}
}
