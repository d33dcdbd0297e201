/*
 * Draws the character as a sprite with one child sprite per item group, each starting on the blank
 * region, and swaps item pictures loaded from gfx/items/<group name>/<id>.png. Children are
 * attached in Configuration.ITEMSORDER order, so that list sets which group is drawn over which.
 * Wig colour has no slot of its own: its picture goes into the previous group's slot, the wig's,
 * and its file number is offset by the wig currently worn. changeItem reuses each slot's atlas,
 * while changeItemOnNewAtlas builds a new one and unloads the old. loadDefault and update drive
 * changeItem from Configuration.DEFAULTITEMS and from Globals.ONBODYITEMS and ITEMSALPHA.
 */
package com.quavano.coverbeauty;

import android.content.Context;
import android.util.Log;

import com.quavano.coverbeauty.Configuration.ITEMGROUPS;
import com.quavano.coverbeauty.spritesheets.UInterface;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.ScreenCapture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Girl extends Sprite {
	
	/**
	 * Per-group state: the sprite shown, the atlas its picture sits in (null while none is loaded)
	 * and the file number loaded (-1 for none).
	 */
	class ItemResource {
		public Sprite mSprite;
		public BitmapTextureAtlas mTextureAtlas;
		public int mCurrentItem;
	}
	
	private TextureRegion mBlankTextureRegion; 
	/**
	 * Indexed by group code (an ITEMGROUPS mId), with one entry per ITEMGROUPS value.
	 */
	private List<ItemResource> mItems = new ArrayList<ItemResource>();
	private Engine mEngine;
	private Context mContext;
	private ScreenCapture mCapture;
	
	public Girl(float pX, float pY, TextureRegion pTextureRegion, Engine pEngine, Context pContext, TextureRegion pBlankTextureRegion) {
		super(pX, pY, pTextureRegion);
		
		mEngine = pEngine;
		mContext = pContext;	    	
    	mBlankTextureRegion = pBlankTextureRegion;    	

		// The null atlas makes the first changeItem on a slot create and load one.
		for (int i = 0; i < ITEMGROUPS.values().length; i++) {
			ItemResource item = new ItemResource();
			item.mSprite = new Sprite(0, 0, pBlankTextureRegion);
			item.mCurrentItem = -1;
			item.mTextureAtlas = null;
			mItems.add(item);
		}
		
    	// Only groups listed in ITEMSORDER are attached and drawn; a later child is drawn over an
    	// earlier one.
    	for (int i = 0; i < Configuration.ITEMSORDER.length; i++) {
    		attachChild(mItems.get(Configuration.ITEMSORDER[i]).mSprite);
    	}
    	
    	// The default face is hung on slot 0's sprite, so it moves and draws with that slot.
    	loadDefaultface();
	}	
	
	/**
	 * Loads the item into a fresh 512x512 atlas, points the slot's sprite at it, then unloads the
	 * atlas the slot held before. For wig colour the file number is offset by the worn wig, for
	 * example wig 2 with a group size of 5 turns colour 3 into 13.png. An id of -1 blanks the
	 * slot, or for wig colour reloads the worn wig through changeItem.
	 */
	public void changeItemOnNewAtlas(int p_group_code, int items_id) {
		Log.v("GirlDebug",Integer.toString(p_group_code)+" "+Integer.toString(items_id));
		
		// Children skip updates while the slot is swapped; the flag is cleared at the end.
		this.mChildrenIgnoreUpdate = true;
		if (items_id != -1) {
			if (p_group_code == ITEMGROUPS.WIGCOLOR.mId) {
				// wig colour files are numbered per wig
				items_id += Globals.ONBODYITEMS[ITEMGROUPS.WIG.mId] * ITEMGROUPS.WIGCOLOR.mSize;
			}
		    BitmapTextureAtlas texture_atlas = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
		    String foldername = ITEMGROUPS.values()[p_group_code].mName;
			// The base path is a static setting of the factory shared with every other loader, so
			// it must be set right before createFromAsset.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/items/"+ foldername +"/"); 
			String filename = Integer.toString(items_id)+".png";
		    TextureRegion item_texture_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_atlas, mContext, filename, 0, 0);
		    // The new atlas is loaded before the old one is unloaded, so the sprite is never left
		    // on an unloaded texture.
		    mEngine.getTextureManager().loadTexture(texture_atlas);
		    
		    // the wig colour is drawn on the wig's sprite
		    if (p_group_code == ITEMGROUPS.WIGCOLOR.mId) p_group_code--;
		    mItems.get(p_group_code).mSprite.setTextureRegion(item_texture_region);
		    mEngine.getTextureManager().unloadTexture(mItems.get(p_group_code).mTextureAtlas);
		    mItems.get(p_group_code).mTextureAtlas = texture_atlas;
		    mItems.get(p_group_code).mCurrentItem = items_id;
		    // Eye shadow and lip keep the alpha set through setItemAlpha or update; every other
		    // group is made opaque.
		    if (p_group_code != ITEMGROUPS.EYESHADOW.mId && p_group_code != ITEMGROUPS.LIP.mId) {
		    	mItems.get(p_group_code).mSprite.setAlpha(1.0f);
		    }
		} else {
			if (p_group_code == ITEMGROUPS.WIGCOLOR.mId) {
				changeItem(ITEMGROUPS.WIG.mId, Globals.ONBODYITEMS[ITEMGROUPS.WIG.mId]);
			} else {
			    mItems.get(p_group_code).mSprite.setTextureRegion(Globals.UInterface.get(UInterface.ZBLANK_ID).deepCopy());
			    mEngine.getTextureManager().unloadTexture(mItems.get(p_group_code).mTextureAtlas);
			    mItems.get(p_group_code).mTextureAtlas = null;			
				mItems.get(p_group_code).mCurrentItem = items_id;
			}
		}
		this.mChildrenIgnoreUpdate = false;
	}
		
	/**
	 * Like changeItemOnNewAtlas, but it keeps one atlas per slot: the old sources are cleared and
	 * the new picture is placed at 0,0 in the same atlas, so the slot's texture is created and
	 * loaded only once. Both this sprite and its children ignore updates during the change.
	 */
	public void changeItem(int p_group_code, int items_id) {
		this.setChildrenIgnoreUpdate(true);
		this.setIgnoreUpdate(true);
		if (items_id != -1) {
			if (p_group_code == ITEMGROUPS.WIGCOLOR.mId) {
				// wig colour files are numbered per wig
				items_id += Globals.ONBODYITEMS[ITEMGROUPS.WIG.mId] * ITEMGROUPS.WIGCOLOR.mSize;
			}
			Log.v("hairdebug",Integer.toString(p_group_code)+" "+Integer.toString(items_id)+" "+Integer.toString(Globals.ONBODYITEMS[ITEMGROUPS.WIG.mId]));
			
		    String foldername = ITEMGROUPS.values()[p_group_code].mName;
		    // the wig colour is drawn on the wig's sprite
		    if (p_group_code == ITEMGROUPS.WIGCOLOR.mId) p_group_code--;
			// A slot with an atlas is emptied and refilled; one without gets a new atlas,
			// registered with the texture manager once.
			if (mItems.get(p_group_code).mTextureAtlas != null) {
				mItems.get(p_group_code).mTextureAtlas.clearTextureAtlasSources();
			} else {
			    mItems.get(p_group_code).mTextureAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
				mEngine.getTextureManager().loadTexture(mItems.get(p_group_code).mTextureAtlas);
			}
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/items/"+ foldername +"/");
			String filename = Integer.toString(items_id)+".png";
		    // The folder is the wig colour's, while the slot and its atlas are the wig's.
		    TextureRegion item_texture_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mItems.get(p_group_code).mTextureAtlas, mContext, filename, 0, 0);
		    // When the sprite already draws from this atlas its region is kept, and the new
		    // picture at 0,0 in the same atlas shows through it.
		    if (mItems.get(p_group_code).mSprite.getTextureRegion().getTexture() != mItems.get(p_group_code).mTextureAtlas) {
		    	mItems.get(p_group_code).mSprite.setTextureRegion(item_texture_region);
		    }
		    // For wig colour this stores the offset file number in the wig's slot.
		    mItems.get(p_group_code).mCurrentItem = items_id;		    
		    if (p_group_code != ITEMGROUPS.EYESHADOW.mId && p_group_code != ITEMGROUPS.LIP.mId) {
		    	mItems.get(p_group_code).mSprite.setAlpha(1.0f);
		    }
		} else {
			if (p_group_code == ITEMGROUPS.WIGCOLOR.mId) {
				Log.v("hairdebug2",Integer.toString(p_group_code)+" "+Integer.toString(items_id)+" "+Integer.toString(Globals.ONBODYITEMS[ITEMGROUPS.WIG.mId]));
				// Clearing the colour loads the worn wig's own file back into the wig slot.
				changeItem(ITEMGROUPS.WIG.mId, Globals.ONBODYITEMS[ITEMGROUPS.WIG.mId]);
			} else {
			    mItems.get(p_group_code).mSprite.setTextureRegion(Globals.UInterface.get(UInterface.ZBLANK_ID).deepCopy());
			    // The atlas is unloaded and dropped, so the next changeItem on this slot creates a
			    // new one.
			    mEngine.getTextureManager().unloadTexture(mItems.get(p_group_code).mTextureAtlas);
			    mItems.get(p_group_code).mTextureAtlas = null;			
				mItems.get(p_group_code).mCurrentItem = items_id;
			}
		}
		this.setChildrenIgnoreUpdate(false);
		this.setIgnoreUpdate(false);
	}
	
	public void unloadItemTextureRegion() {
	}
	
	public void setItemAlpha(int p_group_code, float p_alpha) {
		mItems.get(p_group_code).mSprite.setAlpha(p_alpha);
	}
	
	/**
	 * Each call builds and loads a new 1024x1024 atlas with the mouth at (0,0), eyebrow at (0,512)
	 * and eye at (512,512), and attaches three new sprites to slot 0.
	 */
	public void loadDefaultface() {
		// The base path is set to gfx/ because the asset names below carry items/Misc/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		final BitmapTextureAtlas chararcter_texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
		final TextureRegion mouth_textureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(chararcter_texture, mContext, "items/Misc/mouth_default.png", 0, 0);
		final TextureRegion eyebrow_textureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(chararcter_texture, mContext, "items/Misc/eyebrow_default.png", 0, 512);
		final TextureRegion eye_textureregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(chararcter_texture, mContext, "items/Misc/eye_default.png", 512, 512);
    	mEngine.getTextureManager().loadTexture(chararcter_texture);
    	Sprite mouth = new Sprite(22.5f, 50f, mouth_textureregion);
    	Sprite eyebrow = new Sprite(22.5f, 45f, eyebrow_textureregion);
    	Sprite eye = new Sprite(22.5f, 48f, eye_textureregion);
    	mItems.get(0).mSprite.attachChild(mouth);
    	mItems.get(0).mSprite.attachChild(eyebrow);
    	mItems.get(0).mSprite.attachChild(eye);
	}
	
	public void loadDefault() {
    	// ITEMGROUPSSIZE matches the length of the Globals per-group arrays. Groups whose default
    	// is -1 are left as they are. The default face was loaded by the constructor.
    	for (int i = 0; i < Configuration.ITEMGROUPSSIZE; i++) {
    		if (Configuration.DEFAULTITEMS[i] != -1) {
    			this.changeItem(i, Configuration.DEFAULTITEMS[i]);
    		}
    	}
	}

	/**
	 * Redraws every group worn in Globals.ONBODYITEMS and then applies its saved alpha, so the
	 * alpha set by changeItem is overridden; groups at -1 keep whatever their slots already show.
	 */
	public void update() {
    	for (int i = 0; i < Globals.ONBODYITEMS.length; i++) {
    		if (Globals.ONBODYITEMS[i] != -1) {
    			this.changeItem(i, Globals.ONBODYITEMS[i]);
    			mItems.get(i).mSprite.setAlpha(Globals.ITEMSALPHA[i]);
    		}
    	}
	}
}
