// Stand-in for AndEngine's DelayModifier: lets time pass without changing its entity.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onApply(final IEntity pItem, final float pPercentage) {
	}
}
