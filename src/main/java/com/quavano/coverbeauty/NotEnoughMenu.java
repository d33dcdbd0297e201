/*
 * A modal popup that says the user lacks points and offers two sprite buttons. Yes closes this
 * popup on mScene and opens Globals.BuyPointMenu, with refreshed points, on the activity's current
 * scene. No closes the popup. If the caller has set the mOnLeadving flag beforehand, No also runs
 * MakeupScene.onPostLeavingScene, and every No clears that flag.
 */
package com.quavano.coverbeauty;

import com.quavano.coverbeauty.spritesheets.UInterface;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

public class NotEnoughMenu extends MenuScene {
	private final int MENU_ADDPOINT=0;
	private final int MENU_CANCEL=1;
	private Scene mScene;
	private SpriteMenuItem mAddPoint;
	private SpriteMenuItem mCancel;
	/**
	 * When a caller sets this to true, cancelling also finishes the makeup scene's leaving step.
	 * The flag is reset on each cancel but not on the Yes path.
	 */
	private boolean mOnLeadving=false;
	public NotEnoughMenu(Camera pCamera, Scene pScene) {
		super(pCamera);
		mScene=pScene;
		Sprite background=new Sprite(30,30,Globals.UInterface.get(UInterface.POP_UP_BG_ID));
		Text textInfo =new Text(20,20,Globals.DefaultFont,"You don't have enought points \n to make this purchase!\n Go to get more points?");
		mAddPoint=new SpriteMenuItem(MENU_ADDPOINT,Globals.UInterface.get(UInterface.SHOP_BT_YES_ID));
		mCancel=new SpriteMenuItem(MENU_CANCEL,Globals.UInterface.get(UInterface.SHOP_BT_NO_ID));
		this.attachChild(background);
		background.attachChild(textInfo);
		this.addMenuItem(mAddPoint);
		this.addMenuItem(mCancel);
		// With the menu background disabled, the scene behind stays visible around the popup
		// sprite.
		this.setBackgroundEnabled(false);
		mCancel.setPosition(160, 370);
		mAddPoint.setPosition(50, 370);
		this.setOnMenuItemClickListener(new IOnMenuItemClickListener(){

			@Override
			public boolean onMenuItemClicked(MenuScene pMenuScene,
					IMenuItem pMenuItem, float pMenuItemLocalX,
					float pMenuItemLocalY) {
				switch (pMenuItem.getID()){
				//if getting more point, a new menu will be shown
				case MENU_ADDPOINT:
					// This popup is removed first, so the points menu replaces it rather than
					// stacking on it.
					mScene.clearChildScene();
					//add new scene, showing points
					Globals.BuyPointMenu.updateCurrentPoints();
					Globals.BuyPointMenu.setAnimation();
					Globals.CoverBeautyActivity.getCurrentScene().setChildScene(Globals.BuyPointMenu, false, true, true);
					return true;
				case MENU_CANCEL:
					if(mOnLeadving){
						Globals.MakeupScene.onPostLeavingScene();
					}
					setmOnLeadving(false);
					mScene.clearChildScene();
					return true;
				}
				// Any other item id is reported as unhandled.
				return false;
			}

		});
	}
	public boolean ismOnLeadving() {
		return mOnLeadving;
	}
	public void setmOnLeadving(boolean mOnLeadving) {
		this.mOnLeadving = mOnLeadving;
	}
	
	
}
