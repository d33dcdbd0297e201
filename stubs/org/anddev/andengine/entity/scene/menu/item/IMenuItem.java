// Stand-in for AndEngine's IMenuItem: a touchable entity with an id.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

public interface IMenuItem extends IEntity, ITouchArea {
	int getID();
}
