/*
 * Plays level 1 from a new game, which newGame starts, waiting 3.1 s past the 3 s target screen.
 * Cases then write GameStart's public arrays and FishingLevel's values directly to place fish or
 * mark catches. They check the labels, the sprites' positions and visibility, and the sound
 * players. Play.labels begins with target, score, level, lives and times, so label(1) is the score
 * and label(3) the lives. Flags set right after a tap are counted when the cast returns, which
 * tally waits for. Ending cases set the time to 1, wait for GameOver and read Global's pass flag,
 * level and total.
 */
package com.caldario.fishinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.Arrays;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A level, played from the menu's new game: the hook, the catches and their tally, the end. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	GameStart game;

	@Before
	public void newGame() {
		GameTest.newProcess();
		GameTest.menu();
		Play.tap(336, 137);
		Play.waitSeconds(3.1f);
		game = (GameStart) Play.layer();
	}

	/** A tap on the sea: the hook goes nowhere and comes back with what the test hooks on it. */
	private void tally() {
		Play.waitSeconds(0.15f);
	}

	private String label(int i) {
		return Play.labels().get(i);
	}

	/** The colour at the centre of a node drawn alone. */
	static int centre(CCNode node) {
		// The canvas is shifted by 4 - x and 4 - y, so a node at (100, 50) lands its position on
		// pixel (4, 4), the one read.
		Bitmap bitmap = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		CGPoint p = node.getPosition();
		canvas.translate(4 - p.x, 4 - p.y);
		node.visit(canvas);
		return bitmap.getPixel(4, 4);
	}

	@Test
	public void theHookGoesDownWhileHeldCatchesWhatItPassesOnTheWayUpAndTheClockRuns() {
		// Level 1 opens with 320 on the clock and the water sound looping.
		assertEquals(Arrays.asList("target :600", "score :0", "level :1", "lives :3", "times :320"), Play.labels().subList(0, 5));
		assertTrue(GameStart.g_water.isPlaying() && GameStart.g_water.isLooping());
		float top = game.hooknoseSprite.getPosition().y;
		Play.touch(MotionEvent.ACTION_DOWN, 240, 300);
		Play.waitSeconds(0.5f);
		float y = game.hooknoseSprite.getPosition().y;
		// While held for 0.5 s, the hook sinks more than 100 pixels.
		assertTrue(y < top - 100);

		// the sea cleared, a fish of level 1 swims in the hook's way up
		Arrays.fill(game.bFishMove, false);
		Arrays.fill(game.bOtherMove, false);
		Arrays.fill(game.bSpecialMove, false);
		Arrays.fill(game.bDieMove, false);
		// Fish 1 swims from the left with rHigh[1] 62 (2 x 31) above the hook's low point and
		// rWidth[1] 100 past its x, so the rising hook meets it.
		game.bFishMove[1] = true;
		game.bleft[1] = true;
		game.rHigh[1] = y + 2 * 31;
		game.rWidth[1] = game.hooknoseSprite.getPosition().x + 100;
		Play.touch(MotionEvent.ACTION_UP, 240, 300);
		Play.waitSeconds(0.35f);
		// Within 0.35 s of release the fish is caught, and its visible frame rides at the hook's
		// x.
		assertTrue(game.bfishget[1]);
		CCSprite fish = game.fish2.get(game.fish2.get(0).getVisible() ? 0 : 1);
		assertEquals(game.hooknoseSprite.getPosition().x, fish.getPosition().x, 0.1f);
		// About 1.2 s after release the hook is back at its start; a level-1 fish scores 5 and
		// plays the catch sound.
		Play.waitSeconds(0.85f);
		assertEquals(top, game.hooknoseSprite.getPosition().y, 0.1f);
		assertEquals("score :5", label(1));
		assertTrue(game.g_catch.isPlaying());

		int time = game.fishinglevel.time_value;
		Play.waitSeconds(1);
		// One second takes about 3 off time_value, within 1.
		assertEquals(time - 3, game.fishinglevel.time_value, 1);
		Play.touch(MotionEvent.ACTION_DOWN, 240, 300);
		// A held touch dragged to x 200 moves the boat there, with the hook at 200 - 8 + 4 = 196.
		Play.touch(MotionEvent.ACTION_MOVE, 200, 300);
		float bottom = top;
		// Samples every 0.1 s for 2 s to find the hook's lowest point.
		for (int i = 0; i < 20; i++) {
			Play.waitSeconds(0.1f);
			bottom = Math.min(bottom, game.hooknoseSprite.getPosition().y);
		}
		// The hook bottoms out between -40 and 15 and then rises over 100 pixels, though the touch
		// is still held.
		assertTrue(bottom < 15 && bottom > -40);
		assertTrue(game.hooknoseSprite.getPosition().y > bottom + 100);
		assertEquals(200, game.boatSprite.getPosition().x, 0.1f);
		assertEquals(200 - 8 + 4, game.hooknoseSprite.getPosition().x, 0.1f);
	}

	@Test
	public void aFishLaunchedWhileTheHookIsDownSwimsInFromItsEdge() {
		Play.touch(MotionEvent.ACTION_DOWN, 240, 300);
		Play.waitSeconds(1);
		assertTrue(game.hooknoseSprite.getPosition().y < 200);
		// launched from the right, its frames where it was freed
		game.bleft[1] = false;
		game.rWidth[1] = 0;
		game.bComeBack[1] = false;
		game.fish2.get(0).setPosition(0, 0);
		game.fish2.get(1).setPosition(0, 0);
		game.bFishMove[1] = true;
		// After 0.3 s the fish's visible frame is 480 to 580, just past the right edge, and
		// bComeBack[1] stays false.
		Play.waitSeconds(0.3f);
		assertFalse(game.bComeBack[1]);
		CCSprite fish = game.fish2.get(game.fish2.get(0).getVisible() ? 0 : 1);
		assertTrue(fish.getPosition().x > 480 && fish.getPosition().x < 580);
	}

	@Test
	public void anOtherScoresFifteenAndAnEmptyCastNothing() {
		Play.tap(240, 300);
		// Set after the tap, before the cast returns: an other is worth 15.
		game.botherget[3] = true;
		tally();
		assertEquals("score :15", label(1));
		assertTrue(game.g_catch.isPlaying());
		Play.waitSeconds(1);
		// A cast with nothing on it leaves 15 and plays g_shijian.
		Play.tap(240, 300);
		tally();
		assertEquals("score :15", label(1));
		assertTrue(game.g_shijian.isPlaying());
	}

	@Test
	public void twoCatchesShowTheCombo2Image() {
		Play.tap(240, 300);
		// A level-1 fish (5) plus an other (15) gives 20, and two catches show com_sprite.
		game.bfishget[0] = true;
		game.botherget[0] = true;
		tally();
		assertEquals("score :20", label(1));
		assertTrue(game.com_sprite.getVisible() && !game.com1_sprite.getVisible());
		assertTrue(game.g_combo.isPlaying());
	}

	@Test
	public void threeCatchesShowTheCombo3ImageAndSpecialsScoreByTheirTable() {
		Play.tap(240, 300);
		// 5 for the fish leaves 198 for specials 2 and 16 together; three catches show
		// com1_sprite.
		game.bfishget[0] = true;
		game.bspecialget[2] = true;
		game.bspecialget[16] = true;
		tally();
		assertEquals("score :203", label(1));
		assertTrue(game.com1_sprite.getVisible() && !game.com_sprite.getVisible());
	}

	@Test
	public void aHeartGivesALifeAndATimeSpecialTwentySecondsOnce() {
		Play.tap(240, 300);
		// Specials 9 and 14 together give a life and 20 seconds but no score.
		game.bspecialget[9] = true;
		game.bspecialget[14] = true;
		int time = game.fishinglevel.time_value;
		tally();
		assertEquals("lives :4", label(3));
		assertEquals(time + 20, game.fishinglevel.time_value, 1);
		assertEquals("score :0", label(1));
		assertTrue(game.heart_sprite.getVisible() && game.time_sprite.getVisible());
		Play.waitSeconds(1);
		time = game.fishinglevel.time_value;
		// A later empty cast adds neither again.
		Play.tap(240, 300);
		tally();
		assertEquals(time, game.fishinglevel.time_value, 1);
		assertEquals("lives :4", label(3));
	}

	@Test
	public void aDieCatchCostsALifeWhenThePopupEndsAndTheLastLifeEndsTheLevel() {
		Play.tap(240, 300);
		// The life is lost only when the die popup ends: lives reads 3 at once and 2 one second
		// later.
		game.bdieget[1] = true;
		tally();
		assertEquals("lives :3", label(3));
		assertTrue(game.die_sprite.getVisible() && game.g_lifeover.isPlaying());
		Play.waitSeconds(1);
		assertEquals("lives :2", label(3));
		// With the sound paused, an empty cast leaves it paused, so only a die catch plays it.
		game.g_lifeover.pause();
		Play.tap(240, 300);
		tally();
		assertFalse(game.g_lifeover.isPlaying());
		Play.waitSeconds(1);

		// A die catch on the last life ends the level at once. The 900 score beats 600, so bPass
		// is set and the total becomes 900.
		game.fishinglevel.lives_value = 1;
		game.fishinglevel.score_value = 900;
		Play.tap(240, 300);
		game.bdieget[0] = true;
		Play.waitSeconds(1);
		assertEquals(GameOver.class, Play.layer().getClass());
		assertFalse(GameStart.g_water.isPlaying());
		assertTrue(Global.bPass);
		assertEquals(900, Global.nScoreTotal);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aScoreAboveTheTargetPassesTheLevelAndContinueOpensTheNext() {
		// 601 beats the target of 600, and one second left runs out within 0.5 s.
		game.fishinglevel.score_value = 601;
		game.fishinglevel.time_value = 1;
		Play.waitSeconds(0.5f);
		GameOver over = (GameOver) Play.layer();
		assertFalse(GameStart.g_water.isPlaying());
		assertTrue(over.g_fail.isPlaying());
		assertTrue(Global.bPass);
		assertEquals(2, Global.nLevel);
		// After 3.6 s more the score screen shows 601.
		Play.waitSeconds(3.6f);
		assertEquals(Arrays.asList("Your Score : 601"), Play.labels());

		Play.tap(240, 240);
		Play.waitSeconds(0.1f);
		MainMenuLayer menu = (MainMenuLayer) Play.layer();
		// Once a level is passed, continue shows its pressed image.
		Play.touch(MotionEvent.ACTION_DOWN, 336, 91);
		assertTrue(menu.continue_sprite2.getVisible());
		Play.touch(MotionEvent.ACTION_UP, 336, 91);
		Play.waitSeconds(3.1f);
		assertEquals(Arrays.asList("target :1200", "score :601", "level :2", "lives :1"), Play.labels().subList(0, 4));

		// failing level 2 shows its own fish
		((GameStart) Play.layer()).fishinglevel.time_value = 1;
		// A failed level clears bPass, and the screen's third child draws as level 2's
		// fish02_1.png.
		Play.waitSeconds(0.5f);
		assertFalse(Global.bPass);
		assertEquals(centre(CCSprite.sprite("fish02_1.png")), centre(Play.layer().getChildren().get(2)));
	}

	@Test
	public void aScoreAtTheTargetFailsTheLevel() {
		// A score equal to the target fails, so a pass needs more than the target; nLevel stays 1.
		game.fishinglevel.score_value = 600;
		game.fishinglevel.time_value = 1;
		Play.waitSeconds(0.5f);
		assertEquals(GameOver.class, Play.layer().getClass());
		assertFalse(Global.bPass);
		assertEquals(1, Global.nLevel);
		Play.waitSeconds(3.6f);
		assertEquals(Arrays.asList("Your Score : 600"), Play.labels());
	}
}
