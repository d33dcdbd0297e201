/*
 * A sprite that groups five NormalItems, four corners and a centre, attached as its children.
 * NormalItem checks whether its parent is a ShadowBoxItem so that it buys five item ids and shows
 * this box's texture in the buy dialog. The box passes its UI bind id and alpha on to all five
 * children, and it can unregister their touch areas and detach them. An inner sprite type with an
 * explicit size applies the box's group and item to the girl whenever it is touched.
 */
package com.quavano.coverbeauty;

import android.util.Log;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

//ShadowBoxItem holds 5 NormalItems as children: four corners and a center

public class ShadowBoxItem extends Sprite{
	private int mGroupId;
	private int mItemId;
	private Girl mGirl;
	private DisplayBoard mDisplayboard;
	private int mUIBindId;
	
	private NormalItem mCenterItem;
	private NormalItem mLeftTopItem;
	private NormalItem mRightTopItem;
	private NormalItem mLeftBottomItem;
	private NormalItem mRightBootemItem;
	
	private Scene mScene;
	
	public class ShawdowBoxInternItem extends Sprite{
		private int mItemId;
		private int mGroupId;
		private int mUIId;
		private Girl mGirl;
		private DisplayBoard mDisplayboard;
		public ShawdowBoxInternItem(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion) {
			super(pX, pY, pWidth, pHeight, pTextureRegion);
			// These fields hide the box's own, so they take the box's values.
			mItemId = ShadowBoxItem.this.mItemId;
			mGroupId = ShadowBoxItem.this.mGroupId;
			mGirl = ShadowBoxItem.this.mGirl;
		}
		/**
		 * This handler applies the item on every touch action, including down, move and up, not
		 * only when the finger is lifted.
		 */
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
			Log.v("shawdowitem", "shawdowitem touched "+mGroupId+" "+mItemId);
			mGirl.changeItem(this.mGroupId, mItemId);
			
			return true;
		}
		
	}
	//when initiating the item ,make normal items as children 
	//an item is actually a group including 5 items
	public ShadowBoxItem(float pX, float pY, TextureRegion pTextureRegion,int GroupId,int ItemId,int UIBindId,Girl pGirl,DisplayBoard pBoard,NormalItem LeftTopItem,NormalItem RightTopItem,NormalItem LeftBottomItem,NormalItem RightBootemItem,NormalItem CenterItem,Scene pScene) {
		super(pX, pY, pTextureRegion);
		mGroupId=GroupId;
		mUIBindId=UIBindId;
		mItemId=ItemId;
		mGirl=pGirl;
		mDisplayboard=pBoard;
		mLeftTopItem=LeftTopItem;
		mRightTopItem=RightTopItem;
		mLeftBottomItem=LeftBottomItem;
		mRightBootemItem=RightBootemItem;
		mCenterItem=CenterItem;
		mScene = pScene;
		// Children draw in attach order, so the centre item is drawn last, on top of the corners.
		this.attachChild(mLeftTopItem);
		this.attachChild(mRightTopItem);
		this.attachChild(mLeftBottomItem);
		this.attachChild(mRightBootemItem);
		this.attachChild(mCenterItem);
	
		
	}

	public int getItemId() {
		return mItemId;
	}

	public int getGroupId() {
		return mGroupId;
	}
	/**
	 * The box and all five children first get pInnerAlpha, and then the cell chosen by pUIId gets
	 * pAlpha. For example, setAlpha(4, 1f, 0.5f) leaves the box and the corners at 0.5 and the
	 * centre at 1.
	 */
	public void setAlpha(int pUIId,float pAlpha,float pInnerAlpha){
		super.setAlpha(pInnerAlpha);
		mLeftTopItem.setAlpha(pInnerAlpha);
		mRightTopItem.setAlpha(pInnerAlpha);
		mLeftBottomItem.setAlpha(pInnerAlpha);
		mRightBootemItem.setAlpha(pInnerAlpha);
		mCenterItem.setAlpha(pInnerAlpha);
		
		//0 left top, 1 right top, 2 left bottom, 3 right bottom, 4 center
		Sprite shadowboxitem = null;
		switch (pUIId){
		case 0:
			shadowboxitem = mLeftTopItem;
			break;
		case 1:
			shadowboxitem = mRightTopItem;
			break;
		case 2:
			shadowboxitem = mLeftBottomItem;
			break;
		case 3:
			shadowboxitem = mRightBootemItem;
			break;
		case 4:
			shadowboxitem = mCenterItem;
			break;
		}
		shadowboxitem.setAlpha(pAlpha);
	}
	
	/**
	 * Only the five children are unregistered and detached. Any touch area registered for the box
	 * itself stays as it is.
	 */
	public void unLoadResouce(){
		mScene.unregisterTouchArea(mLeftTopItem);
		mScene.unregisterTouchArea(mRightTopItem);
		mScene.unregisterTouchArea(mLeftBottomItem);
		mScene.unregisterTouchArea(mRightBootemItem);
		mScene.unregisterTouchArea(mCenterItem);
		this.detachChildren();
	}

	public int getUIBindId() {
		return mUIBindId;
	}

	/**
	 * All five children get the same id, so each one's comparison with the display board's current
	 * item matches when any cell of this box is current.
	 */
	public void setUIBindId(int mUIBindId) {
		this.mUIBindId = mUIBindId;
		mLeftTopItem.setUIBindId(mUIBindId);
		mRightTopItem.setUIBindId(mUIBindId);
		mLeftBottomItem.setUIBindId(mUIBindId);
		mRightBootemItem.setUIBindId(mUIBindId);
		mCenterItem.setUIBindId(mUIBindId);

	}
}
