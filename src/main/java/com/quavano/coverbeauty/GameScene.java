/*
 * Base for a game screen: holds the context, engine and camera, and leaves building, loading,
 * background and disposal of mScene to subclasses.
 */
package com.quavano.coverbeauty;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

public abstract class GameScene {

    Scene mScene;
    Context mContext;
    Engine mEngine;
    Camera mCamera;
    public GameScene(Context pContext, Engine pEngine, Camera pCamera) {
        super();
        mContext = pContext;
        mEngine = pEngine;
        mCamera = pCamera;
    }

    public abstract void disposeSceneResource();
    public abstract void loadSceneResource();
    public abstract void loadBackground();
    public abstract void loadScene();
    /**
     * Returns null until a subclass assigns mScene.
     */
    public Scene getScene() {
        return mScene;
    }

}
