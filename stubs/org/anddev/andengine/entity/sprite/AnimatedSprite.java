// Stand-in for AndEngine's AnimatedSprite: steps through its region's tiles as time passes.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private long mFrameDuration;
	private boolean mLoop;
	private float mAnimationSeconds;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameDuration = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mAnimationSeconds = 0;
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mAnimationSeconds += pSecondsElapsed;
			final int tileCount = this.getTextureRegion().getTileCount();
			int frame = (int) (this.mAnimationSeconds * 1000 / this.mFrameDuration);
			if (this.mLoop) {
				frame %= tileCount;
			} else if (frame >= tileCount) {
				frame = tileCount - 1;
				this.mAnimationRunning = false;
			}
			this.getTextureRegion().setCurrentTileIndex(frame);
		}
	}
}
