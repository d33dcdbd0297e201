// Stand-in for AndEngine's IEaseFunction: maps the elapsed share of a duration to a progress.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
