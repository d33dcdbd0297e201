// Stand-in for the Facebook Android SDK's client: no Facebook app or server here. Sign-in
// completes at once; each call is logged.
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Facebook {
	private static final String TAG = "Facebook";

	/** Told when sign-in has finished. */
	public interface DialogListener {
		public void onComplete(Bundle pValues);
	}

	private boolean mSessionValid = false;

	public Facebook(final String pAppId) {
		Log.d(TAG, "Facebook created for app " + pAppId);
	}

	public boolean isSessionValid() {
		Log.d(TAG, "isSessionValid " + this.mSessionValid);
		return this.mSessionValid;
	}

	public void authorize(final Activity pActivity, final String[] pPermissions, final DialogListener pListener) {
		Log.d(TAG, "authorize, signed in at once");
		this.mSessionValid = true;
		pListener.onComplete(new Bundle());
	}

	public void authorizeCallback(final int pRequestCode, final int pResultCode, final Intent pData) {
		Log.d(TAG, "authorizeCallback request " + pRequestCode + " result " + pResultCode);
	}
}
