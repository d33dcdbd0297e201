package com.quavano.coverbeauty;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.ease.EaseBounceInOut;

/**
 * First screen after the splash: a background and a pulsing title. A tap anywhere goes home.
 */
public class StartScene extends GameScene {

	private BitmapTextureAtlas mBitmapTextureAtlas;
	private Sprite mTitle;

	public StartScene(Context pContext, Engine pEngine, Camera pCamera) {
		super(pContext, pEngine, pCamera);
	}

	@Override
	public void disposeSceneResource() {

	}

	@Override
	public void loadSceneResource() {

	}

	@Override
	public void loadBackground() {
		// The 512x1024 atlas holds the background at y 0 and the title at y 512.
		mBitmapTextureAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/start/");
		TextureRegion textureregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, mContext, "start_bg.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mBitmapTextureAtlas);

		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, textureregion)));
	}

	@Override
	public void loadScene() {
		mScene = new Scene();

		loadBackground();

		TextureRegion titleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, mContext, "title.png", 0, 512);
		mTitle = new Sprite((mCamera.getWidth() - titleTextureRegion.getWidth()) / 2, 120,
				titleTextureRegion);
		mScene.attachChild(mTitle);

		mScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// A tap goes home, where changeToHomeScene attaches the HUD and the girl.
				if (pSceneTouchEvent.isActionDown()) {
					((CoverBeautyActivity) mContext).changeToHomeScene();
				}
				return true;
			}
		});
	}

	public void loadTitleAnimation() {
		// The title pulses between 90% and 110% scale every 2 s.
		mTitle.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(2, 0.9f, 1.1f,
				EaseBounceInOut.getInstance())));
	}
}
