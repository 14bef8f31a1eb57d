/*
 * Pairs a texture region with a rectangle of its size. setRegion must come first, because
 * setPosition reads the region height to convert y through PFUtils.getRefrencePictureY.
 */
package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class PFRegion {
	TextureRegion region;
	Rectangle rectangle = new Rectangle();

	public void setRegion(TextureRegion newRegion) {
		this.region = newRegion;
		rectangle.width = region.getRegionWidth();
		rectangle.height = region.getRegionHeight();
	}

	public void setPosition(float newX, float newY) {
		rectangle.x = newX;
		rectangle.y = PFUtils.getRefrencePictureY(newY,
				region.getRegionHeight());
	}
}
