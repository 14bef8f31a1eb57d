/*
 * Draws a boss plane that bobs up and down, and for bosses 7, 9 and 11 extra cannon parts at fixed
 * offsets from it. The constructor maps a ship type to a boss index, and loadBossImage takes the
 * atlas region named after that index. It places the region on a 480 by 800 layout and builds the
 * part regions and rectangles. Each draw first calls updateY, which moves the plane and re-derives
 * the parts' y values. It then draws the plane and its parts. Part x values are set once and do
 * not change afterwards.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;

public class BossImage extends Image {
	PFTextureAtlas mPlaneTextureAtlas = null;
	PFTextureAtlas mLevelTextureAtlas = null;

	int bossIndex = 0;

	TextureRegion[] planeComponent;
	TextureRegion planeRegion;

	Rectangle[] componentRect;
	float planeX, planeY;

	final float DELTA = 0.2f;
	float RANGE = 30.0f;
	float delta_y = 0.0f;
	// true while moving up, false while moving down
	boolean movingUp = true;

	public BossImage(int shipType) {
		super();

		// Ship types outside 0 to 12 leave bossIndex at 0, and loadBossImage then throws a
		// RuntimeException.
		switch (shipType) {
		case 0:
			bossIndex = 1;
			break;
		case 1:
			bossIndex = 8;
			break;
		case 2:
			bossIndex = 10;
			break;
		case 3:
			bossIndex = 2;
			break;
		case 4:
			bossIndex = 9;
			break;
		case 5:
			bossIndex = 4;
			break;
		case 6:
			bossIndex = 11;
			break;
		case 7:
			bossIndex = 6;
			break;
		case 8:
			bossIndex = 7;
			break;
		case 9:
			bossIndex = 3;
			break;
		case 10:
			bossIndex = 5;
			break;
		case 11:
			bossIndex = 12;
			break;
		case 12:
			bossIndex = 13;
			break;
		}

		mPlaneTextureAtlas = PFAssetManager.loadPlaneTextureAtlas();
		mLevelTextureAtlas = PFAssetManager.loadLevelScreenTextureAtlas();

		loadBossImage();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// updateY runs once per draw call, so the bob speed follows the frame rate, not elapsed
		// time.
		updateY();
		batch.draw(planeRegion, planeX, planeY);
		// Only bosses 7, 9 and 11 have separate parts. For the others, planeComponent and
		// componentRect stay null and are not read.
		switch (bossIndex) {
		case 7:
			drawBoss7Component(batch, 40.0f, 30.0f, 0, true);
			drawBoss7Component(batch, 40.0f, 30.0f, 1, true);
			drawBoss7Component(batch, 40.0f, 30.0f, 2, true);
			drawBoss7Component(batch, 60.0f, 45.0f, 3, true);
			drawBoss7Component(batch, 40.0f, 30.0f, 4, false);
			break;
		case 9:
			batch.draw(planeComponent[0], componentRect[0].x, componentRect[0].y);
			break;
		case 11:
			// One cannon region is drawn three times: once unrotated, and as two side copies
			// turned 330 and 30 degrees about a point 60 pixels plus the actor origin in from
			// their corner, so they mirror each other.
			batch.draw(planeComponent[0], componentRect[0].x, componentRect[0].y);
			// x, y 为当前坐标， originX, originY 为设置旋转的锚点（与自身相关），
			// srcWidth srcHeight 为图片的宽和高， scaleX scaleY 放大或者缩小多少倍， rotation 为转动角度
			batch.draw(planeComponent[0], componentRect[1].x, componentRect[1].y, 60 + getOriginX(), 60 + getOriginY(),
					planeComponent[0].getRegionWidth(), planeComponent[0].getRegionHeight(), 1f, 1f, 330);
			batch.draw(planeComponent[0], componentRect[2].x, componentRect[2].y, 60 + getOriginX(), 60 + getOriginY(),
					planeComponent[0].getRegionWidth(), planeComponent[0].getRegionHeight(), 1f, 1f, 30);
			break;
		}
		super.draw(batch, parentAlpha);
	}

	/**
	 * Draws one boss-7 turret as a square base of side bgWidth with a smaller top of side width,
	 * inset a few pixels so it sits on the base. Guns use parts 1 and 0, and the non-gun mount
	 * uses parts 2 and 3.
	 */
	private void drawBoss7Component(SpriteBatch batch, float bgWidth, float width, int index, boolean isGun) {
		if (isGun) {
			batch.draw(planeComponent[1], componentRect[index].x, componentRect[index].y, getOriginX(), getOriginY(),
					bgWidth, bgWidth, 1, 1, 0);
			// The 60-pixel base is the larger turret at index 3, whose top needs an 8-pixel inset
			// instead of 6 and 5.
			if (bgWidth == 60.0f) {
				batch.draw(planeComponent[0], 8 + componentRect[index].x, 8 + componentRect[index].y, getOriginX(),
						getOriginY(), width, width, 1, 1, 0);
			} else {
				batch.draw(planeComponent[0], 6 + componentRect[index].x, 5 + componentRect[index].y, getOriginX(),
						getOriginY(), width, width, 1, 1, 0);
			}
		} else {
			batch.draw(planeComponent[2], componentRect[index].x, componentRect[index].y, getOriginX(), getOriginY(),
					bgWidth, bgWidth, 1, 1, 0);
			batch.draw(planeComponent[3], 5 + componentRect[index].x, 4 + componentRect[index].y, getOriginX(),
					getOriginY(), width, width, 1, 1, 0);
		}
	}

	private void updateY() {
		// Example: delta_y rises by 0.2 per frame from 0 until it reaches 30, which takes about
		// 150 frames. The next frame only flips the direction. It then falls back to 0 the same
		// way. Float steps may overshoot an end point by one step.
		if (movingUp) {
			if (delta_y < RANGE) {
				delta_y += DELTA;
				planeY += DELTA;
			} else {
				movingUp = false;
			}
		} else {
			if (delta_y > 0) {
				delta_y -= DELTA;
				planeY -= DELTA;
			} else {
				movingUp = true;
			}
		}

		switch (bossIndex) {
		case 7:
			componentRect[0].y = planeY + 55;
			componentRect[1].y = planeY + 55;
			componentRect[2].y = planeY + 14;
			componentRect[3].y = planeY + 2;
			componentRect[4].y = planeY + 70;
			break;
		case 9:
			componentRect[0].y = planeY + 105;
			break;
		case 11:
			componentRect[0].y = planeY - 15;
			componentRect[1].y = planeY + 5;
			componentRect[2].y = planeY + 5;
			break;
		}
	}

	private void loadBossImage() {
		if (bossIndex < 1 || bossIndex > 13) {
			throw new RuntimeException("can't load boss image by index " + bossIndex);
		}
		planeRegion = mPlaneTextureAtlas.findRegion("boss" + bossIndex);
		// Example: a 200 by 180 region gives planeX 140 and planeY 310 + 160 = 470. Integer
		// division runs before the float store, so odd remainders are dropped.
		planeX = (480 - planeRegion.getRegionWidth()) / 2;
		planeY = (800 - planeRegion.getRegionHeight()) / 2 + 400 - 240;

		switch (bossIndex) {
		case 7:
			componentRect = new Rectangle[5];
			for (int i = 0; i < 5; i++) {
				componentRect[i] = new Rectangle();
			}

			planeComponent = new TextureRegion[4];
			planeComponent[0] = mPlaneTextureAtlas.findRegion("boss12_p10");
			planeComponent[1] = mPlaneTextureAtlas.findRegion("boss12_p9");
			planeComponent[2] = mPlaneTextureAtlas.findRegion("boss12_p7");
			planeComponent[3] = mPlaneTextureAtlas.findRegion("boss12_p8");

			componentRect[0].x = planeX + 60;
			componentRect[0].y = planeY + 55;
			componentRect[1].x = planeX + 108 + 40;
			componentRect[1].y = planeY + 55;
			componentRect[2].x = planeX + 108 + 40;
			componentRect[2].y = planeY + 14;
			componentRect[3].x = planeX + 60;
			componentRect[3].y = planeY + 2;
			componentRect[4].x = planeX + 44 + 60;
			componentRect[4].y = planeY + 70;
			break;

		case 9:
			componentRect = new Rectangle[1];
			componentRect[0] = new Rectangle();

			planeComponent = new TextureRegion[1];
			planeComponent[0] = mPlaneTextureAtlas.findRegion("boss9_cannon");

			componentRect[0].x = planeX + 90.5f;
			componentRect[0].y = planeY + 105;
			break;

		case 11:
			componentRect = new Rectangle[3];
			for (int i = 0; i < 3; i++) {
				componentRect[i] = new Rectangle();
			}
			planeComponent = new TextureRegion[1];
			planeComponent[0] = mPlaneTextureAtlas.findRegion("boss11_cannon");
			componentRect[0].x = planeX + 61.3f;
			componentRect[0].y = planeY - 15;
			componentRect[1].x = planeX - 1;
			componentRect[1].y = planeY + 5;
			componentRect[2].x = planeX + 124.5f;
			componentRect[2].y = planeY + 5;
			break;
		}
	}
}
