/*
 * A touch sprite that, when the finger is lifted, puts its group and item on the girl, shows that
 * item on the display board without buying mode, updates the side bar and records the item in
 * Globals.TEMPONBODYITEMS. Unlike NormalItem, it has no ownership check and no purchase step.
 */
package com.quavano.coverbeauty;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class NoItem extends Sprite{
	private int mGroupId;
	private int mItemId;
	private Girl mGirl;
	private DisplayBoard mDisplayboard;
	private int mUIBindId;
	private Scene mScene;
	public NoItem(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	/**
	 * Only this constructor sets the girl, board and ids that the touch handler uses.
	 */
	public NoItem(float pX, float pY, TextureRegion pTextureRegion,int GroupId,int ItemId,int UIBindId,Girl girl,DisplayBoard board, Scene pScene) {
		super(pX, pY, pTextureRegion);
		mGroupId=GroupId;
		mItemId=ItemId;
		mUIBindId=UIBindId;
		mGirl=girl;
		mDisplayboard=board;
		mScene = pScene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp())
			{
				mGirl.changeItem(mGroupId, mItemId);
				mDisplayboard.changeItem(mUIBindId, false);
				mDisplayboard.setSideBar(mGroupId, mItemId, false);
				Globals.TEMPONBODYITEMS[mGroupId]=mItemId;
			}
		// Returning true for every action consumes the touch, so areas underneath never see it.
		return true;
	}

}
