package com.quavano.coverbeauty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.MotionEvent;

import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.ITexture;
import org.junit.Test;

/** The makeup scene: categories, the board, trying on, buying and leaving. */
public class MakeupTest extends GameTestCase {
	private static final int EYESHADOW = 1, LIP = 5, WIG = 8, WIGCOLOR = 9;
	/** Lip's board, none first, then the new items 8 to 5 in reverse, then the rest. */
	private static final int[] LIP_ORDER = { -1, 8, 7, 6, 5, 0, 1, 2, 3, 4 };
	private DisplayBoard mBoard;

	private void enterMakeup(final int pCategory) {
		launchHome();
		tap(250, 350);
		assertSame(Globals.MakeupScene.getScene(), scene());
		mBoard = field(Globals.MakeupScene, "mDisplayboard");
		tap(pCategory * 50 + 20, 320);
		assertEquals(pCategory, mBoard.getCurrentCatagory());
	}

	/** Taps the lip board's slot that holds this item. */
	private void tapLip(final int pItemId) {
		for (int slot = 0; slot < LIP_ORDER.length; slot++) {
			if (LIP_ORDER[slot] == pItemId) {
				tap(slot * 80 + 40, 400);
			}
		}
	}

	private int itemId(final IEntity pContainer) {
		final IEntity item = ((DisplayBoardItemContainer) pContainer).getmItem();
		return item instanceof NormalItem ? ((NormalItem) item).getmItemId() : ((ShadowBoxItem) item).getItemId();
	}

	private Scene menu() {
		return scene().getChildScene();
	}

	private List<Girl.ItemResource> girlItems() {
		return field(Globals.Girl, "mItems");
	}

	private Set<ITexture> loadedTextures() {
		return field(mActivity.getEngine().getTextureManager(), "mTexturesLoaded");
	}

	/** Drags the alpha slider down from pFromY (alpha 1 puts it at 90) to pToY. */
	private void dragSlider(final int pFromY, final int pToY) {
		touch(MotionEvent.ACTION_DOWN, 29, pFromY);
		for (int y = pFromY + 4; y <= pToY; y += 4) {
			touch(MotionEvent.ACTION_MOVE, 29, y);
		}
		touch(MotionEvent.ACTION_UP, 29, pToY);
	}

	@Test
	public void browsingShowsTheGroupNewItemsFirstAndTogglesTheHud() {
		enterMakeup(LIP);
		assertEquals(LIP_ORDER.length, mBoard.getChildren().size());
		assertTrue(((DisplayBoardItemContainer) mBoard.getChildren().get(0)).getmItem() instanceof NoItem);
		for (int slot = 1; slot < LIP_ORDER.length; slot++) {
			assertEquals(LIP_ORDER[slot], itemId(mBoard.getChildren().get(slot)));
			assertEquals(slot, ((DisplayBoardItemContainer) mBoard.getChildren().get(slot)).getUIBindId());
		}

		// a drag below the items scrolls the board, never past its left edge
		touch(MotionEvent.ACTION_DOWN, 200, 465);
		touch(MotionEvent.ACTION_MOVE, 100, 465);
		assertEquals(-100, mBoard.getChildren().get(0).getX(), 0.01);
		touch(MotionEvent.ACTION_MOVE, 300, 465);
		touch(MotionEvent.ACTION_UP, 300, 465);
		assertEquals(0, mBoard.getChildren().get(0).getX(), 0.01);

		tap(160, 100);
		assertFalse(mBoard.isVisible());
		tap(160, 100);
		assertTrue(mBoard.isVisible());

		mActivity.changeToHomeScene();
		assertTrue(mActivity.onSearchRequested());
		assertSame(Globals.MakeupScene.getScene(), scene());
	}

	@Test
	public void tryingOnWearsTheItemShowsBuyAndTheAlphaSlider() {
		enterMakeup(LIP);
		tapLip(3);
		assertEquals(3, Globals.TEMPONBODYITEMS[LIP]);
		assertEquals(-1, Globals.ONBODYITEMS[LIP]);
		assertEquals(LIP_ORDER.length - 2, mBoard.getCurrentItemId());
		assertTrue(mBoard.getSideBarVisible());
		assertNull(menu());

		// the slider is dragged to the middle of its range (y 170)
		dragSlider(90, 170);
		assertEquals(0.5f, Globals.ITEMSALPHA[LIP], 0.001f);
	}

