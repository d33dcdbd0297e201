// Stand-in for AndEngine's ITexture: a texture with a size (nothing is uploaded to a GPU).
package org.anddev.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();
}
