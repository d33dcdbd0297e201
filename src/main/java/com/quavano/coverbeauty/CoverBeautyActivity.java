/*
 * Runs an AndEngine game in portrait on a 320x480 camera. It shows a splash scene first, then on
 * the first resume loads the spritesheets, font, character and every game scene, and switches
 * between those scenes. Ad, offer, analytics and billing wrappers are set up in onSetContentView
 * before the render surface is built. State is shared through Globals: the UI texture library,
 * font, HUD, points menu, music and saved data. Two flags gate the work: mPreloaded makes preload
 * run once, and loaded, set by onLoadComplete, guards Tapjoy and music calls.
 */
package com.quavano.coverbeauty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mopub.mobileads.MoPubView;
import com.quavano.coverbeauty.Integration.BillingIntegration;
import com.quavano.coverbeauty.Integration.ChartboostIntegration;
import com.quavano.coverbeauty.Integration.FacebookIntegration;
import com.quavano.coverbeauty.Integration.FlurryIntegration;
import com.quavano.coverbeauty.Integration.MopubIntegration;
import com.quavano.coverbeauty.Integration.TapjoyIntegration;
import com.quavano.coverbeauty.spritesheets.UInterface;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Random;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.util.Debug;

public class CoverBeautyActivity extends BaseExample{
	/**
	 * Each changeTo method resets its scene before handing it to the engine, so the scene is
	 * always entered fresh. They need preload to have run first, because the scene fields are null
	 * until then.
	 */
	public void changeToHomeScene() {
		mHomeScene.resetScene();
		mEngine.setScene(mHomeScene.getScene());
	}

	public void changeToMagazineScene() {
		mMagazineScene.resetScene();
		mEngine.setScene(mMagazineScene.getScene());
	}

	public void changeToBonusScene() {
		mBonusScene.resetScene();
		mEngine.setScene(mBonusScene.getScene());
	}

	public void changeToPhotoScene() {
		mPhotoScene.resetScene();
		mEngine.setScene(mPhotoScene.getScene());
	}

	public void changeToMakeupScene() {
		mMakeupScene.resetScene();
		mEngine.setScene(mMakeupScene.getScene());
	}

	@Override
	protected void doResume() {
		super.doResume();

		// doResume runs on every resume, but preload sets mPreloaded, so the heavy loading happens
		// only the first time.
		if (mPreloaded == false)
			preload();
	}

	public Scene getCurrentScene() {
		return mEngine.getScene();
	}

