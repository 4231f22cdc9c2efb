package com.caldario.fishinggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game and plays it: Robolectric is the device, with the 480x320 landscape screen of
 * robolectric.properties. The commands come from the system property "play", separated by ';':
 * tap X Y, down X Y, move X Y, up X Y (screen pixels, y down), wait S (seconds), back (the back
 * key), yes and no (the exit dialog's buttons), shot FILE (the engine's view as a PNG). After each
 * command it prints the running screen's layer, its visible labels and the exit dialog's title.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	static ActivityController<main> controller;
	static main activity;

	/**
	 * Starts main as the launcher does. Robolectric's media player accepts the raw sounds as an hour
	 * long each: its events double at each turn of a looping sound.
	 */
	static main launch() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		return activity;
	}

	/** The engine's view, which main sets as its content. */
	static View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static void waitSeconds(float seconds) {
		ShadowLooper.idleMainLooper(Math.round(seconds * 1000), TimeUnit.MILLISECONDS);
	}

	static void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static void answer(int button) {
		dialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The layer of the running scene. */
	static CCNode layer() {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		return scene == null ? null : scene.getChildren().get(0);
	}

	/** The texts of the visible labels of the running scene. */
	static List<String> labels() {
		List<String> texts = new ArrayList<String>();
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene != null)
			collect(scene, texts);
		return texts;
	}

	private static void collect(CCNode node, List<String> texts) {
		if (!node.getVisible())
			return;
		if (node instanceof CCLabel)
			texts.add(((CCLabel) node).getString());
		for (CCNode child : node.getChildren())
			collect(child, texts);
	}

	static void shot(String file) throws Exception {
		View view = view();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void play() throws Exception {
		launch();
		print("start");
		for (String command : System.getProperty("play", "").split(";")) {
			String[] w = command.trim().split("\\s+");
			switch (w[0]) {
			case "tap":
				tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "down":
				touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "move":
				touch(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "up":
				touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "wait":
				waitSeconds(Float.parseFloat(w[1]));
				break;
			case "back":
				back();
				break;
			case "yes":
				answer(AlertDialog.BUTTON_POSITIVE);
				break;
			case "no":
				answer(AlertDialog.BUTTON_NEGATIVE);
				break;
			case "shot":
				shot(w[1]);
				break;
			case "":
				continue;
			default:
				throw new IllegalArgumentException("unknown command: " + command);
			}
			print(command.trim());
		}
	}

	private static void print(String command) {
		CCNode layer = layer();
		System.out.println("> " + command);
		System.out.println("  screen: " + (layer == null ? "none" : layer.getClass().getSimpleName()) + "  labels: " + labels());
		AlertDialog dialog = dialog();
		if (dialog != null)
			System.out.println("  dialog: " + shadowOf(dialog).getTitle());
		if (activity.isFinishing())
			System.out.println("  the activity is finishing");
	}
}
