package com.quavano.coverbeauty;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Base of the game's activity. The engine's BaseGameActivity does the work; nothing more is called
 * on this class.
 */
public abstract class BaseExample extends BaseGameActivity {

}
