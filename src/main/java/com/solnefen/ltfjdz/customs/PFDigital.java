/*
 * Draws an integer as a row of digit images. The constructor looks up ten regions from the digit
 * atlas, setDigital turns a number into one region per character, and draw places them left to
 * right. setDigitalPosition stores an alignment and an anchor, and update must then follow
 * setDigital to turn them into a position. Scale and the extra gap come from setScaleAndSpace.
 */
package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * PatriotFighterDigital
 * 数字控制类
 * 
 * @ClassName: PFDigital
 */
public class PFDigital extends Actor {
	public static final String TAG = PFDigital.class.getName();
	TextureRegion[] digitalRegions;
	TextureRegion[] allRegions;
	float digitalWidth;
	float digitalHeight;
	PFAlignment alignment;
	float initX;
	float initY;
	float x;
	float y;

	float mScaleX;
	float mScaleY;

	float spaceWidth;

	/**
	 * Region names are the prefix followed by 0 to 9; for example, the prefix "num" looks up
	 * "num0" through "num9". Every size comes from the 0 image.
	 */
	public PFDigital(String digitalStr) {
		PFTextureAtlas digitalAtlas = PFAssetManager
				.loadDigitalTextureAtlas();
		allRegions = new TextureRegion[10];
		for (int k = 0; k < 10; k++) {
			allRegions[k] = digitalAtlas.findRegion(digitalStr + k);
		}
		digitalWidth = allRegions[0].getRegionWidth();
		digitalHeight = allRegions[0].getRegionHeight();
		mScaleX = 1;
		mScaleY = 1;
	}

	// 设置数字
	public void setDigital(int number) {
		// For example, 305 becomes "3", "0", "5" and three regions. A negative number yields a '-'
		// character, which Integer.parseInt rejects with NumberFormatException before the range
		// check in getDigitalRegion.
		char[] digits = String.valueOf(number).toCharArray();
		digitalRegions = new TextureRegion[digits.length];
		for (int i = 0; i < digits.length; i++) {
			digitalRegions[i] = getDigitalRegion(String.valueOf(digits[i]));
		}
	}

	private TextureRegion getDigitalRegion(String digital) {
		int index = Integer.parseInt(digital);
		if (index >= 0 && index <= 9) {
			return allRegions[index];
		} else {
			throw new RuntimeException("can't find image for "
					+ index);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float alpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * alpha);
		// Requires setDigital first, since digitalRegions is null until then. The gap is a fixed
		// offset for every digit after the first and does not accumulate: with width 20 and
		// spaceWidth 5 the digits start at x, x+25 and x+45. Position comes from the x and y
		// fields, not from the actor's getX and getY.
		for (int i = 0; i < digitalRegions.length; i++) {
			float space = 0;
			if (i != 0) {
				space = spaceWidth;
			}
			batch.draw(digitalRegions[i], x + i * digitalWidth + space, y,
					getOriginX(), getOriginY(), digitalWidth, digitalHeight,
					mScaleX, mScaleY, getRotation());
		}
	}

	public void setScaleAndSpace(float scaleX, float scaleY, float newSpaceWidth) {
		mScaleX = scaleX;
		mScaleY = scaleY;
		spaceWidth = newSpaceWidth;
	}

	public void setDigitalPosition(PFAlignment newAlignment, float initPosX,
			float initPoxY) {
		alignment = newAlignment;
		initX = initPosX;
		initY = initPoxY;
	}

	public void update() {
		int digitalLength = digitalRegions.length;
		// Needs setDigitalPosition first, because a null alignment makes the switch throw. Total
		// width ignores scale and spaceWidth. For example, three digits 20 wide give 60, so RIGHT
		// with initX 300 sets the actor X to 240, and CENTER sets the drawing field x to 270.
		float totalDigitalW = digitalLength * digitalWidth;
		float totalDigitalH = digitalHeight;
		switch (alignment) {
		case LEFT:
			setX(initX);
			setY(initY);
			break;
		case RIGHT:
			setX(initX - totalDigitalW);
			setY(initY);
			break;
		case CENTER:
			x = initX - totalDigitalW / 2;
			y = PFUtils.getRefrencePictureY(initY, 0) - totalDigitalH / 2;
			
			PFLog.d(TAG, "digital height " + (PFUtils.getRefrencePictureY(initY, 0) + totalDigitalH / 2));
			break;
		}
	}

	@Override
	public void setY(float newPosY) {
		// Actor Y passes through PFUtils.getRefrencePictureY with the digit height. The CENTER
		// branch instead converts initY with height 0 and subtracts half the height itself.
		float posY = PFUtils.getRefrencePictureY(newPosY, digitalHeight);
		super.setY(posY);
	}
}
