package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

/**
 * Modal 480x800 group, laid out top-based like RechargeDialog. A region of the common atlas,
 * named by setBackground, covers the screen behind it; with setBackGroundMove(false) the
 * backdrop stays fixed at 0,0 while the dialog moves and scales. PFRegions are drawn behind the
 * children, with the group.
 */
public class PFDialog extends Group {
	NinePatch background;
	boolean backGroundMove = true;
	boolean translateVisible = true;
	Array<PFRegion> regions = new Array<PFRegion>();

	public PFDialog() {
		setWidth(480);
		setHeight(800);
	}

	public void setBackground(String regionName) {
		background = new NinePatch(PFAssetManager.loadCommonTextureAtlas().findRegion(regionName), 1, 1, 1, 1);
	}

	public void setBackGroundMove(boolean move) {
		backGroundMove = move;
	}

	public void setTranslateVisible(boolean visible) {
		translateVisible = visible;
	}

	public void addPFRegion(PFRegion region) {
		regions.add(region);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (background != null && translateVisible) {
			if (backGroundMove) {
				background.draw(batch, getX(), getY(), 480 * getScaleX(), 800 * getScaleY());
			} else {
				background.draw(batch, 0, 0, 480, 800);
			}
		}
		for (PFRegion region : regions) {
			batch.draw(region.region, getX() + region.rectangle.x * getScaleX(), getY() + region.rectangle.y * getScaleY(),
					region.rectangle.width * getScaleX(), region.rectangle.height * getScaleY());
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		Actor actor = super.hit(x, y, touchable);
		if (actor == null) {
			actor = this;
		}
		return actor;
	}
}