	@Test
	public void theHiddenSliderTakesNoTouches() {
		launchHome();
		mActivity.onSearchRequested(); // base, which has no slider, with nothing tried on
		final IEntity slider = field(field(Globals.MakeupScene, "mDisplayboard"), "mSidebar_slider");
		final int middle = (int) (slider.getY() + 5);
		dragSlider(middle, middle + 20);
		assertEquals(1f, Globals.ITEMSALPHA[0], 0);

		mActivity.onBackPressed();
		mActivity.onSearchRequested(); // the drag above may have hidden the HUD: shown again
		tap(LIP * 50 + 20, 320);
		tapLip(3);
		tapLip(2); // shown twice
		tapLip(-1); // then hidden
		dragSlider(90, 170);
		assertEquals(1f, Globals.ITEMSALPHA[LIP], 0);
	}

	@Test
	public void aWigColourIsDrawnOnTheWigsOwnAtlas() {
		launchHome();
		tap(250, 350);
		touch(MotionEvent.ACTION_DOWN, 300, 348); // the category bar, below its icons, scrolls 250 left
		touch(MotionEvent.ACTION_MOVE, 50, 348);
		touch(MotionEvent.ACTION_UP, 50, 348);
		tap(WIGCOLOR * 50 + 20 - 250, 320);
		mBoard = field(Globals.MakeupScene, "mDisplayboard");
		assertEquals(WIGCOLOR, mBoard.getCurrentCatagory());
		final IEntity colour = mBoard.getChildren().get(1);
		tap(colour.getX() + 20, 400);

		final Girl.ItemResource wig = girlItems().get(WIG);
		assertEquals(itemId(colour), wig.mCurrentItem);
		assertNull(girlItems().get(WIGCOLOR).mTextureAtlas);
		assertSame(wig.mTextureAtlas, wig.mSprite.getTextureRegion().getTexture());
		assertEquals(1, ((List<?>) field(wig.mTextureAtlas, "mTextureAtlasSources")).size());
	}

	@Test
	public void secondTapBuysOnYesAndNoJustCloses() {
		enterMakeup(LIP);
		tapLip(8);
		tapLip(8);
		assertSame(Globals.MakeupScene.mBuyItemMenu, menu());
		tap(210, 390); // No
		assertNull(menu());
		assertFalse(Globals.containItem(LIP, 8));

		tapLip(8); // the dialog reset the tap: it starts over
		assertNull(menu());
		tapLip(8);
		assertSame(Globals.MakeupScene.mBuyItemMenu, menu());
		tap(100, 390); // Yes
		assertNull(menu());
		assertTrue(Globals.containItem(LIP, 8));
		assertEquals(250, Globals.Gold);
		assertEquals(25, Globals.Exp);

		// an owned item, or another item tapped in between, never opens the dialog
		tapLip(8);
		tapLip(0);
		tapLip(8);
		assertNull(menu());
	}

	@Test
	public void shortOfGoldShowsNotEnoughWhichCancelsOrOpensTheStore() {
		Globals.Gold = 10;
		enterMakeup(LIP);
		tapLip(0);
		tapLip(0);
		tap(100, 390);
		assertSame(Globals.MakeupScene.mNotEnoughMenu, menu());
		assertEquals(10, Globals.Gold);
		tap(210, 390); // Cancel
		assertNull(menu());

		tapLip(1);
		tapLip(1);
		tap(100, 390);
		tap(100, 390); // Add Point
		assertSame(Globals.BuyPointMenu, menu());
	}

