/*
 * Spawns, collides and recycles a wave of pooled Missile actors for the current level, and update
 * reports when the wave is over. reset prepares each wave: it clears active missiles, sets the
 * wave size for levels 14, 29 and 44, and rolls the five lane timers. Each update call first waits
 * out the start delay. It then either counts down the post-bomb pause or advances the lane timers
 * to spawn missiles at y=800. Finally it checks missiles against the user plane, union planes and
 * user bullets, and recycles the dead ones.
 */
package com.solnefen.ltfjdz.game.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.actors.game.StoneInfo;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.game.bullet.UserBullet;
import com.solnefen.ltfjdz.game.plane.Missile;
import com.solnefen.ltfjdz.game.plane.UnionPlane;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.game.utils.GameUtil;

public class MissileController {
	private final String TAG = MissileController.class.getName();
	/**
	 * Pool limit on idle missiles kept for reuse, not a cap on active ones; libGDX Pool discards
	 * freed objects beyond it.
	 */
	private final int MAX_MISSILE = 20;         // 追子弹最大数量
	private final int INIT_MISSILE = 13;        // 追子弹初始数量
	public Pool<Missile> missilePool;            // 追子弹池
	public Array<Missile> activeMissile;         // 已经生成的追子弹
	GameScreen mGameScreen;
	MissileTime mMissileTime;

	float startTime = 0;
	/**
	 * Spawning continues while missileNum <= MISSILE_NUM, so one more than this is created, for
	 * example 201 on level 14. Other levels keep the previous value, which is 120 at first.
	 */
	int MISSILE_NUM = 120;
	int missileNum = 0;
	boolean lastState = false;

	float ADD_BULLET_DELAY = GameUtil.DELAY_AFTER_BOMB;
	float add_bullet_delay = 0; // 作为速度延迟用
	boolean bulletDelay = false;
	
	int mLevel;                             // 记录当前关卡
	
	/**
	 * Spawn interval and elapsed time for each of the five top lanes.
	 */
	private class MissileTime {
		/** 每个出生区域的添加间隔 */
		float ADD_TIME [] = new float[5];
		float addTime[] = new float[5];
		
		/**
		 * Clears every lane's elapsed time but rerolls intervals only on levels 14, 29 and 44;
		 * elsewhere intervals keep their previous values, which are zero at first.
		 */
		public void randomTime(){
			for(int i = 0; i < ADD_TIME.length; i++){
				addTime[i] = 0;
				switch (mLevel) {
				case  14:
					ADD_TIME[i] = MathUtils.random(0.5f, 2.0f);
					break;
				case 29:
					ADD_TIME[i] = MathUtils.random(0.3f, 1.6f);
					break;
				case 44:
					ADD_TIME[i] = MathUtils.random(0.2f, 1.4f);
					break;
				default:
					break;
				}
			}
		}
	}
	
	public MissileController(final GameScreen gameScreen) {

		this.mGameScreen = gameScreen;
		
		mMissileTime = new MissileTime();

		// 按需生成追子弹
		missilePool = new Pool<Missile>(INIT_MISSILE, MAX_MISSILE) {
			@Override
			protected Missile newObject() {
				// Each new Missile is built with the level current at creation time.
				int level = mGameScreen.mGameInfo.getLevel();
				return new Missile(mGameScreen, level);
			}
		};
		activeMissile = new Array<Missile>();
	}

	/**
	 * 追子弹被炸弹清除
	 * @param atk
	 */
	public void bomb(int atk) {
		// Damages every alive missile by atk and pauses spawning for ADD_BULLET_DELAY seconds;
		// collisions and recycling keep running during the pause.
		for (Missile missile : activeMissile) {
			if (missile.isAlive()) {
				missile.attacked(atk);
			}
		}
		setBulletDelay(true);
	}


	/**
	 * Restarts the pause timer whenever it is set.
	 */
	public void setBulletDelay(boolean bDelay){
		this.bulletDelay = bDelay;
		add_bullet_delay = 0;
	}
	
	public void reset() {
		recycleAll();
		mLevel = mGameScreen.mGameInfo.getLevel();
		switch (mLevel) {
			case  14:
				MISSILE_NUM = 200;
				break;
			case 29:
				MISSILE_NUM = 300;
				break;
			case 44:
				MISSILE_NUM = 400;
				break;
			default:
				break;
		}
		missileNum = 0;
		startTime = 0;
		lastState = false;
		mMissileTime.randomTime();
	}

	public boolean update() {
		startTime += Gdx.graphics.getDeltaTime();

		if (startTime < GameUtil.GAME_START_DELAY){// 开始一秒内不处理
			return false;
		}

		// 追子弹延迟
		if(bulletDelay){
			add_bullet_delay += Gdx.graphics.getDeltaTime();	
			if(add_bullet_delay >= ADD_BULLET_DELAY){
				bulletDelay = false;
			}
		}else{		
			// A spawn in any lane calls randomTime, which restarts the timers of all five lanes,
			// so the lanes race against fresh intervals.
			for (int i = 0; i < mMissileTime.addTime.length; i++) {
				mMissileTime.addTime[i] += Gdx.graphics.getDeltaTime();

				if(missileNum <= MISSILE_NUM && mMissileTime.addTime[i] > mMissileTime.ADD_TIME[i]) {
					addMissile(i + 1);
					mMissileTime.randomTime();
				}
			}
		}

		// 碰撞检测-飞机
		collisionPlane(activeMissile);

		// 子弹碰撞
		for (UserBullet userBullet : mGameScreen.activeUserBullets) {
			if (userBullet.isAlive())
				collisionBullet(activeMissile, userBullet);
		}
		
		recycle();

		// Returns true only once spawning is over and every missile has been recycled.
		if(activeMissile.size == 0 && missileNum > MISSILE_NUM){
			return true;
		}
		
		PFLog.d(TAG, "activeMissile.size:" + activeMissile.size + ",missileNum" +missileNum);
		return false;
	}

