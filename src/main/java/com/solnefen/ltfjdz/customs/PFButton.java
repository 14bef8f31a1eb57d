package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A button the size of its up image that shows the down image while pressed. Like PFImage,
 * setY takes a top-based reference y; setRealY and setPosition bypass the conversion.
 */
public class PFButton extends Actor {
	Drawable up;
	Drawable down;
	private final ClickListener pressListener = new ClickListener();

	public PFButton(Drawable up, Drawable down) {
		this.up = up;
		this.down = down;
		setWidth(up.getMinWidth());
		setHeight(up.getMinHeight());
		addListener(pressListener);
	}

	public PFButton(TextureRegion up, TextureRegion down) {
		this(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
	}

	public PFButton(TextureRegion region) {
		this(region, region);
	}

	/**
	 * regions[0] is the up image, regions[1] the down image.
	 */
	public PFButton(TextureRegion[] regions) {
		this(regions[0], regions[1]);
	}

	@Override
	public void setY(float y) {
		super.setY(PFUtils.getRefrencePictureY(y, getHeight()));
	}

	public void setRealY(float y) {
		super.setY(y);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		Drawable drawable = pressListener.isPressed() ? down : up;
		drawable.draw(batch, getX(), getY(), getWidth(), getHeight());
	}
}
