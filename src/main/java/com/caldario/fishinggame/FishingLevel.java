/*
 * Keeps the round's level, remaining time, score and lives, and draws each one as an orange text
 * label on a parent node. The static target_value is shared by every instance and is recomputed
 * from the level, while each new instance stores itself in the static fishingL. addLabel has to
 * run before setTimeValue, addTime, setScoreValue, addLives or removeLives, because each of those
 * rewrites its label's text right after changing the number.
 */
package com.caldario.fishinggame;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class FishingLevel {
    public static FishingLevel fishingL;
    public static int target_value;
    int fish_count;
    CCLabel level_label;
    int level_value;
    CCLabel lives_label;
    int lives_value;
    CCLabel score_label;
    int score_value;
    CCLabel target_label;
    CCLabel time_label;
    int time_value;

    static {
        // Starts at 600 before any instance exists, the same value setTargetValue gives for level
        // 1.
        target_value = 600;
    }

    public FishingLevel() {
        this.level_value = 1;
        this.time_value = 320;
        this.score_value = 0;
        this.lives_value = 3;
        // The newest instance replaces any earlier one here, including the instances built inside
        // GameOver.
        fishingL = this;
    }

    public void initForNextLevel() {
        this.time_value = 320;
        setTargetValue();
    }

    public void initForContinue() {
        this.time_value = 320;
        this.score_value = SettingInfo.score_num;
        this.lives_value = SettingInfo.live_num;
        // Resumes one level past the saved one, with the saved score and lives, and the target
        // follows that new level: a saved level 2 starts play at level 3 with target 1800.
        this.level_value = SettingInfo.level_num + 1;
        setTargetValue();
    }

    public void addLabel(CCNode parent) {
        CGSize winSize = CCDirector.sharedDirector().winSize();
        // The scale factor is applied and the result is cut to a whole number, so with
        // scaled_height 1.5 the font size is 18.
        float fontSize = (int) (12.0f * Global.scaled_height);
        this.target_label = CCLabel.makeLabel("tatget:", "American Typewriter", fontSize);
        this.target_label.setColor(new ccColor3B(255, 155, 0));
        this.target_label.setString(String.format("target :%d", target_value));
        // Labels sit on a grid of eighths across and fifteenths up: on an 800x480 screen target
        // and score are at x 100, level, lives and time at x 700, with rows at y 448, 416 and 384.
        this.target_label.setPosition((winSize.width / 8.0f) * 1.0f, (winSize.height / 15.0f) * 14.0f);
        parent.addChild(this.target_label);
        this.score_label = CCLabel.makeLabel("score:", "American Typewriter", fontSize);
        this.score_label.setColor(new ccColor3B(255, 155, 0));
        this.score_label.setString(String.format("score :%d", this.score_value));
        this.score_label.setPosition((winSize.width / 8.0f) * 1.0f, (winSize.height / 15.0f) * 13.0f);
        parent.addChild(this.score_label);
        this.level_label = CCLabel.makeLabel("level:", "American Typewriter", fontSize);
        this.level_label.setColor(new ccColor3B(255, 155, 0));
        this.level_label.setString(String.format("level :%d", this.level_value));
        this.level_label.setPosition((winSize.width / 8.0f) * 7.0f, (winSize.height / 15.0f) * 14.0f);
        parent.addChild(this.level_label);
        this.lives_label = CCLabel.makeLabel("lives:", "American Typewriter", fontSize);
        this.lives_label.setColor(new ccColor3B(255, 155, 0));
        this.lives_label.setString(String.format("lives :%d", this.lives_value));
        this.lives_label.setPosition((winSize.width / 8.0f) * 7.0f, (winSize.height / 15.0f) * 13.0f);
        parent.addChild(this.lives_label);
        this.time_label = CCLabel.makeLabel("time:", "American Typewriter", fontSize);
        this.time_label.setColor(new ccColor3B(255, 155, 0));
        this.time_label.setString(String.format("times :%d", this.time_value));
        this.time_label.setPosition((winSize.width / 8.0f) * 7.0f, (winSize.height / 15.0f) * 12.0f);
        parent.addChild(this.time_label);
    }

    public int timeValue() {
        return this.time_value;
    }

    public void setTimeValue(int n) {
        this.time_value = n;
        this.time_label.setString(String.format("times :%d", this.time_value));
    }

    public void addTime() {
        this.time_value += 20;
        this.time_label.setString(String.format("times :%d", this.time_value));
    }

    public int scoreValue() {
        return this.score_value;
    }

    public void setScoreValue(int n) {
        // Adds n to the running score instead of replacing it, so a score of 100 with n 50 becomes
        // 150.
        this.score_value += n;
        this.score_label.setString(String.format("score :%d", this.score_value));
    }

    public int livesValue() {
        return this.lives_value;
    }

    public void addLives() {
        this.lives_value++;
        this.lives_label.setString(String.format("lives :%d", this.lives_value));
    }

    public void removeLives() {
        this.lives_value--;
        this.lives_label.setString(String.format("lives :%d", this.lives_value));
    }

    public int getLevel() {
        return this.level_value;
    }

    public void setLevel() {
        this.level_value++;
    }

    public void setTargetValue() {
        // The target follows whatever level_value holds at the call, so setLevel has to run first
        // for the target to rise; level 4 gives 2400.
        target_value = this.level_value * 600;
    }
}
