/*
 * Defines a boss enemy that draws a cannon sprite over its body and fires five bullet patterns,
 * each driven by its own slot in the timer, interval and count arrays copied from enemy data.
 * setEnemyPlaneType loads stats and resets state when the type changes. addBullet runs each frame:
 * it advances every timer and calls calculatePosition before firing, so muzzle points follow the
 * moving image. Slot 1 finishing starts slot 2, slot 2 starts slot 3, and slot 3 restarts slots 0
 * and 1, while slot 4 aims at the user plane and repeats on its own.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.screens.GameScreen;

public class Boss9 extends EnemyPlane {

	/**
	 * Cannon sprite looked up once from the plane atlas in the constructor.
	 */
	TextureRegion cannonRegion;

	public Boss9(GameScreen gameScreen) {
		super(gameScreen);
		cannonRegion = mPlaneTextureAtlas.findRegion("boss9_cannon");
	}

	@Override
	public void drawComponent(SpriteBatch batch, float parentAlpha) {
		// Drawn at a fixed offset of (90, 105) from the body image, so it moves with the plane.
		batch.draw(cannonRegion, enemyPlaneImage.getX() + 90,
				enemyPlaneImage.getY() + 105);
	}

	@Override
	public void setEnemyPlaneType(EnemyPlaneType type) {
		// The move controller is reset on every call, even when the type is unchanged; the
		// argument is false for boss types.
		enemyPlaneMoveController.reset(!type.isBoss());
		// The rest runs only on a type change, so repeated calls with the same type keep current
		// timers and counters.
		if (enemyPlaneType == null || enemyPlaneType != type) {
			enemyPlaneType = type;
			// Stats come from the BOSS9 entry at the current level, whatever type was passed.
			enemyData.init(mGameScreen.mGameInfo.getLevel(),
					EnemyPlaneType.BOSS9);
			initPlane(enemyData.blood, "boss9");
			// Ten muzzle points, indices 0 to 9, all filled by calculatePosition.
			bulletShotPostionX = new float[10];
			bulletShotPostionY = new float[10];

			SHOT_PERIOD = enemyData.SHOT_PERIOD;
			// Cloned so the countdowns below change this plane's copies, not the enemyData arrays.
			shotPeriod = enemyData.shotPeriod.clone();
			BULLET_INTERVAL = enemyData.BULLET_INTERVAL;
			bulletInterval = enemyData.bulletInterval.clone();
			SHOT_NUM = enemyData.SHOT_NUM;
			shotNum = enemyData.shotNum.clone();
			atk = enemyData.atk;
			bulletMoveOffset = enemyData.bulletMoveOffset;

			initAnim();

			shotPosition1 = EnemyPlane.ShotPosition.NO;
			shotPosition2 = EnemyPlane.ShotPosition.NO;
			fromBoss = false;
		}
	}

	/***
	 * 设置子弹发射出来的位置
	 * 
	 */
	@Override
	public void calculatePosition() {
		// Offsets are from the image origin: 0 to 2 are the centre trio, 3 to 6 the outer wing
		// points, 7 and 8 the inner pair, and 9 the point used by the fan and aimed shots.
		bulletShotPostionX[0] = enemyPlaneImage.getX() + 110;
		bulletShotPostionY[0] = enemyPlaneImage.getY() + 107;
		bulletShotPostionX[1] = enemyPlaneImage.getX() + 125;
		bulletShotPostionY[1] = bulletShotPostionY[0];
		bulletShotPostionX[2] = enemyPlaneImage.getX() + 139;
		bulletShotPostionY[2] = bulletShotPostionY[0];
		bulletShotPostionX[3] = enemyPlaneImage.getX() + 14;
		bulletShotPostionY[3] = enemyPlaneImage.getY() + 135;
		bulletShotPostionX[4] = enemyPlaneImage.getX() + 33;
		bulletShotPostionY[4] = bulletShotPostionY[3];
		
		bulletShotPostionX[5] = enemyPlaneImage.getX() + 219;
		bulletShotPostionY[5] = bulletShotPostionY[3];
		bulletShotPostionX[6] = enemyPlaneImage.getX() + 238;
		bulletShotPostionY[6] = bulletShotPostionY[3];
		bulletShotPostionX[7] = enemyPlaneImage.getX() + 81;
		bulletShotPostionY[7] = enemyPlaneImage.getY() + 95;
		bulletShotPostionX[8] = enemyPlaneImage.getX() + 173;
		bulletShotPostionY[8] = bulletShotPostionY[7];
		bulletShotPostionX[9] = enemyPlaneImage.getX() + 125;
		bulletShotPostionY[9] = enemyPlaneImage.getY() + 150;
	}

	/****
	 * 设置子弹发射方式，速度和子弹类型
	 * 
	 * @param delta
	 */
	@Override
	public void addBullet(float delta) {

		// Parked slots advance too, but a value of -10000 keeps them idle unless another slot
		// resets them.
		for (int i = 0; i < shotPeriod.length; i++) {
			shotPeriod[i] += delta;
		}

		// BULLET4 垂直向下散射
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {
			calculatePosition();
			// The interval only accumulates while the slot is active, so the first shot waits a
			// full BULLET_INTERVAL.
			bulletInterval[0] += delta;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				// 从1，2，3中随机一个发射子弹
				int index = MathUtils.random(0, 2);
				// Gives a 40 degree spread around 270.
				float degree = MathUtils.random(250, 290);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[index], bulletShotPostionY[index],
						degree, BulletLocus.RAY, bulletMoveOffset[0], false);
				shotNum[0] += 1;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					// Slot 0 parks without starting another slot; the handoff chain depends on
					// slot 1.
					shotPeriod[0] = -10000;
					shotNum[0] = 0;
				}
			}
		}

		// BULLET7 垂直向下散射
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {
			calculatePosition();
			bulletInterval[1] += delta;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
				// 从4，5，6，7中随机一个发射子弹
				int index = MathUtils.random(3, 6);
				float degree = MathUtils.random(250, 290);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET7, atk[1],
						bulletShotPostionX[index], bulletShotPostionY[index],
						degree, BulletLocus.RAY, bulletMoveOffset[1], false);
				shotNum[1] += 1;
				bulletInterval[1] = 0;
				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = -10000;
					// Starts the ring pattern.
					shotPeriod[2] = 0;
					shotNum[1] = 0;
				}
			}
		}

		// BULLET2 子弹呈环形状向外散开
		if (shotPeriod[2] >= SHOT_PERIOD[2]) {
			calculatePosition();
			bulletInterval[2] += delta;
			if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
				// 角度递增发射一发
				int index = shotNum[2] % 15;
				// 从270度开始每发偏转12度
				float degree1 = 270 + index * 12;
				// Only the increasing angle can pass 360; degree2 stays between 102 and 270.
				degree1 = degree1 >= 360 ? degree1 % 360 : degree1;
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[2],
						bulletShotPostionX[8], bulletShotPostionY[8], degree1,
						BulletLocus.RAY, bulletMoveOffset[2], true);
				// 角度递减发射一发
				float degree2 = 270 - index * 12;
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[2],
						bulletShotPostionX[7], bulletShotPostionY[7], degree2,
						BulletLocus.RAY, bulletMoveOffset[2], true);
				shotNum[2] += 1;
				bulletInterval[2] = 0;
				if (shotNum[2] >= SHOT_NUM[2]) {
					shotPeriod[2] = -10000;
					shotPeriod[3] = 0;
					shotNum[2] = 0;
				}
			}
		}

		// Boss9 BULLET14 飞机处发射
		// 子弹散射,不同角度
		if (shotPeriod[3] >= SHOT_PERIOD[3]) {
			calculatePosition();
			bulletInterval[3] += delta;
			if (bulletInterval[3] >= BULLET_INTERVAL[3]) {
				// Nine bullets at 210, 225 and so on up to 330, a 120 degree fan centred on 270.
				int degree = 210 ,i = 0;
				for (; i < 9; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET14,
							atk[3], bulletShotPostionX[9], bulletShotPostionY[9], degree,
							BulletLocus.RAY, bulletMoveOffset[3], true,
							true);
					degree += 15;
				}
				shotNum[3] += 1;
				bulletInterval[3] = 0;
				if (shotNum[3] >= SHOT_NUM[3]) {
					shotPeriod[3] = -10000;
					// Starting slots 0 and 1 at -2 delays them by 2 delta units after the fan
					// ends.
					shotPeriod[0] = -2;
					shotPeriod[1] = -2;
					shotNum[3] = 0;
				}
			}
		}
		
		// BULLET18 瞄准自机发射
		if (shotPeriod[4] >= SHOT_PERIOD[4]) {
			calculatePosition();
			bulletInterval[4] += delta;
			if (bulletInterval[4] >= BULLET_INTERVAL[4]) {
				// 自机的位置
				float userPlaneX = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				// Aims at the horizontal centre of the hit rect, a quarter of its height up from
				// its y.
				float userPlaneY = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 4;
				// 角度
				float degree = Trajectories.calculateAngle(userPlaneX,
						userPlaneY, bulletShotPostionX[9], bulletShotPostionY[9],
						false);
				// Negative angles are shifted into the 0 to 360 range.
				degree = degree < 0 ? 360 + degree : degree;
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[4],
						bulletShotPostionX[9], bulletShotPostionY[9], degree,
						BulletLocus.RAY, bulletMoveOffset[4], true);
				shotNum[4] += 1;
				bulletInterval[4] = 0;
				if (shotNum[4] >= SHOT_NUM[4]) {
					// Reset to 0 rather than parked, so aimed shots recur every SHOT_PERIOD[4].
					shotPeriod[4] = 0;
					shotNum[4] = 0;
				}
			}
		}

	}

}
