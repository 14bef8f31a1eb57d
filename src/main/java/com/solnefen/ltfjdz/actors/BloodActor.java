/*
 * Draws a health bar as a background region with a fill region on top, both at the actor's
 * position. The constructor picks the player pair (type 0) or the boss pair (any other type) from
 * the game-screen atlas, and updateBloodBar narrows the fill to a fraction of the background's
 * width.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.customs.PFUtils;

public class BloodActor extends Actor {

	private TextureRegion bloodRegion;
	private TextureRegion bloodBgRegion;
	// 声明屏幕资源管理
	private PFTextureAtlas mGameTextureAtlas = null;

	public BloodActor(int type) {
		// 读取图片
		mGameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();

		// 0 我方血条 1 BOSS血条
		if (type == 0) {
			bloodBgRegion = mGameTextureAtlas
					.findRegion("game_plane_blood_bar_bg");
			bloodRegion = mGameTextureAtlas.findRegion("game_plane_blood_bar");
		} else {
			bloodBgRegion = mGameTextureAtlas.findRegion("boss_blood_bar1");
			bloodRegion = mGameTextureAtlas.findRegion("boss_blood_bar2");
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(bloodBgRegion, getX(), getY());
		batch.draw(bloodRegion, getX(), getY());
	}

	public void updateBloodBar(float rate) {
		// Example: a 200-pixel background with rate 0.25 gives a 50-pixel fill. The int cast
		// truncates, and the region object itself is changed.
		bloodRegion.setRegionWidth((int) (bloodBgRegion.getRegionWidth() * rate));
	}

	@Override
	public void setY(float y) {
		super.setY(PFUtils.getRefrencePictureY(y,bloodRegion.getRegionHeight()));
	}
}
