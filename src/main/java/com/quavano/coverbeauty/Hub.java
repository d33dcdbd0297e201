/*
 * Groups the heads-up display into one entity: a level bar with an experience fill, a money bar
 * with an add-coin button, a save button and a hidden reward popup. Field initialisers read
 * Globals.UInterface and Globals.DefaultFont, so those must be set before a Hub is constructed,
 * and the shown values come from Globals at construction and again on each updateHub call.
 * attachHub and detachHub add or remove the entity together with its two touchable buttons,
 * letting one Hub move between scenes. showAwardAnimation slides and fades in the popup, then
 * hides it and puts it back in place.
 */
package com.quavano.coverbeauty;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quavano.coverbeauty.spritesheets.UInterface;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

public class Hub extends Entity {
	
	private CoverBeautyActivity mCoverBeautyActivity;
	
	private Rectangle mAwardAnimation;
		private Sprite mGoldSprite;
		private Sprite mExpSprite;
		private ChangeableText mGoldText;
		private ChangeableText mExpText;
	
	/**
	 * The extra indentation of the fields below matches nesting: the bar sprites, heart, level
	 * texts and experience text become children of levelbar_bg, and coin, addcoin and gold
	 * children of moneybar.
	 */
	private Sprite levelbar_bg  = new Sprite(120, 3, Globals.UInterface.get(UInterface.LV_BAR_BG_ID));
		private Sprite levelbar_bar  = new Sprite(80, 4, Globals.UInterface.get(UInterface.LV_BAR_ID));
			private Sprite levelbar_bar2  = new Sprite(84, 10, Globals.UInterface.get(UInterface.LV_BAR2_ID));

	private Sprite moneybar = new Sprite(150, 40, Globals.UInterface.get(UInterface.LV_BAR_BG_ID));

