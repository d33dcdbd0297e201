/*
 * Builds the home screen: a background chosen by the current level, plus four looping animated
 * buttons cut from a packed spritesheet. Touching job, bonus or makeup asks the activity to switch
 * scenes, with job and bonus first checking the daily limits held in Globals; the camera button
 * saves a screenshot and then switches to the photo scene. loadSceneResource must run before
 * loadScene, because it creates mScene and fills the region library that loadScene reads from.
 * resetScene moves the shared Hub and Girl entities from whatever scene holds them into this one
 * and refreshes the job badge and bonus tag through updateDailyStuffs.
 */
package com.quavano.coverbeauty;

import android.content.Context;
import android.widget.Toast;

import com.quavano.coverbeauty.spritesheets.UInterface;
import com.quavano.coverbeauty.spritesheets.animation;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.ScreenCapture;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.FileUtils;

public class HomeScene extends GameScene {

	private BitmapTextureAtlas mBackgroundTexture;
	/**
	 * Packed spritesheet texture and its name-to-region library, both filled by loadSceneResource;
	 * loadScene looks up each button's region here.
	 */
	private ITexture animationSpritesheetTexture;
	private TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary;

	/**
	 * Background atlas kept as a field so updateBackground can draw a new level image into the
	 * same already-loaded texture.
	 */
	private BitmapTextureAtlas mBGbitmapTextureAtlas;

	/**
	 * Badge on the job button showing jobs left; updateDailyStuffs hides it or rewrites the count.
	 */
	private Sprite mJobcountSprite;

	private ChangeableText mJobcountText;

	/**
	 * Reward tag on the bonus button; its visibility follows Globals.DailyBonusAvailable.
	 */
	private Rectangle mDailyBonusTag;

	public HomeScene(Context pContext, Engine pEngine, Camera pCamera) {
		super(pContext, pEngine, pCamera);
	}

