// Stand-in for AndEngine's FileBitmapTextureAtlasSource: an image file's size from its bounds.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final BitmapFactory.Options mOptions = new BitmapFactory.Options();

	public FileBitmapTextureAtlasSource(final File pFile) {
		this.mOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pFile.getAbsolutePath(), this.mOptions);
	}

	@Override
	public int getWidth() {
		return Math.max(this.mOptions.outWidth, 0);
	}

	@Override
	public int getHeight() {
		return Math.max(this.mOptions.outHeight, 0);
	}
}