	@Test
	public void anEyeshadowBoxHoldsFiveColoursAndIsBoughtWhole() {
		enterMakeup(EYESHADOW);
		final int[] order = { -1, 13, 12, 11, 10, 0, 5 };
		for (int slot = 1; slot < order.length; slot++) {
			assertEquals(order[slot], itemId(mBoard.getChildren().get(slot)));
		}
		final ShadowBoxItem secondBox = (ShadowBoxItem) ((DisplayBoardItemContainer) mBoard.getChildren().get(6)).getmItem();
		assertEquals(5, ((NormalItem) secondBox.getChildren().get(0)).getmItemId());
		assertEquals(9, ((NormalItem) secondBox.getChildren().get(4)).getmItemId());

		// scroll the first box (x 480) into view at x 180, then tap its top right colour twice
		touch(MotionEvent.ACTION_DOWN, 310, 460);
		touch(MotionEvent.ACTION_MOVE, 10, 460);
		touch(MotionEvent.ACTION_UP, 10, 460);
		tap(250, 360);
		assertEquals(1, Globals.TEMPONBODYITEMS[EYESHADOW]);
		tap(250, 360);
		tap(100, 390);
		assertEquals(150, Globals.Gold);
		for (int id = 0; id < 5; id++) {
			assertTrue(Globals.containItem(EYESHADOW, id));
		}
		assertFalse(Globals.containItem(EYESHADOW, 5));

		// a colour inside a box wears the box's first colour
		final ShadowBoxItem.ShawdowBoxInternItem inner = secondBox.new ShawdowBoxInternItem(0, 0, 10, 10,
				secondBox.getTextureRegion());
		inner.onAreaTouched(new TouchEvent(TouchEvent.ACTION_UP, 0, 0), 0, 0);
		assertEquals(5, girlItems().get(EYESHADOW).mCurrentItem);
	}

	@Test
	public void leavingKeepsOwnedAndAsksForUnownedItems() {
		Globals.OwnItems.add(new Point(LIP, 2));
		enterMakeup(LIP);
		mActivity.onBackPressed(); // nothing changed
		assertSame(Globals.HomeScene.getScene(), scene());

		tap(250, 350);
		tapLip(2);
		mActivity.onBackPressed(); // owned: kept
		assertSame(Globals.HomeScene.getScene(), scene());
		assertEquals(2, Globals.ONBODYITEMS[LIP]);

		tap(250, 350);
		tapLip(6);
		mActivity.onBackPressed();
		assertSame(Globals.MakeupScene.mBuyItemMenu, menu());
		tap(210, 390); // No: the worn item comes back
		assertSame(Globals.HomeScene.getScene(), scene());
		assertEquals(2, Globals.ONBODYITEMS[LIP]);
		assertEquals(2, Globals.TEMPONBODYITEMS[LIP]);

		tap(250, 350);
		tapLip(6);
		mActivity.onBackPressed();
		tap(100, 390); // Yes: bought, then leaves wearing it
		assertSame(Globals.HomeScene.getScene(), scene());
		assertEquals(6, Globals.ONBODYITEMS[LIP]);
		assertTrue(Globals.containItem(LIP, 6));
	}

	@Test
	public void takingAnItemOffWithTheNoneItemIsKept() {
		Globals.OwnItems.add(new Point(LIP, 2));
		Globals.ONBODYITEMS[LIP] = 2;
		enterMakeup(LIP);
		tapLip(2);
		final ITexture worn = girlItems().get(LIP).mTextureAtlas;
		assertNotNull(worn);
		tapLip(-1);
		assertFalse(loadedTextures().contains(worn)); // its atlas is released
		mActivity.onBackPressed();
		assertSame(Globals.HomeScene.getScene(), scene());
		assertEquals(-1, Globals.ONBODYITEMS[LIP]);
	}

	@Test
	public void changingCategoryCommitsOwnedAndRevertsUnownedItems() {
		Globals.OwnItems.add(new Point(LIP, 2));
		enterMakeup(LIP);
		tapLip(2);
		tap(20, 320); // base
		assertEquals(2, Globals.ONBODYITEMS[LIP]);

		tap(LIP * 50 + 20, 320);
		tapLip(7);
		tap(20, 320);
		assertEquals(2, Globals.ONBODYITEMS[LIP]);
		assertEquals(2, Globals.TEMPONBODYITEMS[LIP]);
		assertArrayEquals(Globals.ONBODYITEMS, Globals.TEMPONBODYITEMS);
	}
}
