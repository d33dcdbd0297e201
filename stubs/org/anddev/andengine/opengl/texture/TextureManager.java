// Stand-in for AndEngine's TextureManager: keeps the set of loaded textures; null is ignored.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(final ITexture pTexture) {
		return pTexture != null && this.mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final ITexture pTexture) {
		return pTexture != null && this.mTexturesLoaded.remove(pTexture);
	}
}
