// Stand-in for AndEngine's BitmapTextureAtlas: a texture that keeps the sources placed on it.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.BaseBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
	private final ArrayList<BaseBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<BaseBitmapTextureAtlasSource>();

	/**
	 * Size and options are ignored here, so nothing checks that a source fits the atlas, unlike
	 * AndEngine.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	public void addTextureAtlasSource(final BaseBitmapTextureAtlasSource pTextureAtlasSource) {
		this.mTextureAtlasSources.add(pTextureAtlasSource);
	}

	public void clearTextureAtlasSources() {
		this.mTextureAtlasSources.clear();
	}
}
