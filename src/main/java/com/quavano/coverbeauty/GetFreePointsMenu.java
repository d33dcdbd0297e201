/*
 * A menu scene built around four parts handed in by the caller: a download item, a cancel item, an
 * app-name text and an app sprite. The constructor stores the references and does not attach them
 * to the scene, so any layout or click handling is left to other code.
 */
package com.quavano.coverbeauty;

import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class GetFreePointsMenu extends MenuScene {
	// ===========================================================
	// Constants
	// ===========================================================

	protected static final int MENU_DOWNLOAD = 0;
	protected static final int MENU_CANCEL = MENU_DOWNLOAD + 1;

	// ===========================================================
	// Fields
	// ===========================================================

	private final SpriteMenuItem mDownload;
	private final SpriteMenuItem mCancel;
	private ChangeableText mAppName;
	private Sprite mAppSprite;

	// ===========================================================
	// Constructors
	// ===========================================================

	public GetFreePointsMenu(final SpriteMenuItem pDownloadSpriteMenuItem, final SpriteMenuItem pCancelSpriteMenuItem, final ChangeableText pAppName, final Sprite pAppSprite) {
		this.mDownload = pDownloadSpriteMenuItem;
		this.mCancel = pCancelSpriteMenuItem;

		this.mAppName = pAppName;
		this.mAppSprite = pAppSprite;
	}
}
