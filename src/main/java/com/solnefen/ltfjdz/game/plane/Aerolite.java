/*
 * A stone obstacle that the player can shoot or collide with. The constructor picks its texture by
 * type and sizes the hit box to match. init must run before use: it rolls blood from a per-level
 * table plus a random offset, places the stone, and picks a fixed velocity, either straight down
 * or aimed at the player's centre. Each draw renders the stone and then moves it while the game is
 * in PLAY, marking it dead once it leaves the screen. After death, onPlaneDeath plays a mid-size
 * explosion and hides the stone partway through it.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.game.utils.GameUtil;
import com.solnefen.ltfjdz.screens.GameScreen;

public class Aerolite extends Plane {
	private final String TAG = Aerolite.class.getName();
	
	/**
	 * Rows are levels 7, 22 and 37; columns are types 1 to 4. For example, level 22 type 3 has a
	 * base of 500.
	 */
	final int[][]stoneBloods = new int[][]{
			{200, 400, 600, 300},
			{250, 450, 650, 350},
			{300, 500, 700, 400}
	};

	/**
	 * Indexed by type minus one; the value is passed to GameUtil.isLuck in init to choose aimed or
	 * straight flight.
	 */
	int[] impactProbability = new int[4];	// 小石头命中概率
	float animTime = 0;
	boolean hideAerolite = false;
	
	int mType;	// 1.大类型 2.中类型 3.小类型 4.最小类型
	int mLevel;
	TextureRegion stoneRegion;
	Animation explodeAnimation;		// 破碎动画
	int animationFrameNum;
	
	/**
	 * Per-frame displacement, set once by calculate and added to the hit box in every update.
	 */
	float offsetX, offsetY;
	
	/** 
	 * level参数：
	 * 7：第7关
	 * 22：第22关
	 * 37：第37关
	 * */
	public Aerolite(GameScreen screen, int type, int level) {
		super(screen);
		this.mType = type;
		this.mLevel = level;
		
		stoneRegion = mPlaneTextureAtlas.findRegion("stone" + mType);
		hitRect.width = stoneRegion.getRegionWidth();
		hitRect.height = stoneRegion.getRegionHeight();
		explodeAnimation = ExplodeAnimation.getAnimationMid();
		animationFrameNum = 5;
		
		setWidth(hitRect.width);
		setHeight(hitRect.height);
	}
	
	public void init(float x, float y, Rectangle userRect) {
		super.init();
		// Only levels 7, 22 and 37 set blood here; any other level skips setTotalBlood. The type
		// must be 1 to 4 or the table lookup goes out of range.
		if (mLevel == 7) {
			int bloodOffset = 0;
			switch (mType) {
			case 1:
				bloodOffset = MathUtils.random(-100, 100);
				break;
			case 2:
				bloodOffset = MathUtils.random(-200, 200);
				break;
			case 3:
				bloodOffset = MathUtils.random(-300, 300);
				break;
			case 4:
				bloodOffset = MathUtils.random(-150, 150);
				break;
			}
			// Example: level 7 type 2 gives 400 plus a value from -200 to 200, so 200 to 600.
			setTotalBlood(stoneBloods[0][mType-1] + bloodOffset);
		}else if (mLevel == 22) {
			int bloodOffset = 0;
			switch (mType) {
			case 1:
				bloodOffset = MathUtils.random(-100, 100);
				break;
			case 2:
				bloodOffset = MathUtils.random(-200, 200);
				break;
			case 3:
				bloodOffset = MathUtils.random(-300, 300);
				break;
			case 4:
				bloodOffset = MathUtils.random(-200, 200);
				break;
			}
			setTotalBlood(stoneBloods[1][mType-1] + bloodOffset);
		}else if (mLevel == 37) {
			int bloodOffset = 0;
			switch (mType) {
			case 1:
				bloodOffset = MathUtils.random(-100, 100);
				break;
			case 2:
				bloodOffset = MathUtils.random(-200, 200);
				break;
			case 3:
				bloodOffset = MathUtils.random(-300, 300);
				break;
			case 4:
				bloodOffset = MathUtils.random(-200, 200);
				break;
			}
			setTotalBlood(stoneBloods[2][mType-1] + bloodOffset);
		}
		setCurBlood(getTotalBlood());
		
		impactProbability[0] = 10;
		impactProbability[1] = 4;
		impactProbability[2] = 1;
		impactProbability[3] = 4;
		
		hitRect.x = x;
		hitRect.y = y;
		// Keeps the actor position in step with hitRect, which drives both drawing and collision.
		setX(hitRect.x);
		setY(hitRect.y);
		
		if (GameUtil.isLuck(impactProbability[mType-1])) {
			calculate(1, userRect);
		}else {
			calculate(0, userRect);
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// hideAerolite is set by onPlaneDeath partway through the blast so the stone vanishes
		// under it.
		if (!hideAerolite) {
			batch.draw(stoneRegion, hitRect.x, hitRect.y);
		}
		// Movement happens inside draw, so speed is in pixels per frame, not per second.
		update();
		super.draw(batch, parentAlpha);
	}
	
	private void update() {
		// A dead stone, or any stone while the game is not in PLAY, stays still, so pausing
		// freezes it.
		if (getCurBlood() <= 0 || !isAlive() || mGameScreen.mGameState != GameState.PLAY) {
			return;
		}
		// Only the bottom, left and right edges at 480 end the stone; a stone starting above the
		// top keeps falling in.
		if (hitRect.y + hitRect.height < 0 || hitRect.x + hitRect.width < 0
				|| hitRect.x > 480.0F) {
			setAlive(false);
			return;
		}
		
		hitRect.x += offsetX;
		hitRect.y += offsetY;
		setX(hitRect.x);
		setY(hitRect.y);
	}
	
	private void calculate(int type, Rectangle userRect) {
		switch (type) {
		case 0:
			offsetX = 0;
			switch (mLevel) {
			case 7:
				// Straight-down speed grows with level; for any other level offsetY keeps its
				// previous value.
				offsetY = -MathUtils.random(2.0f, 5.0f);
				break;
			case 22:
				offsetY = -MathUtils.random(2.0f, 6.0f);
				break;
			case 37:
				offsetY = -MathUtils.random(2.0f, 7.0f);
				break;
			}
			break;
		case 1:
			// 朝玩家飞机中心方向飞行
			float uCX = userRect.x + userRect.width / 2;
			float uCY = userRect.y + userRect.height / 2;
			float centerX = hitRect.x + hitRect.width / 2;
			float centerY = hitRect.y + hitRect.height / 2;
			float degree = Trajectories.calculateAngle(centerX, centerY, uCX, uCY, false);
			if (degree < 0) {
				degree += 360.0F;
			}
			// Whole-number speed per level; for example, level 22 draws 7 to 10.
			float amount = 7;
			switch (mLevel) {
			case 7:
				amount = MathUtils.random(6, 10);
				break;
			case 22:
				amount = MathUtils.random(7, 10);
				break;
			case 37:
				amount = MathUtils.random(8, 10);
				break;
			}
			// Scales the vector to the player so its length equals amount. Example: centre
			// (100,300), target (100,0), amount 9 gives distance 300, scale 0.03 and offsets
			// (0,-9). Coinciding centres make distance 0 and the offsets NaN.
			double distance = Math.sqrt((centerX - uCX) * (centerX - uCX) + (uCY - centerY) * (uCY - centerY));
			float scale = (float) (amount / distance);
			offsetX = (uCX - centerX) * scale;
			offsetY = (uCY - centerY) * scale;
			break;
		}
		PFLog.e(TAG, "offsetX:" + offsetX + ",offsetY:" + offsetY);
	}
	
	// 碰撞检测
	@Override
	public boolean isCollision(Rectangle attackRect) {
		// Only a live stone can collide.
		if (isAlive()) {
			if (hitRect.overlaps(attackRect)) {
				return true;
			} else
				return false;
		} else
			return false;
	}

	// 飞机死亡时刻播放的动画
	@Override
	public void onPlaneDeath(SpriteBatch batch) {
		if (mGameScreen.mGameState == GameState.PLAY) {
			// The explosion clock advances only in PLAY, so pausing freezes the blast.
			animTime += Gdx.graphics.getDeltaTime();
		}
		TextureRegion region = explodeAnimation.getKeyFrame(animTime);
		// Draws the blast with additive blending; the next call restores normal alpha blending so
		// later draws are not additive.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		batch.draw(region, hitRect.x + (hitRect.width - region.getRegionWidth()) / 2, hitRect.y + (hitRect.height - region.getRegionHeight()) / 2);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// With animationFrameNum 5, the stone hides once frame index 4 is reached.
		if (explodeAnimation.getKeyFrameIndex(animTime) >= animationFrameNum-1) {
			hideAerolite = true;
		}
		// Resetting the clock and marking the stone dead ends the blast.
		if (explodeAnimation.isAnimationFinished(animTime)) {
			animTime = 0;
			setAlive(false);
		}
	}

	@Override
	public int getPlaneCollisionAtk() {
		int atk = 0;
		// Collision damage is a per-type base plus or minus 100; for example, type 3 gives 400 to
		// 600. Other types use the Plane default.
		final int base = MathUtils.random(-100, 100);
		switch (mType) {
		case 1:
			atk = base + 200;
			break;
		case 2:
			atk = base + 350;
			break;
		case 3:
			atk = base + 500;
			break;
		case 4:
			atk = base + 350;
			break;
		default:
			atk = super.getPlaneCollisionAtk();
		}
		return atk;
	}
	
	@Override
	public void reset() {
		// Restores life, the animation clock and visibility so the stone can be initialised again.
		super.reset();
		setAlive(true);
		animTime = 0;
		hideAerolite = false;
	}
	
	public int getType() {
		return mType;
	}

	public void setType(int mType) {
		this.mType = mType;
	}

	@Override
	public int getPlaneValue() {
		// A GameUtil.isLuck(5) roll adds a bonus of 1 to 15 to the plane value.
		if (GameUtil.isLuck(5)) {
			return super.getPlaneValue() + MathUtils.random(1, 15);
		}
		return super.getPlaneValue();
	}
	
	@Override
	public void attacked(float atk) {
		// Hits are ignored once getBloodRate returns 0.
		if (getBloodRate() == 0.0f) {
			return;
		}
		super.attacked(atk);
		// The explosion sound plays when this hit takes blood to zero or below.
		if (getCurBlood() <= 0) {
			PFSoundManager.playSound("enemyfly_explode");
		}
	}
}
