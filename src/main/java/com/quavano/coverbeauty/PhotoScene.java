/*
 * A photo screen built on GameScene. loadSceneResource loads the sprite sheet from
 * gfx/photo/photo.xml and must run before loadScene, which reads regions from that library.
 * loadScene sets up the Facebook helper and builds the background, the gallery and Facebook
 * buttons, and the photo border. showSnap loads snap.png from internal storage into a new texture
 * atlas and places it inside the border. resetScene replaces that snapshot and registers the two
 * buttons as touch areas, since loadScene does not register them. savetoGallery copies snap.png to
 * external storage and asks the media scanner to index it.
 */
package com.quavano.coverbeauty;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.quavano.coverbeauty.Integration.FacebookIntegration;
import com.quavano.coverbeauty.spritesheets.photo;

import java.io.File;
import java.io.IOException;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.FileUtils;

public class PhotoScene extends GameScene{
	
	
	private ITexture mSpritesheetTexture;
	/**
	 * This region library is filled by loadSceneResource and read by every sprite that loadScene
	 * creates.
	 */
	private TexturePackTextureRegionLibrary mSpritesheetTexturePackTextureRegionLibrary;
	/**
	 * Each showSnap call replaces this atlas, after unloading the previous one from the texture
	 * manager.
	 */
	private BitmapTextureAtlas mSnapbitmapTextureAtlas;
	private Sprite mSnapsprite;
	
	private Sprite mRoll;
	private Sprite mFacebook;
	private Sprite mPhotoBase;

	public PhotoScene(Context pContext, Engine pEngine, Camera pCamera) {
		super(pContext, pEngine, pCamera);
		 
	}

	@Override
	public void disposeSceneResource() {
		
	}

	@Override
	public void loadBackground() {

	}

	@Override
	public void loadSceneResource() {
		try {
			// Image paths named in photo.xml are resolved against the gfx/photo/ asset folder.
			final TexturePack spritesheetTexturePack = new TexturePackLoader(mContext, "gfx/photo/").loadFromAsset(mContext, "photo.xml");
			mSpritesheetTexture = spritesheetTexturePack.getTexture();
			mSpritesheetTexturePackTextureRegionLibrary = spritesheetTexturePack.getTexturePackTextureRegionLibrary();
			mEngine.getTextureManager().loadTexture(mSpritesheetTexture);
		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadScene(){
		

		FacebookIntegration.setupFacebookAndSysncRunner();
		
		mScene = new Scene();
		
		mScene.setBackground(new SpriteBackground(new Sprite(0, 0, mSpritesheetTexturePackTextureRegionLibrary.get(photo.BG_ID))));
		
		mRoll = new Sprite(80, 400, mSpritesheetTexturePackTextureRegionLibrary.get(photo.ROLL_ID))
		{

			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Both buttons act on touch down. Every press of this button therefore writes a
				// new gallery file.
				if(pSceneTouchEvent.isActionDown()){
					savetoGallery();
				}
				return true;
			}
			
		};
		mFacebook = new Sprite(180, 400, mSpritesheetTexturePackTextureRegionLibrary.get(photo.FACEBOOK_ID))
		{
			

			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					FacebookIntegration.loginFacebookandUploadPhoto((Activity)mContext);
				}
				return true;
			}

			
		};
		
		mPhotoBase =  new Sprite(55, 10, mSpritesheetTexturePackTextureRegionLibrary.get(photo.PHOTO_BORDER_ID)); 
		
		 
		mScene.attachChild(mRoll);
		mScene.attachChild(mFacebook);
		mScene.attachChild(mPhotoBase);
	}
	
	public void showSnap(){
		mEngine.getTextureManager().unloadTexture(mSnapbitmapTextureAtlas);
		// Every call allocates a fresh 1024x2048 atlas. The snapshot is placed at its origin, and
		// the region takes the image's own size.
		mSnapbitmapTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		
		File snapfile = new File(FileUtils.getAbsolutePathOnInternalStorage(mContext, "snap.png"));
		FileBitmapTextureAtlasSource snapfilesource = new FileBitmapTextureAtlasSource(snapfile);
		TextureRegion snaptextureregion = BitmapTextureAtlasTextureRegionFactory.createFromSource(mSnapbitmapTextureAtlas, snapfilesource, 0, 0);
		mEngine.getTextureManager().loadTexture(mSnapbitmapTextureAtlas);
		mSnapsprite = new Sprite(15, 20, snaptextureregion);
		
		// Whatever the image size, the sprite is scaled to 210x315. It sits at offset 15,20 inside
		// the border.
		mSnapsprite.setSize(210, 315);
		
		mPhotoBase.attachChild(mSnapsprite);
		
	}
	
	public void resetScene(){
		// The old snapshot is detached from the border while the scene's child list is locked.
		synchronized(mScene.getChildren())
		{
			mPhotoBase.detachChild(mSnapsprite);
		}

		mSnapsprite = null;
		// The snapshot is rebuilt from whatever snap.png currently holds on internal storage.
		showSnap();
		mScene.registerTouchArea(mFacebook);
		mScene.registerTouchArea(mRoll);
	}
	
	public void savetoGallery()
	{
		// Saving happens only when external storage reports MEDIA_MOUNTED. Otherwise only the
		// toast below is shown.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
			Toast.makeText(mContext, "Saving.", Toast.LENGTH_SHORT).show();
			// The millisecond timestamp makes each saved file name different, for example
			// CoverBeauty1700000000000.png.
			File EXTERNALfile = new File(FileUtils.getAbsolutePathOnExternalStorage(mContext, "CoverBeauty" + System.currentTimeMillis() + ".png"));
				
			File snapfile = new File(FileUtils.getAbsolutePathOnInternalStorage(mContext, "snap.png"));
				try {
					// mkdir creates only the last missing directory level, not a full path.
					EXTERNALfile.getParentFile().mkdir();
					EXTERNALfile.createNewFile();
					FileUtils.copyFile(snapfile, EXTERNALfile);
				} catch (IOException e) {
					Toast.makeText(mContext, "Storage error, this may occur if your storage is not initialized, please save again.", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
		
				// The scan makes gallery apps see the new file. The callback only logs the path
				// and the resulting URI.
				MediaScannerConnection.scanFile(mContext, new String[]{EXTERNALfile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Log.i("ExternalStorage", "Scanned " + path + ":");
						Log.i("ExternalStorage", "-> uri=" + uri);
					}
				});
				}
		else
		{
			Toast.makeText(mContext, "No SD card or unmounted.", Toast.LENGTH_SHORT).show();
		}
	}
}
