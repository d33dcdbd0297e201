// Stand-in for the Facebook Android SDK's asynchronous request runner: no server here. A request
// is answered later on the main thread with the number of bytes it was given, or with an error
// when there are none; each call is logged.
package com.facebook.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AsyncFacebookRunner {
	private static final String TAG = "AsyncFacebookRunner";

	/** Told the answer of a request. */
	public interface RequestListener {
		public void onComplete(String pResponse);

		public void onError(String pError);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public AsyncFacebookRunner(final Facebook pFacebook) {
		Log.d(TAG, "AsyncFacebookRunner created");
	}

	public void request(final String pGraphPath, final Bundle pParameters, final String pHttpMethod, final RequestListener pListener) {
		int byteCount = 0;
		for (final String key : pParameters.keySet()) {
			final byte[] value = pParameters.getByteArray(key);
			if (value != null) {
				byteCount += value.length;
			}
		}
		Log.d(TAG, "request " + pHttpMethod + " " + pGraphPath + " with " + byteCount + " bytes");

		final int count = byteCount;
		this.mHandler.post(new Runnable() {
			public void run() {
				if (count > 0) {
					pListener.onComplete(Integer.toString(count));
				} else {
					pListener.onError("No bytes to upload");
				}
			}
		});
	}
}
