/*
 * Base enemy actor holding a hit rectangle, blood, alive, hittable and hidden flags, and a timed
 * plane-collision flag, reused through a libGDX Pool. init restores full blood and clears the
 * flags, so the total must be set before it. draw applies the actor colour and parent alpha, calls
 * onPlaneDeath each frame while blood is zero or below, and ends the collision flag after 3
 * seconds. Subclasses override onPlaneDeath, isCollision, getPlaneCollisionAtk and getPlaneValue
 * to change death visuals, hit tests, damage and rewards.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.screens.GameScreen;

/** 飞机类，作为基类来继承 */
public class Plane extends Actor implements Pool.Poolable {
	/** 飞机碰撞矩形 */
	protected Rectangle hitRect = new Rectangle();
	/** 飞机自身显示矩形 */
	protected Rectangle selfRect = new Rectangle();
	/** 飞机存活标记 */
	private boolean alive;
	/** 飞机是否隐藏 */
	protected boolean hidePlane;
	/** 飞机是否可被击中 */
	private boolean hitable;
	/** 当前血量 */
	private float mCurBlood;
	/** 总血量 */
	private float mTotalBlood;
	/** 飞机与飞机的碰撞时间 */
	private float planeCollisionTime;
	/** 飞机是否与飞机碰撞 */
	private boolean isPlaneCollision;
	/** 飞机图集类 **/
	protected PFTextureAtlas mPlaneTextureAtlas = null;
	/** 游戏主屏幕 **/
	protected GameScreen mGameScreen;

	/**
	 * 构造函数
	 * 
	 * @param screen
	 *            Gamescreen
	 */
	public Plane(GameScreen screen) {
		this.mGameScreen = screen;
		mPlaneTextureAtlas = PFAssetManager.loadPlaneTextureAtlas();
	}

	/** 初始化飞机属性 */
	public void init() {
		// Current blood takes whatever total is set at this moment; a total set afterwards needs
		// setCurBlood to take effect.
		mCurBlood = mTotalBlood;
		alive = true;
		hitable = true;
		isPlaneCollision = false;
		planeCollisionTime = 0;
		hidePlane = false;
	}

	@Override
	public void reset() {
	}

	/**
	 * 飞机死亡动画显示，留给子类去实现，重写后执行特定动画
	 * 
	 * @param batch
	 *            SpriteBatch
	 */
	public void onPlaneDeath(SpriteBatch batch) {
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The death hook runs every frame while blood is gone; the subclass ends it by clearing
		// alive.
		if (mCurBlood <= 0) {
			onPlaneDeath(batch);
		}
		if (isPlaneCollision) {
			// Time adds up from frame deltas, and the flag drops once more than 3 seconds have
			// passed since setPlaneCollision(true).
			planeCollisionTime += Gdx.graphics.getDeltaTime();
			if (planeCollisionTime > 3) {
				isPlaneCollision = false;
			}
		}
	}

	/**
	 * 飞机碰撞检测，留给子类去重写和实现
	 * 
	 * @param rect
	 *            需要检测的碰撞区域矩形
	 * @return 是否碰撞
	 */
	public boolean isCollision(Rectangle rect) {
		return getHitRect().overlaps(rect);
	}

	/**
	 * 获取飞机与飞机碰撞时的攻击力
	 * 
	 * @return 攻击力
	 */
	public int getPlaneCollisionAtk() {
		return mGameScreen.mGameInfo.getLevel() * 6 + 200;
	}
	/**
	 * 获取飞机的积分或是能量币
	 * @return 积分或是能量币
	 */
	public int getPlaneValue() {
		return MathUtils.random(1, 5);
	}

	/**
	 * 获取飞机与目标点的垂直距离(可能有超出范围的，根据调用的地方决定是有效距离还是向量距离)
	 * 
	 * @param rect
	 *            Rectangle
	 * @return float
	 */
	public float getVerDis(Rectangle rect) {
		// 800 is returned when the plane is dead, unhittable, not overlapping horizontally, or
		// below the target, and it also caps larger gaps.
		float nearDis = 800;
		if (getCurBlood() <= 0 || !isHitable()) {
			return nearDis;
		}
		// The x ranges must overlap: hitRect x 100 and width 50 against rect x 120 and width 10
		// passes, and with y 500 against 100 the result is 400.
		if (hitRect.x <= rect.x + rect.width && rect.x <= hitRect.x + hitRect.width) {
			// 飞机y坐标不小于目标y坐标
			if (hitRect.y >= rect.y) {
				float tempDis = hitRect.y - rect.y;
				if (nearDis > tempDis) {
					nearDis = tempDis;
				}
			}
		}
		return nearDis;

	}

	/**
	 * 被攻击时扣除血量
	 * 
	 * @param atk
	 *            攻击力
	 */
	public void attacked(float atk) {
		// Once blood is zero or below, further hits change nothing, so blood stays at the value
		// the killing hit left.
		if (mCurBlood <= 0)
			return;
		this.mCurBlood -= atk;
	}

	/** @return 返回当前血量的百分比 */
	public float getBloodRate() {
		if (mCurBlood <= 0)
			return 0f;
		// Clamping here also writes back to the field, so a reading never exceeds 1.
		if (mCurBlood >= mTotalBlood) {
			mCurBlood = mTotalBlood;
		}
		return mCurBlood / mTotalBlood;
	}

	/** @return 飞机是否与飞机碰撞 */
	public boolean isPlaneCollision() {
		return isPlaneCollision;
	}

	public void setPlaneCollision(boolean collisionPlane) {
		this.isPlaneCollision = collisionPlane;
		// Setting the flag restarts the 3-second window; clearing it leaves the timer as it is.
		if (collisionPlane) {
			planeCollisionTime = 0;
		}
	}

	public Rectangle getHitRect() {
		return hitRect;
	}

	public void setHitRect(Rectangle hitRectangle) {
		this.hitRect = hitRectangle;
	}

	public Rectangle getSelfRect() {
		return selfRect;
	}

	public void setSelfRect(Rectangle selfRect) {
		this.selfRect = selfRect;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean isAlive) {
		this.alive = isAlive;
	}

	public float getCurBlood() {
		// The stored value can be negative after an overkill hit; readers see 0 instead.
		return mCurBlood < 0 ? 0 : mCurBlood;
	}

	public void setCurBlood(float blood) {
		// Blood is capped at the total, so the total must be set first.
		this.mCurBlood = blood > mTotalBlood ? mTotalBlood : blood;
	}

	public float getTotalBlood() {
		return mTotalBlood;
	}

	public void setTotalBlood(float totalBlood) {
		this.mTotalBlood = totalBlood;
	}

	public float getCenterX() {
		return hitRect.x + hitRect.width / 2;
	}

	public float getCenterY() {
		return hitRect.y + hitRect.height / 2;
	}

	/** @return 飞机是否可以被击中 */
	public boolean isHitable() {
		return hitable;
	}

	/**
	 * 设置飞机是否可以被攻击到
	 * 
	 * @param hitable
	 *            是否可以被击中
	 */
	public void setHitable(boolean hitable) {
		this.hitable = hitable;
	}

	/** @return 返回飞机的隐藏状态 */
	public boolean isHidePlane() {
		return hidePlane;
	}

	/** 设置飞机的隐藏状态 */
	public void setHidePlane(boolean hidePlane) {
		this.hidePlane = hidePlane;
	}

	/** @return 是否为针对用户进行攻击的飞机 */
	public boolean isTargetPlane() {
		// The base class always reports true; subclasses may override it.
		return true;
	}

}
