/*
 * Runs the magazine photo shoot in two phases on one Scene. loadSceneResource must run first,
 * since it fills the texture library that loadScene and loadBackground read. loadScene builds the
 * studio sprites, their animations and a touch listener, and resetScene attaches them with the
 * shared Girl. A touch-down detaches the studio and calls loadMagazine, which shows a random cover
 * under a white flash. A dialog then awards gold and experience and returns to the home scene.
 */
package com.quavano.coverbeauty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.opengl.GLES10;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quavano.coverbeauty.Integration.TapjoyIntegration.ACTION;
import com.quavano.coverbeauty.spritesheets.Studio;

import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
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
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBounceInOut;

public class MagazineScene extends GameScene{

	/**
	 * Holds the current cover's textures. loadMagazine replaces it on every shoot.
	 */
	private BitmapTextureAtlas mMagazinebitmapTextureAtlas;

	private Sprite mTarget;
	private Sprite mLiGlow1;
	private Sprite mLiGlow2;
	private Sprite mLiGlow3;
	private Sprite mLiGlow4;
	private Sprite mIcon1;
	private Sprite mIcon2;
	private Sprite mIcon3;
	private Sprite mIcon4;
	
	private SpriteBackground mStudioBackground;
	
	private IOnSceneTouchListener mOnSceneTouchListener;
	
	/**
	 * Filled by loadSceneResource. It stays null if the pack fails to parse, and then loadScene
	 * throws on its first lookup.
	 */
	private TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary;
	private Random mRand = new Random();

	
	public MagazineScene(Context pContext, Engine pEngine, Camera pCamera){
		super(pContext, pEngine, pCamera);
	}
	

   /**
    * A parse failure is only printed, not rethrown, so callers cannot tell the load failed.
    */
   public void loadSceneResource(){
	   TexturePack spritesheetTexturePack;
		try {
				spritesheetTexturePack = new TexturePackLoader(mContext, "gfx/studio/").loadFromAsset(mContext, "studio.xml");
				ITexture spritesheetTexture = spritesheetTexturePack.getTexture();
				mSpritesheetTexturePackTextureRegionLibrary = spritesheetTexturePack.getTexturePackTextureRegionLibrary();
				
				mEngine.getTextureManager().loadTexture(spritesheetTexture);
		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}

   }
   
