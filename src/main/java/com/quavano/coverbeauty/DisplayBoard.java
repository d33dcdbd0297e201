/*
 * Shows the items of one item group as a horizontal row of containers the player can drag
 * sideways, plus a sidebar slider that sets the girl's alpha for the current group. loadCatagory
 * drops the previous group, loads that group's sprite sheet from assets, builds one container per
 * item (an eyeshadow box takes six sheet regions), orders new items first, adds an optional none
 * item and attaches the row to the board. Touches on the board go to the scroll detector, whose
 * onScroll shifts every container within bounds. The order of mUIItems, each container's bind id
 * and the index changeItem takes are kept equal.
 */
package com.quavano.coverbeauty;

import android.content.Context;
import android.util.Log;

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

public class DisplayBoard extends Sprite implements ScrollDetector.IScrollDetectorListener {

    private Engine mEngine;
    private Context mContext;
    private Scene mScene;
    /**
     * Built with this board as its listener, so drags fed in by onAreaTouched arrive at onScroll.
     */
    private SurfaceScrollDetector mScrollDetector = new SurfaceScrollDetector(this);
    /**
     * Containers in display order; after adjustItems the container at index k has bind id k, and
     * changeItem indexes this list.
     */
    private List<DisplayBoardItemContainer> mUIItems = new ArrayList<DisplayBoardItemContainer>();
    private Girl mGirl;
    private Entity mSideBar;
    private NormalItem mCurrentNormalItem;
    /**
     * Stays -1 until the first loadCatagory; it indexes Configuration.ITEMGROUPS and
     * Globals.ITEMSALPHA.
     */
    private int mCurrentCatagory = -1;
    /**
     * Index in mUIItems of the highlighted container, or -1 when none is highlighted; loadCatagory
     * resets it to -1.
     */
    private int mCurrentItemId = -1;
    private Sprite mSidebar_slider;
    /**
     * The loaded group's sheet regions and texture; loadCatagory sets both and unLoadCatagory
     * unloads the texture.
     */
    private TexturePackTextureRegionLibrary mCurrentTexturePackTextureRegionLibrary;
    private ITexture mCurrentTexture;
    private MakeupScene mMakeupScene;

    public DisplayBoard(float pX, float pY, final TextureRegion pTextureRegion,
            Scene pScene, Engine pEngine, Context pContext, Girl pGirl, MakeupScene pMakeupScene) {
        super(pX, pY, pTextureRegion);
        mScene = pScene;
        mEngine = pEngine;
        mContext = pContext;
        mGirl = pGirl;
        mMakeupScene = pMakeupScene;
        // Runs after mScene is assigned, because it attaches the sidebar to the scene.
        setUpSideBar();
    }

    /**
     * puts new items first, adds the "none" item if the group allows it,
     * then lays the items out side by side
     */
    private void adjustItems(int pGroupId) {
        int start_x = 0;
        int start_y = 0;
        sortItems();
        addNoItem(pGroupId);
        // Runs after sorting and the none item insert, so x follows the final order; each
        // container starts where the previous one ends, e.g. widths 100, 100, 150 give x 0, 100,
        // 200.
        for (int i = 0; i < mUIItems.size(); i++) {
            mUIItems.get(i).setPosition(start_x, start_y);
            start_x += mUIItems.get(i).getWidth();
        }
    }

    private void addNoItem(int pGroupId) {
        // The none item goes in only for groups whose mCanBeNone is set; its container has item id
        // -1, so it gets no price tag and no buy sprite.
        if (Configuration.ITEMGROUPS.values()[pGroupId].mCanBeNone == true) {
            NoItem noitem = new NoItem(0, 10, Globals.UInterface.get(UInterface.NOITEM_ID).deepCopy(), pGroupId, -1, 0,
                    mGirl, this, mScene);
            noitem.setScale(0.5f);
            DisplayBoardItemContainer itemcontainer = new DisplayBoardItemContainer(0, 10,
                    Globals.UInterface.get(UInterface.NOITEM_BG_ID).deepCopy(), pGroupId, -1, mGirl, this, noitem, true, mScene);
            // Shifting every bind id up by one before inserting at index 0 keeps bind id equal to
            // list index: ids 0, 1, 2 become 1, 2, 3 and the none item takes 0.
            for (int i = 0; i < mUIItems.size(); i++) {
                mUIItems.get(i).setUIBindId(mUIItems.get(i).getUIBindId() + 1);
            }
            mUIItems.add(0, itemcontainer);
            mScene.registerTouchArea(noitem);
        }
    }

