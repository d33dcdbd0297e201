package com.quavano.coverbeauty;

import android.content.Context;

import com.quavano.coverbeauty.Configuration.ITEMGROUPS;
import com.quavano.coverbeauty.spritesheets.UInterface;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/*
 * MakeupScene has a display board
 * for users to decorate and a catagory board for choose items to buy
 */
public class MakeupScene extends GameScene{

	/**
	 * Every atlas that loadBackground loads is added here so unloadTexture can release it.
	 */
	public ArrayList<BitmapTextureAtlas> mBitmapTextureAtlasList = new ArrayList<BitmapTextureAtlas>();

	private DisplayBoard mDisplayboard;
	private CatagoryBar mCatagoryboard;
	private Entity mHub;
	
	public BuyItemMenu mBuyItemMenu;
	public NotEnoughMenu mNotEnoughMenu;
	
	public MakeupScene(Context pContext, Engine pEngine, Camera pCamera){
		super(pContext, pEngine, pCamera);

	}

	public void loadSceneResource(){}
	
	@Override
	public void disposeSceneResource(){
  

	}
	
	public void loadBackground(){
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/background/"); 
		TextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this.mContext, "pv_BGshop.png",0,0);
		this.mEngine.getTextureManager().loadTexture(bitmapTextureAtlas);
		SpriteBackground mBackground =new SpriteBackground(new Sprite(0, 0, mTextureRegion));
		this.mScene.setBackground(mBackground);
		mBitmapTextureAtlasList.add(bitmapTextureAtlas);
		
	}
	public void unloadTexture(){
		for(int i=0;i<mBitmapTextureAtlasList.size();i++){
		  mEngine.getTextureManager().unloadTexture(mBitmapTextureAtlasList.get(i));
		}
	}
	
	public void loadScene(){

		// Each call builds a fresh scene and replaces the previous one.
		this.mScene = new Scene();
			
		//load shop background
		this.loadBackground();
		

		
		/*
		 * Display board sort objects to display, objects can double clicked to show menu shop
		 */
		mDisplayboard = new DisplayBoard(0,349,Globals.UInterface.get(UInterface.BOTTOM_BG_ID),mScene,mEngine, mContext,Globals.Girl,this);
		Sprite line = new Sprite(0,341, Globals.UInterface.get(UInterface.LINE_ID));
		/*
		 * categoryboard (as known as catagory bar) contains icons of propertity groups, clicked on the category boad give user
		 * choice which category of object to display
		 */
		mCatagoryboard =new CatagoryBar(0,302,Globals.UInterface.get(UInterface.ITEM_BAR_ID),mScene,mEngine,mContext,mDisplayboard);

		// Attach order sets draw order: display board, divider line, then category bar. Only the
		// two boards take area touches.
		this.mScene.attachChild(this.mDisplayboard);
		this.mScene.attachChild(line);
		this.mScene.attachChild(this.mCatagoryboard);
		mScene.registerTouchArea(mDisplayboard);
		mScene.registerTouchArea(mCatagoryboard);
		
		/*prepare shop menu 
		 * display buy item menu*/
		mBuyItemMenu = new BuyItemMenu(mCamera,mScene); 
		mNotEnoughMenu = new NotEnoughMenu(mCamera,mScene); 
		// The scene is published only after both menus exist.
		Globals.MakeupScene = this;
		try {
			// The bar must be loaded before both boards switch to category 0. A parse error is
			// only printed.
			mCatagoryboard.loadCatagoryBar();
			mCatagoryboard.changeCatagory(0);
			mDisplayboard.loadCatagory(0);
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		mScene.setOnSceneTouchListener(new IOnSceneTouchListener(){

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Visibility is set from the flag, then the flag is flipped. After resetScene sets
				// it false, the first tap hides the HUD and the next shows it again.
				if(pSceneTouchEvent.isActionDown()){
					mDisplayboard.setVisible(Globals.HUDVisible);
					mCatagoryboard.setVisible(Globals.HUDVisible);
					line.setVisible(Globals.HUDVisible);
					if(!Globals.HUDVisible){
						// Hiding closes the side bar. Showing reopens it only for rouge, lip and
						// eyeshadow.
						mDisplayboard.setSideBar(mDisplayboard.getCurrentCatagory(),0, false);
					}
					if (Globals.HUDVisible && (mDisplayboard.getCurrentCatagory()==ITEMGROUPS.ROUGE.mId || mDisplayboard.getCurrentCatagory()==ITEMGROUPS.LIP.mId || mDisplayboard.getCurrentCatagory()==ITEMGROUPS.EYESHADOW.mId ))
						mDisplayboard.setSideBar(mDisplayboard.getCurrentCatagory(),0, true);
					Globals.HUDVisible=!Globals.HUDVisible;
					
				}
				return true;
			}});
		
	}
	
	public void setUpBuyPage(){
		
	}
	
	public void unloadResouce(){
		mScene.clearTouchAreas();
		mScene.detachChildren();

	}
	
	public void resetScene(){
		if(Globals.Girl.hasParent())
			synchronized (((Scene)Globals.Girl.getParent()).getChildren()){
				Globals.Girl.detachSelf();
			}
		
		if(Globals.Hub.hasParent())
			synchronized (((Scene)Globals.Hub.getParent()).getChildren()){
				Globals.Hub.detachHub(mScene);
				Globals.Hub.detachSelf();
			}
		Globals.Hub.attachHub(mScene);
		this.mScene.attachChild(Globals.Girl);
		// Children are re-sorted after the girl and hub are attached, so their z-index is
		// respected.
		mScene.sortChildren();
		// This snapshot of worn items is what checkItemsOnLeavingScene compares against.
		Globals.cloneOnBodyItemsToTemp();
		Globals.HUDVisible = false;
	}
	
	/*Check if user change items that belong to the current catagory items
	 * following by the check of buying condition, it decides if users leave from the scene directly or not
	 * it displays the buy menu to ask user buy the items*/
	public void checkItemsOnLeavingScene(){
		
		// Only the current category is checked. An unchanged item leaves at once, an owned one is
		// committed, and an unowned one opens the buy menu.
		if(Globals.TEMPONBODYITEMS[mDisplayboard.getCurrentCatagory()]==Globals.ONBODYITEMS[mDisplayboard.getCurrentCatagory()]){
			((CoverBeautyActivity)mContext).changeToHomeScene();
		}else{
			if(Globals.containItem(mDisplayboard.getCurrentCatagory(), Globals.TEMPONBODYITEMS[mDisplayboard.getCurrentCatagory()])){
				Globals.ONBODYITEMS[mDisplayboard.getCurrentCatagory()] = Globals.TEMPONBODYITEMS[mDisplayboard.getCurrentCatagory()];
				((CoverBeautyActivity)mContext).changeToHomeScene();
			}else{
				mDisplayboard.getCurrentNormalItem().onDoubleClicked("Buy or Take it off", true);
			}
		}
	}
	
	
	
	/*Recover temp on body items to the previous clothes
	 * and move back the state of the clothes on Globals.Girl*/
	public void onPostLeavingScene(){
		
		// An owned item is kept. Otherwise both the temp slot and the girl go back to the worn
		// item. Both paths change scene.
		if(Globals.containItem(mDisplayboard.getCurrentCatagory(), Globals.TEMPONBODYITEMS[mDisplayboard.getCurrentCatagory()])){
			Globals.ONBODYITEMS[mDisplayboard.getCurrentCatagory()] = Globals.TEMPONBODYITEMS[mDisplayboard.getCurrentCatagory()];
			((CoverBeautyActivity)mContext).changeToHomeScene();
		}else{
			Globals.TEMPONBODYITEMS[mDisplayboard.getCurrentCatagory()] = Globals.ONBODYITEMS[mDisplayboard.getCurrentCatagory()];
			Globals.Girl.changeItem(mDisplayboard.getCurrentCatagory(),Globals.ONBODYITEMS[mDisplayboard.getCurrentCatagory()]);
			((CoverBeautyActivity)mContext).changeToHomeScene();
		}
	}
	

	
}
