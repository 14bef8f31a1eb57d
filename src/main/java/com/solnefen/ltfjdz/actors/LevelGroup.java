/*
 * Draws one constellation page of the level map: an additively blended background, a pulsing boss
 * picture and one LevelItem per level number. The caller runs updateLevelAndStar on each page in
 * turn, passing the shared star list and a running index. That call marks the current level, sets
 * each item's stars, restarts the boss animation and records whether the current level is on this
 * page. ShowBoss chooses its boss from the page's first level number and, on every draw call,
 * steps the alpha and scale back and forth between fixed bounds.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFImage;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;

import java.util.ArrayList;

/**
 * Background, boss and level items together form one page of the level map.
 */
public class LevelGroup extends Group
{
	/**
	 * Holds the texture regions that every LevelItem on the page shares.
	 */
	public static class LevelRegion
	{
		public Array<PFTextureAtlas.AtlasRegion> animationRegion;
		public TextureRegion foorRegion;
		public TextureRegion fullStarRegion;
		public TextureRegion emptyStarRegion;
		public TextureRegion flyRegion;
		public TextureRegion photoFrameRegion;
		public Array<PFTextureAtlas.AtlasRegion> digitalRegions;
	}

	private boolean isCurrentConstellation = false;

	TextureRegion bgRegion;
	ShowBoss showBoss;
	/**
	 * First level number on the page, used as the key that picks the boss picture.
	 */
	int firstLevel;

	public LevelGroup(TextureRegion bgRegion, LevelRegion levelRegion,
			float[] coordinates, int[] levelNums)
	{
		this.bgRegion = bgRegion;
		setWidth(bgRegion.getRegionWidth());
		setHeight(bgRegion.getRegionHeight());
		initLevel(coordinates, levelRegion, levelNums);
		showBoss = new ShowBoss();
		firstLevel = levelNums[0];
	}

