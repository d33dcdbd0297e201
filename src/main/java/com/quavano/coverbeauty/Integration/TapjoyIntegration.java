package com.quavano.coverbeauty.Integration;

import android.content.Context;
import android.util.Log;

import com.quavano.coverbeauty.CoverBeautyActivity;
import com.quavano.coverbeauty.Globals;
import com.tapjoy.TapjoyConnect;

/**
 * Tapjoy points, offerwall, featured app and pay-per-action events. Nothing is asked of Tapjoy
 * without a connection.
 */
public class TapjoyIntegration {
	private static final String TAPJOY_APP_ID = "your-tapjoy-app-id";
	private static final String TAPJOY_SECRET_KEY = "your-tapjoy-secret-key";

	private static final String ACTION_ID_REACH_LEVEL_2 = "your-tapjoy-action-id-reach-level-2";
	private static final String ACTION_ID_BUY_3_ITEMS = "your-tapjoy-action-id-buy-3-items";
	private static final String ACTION_ID_PLAY_NEXT_DAY = "your-tapjoy-action-id-play-next-day";
	private static final String ACTION_ID_PLAY_3RD_DAY = "your-tapjoy-action-id-play-3rd-day";
	private static final String ACTION_ID_PLAY_4TH_DAY = "your-tapjoy-action-id-play-4th-day";
	private static final String ACTION_ID_COVER_GIRL = "your-tapjoy-action-id-cover-girl";

	/** Pay-per-action events reported to Tapjoy. */
	public enum ACTION {
		REACH_LEVEL_2,
		BUY_3_ITEMS_IN_THE_GAME,
		PLAY_COVER_BEAUTY_AGAIN_ON_THE_NEXT_DAY,
		PLAY_COVER_BEAUTY_AGAIN_ON_THE_3RD_DAY,
		PLAY_COVER_BEATUTY_AGAIN_ON_THE_4TH_DAY,
		BE_A_COVER_GIRL_FOR_FASHION_MAGAZINE
	}

	private Context mContext;
	private CoverBeautyActivity mCoverBeautyActivity;
	private TapjoyConnect mTapjoyConnect;

	public TapjoyIntegration(final Context pContext, final CoverBeautyActivity pCoverBeautyActivity) {
		this.mContext = pContext;
		this.mCoverBeautyActivity = pCoverBeautyActivity;
	}

	public void initializeTapjoy() {
		this.mTapjoyConnect = new TapjoyConnect(this.mContext);
		if (Globals.HasInternetConnection) {
			this.mTapjoyConnect.connect(TAPJOY_APP_ID, TAPJOY_SECRET_KEY);
		}
	}

	/**
	 * The answered balance goes to the activity, which spends it and adds it as gold.
	 */
	public void updateTapjoyPoint() {
		if (!Globals.HasInternetConnection) {
			return;
		}
		this.mTapjoyConnect.getTapPoints(new TapjoyConnect.PointsNotifier() {
			public void onPointsAnswered(final int pPointTotal) {
				Log.v("Tapjoy", "balance " + pPointTotal);
				mCoverBeautyActivity.getPointsfromTapjoy(pPointTotal);
			}

			public void onPointsFailed(final String pError) {
				Log.v("Tapjoy", "balance failed: " + pError);
			}
		});
	}

	public void spendTapjoyPoint(final int pPoint) {
		if (!Globals.HasInternetConnection) {
			return;
		}
		this.mTapjoyConnect.spendTapPoints(pPoint, new TapjoyConnect.PointsNotifier() {
			public void onPointsAnswered(final int pPointTotal) {
				Log.v("Tapjoy", "spent " + pPoint + ", balance " + pPointTotal);
			}

			public void onPointsFailed(final String pError) {
				Log.v("Tapjoy", "spend failed: " + pError);
			}
		});
	}

	public void showTapjoyOfferwall() {
		if (Globals.HasInternetConnection) {
			this.mTapjoyConnect.showOffers();
		}
	}

	public void showTapjoyFeaturedApp() {
		if (Globals.HasInternetConnection) {
			this.mTapjoyConnect.showFeaturedApp();
		}
	}

	public void logEvent(final ACTION pAction) {
		if (Globals.HasInternetConnection) {
			this.mTapjoyConnect.actionComplete(getActionId(pAction));
		}
	}

	private static String getActionId(final ACTION pAction) {
		switch (pAction) {
			case REACH_LEVEL_2:
				return ACTION_ID_REACH_LEVEL_2;
			case BUY_3_ITEMS_IN_THE_GAME:
				return ACTION_ID_BUY_3_ITEMS;
			case PLAY_COVER_BEAUTY_AGAIN_ON_THE_NEXT_DAY:
				return ACTION_ID_PLAY_NEXT_DAY;
			case PLAY_COVER_BEAUTY_AGAIN_ON_THE_3RD_DAY:
				return ACTION_ID_PLAY_3RD_DAY;
			case PLAY_COVER_BEATUTY_AGAIN_ON_THE_4TH_DAY:
				return ACTION_ID_PLAY_4TH_DAY;
			case BE_A_COVER_GIRL_FOR_FASHION_MAGAZINE:
			default:
				return ACTION_ID_COVER_GIRL;
		}
	}
}
