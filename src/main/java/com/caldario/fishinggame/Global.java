/*
 * Static fields shared across scenes: the activity, the screen scale factors, the spawn timing
 * tables, and the score and level handed from round to round.
 */
package com.caldario.fishinggame;

public class Global {
    public static main g_Activity = null;
    public static boolean g_ShouldShow = true;
    public static int nFishIndex = 2;
    public static int nFishNum = 6;
    public static int nOtherIndex = 2;
    public static int nOtherNum = 9;
    public static int nSpecialIndex = 2;
    public static int nSpecialNum = 17;
    /**
     * Both scale factors default to 0 and are multiplied into sprite scales and font sizes, so
     * they must be set before any scene is built.
     */
    public static float scaled_height;
    public static float scaled_width;
    public static int[] nSpecial_time = new int[]{100, 200, 300, 400, 500, 420, 260, 360, 600, 200, 60, 80, 100, 240, 280, 310, 130};
    public static int[] nSpecial_interval = new int[]{50, 35, 40, 38, 23, 13, 20, 22};
    /**
     * Each fish, other and die table pair has as many entries as nFishNum, nOtherNum and nDieNum:
     * 6, 9 and 3.
     */
    public static int[] nfish_interval = new int[]{8, 6, 9, 10, 12, 13};
    public static int[] nfish_time = new int[]{5, 18, 30, 45, 60, 75};
    public static int[] nother_interval = new int[]{9, 10, 14, 16, 21, 27, 9, 7, 12};
    public static int[] other_time = new int[]{60, 113, 49, 90, 87, 21, 167, 31, 157};
    public static int[] die_time = new int[]{13, 37, 57};
    public static int[] ndie_interval = new int[]{20, 15, 25};
    public static int nDieNum = 3;
    public static int nWaitTime = 0;
    public static int nScoreTotal = 0;
    public static int nLevel = 1;
    public static int nTargetValue = 600;
    public static boolean bPass = false;
    public static int nScoreInit = 0;
}
