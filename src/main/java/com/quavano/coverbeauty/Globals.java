/*
 * Holds process-wide state as statics: scene and menu references, the player's gold, experience
 * and level, the item worn and alpha per group, owned items and daily counters. saveData writes it
 * to the CoverBeauty SharedPreferences, storing the list and arrays as Gson JSON; loadData reads
 * it back and, when asked, assigns it and refreshes the hub, character and home scene, or runs
 * runWhenFirstPlay when nothing is saved. changeGoldAndExp applies rewards and level-ups, posting
 * a dialog on the UI thread for each level gained. checkDate resets daily counters when the
 * calendar day changes and logs return-play events by hours since first play. The scene, activity
 * and integration references must be set before the methods that use them run.
 */
package com.quavano.coverbeauty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavano.coverbeauty.Integration.FlurryIntegration;
import com.quavano.coverbeauty.Integration.TapjoyIntegration;
import com.quavano.coverbeauty.Integration.TapjoyIntegration.ACTION;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.opengl.font.Font;

public class Globals {
	public static CoverBeautyActivity CoverBeautyActivity;
	public static HomeScene HomeScene;
	public static MakeupScene MakeupScene;	
	public static Hub Hub;
	public static TapjoyIntegration TapjoyIntegration;
	public static BuyPointsMenu BuyPointMenu;
	public static BuyItemMenu BuyItemMenu;
	public static NotEnoughMenu NotEnoughMenu;
	
	public static Girl Girl;
	
	public static TexturePackTextureRegionLibrary UInterface;
	public static Font DefaultFont;
	
	public static int somthing = -1;
	public static int[] GirlItems = new int[]{0, 2, 3, 4, 5, 6, 7, 0, 0, 0, 1, 2, 3};
	/**
	 * Item id worn per group code, -1 for none; it has the same 13 entries as ITEMSALPHA.
	 */
	public static int[] ONBODYITEMS = new int[]{0, -1, -1, -1, 5, -1, -1, -1, 0, -1, -1, -1, -1};
	/**
	 * The copy loops below run over ONBODYITEMS.length, so ITEMGROUPSSIZE must not be smaller than
	 * it.
	 */
	public static int[] TEMPONBODYITEMS = new int[Configuration.ITEMGROUPSSIZE];
	/**
	 * Alpha per group code, applied by Girl.update after each item is loaded.
	 */
	public static float[] ITEMSALPHA = new float[] {1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};	

	public static Music BackgroundMusic;
	/**
	 * Starting values for a new player; loadData with pUpdate replaces them.
	 */
	public static int Gold = 300;
	public static int Exp = 0;
	public static int NextLevelExp = 75;
	public static int Level = 1;
	
	/**
	 * The day from today(), a full date. 0 forces the daily reset.
	 */
	public static int Date;
	/**
	 * Only saved and loaded here.
	 */
	public static int Time;
	
	public static boolean DailyBonusAvailable = true;
	public static int DailyBonusGold = 100;
	public static int DailyBonusExp = 20;
	
	public static int MagazineJobsRemain = 5;
	public static int MagazineGold = 10;
	public static int MagazineExp = 20;
	
	public static boolean HUDVisible = true;
	public static boolean SideBarGrabbed = false;

	/**
	 * Each Point holds a group code in x and an item id in y.
	 */
	public static ArrayList<Point> OwnItems = new ArrayList<Point>();
	/**
	 * Hours since the epoch at first play; 0 means unset, and checkDate then skips the return-play
	 * events.
	 */
	public static int FirstTimeInHour = 0;
	public static int LastTimeInHour = 0;
	
	public static boolean IsFirstTimePlay = true;
	public static boolean HasInternetConnection = false;
	
	private static Gson gson = new Gson();
	/**
	 * LastTimeInHour is refreshed as the hour of day, 0 to 23, before the write. The Saved flag is
	 * what loadData checks to tell a saved game from a first play.
	 */
	public static void saveData(Context pContext) {
		final Date date = new Date();
		LastTimeInHour = date.getHours();
		final SharedPreferences sharedpreference = pContext.getSharedPreferences("CoverBeauty", Context.MODE_PRIVATE);
		final Editor editor = sharedpreference.edit();		
		editor.putString("OwnedItems", gson.toJson(OwnItems));
		editor.putString("OnBodyItems", gson.toJson(ONBODYITEMS));
		editor.putString("ItemsAlpha", gson.toJson(ITEMSALPHA));
		editor.putInt("Gold", Gold);
		editor.putInt("Exp", Exp);
		editor.putInt("NextLevelExp", NextLevelExp);
		editor.putInt("Level", Level);
		editor.putInt("Date", Date);
		editor.putInt("Time", Time);
		editor.putInt("MagazineJobsRemain", MagazineJobsRemain);
		editor.putBoolean("DailyBonusAvailable", DailyBonusAvailable);
		editor.putBoolean("Saved", true);
		editor.putInt("FirstTimeInHour", FirstTimeInHour);
		editor.putInt("LastTimeInHour", LastTimeInHour);
		editor.commit();
	}
	
