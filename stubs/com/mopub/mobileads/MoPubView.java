// Stand-in for the MoPub ads SDK's banner view: no ad server here; it logs each call.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class MoPubView extends View {
	private static final String TAG = "MoPubView";

	private String mAdUnitId;

	public MoPubView(final Context pContext) {
		super(pContext);
		Log.d(TAG, "MoPubView created");
	}

	public void setAdUnitId(final String pAdUnitId) {
		Log.d(TAG, "setAdUnitId " + pAdUnitId);
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd() {
		Log.d(TAG, "loadAd requested for ad unit " + this.mAdUnitId);
	}
}
