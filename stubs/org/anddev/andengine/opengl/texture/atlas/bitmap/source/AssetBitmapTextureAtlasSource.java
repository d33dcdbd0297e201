// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an asset image's size from its bounds; a
// missing asset is logged and has size 0.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.util.Debug;

public class AssetBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {
	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, this.mOptions);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
	}
}
