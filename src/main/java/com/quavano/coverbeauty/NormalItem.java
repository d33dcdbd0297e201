/*
 * A touch sprite for one item that needs two taps when the item is not owned. The first release of
 * the finger puts the item on the girl, shows it on the display board and records it. A second
 * release while the board still shows this item opens the buy dialog. The dialog gets the price
 * and points from the DisplayBoardItemContainer above this sprite. If the sprite sits inside a
 * ShadowBoxItem, the container is one level higher and buying covers five item ids. onBuyConfirmed
 * adds the item ids through Globals.addItem and turns off the container's tags.
 */
package com.quavano.coverbeauty;

import android.util.Log;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class NormalItem extends Sprite{
	//a first touch selects the item, a second touch on the same item opens the purchase dialog
	private int mGroupId;
	private int mItemId;
	private int mUIBindId;
	private Girl mGirl;
	private DisplayBoard mDisplayboard;
	private Scene mScene;
	/**
	 * This flag is armed by the first tap. It is cleared after the dialog opens, when another
	 * board item becomes current, or when the item is already owned.
	 */
	private boolean mSingleClicked=false;
	private MakeupScene mMakeupScene;
	
	public NormalItem(float pX, float pY, TextureRegion pTextureRegion,int GroupId,int ItemId,int UIBindId,Girl pGirl,DisplayBoard pBoard, Scene pScene, MakeupScene pMakeupScene) {
		super(pX, pY, pTextureRegion);
		mGroupId=GroupId;
		mItemId=ItemId;
		mUIBindId=UIBindId; 
		mGirl=pGirl;
		mDisplayboard=pBoard;
		mScene = pScene;
		mMakeupScene = pMakeupScene;
	
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// when the sprite is touched 
		if (pSceneTouchEvent.isActionUp()&&!Globals.HUDVisible)
			{	//if currently is displayed the current item is not this one
				// For example, tap an unowned item A so the flag is armed, then tap B, then tap A
				// again. The board's current id is now B's, so A starts over with a first tap
				// instead of opening the dialog.
				if (mDisplayboard.getCurrentItemId()!=this.mUIBindId)
					mSingleClicked=false;
				//an item the user already owns never opens the purchase dialog
				if (Globals.containItem(mGroupId, mItemId))
					{	
						mSingleClicked=false;
					}
				if (!mSingleClicked)
					{
						
					
						Log.v("normalitemsprite", "normalitemsprite touched "+mGroupId+" "+this.mItemId+" "+this.mUIBindId+" "+pSceneTouchEvent.getAction()+" x:"+pTouchAreaLocalX+" y:"+pTouchAreaLocalY);
							mGirl.changeItem(mGroupId, mItemId);
							//owned items are shown in selected mode, others in buying mode
							if (Globals.containItem(mGroupId, mItemId)) mDisplayboard.changeItem(mUIBindId, false);
							else mDisplayboard.changeItem(mUIBindId, true);
							// Eyeshadow, lip and rouge get the side bar in its alternate mode,
							// which is passed as true. The slider position is then refreshed. All
							// other groups get the plain side bar.
							if (mGroupId!=Configuration.ITEMGROUPS.EYESHADOW.mId&& mGroupId!=Configuration.ITEMGROUPS.LIP.mId && mGroupId!=Configuration.ITEMGROUPS.ROUGE.mId)
							{
							mDisplayboard.setSideBar(mGroupId, mItemId, false);
							
							}
							else 
								{ 
							mDisplayboard.setSideBar(mGroupId, mItemId, true);
							mDisplayboard.updateSilderPostion();
							
								}
							Globals.TEMPONBODYITEMS[mGroupId]=mItemId;
							// The board keeps this sprite as its current normal item, alongside
							// the current UI bind id that is checked above.
							mDisplayboard.setCurrentNormalItem(this);
							mSingleClicked=true;		
					}
				else 
					{
						// The false leavingMode flag is passed on to the buy menu.
						onDoubleClicked("Confirm your purchase", false);
						mSingleClicked = false;
					}
				}
		return true;
	}

	/**
	 * confirm bought item
	 * @param pGroupId
	 * @param pItemId
	 */
	public void onBuyConfirmed(int pGroupId, int pItemId){
		
		// Inside a shadow box the whole box is bought, which is five consecutive ids. For example,
		// pItemId 10 adds ids 10 through 14. The container is the grandparent because the parent
		// is the box.
		if(this.getParent() instanceof ShadowBoxItem){
			((DisplayBoardItemContainer)this.getParent().getParent()).setTagsEnable(false);
			Globals.addItem(pGroupId, pItemId);
			Globals.addItem(pGroupId, pItemId+1);
			Globals.addItem(pGroupId, pItemId+2);
			Globals.addItem(pGroupId, pItemId+3);
			Globals.addItem(pGroupId, pItemId+4);
		}else{
			((DisplayBoardItemContainer)this.getParent()).setTagsEnable(false);
			Globals.addItem(pGroupId, pItemId);
		}
		
		
	};

	public void onDoubleClicked(String pText, boolean pLeavingMode){
		
		// For a nested item, the dialog shows the box's texture rather than this single cell's
		// texture. It also reads price and points from the grandparent container.
		if(this.getParent() instanceof ShadowBoxItem){
			mMakeupScene.mBuyItemMenu.setBuyIemMenu(
					((DisplayBoardItemContainer)this.getParent().getParent()).getmPrice(),
					((DisplayBoardItemContainer)this.getParent().getParent()).getmExp(),
					((Sprite)this.getParent()).getTextureRegion(),
					this, pText, pLeavingMode);
		}else{
			mMakeupScene.mBuyItemMenu.setBuyIemMenu(
					((DisplayBoardItemContainer)this.getParent()).getmPrice(),
					((DisplayBoardItemContainer)this.getParent()).getmExp(),
					this.getTextureRegion(),
					this, pText, pLeavingMode);
		}
		// Old modifiers are cleared first so that setAnimation does not stack on an unfinished
		// earlier animation.
		mMakeupScene.mBuyItemMenu.clearEntityModifiers();
		mMakeupScene.mBuyItemMenu.setAnimation();
		// The menu is attached as a child scene without modal draw but with modal update and modal
		// touch. The makeup scene stays drawn behind it but stops updating and receiving touches.
		mScene.setChildScene(mMakeupScene.mBuyItemMenu, false, true, true);
	}

	public int getUIBindId() {
		return mUIBindId;
	}

	public void setUIBindId(int mUIBindId) {
		this.mUIBindId = mUIBindId;
	}
	public int getmGroupId() {
		return mGroupId;
	}
	public int getmItemId() {
		return mItemId;
	}
	
	
}
