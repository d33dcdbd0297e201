/*
 * A touchable tile for one shop item. Decorate can stack child sprites on it for the item picture,
 * price, "new" and "buy" badges. A touch passes the tile's group and item ids to the girl's
 * changeItem and its item id to the display board's changeItem.
 */
package com.quavano.coverbeauty;

import android.util.Log;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ItemSprite extends Sprite{
	/**
	 * Prices are set only by the constructor that takes gold and heart values; they stay 0
	 * otherwise.
	 */
	private int mprice_gold, mprice_heart;
	private Sprite mPriceSprite;
	private Sprite mBuySprite;
	private Sprite mNewSprite;
	private Sprite mItemSprite;
	private Girl mGirl;
	private DisplayBoard mDisplayboard;
	
	private int mGroupId,mItemId;
	
	public ItemSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
	
	public ItemSprite(float pX, float pY, TextureRegion pTextureRegion, int pGroupId, int pItemId, Girl pGirl, DisplayBoard pDisplayboard) {
		super(pX, pY, pTextureRegion);
		mGroupId=pGroupId;
		mItemId=pItemId;
		mGirl = pGirl;
		mDisplayboard = pDisplayboard;
	}
	
	public ItemSprite(float pX, float pY, TextureRegion pTextureRegion, boolean pShowBuy, boolean pShowPrice, boolean pShowNew,  int p_gold, int p_heart){
		this(pX, pY, pTextureRegion);
		mprice_gold = p_gold;
		mprice_heart = p_heart;
	}
	
	/**
	 * Child positions are relative to this tile. Children are attached in the order item, price,
	 * new, buy, so the buy badge draws on top.
	 */
	public void Decorate(TextureRegion pBuyTextureRegion, TextureRegion pPriceTextureRegion, TextureRegion pNewTextureRegion, TextureRegion pItemTextureRegion) {
		mItemSprite = new Sprite(10,10,pItemTextureRegion);
		mBuySprite = new Sprite(10,0,pBuyTextureRegion);
		mNewSprite = new Sprite(50,0,pNewTextureRegion);
		mPriceSprite = new Sprite(0,100, pPriceTextureRegion);
		attachChild(mItemSprite);
		attachChild(mPriceSprite);
		attachChild(mNewSprite);
		attachChild(mBuySprite);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
			Log.v("itemsprite","itemsprite touched "+mGroupId+" " +mItemId);
			mGirl.changeItem(mGroupId, mItemId);
			mDisplayboard.changeItem(mItemId,false);
		return true;
	}
	
}
