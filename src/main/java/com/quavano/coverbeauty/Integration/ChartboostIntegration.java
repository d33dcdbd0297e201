package com.quavano.coverbeauty.Integration;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.quavano.coverbeauty.Globals;

/**
 * Chartboost session and its featured-app interstitial.
 */
public class ChartboostIntegration {
	private static final String CHARTBOOST_APP_ID = "your-chartboost-app-id";
	private static final String CHARTBOOST_APP_SIGNATURE = "your-chartboost-app-signature";

	private static Chartboost mChartboost;

	public static void initChartBoost(final Activity pActivity) {
		mChartboost = new Chartboost(pActivity, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		// No session request without a connection.
		if (Globals.HasInternetConnection) {
			mChartboost.startSession();
		}
	}

	public static void showChartBoostFeaturedApp() {
		if (Globals.HasInternetConnection) {
			mChartboost.showInterstitial();
		}
	}
}
