package com.quavano.coverbeauty;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.BillingService;

import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Launches the game as a player does and drives it by touches on its render view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected ActivityController<CoverBeautyActivity> mController;
	protected CoverBeautyActivity mActivity;

	@Before
	public void resetGlobals() {
		// Robolectric keeps static fields between tests of one run.
		Globals.Gold = 300;
		Globals.Exp = 0;
		Globals.NextLevelExp = 75;
		Globals.Level = 1;
		Globals.Date = 0;
		Globals.DailyBonusAvailable = true;
		Globals.MagazineJobsRemain = 5;
		Globals.HUDVisible = true;
		Globals.SideBarGrabbed = false;
		Globals.OwnItems = new ArrayList<Point>();
		Globals.FirstTimeInHour = 0;
		Globals.LastTimeInHour = 0;
		Globals.IsFirstTimePlay = true;
		Globals.ONBODYITEMS = Configuration.DEFAULTITEMS.clone();
		Globals.TEMPONBODYITEMS = new int[13];
		Globals.ITEMSALPHA = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
		BillingService.setTestPurchaseAnswer(BillingService.PurchaseState.CANCELED);
	}

	protected CoverBeautyActivity launch() {
		mController = Robolectric.buildActivity(CoverBeautyActivity.class).setup();
		mActivity = mController.get();
		idle(100);
		return mActivity;
	}

	/** Launches and taps through the start screen to home. */
	protected CoverBeautyActivity launchHome() {
		launch();
		tap(160, 240);
		return mActivity;
	}

	protected void idle(final long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	protected Scene scene() {
		return mActivity.getCurrentScene();
	}

	/** A private field of the game's, such as the activity's scenes. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(final Object pOwner, final String pName) {
		try {
			final java.lang.reflect.Field field = pOwner.getClass().getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(pOwner);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected View renderView() {
		final ViewGroup content = mActivity.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** Sends one touch at a point of the 320x480 camera to the render view. */
	protected void touch(final int pAction, final float pX, final float pY) {
		final View view = renderView();
		final MotionEvent event = MotionEvent.obtain(0, 0, pAction, pX * view.getWidth() / 320f,
				pY * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		idle(50);
	}

	protected AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected String dialogMessage() {
		return shadowOf(dialog()).getMessage().toString();
	}

	/** Presses a button (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the latest dialog. */
	protected void press(final int pWhich) {
		dialog().getButton(pWhich).performClick();
		idle(50);
	}

	protected boolean logged(final String pTag, final String pText) {
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) {
			if (item.msg.contains(pText)) {
				return true;
			}
		}
		return false;
	}
}
