/*
 * A horizontal bar of category icons, one per item group, that can be scrolled sideways and marks
 * one category as current. loadCatagoryBar needs the constructor that takes a scene, engine and
 * context. It loads the UInterface texture pack, builds a container per group at x = i*50 and
 * registers each icon on mScene for touches. changeCatagory swaps the icon images and bubbles and
 * settles the previous category's previewed item. onLeaveScene settles the current one the same
 * way. Touches on the bar go to a SurfaceScrollDetector, which calls onScroll to shift every
 * container within limits.
 */
package com.quavano.coverbeauty;

import android.content.Context;

import com.quavano.coverbeauty.spritesheets.UInterface;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CatagoryBar extends Sprite implements ScrollDetector.IScrollDetectorListener {

	/**
	 * Detector fed by onAreaTouched; it reports drags back to this bar through onScroll.
	 */
	private SurfaceScrollDetector mScrollDetector = new SurfaceScrollDetector(
			this);

	private Sprite mSprite = null;
	/**
	 * Containers in attach order; loadCatagoryBar attaches them by group index, so list index
	 * equals category id.
	 */
	private List<CatagoryItemContainer> mItems = new ArrayList<CatagoryItemContainer>();

	private Scene mScene;
	private Engine mEngine;
	private Context mContext;
	private DisplayBoard mDisplayboard;

	/**
	 * -1 means no category has been chosen yet, so changeCatagory and onLeaveScene skip the
	 * previous-category step.
	 */
	private int mCurrentCatagory = -1;

	/**
	 * Region library from the loaded texture pack; changeCatagory reads icon regions from it, so
	 * loadCatagoryBar must run first.
	 */
	private TexturePackTextureRegionLibrary mCurrentTexturePackTextureRegionLibrary;
	private ITexture mCurrentTexture;

	public CatagoryBar(final float pX, final float pY,
			final TextureRegion pTextureRegion, Scene pScene,
			final Engine pEngine, Context pContext,
			final DisplayBoard pDisplayboard) {
		super(pX, pY, pTextureRegion);
		this.mScene = pScene;
		this.mEngine = pEngine;
		this.mContext = pContext;
		this.mDisplayboard = pDisplayboard;
	}

	/**
	 * This constructor leaves scene, engine and context null, so loadCatagoryBar cannot be used on
	 * a bar built with it.
	 */
	public CatagoryBar(final float pX, final float pY,
			final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Any touch on the bar's area goes to the scroll detector, and its result is returned as
		// whether the touch was handled.
		return this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
	}

	/**
	 * Overload for containers that both attaches the child and records it in mItems;
	 * this.attachChild(itemcontainer) in loadCatagoryBar resolves here because of the argument's
	 * static type.
	 */
	public void attachChild(CatagoryItemContainer pCatagoryItemContainer) {
		super.attachChild(pCatagoryItemContainer);
		mItems.add(pCatagoryItemContainer);
	}

	/**
	 * Each category has two icon regions, plain at id*2 + CATAGORY00_ID and highlighted at id*2 +
	 * CATAGORY00W_ID; e.g. switching from 1 to 3 gives category 1 the region at 2 + CATAGORY00_ID
	 * and category 3 the one at 6 + CATAGORY00W_ID.
	 */
	public void changeCatagory(int pId) {
		if (mCurrentCatagory != -1) {
			mItems.get(mCurrentCatagory).mCatagoryItemSprite
					.setTextureRegion(mCurrentTexturePackTextureRegionLibrary
							.get(mCurrentCatagory * 2 + UInterface.CATAGORY00_ID).deepCopy());
			mItems.get(mCurrentCatagory).mBubble.setVisible(false);

			// If the previewed item differs from the on-body item and Globals.containItem accepts
			// it, it becomes the on-body item. Otherwise the preview is reset to the on-body item
			// and Girl.changeItem puts that item back.
			if (Globals.TEMPONBODYITEMS[mCurrentCatagory] != Globals.ONBODYITEMS[mCurrentCatagory]) {
				if (Globals.containItem(mCurrentCatagory,
						Globals.TEMPONBODYITEMS[mCurrentCatagory])) {
					Globals.ONBODYITEMS[mCurrentCatagory] = Globals.TEMPONBODYITEMS[mCurrentCatagory];
				} else {
					Globals.TEMPONBODYITEMS[mCurrentCatagory] = Globals.ONBODYITEMS[mCurrentCatagory];
					Globals.Girl.changeItem(mCurrentCatagory,
							Globals.ONBODYITEMS[mCurrentCatagory]);
				}
			}
		}
		mItems.get(pId).mCatagoryItemSprite
				.setTextureRegion(mCurrentTexturePackTextureRegionLibrary.get(
						pId * 2 + UInterface.CATAGORY00W_ID).deepCopy());
		mItems.get(pId).mBubble.setVisible(true);
		mCurrentCatagory = pId;
	}

	/**
	 * Applies the same preview check as changeCatagory to the current category only, without
	 * changing icons or bubbles.
	 */
	public void onLeaveScene() {
		if (mCurrentCatagory != -1) {
			if (Globals.TEMPONBODYITEMS[mCurrentCatagory] != Globals.ONBODYITEMS[mCurrentCatagory]) {
				if (Globals.containItem(mCurrentCatagory,
						Globals.TEMPONBODYITEMS[mCurrentCatagory])) {
					Globals.ONBODYITEMS[mCurrentCatagory] = Globals.TEMPONBODYITEMS[mCurrentCatagory];
				} else {
					Globals.TEMPONBODYITEMS[mCurrentCatagory] = Globals.ONBODYITEMS[mCurrentCatagory];
					Globals.Girl.changeItem(mCurrentCatagory,
							Globals.ONBODYITEMS[mCurrentCatagory]);
				}
			}
		}
	}

	public void loadCatagoryBar() throws TexturePackParseException {
		final String spritesheetfile = "UInterface";

		TexturePack spritesheetTexturePack = new TexturePackLoader(mContext,
				"spritesheets/").loadFromAsset(mContext, spritesheetfile + ".xml");
		mCurrentTexture= spritesheetTexturePack.getTexture();
		mCurrentTexturePackTextureRegionLibrary = spritesheetTexturePack
				.getTexturePackTextureRegionLibrary();
		// The pack's texture is loaded into the engine's texture manager before any sprites are
		// built from its regions.
		mEngine.getTextureManager().loadTexture(mCurrentTexture);

		for (int i = 0; i < Configuration.ITEMGROUPSSIZE; i++) {
			CatagoryItemSprite item = new CatagoryItemSprite(0, 0,
					mCurrentTexturePackTextureRegionLibrary.get(i * 2 + UInterface.CATAGORY00_ID)
							.deepCopy(), i, null, mDisplayboard, this);
			Sprite bubble = new Sprite(0, 0,
					mCurrentTexturePackTextureRegionLibrary.get(UInterface.ITEM_TARGET_ID).deepCopy());
			// Containers sit 50 pixels apart at y=5, so group i starts at x = i*50 relative to the
			// bar.
			CatagoryItemContainer itemcontainer = new CatagoryItemContainer(
					i * 50, 5, bubble, item);
			this.attachChild(itemcontainer);
			// The icon sprite, not the container, is registered, so icon touches go to
			// CatagoryItemSprite while touches elsewhere on the bar scroll it.
			mScene.registerTouchArea(itemcontainer.mCatagoryItemSprite);
		}

	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
		// Limits use the first container's x and the last container's x plus 53 as the right edge,
		// both relative to the bar.
		float leftmost = this.mItems.get(0).getX();
		float rightmost = this.mItems.get(this.mItems.size() - 1).getX() + 53;
		// A rightward drag is capped so the first container stops at x=0: with leftmost -40 and a
		// drag of 60, pDistanceX becomes 40.
		if (pDistanceX > 0) {
			if (pDistanceX > -leftmost) {
				pDistanceX = -leftmost;
			}
		} else {
			// A leftward drag is capped so the right edge stops at 320: with rightmost 400 and a
			// drag of -100, pDistanceX becomes -80.
			if (-pDistanceX > rightmost - 320) {
				pDistanceX = 320 - rightmost;
			}
		}

		// Every container moves by the same clamped distance, so their 50-pixel spacing is kept.
		for (int i = 0; i < mItems.size(); i++) {
			Entity entity = mItems.get(i);
			entity.setPosition(entity.getX() + pDistanceX, entity.getY());
		}
	}
}
