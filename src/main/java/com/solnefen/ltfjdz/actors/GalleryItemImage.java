/*
 * Image that, while selected and visible, also draws a separate selection image centered over
 * itself and raised by 15 units.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class GalleryItemImage extends Image
{
	private float width;
	private float height;
	Image selectedImage;
	private float selectedWidth;
	private float selectedHeight;
	boolean isSelected;
	public GalleryItemImage(Drawable drawable, Image selectedImage)
	{
		super(drawable);
		isSelected = false;
		this.selectedImage = selectedImage;
		// Both sizes are captured here, so later size changes to either image do not move the
		// overlay.
		width = getWidth();
		height = getHeight();
		selectedWidth = selectedImage.getWidth();
		selectedHeight = selectedImage.getHeight();
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		if (isSelected && isVisible())
		{
			selectedImage.setX(getX() + (width - selectedWidth) / 2);
			selectedImage.setY(getY() + (height - selectedHeight)  / 2 + 15);
			selectedImage.draw(batch, parentAlpha);
		}
	}

	public boolean isSelected()
	{
		return isSelected;
	}
	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}
}
