/*
 * A full-screen menu scene for getting more points: a background sprite carries a back button, a
 * points display, two free-point buttons and four purchase tiles. Each touchable sprite handles
 * ACTION_DOWN in its own onAreaTouched override. The tiles call BillingIntegration.requestPurchase
 * with a fixed product id, the free-point buttons open the offerwall through mTapjoyIntegration,
 * and the back button closes the child scene of the engine's current scene. Each of these handlers
 * returns true for every touch action, so the event is consumed even when nothing is done.
 * updateCurrentPoints refreshes the shown gold from Globals.Gold, and setAnimation slides the
 * background in.
 */
package com.quavano.coverbeauty;

import com.quavano.coverbeauty.Integration.BillingIntegration;
import com.quavano.coverbeauty.Integration.TapjoyIntegration;
import com.quavano.coverbeauty.spritesheets.UInterface;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class BuyPointsMenu extends MenuScene {

	/**
	 * Used by the two free-point buttons to open the offerwall.
	 */
	private TapjoyIntegration mTapjoyIntegration;
	/**
	 * Used by the back button to reach the engine and its current scene.
	 */
	private CoverBeautyActivity mCoverBeautyActivity;

	private Sprite mBackground;
	private Sprite mBackSprite;
	private Sprite mTopBarSprite;
	private Sprite mCurrentPointsSprite;
	/**
	 * Shows Globals.Gold as text; it is set once at construction and refreshed only by
	 * updateCurrentPoints.
	 */
	private ChangeableText mCurrentPointsText;
	private Sprite mEarnFreePointsSprite;
	private Sprite mEarnFreePointsWithVideoSprite;
	private Sprite mBuy250PointsSprite;
	private Sprite mBuy525PointsSprite;
	private Sprite mBuy1150PointsSprite;
	private Sprite mBuy3200PointsSprite;
	private Text mBuy250PointsTitleText;
	private Text mBuy525PointsTitleText;
	private Text mBuy1150PointsTitleText;
	private Text mBuy3200PointsTitleText;
	private Text mBuy250PointsPriceText;
	private Text mBuy525PointsPriceText;
	private Text mBuy1150PointsPriceText;
	private Text mBuy3200PointsPriceText;
	
	
	public BuyPointsMenu(final Camera pCamera,
			final TapjoyIntegration pTapjoyIntegration,
			final CoverBeautyActivity pCoverBeautyActivity) {
		super(pCamera);
		this.mTapjoyIntegration = pTapjoyIntegration;
		this.mCoverBeautyActivity = pCoverBeautyActivity;
		
		this.mBackground = new Sprite(0, 0, Globals.UInterface.get(UInterface.BUYPOINT_BG_ID));
		this.mBackSprite = new Sprite(3, 3, Globals.UInterface.get(UInterface.BUYPOINT_BACK_ID)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// This closes whatever child scene the engine's current scene holds, not a
					// scene stored by this menu.
					mCoverBeautyActivity.getEngine().getScene().clearChildScene();
				}
				return true;
			}
		};
		
		this.mTopBarSprite = new Sprite(0, 0, Globals.UInterface.get(UInterface.TOP_ID));
		this.mCurrentPointsSprite = new Sprite(60, 70, Globals.UInterface.get(UInterface.BUYPOINT_MONEY_BAR_ID));
		// Text capacity is 5 characters, enough for gold values up to 99999; the 80,20 position is
		// relative to the money bar sprite it is attached to.
		this.mCurrentPointsText = new ChangeableText(80, 20, Globals.DefaultFont, Integer.toString(Globals.Gold),5);
		this.mEarnFreePointsSprite = new Sprite(15,435,Globals.UInterface.get(UInterface.VIDEOEN_ID)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					mTapjoyIntegration.showTapjoyOfferwall();
				}
				return true;
			}
		};
		this.mEarnFreePointsWithVideoSprite = new Sprite(170,435,Globals.UInterface.get(UInterface.FLURRYEN_ID)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Opens the same offerwall as the free-points button beside it.
					mTapjoyIntegration.showTapjoyOfferwall();
				}
				return true;
			}
		};
		this.mBuy250PointsSprite = new Sprite(10,150,Globals.UInterface.get(UInterface.PARTS_01_ID)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Each tile requests its own fixed product id; the touch does not change
					// Globals.Gold here, and updateCurrentPoints has to be called to refresh the
					// display.
					BillingIntegration.requestPurchase("coverbeauty_250p");
				}
				return true;
			}
		};
		this.mBuy525PointsSprite = new Sprite(170,180,Globals.UInterface.get(UInterface.PARTS_02_ID)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					BillingIntegration.requestPurchase("coverbeauty_525p");
				}
				return true;
			}
		};
		this.mBuy1150PointsSprite = new Sprite(10,250,Globals.UInterface.get(UInterface.PARTS_03_ID)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					BillingIntegration.requestPurchase("coverbeauty_1150p");
				}
				return true;
			}
		};
		this.mBuy3200PointsSprite = new Sprite(170,280,Globals.UInterface.get(UInterface.PARTS_04_ID)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					BillingIntegration.requestPurchase("coverbeauty_3200p");
				}
				return true;
			}
		};
		// Title and price texts share the same local position because each one is attached to a
		// different tile sprite.
		this.mBuy250PointsTitleText = new Text(45,18,Globals.DefaultFont,"+250FP");
		this.mBuy525PointsTitleText = new Text(45,18,Globals.DefaultFont,"+525FP");
		this.mBuy1150PointsTitleText = new Text(45,18,Globals.DefaultFont,"+1150FP");
		this.mBuy3200PointsTitleText = new Text(45,18,Globals.DefaultFont,"+3200FP");
		this.mBuy250PointsPriceText = new Text(40,52,Globals.DefaultFont,"US$0.99");
		this.mBuy525PointsPriceText = new Text(40,52,Globals.DefaultFont,"US$1.99");
		this.mBuy1150PointsPriceText = new Text(40,52,Globals.DefaultFont,"US$3.99");
		this.mBuy3200PointsPriceText = new Text(40,52,Globals.DefaultFont,"US$9.99");
		// With the scale center at 0,0, the 1.5 scale below grows the text to the right and down
		// from its position instead of around its middle; the price texts get the same center but
		// keep scale 1.
		this.mCurrentPointsText.setScaleCenter(0,0);
		this.mBuy250PointsTitleText.setScaleCenter(0, 0);
		this.mBuy525PointsTitleText.setScaleCenter(0, 0);
		this.mBuy1150PointsTitleText.setScaleCenter(0, 0);
		this.mBuy3200PointsTitleText.setScaleCenter(0, 0);
		this.mBuy250PointsPriceText.setScaleCenter(0, 0);
		this.mBuy525PointsPriceText.setScaleCenter(0, 0);
		this.mBuy1150PointsPriceText.setScaleCenter(0, 0);
		this.mBuy3200PointsPriceText.setScaleCenter(0, 0);
		this.mCurrentPointsText.setScale(1.5f);
		this.mBuy250PointsTitleText.setScale(1.5f);
		this.mBuy525PointsTitleText.setScale(1.5f);
		this.mBuy1150PointsTitleText.setScale(1.5f);
		this.mBuy3200PointsTitleText.setScale(1.5f);
		// Only the background is attached to the scene; every other sprite hangs under it, so
		// moving the background in setAnimation moves the whole menu.
		this.attachChild(mBackground);
		this.mBackground.attachChild(mTopBarSprite);
		this.mBackground.attachChild(mBackSprite);
		this.mBackground.attachChild(mCurrentPointsSprite);
		this.mBackground.attachChild(mEarnFreePointsSprite);
		this.mBackground.attachChild(mEarnFreePointsWithVideoSprite);
		this.mBackground.attachChild(mBuy250PointsSprite);
		this.mBackground.attachChild(mBuy525PointsSprite);
		this.mBackground.attachChild(mBuy1150PointsSprite);
		this.mBackground.attachChild(mBuy3200PointsSprite);
		this.mCurrentPointsSprite.attachChild(mCurrentPointsText);
		this.mBuy250PointsSprite.attachChild(mBuy250PointsTitleText);
		this.mBuy250PointsSprite.attachChild(mBuy250PointsPriceText);
		this.mBuy525PointsSprite.attachChild(mBuy525PointsTitleText);
		this.mBuy525PointsSprite.attachChild(mBuy525PointsPriceText);
		this.mBuy1150PointsSprite.attachChild(mBuy1150PointsTitleText);
		this.mBuy1150PointsSprite.attachChild(mBuy1150PointsPriceText);
		this.mBuy3200PointsSprite.attachChild(mBuy3200PointsTitleText);
		this.mBuy3200PointsSprite.attachChild(mBuy3200PointsPriceText);
		
		// Only registered sprites receive onAreaTouched; the background, top bar and points bar
		// are drawn but never handle touches.
		this.registerTouchArea(mEarnFreePointsSprite);
		this.registerTouchArea(mEarnFreePointsWithVideoSprite);
		this.registerTouchArea(mBuy250PointsSprite);
		this.registerTouchArea(mBuy525PointsSprite);
		this.registerTouchArea(mBuy1150PointsSprite);
		this.registerTouchArea(mBuy3200PointsSprite);
		this.registerTouchArea(mBackSprite);
		
		
		
	}
	
	/**
	 * Call this after gold changes, because the text does not follow Globals.Gold by itself.
	 */
	public void updateCurrentPoints() {
		this.mCurrentPointsText.setText(Integer.toString(Globals.Gold));
	}
	
	/**
	 * Moves the background back to x=320 first, then registers a 0.4 second move to x=0 at
	 * constant y=0, so each call replays the slide-in from the right.
	 */
	public void setAnimation() {
		this.mBackground.setPosition(320,0);
		MoveModifier moveModifier = new MoveModifier(0.4f,320,0,0,0);
		this.mBackground.registerEntityModifier(moveModifier);
	}
	
	

}