	/**
	 * Reads everything into locals first and assigns the statics only when pUpdate is true; with
	 * false it just sets IsFirstTimePlay.
	 */
	public static void loadData(Context pContext, boolean pUpdate) {
		int local_gold, local_exp, local_nextlevelexp, local_level, local_date, local_time, local_magazine_jobs_remain, local_first_time_in_hour, local_last_time_in_hour;
		boolean local_dailybonus_available;
		ArrayList<Point> local_own_items;
		int[] local_onbody_items;
		float[] local_items_alpha;
		final SharedPreferences sharedpreference = pContext.getSharedPreferences("CoverBeauty", Context.MODE_PRIVATE);
		if (sharedpreference.getBoolean("Saved", false) == true){
			Type own_item_type = new TypeToken<ArrayList<Point>>(){}.getType();
			local_own_items = gson.fromJson(sharedpreference.getString("OwnedItems", ""), own_item_type);
			local_onbody_items = gson.fromJson(sharedpreference.getString("OnBodyItems", ""), int[].class);
			local_items_alpha = gson.fromJson(sharedpreference.getString("ItemsAlpha", ""), float[].class);
			local_gold = sharedpreference.getInt("Gold", 0);
			local_exp = sharedpreference.getInt("Exp", 0);
			local_nextlevelexp = sharedpreference.getInt("NextLevelExp", 0);
			local_level = sharedpreference.getInt("Level", 0);
			local_date = sharedpreference.getInt("Date", 0);
			local_time = sharedpreference.getInt("Time", 0);
			local_dailybonus_available = sharedpreference.getBoolean("DailyBonusAvailable", true);
			local_magazine_jobs_remain = sharedpreference.getInt("MagazineJobsRemain", 5);
			local_first_time_in_hour = sharedpreference.getInt("FirstTimeInHour", 0);
			local_last_time_in_hour = sharedpreference.getInt("LastTimeInHour", 0);
	    	if (pUpdate == true) {
	    		Gold = local_gold;
	    		Exp = local_exp;
	    		NextLevelExp = local_nextlevelexp;
	    		Level = local_level;	    		
	    		OwnItems = local_own_items;
		    	// The worn items and alphas are assigned before Girl.update, which reads them, and
		    	// Level before HomeScene.updateBackground.
		    	ONBODYITEMS = local_onbody_items;
		    	ITEMSALPHA = local_items_alpha;
		    	Hub.updateHub();	    		
		    	Girl.update();
		    	Date = local_date;
		    	Time = local_time;
		    	DailyBonusAvailable = local_dailybonus_available;
		    	MagazineJobsRemain = local_magazine_jobs_remain;
		    	FirstTimeInHour = local_first_time_in_hour;
		    	LastTimeInHour = local_last_time_in_hour;
		    	HomeScene.updateBackground();
	        }
			Log.v("Load", "Date:"+Integer.toString(local_date)+" OwnItems:"+local_own_items.toString());
			IsFirstTimePlay = false;
			Log.v("Load", "not first time playing");
		} else{
			Log.v("SaveLoad", "No Saved Data");
			Log.v("Load", "first time playing");
			IsFirstTimePlay = true;
			// Only the no-save branch records the first-play hour.
			runWhenFirstPlay();
		}
	}

