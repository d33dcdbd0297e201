// Stand-in for the Tapjoy SDK: no Tapjoy server here. It keeps the player's point balance on the
// device (its own SharedPreferences, starting at 0) and logs each call; the offerwall, the
// featured app and pay-per-action events only log.
package com.tapjoy;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class TapjoyConnect {
	private static final String TAG = "TapjoyConnect";
	private static final String PREFERENCES_NAME = "TapjoyConnect";
	private static final String KEY_POINTS = "TapPoints";

	/** Answers a balance request or a spend. */
	public interface PointsNotifier {
		public void onPointsAnswered(int pPointTotal);

		public void onPointsFailed(String pError);
	}

	private final Context mContext;

	public TapjoyConnect(final Context pContext) {
		Log.d(TAG, "TapjoyConnect created");
		this.mContext = pContext.getApplicationContext();
	}

	public void connect(final String pAppId, final String pSecretKey) {
		Log.d(TAG, "connect app " + pAppId);
	}

	public void getTapPoints(final PointsNotifier pNotifier) {
		final int points = getPoints(this.mContext);
		Log.d(TAG, "getTapPoints answers " + points);
		pNotifier.onPointsAnswered(points);
	}

	public void spendTapPoints(final int pAmount, final PointsNotifier pNotifier) {
		final int points = getPoints(this.mContext);
		if (pAmount > points) {
			Log.d(TAG, "spendTapPoints " + pAmount + " refused, balance " + points);
			pNotifier.onPointsFailed("Not enough points: balance " + points + ", asked " + pAmount);
			return;
		}
		setPoints(this.mContext, points - pAmount);
		Log.d(TAG, "spendTapPoints " + pAmount + ", balance " + (points - pAmount));
		pNotifier.onPointsAnswered(points - pAmount);
	}

	public void showOffers() {
		Log.d(TAG, "showOffers (offerwall) requested");
	}

	public void showFeaturedApp() {
		Log.d(TAG, "showFeaturedApp requested");
	}

	public void actionComplete(final String pActionId) {
		Log.d(TAG, "actionComplete " + pActionId);
	}

	/** Credits points as a finished offer would; for a run or a test. */
	public static void awardTapPoints(final Context pContext, final int pAmount) {
		final int points = getPoints(pContext) + pAmount;
		setPoints(pContext, points);
		Log.d(TAG, "awardTapPoints " + pAmount + ", balance " + points);
	}

	private static int getPoints(final Context pContext) {
		return pContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getInt(KEY_POINTS, 0);
	}

	private static void setPoints(final Context pContext, final int pPoints) {
		final SharedPreferences.Editor editor = pContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(KEY_POINTS, pPoints);
		editor.commit();
	}
}