	private Sprite heart =  new Sprite(50, 0, Globals.UInterface.get(UInterface.EX_ID));
	private Sprite coin = new Sprite(3, -5, Globals.UInterface.get(UInterface.COIN_ID));
	private Sprite done = new Sprite(0, 0, Globals.UInterface.get(UInterface.DONE_ID)){

		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {
				Globals.saveData(mCoverBeautyActivity);
				
				// confirm the save to the user
				AlertDialog.Builder builder = new AlertDialog.Builder(Globals.CoverBeautyActivity);
				builder.setMessage("Game Saved.")
				        .setCancelable(false)
				        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int id) {
				                 dialog.cancel();
				            }
				        });
				AlertDialog alert = builder.create();
				alert.show();
				
			}
			return true;
		}
	};
	
	/**
	 * A touch-down refreshes the points menu, then shows it as a child scene that lets the current
	 * scene keep drawing but blocks its updates and touches.
	 */
	private Sprite addcoin = new Sprite(111, 0, Globals.UInterface.get(UInterface.ADDCOIN2_ID)){
						@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Globals.BuyPointMenu.updateCurrentPoints();
					Globals.BuyPointMenu.setAnimation();
					mCoverBeautyActivity.getCurrentScene().setChildScene(Globals.BuyPointMenu,false,true,true);
				}
				return true;
			}
	};
	private Text lv = new Text(15, 20, Globals.DefaultFont, "LV", HorizontalAlign.CENTER);
	/**
	 * The last argument is the text's character capacity, e.g. 5 lets lv_num and gold show values
	 * up to 99999.
	 */
	private ChangeableText lv_num = new ChangeableText(42, 20, Globals.DefaultFont, Integer.toString(Globals.Level), 5);
	private ChangeableText exp = new ChangeableText(110, 30, Globals.DefaultFont, Integer.toString(Globals.Exp) + "/" + Integer.toString(Globals.NextLevelExp), 12);
	private ChangeableText gold = new ChangeableText(65, 20, Globals.DefaultFont, Integer.toString(Globals.Gold), 5);
	
	public Hub(CoverBeautyActivity pActivity) {
		mCoverBeautyActivity = pActivity;
		heart.setScale(0.7f);
		coin.setScale(0.7f);
		levelbar_bg.attachChild(heart);
		moneybar.attachChild(coin);
		
		levelbar_bg.setScale(0.7f);
		levelbar_bar.setScale(0.7f);
		// The float cast avoids integer division, e.g. Exp 30 of NextLevelExp 120 gives 0.25 and
		// an x scale of 0.175.
		final float expPt = (float)Globals.Exp/Globals.NextLevelExp;
		levelbar_bar2.setScale(0.7f * expPt, 0.7f);
		// Scaling happens around the sprite's centre, so the fill is shifted left by half the
		// width it lost to keep its left edge 4 px in from the bar's, e.g. width 100 and ratio
		// 0.25 give x = 80 - 26.25 + 4 = 57.75.
		levelbar_bar2.setPosition(levelbar_bar.getX() - (0.7f - 0.7f * expPt) * levelbar_bar.getWidth() / 2 + 4, 
				levelbar_bar2.getY());
		lv_num.setColor(1.0f, 0f, 0f);
		lv.setScale(1.4f);
		lv_num.setScale(2.0f);
		
		levelbar_bg.attachChild(lv);
		levelbar_bg.attachChild(lv_num);
		levelbar_bg.attachChild(levelbar_bar);
		levelbar_bg.attachChild(levelbar_bar2);
		levelbar_bg.attachChild(exp);
		
		moneybar.setScale(0.7f);
		moneybar.attachChild(addcoin);
		gold.setScale(2.0f);
		moneybar.attachChild(gold);
		
		// The popup rectangle has alpha 0, so only its icons and texts show once it is made
		// visible.
		mAwardAnimation = new Rectangle(230, 50, 70, 40);
		mAwardAnimation.setAlpha(0);
		mGoldSprite = new Sprite(0, 0, Globals.UInterface.get(UInterface.COIN_ID));
		mGoldSprite.setScaleCenter(0,0);
		mGoldSprite.setScale(0.3f);
		
		mExpSprite = new Sprite(0, 20, Globals.UInterface.get(UInterface.EX_ID));
		mExpSprite.setScaleCenter(0,0);
		mExpSprite.setScale(0.3f);
		
		mGoldText = new ChangeableText(20, 0, Globals.DefaultFont, "123");
		mExpText = new ChangeableText(20, 20, Globals.DefaultFont, "456");
		
		mAwardAnimation.attachChild(mGoldSprite);
		mAwardAnimation.attachChild(mExpSprite);
		mAwardAnimation.attachChild(mGoldText);
		mAwardAnimation.attachChild(mExpText);
		
		mAwardAnimation.setVisible(false);
		
		this.attachChild(levelbar_bg);
		this.attachChild(moneybar);
		this.attachChild(done);
		this.attachChild(mAwardAnimation);
	
	}

	public Sprite getAddcoin() {
		return addcoin;
	}

	public void attachHub(Scene s) {
		s.attachChild(this);
		// Touch areas are registered per scene, so attaching the entity alone would leave the save
		// and add-coin buttons unresponsive.
		s.registerTouchArea(done);
		s.registerTouchArea(addcoin);
	}
	
	public void detachHub(Scene s) {
		s.detachChild(this);
		s.unregisterTouchArea(done);
		s.unregisterTouchArea(addcoin);
	}
	
	public void updateHub() {
		lv_num.setText(Integer.toString(Globals.Level));
		exp.setText(Integer.toString(Globals.Exp) + "/" + Integer.toString(Globals.NextLevelExp));
		gold.setText(Integer.toString(Globals.Gold));
		// Recomputes the fill's width and position exactly as the constructor does, so the bar
		// tracks the new Exp.
		final float expPt = (float)Globals.Exp/Globals.NextLevelExp;
		levelbar_bar2.setScale(0.7f * expPt, 0.7f);
		levelbar_bar2.setPosition(levelbar_bar.getX() - (0.7f - 0.7f * expPt) * levelbar_bar.getWidth() / 2 + 4, 
				levelbar_bar2.getY());
	}
	
	public void showAwardAnimation(int pGold,int pExp) {
		mGoldText.setText("+" + Integer.toString(pGold));
		mExpText.setText("+" + Integer.toString(pExp));
		
		// Moves the popup from y 50 up to y 10 over 2 seconds while its children fade from 0 to 1
		// over the same 2 seconds.
		mAwardAnimation.registerEntityModifier(new MoveModifier(2, 230, 230, 50, 10));
		mAwardAnimation.setVisible(true);
		
		mGoldText.setAlpha(0);
		mExpText.setAlpha(0);
		mGoldSprite.setAlpha(0);
		mExpSprite.setAlpha(0);
		
		mGoldText.registerEntityModifier(new AlphaModifier(2, 0, 1));
		mExpText.registerEntityModifier(new AlphaModifier(2, 0, 1));
		mGoldSprite.registerEntityModifier(new AlphaModifier(2, 0, 1));
		// Only the experience icon's fade has a listener, which hides the popup and returns it to
		// (230, 50) so the next call starts from the same place.
		mExpSprite.registerEntityModifier(new AlphaModifier(2, 0, 1, new IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				mAwardAnimation.setVisible(false);
				mAwardAnimation.setPosition(230, 50);
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
			}
			
		}));
	}

	public Sprite getDone() {
		return done;
	}
	
}