	/**
	 * Returns false and changes nothing, experience included, when the gold change would take Gold
	 * below 0. Otherwise it may gain several levels in one call: if LEVELEXPS[1] were 75 and Exp
	 * reached 80 at level 1, Exp would drop to 5, LEVELBONUS[1] gold would be added and Level
	 * would become 2, and the loop would test level 2 next. The loop stops at the last index of
	 * LEVELEXPS, the top level.
	 */
	public static boolean changeGoldAndExp(int g_amount, int e_amount) {
		Log.v("gold","change gold and exp, gold:"+g_amount+" exp:"+e_amount);
		if (Gold + g_amount >= 0) {
			Gold += g_amount;
		} else {
			return false;
		}
		Exp += e_amount;
		
		while (Level < Configuration.LEVELEXPS.length - 1 && Exp >= Configuration.LEVELEXPS[Level]) {
			Exp -= Configuration.LEVELEXPS[Level];
			Gold += Configuration.LEVELBONUS[Level];
			Level++;
			// The level is taken now, so each posted dialog shows the level it announces.
			final int level = Level;
			CoverBeautyActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {	
		            final AlertDialog.Builder builder = new AlertDialog.Builder(CoverBeautyActivity);
		            // LEVELBONUS[level - 1] is the bonus added just before Level was raised.
		            builder.setMessage("Congratulations! You have got "+Integer.toString(Configuration.LEVELBONUS[level - 1])+" points and a newly-decorated room by reaching level " +Integer.toString(level)+ "! ")
		            .setCancelable(false)
		            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		                public void onClick(final DialogInterface dialog, final int id) {                        
		                     dialog.cancel();
		                }
		            });
		            final AlertDialog alert = builder.create();
		            alert.show();				    
				}
			});
			
			if (Level == 2) {
				TapjoyIntegration.logEvent(ACTION.REACH_LEVEL_2);
			}
			
			FlurryIntegration.LogLevel(Level);
			HomeScene.updateBackground();

			// Level never passes LEVELEXPS.length - 1, so this index stays in range.
			NextLevelExp = Configuration.LEVELEXPS[Level];			
		}
		// At the top level Exp is zeroed, so it does not pile up.
		if (Level == Configuration.LEVELEXPS.length - 1) {
			Exp = 0;
		}
		return true;
	}
	
	/**
	 * Duplicates are not checked; the Tapjoy event fires only on the call that brings the list to
	 * exactly three entries.
	 */
	public static void addItem(int group_code, int item_id) {
		OwnItems.add(new Point(group_code, item_id));
		
		if (OwnItems.size() == 3)
		{
			TapjoyIntegration.logEvent(ACTION.BUY_3_ITEMS_IN_THE_GAME);		
		}		
		
		FlurryIntegration.LogPurchase(group_code, item_id);
	}
	
	/**
	 * Linear search over OwnItems; -1, meaning no item, always counts as owned.
	 */
	public static boolean containItem(int group_code, int item_id) {
		if (item_id != -1) {
			for (int i = 0; i < OwnItems.size(); i++) {
				if (OwnItems.get(i).x == group_code && OwnItems.get(i).y == item_id) return true;
			}
			return false;
		} else return true;
	}
	
	/**
	 * Copies element by element, so the two arrays stay separate.
	 */
	public static void cloneOnBodyItemsToTemp() {
		for (int i = 0; i < ONBODYITEMS.length; i++) {
			TEMPONBODYITEMS[i] = ONBODYITEMS[i];
		}
	}
	
	/**
	 * Does the same copy as cloneOnBodyItemsToTemp.
	 */
	public static void checkOnBodyItemsAndUpdate() {
		for (int i = 0; i < ONBODYITEMS.length; i++) {
			TEMPONBODYITEMS[i] = ONBODYITEMS[i];
		}
	}
	
	/**
	 * Gives back five magazine jobs and the daily bonus.
	 */
	public static void dailyJob() {
		MagazineJobsRemain = 5;
		DailyBonusAvailable = true;
	}
	/**
	 * 0 never matches a date, so checkDate always runs dailyJob.
	 */
	public static void resetDate() {
		Date = 0;
		checkDate();
		// The home scene is refreshed after dailyJob has reset the counters.
		HomeScene.updateDailyStuffs();
	}

	public static void checkDate() {
		// The whole date is compared, so the same day of another month resets too.
		if (Date != today()) {
			Date = today();
			dailyJob();
		}

		// Hours since the epoch, like FirstTimeInHour, so the differences below count whole days.
		int current_time_in_hour = (int) (new Date().getTime() / 3600000);
		// Skipped until the first-play hour is recorded.
		if (FirstTimeInHour != 0) 
		{
			// The bounds are strict, so a gap of exactly 24, 48, 72 or 96 hours matches none. Each
			// call inside a window logs again: first play at hour 1000 and a check at hour 1030
			// gives 30, the next-day event.
			if ((current_time_in_hour - FirstTimeInHour) > 24 && (current_time_in_hour - FirstTimeInHour) < 48)
			{
				TapjoyIntegration.logEvent(ACTION.PLAY_COVER_BEAUTY_AGAIN_ON_THE_NEXT_DAY);				
			}
			if ((current_time_in_hour - FirstTimeInHour) > 48 && (current_time_in_hour - FirstTimeInHour) < 72)
			{
				TapjoyIntegration.logEvent(ACTION.PLAY_COVER_BEAUTY_AGAIN_ON_THE_3RD_DAY);				
			}
			if ((current_time_in_hour - FirstTimeInHour) > 72 && (current_time_in_hour - FirstTimeInHour) < 96)
			{
				TapjoyIntegration.logEvent(ACTION.PLAY_COVER_BEATUTY_AGAIN_ON_THE_4TH_DAY);				
			}			
		}		
	}
	
	/**
	 * Today as one number, years since 1900, month from 0 and day: 17 December 2026 is 1261117.
	 */
	public static int today() {
		final Date date = new Date();
		// Month times 100 stays below 1200 and the day below 100, so different days never give the
		// same number.
		return date.getYear() * 10000 + date.getMonth() * 100 + date.getDate();
	}

	/**
	 * Writes Gold alone and not the Saved flag, so a game with only this write still loads as a
	 * first play.
	 */
	public static void savePoints(Context pContext) {
		final SharedPreferences sharedpreference = pContext.getSharedPreferences("CoverBeauty", Context.MODE_PRIVATE);
		final Editor editor = sharedpreference.edit();
		editor.putInt("Gold", Gold);
		editor.commit();
	}
	
	/**
	 * At the start, the first and last hours are the same hour: the first counted from the epoch,
	 * the last as the hour of the day.
	 */
	public static void runWhenFirstPlay() {
		// Level is 1 here unless something changed it before loading.
		FlurryIntegration.LogLevel(Level);
		final Date date = new Date();
		FirstTimeInHour = (int) (date.getTime() / 3600000);	
		LastTimeInHour = date.getHours();
	}
}
