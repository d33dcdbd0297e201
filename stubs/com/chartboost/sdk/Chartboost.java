// Stand-in for the Chartboost SDK: no ad server here; it logs each call.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";

	public Chartboost(final Context pContext, final String pAppId, final String pAppSignature) {
		Log.d(TAG, "Chartboost created for app " + pAppId);
	}

	public void startSession() {
		Log.d(TAG, "startSession");
	}

	public void showInterstitial() {
		Log.d(TAG, "showInterstitial requested");
	}
}
