package com.quavano.coverbeauty.Integration;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

/**
 * Flurry analytics session, level and item purchase events. Flurry keeps events until it can send
 * them, so these need no connection check.
 */
public class FlurryIntegration {
	private static final String FLURRY_API_KEY = "your-flurry-api-key";
	private static final String EVENT_LEVEL = "Level";
	private static final String EVENT_PURCHASE = "Purchase";

	public static void startSession(final Context pContext) {
		FlurryAgent.onStartSession(pContext, FLURRY_API_KEY);
	}

	public static void stopSession(final Context pContext) {
		FlurryAgent.onEndSession(pContext);
	}

	public static void LogLevel(final int pLevel) {
		final HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("level", Integer.toString(pLevel));
		FlurryAgent.logEvent(EVENT_LEVEL, parameters);
	}

	public static void LogPurchase(final int pGroup, final int pItem) {
		final HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("group", Integer.toString(pGroup));
		parameters.put("item", Integer.toString(pItem));
		FlurryAgent.logEvent(EVENT_PURCHASE, parameters);
	}
}
