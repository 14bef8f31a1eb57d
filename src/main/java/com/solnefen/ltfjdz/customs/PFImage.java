/*
 * Image actor whose setY converts the given y through PFUtils.getRefrencePictureY with the current
 * height, while setRealY and setCenter store y unchanged. The size at construction is kept as
 * originWidth and originHeight, which stay 0 for the no-argument constructor.
 */
package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class PFImage extends Image {

	float originWidth;
	float originHeight;

	public PFImage() {
		super();
	}

	public PFImage(Drawable drawable) {
		super(drawable);
		originHeight = getHeight();
		originWidth = getWidth();
	}

	public PFImage(TextureRegion region) {
		super(region);
		originHeight = getHeight();
		originWidth = getWidth();
	}

	@Override
	public void setY(float y) {
		float posY = PFUtils.getRefrencePictureY(y, getHeight());
		super.setY(posY);
	}
	
	public void setRealY(float y){
		super.setY(y);
	}

	public float getOriginHeight() {
		return originHeight;
	}

	public float getOriginWidth() {
		return originWidth;
	}

	/**
	 * Centers on the current size, so call it after any resize.
	 */
	public void setCenter(float centerX , float centerY){
		super.setX(centerX - getWidth() / 2);
		super.setY(centerY - getHeight() / 2);
	}
	
}
