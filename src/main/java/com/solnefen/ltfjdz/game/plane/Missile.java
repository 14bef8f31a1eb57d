/*
 * Enemy actor whose blood, fall speed and collision damage depend on the level passed in, with
 * branches for levels 14, 29 and 44. The constructor sizes the hit rectangle from the atlas
 * region; init then sets blood, position and a straight-down speed. Each draw call renders the
 * region, moves it one step, and then calls Plane.draw, which runs onPlaneDeath every frame once
 * blood reaches zero. The pause flag stops both movement and the explosion clock.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.game.utils.GameUtil;
import com.solnefen.ltfjdz.screens.GameScreen;

/** 导弹类 */
public class Missile extends Plane {
	public final String TAG = Missile.class.getName();
	/** 陨石导弹对应血量 */
	final int[] stoneBloods = new int[] { 300, 400, 500 };
	/** 导弹x轴移动偏移量 */
	float offsetX;
	/** 导弹y轴移动偏移量 */
	float offsetY;
	/** 导弹爆炸动画播放时间 */
	float animTime = 0;
	/** 是否被暂停 */
	boolean isPause = false;
	/**
	 * Level chosen at construction; it selects blood range, fall speed and collision attack, and
	 * any level other than 14, 29 or 44 takes none of these branches.
	 */
	int mLevel;
	/** 导弹图片纹理 **/
	TextureRegion missileRegion;
	/** 爆炸动画的动画帧单元 **/
	Animation explodeAnimation;

	public Missile(GameScreen screen, int level) {
		super(screen);
		this.mLevel = level;
		missileRegion = mPlaneTextureAtlas.findRegion("enemy20");
		hitRect.width = missileRegion.getRegionWidth();
		hitRect.height = missileRegion.getRegionHeight();

		explodeAnimation = ExplodeAnimation.getAnimationMid();
		setWidth(hitRect.width);
		setHeight(hitRect.height);
	}

	public void init(float x, float y, Rectangle userRect) {
		super.init();
		// 根据导弹所属的关卡，随机确定导弹的血量
		if (mLevel == 14) {
			int randomOffset = MathUtils.random(-100, 200);
			this.setTotalBlood(stoneBloods[0] + randomOffset);
		} else if (mLevel == 29) {
			int randomOffset = MathUtils.random(-200, 200);
			this.setTotalBlood(stoneBloods[1] + randomOffset);
		} else if (mLevel == 44) {
			int randomOffset = MathUtils.random(-300, 300);
			this.setTotalBlood(stoneBloods[2] + randomOffset);
		}
		// super.init() copied the old total into current blood before the new total was set above,
		// so current blood is refreshed here.
		this.setCurBlood(getTotalBlood());
		isPause = false;
		hitRect.x = x;
		hitRect.y = y;
		calculate(userRect);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(missileRegion, hitRect.x, hitRect.y);
		// The region is drawn at the position before this frame's move, and it is drawn even while
		// the explosion plays.
		update();
		super.draw(batch, parentAlpha);
	}

	private void update() {
		// Off-screen means fully below the bottom edge, fully left of x 0 or right of x 480; such
		// a missile is retired without an explosion.
		if (isAlive() && !(getCurBlood() <= 0) && !isPause) {
			if ((hitRect.y + hitRect.height < 0)
					|| hitRect.x + hitRect.width < 0 || hitRect.x > 480) {
				setAlive(false);
			} else {
				hitRect.x += offsetX;
				hitRect.y += offsetY;
			}
		}
	}

	/**
	 * 计算导弹的移动偏移量
	 * 
	 * @param userRect
	 *            用户飞机Rectangle
	 */
	private void calculate(Rectangle userRect) {
		// Speeds are per frame, not scaled by delta time; for example level 29 falls 3 to 8 units
		// each draw call.
		offsetX = 0;
		switch (mLevel) {
		case 14:
			offsetY = (-MathUtils.random(2f, 6f));
			break;
		case 29:
			offsetY = (-MathUtils.random(3f, 8f));
			break;
		case 44:
			offsetY = (-MathUtils.random(4f, 10f));
			break;
		}
	}

	@Override
	public boolean isCollision(Rectangle rect) {
		return isAlive() ? hitRect.overlaps(rect) : false;
	}

	@Override
	public void onPlaneDeath(SpriteBatch batch) {
		// Pausing stops the frame clock, so the explosion holds on its current frame.
		if (!isPause)
			animTime += Gdx.graphics.getDeltaTime();
		TextureRegion region = explodeAnimation.getKeyFrame(animTime);
		// Additive blending brightens the explosion frame, which is centred on the hit rectangle.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		batch.draw(region, hitRect.x + (hitRect.width - region.getRegionWidth())
				/ 2, hitRect.y + (hitRect.height - region.getRegionHeight()) / 2);
		// Standard alpha blending is restored so later draws in the same batch are not additive.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		if (explodeAnimation.isAnimationFinished(animTime)) {
			animTime = 0;
			setAlive(false);
		}
	}

	@Override
	public int getPlaneCollisionAtk() {
		// Level 14 gives 200 to 400, level 29 300 to 500, level 44 400 to 600; other levels
		// discard the random part and use the base formula.
		int atk = MathUtils.random(-100, 100);
		switch (mLevel) {
		case 14:
			atk += 300;
			break;
		case 29:
			atk += 400;
			break;
		case 44:
			atk += 500;
			break;
		default:
			atk = super.getPlaneCollisionAtk();
			break;
		}
		return atk;
	}

	@Override
	public void reset() {
		super.reset();
		// A pooled missile comes back alive with its explosion clock rewound.
		setAlive(true);
		animTime = 0;
	}

	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	@Override
	public int getPlaneValue() {
		// When isLuck(5) succeeds, a bonus of 1 to 15 is added to the base 1 to 5.
		if (GameUtil.isLuck(5))
			return super.getPlaneValue() + MathUtils.random(1, 15);
		return super.getPlaneValue();
	}
	
	@Override
	public void attacked(float atk) {
		// The sound plays only on the hit that takes blood from positive to zero or below, never
		// on later hits.
		if(getBloodRate() == 0) return;
		super.attacked(atk);
		if(getCurBlood() <= 0 ) PFSoundManager.playSound("enemyfly_explode");
	}
}
