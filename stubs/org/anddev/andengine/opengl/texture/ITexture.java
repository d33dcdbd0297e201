// Stand-in for AndEngine's ITexture: a texture (nothing is uploaded to a GPU).
package org.anddev.andengine.opengl.texture;

public interface ITexture {
}
