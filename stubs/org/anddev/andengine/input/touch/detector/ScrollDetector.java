// Stand-in for AndEngine's ScrollDetector: consumes down, move and up, and on each move reports the
// distance moved since the last event.
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	public interface IScrollDetectorListener {
		void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY);
	}

	private final IScrollDetectorListener mScrollDetectorListener;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	/**
	 * Every move is reported at once, with none of the minimum trigger distance that AndEngine's
	 * detector waits for.
	 */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		switch (pTouchEvent.getAction()) {
			case TouchEvent.ACTION_MOVE:
				final float distanceX = pTouchEvent.getX() - this.mLastX;
				final float distanceY = pTouchEvent.getY() - this.mLastY;
				this.mLastX = pTouchEvent.getX();
				this.mLastY = pTouchEvent.getY();
				this.mScrollDetectorListener.onScroll(this, pTouchEvent, distanceX, distanceY);
				return true;
			case TouchEvent.ACTION_DOWN:
			case TouchEvent.ACTION_UP:
				this.mLastX = pTouchEvent.getX();
				this.mLastY = pTouchEvent.getY();
				return true;
			default:
				return false;
		}
	}
}
