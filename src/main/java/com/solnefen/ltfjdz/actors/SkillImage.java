/*
 * An Image that also draws an inner image, scaled to 0.7, and a Digital count on top of itself.
 * Overriding setX and setY moves both children whenever the image moves. The count's x also
 * depends on how many characters the number has.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.solnefen.ltfjdz.customs.PFUtils;

public class SkillImage extends Image {

	Image innerImage;
	String numString = "";
	Digital numDigital;
	public SkillImage(Drawable drawable,Image inner) {
		super(drawable);
		this.innerImage = inner;
		innerImage.setScale(0.7f);
		numDigital = new Digital(1);
		numDigital.setText(numString);
		numDigital.setScaleAndSpace(0.5f, 6);
	}

	public void setNum(int num){
		numString = num + "";
		numDigital.setText(numString);
		numDigital.setScaleAndSpace(0.5f, 6);
		// Longer numbers start further left. One character uses +53, two characters (such as "12"
		// or "-5") use +51, and three or more use +45.
		switch(numString.length()){
		case 0:
		case 1:
			// This is relative to the current getX, and setX does not move the digits, so set x
			// before calling setNum.
			numDigital.setX(getX() + 53);
			break;
		case 2:
			numDigital.setX(getX() + 51);
			break;
		default:
			numDigital.setX(getX() + 45);
			break;
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		innerImage.draw(batch, parentAlpha);
		numDigital.draw(batch, parentAlpha);
	}
	
	@Override
	public void setX(float x) {
		super.setX(x);
		innerImage.setX(x + 7);
	}
	
	@Override
	public void setY(float y) {
		super.setY(PFUtils.getRefrencePictureY(y, getHeight()));
		// The offset of 7 matches the one in setX. The inner height is multiplied by 0.7 to match
		// the scale set in the constructor.
		innerImage.setY(PFUtils.getRefrencePictureY(y + 7, innerImage.getHeight() * 0.7f));
		// The digits get the raw y plus 37, without the reference-picture conversion.
		numDigital.setY(y + 37);
	}

}
