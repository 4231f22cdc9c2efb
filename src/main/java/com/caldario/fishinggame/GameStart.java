/*
 * Runs one round of a cocos2d fishing game as a touch-enabled layer. The constructor builds every
 * sprite hidden, copies per-slot timing tables from Global and schedules drawPlay, drawhook and
 * reduceTime. Touches drag the boat sideways and hold the hook down. drawPlay moves the hook
 * through rHookStep, turns catch flags into points once the hook is back at the top, runs a short
 * popup, then calls moveFish, moveOther, moveDie and moveSpecial, each of which spawns, animates,
 * hit-tests and advances its kind through a movingX helper. reduceTime counts the clock down,
 * launches specials at set clock values and switches to GameOver when time or lives run out.
 */
package com.caldario.fishinggame;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * All round state lives in instance fields that the scheduled callbacks and the touch handlers
 * read and write in turn; only the media players are static, so they outlive a single round.
 */
public class GameStart extends CCLayer
{
	/**
	 * Count of items landed in the last haul (fish plus other plus point-scoring specials); 2
	 * selects the combo2 popup and 3 or more the combo3 popup.
	 */
	int nS = 0;
	/**
	 * Counts drawPlay ticks; a fish entering from the left may only turn back once this exceeds
	 * 30, and landing special slot 13 sets it back to 0.
	 */
	int waitTime = 0;
	/**
	 * Horizontal offset of the boat from screen centre, summed from drag deltas in ccTouchesMoved
	 * and read by drawhook on each of its ticks.
	 */
	float touchX;
	CCSprite boatSprite;
	CCSprite hooknoseSprite;
	CCSprite fishlineSprite;
	float origin_len;//별줄의 기초값
	int hooknose_direction;
	float old_len;
	int specialfish_index;
	FishingLevel fishinglevel;
	/**
	 * The constructor releases any player left over from an earlier round before creating a new
	 * looping one, so rounds do not stack water tracks.
	 */
	public static MediaPlayer g_water;
	/**
	 * Created together, only when g_catch is still null, and then reused by every later round.
	 */
	static MediaPlayer g_catch,g_combo,g_lifeover,g_shijian;
	
	public static boolean g_foolish_flag = false;
	boolean flip_flag;
	/**
	 * True while the hook should descend; set on touch-down and cleared on release or when the
	 * hook reaches bottom. Every hit test requires it to be false, so items are hooked only while
	 * the hook rises.
	 */
	boolean touching;
	/**
	 * Set whenever anything is hooked; while it is true reduceTime launches no specials, and each
	 * popup tick clears it.
	 */
	boolean bGetNext;
	boolean bMove;
	boolean hooknose_moving;
	/**
	 * Height the popup has risen, in unscaled units; 0 means no popup is running, and
	 * ccTouchesBegan starts a cast only then.
	 */
	float rSpriteY= 0.0f;
	int appear_count=0;
	/**
	 * Vertical offset of the hook from its rest spot under the boat: negative while lowered,
	 * clamped back to 0 at the top. The movingX helpers treat rHookStep >= 0 as the hook being
	 * home.
	 */
	float rHookStep = 0.0f;
	float rAccler = 0.0f;
	/**
	 * Per-kind tick counters: their parity picks the animation frame, and their remainder against
	 * each slot's period decides when an idle slot respawns.
	 */
	int nTime,nTimeOther,nTimeS,nTimeDie;
	/**
	 * Each b1/b2 pair selects frame 0 or frame 1 for one kind; bdie marks a landed die item so the
	 * popup plays the lifeover clip once.
	 */
	boolean bdie,b1,b2,b1Other,b2Other,b1S,b2S,bDie;
	/**
	 * bt marks a cast begun outside a popup whose haul still needs tallying; bSprite runs the
	 * popup; bS blocks repeated clock-based special launches until the clock next drops.
	 */
	boolean bheartsprite,btimesprite,bSprite,bt,bS;
	int total_score;
	
	/**
	 * Parallel per-slot arrays, one set per kind: whether the slot is on screen, whether it enters
	 * from the left edge, its y, and its travelled distance from the entry edge.
	 */
	boolean [] bFishMove;
	boolean [] bOtherMove;
	boolean [] bSpecialMove;
	boolean [] bDieMove;
	boolean [] bleft;
	boolean [] bleftOther;
	boolean [] bleftS;
	boolean [] bleftDie;
	float [] rHigh; 
	float [] rHighOther;
	float [] rHighS;
	float [] rHighDie;
	float [] rWidth;
	float [] rWidthOther;
	float [] rWidthS;
	float [] rWidthDie;
	/**
	 * Set when fish i has turned around; movingFish then tests the opposite edge for exit and
	 * moveFish shrinks rWidth instead of growing it.
	 */
	boolean [] bComeBack;
	
	/**
	 * Caught flags set by the hit tests; cleared on every descending tick and again when the popup
	 * ends.
	 */
	boolean [] bfishget;
	boolean [] bdieget;
	boolean [] bspecialget;
	boolean [] botherget;
	
	/**
	 * Points given to each caught slot while the hook rises; drawPlay adds them into nScore when
	 * the hook reaches the top.
	 */
	int [] nFishScore;
	int [] nOtherScore;
	int [] nSpecialScore;
	/**
	 * Tick counts for special slots 0 to 8, which stand still; movingSpecial removes such a
	 * special when its count reaches 20.
	 */
	int [] nSpecialWait;
	
	//sprite
	ArrayList <CCSprite> fish1;
	/**
	 * Each list holds the two animation frames of one swimmer, index 0 and 1, alternated by tick
	 * parity; list number is slot index plus one.
	 */
	ArrayList <CCSprite> fish2;
	ArrayList <CCSprite> fish3;
	ArrayList <CCSprite> fish4;
	ArrayList <CCSprite> fish5;
	ArrayList <CCSprite> fish6;
	
	ArrayList <CCSprite> other1;
	ArrayList <CCSprite> other2;
	ArrayList <CCSprite> other3;
	ArrayList <CCSprite> other4;
	ArrayList <CCSprite> other5;
	ArrayList <CCSprite> other6;
	ArrayList <CCSprite> other7;
	ArrayList <CCSprite> other8;
	ArrayList <CCSprite> other9;
	
	
	ArrayList <CCSprite> special1;
	ArrayList <CCSprite> special2;
	ArrayList <CCSprite> special3;
	ArrayList <CCSprite> special4;
	ArrayList <CCSprite> special5;
	ArrayList <CCSprite> special6;
	ArrayList <CCSprite> special7;
	ArrayList <CCSprite> special8;
	ArrayList <CCSprite> special9;
	ArrayList <CCSprite> special10;
	ArrayList <CCSprite> special11;
	ArrayList <CCSprite> special12;
	ArrayList <CCSprite> special13;
	ArrayList <CCSprite> special14;
	ArrayList <CCSprite> special15;
	ArrayList <CCSprite> special16;
	ArrayList <CCSprite> special17;
	
	
	/**
	 * One frame each for die slots 0, 1 and 2.
	 */
	CCSprite die1;
	CCSprite die2;
	CCSprite die3;
	
	/**
	 * Per-slot respawn periods in ticks, copied from Global in the constructor and used as modulo
	 * divisors by the moveX methods.
	 */
	int []nFishTime;
	int []nOtherTime;
	int []nSpecialTime;
	int []nDieTime;
	CGPoint touchOldPoint;
	/**
	 * Last touch x in GL coordinates; ccTouchesMoved subtracts it from the new x to get the drag
	 * delta.
	 */
	float prevPos;
	CCLabel scorelabel;
	/**
	 * Points of the current haul, reset to 0 when the popup ends.
	 */
	int nScore;
	int nScoreFishNum,nScoreSpecialNum,nScoreOtherNum;
	CCSprite com_sprite,com1_sprite,heart_sprite,time_sprite,die_sprite;
	/**
	 * bScore and bScore1 pick the combo2 and combo3 popups; the view flags hold results still to
	 * be passed to fishinglevel or shown.
	 */
	boolean bScore,bScore1,bscoreview,btimeview,bheartview,bdieview;
	
