// Stand-in for the Android Market (Google Play) in-app billing service: no store here. It answers
// every purchase request unpaid (CANCELED), unless a test has called setTestPurchaseAnswer; the
// answer is posted to the main thread. Each call is logged.
package com.android.vending.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BillingService {
	private static final String TAG = "BillingService";

	public enum PurchaseState {
		PURCHASED,
		CANCELED
	}

	/** Told the store's answer to a purchase request. */
	public interface PurchaseObserver {
		public void onPurchaseStateChange(String pProductId, PurchaseState pPurchaseState);
	}

	/** For tests only: the answer given to every later request. */
	private static PurchaseState sTestPurchaseAnswer = PurchaseState.CANCELED;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private PurchaseObserver mPurchaseObserver;

	public BillingService() {
		Log.d(TAG, "BillingService created");
	}

	public void setPurchaseObserver(final PurchaseObserver pPurchaseObserver) {
		Log.d(TAG, "setPurchaseObserver");
		this.mPurchaseObserver = pPurchaseObserver;
	}

	public boolean bind(final Context pContext) {
		Log.d(TAG, "bind");
		return true;
	}

	public void requestPurchase(final String pProductId) {
		final PurchaseState answer = sTestPurchaseAnswer;
		Log.d(TAG, "requestPurchase " + pProductId + ", answers " + answer);
		this.mHandler.post(new Runnable() {
			public void run() {
				if (mPurchaseObserver != null) {
					mPurchaseObserver.onPurchaseStateChange(pProductId, answer);
				}
			}
		});
	}

	/** For tests only; the game never calls it. */
	public static void setTestPurchaseAnswer(final PurchaseState pPurchaseState) {
		Log.d(TAG, "setTestPurchaseAnswer " + pPurchaseState);
		sTestPurchaseAnswer = pPurchaseState;
	}
}
