package com.quavano.coverbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.FileUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** The home screen's four buttons and the scenes they lead to. */
public class HomeJobsTest extends GameTestCase {
	private static final float JOB_X = 60, BONUS_X = 150, CAMERA_X = 240, BUTTONS_Y = 430;

	@Test
	public void photoShootPaysAndUsesAJobThenNoneLeftStaysHome() {
		launchHome();
		tap(JOB_X, BUTTONS_Y);
		assertSame(((MagazineScene) field(mActivity, "mMagazineScene")).getScene(), scene());

		tap(160, 200);
		assertNull(dialog());
		idle(1600); // the flash fades, then the game waits a second and asks
		assertTrue(dialogMessage().contains("Coin:+10\nExp: +20"));
		assertTrue(logged("TapjoyConnect", "cover-girl"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(4, Globals.MagazineJobsRemain);
		assertEquals(310, Globals.Gold);
		assertEquals(20, Globals.Exp);
		assertSame(Globals.HomeScene.getScene(), scene());

		Globals.MagazineJobsRemain = 0;
		tap(JOB_X, BUTTONS_Y);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("limited to 5 frames a day"));
		assertSame(Globals.HomeScene.getScene(), scene());
	}

	@Test
	public void dailyBonusTakesFourSwipesInOrderOnceADay() throws InterruptedException {
		launchHome();
		tap(BONUS_X, BUTTONS_Y);
		final BonusScene bonus = field(mActivity, "mBonusScene");
		assertSame(bonus.getScene(), scene());
		assertEquals("Tag face to apply a mask on it.", ShadowToast.getTextOfLatestToast());

		touch(MotionEvent.ACTION_DOWN, 160, 160);
		swipe(160, 150); // up
		assertEquals(1, (int) field(bonus, "mStep"));
		swipe(150, 150); // left: wrong at this step
		swipe(160, 150); // right: wrong too
		assertEquals(1, (int) field(bonus, "mStep"));
		swipe(160, 160); // down
		swipe(150, 160); // left
		assertNull(dialog());
		// right, handled on a thread with no message loop, as the engine's update thread
		final Thread update = new Thread(() -> swipe(160, 160));
		update.start();
		update.join();
		touch(MotionEvent.ACTION_UP, 160, 160);
		idle(50);
		assertTrue(dialogMessage().contains("Coin:+100\nExp: +20"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(Globals.DailyBonusAvailable);
		assertEquals(400, Globals.Gold);
		assertSame(Globals.HomeScene.getScene(), scene());

		tap(BONUS_X, BUTTONS_Y);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("once a day"));
		assertSame(Globals.HomeScene.getScene(), scene());
	}

	private void swipe(final float pX, final float pY) {
		touch(MotionEvent.ACTION_MOVE, pX, pY);
	}

	@Test
	public void snapshotShowsInThePhotoSceneWhichSavesAndShares() {
		launchHome();
		tap(CAMERA_X, BUTTONS_Y);
		final PhotoScene photo = field(mActivity, "mPhotoScene");
		assertSame(photo.getScene(), scene());
		final File snap = new File(FileUtils.getAbsolutePathOnInternalStorage(mActivity, "snap.png"));
		assertTrue(snap.length() > 0);
		final Sprite snapSprite = field(photo, "mSnapsprite");
		assertSame(field(photo, "mPhotoBase"), snapSprite.getParent());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tap(120, 430);
		assertEquals("No SD card or unmounted.", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tap(120, 430);
		assertEquals("Saving.", ShadowToast.getTextOfLatestToast());
		final File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
		assertTrue(saved.getName().startsWith("CoverBeauty"));
		assertEquals(snap.length(), saved.length());

		tap(220, 430);
		assertTrue(logged("AsyncFacebookRunner", "POST me/photos with " + snap.length() + " bytes"));
		assertEquals("Your photo has been posted to Facebook.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backLeavesStudioBathAndPhotoForHome() {
		launchHome();
		for (final float x : new float[] { JOB_X, BONUS_X, CAMERA_X }) {
			tap(x, BUTTONS_Y);
			assertFalse(scene() == Globals.HomeScene.getScene());
			mActivity.onBackPressed();
			assertSame(Globals.HomeScene.getScene(), scene());
			assertSame(scene(), Globals.Girl.getParent());
		}
	}
}
