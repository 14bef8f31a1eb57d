/*
 * Renders one texture region as a scene2d actor by handing each draw to a wrapped sprite.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BackgroundActor extends Actor{
	Sprite sprite;
	
	public BackgroundActor(TextureRegion bgRegion) {
		sprite = new Sprite(bgRegion);
		// The sprite sits at the origin at the region's own pixel size, whatever bounds the actor
		// itself is given.
		sprite.setBounds(0, 0, bgRegion.getRegionWidth(), bgRegion.getRegionHeight());
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
    	sprite.draw(batch,parentAlpha);
	}
}
