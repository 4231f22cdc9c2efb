/*
 * The constructor copies level, lives and score into static fields, so every instance shares the
 * values last written.
 */
package com.caldario.fishinggame;

public class SettingInfo {

	public static int level_num;
	public static int live_num;
	public static int score_num;		 
	
	public SettingInfo(int levelNum,int liveNum,int scoreNum)
	{
		level_num = levelNum;
		live_num = liveNum;
		score_num =  scoreNum;
	}
	
}
