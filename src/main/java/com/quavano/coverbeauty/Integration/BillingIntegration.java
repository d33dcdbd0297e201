package com.quavano.coverbeauty.Integration;

import android.app.Activity;
import android.util.Log;

import com.android.vending.billing.BillingService;
import com.android.vending.billing.BillingService.PurchaseState;
import com.quavano.coverbeauty.Globals;

/**
 * In-app purchase of point packs. Only a purchased answer for a known pack adds points.
 */
public class BillingIntegration {
	private static final String PRODUCT_250P = "coverbeauty_250p";
	private static final String PRODUCT_525P = "coverbeauty_525p";
	private static final String PRODUCT_1150P = "coverbeauty_1150p";
	private static final String PRODUCT_3200P = "coverbeauty_3200p";

	private static Activity mActivity;
	private static BillingService mBillingService;

	public static void InitBilling(final Activity pActivity) {
		mActivity = pActivity;
		mBillingService = new BillingService();
		mBillingService.setPurchaseObserver(new BillingService.PurchaseObserver() {
			public void onPurchaseStateChange(final String pProductId, final PurchaseState pPurchaseState) {
				Log.v("Billing", pProductId + " " + pPurchaseState);
				final int points = getPackPoints(pProductId);
				if (pPurchaseState == PurchaseState.PURCHASED && points > 0) {
					Globals.changeGoldAndExp(points, 0);
					Globals.savePoints(mActivity);
					Globals.Hub.updateHub();
					Globals.BuyPointMenu.updateCurrentPoints();
				}
			}
		});
		mBillingService.bind(pActivity);
	}

	public static void requestPurchase(final String pProductId) {
		mBillingService.requestPurchase(pProductId);
	}

	/**
	 * 0 for a product that is not a point pack.
	 */
	private static int getPackPoints(final String pProductId) {
		if (PRODUCT_250P.equals(pProductId)) {
			return 250;
		} else if (PRODUCT_525P.equals(pProductId)) {
			return 525;
		} else if (PRODUCT_1150P.equals(pProductId)) {
			return 1150;
		} else if (PRODUCT_3200P.equals(pProductId)) {
			return 3200;
		}
		return 0;
	}
}