    private void swapUIID() {

    }

    public int getCurrentCatagory() {
        return mCurrentCatagory;
    }

    public int getCurrentItemId() {
        return mCurrentItemId;
    }

    public boolean getSideBarVisible() {
        return mSideBar.isVisible();
    }

    /**
     * Highlights the container at list index pUIItemId: the previous one drops back to alpha 0.3
     * with its buy sprite hidden, the new one goes to full alpha and shows buy only if pShowBuy.
     * Passing the already selected index leaves it selected.
     */
    public void changeItem(int pUIItemId, boolean pShowBuy) {
        if (mCurrentItemId != -1) {
            mUIItems.get(mCurrentItemId).setAlpha(0.3f);
            mUIItems.get(mCurrentItemId).setBuyEnable(false);
        }

        if (pShowBuy) {
            mUIItems.get(pUIItemId).setBuyEnable(true);
        } else {
            mUIItems.get(pUIItemId).setBuyEnable(false);
        }
        mUIItems.get(pUIItemId).setAlpha(1.0f);
        mCurrentItemId = pUIItemId;
    }

    /**
     * Replaces the shown group with group pGroupId; if the sheet XML cannot be parsed,
     * TexturePackParseException is thrown after the old group has already been unloaded.
     */
    public void loadCatagory(int pGroupId) throws TexturePackParseException {
        updateVertexBuffer();
        // The previous group's containers and texture are dropped before the new sheet is read.
        unLoadCatagory();
        // load resources
        try {
            // Waits half a second between unloading and loading; an interrupt is only printed and
            // loading goes on.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String spritesheetfile = Configuration.ITEMGROUPS.values()[pGroupId].mName;
        // The sheet is read from assets as spritesheets/ plus the group name plus .xml; its
        // texture is handed to the texture manager before any region is used.
        final TexturePack spritesheetTexturePack = new TexturePackLoader(mContext,
                "spritesheets/").loadFromAsset(mContext, spritesheetfile + ".xml");
        mCurrentTexture = spritesheetTexturePack.getTexture();
        mCurrentTexturePackTextureRegionLibrary = spritesheetTexturePack
                .getTexturePackTextureRegionLibrary();
        mEngine.getTextureManager().loadTexture(mCurrentTexture);
        {
            switch (Configuration.ITEMGROUPS.values()[pGroupId]) {
                case EYESHADOW:
                    int offset = 0;
                    for (int i = 0; i < Configuration.ITEMGROUPS.values()[pGroupId].mSize; i++) {
                        // An eyeshadow box uses six consecutive regions: region i draws the box
                        // and regions i+1 to i+5 its five parts.
                        if (Configuration.isEyeshadowBox(pGroupId, i)) {

                            // offset counts boxes already built and is subtracted from both id
                            // arguments; e.g. a first box at i = 0 gives its parts first ids 0 to
                            // 4 and a shared second id 0.
                            NormalItem mLeftTopItem = new NormalItem(5, 5,
                                    mCurrentTexturePackTextureRegionLibrary.get(i + 1),
                                    pGroupId, i + 0 - offset * 1, i - offset * 5, mGirl, this,
                                    mScene, mMakeupScene);

                            NormalItem mRightTopItem = new NormalItem(52, 5,
                                    mCurrentTexturePackTextureRegionLibrary.get(i + 2),
                                    pGroupId, i + 1 - offset * 1, i - offset * 5, mGirl, this,
                                    mScene, mMakeupScene);

                            NormalItem mLeftBottomItem = new NormalItem(5, 48,
                                    mCurrentTexturePackTextureRegionLibrary.get(i + 3),
                                    pGroupId, i + 2 - offset * 1, i - offset * 5, mGirl, this,
                                    mScene, mMakeupScene);

                            NormalItem mRightBootemItem = new NormalItem(52, 48,
                                    mCurrentTexturePackTextureRegionLibrary.get(i + 4),
                                    pGroupId, i + 3 - offset * 1, i - offset * 5, mGirl, this,
                                    mScene, mMakeupScene);

                            NormalItem mCenterItem = new NormalItem(21, 26,
                                    mCurrentTexturePackTextureRegionLibrary.get(i + 5),
                                    pGroupId, i + 4 - offset * 1, i - offset * 5, mGirl, this,
                                    mScene, mMakeupScene);

                            ShadowBoxItem shadowitem = new ShadowBoxItem(0, 0,
                                    mCurrentTexturePackTextureRegionLibrary.get(i), pGroupId, i
                                            + 0 - offset * 1,
                                    i - offset * 5, mGirl, this, mLeftTopItem, mRightTopItem,
                                    mLeftBottomItem, mRightBootemItem, mCenterItem, mScene);

                            // This container shows region i without a deep copy, and its position
                            // is replaced later by adjustItems.
                            DisplayBoardItemContainer itemcontainer = new DisplayBoardItemContainer(
                                    i * 100, 200,
                                    mCurrentTexturePackTextureRegionLibrary.get(i), pGroupId, i,
                                    mGirl, this, shadowitem, true, mScene);
                            itemcontainer.setAlpha(0.5f);
                            mUIItems.add(itemcontainer);
                            // Together with the loop's own increment this jumps to i + 6, past the
                            // box's six regions; e.g. a plain item right after a box at 0 has i =
                            // 6, offset 1, and ids 5 and 1.
                            i += 5;
                            offset++;
                            // Only the five parts are registered here, not the box item itself.
                            mScene.registerTouchArea(mCenterItem);
                            mScene.registerTouchArea(mLeftTopItem);
                            mScene.registerTouchArea(mRightTopItem);
                            mScene.registerTouchArea(mLeftBottomItem);
                            mScene.registerTouchArea(mRightBootemItem);

                        } else {
                            NormalItem normalitem = new NormalItem(0, 0,
                                    mCurrentTexturePackTextureRegionLibrary.get(i), pGroupId, i
                                            - offset * 1,
                                    i - offset * 5, mGirl, this, mScene, mMakeupScene);
                            // adjustItems steps by the item's width, so fixing it at 100 spaces
                            // plain eyeshadow items 100 apart.
                            normalitem.setWidth(100);
                            DisplayBoardItemContainer itemcontainer = new DisplayBoardItemContainer(
                                    i * 100, 200,
                                    mCurrentTexturePackTextureRegionLibrary.get(i).deepCopy(),
                                    pGroupId, i, mGirl, this, normalitem, true, mScene);
                            itemcontainer.setAlpha(0.5f);
                            mUIItems.add(itemcontainer);
                            mScene.registerTouchArea(normalitem);
                        }

                    }
                    break;

                default:
                    // Every other group maps sheet region i to item i one to one, for mSize
                    // regions.
                    for (int i = 0; i < Configuration.ITEMGROUPS.values()[pGroupId].mSize; i++) {
                        NormalItem normalitem = new NormalItem(0, 0,
                                mCurrentTexturePackTextureRegionLibrary.get(i).deepCopy(), pGroupId,
                                i, i, mGirl, this, mScene, mMakeupScene);
                        DisplayBoardItemContainer itemcontainer = new DisplayBoardItemContainer(
                                i * 150, 0,
                                mCurrentTexturePackTextureRegionLibrary.get(i).deepCopy(), pGroupId,
                                i, mGirl, this, normalitem, true, mScene);
                        // Items start dimmed; changeItem lifts the chosen one to full alpha.
                        itemcontainer.setAlpha(0.3f);
                        mUIItems.add(itemcontainer);
                        mScene.registerTouchArea(normalitem);
                    }
            }
        }

        // Order, none item and x positions are settled before the containers are attached.
        adjustItems(pGroupId);
        // attach items to the display board
        for (int i = 0; i < mUIItems.size(); i++) {
            this.attachChild(mUIItems.get(i));
        }
        mCurrentCatagory = pGroupId;
        // The new row starts with nothing selected, so the next changeItem has no previous
        // container to dim.
        mCurrentItemId = -1;
        // Undoes the hiding and update skipping done by unLoadCatagory.
        this.setChildrenIgnoreUpdate(false);
        this.setChildrenVisible(true);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Every touch on the board goes to the scroll detector and its result is returned;
        // unhandled touches are only logged.
        boolean touched = mScrollDetector.onTouchEvent(pSceneTouchEvent);
        if (touched)
            return true;
        else
            Log.v("debug", "not handled y=" + pTouchAreaLocalY);
        return false;
    }

    @Override
    public void onScroll(ScrollDetector pScollDetector,
            TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {
        // No scrolling while the HUD is shown, for group 0, or with an empty row.
        if (Globals.HUDVisible || mCurrentCatagory == 0 || mUIItems.size() == 0)
            return;
        // The row's edges come from the first and last containers, since they are laid out left to
        // right.
        float leftmost = mUIItems.get(0).getX();
        float rightmost = mUIItems.get(mUIItems.size() - 1).getX() + mUIItems.get(mUIItems.size() - 1).getWidth();
        // The row's left edge never passes x = 0, and its right edge never goes left of 320. For
        // example, leftmost -100 with a drag of 150 moves only 100, and rightmost 400 with a drag
        // of -200 moves only -80. A row narrower than 320 does not move left.
        if (pDistanceX > 0) {
            if (pDistanceX > -leftmost)
                pDistanceX = -leftmost;
        } else {
            if (-pDistanceX > rightmost - 320f) {
                pDistanceX = Math.min(0f, 320f - rightmost);
            }
        }
        for (int i = 0; i < mUIItems.size(); i++) {
            DisplayBoardItemContainer entity = mUIItems.get(i);
            // The clamped distance moves every container by the same amount, so spacing is kept.
            entity.setPosition(entity.getX() + pDistanceX, entity.getY());
        }

    }

    /**
     * Puts the slider where the current group's stored alpha maps to, the inverse of the slider's
     * drag mapping: alpha 1 centres it at y 90, alpha 0 at 250, alpha 0.5 at 170. Does nothing
     * before a group is loaded.
     */
    public void updateSilderPostion() {
        if (mCurrentCatagory != -1) {
            mSidebar_slider.setPosition(mSidebar_slider.getX(),
                    250f - 160f * Globals.ITEMSALPHA[mCurrentCatagory] - mSidebar_slider.getHeight()
                            / 2);
        }
    }

    /**
     * Shows or hides the sidebar together with its children.
     */
    public void setSideBar(int pGourpId, int pItemId, boolean pVisible) {
        mSideBar.setVisible(pVisible);
        mSideBar.setChildrenVisible(pVisible);
        if (pVisible) {
            // The slider takes touches only while the sidebar is shown, and is registered once
            // however often it is shown.
            mScene.unregisterTouchArea(mSidebar_slider);
            mScene.registerTouchArea(mSidebar_slider);
        } else {
            mScene.unregisterTouchArea(mSidebar_slider);
        }

    }

    /**
     * The sidebar is attached to the scene rather than to the board, so setChildrenVisible calls
     * on the board in loadCatagory and unLoadCatagory do not hide it.
     */
    public void setUpSideBar() {
        // sidebar
        mSideBar = new Entity(0, 0);

        Sprite sidebar_bar = new Sprite(25f, 60f, Globals.UInterface.get(UInterface.L_SIDE_BAR_05_ID));
        Sprite sidebar_top = new Sprite(17f, 45f, Globals.UInterface.get(UInterface.L_SIDE_BAR_03_ID));
        Sprite sidebar_bottom = new Sprite(17f, 277f, Globals.UInterface.get(UInterface.L_SIDE_BAR_04_ID));
        // The slider starts centred on the bar's mid height and handles its own touches.
        final Sprite sidebar_slider = new Sprite(17f, sidebar_bar.getY()
                + sidebar_bar.getHeight() / 2, Globals.UInterface.get(UInterface.L_SIDE_BAR_02_ID)) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        // A press grabs the slider and is then handled as a move, so the slider
                        // jumps to the touch point at once.
                        Globals.SideBarGrabbed = true;
                        // falls through to move
                    case TouchEvent.ACTION_MOVE:
                        if (Globals.SideBarGrabbed) {
                            // The touch's scene y, clamped to 90 to 250, becomes the slider centre
                            // and maps linearly to alpha: y 250 gives 0, 90 gives 1, 170 gives
                            // 0.5.
                            float targetY = pSceneTouchEvent.getY();
                            // the range is from 250 to 90
                            targetY = (targetY > 250) ? 250 : targetY;
                            targetY = (targetY < 90) ? 90 : targetY;
                            this.setPosition(this.getX(), targetY - this.getHeight()
                                    / 2);
                            // transfer topmargin to normal float 0.0f to 1.0f
                            float alpha = (250f - targetY) / 160f;
                            // Relies on a loaded group, since mCurrentCatagory indexes the alpha
                            // array; the stored value lets updateSilderPostion restore the slider
                            // later.
                            mGirl.setItemAlpha(mCurrentCatagory, alpha);
                            Globals.ITEMSALPHA[mCurrentCatagory] = alpha;
                        }
                        break;
                    case TouchEvent.ACTION_UP:
                        // Release ends the grab, so moves after it no longer drag the slider.
                        if (Globals.SideBarGrabbed) {
                            Globals.SideBarGrabbed = false;
                        }
                        break;

                }
                // Every touch on the slider is consumed.
                return true;

            }
        };
        sidebar_slider.setScale(2f);

