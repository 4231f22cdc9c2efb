/*
 * Plays the game end to end under Robolectric through the Play helpers. Each case launches main
 * and advances the main looper with waitSeconds. It touches the engine's view at screen pixels,
 * with y from the top. It then checks the running layer's class, the visible label texts, the
 * MediaPlayer fields and the banner's visibility. Global and the layers' static fields carry state
 * across scenes and across cases, so before() resets them through newProcess, which LevelTest also
 * calls. Global values that a case sets go in before menu(), so that the menu and later scenes
 * read them.
 */
package com.caldario.fishinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The game's jobs, played through main as a player meets them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Before
	public void before() {
		newProcess();
	}

	/**
	 * Sets the values a fresh process holds: level 1, no total, no starting score, no pass, and a
	 * target of 600 in both Global and FishingLevel. The layers' static sound players go back to
	 * null.
	 */
	static void newProcess() {
		// Robolectric keeps the game's statics from one test to the next; a device starts anew.
		Global.nLevel = 1;
		Global.nScoreTotal = 0;
		Global.nTargetValue = 600;
		Global.bPass = false;
		Global.nScoreInit = 0;
		FishingLevel.target_value = 600;
		MainMenuLayer.g_bt = Help.g_bt = ShowScore.g_bt = GameOver.g_fail = null;
		GameStart.g_water = GameStart.g_catch = null;
	}

	@Test
	public void launchShowsTheSplashThenTheMenuWithItsMusic() {
		main activity = Play.launch();
		// The window must carry the full-screen flag, and the banner must share its parent with
		// the engine's view.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertSame(activity.adView.getParent(), Play.view().getParent());
		assertEquals(StartLayer.class, Play.layer().getClass());
		assertTrue(main.g_bg.isPlaying() && main.g_bg.isLooping());
		// The splash is still up at 6.9 s and gone by 7.2 s, so the switch falls between the two;
		// menu() waits 7.2 s for this reason.
		Play.waitSeconds(6.9f);
		assertEquals(StartLayer.class, Play.layer().getClass());
		Play.waitSeconds(0.3f);
		assertEquals(MainMenuLayer.class, Play.layer().getClass());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertTrue(main.g_bg.isPlaying());
	}

	/** Launches the game and waits for the main menu. */
	static MainMenuLayer menu() {
		Play.launch();
		Play.waitSeconds(7.2f);
		return (MainMenuLayer) Play.layer();
	}

	@Test
	public void menuFishSwimAcrossAndTurnForEverAndButtonsShowTheirPressedImage() {
		MainMenuLayer menu = menu();
		// Children 1 and 2 of the menu layer are the two swimming fish; the one from the right
		// starts flipped.
		CCSprite fromRight = (CCSprite) menu.getChildren().get(1), fromLeft = (CCSprite) menu.getChildren().get(2);
		assertTrue(fromRight.getFlipX() && !fromLeft.getFlipX());
		Play.waitSeconds(4);
		// After 4 s each fish has moved 336 pixels in from its edge, to within 20: 480 * 1.2 = 576
		// gives 240, and 480 * -0.2 = -96 also gives 240.
		assertEquals(480 * 1.2f - 336, fromRight.getPosition().x, 20);
		assertEquals(-480 * 0.2f + 336, fromLeft.getPosition().x, 20);
		// By 12 s both have turned, so each is flipped the other way and back near x 240.
		Play.waitSeconds(8);
		assertTrue(!fromRight.getFlipX() && fromLeft.getFlipX());
		assertEquals(-480 * 0.2f + 336, fromRight.getPosition().x, 20);
		assertEquals(480 * 1.2f - 336, fromLeft.getPosition().x, 20);
		// The same state 16 s later shows that the swim keeps repeating.
		Play.waitSeconds(16);
		assertTrue(!fromRight.getFlipX() && fromLeft.getFlipX());
		assertEquals(-480 * 0.2f + 336, fromRight.getPosition().x, 20);

		// Only a press, with no release, lands on help at (336, 183). Help swaps to its pressed
		// image while new game keeps its normal one.
		Play.touch(MotionEvent.ACTION_DOWN, 336, 183);
		assertTrue(menu.help_sprite2.getVisible() && !menu.help_sprite1.getVisible());
		assertTrue(menu.new_sprite1.getVisible() && !menu.new_sprite2.getVisible());
		assertEquals(View.VISIBLE, Play.activity.adView.getVisibility());
	}

	@Test
	public void newGameShowsTheTargetThenStartsLevelOne() {
		// A level and total from an earlier game must be ignored: new game still opens level 1 at
		// score 0 with target 600.
		Global.nLevel = 4;
		Global.nScoreTotal = 900;
		menu();
		Play.tap(336, 137);
		assertEquals(Arrays.asList("600"), Play.labels());
		// Menu music plays through the 3 s target screen and stops once GameStart runs at 3.1 s.
		Play.waitSeconds(1);
		assertTrue(main.g_bg.isPlaying());
		Play.waitSeconds(2.1f);
		assertEquals(GameStart.class, Play.layer().getClass());
		assertFalse(main.g_bg.isPlaying());
		assertEquals(Arrays.asList("target :600", "score :0", "level :1", "lives :3"), Play.labels().subList(0, 4));
	}

	@Test
	public void continueAtLevelOneOpensNothingAndTheMenuStillAnswers() {
		MainMenuLayer menu = menu();
		// At level 1 a press on continue at (336, 91) keeps its normal image. After release and 4
		// s the same menu layer is still running.
		Play.touch(MotionEvent.ACTION_DOWN, 336, 91);
		assertTrue(menu.continue_sprite1.getVisible() && !menu.continue_sprite2.getVisible());
		Play.touch(MotionEvent.ACTION_UP, 336, 91);
		Play.waitSeconds(4);
		assertSame(menu, Play.layer());
		// New game still answers afterwards, so the ignored continue left the menu's touches
		// working.
		Play.tap(336, 137);
		Play.waitSeconds(3.1f);
		assertEquals(GameStart.class, Play.layer().getClass());
	}

	/**
	 * NATIVE graphics mode lets LevelTest.centre read real drawn pixels.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void continueAfterAPassedLevelOpensTheNextWithOneLife() {
		// With bPass set, nLevel already holds the level to open, as after a pass (LevelTest sees
		// 1 become 2). Continue opens it at the kept total with one life. The targets seen fit 600
		// times the level, so 15 gives 9000.
		Global.nLevel = 15;
		Global.bPass = true;
		Global.nScoreTotal = 1500;
		menu();
		Play.tap(336, 91);
		assertEquals(Arrays.asList("9000"), Play.labels());
		Play.waitSeconds(3.1f);
		assertEquals(Arrays.asList("target :9000", "score :1500", "level :15", "lives :1"), Play.labels().subList(0, 4));

		// passing the last level shows the first level's fish
		((GameStart) Play.layer()).fishinglevel.score_value = 9001;
		((GameStart) Play.layer()).fishinglevel.time_value = 1;
		// 9001 beats 9000 and one second left runs out within 0.5 s, so the level passes and
		// nLevel becomes 16.
		Play.waitSeconds(0.5f);
		assertEquals(16, Global.nLevel);
		// The level 16 screen's third child draws the same centre colour as fish01_1.png, so the
		// fish wrap round to level 1's.
		assertEquals(LevelTest.centre(CCSprite.sprite("fish01_1.png")), LevelTest.centre(Play.layer().getChildren().get(2)));
	}

	@Test
	public void continueAfterAFailedLevelReplaysItFromItsStartingScore() {
		// With bPass false, continue replays level 2 from nScoreInit, 700, not from the 900 total.
		Global.nLevel = 2;
		Global.nScoreTotal = 900;
		Global.nScoreInit = 700;
		menu();
		Play.tap(336, 91);
		Play.waitSeconds(3.1f);
		assertEquals(Arrays.asList("target :1200", "score :700", "level :2", "lives :1"), Play.labels().subList(0, 4));
	}

	@Test
	public void helpShowsTheTextABobbingHookAndChangingFishThenBackOpensTheMenu() {
		menu();
		// Kept so that the return from help can be compared against these players.
		MediaPlayer menuMusic = main.g_bg, click = MainMenuLayer.g_bt;
		Play.tap(336, 183);
		Play.waitSeconds(0.1f);
		Help help = (Help) Play.layer();
		assertFalse(menuMusic.isPlaying());
		assertEquals(5, Play.labels().size());
		CCNode hook = help.getChildren().get(7);
		float y = hook.getPosition().y;
		Play.waitSeconds(0.5f);
		// The hook at child 7 rises within the first 0.5 s.
		assertTrue(hook.getPosition().y > y);
		// The first fish1 frame shows at 0.6 s and the second at 1.9 s.
		assertTrue(help.fish1Sprite.get(0).getVisible() && !help.fish1Sprite.get(1).getVisible());
		Play.waitSeconds(1.3f);
		assertTrue(!help.fish1Sprite.get(0).getVisible() && help.fish1Sprite.get(1).getVisible());
		assertTrue(help.fish3Sprite.get(1).getVisible());
		// At 5.5 s the fourth fish3 sprite shows at x 384.
		Play.waitSeconds(3.6f);
		assertTrue(help.fish3Sprite.get(3).getVisible());
		assertEquals(384, help.fish3Sprite.get(3).getPosition().x, 0.1f);

		// A tap at (400, 256) is back: it plays help's click and rebuilds the menu.
		Play.tap(400, 256);
		Play.waitSeconds(0.1f);
		assertTrue(help.g_bt.isPlaying());
		assertEquals(MainMenuLayer.class, Play.layer().getClass());
		// The menu gets a new music player, which plays, but keeps its click player.
		assertTrue(main.g_bg != menuMusic && main.g_bg.isPlaying());
		assertSame(click, MainMenuLayer.g_bt);
	}

	@Test
	public void highScoreShowsTheLastTotalWithoutTheBannerThenTheMenu() {
		Global.nScoreTotal = 1234;
		menu();
		// (336, 229) is the high score button; the total shows, the banner is GONE and the music
		// stops.
		Play.tap(336, 229);
		Play.waitSeconds(0.1f);
		assertEquals(Arrays.asList("Your Score : 1234"), Play.labels());
		assertEquals(View.GONE, Play.activity.adView.getVisibility());
		assertFalse(main.g_bg.isPlaying());
		ShowScore score = (ShowScore) Play.layer();
		// A tap at (240, 240) returns to the menu, restarting its music and showing the banner
		// again.
		Play.tap(240, 240);
		Play.waitSeconds(0.1f);
		assertTrue(score.g_bt.isPlaying());
		assertEquals(MainMenuLayer.class, Play.layer().getClass());
		assertTrue(main.g_bg.isPlaying());
		assertEquals(View.VISIBLE, Play.activity.adView.getVisibility());
	}

	@Test
	public void backKeyAsksBeforeEndingTheGame() {
		menu();
		Play.back();
		AlertDialog dialog = Play.dialog();
		assertEquals("Exit the Game?", shadowOf(dialog).getTitle().toString());
		assertEquals("Are you sure?", shadowOf(dialog).getMessage().toString());
		// No closes the dialog and leaves the game running; the menu still opens the score screen.
		Play.answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(Play.dialog());
		Play.tap(336, 229);
		Play.waitSeconds(0.1f);
		assertEquals(ShowScore.class, Play.layer().getClass());

		Play.back();
		// Yes finishes the activity and leaves the director with no running scene.
		Play.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(Play.activity.isFinishing());
		assertNull(CCDirector.sharedDirector().getRunningScene());

		// started again while the process lives on
		Play.controller.pause().stop().destroy();
		// A relaunch in the same process shows the splash and plays the menu music again.
		Play.launch();
		assertEquals(StartLayer.class, Play.layer().getClass());
		assertTrue(main.g_bg.isPlaying());
	}

	@Test
	public void theEngineStopsWhilePausedAndTheMusicWhenDestroyed() {
		Play.launch();
		// No engine time passes while paused: 10 s paused still shows the splash, and 7.2 s after
		// resume reach the menu.
		Play.controller.pause();
		Play.waitSeconds(10);
		assertEquals(StartLayer.class, Play.layer().getClass());
		Play.controller.resume();
		Play.waitSeconds(7.2f);
		assertEquals(MainMenuLayer.class, Play.layer().getClass());
		// Destroying the activity stops the menu music.
		Play.controller.pause().stop().destroy();
		assertFalse(main.g_bg.isPlaying());
	}
}