	/**
	 * Builds the layer for the level held in Global. fishinglevel is set up before the fish lists
	 * because their image names use level_value.
	 */
	public GameStart()
	{
		main.m_Val_Ad = 1;
		Global.g_Activity.hideBanner();
		isTouchEnabled_ = true;
		
		final CGSize size = CCDirector.sharedDirector().winSize();
		prevPos = 0.0f;
		bGetNext = false;
		bMove = false;
		rSpriteY = 0.0f;			
		appear_count = 0;
		rHookStep = 0.0f;
		rAccler = 0.0f;
		nTime =0; nTimeOther = 0; nTimeS =0; nTimeDie = 0;
		bdie =false; b1 = false; b2 = false; b1Other = false; b2Other = false; b1S = false; b2S = false; bDie = false;
		bheartsprite = false; btimesprite =false; bSprite = false; bt = false; bS = false;
		total_score = 0;
		// Arrays are sized from Global counts, but sprites exist only for fish slots 0 to 5, other
		// 0 to 8, special 0 to 16 and die 0 to 2, so the counts must stay within those.
		bFishMove = new boolean [Global.nFishNum];
		bOtherMove = new boolean [Global.nOtherNum];
		bSpecialMove = new boolean [Global.nSpecialNum];
		bDieMove = new boolean [Global.nDieNum];
		bleft = new boolean [Global.nFishNum];
		bleftOther = new boolean [Global.nOtherNum];
		bleftS = new boolean [Global.nSpecialNum];
		bleftDie = new boolean [Global.nDieNum];
		rHigh = new float[Global.nFishNum];
		rHighOther = new float[Global.nOtherNum];
		rHighS = new float[Global.nSpecialNum];
		rHighDie = new float[Global.nDieNum];
		rWidth = new float[Global.nFishNum];
		rWidthOther = new float[Global.nOtherNum];
		rWidthS = new float[Global.nSpecialNum];
		rWidthDie = new float[Global.nDieNum];
		bComeBack = new boolean[Global.nFishNum];
		bfishget = new boolean[Global.nFishNum]; 
		bdieget = new boolean [Global.nDieNum];
		bspecialget = new boolean [Global.nSpecialNum];
		botherget = new boolean[Global.nOtherNum];
		nFishScore = new int[Global.nFishNum];
		nOtherScore = new int [Global.nOtherNum];
		nSpecialScore = new int [Global.nSpecialNum];
		
		Random r = new Random();
		// Fish start already swimming, at a random y of 0 to 159 and a head start of 0 to 399
		// scaled units; even slots enter from the left and odd slots from the right, e.g. slot 3
		// gets bleft false.
		for(int i = 0; i < Global.nFishNum; i++)
		{
			bFishMove[i] = true;
			rHigh[i] = r.nextInt(160) * Global.scaled_height;
			rWidth[i] = r.nextInt(400) * Global.scaled_width;
			if(i%2 == 0)
				bleft[i] = true;
			else bleft[i] = false;
			bComeBack[i] = false;
			bfishget[i] = false;
			nFishScore[i] = 0;
		}
		// Other, special and die slots start idle and appear only when their timers or the clock
		// launch them.
		for(int i = 0; i < Global.nOtherNum; i++)
		{
			bOtherMove[i] = false;
			rHighOther[i] = 0;
			rWidthOther[i] = 0;
			bleftOther[i] = false;
			botherget[i] = false;
			nOtherScore[i] = 0;
		}
		for(int i = 0; i < Global.nSpecialNum; i++)
		{
			bSpecialMove[i] = false;
			rHighS[i] = 0;
			rWidthS[i] = 0;
			bleftS[i] = false;
			bspecialget[i] = false;
			nSpecialScore[i] = 0;
		}
		for(int i = 0; i < Global.nDieNum; i++)
		{
			bDieMove[i] = false;
			rHighDie[i] = 0;
			rWidthDie[i] = 0;
			bleftDie[i] = false;
			bdieget[i] = false;
		}	
		nSpecialWait = new int[9];
		for(int i = 0; i < 9; i++)
			nSpecialWait[i] = 0;
		
		touchOldPoint = CGPoint.zero();
		//back ground
		CCSprite myBack = CCSprite.sprite("mybg.png");
		myBack.setPosition(size.width/2, size.height/2);
		myBack.setScaleX(Global.scaled_width);
		myBack.setScaleY(Global.scaled_height);
		addChild(myBack);
		//boat
		boatSprite = CCSprite.sprite("myboat.png");
		// The boat sits at seven eighths of the screen height; drawhook re-places it every tick
		// using touchX.
		boatSprite.setPosition(size.width/2, size.height*7/8);
		touchX = 0;
		boatSprite.setScaleX(Global.scaled_width);
		boatSprite.setScaleY(Global.scaled_height);
		addChild(boatSprite);
		//hooknose
		hooknoseSprite = CCSprite.sprite("yugou.png");
		// Hook starts half its scaled width left of the boat centre and 35 scaled units below it;
		// drawhook recomputes this each tick with rHookStep added.
		hooknoseSprite.setPosition(boatSprite.getPosition().x - (hooknoseSprite.getContentSize().width/2)*Global.scaled_width
				, boatSprite.getPosition().y - 35*Global.scaled_height);
		hooknoseSprite.setScaleX(Global.scaled_width);
		hooknoseSprite.setScaleY(Global.scaled_height);
		addChild(hooknoseSprite);
		//fishline
		fishlineSprite = CCSprite.sprite("fishline.png");
		fishlineSprite.setScaleX(Global.scaled_width);
		fishlineSprite.setScaleY(Global.scaled_height);
		addChild(fishlineSprite);
		origin_len = size.height/9.0f;
		hooknose_direction = 1;
		setIsTouchEnabled(true);
		
		fishinglevel = new FishingLevel();
		
		
		// Level, target and running score come from Global; nScoreInit keeps the score as it stood
		// at the start of the round.
		fishinglevel.level_value = Global.nLevel;
		FishingLevel.target_value = Global.nTargetValue;
		fishinglevel.score_value = Global.nScoreTotal;
		Global.nScoreInit = fishinglevel.score_value;
		
		// Any level past the first starts with lives_value 1; level 1 keeps whatever FishingLevel
		// sets.
		if(Global.nLevel != 1)
		fishinglevel.lives_value = 1;
		
		fishinglevel.addLabel(this);

		// reduceTime is scheduled here at 0.2 s and scheduled again further down at 0.1 s.
		this.schedule("reduceTime",0.2f);
		// Frame names are built from the level, e.g. level 3 gives "fish03_1.png" and
		// "fish03_2.png", so all six fish slots share one level's art. get(i) needs the element
		// just added, so nFishIndex must not exceed 2.
		fish1 = new ArrayList<CCSprite>(Global.nFishIndex);
		for(int i = 0; i < Global.nFishIndex; i++)
		{
			if(i == 0)
				fish1.add(i,CCSprite.sprite(String.format("fish%02d_1.png", fishinglevel.level_value)));
			if(i == 1)
				fish1.add(i,CCSprite.sprite(String.format("fish%02d_2.png", fishinglevel.level_value)));
			fish1.get(i).setScaleX(Global.scaled_width);
			fish1.get(i).setScaleY(Global.scaled_height);
			fish1.get(i).setVisible(false);
			addChild(fish1.get(i));
		}
		fish2 = new ArrayList<CCSprite>(Global.nFishIndex);
		for(int i = 0; i < Global.nFishIndex; i++)
		{
			if(i == 0)
				fish2.add(i,CCSprite.sprite(String.format("fish%02d_1.png", fishinglevel.level_value)));
			if(i == 1)
				fish2.add(i,CCSprite.sprite(String.format("fish%02d_2.png", fishinglevel.level_value)));
			fish2.get(i).setScaleX(Global.scaled_width);
			fish2.get(i).setScaleY(Global.scaled_height);
			fish2.get(i).setVisible(false);
			addChild(fish2.get(i));
		}
		fish3 = new ArrayList<CCSprite>(Global.nFishIndex);
		for(int i = 0; i < Global.nFishIndex; i++)
		{
			if(i == 0)
				fish3.add(i,CCSprite.sprite(String.format("fish%02d_1.png", fishinglevel.level_value)));
			if(i == 1)
				fish3.add(i,CCSprite.sprite(String.format("fish%02d_2.png", fishinglevel.level_value)));
			fish3.get(i).setScaleX(Global.scaled_width);
			fish3.get(i).setScaleY(Global.scaled_height);
			fish3.get(i).setVisible(false);
			addChild(fish3.get(i));
		}
		
		fish4 = new ArrayList<CCSprite>(Global.nFishIndex);
		for(int i = 0; i < Global.nFishIndex; i++)
		{
			if(i == 0)
				fish4.add(i,CCSprite.sprite(String.format("fish%02d_1.png", fishinglevel.level_value)));
			if(i == 1)
				fish4.add(i,CCSprite.sprite(String.format("fish%02d_2.png", fishinglevel.level_value)));
			fish4.get(i).setScaleX(Global.scaled_width);
			fish4.get(i).setScaleY(Global.scaled_height);
			fish4.get(i).setVisible(false);
			addChild(fish4.get(i));
		}
		
		fish5 = new ArrayList<CCSprite>(Global.nFishIndex);
		for(int i = 0; i < Global.nFishIndex; i++)
		{
			if(i == 0)
				fish5.add(i,CCSprite.sprite(String.format("fish%02d_1.png", fishinglevel.level_value)));
			if(i == 1)
				fish5.add(i,CCSprite.sprite(String.format("fish%02d_2.png", fishinglevel.level_value)));
			fish5.get(i).setScaleX(Global.scaled_width);
			fish5.get(i).setScaleY(Global.scaled_height);
			fish5.get(i).setVisible(false);
			addChild(fish5.get(i));
		}
		
		fish6 = new ArrayList<CCSprite>(Global.nFishIndex);
		for(int i = 0; i < Global.nFishIndex; i++)
		{
			if(i == 0)
				fish6.add(i,CCSprite.sprite(String.format("fish%02d_1.png", fishinglevel.level_value)));
			if(i == 1)
				fish6.add(i,CCSprite.sprite(String.format("fish%02d_2.png", fishinglevel.level_value)));
			fish6.get(i).setScaleX(Global.scaled_width);
			fish6.get(i).setScaleY(Global.scaled_height);
			fish6.get(i).setVisible(false);
			addChild(fish6.get(i));
		}
		
		// Other slots 0 to 8 use fixed art, other02 through other10, whatever the level.
		other1 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other1.add(i,CCSprite.sprite("other02_1.png"));
			if(i == 1)
				other1.add(i,CCSprite.sprite("other02_2.png"));
			
			other1.get(i).setScaleX(Global.scaled_width);
			other1.get(i).setScaleY(Global.scaled_height);
			other1.get(i).setVisible(false);
			addChild(other1.get(i));
		}
		
		other2 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other2.add(i,CCSprite.sprite("other03_1.png"));
			if(i == 1)
				other2.add(i,CCSprite.sprite("other03_2.png"));
			
