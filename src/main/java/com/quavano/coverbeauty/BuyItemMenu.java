/*
 * A confirmation pop-up for buying one item: a caller fills it through setBuyIemMenu, shows it as
 * a child scene of mScene and fades it in with setAnimation. On Yes, the price is looked up from
 * Configuration by the item's group and item ids and handed to Globals.changeGoldAndExp. On
 * success the item's onBuyConfirmed runs, the hub refreshes and the pop-up closes. On failure the
 * MakeupScene's not-enough menu replaces it. mLeavingMode, set per call, decides whether
 * MakeupScene.onPostLeavingScene also runs when the pop-up is closed.
 */
package com.quavano.coverbeauty;

import android.opengl.GLES10;

import com.quavano.coverbeauty.spritesheets.UInterface;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class BuyItemMenu extends MenuScene{

	private AlphaModifier alphaModifier;

	//Shared variables
	protected static final int MENU_YES = 0;
	protected static final int MENU_NO = 1;
	/**
	 * Item the purchase is for; it must be set by setBuyIemMenu or setmNornalItem before Yes is
	 * clicked, because the Yes branch reads its ids.
	 */
	private NormalItem mNornalItem;
	/**
	 * Scene that hosts this pop-up as its child scene; both buttons close the pop-up by clearing
	 * that child scene.
	 */
	private Scene mScene;
	/**
	 * When true, closing the pop-up (Yes with enough gold, or No) also calls
	 * MakeupScene.onPostLeavingScene, and a failed Yes flags the not-enough menu with
	 * setmOnLeadving(true).
	 */
	private boolean mLeavingMode = false;
	
	//Scene and Menus
	private Sprite background;
	private final SpriteMenuItem mYes;
	private final SpriteMenuItem mNo;
		
	
	//Menu properties
	private ChangeableText mConfirminfo;
	private Sprite mItemIcon;
	private Sprite mCoin;
	private Sprite mHeart;
	private ChangeableText mPriceText;
	private ChangeableText mExpText;
	
	public BuyItemMenu(final Camera pCamera, Scene pScene) {
		super(pCamera);
		this.mScene = pScene;
		this.mYes = new SpriteMenuItem(MENU_YES,Globals.UInterface.get(UInterface.SHOP_BT_YES_ID));
        this.mNo = new SpriteMenuItem(MENU_NO,Globals.UInterface.get(UInterface.SHOP_BT_NO_ID));
        
        this.background = new Sprite(30,30,Globals.UInterface.get(UInterface.POP_UP_BG_ID));
        this.attachChild(background);
        // Text capacity is 50 characters so that setBuyIemMenu can later replace the default with
        // a longer confirmation text.
        this.mConfirminfo = new ChangeableText(50, 30, Globals.DefaultFont, "Confirm your purchase", HorizontalAlign.RIGHT, 50);
        this.mConfirminfo.setScale(1.5f);

        // Only the background sprite and its children are drawn behind the buttons; the menu's own
        // backdrop is disabled.
        this.setBackgroundEnabled(false);
        
        this.setOnMenuItemClickListener(new IOnMenuItemClickListener() {
        	
			@Override
			public boolean onMenuItemClicked(MenuScene pMenuScene,
					IMenuItem pMenuItem, float pMenuItemLocalX,
					float pMenuItemLocalY) {
				switch(pMenuItem.getID()) {
	            case MENU_YES:
	            	// The charged price comes from Configuration, not from the value passed to
	            	// setBuyIemMenu; e.g. group id 2 and item id 3 read
	            	// ITEMGROUPS.values()[2].mPriceList[3].
	            	int price = Configuration.ITEMGROUPS.values()[mNornalItem.getmGroupId()].mPriceList[mNornalItem.getmItemId()];
	            	// Gold goes down by the price and experience goes up by priceToExp(price); the
	            	// returned flag alone picks the branch below.
	            	boolean enoughcoin = Globals.changeGoldAndExp(-price, Configuration.priceToExp(price));
	            	if (enoughcoin) {
	            		// When the item sits inside a ShadowBoxItem, the purchase is confirmed
	            		// with the parent's group and item ids instead of the item's own.
	            		if(mNornalItem.getParent() instanceof ShadowBoxItem) {
	            			mNornalItem.onBuyConfirmed(((ShadowBoxItem)mNornalItem.getParent()).getGroupId(), ((ShadowBoxItem)mNornalItem.getParent()).getItemId());
	            		}
	            		else {
	            			mNornalItem.onBuyConfirmed(mNornalItem.getmGroupId(),mNornalItem.getmItemId());
	            		}
	            		Globals.Hub.updateHub();
	                    mScene.clearChildScene();
	                    if(mLeavingMode) {
	                    	Globals.MakeupScene.onPostLeavingScene();
	                    }
	                } else {
	                	if(mLeavingMode) {
	                		Globals.MakeupScene.mNotEnoughMenu.setmOnLeadving(true);
	                	}
	                    // The pop-up is replaced, not stacked: setChildScene swaps the not-enough
	                    // menu in as mScene's child scene.
	                    mScene.setChildScene(Globals.MakeupScene.mNotEnoughMenu);
	                }
	                return true;
	            case MENU_NO:
	            	if(mLeavingMode) {
	            		Globals.MakeupScene.onPostLeavingScene();
	            	}
	                mScene.clearChildScene();
	                return true;
	            // Any other id is reported as not handled.
	            default:
	                return false;
            }
				
			}
		});
        
        this.mItemIcon = new Sprite(90, 50, Globals.UInterface.get(UInterface.NOITEM_ID));
        this.mCoin = new Sprite(60,200,Globals.UInterface.get(UInterface.COIN_ID));
        this.mHeart = new Sprite(62,260,Globals.UInterface.get(UInterface.EX_ID));
        this.mPriceText = new ChangeableText(120, 220, Globals.DefaultFont, "price");
        this.mExpText = new ChangeableText(120, 270, Globals.DefaultFont, "exp");
        
        // Standard alpha blending, so that the transparent parts of the textures and the
        // background's alpha fade render as blended.
        this.mYes.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.mNo.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        this.background.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
        // The buttons are menu items of the scene itself, not children of the background, so
        // setAnimation's fade does not apply to them.
        this.addMenuItem(mYes);
        this.addMenuItem(mNo);
        
        background.attachChild(mConfirminfo);
        background.attachChild(mItemIcon);
        background.attachChild(mCoin);
        background.attachChild(mHeart);
        background.attachChild(mPriceText);
        background.attachChild(mExpText);
        // The background and all of its child sprites and texts start fully transparent until
        // setAnimation fades them in.
        background.setAlpha(0);
        
        this.mYes.setPosition(50, 370);
        this.mNo.setPosition(160, 370);
        
        
        
	}

	public void setScene(Scene pScene) {
		this.mScene = pScene;
	}
	
	public void createMenu(){
		
	}
	
	/**
	 * Shows the price and experience without signs; setBuyIemMenu shows them as "-price" and
	 * "+exp" instead.
	 */
	public void setMenu(TextureRegion pTextureRegion,int pPrice,int pExp){
		mItemIcon.setTextureRegion(pTextureRegion);
		mPriceText.setText(Integer.toString(pPrice));
		mExpText.setText(Integer.toString(pExp));
	}
	
	public void setmNornalItem(NormalItem mNornalItem) {
		this.mNornalItem = mNornalItem;
	}
	
	/**
	 * Refills the pop-up for one purchase: e.g. pPrice 120 and pExp 12 display "-120" and "+12".
	 * It also stores the callback item and the leaving mode that the click listener reads.
	 */
	public void setBuyIemMenu(int pPrice,int pExp,TextureRegion pTextureRegion,NormalItem pCallbackObject,String pText,boolean pLeavingMode){
		mPriceText.setText("-"+Integer.toString(pPrice));
		mExpText.setText("+"+Integer.toString(pExp));
		mItemIcon.setTextureRegion(pTextureRegion);
		// The icon is resized to the new region's width and height so each item shows at its own
		// region size.
		mItemIcon.setWidth(pTextureRegion.getWidth());
		mItemIcon.setHeight(pTextureRegion.getHeight());
		mNornalItem = pCallbackObject;
		mConfirminfo.setText(pText);
		mLeavingMode = pLeavingMode;
		
	}

	/**
	 * Resets alpha to 0 and registers a new 0.3 second fade from 0 to 1, so each call replays the
	 * fade-in from fully transparent.
	 */
	public void setAnimation(){
		this.background.setAlpha(0);
		alphaModifier = new AlphaModifier(0.3f, 0, 1);
		this.background.registerEntityModifier(alphaModifier);
	}
}
