/*
 * Draws a number string as a row of glyph images taken from the digital texture atlas. The
 * constructor picks one of three glyph styles by id. setText maps each character to a region,
 * builds one Sprite per mapped character and sums their widths. draw places the sprites left to
 * right from the actor's x at a fixed mSpace step, while drawInCenter shifts them left by half the
 * summed width. setScaleAndSpace changes the scale and step of the sprites built so far.
 */
package com.solnefen.ltfjdz.actors;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.customs.PFUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 绘制数字
 * 可以调用setScaleAndSpace(0.5f, 13)方法，缩小字体并同时改变间隔
 */
public class Digital extends Actor
{
	/**
	 * Parallel to chars: an entry is null where the character has no glyph in the chosen style.
	 */
	private Sprite[] digitalSprites;
	private char[] chars;
	private TextureRegion[] digitRegions;
	private TextureRegion[] textureRegions;
	private TextureRegion decCharRegion;
	private TextureRegion mingRegion;
	private TextureRegion diRegion;
	private PFTextureAtlas mDigitalTextureAtlas;
	private float mScale = 1f;
	/**
	 * Horizontal step between glyph origins; drawing uses this step, not each glyph's own width.
	 */
	private float mSpace = 22;

	private float regionHeight = 0;
	/**
	 * Sum of the unscaled widths of the mapped glyphs, reset by each setText.
	 */
	private float width;

	public Digital(int id)
	{
		mDigitalTextureAtlas = PFAssetManager.loadDigitalTextureAtlas();
		TextureRegion textureRegion = null;
		// Styles 1 and 2 slice one strip into ten equal cells for 0–9, so a 220-pixel strip gives
		// 22-pixel cells. Only style 1 has a '-' glyph, and only style 3 has '第' and '名'.
		if(id != 3)
		{
			// 样式1、2：整张数字图切成10份
			if(id == 1)
			{
				textureRegion = mDigitalTextureAtlas.findRegion("num1");
				decCharRegion =  mDigitalTextureAtlas.findRegion("dec");
			} else if(id == 2)
			{
				textureRegion = mDigitalTextureAtlas.findRegion("num2");
			}
			TextureRegion[][] regions = textureRegion.split(
					 																textureRegion.getRegionWidth() / 10,
					                                       textureRegion.getRegionHeight());
			textureRegions = new TextureRegion[10];
			for ( int i = 0; i < 10; i++) {
				textureRegions[i] = regions[0][i];
			}
		} else
		{// 样式3：每个数字单独一张图，另有"第""名"
			textureRegions = new TextureRegion[10];
			for ( int i = 0; i < 10; i++) {
				textureRegions[i] = mDigitalTextureAtlas.findRegion(String.valueOf(i));
			}
			diRegion = mDigitalTextureAtlas.findRegion("di");
			mingRegion = mDigitalTextureAtlas.findRegion("ming");
		}
		// The height of the 0 glyph stands for every glyph's height and is used by getHeight and
		// setY.
		regionHeight  = textureRegions[0].getRegionHeight();
		width = 0;
	}

	public void setText(String s)
	{
		width = 0;
		chars = s.toCharArray();
		digitRegions = new TextureRegion[chars.length];
		getDigitRegions(); //取出数字区域

		digitalSprites = new Sprite[chars.length];
		for (int i = 0; i < chars.length; i++) // 初始化Sprite并计算宽度
		{
			// An unmapped character keeps a null sprite and adds nothing to width, but it still
			// takes a slot in the mSpace step when drawn.
			if (digitRegions[i] == null) continue;
			digitalSprites[i] = new Sprite(digitRegions[i]);
			width += digitRegions[i].getRegionWidth();
		}
	}

	@Override
	public float getWidth()
	{
		return width;
	}

	public int getText()
	{
		// Only text that is a plain integer parses; Integer.valueOf throws NumberFormatException
		// for anything else, such as text containing '第' or '名'.
		return Integer.valueOf(String.valueOf(chars).trim());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// 设置透明度
		Color color = getColor();
		// Tints the batch and each sprite with the actor colour times parentAlpha. A missing glyph
		// is reported as an analytics event instead of being drawn.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// 开始绘制
		for (int i = 0; i < digitalSprites.length; i++)
		{
			// 跳过为空的Sprite
			if (digitalSprites[i] != null)
			{
				digitalSprites[i].setColor(color.r, color.g, color.b, color.a * parentAlpha);
				// Glyph i starts at x + i * mSpace, so with the default 22 the third glyph sits 44
				// units right of x.
				digitalSprites[i].setPosition(getX() + i * mSpace, getY());

				digitalSprites[i].draw(batch);
			} else
			{
				// 记录数据
				MobclickAgent.onEvent((Activity) Gdx.app, "UnCaught Exception in Digital.java, the index " + i + " in array digitalSprites is null");
			}

		}
	}
	
	public void drawInCenter(SpriteBatch batch, float parentAlpha)
	{
		// 设置透明度
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// 开始绘制
		for (int i = 0; i < digitalSprites.length; i++)
		{
			// 跳过为空的Sprite
			if (digitalSprites[i] != null)
			{
				digitalSprites[i].setColor(color.r, color.g, color.b, color.a * parentAlpha);
				// Offsets by half the summed unscaled glyph widths; three 22-wide glyphs with
				// mSpace 22 start 33 units left of x.
				digitalSprites[i].setPosition(getX() - width / 2 + i * mSpace, getY());

				digitalSprites[i].draw(batch);
			}

		}
	}

	private void getDigitRegions()
	{
		for (int i = 0, j = chars.length; i < j; i++)
		{
			digitRegions[i] = getTextureRegion(chars[i]);
		}
	}
	
	/***
	 * 通过数字获得相应的含数字的texturegion
	 * @param cha
	 */
	private TextureRegion getTextureRegion(char cha)
	{
		TextureRegion region = null;
		// Any character other than 0–9, '-', '第' and '名', or one that the current style lacks,
		// yields null.
		switch (cha)
		{
		case '0':
			region = textureRegions[0];
			break;
		case '1':
			region = textureRegions[1];
			break;
		case '2':
			region = textureRegions[2];
			break;
		case '3':
			region = textureRegions[3];
			break;
		case '4':
			region = textureRegions[4];
			break;
		case '5':
			region = textureRegions[5];
			break;
		case '6':
			region = textureRegions[6];
			break;
		case '7':
			region = textureRegions[7];
			break;
		case '8':
			region = textureRegions[8];
			break;
		case '9':
			region = textureRegions[9];
			break;
		case '-':
			if(decCharRegion != null)
			{
				region = decCharRegion;
			}
			break;
		case '第':
			if(diRegion != null)
			{
				region = diRegion;
			}
			break;
		case '名':
			if(mingRegion != null)
			{
				region = mingRegion;
			}
			break;
		default:
			break;
		}
		return region;
	}

	/**
	 * Call after setText. It scales only the sprites already built, and a later setText builds new
	 * sprites at scale 1 while keeping mSpace.
	 */
	public void setScaleAndSpace(float scale, float space)
	{
		this.mScale = scale;
		this.mSpace = space;
		for (Sprite digitalSprite : digitalSprites)
		{
			if (digitalSprite != null) digitalSprite.setScale(mScale);
		}
	}
	
	@Override
	public float getHeight()
	{
		return regionHeight;
	}
	
	@Override
	public void setY(float y)
	{
		// Stores y after it is converted by PFUtils.getRefrencePictureY using the glyph height.
		super.setY(PFUtils.getRefrencePictureY(y, regionHeight));
	}
}