			other2.get(i).setScaleX(Global.scaled_width);
			other2.get(i).setScaleY(Global.scaled_height);
			other2.get(i).setVisible(false);
			addChild(other2.get(i));
		}
		
		other3 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other3.add(i,CCSprite.sprite("other04_1.png"));
			if(i == 1)
				other3.add(i,CCSprite.sprite("other04_2.png"));
			
			other3.get(i).setScaleX(Global.scaled_width);
			other3.get(i).setScaleY(Global.scaled_height);
			other3.get(i).setVisible(false);
			addChild(other3.get(i));
		}
		
		other4 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other4.add(i,CCSprite.sprite("other05_1.png"));
			if(i == 1)
				other4.add(i,CCSprite.sprite("other05_2.png"));
			
			other4.get(i).setScaleX(Global.scaled_width);
			other4.get(i).setScaleY(Global.scaled_height);
			other4.get(i).setVisible(false);
			addChild(other4.get(i));
		}
		
		other5 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other5.add(i,CCSprite.sprite("other06_1.png"));
			if(i == 1)
				other5.add(i,CCSprite.sprite("other06_2.png"));
			
			other5.get(i).setScaleX(Global.scaled_width);
			other5.get(i).setScaleY(Global.scaled_height);
			other5.get(i).setVisible(false);
			addChild(other5.get(i));
		}
		
		other6 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other6.add(i,CCSprite.sprite("other07_1.png"));
			if(i == 1)
				other6.add(i,CCSprite.sprite("other07_2.png"));
			
			other6.get(i).setScaleX(Global.scaled_width);
			other6.get(i).setScaleY(Global.scaled_height);
			other6.get(i).setVisible(false);
			addChild(other6.get(i));
		}
		
		other7 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other7.add(i,CCSprite.sprite("other08_1.png"));
			if(i == 1)
				other7.add(i,CCSprite.sprite("other08_2.png"));
			
			other7.get(i).setScaleX(Global.scaled_width);
			other7.get(i).setScaleY(Global.scaled_height);
			other7.get(i).setVisible(false);
			addChild(other7.get(i));
		}
		
		other8 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other8.add(i,CCSprite.sprite("other09_1.png"));
			if(i == 1)
				other8.add(i,CCSprite.sprite("other09_2.png"));
			
			other8.get(i).setScaleX(Global.scaled_width);
			other8.get(i).setScaleY(Global.scaled_height);
			other8.get(i).setVisible(false);
			addChild(other8.get(i));
		}
		
		other9 = new ArrayList<CCSprite>(Global.nOtherIndex);
		for(int i = 0; i <  Global.nOtherIndex; i++)
		{
			if(i == 0)
				other9.add(i,CCSprite.sprite("other10_1.png"));
			if(i == 1)
				other9.add(i,CCSprite.sprite("other10_2.png"));
			
			other9.get(i).setScaleX(Global.scaled_width);
			other9.get(i).setScaleY(Global.scaled_height);
			other9.get(i).setVisible(false);
			addChild(other9.get(i));
		}
		
		// Special slots 0 to 16 map to special1 through special17 in order.
		special1 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special1.add(i,CCSprite.sprite("special01_1.png"));
			if(i == 1)
				special1.add(i,CCSprite.sprite("special01_2.png"));
			special1.get(i).setScaleX(Global.scaled_width);
			special1.get(i).setScaleY(Global.scaled_height);
			special1.get(i).setVisible(false);
			addChild(special1.get(i));
		}
		
		special2 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special2.add(i,CCSprite.sprite("special02_1.png"));
			if(i == 1)
				special2.add(i,CCSprite.sprite("special02_2.png"));
			special2.get(i).setScaleX(Global.scaled_width);
			special2.get(i).setScaleY(Global.scaled_height);
			special2.get(i).setVisible(false);
			addChild(special2.get(i));
		}
		
		special3 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special3.add(i,CCSprite.sprite("special03_1.png"));
			if(i == 1)
				special3.add(i,CCSprite.sprite("special03_2.png"));
			special3.get(i).setScaleX(Global.scaled_width);
			special3.get(i).setScaleY(Global.scaled_height);
			special3.get(i).setVisible(false);
			addChild(special3.get(i));
		}
		
		special4 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special4.add(i,CCSprite.sprite("special04_1.png"));
			if(i == 1)
				special4.add(i,CCSprite.sprite("special04_2.png"));
			special4.get(i).setScaleX(Global.scaled_width);
			special4.get(i).setScaleY(Global.scaled_height);
			special4.get(i).setVisible(false);
			addChild(special4.get(i));
		}
		
		special5 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special5.add(i,CCSprite.sprite("special05_1.png"));
			if(i == 1)
				special5.add(i,CCSprite.sprite("special05_2.png"));
			special5.get(i).setScaleX(Global.scaled_width);
			special5.get(i).setScaleY(Global.scaled_height);
			special5.get(i).setVisible(false);
			addChild(special5.get(i));
		}
		
		special6 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special6.add(i,CCSprite.sprite("special06_1.png"));
			if(i == 1)
				special6.add(i,CCSprite.sprite("special06_2.png"));
			special6.get(i).setScaleX(Global.scaled_width);
			special6.get(i).setScaleY(Global.scaled_height);
			special6.get(i).setVisible(false);
			addChild(special6.get(i));
		}
		
		special7 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special7.add(i,CCSprite.sprite("special07_1.png"));
			if(i == 1)
				special7.add(i,CCSprite.sprite("special07_2.png"));
			special7.get(i).setScaleX(Global.scaled_width);
			special7.get(i).setScaleY(Global.scaled_height);
			special7.get(i).setVisible(false);
			addChild(special7.get(i));
		}
		
		special8 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special8.add(i,CCSprite.sprite("special08_1.png"));
			if(i == 1)
				special8.add(i,CCSprite.sprite("special08_2.png"));
			special8.get(i).setScaleX(Global.scaled_width);
			special8.get(i).setScaleY(Global.scaled_height);
			special8.get(i).setVisible(false);
			addChild(special8.get(i));
		}
		
		special9 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special9.add(i,CCSprite.sprite("special09_1.png"));
			if(i == 1)
				special9.add(i,CCSprite.sprite("special09_2.png"));
			special9.get(i).setScaleX(Global.scaled_width);
			special9.get(i).setScaleY(Global.scaled_height);
			special9.get(i).setVisible(false);
			addChild(special9.get(i));
		}
		
		special10 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special10.add(i,CCSprite.sprite("special10_1.png"));
			if(i == 1)
				special10.add(i,CCSprite.sprite("special10_2.png"));
			special10.get(i).setScaleX(Global.scaled_width);
			special10.get(i).setScaleY(Global.scaled_height);
			special10.get(i).setVisible(false);
			addChild(special10.get(i));
		}
		
		special11 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special11.add(i,CCSprite.sprite("special11_1.png"));
			if(i == 1)
				special11.add(i,CCSprite.sprite("special11_2.png"));
			special11.get(i).setScaleX(Global.scaled_width);
			special11.get(i).setScaleY(Global.scaled_height);
			special11.get(i).setVisible(false);
			addChild(special11.get(i));
		}
		
		special12 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special12.add(i,CCSprite.sprite("special12_1.png"));
			if(i == 1)
				special12.add(i,CCSprite.sprite("special12_2.png"));
			special12.get(i).setScaleX(Global.scaled_width);
			special12.get(i).setScaleY(Global.scaled_height);
			special12.get(i).setVisible(false);
			addChild(special12.get(i));
		}
		
		special13 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special13.add(i,CCSprite.sprite("special13_1.png"));
			if(i == 1)
				special13.add(i,CCSprite.sprite("special13_2.png"));
			special13.get(i).setScaleX(Global.scaled_width);
			special13.get(i).setScaleY(Global.scaled_height);
			special13.get(i).setVisible(false);
			addChild(special13.get(i));
		}
		
		special14 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			// Specials 14 to 17 load the same image for both frames, so the parity swap shows no
			// visible change.
			if(i == 0)
				special14.add(i,CCSprite.sprite("special14.png"));
			if(i == 1)
				special14.add(i,CCSprite.sprite("special14.png"));
			special14.get(i).setScaleX(Global.scaled_width);
			special14.get(i).setScaleY(Global.scaled_height);
			special14.get(i).setVisible(false);
			addChild(special14.get(i));
		}
		
		special15 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special15.add(i,CCSprite.sprite("special15.png"));
			if(i == 1)
				special15.add(i,CCSprite.sprite("special15.png"));
			special15.get(i).setScaleX(Global.scaled_width);
			special15.get(i).setScaleY(Global.scaled_height);
			special15.get(i).setVisible(false);
			addChild(special15.get(i));
		}
		
		special16 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special16.add(i,CCSprite.sprite("special16.png"));
			if(i == 1)
				special16.add(i,CCSprite.sprite("special16.png"));
			special16.get(i).setScaleX(Global.scaled_width);
			special16.get(i).setScaleY(Global.scaled_height);
			special16.get(i).setVisible(false);
			addChild(special16.get(i));
		}
		
		special17 = new ArrayList<CCSprite>(Global.nSpecialIndex);
		for(int i = 0; i <  Global.nSpecialIndex; i++)
		{
			if(i == 0)
				special17.add(i,CCSprite.sprite("special17.png"));
			if(i == 1)
				special17.add(i,CCSprite.sprite("special17.png"));
			special17.get(i).setScaleX(Global.scaled_width);
			special17.get(i).setScaleY(Global.scaled_height);
			special17.get(i).setVisible(false);
			addChild(special17.get(i));
		}
		
		die1 = CCSprite.sprite("die1.png");
		die1.setScaleX(Global.scaled_width);
		die1.setScaleY(Global.scaled_height);
		die1.setVisible(false);
		addChild(die1);
			
		die2 = CCSprite.sprite("die2.png");
		die2.setScaleX(Global.scaled_width);
		die2.setScaleY(Global.scaled_height);
		die2.setVisible(false);
		addChild(die2);
		
		die3 = CCSprite.sprite("die3.png");
		die3.setScaleX(Global.scaled_width);
		die3.setScaleY(Global.scaled_height);
		die3.setVisible(false);
		addChild(die3);
		
		// Copies Global.nfish_time slot by slot; the inner loop acts only when j equals i, so
		// nFishTime[i] gets nfish_time[i].
		nFishTime = new int[Global.nFishNum];
		for(int i = 0; i < Global.nFishNum; i++)
			for(int j = 0; j < Global.nFishNum; j++)
			{
				if(i == j)
					nFishTime[i] = Global.nfish_time[j];
			}
		
		nOtherTime = new int[Global.nOtherNum];
		for(int i = 0; i < Global.nOtherNum; i++)
			for(int j = 0; j < Global.nOtherNum; j++)
			{
				if(i == j)
					nOtherTime[i] = Global.other_time[j];
			}
				
		nSpecialTime = new int[Global.nSpecialNum];
		for(int i = 0; i < Global.nSpecialNum; i++)
			for(int j = 0; j < Global.nSpecialNum; j++)
			{
				if(i == j)
					nSpecialTime[i] = Global.nSpecial_time[j];
			}
		
		nDieTime = new int[Global.nDieNum];
		for(int i = 0; i < Global.nDieNum; i++)
			for(int j = 0; j < Global.nDieNum; j++)
			{
				if(i == j)
					nDieTime[i] = Global.die_time[j];
			}
		
		// Red label that shows a haul's points during the popup; it starts at 0 at the origin and
		// drawPlay moves it next to the hook.
		scorelabel = CCLabel.makeLabel("score:", "American Typewriter", 20.0f);
		scorelabel.setScaleX(Global.scaled_width);
		scorelabel.setScaleY(Global.scaled_height);
		scorelabel.setColor(new ccColor3B(255,0,0));
		String score = String.format("%d", total_score);
		scorelabel.setString(score);
		scorelabel.setPosition(0, 0);
		addChild(scorelabel);
		nScore =0;
		nScoreFishNum = 0;
		nScoreSpecialNum = 0;
		nScoreOtherNum = 0;
		
		// Combo sprites stay hidden until a haul lands 2 items (combo2) or 3 or more (combo3).
		com_sprite = CCSprite.sprite("combo2.png");
		com_sprite.setScaleX(Global.scaled_width);
		com_sprite.setScaleY(Global.scaled_height);
		com_sprite.setVisible(false);
		addChild(com_sprite);
		
		com1_sprite = CCSprite.sprite("combo3.png");
		com1_sprite.setScaleX(Global.scaled_width);
		com1_sprite.setScaleY(Global.scaled_height);
		com1_sprite.setVisible(false);
		addChild(com1_sprite);
		
		heart_sprite = CCSprite.sprite("heart.png");
		heart_sprite.setScaleX(Global.scaled_width);
		heart_sprite.setScaleY(Global.scaled_height);
		heart_sprite.setVisible(false);
		addChild(heart_sprite);
		
		time_sprite = CCSprite.sprite("time.png");
		time_sprite.setScaleX(Global.scaled_width);
		time_sprite.setScaleY(Global.scaled_height);
		time_sprite.setVisible(false);
		addChild(time_sprite);
		
		bScore = false;
		bScore1 = false;
		bscoreview = false;
		btimeview = false;
		bheartview = false;
		bdieview = false;
		
		// Shown during the popup when a die item was landed; the life itself is removed when the
		// popup ends.
		die_sprite = CCSprite.sprite("subheart.png");
		die_sprite.setScaleX(Global.scaled_width);
		die_sprite.setScaleY(Global.scaled_height);
		die_sprite.setVisible(false);
		addChild(die_sprite);
		
		// drawPlay runs the game tick every 0.1 s; drawhook redraws boat, hook and line every 0.01
		// s so they follow drags smoothly.
		this.schedule("drawPlay",0.1f);
		this.schedule("drawhook",0.01f);
		this.schedule("reduceTime",0.1f);
		
		// water
		if(g_water != null)
			g_water.release();
		// Starts the looping water track for this round; reduceTime stops it when the clock runs
		// out or the round ends.
		g_water = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.water);
		g_water.start();
		g_water.setLooping(true);
		
		if(g_catch == null)
		{
		//catch
		g_catch = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.catchfish);
		//combo
		g_combo = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.combo);
		//lifeover
		g_lifeover = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.lifeover);
		//shijian
		g_shijian = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.shijian);
		}
	}
	
	/**
	 * Places boat, hook and line from touchX and rHookStep. The hit tests in the moveX methods
	 * read hooknoseSprite's position, so what they test is whatever this last wrote.
	 */
	public void drawhook(float dt)
	{		
		final CGSize size = CCDirector.sharedDirector().winSize();
		boatSprite.setPosition(size.width/2 + touchX,size.height*7/8);
		boatSprite.setScaleX(Global.scaled_width);
		boatSprite.setScaleY(Global.scaled_height); 
		// Example with scaled_height 1, boat y 280 and rHookStep -62: hook y is 280 - 35 - 62 =
		// 183.
		hooknoseSprite.setPosition(boatSprite.getPosition().x 
				- (hooknoseSprite.getContentSize().width/2)*Global.scaled_width + 4*Global.scaled_width, 
				boatSprite.getPosition().y - 35*Global.scaled_height + rHookStep);
		// The line is centred between the hook and y 315 and stretched by (300 - hookY)/320; for
		// hook y 183 that gives centre 249 and scaleY 117/320, about 0.37.
		fishlineSprite.setPosition(boatSprite.getPosition().x - 3*Global.scaled_width,
				(315*Global.scaled_height - hooknoseSprite.getPosition().y)/2 + hooknoseSprite.getPosition().y);//낚시줄제한
		fishlineSprite.setScaleY((300*Global.scaled_height - hooknoseSprite.getPosition().y)/320);
	}
	
	/**
	 * One game tick. rHookStep is updated and clamped before the movers run, so on the tick the
	 * hook arrives home the movingX helpers already see 0 and release what it carries.
	 */
	public void drawPlay(float dt)
	{
		// Lowering: rHookStep drops 31 scaled units per tick. With height 320 and scale 1 the hook
		// starts at y 245 and goes below 15 after 8 ticks (y -3), which ends the cast.
		if(touching)
		{
			rAccler = 2.0f;
			rHookStep = rHookStep - (2.0f*15.5f*Global.scaled_height);
			if(hooknoseSprite.getPosition().y < 15*Global.scaled_height)
			{
				touching = false;
				rAccler =0.0f;
			}
			// Catch flags and points are wiped on every descending tick; with hit tests needing
			// touching false, only items met on the way up count.
			for(int i = 0; i < Global.nFishNum; i++)
			{
				nFishScore[i] = 0;
				bfishget[i] = false;
			}
			for(int i = 0; i < Global.nSpecialNum; i++)
			{
				nSpecialScore[i] = 0;
				bspecialget[i] = false;
			}
			for(int i = 0; i < Global.nOtherNum; i++)
			{
				nOtherScore[i] = 0;
				botherget[i] = false;
			}
			for(int i = 0; i < Global.nDieNum; i++)
			{
				bdieget[i] = false;
			}
		}
		else
		{
			// Raising: rHookStep climbs 31 scaled units per tick; from -248 it is back at 0 after
			// 8 ticks.
			rAccler =2.f;
			rHookStep = rHookStep + (2.0f*15.5f*Global.scaled_height);	
			// Points are assigned on every rising tick but only added up once the hook is home: 5
			// per fish and 15 per other item.
			for(int i = 0; i < Global.nFishNum; i++)
			{
				if(bfishget[i] == true)
				{
					nFishScore[i] = 5;
					bscoreview = true;
				}
			}
			for(int i = 0; i < Global.nOtherNum; i++)
			{
				if(botherget[i] == true)
				{
					nOtherScore[i] = 15;
					bscoreview = true;
				}
			}
			// Special slots 9, 14 and 15 give no points: slot 9 raises the heart flags, 14 and 15
			// the time flags, which later call addLives or addTime.
			for(int i = 0; i < Global.nSpecialNum; i++)
			{
				if(i == 9||i == 14 || i == 15)
				{
					if(bspecialget[i] == true)
					{
						if(i == 9)
						{
							bheartsprite = true;
							bheartview  = true;
							
						}
						else if(i == 14)
						{
							btimesprite = true;
							btimeview = true;		
						}
						else if(i == 15)
						{
							btimesprite = true;
							btimeview = true;			
						}
					}
				}
				else 
				{
					// Points per remaining special: 0 gives 100, 1 gives 30, 2 gives 200, 3 gives
					// 0, 4 and 6 give 50, 5 gives 2, 7 gives 80, 8 and 10 to 12 give 100, 16 gives
					// -2; slot 13 adds nothing but sets waitTime back to 0.
					if(bspecialget[i] == true)
					{
						if(i == 0)
							nSpecialScore[i] = 100;
						else if(i == 1)
							nSpecialScore[i] = 30;
						else if(i == 2)
							nSpecialScore[i] = 200;
						else if(i == 3)
							nSpecialScore[i] = 0;
						else if(i == 4)
							nSpecialScore[i] = 50;
						else if(i == 5)
							nSpecialScore[i] = 2;
						else if(i == 6)
							nSpecialScore[i] = 50;
						else if(i == 7)
							nSpecialScore[i] = 80;
						else if(i == 8)
							nSpecialScore[i] = 100;
						else if(i == 10 || i == 11 || i == 12)
							nSpecialScore[i] = 100;
						else if(i == 13)
							waitTime = 0;
						else if(i == 16)
							nSpecialScore[i] = -2;
						bscoreview = true;
					}
				}
			}			
			// A landed die item sets bdie for the lifeover clip and bdieview for the subheart
			// sprite and life removal.
			for(int i = 0; i < Global.nDieNum; i++)
			{
				if(bdieget[i] == true)
				{
					bdieview = true;
					bdie = true;
				}
			}
			
			// Tallies the haul once, when the hook is home and a cast is pending. Example: one
			// fish and one other item give nScore 5 + 15 = 20 and nS 2, so bScore shows the combo2
			// popup. bSprite starts the popup even when nothing was caught.
			if((rHookStep >= 0)&&bt ==true)
			{
				bSprite = true;
				for(int i = 0; i < Global.nFishNum; i++)
				{
					if(bfishget[i] == true)
					{
						nScoreFishNum++;
						bscoreview = true;
						nScore = nScore + nFishScore[i];
					}
				}
			
				for(int i = 0; i < Global.nSpecialNum; i++)
				{
					if((i != 9)&&(i != 14)&&(i != 15))
					{
						if(bspecialget[i] == true)
						{
							nScoreSpecialNum++;
							bscoreview = true;
							nScore = nScore + nSpecialScore[i];
						}
					}
				}
				
				for(int i = 0; i < Global.nOtherNum; i++)
				{
					if(botherget[i] == true)
					{
						nScoreOtherNum++;
						nScore = nScore + nOtherScore[i];
						bscoreview = true;
					}
				}
				// Specials 9, 14 and 15 are not counted in nS, so a heart or time catch alone
				// yields nS 0.
				nS = nScoreFishNum + nScoreOtherNum + nScoreSpecialNum;
				
				if(nS == 2)
					bScore = true;
				else if(nS >= 3)
					bScore1 = true;
				
				// Only a haul that assigned something passes nScore to fishinglevel.setScoreValue.
				if(bscoreview)
				{
					fishinglevel.setScoreValue(nScore);
					bscoreview = false;
				}
				if(btimeview)
				{
					fishinglevel.addTime();
					btimeview = false;
				}
				if(bheartview)
				{
					fishinglevel.addLives();
					bheartview = false;
				}
				// Clearing bt keeps the tally from running again on the next tick while the hook
				// stays at 0.
				bt = false;
			}
			// Clamping to 0 gives the movingX helpers a stable "home" value to test.
			if(rHookStep > 0)
			{
				rHookStep = 0;
				rAccler = 0;
			}
		}
		
		// Popup: rSpriteY grows 10 per tick. The sound plays only on the first tick (value 10):
		// catch for one item, combo for two or more, shijian when nothing counted.
		if(bSprite)
		{
			rSpriteY = rSpriteY + 10;	
			if(rSpriteY == 10)
			{ 
				if(nS == 1)
					g_catch.start();
				else if(nS >= 2)
					g_combo.start();
				else 
					g_shijian.start();
				// lifeover plays in addition to the haul sound when a die item was landed.
				if(bdie)
				{
					g_lifeover.start();
					bdie = false;
				}
			}			
			// Clearing bGetNext lets reduceTime launch specials again.
			bGetNext = false;
			//score label
			if(nScore != 0)
			{
				// The label shows only for a non-zero haul and rises with the popup, starting 15
				// units below the hook.
				scorelabel.setVisible(true);
				String score = String.format("%d", nScore);
				scorelabel.setString(score);
				scorelabel.setPosition(hooknoseSprite.getPosition().x, hooknoseSprite.getPosition().y + (rSpriteY - 15)*Global.scaled_height);
			}//live sprite
			// Popup sprites follow the hook, shifted 50 or 100 scaled units left and raised by
			// rSpriteY.
			if(bdieview)
			{
				die_sprite.setVisible(true);
				die_sprite.setPosition(hooknoseSprite.getPosition().x - 50 * Global.scaled_width, 
						hooknoseSprite.getPosition().y + (rSpriteY)*Global.scaled_height);
			}//combo2sprite
			if(bScore)
			{
				com_sprite.setVisible(true);
				com_sprite.setPosition(hooknoseSprite.getPosition().x - 100 * Global.scaled_width, 
						hooknoseSprite.getPosition().y + (rSpriteY)*Global.scaled_height);
			}
			else if(bScore == false)
			{
				com_sprite.setVisible(false);
				com_sprite.setPosition(0, 0);
			}//combo3 sprite
			if(bScore1)
			{
				com1_sprite.setVisible(true);
				com1_sprite.setPosition(hooknoseSprite.getPosition().x - 100 * Global.scaled_width, 
						hooknoseSprite.getPosition().y + (rSpriteY)*Global.scaled_height);
			}
			else if(bScore1 == false)
			{
				com1_sprite.setVisible(false);
				com1_sprite.setPosition(0, 0);
			}//heart sprite
			if(bheartsprite)
			{
				heart_sprite.setVisible(true);
				heart_sprite.setPosition(hooknoseSprite.getPosition().x - 50 * Global.scaled_width, 
						hooknoseSprite.getPosition().y + (rSpriteY)*Global.scaled_height);
			}
			else 
			{
				heart_sprite.setVisible(false);
				heart_sprite.setPosition(0, 0);
			}
			//time sprite
			if(btimesprite)
			{
				time_sprite.setVisible(true);
				time_sprite.setPosition(hooknoseSprite.getPosition().x - 100 * Global.scaled_width, 
						hooknoseSprite.getPosition().y + (rSpriteY)*Global.scaled_height);
			}
			else
			{
				time_sprite.setVisible(false);
				time_sprite.setPosition(0, 0);
			}
			
			// When rSpriteY passes 50 (at 60, the sixth tick) the popup ends and every haul flag,
			// score and counter is reset so the next cast starts clean.
			if(rSpriteY > 50)
			{
				scorelabel.setVisible(false);
				scorelabel.setPosition(0, 0);
				
				bScore = false;
				bScore1 = false;
				bheartsprite = false;
				btimesprite = false;
				
				com_sprite.setVisible(false);
				com_sprite.setPosition(0, 0);
				
				com1_sprite.setVisible(false);
				com1_sprite.setPosition(0, 0);
				
				time_sprite.setPosition(0, 0);
				
				heart_sprite.setPosition(0, 0);
				
				rSpriteY = 0;
				bSprite = false;
				// The life is taken away only here, after the subheart sprite has been shown.
				if(bdieview)
				{
					fishinglevel.removeLives();
					bdieview = false;
				}
				
				//reset fish sprite
				for(int i = 0; i < Global.nFishNum; i++)
				{
					nFishScore[i] = 0;
					bfishget[i] = false;
				}
				//reset special sprite
				for(int i = 0; i < Global.nSpecialNum; i++)
				{
					nSpecialScore[i] = 0;
					bspecialget[i] = false;
				}
				//reset other sprite
				for(int i = 0; i < Global.nOtherNum; i++)
				{
					nOtherScore[i] = 0;
					botherget[i] = false;	
				}
				for(int i = 0; i < Global.nDieNum; i++)
					bdieget[i] = false;
				die_sprite.setVisible(false);
				die_sprite.setPosition(0, 0);
				nScore = 0;
				nScoreFishNum = 0;
				nScoreOtherNum = 0;
				nScoreSpecialNum = 0;
				nS = 0;
				bheartview = false;
				btimeview = false;
				bdie = false;
			}
		}
		// waitTime and the swimmers advance on every tick, including during a cast and a popup.
		waitTime++;
		moveFish();
		moveOther();
		moveDie();
		moveSpecial();
	}
	
	/**
	 * Respawns an idle die slot when nTimeDie is a multiple of its period, e.g. period 50 gives
	 * chances at ticks 50, 100 and so on; a slot still on screen is not relaunched.
	 */
	public void moveDie()
	{
		nTimeDie++;
		for(int i = 0; i < Global.nDieNum; i++)
		{
			if(nTimeDie % nDieTime[i] == 0)
			{
				if(bDieMove[i] == false)
				{
					Random r = new Random();
					rHighDie[i] = r.nextInt(160) * Global.scaled_height;
					rWidthDie[i] = 0;
					bDieMove[i] = true;
					
					// Direction comes from the parity of a random 0 to 159.
					if(r.nextInt(160) % 2 ==0)
						bleftDie[i] = true;
					else
						bleftDie[i] = false;
				}
			}
		}
		for(int i = 0; i < Global.nDieNum; i++)
		{
			if(bDieMove[i])
			{
				// Only slots 0, 1 and 2 map to a sprite; die items have a single frame and no
				// animation swap.
				CCSprite dieSprite = null;
				if(i == 0)
				{
					die1.setVisible(true);
					dieSprite = die1;
				}
				if(i == 1)
				{
					die2.setVisible(true);
					dieSprite = die2;
				}
				if(i == 2)
				{
					die3.setVisible(true);
					dieSprite = die3;
				}
				
				//check die sprite
				if((hooknoseSprite.getPosition().x
						> dieSprite.getPosition().x - (dieSprite.getContentSize().width/2)*Global.scaled_width)
						&&(hooknoseSprite.getPosition().x
						< dieSprite.getPosition().x + (dieSprite.getContentSize().width/2)*Global.scaled_width)
						&&(hooknoseSprite.getPosition().y
						> dieSprite.getPosition().y - (dieSprite.getContentSize().height/2)*Global.scaled_height)
						&&(hooknoseSprite.getPosition().y
						< dieSprite.getPosition().y + (dieSprite.getContentSize().height/2)*Global.scaled_height)
						&&(touching == false))
				{
					// Hit: the hook point lies strictly inside the sprite's box, centre plus or
					// minus half its content size times the scale, while not lowering.
					bdieget[i] = true;
				}
				
				// movingDie gets this tick's caught flag, so a hit item snaps to the hook on the
				// same tick.
				movingDie(dieSprite, rHighDie[i],i,rWidthDie[i],bleftDie[i],bdieget[i]);
				// The inner loop acts only when j equals i; a caught item stops advancing,
				// otherwise it moves ndie_interval[i] scaled units per tick.
				for(int j = 0; j < Global.nDieNum; j++)
				{
					if(i == j)
					{
						if(bdieget[i])//true
						{	
							//nothing
						}
						else
						{
							rWidthDie[i] = rWidthDie[i] + Global.ndie_interval[j]*Global.scaled_width;	
						}
					}
				}
			}
		}	
	}
	
	/**
	 * Launches special i whether or not it is already on screen, restarting it; sets bS so the
	 * bS-guarded launches in reduceTime wait until the clock next drops.
	 */
	public void specialTrue(int i)
	{
		Random r = new Random();
		rHighS[i] = r.nextInt(160) * Global.scaled_height;
		rWidthS[i] = 0;
		// For slots 0 to 8 the x is drawn nine times and the last draw is kept, raised to at least
		// 100: a draw of 57 gives 100 scaled, 250 gives 250. Other slots keep width 0 and start at
		// their entry edge.
		for(int j = 0; j < 9; j++)
		{
			if(i >= 0 && i < 9)
			{
				int x = r.nextInt(400);
				if(x < 100)
					x = 100;
				rWidthS[i] = x * Global.scaled_width;
			}
		}
		bSpecialMove[i] = true;
		// Direction from the parity of a random 0 to 159; slots 0 to 8 ignore it for placement.
		if(r.nextInt(160) % 2 ==0)
			bleftS[i] = true;
		else
			bleftS[i] = false;
		bS =true;
	}
	
	/**
	 * Animates, hit-tests and moves active specials; launches of specials come from reduceTime
	 * through specialTrue.
	 */
	public void moveSpecial()
	{
		nTimeS++;
		// Parity of nTimeS chooses frame 0 on even ticks and frame 1 on odd ones.
		if(nTimeS % 2 == 0)
		{
			b1S = true; b2S = false;
		}
		else if(nTimeS % 2 == 1)
		{
			b1S = false; b2S = true;
		}
		
		for(int i = 0; i < Global.nSpecialNum; i++)
		{
			if(nTimeS % nSpecialTime[i] == 0)
			{
				if(bSpecialMove[i] == false)
				{
					if(i >= 9 && i < 12)
						if(i == 16)
							specialTrue(i);
				}
			}
		}
	
		for(int i = 0; i < Global.nSpecialNum; i++)
		{
			if(bSpecialMove[i])
			{
				// Picks the visible frame for this slot from special1 to special17 and hides the
				// other frame.
				CCSprite specialSprite = null;
				if(i == 0)
				{
					if(b1S)
					{
						special1.get(0).setVisible(true);
						special1.get(1).setVisible(false);
						specialSprite = special1.get(0);
					}
					if(b2S)
					{
						special1.get(0).setVisible(false);
						special1.get(1).setVisible(true);
						specialSprite = special1.get(1);
					}
				}
				
				if(i == 1)
				{
					if(b1S)
					{
						special2.get(0).setVisible(true);
						special2.get(1).setVisible(false);
						specialSprite = special2.get(0);
					}
					if(b2S)
					{
						special2.get(0).setVisible(false);
						special2.get(1).setVisible(true);
						specialSprite = special2.get(1);
					}
				}
				
				if(i == 2)
				{
					if(b1S)
					{
						special3.get(0).setVisible(true);
						special3.get(1).setVisible(false);
						specialSprite = special3.get(0);
					}
					if(b2S)
					{
						special3.get(0).setVisible(false);
						special3.get(1).setVisible(true);
						specialSprite = special3.get(1);
					}
				}
				if(i == 3)
				{
					if(b1S)
					{
						special4.get(0).setVisible(true);
						special4.get(1).setVisible(false);
						specialSprite = special4.get(0);
					}
					if(b2S)
					{
						special4.get(0).setVisible(false);
						special4.get(1).setVisible(true);
						specialSprite = special4.get(1);
					}
				}
				if(i == 4)
				{
					if(b1S)
					{
						special5.get(0).setVisible(true);
						special5.get(1).setVisible(false);
						specialSprite = special5.get(0);
					}
					if(b2S)
					{
						special5.get(0).setVisible(false);
						special5.get(1).setVisible(true);
						specialSprite = special5.get(1);
					}
				}
				if(i == 5)
				{
					if(b1S)
					{
						special6.get(0).setVisible(true);
						special6.get(1).setVisible(false);
						specialSprite = special6.get(0);
					}
					if(b2S)
					{
						special6.get(0).setVisible(false);
						special6.get(1).setVisible(true);
						specialSprite = special6.get(1);
					}
				}
				if(i == 6)
				{
					if(b1S)
					{
						special7.get(0).setVisible(true);
						special7.get(1).setVisible(false);
						specialSprite = special7.get(0);
					}
					if(b2S)
					{
						special7.get(0).setVisible(false);
						special7.get(1).setVisible(true);
						specialSprite = special7.get(1);
					}
				}
				if(i == 7)
				{
					if(b1S)
					{
						special8.get(0).setVisible(true);
						special8.get(1).setVisible(false);
						specialSprite = special8.get(0);
					}
					if(b2S)
					{
						special8.get(0).setVisible(false);
						special8.get(1).setVisible(true);
						specialSprite = special8.get(1);
					}
				}
				if(i == 8)
				{
					if(b1S)
					{
						special9.get(0).setVisible(true);
						special9.get(1).setVisible(false);
						specialSprite = special9.get(0);
					}
					if(b2S)
					{
						special9.get(0).setVisible(false);
						special9.get(1).setVisible(true);
						specialSprite = special9.get(1);
					}
				}
				if(i == 9)
				{
					if(b1S)
					{
						special10.get(0).setVisible(true);
						special10.get(1).setVisible(false);
						specialSprite = special10.get(0);
					}
					if(b2S)
					{
						special10.get(0).setVisible(false);
						special10.get(1).setVisible(true);
						specialSprite = special10.get(1);
					}
				}
				if(i == 10)
				{
					if(b1S)
					{
						special11.get(0).setVisible(true);
						special11.get(1).setVisible(false);
						specialSprite = special11.get(0);
					}
					if(b2S)
					{
						special11.get(0).setVisible(false);
						special11.get(1).setVisible(true);
						specialSprite = special11.get(1);
					}
				}
				if(i == 11)
				{
					if(b1S)
					{
						special12.get(0).setVisible(true);
						special12.get(1).setVisible(false);
						specialSprite = special12.get(0);
					}
					if(b2S)
					{
						special12.get(0).setVisible(false);
						special12.get(1).setVisible(true);
						specialSprite = special12.get(1);
					}
				}
				if(i == 12)
				{
					if(b1S)
					{
						special13.get(0).setVisible(true);
						special13.get(1).setVisible(false);
						specialSprite = special13.get(0);
					}
					if(b2S)
					{
						special13.get(0).setVisible(false);
						special13.get(1).setVisible(true);
						specialSprite = special13.get(1);
					}
				}
				if(i == 13)
				{
					if(b1S)
					{
						special14.get(0).setVisible(true);
						special14.get(1).setVisible(false);
						specialSprite = special14.get(0);
					}
					if(b2S)
					{
						special14.get(0).setVisible(false);
						special14.get(1).setVisible(true);
						specialSprite = special14.get(1);
					}
				}
				if(i == 14)
				{
					if(b1S)
					{
						special15.get(0).setVisible(true);
						special15.get(1).setVisible(false);
						specialSprite = special15.get(0);
					}
					if(b2S)
					{
						special15.get(0).setVisible(false);
						special15.get(1).setVisible(true);
						specialSprite = special15.get(1);
					}
				}
				if(i == 15)
				{
					if(b1S)
					{
						special16.get(0).setVisible(true);
						special16.get(1).setVisible(false);
						specialSprite = special16.get(0);
					}
					if(b2S)
					{
						special16.get(0).setVisible(false);
						special16.get(1).setVisible(true);
						specialSprite = special16.get(1);
					}
				}
				if(i == 16)
				{
					if(b1S)
					{
						special17.get(0).setVisible(true);
						special17.get(1).setVisible(false);
						specialSprite = special17.get(0);
					}
					if(b2S)
					{
						special17.get(0).setVisible(false);
						special17.get(1).setVisible(true);
						specialSprite = special17.get(1);
					}
				}
				// Same hit test as for the other kinds; a catch also sets bGetNext so reduceTime
				// holds off further launches.
				if((hooknoseSprite.getPosition().x
						> specialSprite.getPosition().x - (specialSprite.getContentSize().width/2)*Global.scaled_width)
						&&(hooknoseSprite.getPosition().x
						< specialSprite.getPosition().x + (specialSprite.getContentSize().width/2)*Global.scaled_width)
						&&(hooknoseSprite.getPosition().y
						> specialSprite.getPosition().y - (specialSprite.getContentSize().height/2)*Global.scaled_height)
						&&(hooknoseSprite.getPosition().y
						< specialSprite.getPosition().y + (specialSprite.getContentSize().height/2)*Global.scaled_height)
						&&(touching == false))
				{
					bspecialget[i] = true;
					bGetNext = true;		
				}
				
				movingSpecial(specialSprite,rHighS[i],i,rWidthS[i],bleftS[i],bspecialget[i]);
				// Only slots 9 and up advance, by nSpecial_interval[i - 9] per tick, so that table
				// is indexed from slot 9; slots 0 to 8 stand still at their random x.
				for(int j = 0; j < Global.nSpecialNum; j++)
				{
					if(i == j)
					{
						if(i >= 9 && bspecialget[i] == false)
						rWidthS[i] = rWidthS[i] + Global.nSpecial_interval[j - 9] * Global.scaled_width;
					}
				}
			}
		}
	}
	
	/**
	 * Same cycle as moveDie, with two-frame animation for other slots 0 to 8.
	 */
	public void moveOther()
	{
		nTimeOther++;
		if(nTimeOther % 2 == 0)
		{
			b1Other = true;
			b2Other = false;
		}
		else if(nTimeOther % 2 == 1)
		{
			b1Other = false;
			b2Other = true;
		}
		
		// An idle slot respawns at a random y of 0 to 159 scaled, from a random side, when
		// nTimeOther is a multiple of its period.
		for(int i = 0; i < Global.nOtherNum; i++)
		{
			if(nTimeOther % nOtherTime[i] == 0)
			{
				if(bOtherMove[i] == false)
				{
					Random r = new Random();
					rHighOther[i] = r.nextInt(160) * Global.scaled_height;
					rWidthOther[i] = 0;
					bOtherMove[i] = true;
					if(r.nextInt(160) % 2 ==0)
						bleftOther[i] = true;
					else
						bleftOther[i] = false;
				}
			}
		}
		
		for(int i = 0; i < Global.nOtherNum; i++)
		{
			if(bOtherMove[i])
			{
				CCSprite otherSprite = null;
				if(i == 0)
				{
					if(b1Other)
					{
						other1.get(0).setVisible(true);
						other1.get(1).setVisible(false);
						otherSprite = other1.get(0);
					}
					if(b2Other)
					{
						other1.get(0).setVisible(false);
						other1.get(1).setVisible(true);
						otherSprite = other1.get(1);
					}
				}
				if(i == 1)
				{
					if(b1Other)
					{
						other2.get(0).setVisible(true);
						other2.get(1).setVisible(false);
						otherSprite = other2.get(0);
					}
					if(b2Other)
					{
						other2.get(0).setVisible(false);
						other2.get(1).setVisible(true);
						otherSprite = other2.get(1);
					}
				}
				if(i == 2)
				{
					if(b1Other)
					{
						other3.get(0).setVisible(true);
						other3.get(1).setVisible(false);
						otherSprite = other3.get(0);
					}
					if(b2Other)
					{
						other3.get(0).setVisible(false);
						other3.get(1).setVisible(true);
						otherSprite = other3.get(1);
					}
				}
				if(i == 3)
				{
					if(b1Other)
					{
						other4.get(0).setVisible(true);
						other4.get(1).setVisible(false);
						otherSprite = other4.get(0);
					}
					if(b2Other)
					{
						other4.get(0).setVisible(false);
						other4.get(1).setVisible(true);
						otherSprite = other4.get(1);
					}
				}
				if(i == 4)
				{
					if(b1Other)
					{
						other5.get(0).setVisible(true);
						other5.get(1).setVisible(false);
						otherSprite = other5.get(0);
					}
					if(b2Other)
					{
						other5.get(0).setVisible(false);
						other5.get(1).setVisible(true);
						otherSprite = other5.get(1);
					}
				}
				if(i == 5)
				{
					if(b1Other)
					{
						other6.get(0).setVisible(true);
						other6.get(1).setVisible(false);
						otherSprite = other6.get(0);
					}
					if(b2Other)
					{
						other6.get(0).setVisible(false);
						other6.get(1).setVisible(true);
						otherSprite = other6.get(1);
					}
				}
				if(i == 6)
				{
					if(b1Other)
					{
						other7.get(0).setVisible(true);
						other7.get(1).setVisible(false);
						otherSprite = other7.get(0);
					}
					if(b2Other)
					{
						other7.get(0).setVisible(false);
						other7.get(1).setVisible(true);
						otherSprite = other7.get(1);
					}
				}
				if(i == 7)
				{
					if(b1Other)
					{
						other8.get(0).setVisible(true);
						other8.get(1).setVisible(false);
						otherSprite = other8.get(0);
					}
					if(b2Other)
					{
						other8.get(0).setVisible(false);
						other8.get(1).setVisible(true);
						otherSprite = other8.get(1);
					}
				}
				if(i == 8)
				{
					if(b1Other)
					{
						other9.get(0).setVisible(true);
						other9.get(1).setVisible(false);
						otherSprite = other9.get(0);
					}
					if(b2Other)
					{
						other9.get(0).setVisible(false);
						other9.get(1).setVisible(true);
						otherSprite = other9.get(1);
					}
				}
				
				if((hooknoseSprite.getPosition().x
						> otherSprite.getPosition().x - (otherSprite.getContentSize().width/2)*Global.scaled_width)
						&&(hooknoseSprite.getPosition().x
						< otherSprite.getPosition().x + (otherSprite.getContentSize().width/2)*Global.scaled_width)
						&&(hooknoseSprite.getPosition().y
						> otherSprite.getPosition().y - (otherSprite.getContentSize().height/2)*Global.scaled_height)
						&&(hooknoseSprite.getPosition().y
						< otherSprite.getPosition().y + (otherSprite.getContentSize().height/2)*Global.scaled_height)
						&&(touching == false))
				{
					// Slot 5 (other07 art) is never marked caught, so the hook passes through it.
					if(i != 5)
					{
						botherget[i] = true;
						bGetNext = true;	
					}
				}
			
				movingOther(otherSprite,rHighOther[i],i,rWidthOther[i],bleftOther[i],botherget[i]);
				// Uncaught items advance nother_interval[i] scaled units per tick; caught ones
				// stay with the hook.
				for(int j = 0; j < Global.nOtherNum; j++)
				{
					if(i == j)
					{
						if(botherget[i])//true
						{	
							//nothing
						}
						else
						{
							rWidthOther[i] = rWidthOther[i] + Global.nother_interval[j]*Global.scaled_width;	
						}
					}
				}
			}
		}
	}
	
	/**
	 * Fish differ from the other kinds in that they may turn back near the line and hang rotated
	 * on the hook.
	 */
	public void moveFish()
	{
		nTime++;
		if(nTime % 2 == 0)
		{
			b1 = true;
			b2 = false;
		}
		else if(nTime % 2 == 1)
		{
			b1 = false;
			b2 = true;
		}
		
		//move fish
		for(int i= 0; i< Global.nFishNum; i++)
		{
			// Only an idle fish is relaunched, from width 0; fish started in the constructor keep
			// their random head start until they first leave.
			if(nTime % nFishTime[i] == 0)
			{ 
				if(bFishMove[i] == false)
				{		
					// Height comes from r and the side from r1.
					Random r = new Random();
					Random r1 = new Random();
					rHigh[i] = r.nextInt(160) * Global.scaled_height;
					rWidth[i] = 0;
					
					bFishMove[i] = true;
					if(r1.nextInt(160) % 2 ==0)
						bleft[i] = true;
					else
						bleft[i] = false;
				}
			}
		}		
		
		for(int i = 0; i < Global.nFishNum; i++)
		{
			CCSprite rFish = null;
			if(bFishMove[i])
			{
				if(i == 0)
				{
					if(b1)
					{
						fish1.get(0).setVisible(true);
						fish1.get(1).setVisible(false);
						rFish = fish1.get(0);
					}
					if(b2)
					{
						fish1.get(0).setVisible(false);
						fish1.get(1).setVisible(true);
						rFish = fish1.get(1);
					}
				}
				if(i == 1)
				{
					if(b1)
					{
						fish2.get(0).setVisible(true);
						fish2.get(1).setVisible(false);
						rFish = fish2.get(0);
					}
					if(b2)
					{
						fish2.get(0).setVisible(false);
						fish2.get(1).setVisible(true);
						rFish = fish2.get(1);
					}
				}
				if(i == 2)
				{
					if(b1)
					{
						fish3.get(0).setVisible(true);
						fish3.get(1).setVisible(false);
						rFish = fish3.get(0);
					}
					if(b2)
					{
						fish3.get(0).setVisible(false);
						fish3.get(1).setVisible(true);
						rFish = fish3.get(1);
					}
				}
				if(i == 3)
				{
					if(b1)
					{
						fish4.get(0).setVisible(true);
						fish4.get(1).setVisible(false);
						rFish = fish4.get(0);
					}
					if(b2)
					{
						fish4.get(0).setVisible(false);
						fish4.get(1).setVisible(true);
						rFish = fish4.get(1);
					}
				}
				if(i == 4)
				{
					if(b1)
					{
						fish5.get(0).setVisible(true);
						fish5.get(1).setVisible(false);
						rFish = fish5.get(0);
					}
					if(b2)
					{
						fish5.get(0).setVisible(false);
						fish5.get(1).setVisible(true);
						rFish = fish5.get(1);
					}
				}
				if(i == 5)
				{
					if(b1)
					{
						fish6.get(0).setVisible(true);
						fish6.get(1).setVisible(false);
						rFish = fish6.get(0);
					}
					if(b2)
					{
						fish6.get(0).setVisible(false);
						fish6.get(1).setVisible(true);
						rFish = fish6.get(1);
					}
				}
				
				// Hook-in-box test with the scaled content size of the current frame, while not
				// lowering.
				if((hooknoseSprite.getPosition().x
						> rFish.getPosition().x - (rFish.getContentSize().width/2)*Global.scaled_width)
						&&(hooknoseSprite.getPosition().x
						< rFish.getPosition().x + (rFish.getContentSize().width/2)*Global.scaled_width)
						&&(hooknoseSprite.getPosition().y
						> rFish.getPosition().y - (rFish.getContentSize().height/2)*Global.scaled_height)
						&&(hooknoseSprite.getPosition().y
						< rFish.getPosition().y + (rFish.getContentSize().height/2)*Global.scaled_height)
						&&(touching == false))
				{
					bfishget[i] = true;
					bGetNext = true;				
				}
				
				// movingFish resets rotation to 0, so the orientation below is applied after it on
				// every tick.
				movingFish(rFish,rHigh[i],i,rWidth[i],bleft[i],bfishget[i]);
				for(int j = 0; j < Global.nFishNum; j++)
				{
					if(i == j)
					{
						// A caught fish hangs at 90 or -90 degrees, with flip and sign chosen from
						// its entry side and whether it had turned back.
						if(bfishget[i])
						{	
							if(bComeBack[i])
							{
								if(bleft[i])
								{
									rFish.setFlipX(true);
									rFish.setRotation(90);
								}
								else
								{
									rFish.setFlipX(false);
									rFish.setRotation(-90);
								}
							}
							else if(bleft[i])
							{
								rFish.setFlipX(false);
								rFish.setRotation(-90);
							}
							else
							{
								rFish.setFlipX(true);
								rFish.setRotation(90);
							}
						}
						else
						{
							// A turned fish moves back toward its entry edge, rWidth shrinking,
							// and is flipped to face the new way.
							if(bComeBack[i])
							{
								rWidth[i] =rWidth[i] - Global.nfish_interval[j]*Global.scaled_width;
								if(bleft[i])
									rFish.setFlipX(true);
								else
									rFish.setFlipX(false);
								
							}
							else
							{
								// Forward motion: e.g. interval 4 with scaled_width 1.5 moves 6
								// units per tick.
								rWidth[i] = rWidth[i] + Global.nfish_interval[j]*Global.scaled_width;
								if(bleft[i])
									rFish.setFlipX(false);
								else
									rFish.setFlipX(true);
							}
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Places one fish from its entry side, travelled width and height; handles riding the hook,
	 * turning back near the line and leaving the screen, resetting the slot so moveFish can
	 * respawn it.
	 */
	public void movingFish(CCSprite sprite,float high,int index,float width,boolean left,boolean caught)
	{
		final CGSize size = CCDirector.sharedDirector().winSize();
		// A caught fish is pinned to the hook; once the hook is home the slot is freed and hidden
		// at the origin.
		if(caught)//true
		{
			sprite.setRotation(0);
			sprite.setPosition(hooknoseSprite.getPosition().x,hooknoseSprite.getPosition().y);
			if(rHookStep >= 0)
			{
				bFishMove[index] = false;
				rWidth[index] = 0; 
				bleft[index] = false;
				sprite.setPosition(0, 0);
				sprite.setVisible(false);
				bComeBack[index] = false;
				sprite.setRotation(0);
			}
		}
		else//false			
		{
			sprite.setRotation(0);
			if(left== true)
			{
				// Entering from the left, x is width - 100 scaled, so the test holds once the fish
				// is past 100 scaled units left of the line: line at 240 (scale 1) turns it after
				// x exceeds 140, provided the hook is at or below 200 and waitTime is over 30.
				if(-100*Global.scaled_width  + width > fishlineSprite.getPosition().x - 100*Global.scaled_width)
				{
					if((bComeBack[index]!= true)&&(hooknoseSprite.getPosition().y <= 200*Global.scaled_height)&&waitTime>30)
						bComeBack[index] = true;
				}
				sprite.setPosition(-100*Global.scaled_width  + width, high);
				sprite.setVisible(true);
				
				// Exit: a forward fish past size.width + 60 scaled, or a turned fish back below
				// -100 scaled, frees the slot.
				if((sprite.getPosition().x > (size.width + (100-40)*Global.scaled_width))&&((bFishMove[index] == true)&&(bComeBack[index] != true))
				|| ((sprite.getPosition().x < (-100*Global.scaled_width))&&((bFishMove[index] == true)&&(bComeBack[index] == true))))
				{
					bFishMove[index] = false;
					rWidth[index] = 0; 
					bleft[index] = false;
					sprite.setPosition(0, 0);
					sprite.setVisible(false);
					bComeBack[index] = false;
				}
			}
			else if(left == false)
			{
				// From the right, x is size.width + 100 - width scaled; it turns once x is below
				// line x + 100 with the hook at or below 200, and this side has no waitTime check.
				if(((size.width + 100 * Global.scaled_width) - width < fishlineSprite.getPosition().x + 100*Global.scaled_width)&&(bComeBack[index] != true)&&(hooknoseSprite.getPosition().y <= 200*Global.scaled_height))
				bComeBack[index] = true;
				
				sprite.setPosition((size.width + 100 * Global.scaled_width) - width,high);
				sprite.setVisible(true);
				
				// Exit: past the left edge going forward, or past size.width + 100 after turning.
				if(((sprite.getPosition().x < (-100*Global.scaled_width))&& (bFishMove[index] == true) && bComeBack[index] != true)
				|| ((sprite.getPosition().x > size.width + 100 * Global.scaled_width) && (bFishMove[index] == true) && bComeBack[index] == true))
				{
					bFishMove[index] = false;
					rWidth[index] = 0; 
					sprite.setPosition(0, 0);
					sprite.setVisible(false);
					bComeBack[index] = false;
					sprite.setRotation(0);
				}
			}
		}
	}
	
	/**
	 * Places one other item: caught ones ride 15 scaled units above the hook until it is home;
	 * others cross in a straight line, flipped when moving right to left, and free their slot
	 * beyond 100 scaled units off screen.
	 */
	public void movingOther(CCSprite sprite,float high,int index,float width,boolean left,boolean caught)
	{
		final CGSize size = CCDirector.sharedDirector().winSize();
		if(caught)//true
		{
			sprite.setPosition(hooknoseSprite.getPosition().x,hooknoseSprite.getPosition().y + 15*Global.scaled_height);
			if(rHookStep >= 0)
			{
				bOtherMove[index] = false;
				rWidthOther[index] = 0; 
				bleftOther[index] = false;
				sprite.setPosition(0, 0);
				sprite.setVisible(false);
			}
		}
		else//false			
		{
			if(left== true)
			{
				sprite.setPosition(-100*Global.scaled_width  + width, high);
				sprite.setFlipX(false);
				sprite.setVisible(true);
				
				if(sprite.getPosition().x > size.width + 100*Global.scaled_width)
				{
					if(bOtherMove[index] == true)
					{
						bOtherMove[index] = false;
						rWidthOther[index] = 0; 
						bleftOther[index] = false;
						sprite.setPosition(0, 0);
						sprite.setVisible(false);
					}
				}
			}
			else if(left == false)
			{
				sprite.setPosition((size.width + 100 * Global.scaled_width) - width,high);
				sprite.setFlipX(true);
				sprite.setVisible(true);
				
				if(sprite.getPosition().x < (-100*Global.scaled_width))
				{
					if(bOtherMove[index] == true)
					{
						bOtherMove[index] = false;
						rWidthOther[index] = 0; 
						sprite.setPosition(0, 0);
						sprite.setVisible(false);
					}
				}
			}
		}
	}
	
	/**
	 * Same as movingOther for die items, except a caught one sits exactly on the hook.
	 */
	public void movingDie(CCSprite sprite,float high,int index,float width,boolean left,boolean caught)
	{
		final CGSize size = CCDirector.sharedDirector().winSize();
		if(caught)//true
		{
			sprite.setPosition(hooknoseSprite.getPosition().x,hooknoseSprite.getPosition().y);
			if(rHookStep >= 0)
			{
				bDieMove[index] = false;
				rWidthDie[index] = 0; 
				bleftDie[index] = false;
				sprite.setPosition(0, 0);
				sprite.setVisible(false);
			}
		}
		else//false			
		{
			if(left== true)
			{
				sprite.setPosition(-100*Global.scaled_width  + width, high);
				sprite.setFlipX(false);
				sprite.setVisible(true);
				
				if(sprite.getPosition().x > size.width + 100*Global.scaled_width)
				{
					if(bDieMove[index] == true)
					{
						bDieMove[index] = false;
						rWidthDie[index] = 0; 
						bleftDie[index] = false;
						sprite.setPosition(0, 0);
						sprite.setVisible(false);
					}
				}
			}
			else if(left == false)
			{
				sprite.setPosition((size.width + 100 * Global.scaled_width) - width,high);
				sprite.setFlipX(true);
				sprite.setVisible(true);
				
				if((sprite.getPosition().x < (-100*Global.scaled_width)))
				{
					if(bDieMove[index] == true)
					{
						bDieMove[index] = false;
						rWidthDie[index] = 0; 
						sprite.setPosition(0, 0);
						sprite.setVisible(false);
					}
				}
			}
		}
	}
	
	/**
	 * Places one special. Caught slots 0 to 8 are released when rHookStep >= 0, slots 10 to 12
	 * hang rotated, and the rest stay upright; both latter groups are released when rHookStep is
	 * exactly 0, which the clamp in drawPlay provides on arrival.
	 */
	public void movingSpecial(CCSprite sprite,float high,int index,float width,boolean left,boolean caught)
	{
		final CGSize size = CCDirector.sharedDirector().winSize();
		if(caught)//true
		{
			sprite.setRotation(0);
			sprite.setPosition(hooknoseSprite.getPosition().x,hooknoseSprite.getPosition().y+ 15*Global.scaled_height);
			// Releasing also sets the wait count back to 0 so the next launch gets a full 20
			// ticks.
			if((index >= 0)&&(index < 9))
			{
				if(rHookStep >= 0)
				{
					bSpecialMove[index] = false;
					rWidthS[index] = 0; 
					bleftS[index] = false;
					sprite.setPosition(0, 0);
					sprite.setVisible(false);
					nSpecialWait[index] = 0;
				}
			}
			else if((index == 10)||(index == 11)||(index == 12))
			{
				if(left == true)
					sprite.setRotation(-90);
				else if(left == false)
					sprite.setRotation(90);
				if(rHookStep == 0)
				{
					bSpecialMove[index] = false;
					rWidthS[index] = 0; 
					bleftS[index] = false;
					sprite.setPosition(0, 0);
					sprite.setVisible(false);
					sprite.setRotation(0);
				}
			}
			else
			{
				sprite.setRotation(0);
				if(rHookStep == 0)
				{
					bSpecialMove[index] = false;
					rWidthS[index] = 0; 
					bleftS[index] = false;
					sprite.setPosition(0, 0);
					sprite.setVisible(false);
				}
			}
		}
		else//false			
		{
			// Uncaught slots 0 to 8 sit at (width, high) whatever the side flag and vanish on
			// their 20th call; e.g. a special launched with x 250 stays at 250 for 20 ticks.
			sprite.setRotation(0);
			if(left == true)
			{
				if((index >= 0)&&(index < 9))
				{
					nSpecialWait[index] = nSpecialWait[index] + 1;
					sprite.setPosition(width, high);
					sprite.setFlipX(false);
					sprite.setVisible(true);
					if(nSpecialWait[index] == 20)
					{
						bSpecialMove[index] = false;
						rWidthS[index] = 0; 
						bleftS[index] = false;
						sprite.setPosition(0, 0);
						sprite.setVisible(false);
						nSpecialWait[index] = 0;
					}
				}
				else
				{
					// Slots 9 and up cross like other items, from x width - 100 scaled, freed
					// beyond size.width + 100.
					sprite.setPosition(-100*Global.scaled_width  + width, high);
					sprite.setFlipX(false);
					sprite.setVisible(true);
					if(sprite.getPosition().x > size.width + 100*Global.scaled_width)
					{	if(bSpecialMove[index] == true)
					{
						bSpecialMove[index] = false;
						rWidthS[index] = 0; 
						bleftS[index] = false;
						sprite.setPosition(0, 0);
						sprite.setVisible(false);
					}
					}
				}
			}
			else if(left == false)
			{
				// The right-side flag still leaves slots 0 to 8 unflipped at their fixed x; only
				// slots 9 and up cross from the right.
				if((index >= 0)&&(index < 9))
				{
					nSpecialWait[index] = nSpecialWait[index] + 1;
					sprite.setPosition(width, high);
					sprite.setFlipX(false);
					sprite.setVisible(true);
					if(nSpecialWait[index] == 20)
					{
						bSpecialMove[index] = false;
						rWidthS[index] = 0; 
						bleftS[index] = false;
						sprite.setPosition(0, 0);
						sprite.setVisible(false);
						nSpecialWait[index] = 0;
					}
				}
				else
				{
					sprite.setPosition((size.width + 100 * Global.scaled_width) - width,high);
					sprite.setFlipX(true);
					sprite.setVisible(true);
					if(sprite.getPosition().x < (-100*Global.scaled_width))
					{
						if(bSpecialMove[index] == true)
						{
							bSpecialMove[index] = false;
							rWidthS[index] = 0; 
							sprite.setPosition(0, 0);
							sprite.setVisible(false);
						}
					}
					
				}
			}
		}
	}
	
	/**
	 * Drives the clock, ends the round, and launches specials at set clock values.
	 */
	public void reduceTime(float dt)
	{
		int i = 0;
		// The clock drops only when nTime, which moveFish advances in drawPlay, is a multiple of 3
		// at the moment of the call; bS is cleared then so the new clock value may launch a
		// special.
		if(nTime % 3 == 0)
		{
			fishinglevel.time_value--;
			bS = false;
		}
		// The clock never goes below 0, and the water track stops once it is out.
		if((fishinglevel.time_value) <= 0)
		{
			fishinglevel.time_value = 0;
			if(g_water.isLooping())
				g_water.stop();
		}
		fishinglevel.setTimeValue(fishinglevel.time_value);
		// Out of time or lives: level, target and score go back to Global and a new scene holding
		// GameOver replaces this one.
		if((fishinglevel.time_value == 0)||(fishinglevel.lives_value <= 0))
		{
			Global.nScoreTotal = fishinglevel.score_value;
			Global.nLevel = fishinglevel.level_value;
			Global.nTargetValue = FishingLevel.target_value;
			if(g_water.isLooping())
				g_water.stop();
			
			CCScene pScene = CCScene.node();
			pScene.addChild(new GameOver());
			CCDirector.sharedDirector().replaceScene(pScene);
		}
		// Nothing launches on a call where something is hooked (bGetNext true). Fixed-value
		// launches are guarded by bS, so only one launches per clock value: at 240 slot 3 launches
		// first and sets bS, which blocks slot 9 in the same call.
		for(i = 0; i < Global.nSpecialNum; i++)
		{
			if(bGetNext == false)
			{
				if(i == 0)
				{
					if((fishinglevel.timeValue() == 260))
						if(!bS)
							specialTrue(i);
				}
				if(i == 1)
				{
					if((fishinglevel.timeValue() == 300))
						if(!bS)
							specialTrue(i);
				}
				if(i == 2)
				{
					if((fishinglevel.timeValue() == 270))
						if(!bS)
							specialTrue(i);
				}
				if(i == 3)
				{
					if((fishinglevel.timeValue() == 240))
						if(!bS)
							specialTrue(i);
				}
				if(i == 4)
				{
					if((fishinglevel.timeValue() == 210))
						if(!bS)
							specialTrue(i);
				}
				if(i == 5)
				{
					if((fishinglevel.timeValue() == 180))
						if(!bS)
							specialTrue(i);
				}
				if(i == 6)
				{
					if((fishinglevel.timeValue() == 150))
						if(!bS)
							specialTrue(i);
				}
				if(i == 7)
				{
					if((fishinglevel.timeValue() == 120))
						if(!bS)
							specialTrue(i);
				}
				if(i == 8)
				{
					if((fishinglevel.timeValue() == 90))
						if(!bS)
							specialTrue(i);
				}
				if(i == 9)
				{
					if((fishinglevel.timeValue() == 70)||(fishinglevel.timeValue() == 170)||(fishinglevel.timeValue() == 240))
						if(!bS)
							specialTrue(i);
				}
				// Slots 10, 11, 12 and 16 use multiples and skip the bS guard, so every call while
				// the clock sits on a multiple restarts them; e.g. at 280 both slot 10 (multiple
				// of 40) and slot 12 (multiple of 70) launch.
				if(i == 10)
				{
					if((fishinglevel.timeValue()%40 == 0))
							specialTrue(i);
				}
				if(i == 11)
				{
					if((fishinglevel.timeValue()%110 == 0))
							specialTrue(i);
				}
				if(i == 12)
				{
					if((fishinglevel.timeValue()%70 == 0))
							specialTrue(i);
				}
				if(i == 13)
				{
					if(fishinglevel.timeValue() == 100)
						if(!bS)
							specialTrue(i);
				}
				if(i == 14)
				{
					if(fishinglevel.timeValue() == 20)
						if(!bS)
							specialTrue(i);
				}
				if(i == 15)
				{
					if(fishinglevel.timeValue() == 50)
						if(!bS)
							specialTrue(i);
				}
				if(i == 16)
				{
					if(fishinglevel.timeValue()%210 == 0)	
							specialTrue(i);
				}
			}
		}
	}
	
	/**
	 * Touch-down: stores the start x and begins lowering only when no popup is running; bt marks a
	 * cast to tally unless a popup is in progress.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		prevPos = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY())).x;
		if(rSpriteY == 0)
			touching = true;
		bt = true;
		if(bSprite)
			bt = false;
		return true;
	}
		
	/**
	 * Drag: adds the x delta to touchX, e.g. from 100 to 130 moves the boat 30 units right on the
	 * next drawhook.
	 */
	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		touchX = touchX + (touch.x - prevPos);
		prevPos = touch.x;
		bMove = true;
		return true;
	}	
	
	/**
	 * Release: clearing touching makes the next drawPlay tick start raising the hook, and the hit
	 * tests become active.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		touching = false;
		bMove = false;
		return true;
	}
}