	private void recycle() {
		// Walks backwards so removeIndex does not shift entries that are still to be visited.
		for (int i = activeMissile.size; --i >= 0;) {
			Missile missile = activeMissile.get(i);
			// Zero blood means shot down: drops a stone and a random bullet at the hit-box centre
			// and counts a kill. A missile that dies with blood left counts as escaping.
			if (!missile.isAlive()) {
				// 被击毁的
				if(missile.getCurBlood()<=0){
					//点亮宝石
					StoneInfo stoneInfo=new StoneInfo();
					stoneInfo.x=missile.getHitRect().x+missile.getHitRect().width/2;
					stoneInfo.y=missile.getHitRect().y+missile.getHitRect().height/2;
					stoneInfo.planeStone=missile.getPlaneValue();
					mGameScreen.addRandomBullet(stoneInfo.x, stoneInfo.y);
					mGameScreen.addStone(stoneInfo);
					// 击杀敌机数量
					mGameScreen.updateKillEnemyNum();
					
				} else {
					mGameScreen.enemyRunAway();
				}
				// Detaches the missile from its stage group and the active list before returning
				// it to the pool.
				missile.remove();
				activeMissile.removeIndex(i);
				missilePool.free(missile);
			}
		}
	}

	/**
	 * 全部收回
	 */
	private void recycleAll() {
		for (int i = activeMissile.size; --i >= 0;) {
			Missile missile = activeMissile.get(i);
			missile.remove();
			activeMissile.removeIndex(i);
			missilePool.free(missile);
		}
	}

	// index 为出生区域，1-5 对应屏幕上方从左到右
	private void addMissile(int index) {
		missileNum = missileNum + 1;
		// 生成一个新的追逐导弹
		Missile missile = missilePool.obtain();
		activeMissile.add(missile);
		float gunX, gunY;
		gunY = 800;
		switch (index) {
			case 1:
				// MathUtils.random with int bounds returns an int in the inclusive range, so each
				// lane is a 100-wide band; lane 5 stops at 460.
				gunX = MathUtils.random(0, 100);
				break;
			case 2:
				gunX = MathUtils.random(100, 200);
				break;
			case 3:
				gunX = MathUtils.random(200, 300);
				break;
			case 4:
				gunX = MathUtils.random(300, 400);
				break;
			case 5:
				gunX = MathUtils.random(400, 460);
				break;
			default: 
				gunX = MathUtils.random(0, 480);
				break;
		}

		// The missile gets the user plane's current hit box at spawn.
		missile.init(gunX, gunY, mGameScreen.mUserPlane.getHitRect());
		mGameScreen.missileGroup.addActor(missile);// 生成追子弹
	}

	/**
	 * 碰撞检测-飞机
	 * 
	 * @param missileGroup
	 *            追子弹队列
	 */
	private void collisionPlane(Array<Missile> missileGroup) {
		for (Missile missile : missileGroup) {
			// 碰撞检测-飞机
			if (mGameScreen.mUserPlane.collisionDetection(missile)) {
				// 飞机爆炸扣血
				mGameScreen.updateBloodBar(mGameScreen.mUserPlane.getBloodRate());
			}
			// Union planes are checked from the highest index down, and the loop stops once the
			// missile is no longer alive.
			for (int j = mGameScreen.activeUnionPlanes.size - 1; j >= 0 && missile.isAlive(); j--) {
				UnionPlane unionPlane = mGameScreen.activeUnionPlanes.get(j);
				unionPlane.collisionDetection(missile);
			}
		}
	}

	/**
	 * 碰撞检测-子弹
	 */
	private void collisionBullet(Array<Missile> missileGroup, UserBullet userBullet) {
		for (Missile missile : missileGroup) {
			// 已无血量，无碰撞
			if (missile.getBloodRate() == 0)
				continue;

			// Missiles at zero blood rate were skipped just above; a hit refreshes the user's
			// blood bar before any damage is applied.
			boolean isCollision = missile.isCollision(userBullet.getBoundingRectangle());
			if (isCollision) {
				mGameScreen.updateBloodBar(mGameScreen.mUserPlane.getBloodRate());
				if (userBullet.isWaveBullet()) {
					// A wave bullet damages each missile once, remembered by hashCode; a missile
					// it already hit is skipped and the search moves on.
					if (userBullet.containHashCode(missile.hashCode()))
						continue;
					missile.attacked(userBullet.getATK());
					userBullet.addToHashList(missile.hashCode());
				} else {
					missile.attacked(userBullet.getATK());
					// 普通子弹，只计算一次击中效果
					userBullet.setAlive(false);
					userBullet.IsCollision(true);
				}
				// After a hit the loop ends, so one bullet damages at most one missile per update.
				break;
			}
		}
	}

	/**
	 * Passes the pause flag to every active missile.
	 */
	public void updateState(boolean stop) {
		for (Missile missile : activeMissile) {
			missile.setPause(stop);
		}
	}

}
