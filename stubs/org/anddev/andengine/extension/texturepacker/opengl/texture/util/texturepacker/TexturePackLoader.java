// Stand-in for AndEngine's TexturePacker extension: reads a TexturePacker XML from the assets
// (<texture file width height> with <textureregion id src x y width height/> children) into a
// TexturePack. Its sheet image must be in the same asset folder.
package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;

public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final Context pContext, final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final Context pContext, final String pAssetPath)
			throws TexturePackParseException {
		try {
			final InputStream in = pContext.getAssets().open(this.mAssetBasePath + pAssetPath);
			try {
				final XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				BitmapTextureAtlas texture = null;
				final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event != XmlPullParser.START_TAG) {
						continue;
					}
					if (parser.getName().equals("texture")) {
						// The sheet image is only opened to check that it exists and no pixels
						// reach the atlas, while AndEngine's loader loads the sheet into the
						// texture.
						pContext.getAssets().open(this.mAssetBasePath + parser.getAttributeValue(null, "file")).close();
						// These options are fixed here, while AndEngine reads the filter, wrap and
						// premultiply attributes from the texture tag.
						texture = new BitmapTextureAtlas(intAttribute(parser, "width"), intAttribute(parser, "height"),
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);
					} else if (parser.getName().equals("textureregion")) {
						library.put(intAttribute(parser, "id"), new TextureRegion(texture, intAttribute(parser, "x"),
								intAttribute(parser, "y"), intAttribute(parser, "width"), intAttribute(parser, "height")));
					}
				}
				if (texture == null) {
					throw new TexturePackParseException("No texture in " + pAssetPath, null);
				}
				return new TexturePack(texture, library);
			} finally {
				in.close();
			}
		} catch (final TexturePackParseException e) {
			throw e;
		} catch (final Exception e) {
			throw new TexturePackParseException("Could not read " + this.mAssetBasePath + pAssetPath, e);
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
