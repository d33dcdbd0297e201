// Stand-in for AndEngine's IBitmapTextureAtlasSource: an image's size, read from its bounds.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