	/**
	 * Coordinates are flat x, y pairs, so level i takes its centre from coordinates[2i] and
	 * coordinates[2i+1]. The coordinates array must hold at least two values for each level
	 * number.
	 */
	public void initLevel(float[] coordinates, LevelRegion levelRegion,
			int[] levelNums)
	{
		for (int i = 0; i < levelNums.length; i++)
		{
			LevelItem levelItem = new LevelItem(levelRegion,
					coordinates[i * 2], coordinates[i * 2 + 1]);
			levelItem.setLevel(levelNums[i]);
			addActor(levelItem);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// The background uses additive blending. The normal alpha blend is set again before
		// anything else is drawn.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		batch.draw(bgRegion, getX(), getY());
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// 画Boss
		showBoss.drawBoss(batch, parentAlpha);

		super.draw(batch, parentAlpha);
	}

	/**
	 * Items read the star list starting at startIndex, one entry each, and the next unread index
	 * is returned for the following page. Example: size 3, startIndex 2 and five items: the first
	 * gets starArrays.get(2), the other four get 0, and 7 is returned.
	 */
	public int updateLevelAndStar(int currentLevel,
			ArrayList<Integer> starArrays, int startIndex, int size)
	{
		// Rebuilds the boss each time, so its pulse starts again from the smallest, faintest
		// state.
		showBoss.initBossInfo(firstLevel);
		isCurrentConstellation = false;
		SnapshotArray<Actor> actors = getChildren();
		actors.begin();
		for (int i = 0; i < actors.size; i++)
		{
			Actor actor = actors.get(i);
			if (actor instanceof LevelItem)
			{
				LevelItem levelItem = (LevelItem) actor;
				levelItem.setCurrentLevel(currentLevel);
				if (levelItem.getLevel() == currentLevel)
				{
					PFLog.d("TAG", "===levelGroup成功==");
					isCurrentConstellation = true;
				}
				// Items past the end of the recorded stars get no stars.
				if (size < startIndex + 1)
				{
					levelItem.setStarNum(0);
				} else
				{
					levelItem.setStarNum(starArrays.get(startIndex));
				}
				startIndex++;
			}
		}
		actors.end();
		return startIndex;
	}

	/**
	 * boss展示效果
	 * 
	 */
	private class ShowBoss
	{
		PFImage bossImage;
		float bossX;
		float bossY;
		Vary alphaVary;
		Vary scaleVary;

		float alpha;
		float scale;

		public ShowBoss()
		{
		}

		/**
		 * Only the listed first-level numbers pick a boss. For any other page bossImage keeps its
		 * earlier value, which stays null if none was ever set. Positions are centred on a fixed
		 * x. The y uses 800 minus half the height and a per-boss offset, then is raised by half
		 * the height plus 20. Example: height 200, offset 150: 800-(100+150)=550, then 670.
		 */
		public void initBossInfo(int firstLevel)
		{
			// 缩放动画
			scaleVary = new Vary();
			scaleVary.start = 0.6f;
			scaleVary.end = 1f;

			// 透明度动画
			alphaVary = new Vary();
			alphaVary.start = 0.3f;
			alphaVary.end = 1f;
			alphaVary.delta = 0.005f;

			TextureRegion bossRegion = null;
			if (firstLevel == 1)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss2");
				bossImage = new PFImage(bossRegion);
				bossX = 130 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 150);
			} else if (firstLevel == 6)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss9_render");
				bossImage = new PFImage(bossRegion);
				bossX = 150 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 265);
			} else if (firstLevel == 15)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss3");
				bossImage = new PFImage(bossRegion);
				bossX = 130 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 230);
			} else if (firstLevel == 18)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss12");
				bossImage = new PFImage(bossRegion);
				bossX = 150 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 280);
			} else if (firstLevel == 23)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss10");
				bossImage = new PFImage(bossRegion);
				bossX = 320 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 80);
			} else if (firstLevel == 31)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss8");
				bossImage = new PFImage(bossRegion);
				bossX = 162 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 280);
			} else if (firstLevel == 35)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss4");
				bossImage = new PFImage(bossRegion);
				bossX = 150 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 220);
			} else if (firstLevel == 39)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss5");
				bossImage = new PFImage(bossRegion);
				bossX = 150 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 221);
				scaleVary.start = 0.4f;
				scaleVary.end = 1f;
			} else if (firstLevel == 43)
			{
				bossRegion = PFAssetManager.loadPlaneTextureAtlas().findRegion(
						"boss13");
				bossImage = new PFImage(bossRegion);
				bossX = 170 - bossRegion.getRegionWidth() / 2;
				bossY = 800 - (bossRegion.getRegionHeight() / 2 + 115);
			}

			if (bossImage != null && bossRegion != null)
			{
				// 设置初始大小
				scale = scaleVary.start;
				alpha = alphaVary.start;
				// Alpha needs (1-0.3)/0.005 = 140 steps to cross its range. The scale step is set
				// to cover its range in the same 140 steps, for example (1-0.6)/140 ≈ 0.00286, so
				// both ramps turn round together.
				float delta = (alphaVary.end - alphaVary.start)
						/ alphaVary.delta;
				scaleVary.delta = (scaleVary.end - scaleVary.start) / delta;

				bossImage.getColor().a = alpha;
				bossImage.setScale(scale);
				// Moves the origin by half the region size, so scaling works about the picture's
				// middle when the origin starts at zero.
				bossImage.setOrigin(bossImage.getOriginX()
						+ bossRegion.getRegionWidth() / 2f, bossImage
						.getOriginY() + bossRegion.getRegionHeight() / 2f);
				// 调整布局
				bossY += bossRegion.getRegionHeight() / 2 + 20;
			}

		}

		/**
		 * The animation advances once for each draw call, not by elapsed time, so its speed
		 * follows the frame rate.
		 */
		public void drawBoss(SpriteBatch batch, float parentAlpha)
		{
			if (bossImage != null)
			{
				calculAlpha();
				calculScale();
				float olAlpha = LevelGroup.this.getColor().a;
				bossImage.setPosition(LevelGroup.this.getX() + bossX,
						LevelGroup.this.getY() + bossY);
				bossImage.getColor().a = alpha;
				bossImage.setScale(scale);
				bossImage.draw(batch, parentAlpha);
				// After drawing, the boss colour's alpha is set to the page's own alpha.
				bossImage.getColor().a = olAlpha;
			}
		}

		/**
		 * 计算透明度
		 */
		private void calculAlpha()
		{
			// 改变透明度
			alpha += alphaVary.delta;
			if (alpha > alphaVary.end)
			{
				alpha = alphaVary.end;
				alphaVary.delta = -alphaVary.delta;
			} else if (alpha < alphaVary.start)
			{
				alpha = alphaVary.start;
				alphaVary.delta = -alphaVary.delta;
			}
		}

		/**
		 * 计算缩放
		 */
		private void calculScale()
		{
			// 改变缩放
			scale += scaleVary.delta;
			if (scale > scaleVary.end)
			{
				scale = scaleVary.end;
				scaleVary.delta = -scaleVary.delta;
			} else if (scale < scaleVary.start)
			{
				scale = scaleVary.start;
				scaleVary.delta = -scaleVary.delta;
			}
		}

		/**
		 * Bounds and the signed step for each draw call of one pulsing value.
		 */
		class Vary
		{
			float start;
			float end;
			float delta;
		}
	}

	/**
	 * 当前关卡是否在本组中
	 */
	public boolean isCurrentConstellation()
	{
		return isCurrentConstellation;
	}
}
