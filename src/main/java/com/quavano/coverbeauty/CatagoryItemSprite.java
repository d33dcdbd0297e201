/*
 * Tappable category icon: when a touch is released while Globals.HUDVisible is false, it hands its
 * category id to a DisplayBoard and a CatagoryBar so both switch to that category.
 */
package com.quavano.coverbeauty;

import android.util.Log;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CatagoryItemSprite extends Sprite{
	/**
	 * The category id sent on each tap, set only by the longer constructor.
	 */
	private int mId;
	private String mName;
	private DisplayBoard mBoard;
	private CatagoryBar mCatagorybar;	
	
	public CatagoryItemSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	
	public CatagoryItemSprite(float pX, float pY, TextureRegion pTextureRegion, int id, String name,
			DisplayBoard board,CatagoryBar bar) {
		super(pX, pY, pTextureRegion);
		this.mId = id;
		this.mName = name;
		this.mBoard = board;
		this.mCatagorybar = bar;
	}
	public void loadCatagory(int id)
	{
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Acting only on the up event gives one switch per tap rather than one per down or move
		// event; the board loads the category first, then the bar and the side bar (item 0, flag
		// false) are updated.
		if (pSceneTouchEvent.isActionUp() && Globals.HUDVisible==false) {
			Log.v("CatagoryItemSprite", mId+" touched");
			try {
				mBoard.loadCatagory(mId);
				mCatagorybar.changeCatagory(mId);
				mBoard.setSideBar(mId,0,false);
			} catch (TexturePackParseException e) {
				e.printStackTrace();
			}			
		}
		// Returns true even when the touch is ignored, so every touch on this sprite counts as
		// handled.
		return true;
	}

}
