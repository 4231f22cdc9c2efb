/*
 * Builds the end-of-round screen: it plays a fail sound, compares the round's total score with the
 * target, and shows either a completion or a game-over title with a fish picture beside it. It
 * then slides both off to the right and moves on to the ShowScore scene. Round results come in and
 * go out through Global statics: nScoreTotal and nLevel are read, and bPass and nLevel are written
 * for the scenes that follow. The scene switch happens only when the fish's move ends, through
 * onGoMenu.
 */
package com.caldario.fishinggame;

import android.media.MediaPlayer;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class GameOver extends CCLayer {
    /**
     * Shared by all instances, so the sound is loaded on the first game over and replayed on later
     * ones.
     */
    static MediaPlayer g_fail = null;
    FishingLevel fishinglevel;

    public GameOver() {
        Global.g_ShouldShow = true;
        if (g_fail == null)
        g_fail = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.fail);
        g_fail.start();
        CGSize winSize = CCDirector.sharedDirector().winSize();
        CCSprite background = CCSprite.sprite("start_bg.png");
        background.setPosition(winSize.width / 2.0f, winSize.height / 2.0f);
        background.setScaleX(Global.scaled_width);
        background.setScaleY(Global.scaled_height);
        addChild(background);
        this.fishinglevel = new FishingLevel();
        this.fishinglevel.score_value = Global.nScoreTotal;
        this.fishinglevel.level_value = Global.nLevel;
        CCSprite title;
        // Passing needs a score strictly above the target, so with target 600 a score of 600 is a
        // game over and 601 is a pass.
        if (this.fishinglevel.scoreValue() > FishingLevel.target_value) {
            title = CCSprite.sprite("level_complete.png");
            // The local level is raised so the fish shown belongs to the next level, and
            // Global.nLevel is raised for the scenes that follow.
            this.fishinglevel.level_value++;
            this.fishinglevel.lives_value = 1;
            Global.bPass = true;
            Global.nLevel++;
        } else {
            title = CCSprite.sprite("gameovertip.png");
            Global.bPass = false;
        }
        title.setPosition(0.0f, winSize.height / 2.0f);
        title.setScaleX(Global.scaled_width);
        title.setScaleY(Global.scaled_height);
        addChild(title);
        int level = this.fishinglevel.getLevel();
        CGPoint nextposition;
        String str;
        // Worked examples: level 3 gives fish03_1.png and level 17 gives fish02_1.png. Levels 15
        // and 16 give remainders 0 and 1; they count round the 15 fish, giving fish15_1.png and
        // fish01_1.png, as continue takes level 16 back to level 1.
        if (level % 15 > 1 && level != 1) {
            str = String.format("fish%02d_1.png", level % 15);
        } else {
            str = String.format("fish%02d_1.png", (level - 1) % 15 + 1);
        }
        CCSprite fish_sprite = CCSprite.sprite(str);
        fish_sprite.setRotation(-35.0f);
        nextposition = CGPoint.ccpSub(CGPoint.ccp(title.getPosition().x, title.getPosition().y), CGPoint.ccp(((title.getContentSize().width / 2.0f) * Global.scaled_width) + (fish_sprite.getContentSize().width / 2.0f) - (Global.scaled_width * 15.0f), ((title.getContentSize().height / 2.0f) * Global.scaled_height) + (Global.scaled_height * 50.0f)));
        fish_sprite.setPosition(nextposition.x * Global.scaled_width, nextposition.y * Global.scaled_height);
        fish_sprite.setScaleX(Global.scaled_width);
        fish_sprite.setScaleY(Global.scaled_height);
        // The size terms cancel because both sprites were scaled by scaled_width and
        // scaled_height, leaving the fish 197*scaled_width left of the title's centre and
        // 80*scaled_height, less half the fish's scaled height, below it.
        nextposition = CGPoint.ccpSub(CGPoint.ccp(title.getPosition().x, title.getPosition().y), CGPoint.ccp(((title.getContentSize().width / 2.0f) * Global.scaled_width) - (Global.scaled_width * 3.0f) + ((fish_sprite.getContentSize().width / 2.0f) * Global.scaled_width) - ((title.getContentSize().width / 2.0f) * title.getScaleX()) - ((fish_sprite.getContentSize().width / 2.0f) * fish_sprite.getScaleX()) + (Global.scaled_width * 200.0f), ((title.getContentSize().height / 2.0f) * Global.scaled_height) + (Global.scaled_height * 30.0f) - ((title.getContentSize().height / 2.0f) * title.getScaleY()) - ((fish_sprite.getContentSize().height / 2.0f) * fish_sprite.getScaleY()) + (Global.scaled_height * 50.0f)));
        fish_sprite.setPosition(nextposition.x, nextposition.y);
        addChild(fish_sprite);
        // Moving by the screen width plus half the scaled title width takes the title from a
        // centre at x 0 to a spot where its left edge meets the right edge of the screen.
        title.runAction(CCMoveBy.action(3.5f, CGPoint.ccp(winSize.width + ((title.getContentSize().width / 2.0f) * Global.scaled_width), 0.0f)));
        // The fish moves by the same amount, so it keeps its place beside the title; CCCallFunc
        // finds onGoMenu by its name once the move ends, so renaming that method breaks the
        // hand-off.
        fish_sprite.runAction(CCSequence.actions(CCMoveBy.action(3.5f, CGPoint.ccp(winSize.width + ((title.getContentSize().width / 2.0f) * Global.scaled_width), 0.0f)), CCCallFunc.action(this, "onGoMenu")));
    }

    public void onGoMenu() {
        // The ad check is posted to the UI thread and not waited on, so the scene below is
        // replaced whether or not the interstitial has shown.
        Global.g_Activity.runOnUiThread(new Runnable() {
            public void run() {
                if (Global.g_Activity.interstitial.isLoaded()) {
                    Global.g_Activity.interstitial.show();
                    main.isAdShown = true;
                }
            }
        });
        main.m_Val_Ad = 0;
        Global.g_Activity.showADS();
        CCScene scene = CCScene.node();
        scene.addChild(new ShowScore());
        CCDirector.sharedDirector().replaceScene(scene);
    }
}
