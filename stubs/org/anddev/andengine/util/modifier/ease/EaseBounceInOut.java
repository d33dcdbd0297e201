// Stand-in for AndEngine's EaseBounceInOut: a bounce that settles at both ends of the duration.
package org.anddev.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static EaseBounceInOut INSTANCE;

	public static EaseBounceInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t < 0.5f ? (1 - bounceOut(1 - 2 * t)) / 2 : (1 + bounceOut(2 * t - 1)) / 2;
	}

	/** Progress of a ball dropped at 0 that lands at 1 and bounces lower three times. */
	private static float bounceOut(final float pT) {
		final float[] landings = { 4 / 11f, 8 / 11f, 10 / 11f, 1f };
		float start = 0;
		float height = 1;
		for (final float end : landings) {
			if (pT <= end) {
				final float middle = (start + end) / 2;
				final float half = (end - start) / 2;
				final float u = (pT - middle) / half;
				return start == 0 ? pT * pT / (end * end) : 1 - height * (1 - u * u);
			}
			start = end;
			height /= 4;
		}
		return 1;
	}
}
