// Stand-in for AndEngine's bitmap texture sources: an image's size, read from its bounds.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

public abstract class BaseBitmapTextureAtlasSource {
	protected final BitmapFactory.Options mOptions = new BitmapFactory.Options();

	public BaseBitmapTextureAtlasSource() {
		this.mOptions.inJustDecodeBounds = true;
	}

	public int getWidth() {
		return Math.max(this.mOptions.outWidth, 0);
	}

	public int getHeight() {
		return Math.max(this.mOptions.outHeight, 0);
	}
}
