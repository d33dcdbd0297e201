package com.quavano.coverbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavano.coverbeauty.Integration.MopubIntegration;

import org.junit.Test;

public class LaunchTest extends GameTestCase {
	@Test
	public void launchShowsTheStartScreenThenATapGoesHome() throws Exception {
		launch();
		java.lang.reflect.Field start = CoverBeautyActivity.class.getDeclaredField("mStartScene");
		start.setAccessible(true);
		assertSame(((StartScene) start.get(mActivity)).getScene(), scene());
		assertTrue(Globals.BackgroundMusic.isPlaying());
		assertEquals(View.VISIBLE, MopubIntegration.getMoPubView().getVisibility());

		tap(160, 240);
		assertSame(Globals.HomeScene.getScene(), scene());
		assertSame(scene(), Globals.Hub.getParent());
		assertSame(scene(), Globals.Girl.getParent());
	}
}
