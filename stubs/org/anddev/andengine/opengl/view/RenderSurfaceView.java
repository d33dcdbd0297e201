// Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL). Its size becomes the camera's
// surface size and its touches go to the engine in camera coordinates.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setEGLConfigChooser(final boolean pNeedDepth) {
	}

	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	protected void onSizeChanged(final int pWidth, final int pHeight, final int pOldWidth, final int pOldHeight) {
		super.onSizeChanged(pWidth, pHeight, pOldWidth, pOldHeight);
		this.mEngine.getCamera().setSurfaceSize(pWidth, pHeight);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (this.mEngine == null || this.getWidth() == 0 || this.getHeight() == 0) {
			return false;
		}
		final float x = pMotionEvent.getX() * this.mEngine.getCamera().getWidth() / this.getWidth();
		final float y = pMotionEvent.getY() * this.mEngine.getCamera().getHeight() / this.getHeight();
		this.mEngine.onTouchEvent(pMotionEvent.getActionMasked(), x, y);
		// The view takes the whole gesture, whether or not the scene used this event.
		return true;
	}
}
