package com.quavano.coverbeauty.Integration;

import android.app.Activity;

import com.mopub.mobileads.MoPubView;
import com.quavano.coverbeauty.Globals;

/**
 * The MoPub banner. The activity adds the view to its layout and shows it for a while.
 */
public class MopubIntegration {
	private static final String MOPUB_AD_UNIT_ID = "your-mopub-ad-unit-id";

	private static MoPubView mMoPubView;

	public static void initMopub(final Activity pActivity) {
		mMoPubView = new MoPubView(pActivity);
		mMoPubView.setAdUnitId(MOPUB_AD_UNIT_ID);
	}

	public static MoPubView getMoPubView() {
		return mMoPubView;
	}

	public static void showMopub() {
		// No ad request without a connection.
		if (Globals.HasInternetConnection) {
			mMoPubView.loadAd();
		}
	}
}
