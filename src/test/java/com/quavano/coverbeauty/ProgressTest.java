/*
 * Drives the game's static Globals through GameTestCase's launch helpers and checks the progress
 * rules: gold and experience changes with their level-up bonuses, dialogs and logs, owned items,
 * price bands, saving from the HUD, loading on the next launch, and the daily and elapsed-hour
 * checks. Tests that span two launches write with saveData and then relaunch, so Globals start
 * fresh and must get their values back from SharedPreferences. Calls to outside services such as
 * Tapjoy and Flurry are seen through Robolectric's ShadowLog, so the asserts look for logged
 * strings.
 */
package com.quavano.coverbeauty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Level-ups, owned items, save, load and the daily reset. */
public class ProgressTest extends GameTestCase {
	/**
	 * Whole hours since the epoch, from milliseconds divided by 3,600,000; the tests compare
	 * FirstTimeInHour on this same scale.
	 */
	private static int nowInHours() {
		return (int) (new Date().getTime() / 3600000);
	}

	private SpriteBackground homeBackground() {
		return Globals.HomeScene.getScene().getBackground();
	}

	/** Ends this launch, puts Globals back as a new process has them and launches again. */
	private void relaunch() {
		// Destroying the activity and resetting Globals before launching again means any value
		// read afterwards must come from the saved preferences, not from static fields left over.
		mController.pause().stop().destroy();
		resetGlobals();
		launch();
	}

	@Test
	public void expGainRaisesSeveralLevelsWithADialogEach() {
		launch();
		// Kept so it can be compared by identity at the end, since a level-up must swap in a new
		// home background.
		final SpriteBackground background = homeBackground();
		// From the starting 300 gold, 10 gold and 300 experience cross two levels. Each level's
		// bonus (200, then 400) is added to gold, giving 910, and 25 experience is left toward the
		// 800 needed next.
		assertTrue(Globals.changeGoldAndExp(10, 300));
		assertEquals(3, Globals.Level);
		assertEquals(25, Globals.Exp);
		assertEquals(800, Globals.NextLevelExp);
		assertEquals(300 + 10 + 200 + 400, Globals.Gold);
		final List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals(2, shown.size());
		for (int level = 2; level <= 3; level++) {
			// LEVELBONUS is indexed by level minus one, and the dialogs are shown in level order,
			// so the dialog for level 2 comes first.
			assertEquals("Congratulations! You have got " + Configuration.LEVELBONUS[level - 1]
					+ " points and a newly-decorated room by reaching level " + level + "! ",
					shadowOf((AlertDialog) shown.get(level - 2)).getMessage().toString());
		}
		assertTrue(logged("TapjoyConnect", "actionComplete your-tapjoy-action-id-reach-level-2"));
		assertTrue(logged("FlurryAgent", "Level {level=2}"));
		assertTrue(logged("FlurryAgent", "Level {level=3}"));
		assertNotSame(background, homeBackground());
		assertFalse(logged("AndEngine", "LV"));
	}

	@Test
	public void goldBelowZeroIsRefusedAndZeroIsNot() {
		launch();
		// Gold would fall to -1, so the whole change is refused: neither the gold nor the 80
		// experience is applied.
		assertFalse(Globals.changeGoldAndExp(-301, 80));
		assertEquals(300, Globals.Gold);
		assertEquals(0, Globals.Exp);
		// Landing on exactly zero gold is accepted.
		assertTrue(Globals.changeGoldAndExp(-300, 0));
		assertEquals(0, Globals.Gold);
	}

	@Test
	public void theTopLevelHoldsExpAtZero() {
		launch();
		// Starting at level 6, 5100 experience raises the player one level to 7 with a 1200 bonus.
		// Exp is then held at 0 and the surplus is not carried.
		Globals.Level = 6;
		assertTrue(Globals.changeGoldAndExp(0, 5100));
		assertEquals(7, Globals.Level);
		assertEquals(0, Globals.Exp);
		assertEquals(300 + 1200, Globals.Gold);
		assertFalse(logged("AndEngine", "LV"));
	}

	@Test
	public void ownedItemsCountAndTheThirdFiresItsAction() {
		launch();
		assertTrue(Globals.containItem(1, -1));
		Globals.addItem(6, 3);
		assertTrue(Globals.containItem(6, 3));
		// A match needs both the group and the item: (6,4) and (5,3) each differ from (6,3) in one
		// coordinate.
		assertFalse(Globals.containItem(6, 4));
		assertFalse(Globals.containItem(5, 3));
		assertTrue(logged("FlurryAgent", "Purchase {item=3, group=6}"));
		Globals.addItem(5, 1);
		assertFalse(logged("TapjoyConnect", "buy-3-items"));
		// The buy-3-items action is logged once across these two adds; a count of exactly one
		// shows that the later add does not fire it again.
		Globals.addItem(5, 2);
		Globals.addItem(5, 3);
		assertEquals(1, ShadowLog.getLogsForTag("TapjoyConnect").stream()
				.filter(item -> item.msg.endsWith("your-tapjoy-action-id-buy-3-items")).count());
	}

	@Test
	public void priceBandsAndItemLists() {
		// Prices map to experience in bands of 100. Up to 100 gives 25, up to 200 gives 50, up to
		// 300 gives 75 and up to 400 gives 100, while 401 already gives 150.
		assertEquals(25, Configuration.priceToExp(100));
		assertEquals(50, Configuration.priceToExp(101));
		assertEquals(50, Configuration.priceToExp(200));
		assertEquals(75, Configuration.priceToExp(201));
		assertEquals(75, Configuration.priceToExp(300));
		assertEquals(100, Configuration.priceToExp(301));
		assertEquals(100, Configuration.priceToExp(400));
		assertEquals(150, Configuration.priceToExp(401));
		// (1,3) pairs one entry's group with another's item.
		assertTrue(Configuration.isSale(1, 5));
		assertFalse(Configuration.isSale(1, 3));
		assertTrue(Configuration.isNew(11, 24));
		assertFalse(Configuration.isNew(11, 17));
		assertTrue(Configuration.isEyeshadowBox(1, 6));
		assertFalse(Configuration.isEyeshadowBox(1, 1));
	}

