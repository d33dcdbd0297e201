/*
 * Wraps one item sprite for the display board together with its price tag, experience text, NEW
 * badge and a hidden buy sprite, and takes its size from the item. The board creates one per item,
 * renumbers it through setUIBindId, changes its alpha and buy sprite on selection, and calls
 * unloadresource when the group is replaced. An item id of -1 marks the none item, which gets no
 * tag and no buy sprite.
 */
package com.quavano.coverbeauty;

import com.quavano.coverbeauty.spritesheets.UInterface;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class DisplayBoardItemContainer extends Entity {

    private int mGourpId;
    private int mItemId;
    private Girl mGirl;
    private DisplayBoard mDisplayboard;
    /**
     * Set from the constructor argument, then replaced by Configuration.isNew for real items; the
     * none item keeps the passed value.
     */
    private boolean mNew;
    private boolean mSale;
    private boolean mBuy;
    private Scene mScene;
    private Sprite mItem;
    private Sprite mPriceTag;
    private Sprite mBuySprite;
    private int mPrice;
    private int mExp;

    public int getmPrice() {
        return mPrice;
    }

    public int getmExp() {
        return mExp;
    }

    public DisplayBoardItemContainer(float pX, float pY,
            TextureRegion pTextureRegion, int pGourpId, int pItemId, Girl pGirl,
            DisplayBoard pDisplayBoard, Sprite pItem, boolean pIsNew,
            Scene pScene) {
        super(pX, pY);
        mGourpId = pGourpId;
        mItemId = pItemId;
        mGirl = pGirl;
        mDisplayboard = pDisplayBoard;
        mItem = pItem;
        mNew = pIsNew;
        mScene = pScene;
        // add sprite to the container
        attachChild(mItem);
        if (mItemId != -1) {
            // is not none item

            mPrice = Configuration.ITEMGROUPS.values()[pGourpId].mPriceList[pItemId];
            mExp = Configuration.priceToExp(mPrice);
            Text pricetext = new Text(20f, 0, Globals.DefaultFont,
                    Integer.toString(mPrice), HorizontalAlign.RIGHT);
            Text exptext = new Text(20f, 15f, Globals.DefaultFont, "+"
                    + Integer.toString(mExp),
                    HorizontalAlign.RIGHT);

            // The tag is centred as if 52 wide; under a shadow box it hangs below the item and 10
            // further left, otherwise it overlaps the item's bottom 25.
            if (pItem instanceof ShadowBoxItem) {
                mPriceTag = new Sprite(
                        (getWidth() - 52f) / 2f - 10f, getHeight(),
                        Globals.UInterface.get(UInterface.PRICE4_ID).deepCopy());
            } else {
                mPriceTag = new Sprite((getWidth() - 52f) / 2f,
                        getHeight() - 25f,
                        Globals.UInterface.get(UInterface.PRICE4_ID).deepCopy());
            }

            mPriceTag.attachChild(pricetext);
            mPriceTag.attachChild(exptext);
            attachChild(mPriceTag);
            // is item new ? show NEW icon
            mNew = Configuration.isNew(pGourpId, pItemId);
            if (mNew) {
                Sprite newsprite = new Sprite(
                        0,
                        0, Globals.UInterface.get(UInterface.NEW_ID).deepCopy());
                attachChild(newsprite);
            }
            // already owned: hide the price tag
            if (Globals.containItem(pGourpId, pItemId)) {
                mPriceTag.setVisible(false);
                pricetext.setVisible(false);
                exptext.setVisible(false);
            }
            mBuySprite = new Sprite(20f, 0, Globals.UInterface.get(UInterface.BUY_ID).deepCopy());
            attachChild(mBuySprite);
            // Stays hidden until setBuyEnable shows it.
            mBuySprite.setVisible(false);
        }

    }

    public Entity getmItem() {
        return mItem;
    }

    public void setmItem(Sprite pItem) {
        this.mItem = pItem;
    }

    /**
     * The size is the item's, so the board steps its layout by item width.
     */
    public float getWidth() {
        return mItem.getWidth();
    }

    public float getHeight() {
        return mItem.getHeight();
    }

    @Override
    public void setAlpha(float pAlpha) {
        // Also set on the item sprite directly, so dimming the container dims the item.
        super.setAlpha(pAlpha);
        mItem.setAlpha(pAlpha);
    }

    /**
     * Only for containers holding a ShadowBoxItem; any other item makes the cast throw
     * ClassCastException.
     */
    public void setAlphaToShadowBoxItem(int pUIId, float pAlpha,
            float pOtherAlpha) {
        super.setAlpha(pAlpha);
        ((ShadowBoxItem) mItem).setAlpha(pUIId, pAlpha, pOtherAlpha);
    }

    /**
     * Unregisters the item's touch area, detaches the tag's texts, all children and the container
     * itself from the board; a shadow box then releases its own parts.
     */
    public void unloadresource() {
        mScene.unregisterTouchArea(mItem);
        if (!(mItem instanceof NoItem)) {
            mPriceTag.detachChildren();
        }
        this.detachChildren();
        this.detachSelf();
        if (mItem instanceof ShadowBoxItem) {
            ((ShadowBoxItem) mItem).unLoadResouce();
        }
    }

    public void setTagsEnable(boolean pEnable) {
        mPriceTag.setVisible(pEnable);
    }

    public void setBuyEnable(boolean pEnable) {
        // The none item has no buy sprite, so it is skipped.
        if (!(mItem instanceof NoItem)) {
            mBuySprite.setVisible(pEnable);
        }
    }

    public boolean isNew() {
        return mNew;
    }

    public boolean isSale() {
        return mSale;
    }

    public int getUIBindId() {
        // Returns -2 when the item is neither kind, and setUIBindId then does nothing.
        return (mItem instanceof NormalItem) ? ((NormalItem) mItem).getUIBindId()
                : (mItem instanceof ShadowBoxItem) ? ((ShadowBoxItem) mItem).getUIBindId()
                        : -2;
    }

    public void setUIBindId(int pUIBindId) {
        if (mItem instanceof NormalItem) {
            ((NormalItem) mItem).setUIBindId(pUIBindId);
        } else if (mItem instanceof ShadowBoxItem) {
            ((ShadowBoxItem) mItem).setUIBindId(pUIBindId);
        }
    }

}