	@Override
	public void loadSceneResource() {

		// The scene is created before loadBackground because that method sets the background on
		// mScene.
		mScene = new Scene();

		loadBackground();

		try {
			final TexturePackLoader animationSpritesheetTexturePackerLoader = new TexturePackLoader(
					mContext, "spritesheets/");
			final TexturePack animationSpritesheetTexturePack = animationSpritesheetTexturePackerLoader
					.loadFromAsset(mContext, "animation.xml");
			this.animationSpritesheetTexture = animationSpritesheetTexturePack
					.getTexture();
			this.mSpritesheetTexturePackTextureRegionLibrary = animationSpritesheetTexturePack
					.getTexturePackTextureRegionLibrary();

			// The packed texture is drawn only after the texture manager has loaded it.
			this.mEngine.getTextureManager().loadTexture(
					this.animationSpritesheetTexture);
		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void loadScene() {

		// Publishes this instance through Globals.HomeScene.
		Globals.HomeScene = this;

		/*
		 * Obtain the Job sprite
		 */
		final TextureRegion jobTextureRegion = this.mSpritesheetTexturePackTextureRegionLibrary
				.get(animation.JOB_ID);
		// Splits the packed region into a 10 by 1 grid of animation frames, e.g. a region 400 px
		// wide yields ten 40 px tiles.
		final TiledTextureRegion jobTiledTextureRegion = new TiledTextureRegion(
				jobTextureRegion.getTexture(),
				jobTextureRegion.getTexturePositionX(),
				jobTextureRegion.getTexturePositionY(),
				jobTextureRegion.getWidth(), jobTextureRegion.getHeight(), 10,
				1);

		// Job button at (30, 400); a touch-down opens the magazine scene only while
		// MagazineJobsRemain is above zero, otherwise a toast explains the daily limit.
		AnimatedSprite job = new AnimatedSprite(30, 400, jobTiledTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					if (Globals.MagazineJobsRemain <= 0) {
						Toast.makeText(
								mContext,
								"Your photo shoot is limited to 5 frames a day. Please come back tomorrow!",
								Toast.LENGTH_SHORT).show();
					} else
						((CoverBeautyActivity) mContext).changeToMagazineScene();
				}
				// True is returned for every touch action, not only touch-down, so the event
				// counts as handled either way.
				return true;
			}
		};

		/*
		 * Obtain the Bonus sprite
		 */
		final TextureRegion bonusTextureRegion = this.mSpritesheetTexturePackTextureRegionLibrary
				.get(animation.BONUS_ID);
		final TiledTextureRegion bonusTiledTextureRegion = new TiledTextureRegion(
				bonusTextureRegion.getTexture(),
				bonusTextureRegion.getTexturePositionX(),
				bonusTextureRegion.getTexturePositionY(),
				bonusTextureRegion.getWidth(), bonusTextureRegion.getHeight(),
				10, 1);

		// Bonus button; a touch-down enters the bonus scene only while DailyBonusAvailable is
		// true.
		AnimatedSprite bonus = new AnimatedSprite(120, 400,
				bonusTiledTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (!Globals.DailyBonusAvailable) {
						Toast.makeText(
								mContext,
								"Daily treatment is limited to once a day. Please come back tomorrow!",
								Toast.LENGTH_SHORT).show();
					} else
						((CoverBeautyActivity) mContext).changeToBonusScene();
				}
				return true;
			}
		};

		/*
		 * Obtain the Camera sprite
		 */
		final TextureRegion camTextureRegion = this.mSpritesheetTexturePackTextureRegionLibrary
				.get(animation.CAMERA_ID);
		final TiledTextureRegion camTiledTextureRegion = new TiledTextureRegion(
				camTextureRegion.getTexture(),
				camTextureRegion.getTexturePositionX(),
				camTextureRegion.getTexturePositionY(),
				camTextureRegion.getWidth(), camTextureRegion.getHeight(), 10,
				1);

		AnimatedSprite cam = new AnimatedSprite(210, 400, camTiledTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					captureScreen();
				}
				return true;
			}
		};

		/*
		 * Obtain the Makeup sprite
		 */
		final TextureRegion makeupTextureRegion = this.mSpritesheetTexturePackTextureRegionLibrary
				.get(animation.MAKEUP_ID);
		// The makeup sheet is laid out as 8 columns by 3 rows, giving 24 frames rather than the 10
		// of the other buttons.
		final TiledTextureRegion makeupTiledTextureRegion = new TiledTextureRegion(
				makeupTextureRegion.getTexture(),
				makeupTextureRegion.getTexturePositionX(),
				makeupTextureRegion.getTexturePositionY(),
				makeupTextureRegion.getWidth(),
				makeupTextureRegion.getHeight(), 8, 3);
		AnimatedSprite makeup = new AnimatedSprite(200, 300,
				makeupTiledTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					((CoverBeautyActivity) mContext).changeToMakeupScene();
				}
				return true;
			}
		};

		// The badge's (30, -8) is relative to the job sprite, so it sits just above the sprite's
		// top edge, and the count text at (10, 7) is placed inside the badge.
		mJobcountSprite = new Sprite(30, -8,
				Globals.UInterface.get(UInterface.NEW_ICON_ID));
		mJobcountText = new ChangeableText(10, 7, Globals.DefaultFont,
				Integer.toString(Globals.MagazineJobsRemain));
		mJobcountSprite.attachChild(mJobcountText);
		job.attachChild(mJobcountSprite);

		// The tag's position is relative to the bonus sprite; the 0.6 alpha applies to the
		// rectangle's own fill.
		mDailyBonusTag = new Rectangle(10, -10, 50, 30);
		mDailyBonusTag.setAlpha(0.6f);
		Sprite bonusgoldSprite = new Sprite(0, 0,
				Globals.UInterface.get(UInterface.COIN_ID).deepCopy());
		// Scaling around (0, 0) keeps each icon's top-left corner at its given position when
		// shrunk to 0.3, instead of shrinking toward its centre.
		bonusgoldSprite.setScaleCenter(0, 0);
		bonusgoldSprite.setScale(0.3f);
		Sprite bonusexpSprite = new Sprite(1, 16,
				Globals.UInterface.get(UInterface.EX_ID).deepCopy());
		bonusexpSprite.setScaleCenter(0, 0);
		bonusexpSprite.setScale(0.3f);
		ChangeableText bonusgoldText = new ChangeableText(18, 0,
				Globals.DefaultFont, "+"
						+ Integer.toString(Globals.DailyBonusGold));
		ChangeableText bonusexpText = new ChangeableText(18, 15,
				Globals.DefaultFont, "+"
						+ Integer.toString(Globals.DailyBonusExp));
		mDailyBonusTag.attachChild(bonusgoldSprite);
		mDailyBonusTag.attachChild(bonusexpSprite);
		mDailyBonusTag.attachChild(bonusgoldText);
		mDailyBonusTag.attachChild(bonusexpText);
		bonus.attachChild(mDailyBonusTag);

		// Attach order sets drawing order, so later buttons are drawn on top of earlier ones where
		// they overlap.
		mScene.attachChild(job);
		mScene.attachChild(bonus);
		mScene.attachChild(cam);
		mScene.attachChild(makeup);

		// Each frame is shown for 200 ms in a loop, e.g. the 10-frame job cycle takes 2 seconds
		// and the 24-frame makeup cycle takes 4.8 seconds.
		job.animate(200, true);
		bonus.animate(200, true);
		cam.animate(200, true);
		makeup.animate(200, true);

		// Without registering touch areas the scene never calls the buttons' onAreaTouched.
		mScene.registerTouchArea(job);
		mScene.registerTouchArea(bonus);
		mScene.registerTouchArea(cam);
		mScene.registerTouchArea(makeup);

	}

	@Override
	public void disposeSceneResource() {

	}

	@Override
	public void loadBackground() {
		mBGbitmapTextureAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The factory's asset base path is shared static state that playHeartAnimation also
		// changes, so it is set again before each background load.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/background/");

		TextureRegion textureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBGbitmapTextureAtlas, mContext, "LV" + Globals.Level + ".jpg", 0, 0);
		mEngine.getTextureManager().loadTexture(mBGbitmapTextureAtlas);

		SpriteBackground background = new SpriteBackground(new Sprite(0, 0,
				textureregion));
		mScene.setBackground(background);
	}

	public void captureScreen() {

		final ScreenCapture sc = new ScreenCapture();

		// The capture entity is attached under Girl so that it is part of the drawn entity tree,
		// which is when it grabs the frame.
		Globals.Girl.attachChild(sc);

		// The whole surface is saved as snap.png under the app's internal storage path.
		sc.capture(mCamera.getSurfaceWidth(),
				mCamera.getSurfaceHeight(),
				FileUtils.getAbsolutePathOnInternalStorage(mContext, "snap.png"),
				new ScreenCapture.IScreenCaptureCallback() {
					// The capture callback runs on the GL thread, so the scene change is posted to
					// the UI thread. The capture entity is taken off the Girl there.
					public void onScreenCaptured(final String pFilePath) {
						((BaseGameActivity) mContext).runOnUiThread(new Runnable() {
							public void run() {
								Globals.Girl.detachChild(sc);
								((CoverBeautyActivity) mContext).changeToPhotoScene();
							}
						});
					}

					// On failure only the stack trace is printed; the capture entity stays
					// attached to Girl and the scene does not change.
					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException) {
						pException.printStackTrace();
					}
				});
	}

	private void playHeartAnimation() {

		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(512,
				512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/heartanimation/");

		TextureRegion textureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, mContext, 0 + ".png", 0,
						0);

		this.mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);
		Sprite heartanimation = new Sprite(0, 0, textureregion);
		mScene.attachChild(heartanimation);
		for (int i = 0; i < 20; i++) {
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBitmapTextureAtlas, mContext, i + ".png", 0, 0);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}
	}

	public void resetScene() {
		// Hub may be held by another scene; its parent's child list is locked while it is removed,
		// so the change does not overlap other code holding that lock.
		if (Globals.Hub.hasParent()) {
			final Scene s = (Scene) Globals.Hub.getParent();
			synchronized (s.getChildren()) {
				Globals.Hub.detachHub(mScene);
				Globals.Hub.detachSelf();
			}
		}
		// attachHub also registers the Hub's save and add-coin buttons as touch areas on this
		// scene.
		Globals.Hub.attachHub(mScene);

		// Girl is removed from its previous scene the same way before being attached here, since
		// an entity can have only one parent.
		if (Globals.Girl.hasParent()) {
			final Scene s = (Scene) Globals.Girl.getParent();
			synchronized (s.getChildren()) {
				Globals.Girl.detachSelf();
			}
		}
		updateDailyStuffs();
		mScene.attachChild(Globals.Girl);
		// Sorting by z-index places Girl and the Hub relative to the buttons instead of leaving
		// them in attach order.
		mScene.sortChildren();
	}

	public void updateBackground() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/background/");

		TextureRegion textureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBGbitmapTextureAtlas, mContext, "LV" + Globals.Level + ".jpg", 0, 0);

		// No texture reload is needed because the new image is drawn into the atlas already loaded
		// by loadBackground.
		SpriteBackground background = new SpriteBackground(new Sprite(0, 0,
				textureregion));
		mScene.setBackground(background);
	}

	public void updateDailyStuffs() {
		// At zero or below the badge is hidden, and shown again once jobs remain.
		if (Globals.MagazineJobsRemain <= 0) {
			mJobcountSprite.setVisible(false);
		} else {
			mJobcountSprite.setVisible(true);
			mJobcountText.setText(Integer.toString(Globals.MagazineJobsRemain));
		}
		// The tag is shown exactly when the daily bonus can still be claimed.
		mDailyBonusTag.setVisible(Globals.DailyBonusAvailable);
	}

}