	@Test
	public void theHudSaveButtonWritesThePrefsAndConfirms() {
		launchHome();
		Globals.Gold = 555;
		// At home, the tap at (10, 10) hits the save button; the gold set just before must reach
		// the preferences.
		tap(10, 10);
		final SharedPreferences prefs = mActivity.getSharedPreferences("CoverBeauty", Context.MODE_PRIVATE);
		assertTrue(prefs.getBoolean("Saved", false));
		assertEquals(555, prefs.getInt("Gold", 0));
		assertEquals("Game Saved.", dialogMessage());
	}

	@Test
	public void theNextLaunchRestoresTheSaveAndDressesTheGirl() {
		launch();
		// Cloned so that changing slots 5 and 6 leaves the shared DEFAULTITEMS array untouched for
		// other tests.
		final int[] onBody = Configuration.DEFAULTITEMS.clone();
		onBody[6] = 3;
		onBody[5] = 2;
		Globals.Gold = 1234;
		Globals.Exp = 150;
		Globals.NextLevelExp = 200;
		Globals.Level = 2;
		Globals.OwnItems.addAll(Arrays.asList(new Point(6, 3), new Point(5, 2)));
		Globals.ONBODYITEMS = onBody;
		Globals.ITEMSALPHA[5] = 0.5f;
		Globals.MagazineJobsRemain = 2;
		Globals.DailyBonusAvailable = false;
		// Saved before relaunch, because relaunch clears Globals and the asserts below can pass
		// only through loading.
		Globals.saveData(mActivity);
		relaunch();
		assertEquals(1234, Globals.Gold);
		assertEquals(150, Globals.Exp);
		assertEquals(200, Globals.NextLevelExp);
		assertEquals(2, Globals.Level);
		// Compared as lists, so loading must keep the order in which the items were owned.
		assertEquals(Arrays.asList(new Point(6, 3), new Point(5, 2)), Globals.OwnItems);
		assertArrayEquals(onBody, Globals.ONBODYITEMS);
		assertEquals(0.5f, Globals.ITEMSALPHA[5], 0);
		// Saved today, so the counters are kept.
		assertEquals(2, Globals.MagazineJobsRemain);
		assertFalse(Globals.DailyBonusAvailable);
		assertFalse(Globals.IsFirstTimePlay);
		// The girl's children follow the ONBODYITEMS slots: child 6 is the slot set to item 3, and
		// child 5 must take the saved alpha of slot 5.
		final Sprite dress = (Sprite) Globals.Girl.getChildren().get(6);
		assertNotSame(Globals.UInterface.get(67).getTexture(), dress.getTextureRegion().getTexture());
		assertEquals(0.5f, Globals.Girl.getChildren().get(5).getAlpha(), 0);
		assertFalse(logged("AndEngine", "LV"));
	}

	@Test
	public void aFirstLaunchWithNoSaveRecordsItsHour() {
		// Set to false first, so that the true value checked below proves the launch set it.
		Globals.IsFirstTimePlay = false;
		// Both clocks are read before and after launch, so the test still passes if an hour
		// boundary falls during launch. FirstTimeInHour holds epoch hours, while LastTimeInHour
		// holds the hour of the day (0 to 23).
		final int hourBefore = nowInHours();
		final int hourOfDayBefore = new Date().getHours();
		launch();
		assertTrue(Globals.IsFirstTimePlay);
		assertTrue(Globals.FirstTimeInHour >= hourBefore && Globals.FirstTimeInHour <= nowInHours());
		assertTrue(Globals.LastTimeInHour == hourOfDayBefore
				|| Globals.LastTimeInHour == new Date().getHours());
	}

	@Test
	public void aLaunchOnAnotherDayGivesTheDailyJobsAndTheNextDayAction() {
		launch();
		final int today = new Date().getDate();
		// Always a day within 1 to 28 other than today: day 5 gives 6, day 28 gives 1 and day 31
		// gives 4.
		Globals.Date = today % 28 + 1;
		Globals.MagazineJobsRemain = 0;
		Globals.DailyBonusAvailable = false;
		// Thirty hours since first play counts as the next day but not the third; the 50-hour test
		// checks the reverse.
		Globals.FirstTimeInHour = nowInHours() - 30;
		Globals.saveData(mActivity);
		relaunch();
		// The new day refills the magazine jobs to 5, brings back the daily bonus and records
		// today's date.
		assertEquals(5, Globals.MagazineJobsRemain);
		assertTrue(Globals.DailyBonusAvailable);
		assertEquals(Globals.today(), Globals.Date);
		assertTrue(logged("TapjoyConnect", "actionComplete your-tapjoy-action-id-play-next-day"));
		assertFalse(logged("TapjoyConnect", "play-3rd-day"));
	}

	@Test
	public void fiftyHoursAfterTheFirstPlayGivesTheThirdDayAction() {
		launch();
		Globals.FirstTimeInHour = nowInHours() - 50;
		// Called directly, without a relaunch, so the elapsed hours alone decide which action is
		// logged.
		Globals.checkDate();
		assertTrue(logged("TapjoyConnect", "actionComplete your-tapjoy-action-id-play-3rd-day"));
		assertFalse(logged("TapjoyConnect", "play-next-day"));
	}
}
