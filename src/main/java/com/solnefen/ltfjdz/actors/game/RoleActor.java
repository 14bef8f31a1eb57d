/*
 * Draws a background panel with a plane sprite on top, for the left side (roleID 0) or the right
 * side. The constructor chooses both regions and precomputes the plane's offset inside the panel.
 * draw paints the panel at the actor position, then the plane at that offset, turned 180 degrees
 * on the right side.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;

public class RoleActor extends Actor {
	PFTextureAtlas mGameTextureAtlas = null;
	PFTextureAtlas mUserPlaneTextureAtlas = null;
	float rotate = 0;

	TextureRegion roleBgRegion, planeRegion;
	float planeX, planeY;

	float planeW, planeH;

	public RoleActor(int roleID, int userPlaneType) {

		mGameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		mUserPlaneTextureAtlas = PFAssetManager.loadPlaneTextureAtlas();
		
		// Type 2 loads region "plane3" and type 3 loads "plane2". Every other type uses "plane"
		// plus its number.
		switch (userPlaneType) {
		case 2:
			planeRegion = mUserPlaneTextureAtlas.findRegion("plane3");
			break;
		case 3:
			planeRegion = mUserPlaneTextureAtlas.findRegion("plane2");
			break;

		default:
			planeRegion = mUserPlaneTextureAtlas.findRegion("plane"
					+ userPlaneType);
			break;
		}

		if (roleID == 0) {
			roleBgRegion = mGameTextureAtlas.findRegion("heti_left");
			// Centres the plane in the panel using int division, then shifts it 15 left. For
			// example, a 200-wide panel and a 100-wide plane give 50-15=35. The right side shifts
			// 15 right instead.
			planeX = (roleBgRegion.getRegionWidth() - planeRegion
					.getRegionWidth()) / 2-15;
			planeY = (roleBgRegion.getRegionHeight() - planeRegion
					.getRegionHeight()) / 2;
			rotate = 0;
		} else {
			roleBgRegion = mGameTextureAtlas.findRegion("heti_right");
			planeX = (roleBgRegion.getRegionWidth() - planeRegion
					.getRegionWidth()) / 2+15;
			planeY = (roleBgRegion.getRegionHeight() - planeRegion
					.getRegionHeight()) / 2;
			rotate = 180;
		}

		planeW = planeRegion.getRegionWidth();
		planeH = planeRegion.getRegionHeight();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		batch.draw(roleBgRegion, getX(), getY());

		// The rotation origin is the actor origin plus half the plane size, so with a zero origin
		// the plane turns about its own centre.
		batch.draw(planeRegion, planeX + getX(), planeY + getY(), getOriginX()
				+ planeW / 2, getOriginY() + planeH / 2, planeW, planeH,
				getScaleX(), getScaleY(), rotate);

		super.draw(batch, parentAlpha);
	}

	// The actor always takes the size of its background region.
	@Override
	public void setSize(float width, float height) {
		// The arguments are ignored. RoleHeti passes 0, 0 only to apply this size.
		super.setSize(roleBgRegion.getRegionWidth(),
				roleBgRegion.getRegionHeight());
	}

}
