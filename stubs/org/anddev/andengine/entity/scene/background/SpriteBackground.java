// Stand-in for AndEngine's SpriteBackground: a background behind a scene's children. Nothing is
// drawn, so its sprite is not kept.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	public SpriteBackground(final Sprite pSprite) {
	}
}