	public void getPointsfromTapjoy(final int pPoint) {
		// Points are spent on the Tapjoy side, credited as gold with zero experience, and then the
		// HUD and points menu are refreshed. The toast is posted to the UI thread because a Toast
		// must be shown there, and it is skipped when zero points arrive.
		if (loaded == true) {
			mTapjoyIntegration.spendTapjoyPoint(pPoint);
			Globals.changeGoldAndExp(pPoint, 0);
			Globals.Hub.updateHub();
			Globals.BuyPointMenu.updateCurrentPoints();
			runOnUiThread(new Runnable() {
				public void run() {
					if (pPoint != 0) {
						Toast.makeText(CoverBeautyActivity.this,
								"You have got " + pPoint + " points from Tapjoy",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	public void loadHUD() {
		// Replaces any earlier Globals.Hub with a new one bound to this activity.
		Globals.Hub = new Hub(this);
	}

	public void loadMenus() {
	}

	private void loadSplash() {
		mSplashScene = new Scene();
		final BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The asset base path is static in the factory, so it stays "gfx/splash/" for later
		// createFromAsset calls until someone changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/splash/");
		final TextureRegion textureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapTextureAtlas, this, "splash.png", 0, 0);
		mEngine.getTextureManager().loadTexture(bitmapTextureAtlas);

		SpriteBackground background = new SpriteBackground(
				new Sprite(0, 0, textureregion));
		mSplashScene.setBackground(background);
		mEngine.setScene(mSplashScene);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to the Facebook wrapper first, then to the normal activity handling.
		FacebookIntegration.onFacebookActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// In the makeup scene, Back only calls checkItemsOnLeavingScene and returns, so that call
		// decides whether to leave. From home it asks to exit; from any other scene it goes home.
		if (mEngine.getScene() == mMakeupScene.getScene()) {
			mMakeupScene.checkItemsOnLeavingScene();
			return;
		}
		if (mEngine.getScene() == mHomeScene.getScene()) {
			showExit();
		} else {
			changeToHomeScene();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu pMenu) {
		// Only the Quit item is added here, although onMenuItemSelected also handles the other
		// MENU ids.
		pMenu.add(Menu.NONE, CoverBeautyActivity.MENU_QUIT, Menu.NONE, "Quit Game");
		return super.onCreateOptionsMenu(pMenu);
	}

	@Override
	public void onLoadComplete() {
		loaded = true;
	}

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CoverBeautyActivity.CAMERA_WIDTH,
				CoverBeautyActivity.CAMERA_HEIGHT);

		// setNeedsMusic(true) turns on the engine's music manager, which loadandPlayMusic later
		// passes to MusicFactory.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CoverBeautyActivity.CAMERA_WIDTH,
						CoverBeautyActivity.CAMERA_HEIGHT), mCamera).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		loadSplash();
	}

	@Override
	public Scene onLoadScene() {
		return mSplashScene;
	}

	@Override
	public boolean onMenuItemSelected(final int pFeatureId, final MenuItem pItem) {
		// Every branch returns true. MENU_RESETDATE spends 5 Tapjoy points. MENU_TRACE toggles
		// method tracing, and each new trace file is named with the current time in milliseconds.
		switch (pItem.getItemId()) {
			case MENU_SAVE:
				Globals.saveData(this);
				break;
			case MENU_UPDATE:
				Globals.loadData(this, true);
				break;
			case MENU_RESETDATE:
				mTapjoyIntegration.spendTapjoyPoint(5);
				break;
			case MENU_TAPJOYPOINT:
				mTapjoyIntegration.updateTapjoyPoint();
				break;
			case MENU_SHOW_OFFERWALL:
				mTapjoyIntegration.showTapjoyOfferwall();
				break;
			case MENU_QUIT:
				showExit();
				break;
			case MENU_TRACE:
				if (this.mEngine.isMethodTracing()) {
					this.mEngine.stopMethodTracing();
				} else {
					this.mEngine.startMethodTracing("AndEngine_"
							+ System.currentTimeMillis() + ".trace");
				}
				return true;
		}
		return true;

	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu pMenu) {
		return super.onPrepareOptionsMenu(pMenu);
	}

	@Override
	protected void onResume() {
		// Tapjoy and music are touched only after onLoadComplete, since Globals.BackgroundMusic is
		// created at the end of preload.
		if (loaded) {
			mTapjoyIntegration.updateTapjoyPoint();
			Globals.BackgroundMusic.play();
		}
		super.onResume();
	}

	@Override
	public boolean onSearchRequested() {
		// The search key is used as a shortcut into the makeup scene.
		changeToMakeupScene();
		return true;
	}

	@Override
	protected void onSetContentView() {
		// The connectivity check and every SDK wrapper run before the view is built. The Tapjoy
		// wrapper is stored both here and in Globals so other classes can reach it.
		Globals.HasInternetConnection = isNetworkAvailable();
		MopubIntegration.initMopub(this);
		ChartboostIntegration.initChartBoost(this);
		FlurryIntegration.startSession(this);
		mTapjoyIntegration = new TapjoyIntegration(this, this);
		mTapjoyIntegration.initializeTapjoy();
		Globals.TapjoyIntegration = mTapjoyIntegration;
		BillingIntegration.InitBilling(this);

		final RelativeLayout relativeLayout = new RelativeLayout(this);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// false asks for an EGL configuration without a depth buffer.
		this.mRenderSurfaceView.setEGLConfigChooser(false);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		relativeLayout.addView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());
		// The MoPub banner sits over the render surface in the same RelativeLayout. It starts
		// invisible, and showThenHideAD toggles it later.
		relativeLayout.addView(MopubIntegration.getMoPubView(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setVerticalGravity(android.view.Gravity.CENTER_VERTICAL);
		MopubIntegration.getMoPubView().setVisibility(View.INVISIBLE);
		this.setContentView(relativeLayout);
	}

	private void preload() {
		// Must run first, because the Girl below takes its regions from Globals.UInterface, which
		// preloadResource fills.
		preloadResource();

		BitmapTextureAtlas texture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 256x256 atlas holds a bold 14px black anti-aliased default font. Both the texture and
		// the font must be loaded into their managers before the font can be drawn.
		Globals.DefaultFont = new Font(texture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 14, true, Color.BLACK);

		mEngine.getTextureManager().loadTexture(texture);
		mEngine.getFontManager().loadFont(Globals.DefaultFont);

		Globals.Girl = new Girl(0, 0, Globals.UInterface.get(UInterface.ZBLANK_ID), mEngine, this,
				Globals.UInterface.get(UInterface.ZBLANK_ID));
		Globals.Girl.loadDefault();
		// A Z index of -1 sorts the character behind entities that have the default index.
		Globals.Girl.setZIndex(-1);

		// Each scene is built and then loaded, with its resources before its content, and the
		// start scene is the one shown. mPreloaded is set only after all of them exist.
		mStartScene = new StartScene(this, mEngine, mCamera);
		mStartScene.loadScene();
		mStartScene.loadTitleAnimation();
		mHomeScene = new HomeScene(this, mEngine, mCamera);
		mHomeScene.loadSceneResource();
		mHomeScene.loadScene();
		mMagazineScene = new MagazineScene(this, mEngine, mCamera);
		mMagazineScene.loadSceneResource();
		mMagazineScene.loadScene();
		mBonusScene = new BonusScene(this, mEngine, mCamera);
		mBonusScene.loadSceneResource();
		mBonusScene.loadScene();
		mPhotoScene = new PhotoScene(this, mEngine, mCamera);
		mPhotoScene.loadSceneResource();
		mPhotoScene.loadScene();
		mMakeupScene = new MakeupScene(this, mEngine, mCamera);
		mMakeupScene.loadSceneResource();
		mMakeupScene.loadScene();
		mEngine.setScene(mStartScene.getScene());
		mPreloaded = true;

		loadHUD();

		// showThenHideAD runs after Globals.loadData, and it reads Globals.IsFirstTimePlay,
		// LastTimeInHour and Date.
		Globals.loadData(this, true);
		Globals.BuyPointMenu = new BuyPointsMenu(mCamera, mTapjoyIntegration, this);
		Globals.CoverBeautyActivity = this;

		showThenHideAD();

		Globals.checkDate();
		loadandPlayMusic();
	}

	public void preloadResource() {
		try {

			// Each name in mSpritesheetsList loads "spritesheets/<name>.xml" and pushes its
			// texture to the texture manager. Only the UInterface region library is kept in
			// Globals. A parse error is logged, and every sheet after the failing one is skipped,
			// because the loop sits inside the try.
			for (int i = 0; i < mSpritesheetsList.length; i++) {
				final TexturePack SpritesheetTexturePack = new TexturePackLoader(this,
						"spritesheets/").loadFromAsset(this, mSpritesheetsList[i]
						+ ".xml");

				final ITexture mSpritesheetTexture = SpritesheetTexturePack.getTexture();
				final TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary = SpritesheetTexturePack
						.getTexturePackTextureRegionLibrary();

				this.mEngine.getTextureManager().loadTexture(mSpritesheetTexture);
				if (mSpritesheetsList[i] == "UInterface")
					Globals.UInterface = mSpritesheetTexturePackTextureRegionLibrary;
			}
		} catch (final TexturePackParseException e) {
			Debug.e(e);
		}
	}

	private void showExit() {
		// The engine is stopped while the dialog is up. The dialog cannot be cancelled, so one of
		// its buttons must be chosen: Yes saves and finishes, and No closes the dialog and starts
		// the engine again.
		mEngine.stop();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setTitle("EXIT")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Globals.saveData(CoverBeautyActivity.this);
						CoverBeautyActivity.this.finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						mEngine.start();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	// ===========================================================
	// Fields
	// ===========================================================

	private static final int CAMERA_WIDTH = 320;

	/**
	 * The 320:480 size, a 2:3 ratio, sets both the camera and the RatioResolutionPolicy in
	 * onLoadEngine.
	 */
	private static final int CAMERA_HEIGHT = 480;
	/** Hash Table chứa các Scene */
	private Hashtable<String, Scene> mScenes = new Hashtable<String, Scene>();

	/** Splash Scene */
	private Scene mSplashScene;
	/** Home Scene */
	private HomeScene mHomeScene;
	/** Magazine Scene */
	private MagazineScene mMagazineScene;
	/** Bonus Scene */
	private BonusScene mBonusScene;
	/** Photo Scene */
	private PhotoScene mPhotoScene;
	/** Makeup Scene */
	private MakeupScene mMakeupScene;
	/** Start Scene */
	private StartScene mStartScene;

	private SurfaceScrollDetector mScrollDetector;

	private TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary;

	/** Spritesheet lists **/
	private String[] mSpritesheetsList = { "UInterface"

	};
	private Camera mCamera;
	/**
	 * Menu ids run one after another from Menu.FIRST and are matched in onMenuItemSelected.
	 */
	private static final int MENU_TRACE = Menu.FIRST;
	private static final int MENU_SAVE = Menu.FIRST + 1;
	private static final int MENU_RESETDATE = Menu.FIRST + 2;
	private static final int MENU_UPDATE = Menu.FIRST + 3;
	private static final int MENU_QUIT = Menu.FIRST + 4;
	private static final int MENU_SHOW_OFFERWALL = Menu.FIRST + 5;
	private static final int MENU_TAPJOYPOINT = Menu.FIRST + 6;

	/**
	 * Set by onLoadComplete; guards the Tapjoy and music calls in onResume, onPause and
	 * getPointsfromTapjoy.
	 */
	private boolean loaded = false;

	/**
	 * Set at the end of scene creation in preload, so doResume does not load everything again.
	 */
	private boolean mPreloaded = false;
	private TapjoyIntegration mTapjoyIntegration;
	private MoPubView mMoPubView;

	public void showThenHideAD() {

		// Show the banner for 15 seconds, then hide it again
		new Thread(new Runnable() {
			// The worker thread only sleeps; every visibility change is posted to the UI thread,
			// because the view must be changed there.
			public void run() {

				runOnUiThread(new Runnable() {
					public void run() {
						MopubIntegration.showMopub();

						MopubIntegration.getMoPubView().setVisibility(View.VISIBLE);
					}
				});
				try {
					Thread.sleep(15000);
					runOnUiThread(new Runnable() {
						public void run() {
							MopubIntegration.getMoPubView().setVisibility(View.INVISIBLE);

						}
					});

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
		// No featured offer is shown on a first play, or when LastTimeInHour is 0.
		if (!Globals.IsFirstTimePlay) {
			// Across midnight the hour difference goes negative. For example, last hour 22 and now
			// 3 gives -19, so only the changed date makes the offer due.
			if (Globals.LastTimeInHour != 0) {
				Log.v("Time", "not first time");

				// The offer is due when more than 8 hours have passed by hour of day, or the date
				// has changed. For example, last hour 9 and now 18 on the same day gives 9 > 8, so
				// the offer is due.
				if ( (new Date().getHours() - Globals.LastTimeInHour > 8
						|| Globals.today() != Globals.Date)) {
					// After a 20 second wait, a time-seeded coin flip picks Tapjoy or Chartboost.
					// The Chartboost call is posted to the UI thread, while the Tapjoy call runs
					// on this worker thread.
					new Thread(new Runnable() {
						public void run() {
							Log.v("Time", "elapsed");
							try {
								Thread.sleep(20000);

							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							Random rand = new Random(System.currentTimeMillis());
							if (rand.nextBoolean()) {

								mTapjoyIntegration.showTapjoyFeaturedApp();
							} else
								runOnUiThread(new Runnable() {
									public void run() {
										ChartboostIntegration.showChartBoostFeaturedApp();
									}
								});
						}
					}).start();
				} else
					Log.v("Time",
							"time not elpased " + (new Date().getHours() - Globals.LastTimeInHour)
									+ " " + (Globals.today() == Globals.Date));
			} else
				Log.v("Time", "first time");

		}

	}

	public boolean isNetworkAvailable() {

		// Any non-null active network info counts as available; its connected state is not
		// checked.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null)
			return false;
		else
			return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The Flurry session ends after the activity's own teardown.
		FlurryIntegration.stopSession(this);
	}

	public void loadandPlayMusic() {

		// Loads mfx/bg.mp3 as looping background music and starts it at once. On an IOException
		// the error is only logged, and Globals.BackgroundMusic is not assigned here.
		MusicFactory.setAssetBasePath("mfx/");
		try {

			Globals.BackgroundMusic = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this,"bg"
					+ ".mp3");

			Globals.BackgroundMusic.setLooping(true);
			Globals.BackgroundMusic.play();

		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public void onPause() {
		// Music is paused only after onLoadComplete, mirroring the play call in onResume.
		if (loaded)
			Globals.BackgroundMusic.pause();
		super.onPause();
	}

	
}
