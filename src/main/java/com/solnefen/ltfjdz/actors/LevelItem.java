/*
 * Draws one level node on the level map and opens that level when it is tapped. LevelGroup creates
 * each item at a centre point, then calls setLevel, setCurrentLevel and setStarNum. draw then
 * shows one of three states: an animated halo for the current level, a floor image with the
 * level's digits for passed levels, or only the digits for locked levels. Stars appear under
 * unlocked levels that have any. A tap on an unlocked level opens the recharge screen, or the shop
 * with the level number, depending on the level and a stored flag.
 */
package com.solnefen.ltfjdz.actors;

import android.app.Activity;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFUtils;
import com.solnefen.ltfjdz.utils.SharedPref;
import com.umeng.analytics.MobclickAgent;

public class LevelItem extends Actor
{

	private LevelGroup.LevelRegion levelRegion;

	private TextureRegion floorRegion;
	private Animation floorAnimation;
	private int currentLevel;
	private int level;
	private int starNum;
	private boolean isCurrentLevel;
	private float centerX;
	private float centerY;
	private float time;
	private float floorWidth;
	private float floorHeight;
	/**
	 * Total width of the level's digit images, used to centre the number.
	 */
	private float numWidth;
	private float animationWidth;
	private float animationHeight;
	private TextureRegion[] levelDigitalRegions;
	/**
	 * Width of three stars side by side, used to centre the star row.
	 */
	private float starWidth;
	private Vector2 vector2 = new Vector2();

	public LevelItem(LevelGroup.LevelRegion levelRegion, float x, float y)
	{
		this.levelRegion = levelRegion;
		centerX = x;
		centerY = y;

		time = 0;

		floorAnimation = new Animation(0.35f, levelRegion.animationRegion);
		floorAnimation.setPlayMode(Animation.LOOP);

		floorWidth = levelRegion.foorRegion.getRegionWidth();
		floorHeight = levelRegion.foorRegion.getRegionHeight();

		// The halo is centred using the first frame's size, so all frames are assumed to share
		// that size.
		animationHeight = levelRegion.animationRegion.get(0).getRegionHeight();
		animationWidth = levelRegion.animationRegion.get(0)
				.getRotatedPackedWidth();

		starWidth = levelRegion.fullStarRegion.getRegionWidth() * 3;

		initListener();

		setWidth(floorWidth);
		setHeight(floorHeight);
		// The actor's bounds match the floor image centred on the given point, which sets the area
		// that receives taps.
		setPosition(centerX - floorWidth / 2, centerY - floorHeight / 2);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// Halo time builds up across draw calls. setCurrentLevel resets it to zero, which restarts
		// the animation.
		time += Gdx.graphics.getDeltaTime();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		// 画光环
		if (isCurrentLevel)
		{
			batch.draw(floorAnimation.getKeyFrame(time),
					centerX - animationWidth / 2, centerY - animationHeight / 2);
		} else if (floorRegion != null)
		{
			batch.draw(floorRegion, centerX - floorWidth / 2, centerY
					- floorHeight / 2);
		}

		// 画水晶上的数字
		if (!isCurrentLevel)
		{
			// Digits start at the centre minus half their total width and are placed 25 pixels
			// apart, whatever each digit's own width.
			for (int i = 0; i < levelDigitalRegions.length; i++)
				batch.draw(levelDigitalRegions[i],
						centerX - numWidth / 2f + i * 25, centerY);
		}

		// 画星星
		if (level <= currentLevel && starNum != 0)
		{
			vector2.set(centerX - starWidth / 2, centerY - 21 - 10);
			for (int i = 0; i < 3; i++)
			{
				if (i <= starNum - 1)
				{
					batch.draw(levelRegion.fullStarRegion, vector2.x, vector2.y);
				} else
				{
					batch.draw(levelRegion.emptyStarRegion, vector2.x,
							vector2.y);
				}
				vector2.x += 21;
			}
		}

	}

	public void setStarNum(int starNum)
	{
		this.starNum = starNum;
	}

	public void setLevel(int level)
	{
		this.level = level;
		initDigitalRegion(level);
	}

	public int getLevel()
	{
		return level;
	}

	/**
	 * Levels above the current one get no floor. The current level gets the halo instead of the
	 * floor. Earlier levels get the shared floor image.
	 */
	public void setCurrentLevel(int currentLevel)
	{
		PFLog.d("TAG", "======当前关卡" + currentLevel + "=====本类关卡==" + level);
		isCurrentLevel = false;
		this.currentLevel = currentLevel;
		time = 0;
		if (level > this.currentLevel)
		{
			floorRegion = null;
		} else if (level == this.currentLevel)
		{
			floorRegion = null;
			isCurrentLevel = true;
		} else if (level < this.currentLevel)
		{
			floorRegion = levelRegion.foorRegion;
		}
	}

	private void initListener()
	{
		addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				// Taps on locked levels do nothing. Levels above 10 need the stored "jihuo" flag
				// before they open the shop. Without it the recharge screen opens.
				if (level <= currentLevel)
				{
					if (level > 10
							&& !SharedPref.getInstance().getBoolean("jihuo",
									false))
					{
						// 弹出计费界面
						MainActivity mainActivity = (MainActivity) Gdx.app;
						mainActivity.changeScreen(ScreenId.RECHARGE);
					} else
					{
						Bundle bundle = new Bundle();
						bundle.putInt("level", level);
						MainActivity mainActivity = (MainActivity) Gdx.app;
						mainActivity.changeScreen(ScreenId.SHOP, bundle);
						// The analytics event records the current level, the stored money and the
						// device id.
						String userLogMsg = "level_" + currentLevel
								+ ";money_"
								+ SharedPref.getInstance().getInt("money", 0)
								+ ";imei_"
								+ PFUtils.getDivceId((Activity) Gdx.app);
						MobclickAgent.onEvent(
								mainActivity.getApplicationContext(), "10000",
								userLogMsg);
					}
				}
			}
		});
	}

	/**
	 * Each decimal digit selects the digit region at that index. For example, level 23 uses
	 * digitalRegions entries 2 and 3, and numWidth is the sum of their widths.
	 */
	private void initDigitalRegion(int levelNum)
	{
		numWidth = 0;
		String numStr = String.valueOf(levelNum);
		char[] numArrays = numStr.toCharArray();
		levelDigitalRegions = new TextureRegion[numArrays.length];
		for (int i = 0; i < numArrays.length; i++)
		{
			levelDigitalRegions[i] = levelRegion.digitalRegions.get(Character
					.getNumericValue(numArrays[i]));
			numWidth += levelDigitalRegions[i].getRegionWidth();
		}
	}
}
