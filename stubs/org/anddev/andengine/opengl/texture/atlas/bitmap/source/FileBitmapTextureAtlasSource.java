// Stand-in for AndEngine's FileBitmapTextureAtlasSource: an image file's size from its bounds.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {
	public FileBitmapTextureAtlasSource(final File pFile) {
		BitmapFactory.decodeFile(pFile.getAbsolutePath(), this.mOptions);
	}
}