   public void loadScene(){	   
		// The scene and studio background are made once. Later calls reuse them but recreate the
		// sprites and listener, none of which is attached here; resetScene attaches them.
		if (mScene==null){
			mScene = new Scene();
			loadBackground();
		}
		
		/*****************************************************************************/
		/*loading sprites for this scene        */
		mTarget = new Sprite(70, 80,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.TARGET_ID));
		// The four glows form a 2x2 grid: x at -30 and 215, y at 0 and 120.
		mLiGlow1 =new Sprite(-30, 0,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.LI_GLOW_ID));
		mLiGlow2 =new Sprite(215, 0,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.LI_GLOW_ID));
		mLiGlow3 =new Sprite(-30,120,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.LI_GLOW_ID));
		mLiGlow4 =new Sprite(215,120,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.LI_GLOW_ID));
		
		
		mIcon1 =new Sprite(20, 400,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.CAM_ICON_01_ID));
		mIcon2 =new Sprite(100, 400,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.CAM_ICON_02_ID));
		mIcon3 =new Sprite(180, 415,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.CAM_ICON_03_ID));
		mIcon4 =new Sprite(260, 415,mSpritesheetTexturePackTextureRegionLibrary.get(Studio.CAM_ICON_04_ID));
		
		
		/*****************************************************************************/
		/*setting blend */
		mLiGlow1.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		// Standard alpha blending, so the glows' fading alpha shows as transparency.
		mLiGlow2.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		mLiGlow3.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		mLiGlow4.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		
		
		/*****************************************************************************/
		/*Animation    */
		mLiGlow1.registerEntityModifier(new LoopEntityModifier(new AlphaModifier(0.3f,1f,0f,new IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			// When a 0.3 s fade from 1 to 0 ends, the glow is set back to full opacity so the next
			// loop pass starts lit.
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pItem.setAlpha(1f);
			}
		})));
		
		mLiGlow2.registerEntityModifier(new LoopEntityModifier(new AlphaModifier(0.3f,1f,0f,new IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pItem.setAlpha(1f);
			}
		})));
		
		// The lower glows wait 0.15 s, half of the 0.3 s fade, so they blink half a cycle behind
		// the upper pair.
		mLiGlow3.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(.15f),new LoopEntityModifier(new AlphaModifier(0.3f,1f,0f,new IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pItem.setAlpha(1f);
			}
		}))));
		
		mLiGlow4.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(.15f),new LoopEntityModifier(new AlphaModifier(0.3f,1f,0f,new IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
			}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
				pItem.setAlpha(1f);
			}
		}))));
	   
		// The target pulses between 0.75 and 1.2 scale over 3 s with bounce easing, looping
		// forever.
		mTarget.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(3,0.75f,1.2f, EaseBounceInOut.getInstance())));
	
		/*****************************************************************************/
		/*ontouch handler for scene  */
		mOnSceneTouchListener = new IOnSceneTouchListener(){
		@Override
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
			// Only a touch-down switches phases, but every event is consumed. unloadStudio removes
			// this listener, so a second tap cannot load another cover.
			if(pSceneTouchEvent.isActionDown()){
				unloadStudio();
				loadMagazine();
			}
			return true;
		}};		
		
		mScene.setOnSceneTouchListener(mOnSceneTouchListener);
	}
	
	@Override
	public void disposeSceneResource(){
  

	}
	
	/**
	 * Reads the texture library, so loadSceneResource must have run.
	 */
	public void loadBackground(){
		mStudioBackground=new SpriteBackground(new Sprite(0, 0, mSpritesheetTexturePackTextureRegionLibrary.get(Studio.STUDIO_BG_ID)));
		mScene.setBackground(mStudioBackground);
	}

	public void unloadStudio(){
		  // All nine detaches and the listener removal happen under the scene's child-list lock,
		  // which resetScene also takes.
		  synchronized(mScene.getChildren()){

		   mScene.detachChild(mLiGlow1);	   
		   mScene.detachChild(mLiGlow2);
		   mScene.detachChild(mLiGlow3);
		   mScene.detachChild(mLiGlow4);		   
		   mScene.detachChild(mTarget);
		   mScene.detachChild(mIcon1);
		   mScene.detachChild(mIcon2);
		   mScene.detachChild(mIcon3);
		   mScene.detachChild(mIcon4);
		   
		   mScene.setOnSceneTouchListener(null);
		
		  }
	}
	

	public void loadMagazine() {
		// Yields 1 to 4. For example, 3 selects MAGZINE03_fg.png and MAGZINE03_bg.png.
		int num = mRand.nextInt(4) + 1;
		Log.v("debug random", Integer.toString(num));
		// The previous cover's atlas is freed before a new one is made, so shoots do not pile up
		// cover textures.
		mEngine.getTextureManager().unloadTexture(this.mMagazinebitmapTextureAtlas);
		mMagazinebitmapTextureAtlas =null;
		// 512x1024 fits the foreground at y 0 and the background at y 512, each up to 512 pixels
		// tall.
		mMagazinebitmapTextureAtlas = new BitmapTextureAtlas(512, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getTextureManager().loadTexture(mMagazinebitmapTextureAtlas);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/studio/");
		TextureRegion mTextureRegionFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMagazinebitmapTextureAtlas, mContext, "MAGZINE0"+Integer.toString(num)+"_fg.png",0,0);
		TextureRegion mTextureRegionBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMagazinebitmapTextureAtlas, mContext, "MAGZINE0"+Integer.toString(num)+"_bg.png",0,512);
		SpriteBackground mBackground =new SpriteBackground(new Sprite(0, 0,mTextureRegionBack));
		mScene.setBackground(mBackground);
		
		// The cover foreground is attached over the new background. It stays until resetScene
		// detaches all children.
		Sprite v = new Sprite(0,0,mTextureRegionFront);
		this.mScene.attachChild(v);
		
		// A 320x480 white rectangle is attached last so it covers everything, then fades from 1 to
		// 0 over 0.5 s as a camera flash.
		Rectangle rect = new Rectangle(0,0,320,480);
		rect.setColor(1f, 1f, 1f);
		this.mScene.attachChild(rect);
		rect.registerEntityModifier(new AlphaModifier(0.5f,1f,0f,new IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// The flash is removed once it has faded, and the dialog is queued on the UI thread
				// to show one second later, so this update thread does not wait.
				mScene.detachChild(pItem);
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
					@Override
					public void run(){
						// mContext must be an activity, since it hosts the dialog and is later
						// cast to CoverBeautyActivity.
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
						builder.setMessage("You gotta be passioate to take good pictures! Please change your makeup and try again!\n\n" +
								"Coin:+" + Globals.MagazineGold +"\nExp: +" + Globals.MagazineExp)
						       .setCancelable(false)
						       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						        	   // One job is used up per shoot, clamped so the count never
						        	   // drops below 0. For example, 0 becomes -1 and is reset to
						        	   // 0.
						        	   Globals.MagazineJobsRemain--;
						        	   if(Globals.MagazineJobsRemain<=0)
						        		   Globals.MagazineJobsRemain=0;
										// The daily counters are refreshed after the job count
										// changes. Then the reward is applied and the hub redrawn
										// before leaving.
										Globals.HomeScene.updateDailyStuffs();
										Globals.changeGoldAndExp(Globals.MagazineGold, Globals.MagazineExp);
										Globals.Hub.updateHub();
						        	   dialog.cancel();
						        	   ((CoverBeautyActivity)mContext).changeToHomeScene();
						           }
						       });
						AlertDialog alert = builder.create();
						alert.show();
						
						
						// The event is logged when the dialog appears, not when the player
						// confirms it.
						Globals.TapjoyIntegration.logEvent(ACTION.BE_A_COVER_GIRL_FOR_FASHION_MAGAZINE);
					}
				}, 1000);

			}
			
		
		})
		);
	}
	/**
	 * Restores the studio phase: it clears every child, which removes any cover and flash, then
	 * re-adds the Girl and the studio sprites and restores the studio background and listener.
	 * loadScene must have run first.
	 */
	public void resetScene(){
		
		if(mScene!=null&&mScene.getChildren()!=null)
			synchronized (mScene.getChildren()) {
				mScene.detachChildren();
			}
		// The Girl is shared between scenes and can have only one parent. She is detached from her
		// current scene under that scene's child lock before being attached here.
		if(Globals.Girl.hasParent())
			synchronized (((Scene)Globals.Girl.getParent()).getChildren()){
				Globals.Girl.detachSelf();
			}
		// The Girl is attached before the studio sprites so the glows, target and icons draw over
		// her.
		mScene.attachChild(Globals.Girl);
		mScene.setBackground(mStudioBackground);
		mScene.attachChild(mLiGlow1);
		mScene.attachChild(mLiGlow2);
		mScene.attachChild(mLiGlow3);
		mScene.attachChild(mLiGlow4);
		mScene.attachChild(mTarget);
		mScene.attachChild(mIcon1);
		mScene.attachChild(mIcon2);
		mScene.attachChild(mIcon3);
		mScene.attachChild(mIcon4);
		mScene.setOnSceneTouchListener(mOnSceneTouchListener);
	}
}
