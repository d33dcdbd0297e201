// Stand-in for AndEngine's FontManager: nothing is drawn, so a loaded font needs no keeping.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
