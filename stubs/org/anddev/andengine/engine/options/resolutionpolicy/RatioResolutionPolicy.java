// Stand-in for AndEngine's RatioResolutionPolicy: nothing is rendered, so it only exists.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
