// Stand-in for the Flurry analytics SDK: no analytics server here; it logs each call.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(final Context pContext, final String pApiKey) {
		Log.d(TAG, "onStartSession");
	}

	public static void onEndSession(final Context pContext) {
		Log.d(TAG, "onEndSession");
	}

	public static void logEvent(final String pEventName, final Map<String, String> pParameters) {
		Log.d(TAG, "logEvent " + pEventName + " " + pParameters);
	}
}
