/*
 * Draws one row of the plane list: a normal or highlighted background, a plane picture scaled to
 * 0.4, a gem icon, and three text actors for level, combat power and stone cost. The text comes
 * from the Constant arrays at this item's own index. The picture is chosen by index / 2, so each
 * plane fills two consecutive rows. setSelectedIndex switches the highlight, and width and height
 * come from the normal background region.
 */
package com.solnefen.ltfjdz.shop.item;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.solnefen.ltfjdz.actors.TextActor;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.utils.Constant;

/**
 * 飞机列表 list item
 * 
 */
public class HetiListItem extends Group {

	private TextureRegion bgNormalRegion;
	private TextureRegion bgSelectedRegion;
	private TextureRegion planeRegion;
	private TextureRegion stoneRegion;

	TextActor levelTextActor;
	TextActor compaTextActor;
	TextActor stoneTextActor;

	int mIndex;
	boolean isSelected = false;

	public HetiListItem(PFTextureAtlas PFShopScreenAtlas, int index) {
		mIndex = index;
		bgNormalRegion = PFShopScreenAtlas.findRegion("heti_item_bg");
		bgSelectedRegion = PFShopScreenAtlas.findRegion("heti_item_bg_selected");
		// Integer division pairs the rows: indices 0 and 1 use fly_normal, 2 and 3 use
		// fly_light_wave, and so on up to 8 and 9 for fly_z. Any other index leaves planeRegion
		// unset.
		switch (index / 2) {
		case 0:
			planeRegion = PFShopScreenAtlas.findRegion("fly_normal");
			break;
		case 1:
			planeRegion = PFShopScreenAtlas.findRegion("fly_light_wave");
			break;
		case 2:
			planeRegion = PFShopScreenAtlas.findRegion("fly_small_bmob");
			break;
		case 3:
			planeRegion = PFShopScreenAtlas.findRegion("fly_bmob");
			break;
		case 4:
			planeRegion = PFShopScreenAtlas.findRegion("fly_z");
			break;
		}
		stoneRegion = PFShopScreenAtlas.findRegion("gem");
		levelTextActor = new TextActor();
		levelTextActor.setColor(new Color(0, 230f / 255f, 246f / 255f, 1f));
		levelTextActor.setText("" + Constant.PLANE_LEVEL[index]);
		levelTextActor.setPosition(135, 69);
		levelTextActor.setScale(0.75f);
		// 战斗力
		compaTextActor = new TextActor();
		compaTextActor.setColor(new Color(105f / 255f, 216f / 255f, 44f / 255f, 1f));
		compaTextActor.setText("" + Constant.PLANE_COMBAT[index]);
		compaTextActor.setPosition(210, 37);
		compaTextActor.setScale(0.68f);
		// 石头
		stoneTextActor = new TextActor();
		stoneTextActor.setColor(new Color(1f, 1f, 1f, 1f));
		stoneTextActor.setText("x " + Constant.PLANE_STONE[index]);
		stoneTextActor.setPosition(306, 52);
		stoneTextActor.setScale(0.68f);
		this.addActor(levelTextActor);
		this.addActor(compaTextActor);
		this.addActor(stoneTextActor);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (isSelected) {
			batch.draw(bgSelectedRegion, getX(), getY());
		} else {
			batch.draw(bgNormalRegion, getX(), getY());
		}
		// 绘制飞机，需要进行缩放
		batch.draw(planeRegion, 10 - 3 + getX(),
				getY() + (84 - planeRegion.getRegionHeight() * 0.4f) / 2f + 3,
				getOriginX(), getOriginY(), planeRegion.getRegionWidth(),
				planeRegion.getRegionHeight(), 0.4f, 0.4f, getRotation());
		// 绘制专用宝石图标
		batch.draw(stoneRegion, getX() + 280, getY() + 30);
		super.draw(batch, parentAlpha);
	}

	@Override
	public float getHeight() {
		return bgNormalRegion.getRegionHeight();
	}

	@Override
	public float getWidth() {
		return bgNormalRegion.getRegionWidth();
	}

	/**
	 * Calling this on every row with the same value highlights only the row whose index matches
	 * and clears all the others.
	 */
	public void setSelectedIndex(int index) {
		isSelected = index == mIndex;
	}

	public int getIndex() {
		return mIndex;
	}
}
