/*
 * Pairs one category icon with a bubble sprite at a shared position. The bubble is attached first
 * and starts hidden; CatagoryBar shows or hides it for the current category through the public
 * field.
 */
package com.quavano.coverbeauty;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;

public class CatagoryItemContainer extends Entity {
	public Sprite mBubble;
	public CatagoryItemSprite mCatagoryItemSprite;
	
	public CatagoryItemContainer(float pX, float pY,Sprite pBubble,CatagoryItemSprite pCatagoryItemSprite) {
		super(pX, pY);
		this.mBubble = pBubble;
		this.mCatagoryItemSprite = pCatagoryItemSprite;
		this.attachChild(mBubble);
		this.attachChild(mCatagoryItemSprite);
		this.mBubble.setVisible(false);
	}
	
	public void setBubbleVisible(boolean pVisibe) {
		
		this.mBubble.setVisible(pVisibe);
	}
	
	

}
