/*
 * Runs a four-step swipe mini-game in which the player applies a paper mask to a face.
 * loadSceneResource must run before loadScene, which builds the sprites and then calls setupMask
 * to fill two lists indexed by mStep: a looping hand animation and a mask texture for each step. A
 * press on the mask at step 0 shows the mask and starts the hand animation. Every touch on the
 * mask goes to the scroll detector, whose onScroll callback checks the swipe direction for the
 * current step and advances mStep. After the fourth correct swipe, finish hides the sprites and
 * shows a dialog that grants the daily bonus and returns to the home scene.
 */
package com.quavano.coverbeauty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.quavano.coverbeauty.spritesheets.bonus;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class BonusScene extends GameScene implements ScrollDetector.IScrollDetectorListener {
	/**
	 * Current step, 0 to 3, used as the index into both lists below, so it must stay in that
	 * range.
	 */
	private int mStep = 0;
	private SurfaceScrollDetector mScrollDetector;
	private Sprite mBathRoomFG, mMask, mHand,mDirtyFace;
	private ITexture mSpritesheetTexture;
	private TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary;
	/**
	 * Filled by setupMask; entry i is the hand animation for step i and pairs with entry i of
	 * MasKTextureRegions.
	 */
	private List<IEntityModifier> MaskModifiers = new ArrayList<IEntityModifier>();
	private List<TextureRegion> MasKTextureRegions = new ArrayList<TextureRegion>();

	public BonusScene(Context contexte, Engine engine, Camera camera) {
		super(contexte, engine, camera);
		mScrollDetector = new SurfaceScrollDetector(this);
	}

	@Override
	public void disposeSceneResource() {
		// Releases the spritesheet texture that loadSceneResource loaded into the texture manager.
		mEngine.getTextureManager().unloadTexture(mSpritesheetTexture);
	}

	@Override
	public void loadBackground() {
	}

	@Override
	public void loadSceneResource() {
		try {
			// Set up bitmap textures
			final TexturePackLoader packLoader = new TexturePackLoader(mContext, "gfx/bonus/");
			final TexturePack spritesheetTexturePack = packLoader.loadFromAsset(mContext, "bonus.xml");

			mSpritesheetTexture = spritesheetTexturePack.getTexture();
			mSpritesheetTexturePackTextureRegionLibrary = spritesheetTexturePack.getTexturePackTextureRegionLibrary();

			// Load bitmap textures into VRAM
			mEngine.getTextureManager().loadTexture(mSpritesheetTexture);
		}

		catch (final TexturePackParseException e) {
			// A parse error is only printed, so the texture and region library fields stay unset
			// while loadScene still reads the library.
			e.printStackTrace();
		}

	}

	@Override
	public void loadScene() {
		mScene = new Scene();
		// Children draw in attachment order: foreground, dirty face, mask, then hand on top.
		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, mSpritesheetTexturePackTextureRegionLibrary.get(bonus.BATHROOMBG_ID))));
		mBathRoomFG = new Sprite(0, 0, mSpritesheetTexturePackTextureRegionLibrary.get(bonus.BATHROOMFG_ID));
		mDirtyFace = new Sprite(40, 50, mSpritesheetTexturePackTextureRegionLibrary.get(bonus.DIRTY_ID));
		mScene.attachChild(mBathRoomFG);	
		mScene.attachChild(mDirtyFace);
		mMask=new Sprite(95, 80, mSpritesheetTexturePackTextureRegionLibrary.get(bonus.MASK1_ID)){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	
				// Only a press at step 0 starts the sequence; later steps restart the hand from
				// onScroll.
				if(pSceneTouchEvent.isActionDown()&&mStep==0){
					mHand.setPosition(140, 120);
					mMask.setVisible(true);
					mHand.setVisible(true);
					mHand.clearEntityModifiers();
					// mHand is assigned later in loadScene, but before the mask becomes a touch
					// area, so it is set by the time a touch arrives.
					mHand.registerEntityModifier(MaskModifiers.get(mStep));
					}
				// Every touch action, not only presses, is forwarded so the detector can report
				// moves; returning true consumes the event.
				mScrollDetector.onTouchEvent(pSceneTouchEvent);
				return true;
			}	
		};
		
		mScene.attachChild(mMask);
		mHand = new Sprite(140, 120, mSpritesheetTexturePackTextureRegionLibrary.get(bonus.HAND_ID));
		mScene.attachChild(mHand);
		mScene.registerTouchArea(mMask);
		setupMask();
	}

	public void setupMask() {
		// Each modifier moves the hand back and forth over one second along the swipe for its
		// step: up to Y 60, down to Y 180, left to X 80, right to X 200.
		MaskModifiers.add(new LoopEntityModifier(new MoveYModifier(1, 120, 60)));
		MaskModifiers.add(new LoopEntityModifier(new MoveYModifier(1, 120, 180)));
		MaskModifiers.add(new LoopEntityModifier(new MoveXModifier(1, 140, 80)));
		MaskModifiers.add(new LoopEntityModifier(new MoveXModifier(1, 140, 200)));
		// The order must match the steps; MASK1 is also the region the mask sprite starts with.
		MasKTextureRegions.add(mSpritesheetTexturePackTextureRegionLibrary.get(bonus.MASK1_ID));
		MasKTextureRegions.add(mSpritesheetTexturePackTextureRegionLibrary.get(bonus.MASK2_ID));
		MasKTextureRegions.add(mSpritesheetTexturePackTextureRegionLibrary.get(bonus.MASK3_ID));
		MasKTextureRegions.add(mSpritesheetTexturePackTextureRegionLibrary.get(bonus.MASK4_ID));
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
		// each step expects a swipe in one direction: up, down, left, right
		boolean isCorrect=false;
		switch(mStep){
		case 0:
			// Negative Y distance is an upward move because screen Y grows downward, and sideways
			// drift must stay under 10 pixels. For example, (3, -12) passes at step 0, but (15,
			// -12) is rejected.
			if(pDistanceY<0&&Math.abs(pDistanceX)<10)isCorrect=true; 
			break;
		case 1:
			if(pDistanceY>0&&Math.abs(pDistanceX)<10)isCorrect=true;
			break;
		case 2:
			if(pDistanceX<0&&Math.abs(pDistanceY)<10)isCorrect=true;
			break;
		case 3:
			if(pDistanceX>0&&Math.abs(pDistanceY)<10)isCorrect=true;
			break;
		}
		if(isCorrect){
			
			// Step 3 is last, so it wraps to 0 instead of incrementing to 4, which would be out of
			// range for both lists.
			if(mStep==3){
				// The step and its mask are reset before the dialog, so a new round starts at step 0.
				mStep=0;
				mMask.setTextureRegion(MasKTextureRegions.get(mStep));
				mHand.setPosition(140, 120);
				finish();
			}
			else{
				// For example, a correct downward swipe at step 1 gives step 2, the MASK3 region
				// and the leftward hand loop.
				mStep++;
				mMask.setTextureRegion(MasKTextureRegions.get(mStep));
				// Old modifiers are cleared first so the loops do not stack on the hand.
				mHand.clearEntityModifiers();
				mHand.setPosition(140, 120);
				mHand.registerEntityModifier(MaskModifiers.get(mStep));
			}
			
		}
	}

	public void resetScene() {

		// The shared Girl entity may still belong to another scene; detaching under that parent's
		// children lock keeps it from changing while the parent iterates them.
		if (Globals.Girl.hasParent()) {
			final Scene parent = (Scene) Globals.Girl.getParent();
			synchronized (parent.getChildren()) {
				Globals.Girl.detachSelf();
			}
		}
		mScene.attachChild(Globals.Girl);
		mMask.setVisible(false);
		mHand.setVisible(false);
		mDirtyFace.setVisible(true);
		// Reorders the children by z-index, so the newly attached Girl is not left drawing above
		// everything just because it was attached last.
		mScene.sortChildren();
		mStep = 0;
		mHand.setPosition(140, 120);
			((BaseGameActivity) mContext).runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(
						mContext,
						"Tag face to apply a mask on it.", Toast.LENGTH_SHORT).show();
			}});

	}
	
	public void finish(){
		mMask.setVisible(false);
		mHand.setVisible(false);
		mDirtyFace.setVisible(false);
		// onScroll runs on the engine's update thread, so the dialog is built on the UI thread.
		((BaseGameActivity) mContext).runOnUiThread(new Runnable() {
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			// With cancel disabled, only the Yes button closes the dialog, so the reward and scene
			// change cannot be skipped.
			builder.setMessage(
					"Finished using a paper mask for today. Please come back tommorrow!\n\nCoin:+"+Globals.DailyBonusGold+"\nExp: +"+Globals.DailyBonusExp)
					.setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// The bonus flag is cleared before the home scene refresh, and the
							// gold and experience are granted before the hub is updated to show
							// them.
							Globals.DailyBonusAvailable=false;
							Globals.HomeScene.updateDailyStuffs();
							Globals.changeGoldAndExp(Globals.DailyBonusGold, Globals.DailyBonusExp);
							Globals.Hub.updateHub();
							dialog.cancel();
							((CoverBeautyActivity) mContext).changeToHomeScene();
						}

					});
			AlertDialog alert = builder.create();
			alert.show();
		}});
	}

}
