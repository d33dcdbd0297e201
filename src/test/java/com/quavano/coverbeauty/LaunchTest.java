package com.quavano.coverbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavano.coverbeauty.Integration.MopubIntegration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class LaunchTest extends GameTestCase {
	@Test
	public void launchShowsTheStartScreenThenATapGoesHome() {
		launch();
		assertSame(((StartScene) field(mActivity, "mStartScene")).getScene(), scene());
		final Entity title = (Entity) scene().getChildren().get(0);
		final float scale = title.getScaleX();
		// The title's modifier runs with the engine's updates. Half its 2 s loop later the scale is on
		// the other side of 1, so the check holds whatever the launch's own updates came to.
		idle(1000);
		assertNotEquals(scale, title.getScaleX(), 0.0001f);
		assertTrue(Globals.BackgroundMusic.isPlaying());
		assertTrue(Globals.BackgroundMusic.isLooping());
		assertEquals(View.VISIBLE, MopubIntegration.getMoPubView().getVisibility());
		assertTrue(logged("MoPubView", "loadAd"));
		assertTrue(logged("FlurryAgent", "onStartSession"));
		assertTrue(logged("Chartboost", "startSession"));
		assertTrue(logged("TapjoyConnect", "connect"));
		assertTrue(logged("BillingService", "bind"));

		tap(160, 240);
		assertSame(Globals.HomeScene.getScene(), scene());
		assertSame(scene(), Globals.Hub.getParent());
		assertSame(scene(), Globals.Girl.getParent());
		assertTrue(((Entity) field(Globals.HomeScene, "mDailyBonusTag")).isVisible());
		assertEquals("5", ((Text) field(Globals.HomeScene, "mJobcountText")).getText());
		int buttons = 0;
		for (final IEntity child : scene().getChildren()) {
			buttons += child instanceof AnimatedSprite ? 1 : 0;
		}
		assertEquals(4, buttons);
	}
}
