/*
 * Draws a string at the actor's position in the shared bitmap font, using its own x and y scale.
 * setText passes the text through divider, which either measures its width or breaks it into lines
 * at a width limit. getWidth returns the width that divider cached, so setLimitWidth must be
 * called before setText. Colour goes to the shared font rather than to the actor.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFLog;

public class TextActor extends Actor {

	String text = "";

	BitmapFont font;
	int limitWidth = -1;

	private float scaleX = 1;
	private float scaleY = 1;
	
	private float width;
	
	private  Object object;
	
	public TextActor() {
		font = PFAssetManager.getBitmapFont();
		Color color = new Color();
		color.set(0.95f, 0.94f, 0.9f, 1f);
		setColor(color);
		limitWidth = -1;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		final Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		PFAssetManager.initBitmapFont();
		font.setScale(scaleX, scaleY);
		font.drawMultiLine(batch, text, getX(), getY());
		PFAssetManager.initBitmapFont();
		super.draw(batch, parentAlpha);
	}

	@Override
	public float getWidth() {
		return width;
	}
	
	public float getScaleWidth() {
		return width * scaleX;
	}
	
	@Override
	public float getHeight() {
		// Height is one line's cap height times scaleY. Extra lines from divider are not counted.
		return font.getCapHeight()*scaleY;
	}

	public void setText(String text) {
		this.text = divider(text);
	}

	public void setText(int text) {
		this.text = divider(String.valueOf(text));
	}

	public void setLimitWidth(int width) {
		this.limitWidth = width;
	}

	@Override
	public void setScale(float xy) {
		scaleX = xy;
		scaleY = xy;
	}

	@Override
	public void setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	@Override
	public void setColor(Color color) {
		font.setColor(color);
	}

	public String divider(String str) {
		PFAssetManager.initBitmapFont();
		// -1 means no limit. In that case the whole string is measured and stays on one line.
		if (limitWidth != -1) {
			// With a limit, the reported width is the limit itself, not the widest line.
			width = limitWidth;
			String temp = "";
			int j = 0;
			BitmapFont.TextBounds tb = new BitmapFont.TextBounds();
			// Measures characters j up to i. Once that span reaches the limit, it steps back one
			// character, emits the span before it as a line, and starts the next line there.
			// Whatever is left after the loop becomes the last line.
			for (int i = 1; i < str.length(); i++) {
				tb = font.getBounds(str, j, i);
				if (tb.width >= limitWidth) {
					i--;
					PFLog.e("substring", str.substring(j, i));
					temp += str.substring(j, i) + "\n";
					j = i;
				}
			}
			temp += str.substring(j, str.length());
			str = temp;
		}else{
			// This is the unscaled width. getScaleWidth applies scaleX to it.
			width = font.getBounds(str).width;
		}
		return str;
	}

	@SuppressWarnings("unused")
	private boolean isChar(char c) {
		int ascii = (int) c;
		return (ascii >= 97 && ascii <= 122);
	}
	
	public void setTag(Object object){
		this.object = object;
	}
	
	public Object getTag(){
		return this.object;
	}
}
