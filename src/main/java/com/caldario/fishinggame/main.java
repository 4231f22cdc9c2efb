/*
 * Hosts the game and wires it to the platform. onCreate makes the window fullscreen, puts a
 * cocos2d GL surface on screen and prepares an interstitial ad and a bottom banner. It also
 * creates the background music player that onStart later starts. The first onStart computes screen
 * scale factors, attaches the director to the surface and runs the splash scene. Static fields and
 * Global.g_Activity let the game layers reach the activity, the banner and the music. The
 * lifecycle callbacks pause or resume the director and clear running actions, and the back key
 * asks for confirmation before ending the director and finishing.
 */
package com.caldario.fishinggame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.transitions.CCTransitionScene;

public class main extends Activity {
	public static MediaPlayer g_bg;
	private CCGLSurfaceView mGLSurfaceView;
	private CCScene scene;
	/**
	 * Becomes true at the end of the first onStart, and from then on it stops later onStart calls
	 * from rerunning the scene setup.
	 */
	public static boolean isAdShown;
	public static float camera_width, camera_height;
	public static int m_Val_Ad;
	private static final String ADMOB_PUBLISH_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";	public static main m_main;
	public static int nSceneIdx = 0;	
	AdView adView;

	public InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_Val_Ad = 0;
		isAdShown = false;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Once the ads SDK reports it is ready, a banner request is loaded into adView.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// Banner 광고 가져오기
				AdRequest bannerRequest = new AdRequest.Builder().build();
				adView.loadAd(bannerRequest);
			}
		});

		try {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID"); // 전면 광고 유닛 ID
			// Each time an interstitial is closed, showADS requests a fresh one; load failures are
			// ignored, and so is any exception thrown while creating the ad.
			interstitial.setAdListener(new AdListener() {
				public void onAdClosed() {
					showADS();
				}

				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (Exception e) {
		}

		// requestWindowFeature must run before setContentView, which is why the title bar is
		// removed here rather than after the surface is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Global.g_ShouldShow = true;
		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);
		showADS();
		// ShowScore and the banner methods reach this activity through Global.g_Activity.
		Global.g_Activity = main.this;
		// Google Ads
		runOnUiThread(new Runnable() {
			public void run() {
				// The banner is created on the UI thread and added with addContentView, so it
				// floats at the bottom left over the GL surface instead of replacing it.
				adView = new AdView(Global.g_Activity);
				adView.setAdUnitId(ADMOB_PUBLISH_ID);
				adView.setAdSize(AdSize.BANNER);

				FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT,
						Gravity.BOTTOM | Gravity.LEFT);

				AdRequest request = new AdRequest.Builder().build();
				adView.loadAd(request);
				CCDirector.sharedDirector().getActivity()
						.addContentView(adView, adParams);
				adView.setVisibility(View.VISIBLE);
			}
		});
		g_bg = MediaPlayer.create(CCDirector.sharedDirector().getActivity()
				.getApplicationContext(), R.raw.loadbg);
	}

	public void onStart() {
		super.onStart();
		
		// This branch does the one-time setup: the scale factors must be set before StartLayer's
		// constructor reads them, and g_bg must already exist from onCreate.
		if(isAdShown == false){
			getScaledCoordinate();   
			g_bg.start();
			g_bg.setLooping(true);
			m_main = main.this;
			try {
				CCDirector.sharedDirector().attachInView(mGLSurfaceView);
			} catch (Exception e) {
			}
			// Index 0 makes newScene use the first entry of GameConfig.transitions.
			nSceneIdx = 0;
			scene = CCScene.node();
			scene.addChild(new StartLayer());
			CCDirector.sharedDirector().runWithScene(scene);
		}
		isAdShown = true;
	}


	// REQUEST NEW ADD
	public void showADS() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
	}

	public void onPause() {
		super.onPause();
		m_Val_Ad = 1;
		CCDirector.sharedDirector().pause();
		CCActionManager.sharedManager().removeAllActions();
	}

	public void onResume() {
		super.onResume();
		Global.g_ShouldShow = true;
		CCDirector.sharedDirector().resume();
		CCActionManager.sharedManager().removeAllActions();
	}

	public void onDestroy() {
		super.onDestroy();
		m_Val_Ad = 1;
		CCActionManager.sharedManager().removeAllActions();
		// Stops the music only while it plays and then releases it; the water sound from GameStart
		// is stopped but not released.
		if (g_bg.isPlaying()) {
			g_bg.stop();
		}
		g_bg.release();
		if (GameStart.g_water != null && GameStart.g_water.isPlaying()) {
			GameStart.g_water.stop();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGameDialog();

			// Returns false after opening the dialog, so the back key by itself never closes the
			// activity.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void exitGameDialog() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle("Exit the Game?")
				.setMessage("Are you sure?")
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						})
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								try {
									CCActionManager.sharedManager().removeAllActions();
									// Failures while ending the director are swallowed, so finish
									// is still reached.
									CCDirector.sharedDirector().end();
								} catch (Exception e) {
								}									
								main.this.finish();
							}
						}).create().show();
	}
	/* Transitions */
	static CCTransitionScene newScene(float t, CCScene s) {
		try {
			// Looks up a constructor on the selected transition class taking a float and s's
			// runtime class, then builds it with t and s; any reflection failure or an index out
			// of range yields null.
			return (CCTransitionScene) (GameConfig.transitions[nSceneIdx].getConstructor(
					Float.TYPE, s.getClass()).newInstance(
					t, s));
		} catch (Exception e) {
			return null;
		}
	}
	private void getScaledCoordinate(){
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        camera_width = dm.widthPixels;
        camera_height = dm.heightPixels;
        // Scale factors are measured against a 480 by 320 base, so a 960 by 640 display gives 2.0
        // on both axes.
        Global.scaled_width = camera_width / 480.0f;
        Global.scaled_height = camera_height / 320.0f;
	}
	public void showBanner() {
		Global.g_Activity.runOnUiThread(new Runnable() {
			public void run() {
				// The null check makes this call a no-op until the UI runnable in onCreate has
				// created the banner view.
				if (Global.g_Activity.adView != null) {
					Global.g_Activity.adView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public void hideBanner() {
		Global.g_Activity.runOnUiThread(new Runnable() {
			public void run() {
				if (Global.g_Activity.adView != null) {
					// GONE removes the banner from the layout, while showBanner brings it back by
					// setting it to VISIBLE.
					Global.g_Activity.adView.setVisibility(View.GONE);
				}
			}
		});
	}	
}
