/*
 * Exercises the home screen's points store, ads and activity lifecycle against the logging stubs.
 * It covers opening and closing the store, buying packs through the billing stub, spending the
 * Tapjoy balance on resume, the delayed featured offer, the exit dialog, and pausing the music and
 * engine. Taps go to screen coordinates through GameTestCase's tap, with idle calls wherever a
 * slide-in or a resume must finish first. Results are read from Globals, the CoverBeauty
 * preferences, toasts and ShadowLog.
 */
package com.quavano.coverbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;

import com.android.vending.billing.BillingService;
import com.quavano.coverbeauty.Integration.MopubIntegration;
import com.tapjoy.TapjoyConnect;

import java.util.Date;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StoreAndLifecycleTest extends GameTestCase {
	/**
	 * The 500 ms lets the store finish sliding in: the first test shows it is still past x 200
	 * right after the tap and at x 0 after 500 ms.
	 */
	private void openStore() {
		tap(270, 50);
		idle(500);
	}

	private IEntity storeBackground() {
		return Globals.BuyPointMenu.getChildren().get(0);
	}

	private String storePoints() {
		// The points text is the first child of the store background's third child.
		return ((Text) storeBackground().getChildren().get(2).getChildren().get(0)).getText();
	}

	private SharedPreferences prefs() {
		// This is the file the game saves to, so a key found here means a save took place.
		return RuntimeEnvironment.getApplication().getSharedPreferences("CoverBeauty", Context.MODE_PRIVATE);
	}

	private long count(final String pTag, final String pText) {
		return ShadowLog.getLogsForTag(pTag).stream().filter(item -> item.msg.contains(pText)).count();
	}

	/**
	 * Pausing and then resuming runs the game's resume work, such as spending the Tapjoy balance,
	 * and the short idle lets that work finish.
	 */
	private void pauseResume() {
		mController.pause().resume();
		idle(50);
	}

	@Test
	public void addGoldOpensTheStoreWithCurrentPointsAndBackClosesIt() {
		launchHome();
		Globals.Gold = 420;
		tap(270, 50);
		assertSame(Globals.BuyPointMenu, scene().getChildScene());
		assertTrue(storeBackground().getX() > 200); // still sliding in
		idle(500);
		assertEquals(0, storeBackground().getX(), 0.001f);
		assertEquals("420", storePoints());
		tap(10, 10);
		assertNull(scene().getChildScene());
	}

	@Test
	public void aPackAddsAndSavesItsPointsOnlyWhenPaid() {
		launchHome();
		openStore();
		// The billing stub answers CANCELED by default, so the first request leaves gold at 300
		// and saves nothing. Once PURCHASED is set, the same tap adds 250 points, giving 550, and
		// saves them.
		tap(20, 160);
		assertTrue(logged("BillingService", "requestPurchase coverbeauty_250p"));
		assertEquals(300, Globals.Gold);
		assertFalse(prefs().contains("Gold"));
		BillingService.setTestPurchaseAnswer(BillingService.PurchaseState.PURCHASED);
		tap(20, 160);
		assertEquals(550, Globals.Gold);
		assertEquals(550, prefs().getInt("Gold", 0));
		assertEquals("550", storePoints());
	}

	@Test
	public void bothEarnButtonsOpenTheOfferwall() {
		launchHome();
		openStore();
		// These are the two earn buttons, at x 20 and x 175 on the same row, and each one logs one
		// showOffers.
		tap(20, 440);
		tap(175, 440);
		assertEquals(2, count("TapjoyConnect", "showOffers"));
	}

	@Test
	public void theStoreTakesEveryTouchWhileOpen() {
		launchHome();
		openStore();
		tap(45, 410); // home's job button lies under the store
		assertSame(Globals.HomeScene.getScene(), scene());
		assertSame(Globals.BuyPointMenu, scene().getChildScene());
	}

	@Test
	public void resumeSpendsTheTapjoyBalanceAsGoldWithAToastUnlessZero() {
		launchHome();
		// On resume the whole balance of 40 becomes gold, 300 plus 40, with no experience added.
		// The second resume finds 0 and shows no toast.
		TapjoyConnect.awardTapPoints(mActivity, 40);
		pauseResume();
		assertEquals(340, Globals.Gold);
		assertEquals(0, Globals.Exp);
		assertEquals("340", storePoints());
		assertTrue(logged("TapjoyConnect", "spendTapPoints 40, balance 0"));
		assertEquals("You have got 40 points from Tapjoy", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		pauseResume();
		assertEquals(340, Globals.Gold);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineTheTapjoyBalanceIsKeptForALaterOnlineResume() {
		final ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		final NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network, the earn button does not open the offerwall and the balance
		// stays unspent. Once the network is back, a later launch spends it, 300 plus 10.
		shadowOf(cm).setActiveNetworkInfo(null);
		launchHome();
		openStore();
		tap(20, 440);
		TapjoyConnect.awardTapPoints(mActivity, 10);
		pauseResume();
		assertFalse(logged("TapjoyConnect", "showOffers"));
		assertEquals(300, Globals.Gold);
		mController.pause().stop().destroy();
		shadowOf(cm).setActiveNetworkInfo(online);
		launch();
		pauseResume();
		assertEquals(310, Globals.Gold);
	}

	@Test
	public void aReturningPlayerGetsAFeaturedAppAfter20sAndAFirstTimePlayerNone() throws Exception {
		launch(); // a first-time player: no save
		Globals.Date = new Date().getDate() % 28 + 1; // another day
		Globals.saveData(mActivity);
		prefs().edit().putInt("LastTimeInHour", 1).commit(); // an hour on record
		launch();
		// Real time is needed, because the featured offer is expected only after 20 seconds.
		Thread.sleep(21000);
		idle(100);
		// one offer thread, the returning player's (a stale thread of an earlier test logs this
		// line only when its own launch starts it)
		assertEquals(1, count("Time", "elapsed"));
		// Either offer network may serve the offer, so the sum of both counts is checked.
		assertTrue(count("TapjoyConnect", "showFeaturedApp") + count("Chartboost", "showInterstitial") > 0);
		assertTrue(logged("MoPubView", "loadAd")); // shown, then hidden again
		assertEquals(View.INVISIBLE, MopubIntegration.getMoPubView().getVisibility());
	}

	@Test
	public void backAtHomeAndQuitGameAskToExitNoRestartsYesSavesAndFinishes() {
		launchHome();
		mActivity.onBackPressed();
		// The exit dialog stops the engine while it is open; No starts the engine again without
		// finishing the activity.
		assertFalse(mActivity.getEngine().isRunning());
		assertEquals("Are you sure you want to exit?", dialogMessage());
		final AlertDialog first = dialog();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(mActivity.getEngine().isRunning());
		assertFalse(mActivity.isFinishing());
		// The Quit Game menu item opens a new exit dialog, and Yes saves before finishing.
		shadowOf(mActivity).clickMenuItem(Menu.FIRST + 4);
		assertNotSame(first, dialog());
		assertFalse(mActivity.getEngine().isRunning());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs().getBoolean("Saved", false));
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void pauseStopsMusicAndEngineResumePlaysDestroyEndsFlurry() {
		launch();
		// Pause must stop both the music and the engine, resume restarts both, and destroy ends
		// the Flurry session.
		mController.pause();
		assertFalse(Globals.BackgroundMusic.isPlaying());
		assertFalse(mActivity.getEngine().isRunning());
		mController.resume();
		assertTrue(Globals.BackgroundMusic.isPlaying());
		assertTrue(mActivity.getEngine().isRunning());
		mController.pause().stop().destroy();
		assertTrue(logged("FlurryAgent", "onEndSession"));
	}
}