        mSideBar.attachChild(sidebar_bar);
        mSideBar.attachChild(sidebar_top);
        mSideBar.attachChild(sidebar_bottom);
        mSideBar.attachChild(sidebar_slider);
        // Hidden at first; setSideBar registers the slider's touch area when it is shown.
        mSideBar.setVisible(false);
        mScene.attachChild(mSideBar);
        // Kept so setSideBar and updateSilderPostion can reach the slider.
        mSidebar_slider = sidebar_slider;

    }

    /**
     * New items are prepended, so they land ahead of the rest in reverse order: A, B (new), C, D
     * (new) becomes D, B, A, C; bind ids are then renumbered to list positions.
     */
    private void sortItems() {
        // new items should go ahead
        List<DisplayBoardItemContainer> temp = new ArrayList<DisplayBoardItemContainer>();
        for (int i = 0; i < mUIItems.size(); i++) {
            if (mUIItems.get(i).isNew()) {
                temp.add(0, mUIItems.get(i));
            } else {
                temp.add(mUIItems.get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            temp.get(i).setUIBindId(i);
        }
        mUIItems = temp;

    }

    /**
     * Hides and stops updating the board's children, then, holding the lock on the children list,
     * lets each container release its item and detaches all children; the list, region library and
     * texture are dropped last.
     */
    public void unLoadCatagory() {
        this.setChildrenIgnoreUpdate(true);
        this.setChildrenVisible(false);
        // Skipped when the board has no child list.
        if (this.mChildren != null) {
            synchronized (mChildren) {
                for (int i = 0; i < mUIItems.size(); i++) {
                    mUIItems.get(i).unloadresource();
                }
                this.detachChildren();
            }
        }
        mUIItems.clear();
        mCurrentTexturePackTextureRegionLibrary = null;
        // mCurrentTexture still refers to the unloaded texture until the next loadCatagory
        // replaces it.
        mEngine.getTextureManager().unloadTexture(mCurrentTexture);

    }

    public void setCurrentNormalItem(NormalItem pNormalItem) {
        mCurrentNormalItem = pNormalItem;
    }

    public NormalItem getCurrentNormalItem() {
        return mCurrentNormalItem;
    }

}
