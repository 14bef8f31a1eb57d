/*
 * Runs a boss whose body cannot be hit until its five turret parts are all destroyed. While parts
 * remain, isCollision checks the part boxes and records the struck part in atkIndex, and attacked
 * then drains that part's blood. A part at zero blood is flagged in gunDestory; drawing then plays
 * its explosion, and when the explosion ends the part is marked dead and drops loot. When the last
 * part dies the body becomes hitable, and addBullet switches from the part timers 0-4 to the body
 * timers 5-8. The part boxes are only moved inside drawComponent, so collision and aiming use the
 * positions from the latest draw.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.solnefen.ltfjdz.actors.game.StoneInfo;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

public class Boss7 extends EnemyPlane {
	/**
	 * Part hit boxes: 0-2 are small guns, 3 is the large gun and 4 is the aiming cannon. Sizes are
	 * set in the constructor and positions in updateRectangle.
	 */
	Rectangle[] rectangles;
	/**
	 * Turns false only after a part's explosion animation finishes. It controls drawing, collision
	 * and when the body becomes hitable.
	 */
	boolean[] gunAlives;
	/**
	 * Set as soon as a part's blood reaches zero. The part stops firing at once, but stays alive
	 * until its explosion ends.
	 */
	boolean[] gunDestory;
	int[] gunBloods;
	/**
	 * Scratch vector that drawCannon reuses each frame to receive the player's hit-rect centre.
	 */
	Vector2 vector = new Vector2();

	@Override
	public void setEnemyPlaneType(EnemyPlaneType enemyPlaneType) {
		enemyPlaneMoveController.reset(!enemyPlaneType.isBoss());

		// Setup runs only when the type changes. Setting the same type again keeps the current
		// part state; reset() is what restores it.
		if (this.enemyPlaneType == null || this.enemyPlaneType != enemyPlaneType) {
			this.enemyPlaneType = enemyPlaneType;
			// 初始化基本数据
			enemyData.init(mGameScreen.mGameInfo.getLevel(), enemyPlaneType);
			// 象素绘制
			initPlane(enemyData.blood, "boss7");
			// 载入子弹发射基准
			bulletShotPostionX = new float[9];
			bulletShotPostionY = new float[9];
			// 子弹发射间隔
			SHOT_PERIOD = enemyData.SHOT_PERIOD;
			// These are cloned arrays, so this boss's running counters never write into
			// enemyData's arrays.
			shotPeriod = enemyData.shotPeriod.clone();

			BULLET_INTERVAL = enemyData.BULLET_INTERVAL;
			bulletInterval = enemyData.bulletInterval.clone();

			SHOT_NUM = enemyData.SHOT_NUM;
			shotNum = enemyData.shotNum.clone();

			atk = enemyData.atk;
			bulletMoveOffset = enemyData.bulletMoveOffset;
			// boss的子弹发射方式
			shotPosition1 = ShotPosition.NO;
			shotPosition2 = ShotPosition.NO;
			// 死亡爆炸的动画
			initAnim();
			// 识别数据
			fromBoss = false;

			// The body starts shielded; only playGunExplodeAnim clears this, once every part is
			// dead.
			setHitable(false);

			atkIndex = -1;
			gunAlives = new boolean[] { true, true, true, true, true };
			gunDestory = new boolean[5];
			// The last two entries, for the large gun and the cannon, get 500 more blood. A
			// section other than 1 to 3 leaves gunBloods as it was.
			switch (enemyData.mSection)
			{
			case 1:
				gunBloods = new int[]{2500, 2500, 2500,3000,3000};
				break;
				
			case 2 :
				gunBloods = new int[]{3200, 3200, 3200,3700,3700};
				break;
				
			case 3 :
				gunBloods = new int[]{3500, 3500, 3500,4000,4000};
				break;
			}
		}
	}

	@Override
	public void init() {
		super.init();
		// Applied after super.init so the body starts shielded whatever super.init set.
		setHitable(false);
	}

	public Boss7(GameScreen gameScreen) {
		super(gameScreen);
		rectangles = new Rectangle[5];
		for(int i=0;i<5;i++)
		{
			rectangles[i]=new Rectangle();
		}
		rectangles[0].setSize(30, 30);
		rectangles[1].setSize(30, 30);
		rectangles[2].setSize(30, 30);
		// The large gun's box is 45 instead of 30, matching the 60px drawing path in drawGun.
		rectangles[3].setSize(45, 45);
		rectangles[4].setSize(30, 30);
	}

	/**
	 * These field initializers run after the super constructor returns, so mPlaneTextureAtlas must
	 * already be set by it.
	 */
	TextureRegion gunRegion = mPlaneTextureAtlas.findRegion("boss12_p10");
	TextureRegion gunBgRegion = mPlaneTextureAtlas.findRegion("boss12_p9");
	TextureRegion cannonBgRegion = mPlaneTextureAtlas.findRegion("boss12_p7");
	TextureRegion cannonRegion = mPlaneTextureAtlas.findRegion("boss12_p8");
	TextureRegion destoryRegion = mPlaneTextureAtlas.findRegion("boss12_p11");

	// 各发射点相对于飞机图片的位置
	@Override
	public void calculatePosition() {
		// Offsets are measured from the image's lower-left corner. Origin 1 reuses origin 0's y,
		// and origin 8 reuses origin 5's y.
		bulletShotPostionX[0] = enemyPlaneImage.getX() + 79;
		bulletShotPostionY[0] = enemyPlaneImage.getY() + 64;
		bulletShotPostionX[1] = enemyPlaneImage.getX() + 167;
		bulletShotPostionY[1] = bulletShotPostionY[0];
		bulletShotPostionX[2] = enemyPlaneImage.getX() + 167;
		bulletShotPostionY[2] = enemyPlaneImage.getY() + 20;
		bulletShotPostionX[3] = enemyPlaneImage.getX() + 94;
		bulletShotPostionY[3] = enemyPlaneImage.getY() + 15;
		bulletShotPostionX[4] = enemyPlaneImage.getX() + 124;
		bulletShotPostionY[4] = enemyPlaneImage.getY() + 74;
		bulletShotPostionX[5] = enemyPlaneImage.getX() + 76;
		bulletShotPostionY[5] = enemyPlaneImage.getY() + 17;
		bulletShotPostionX[6] = enemyPlaneImage.getX() + 143;
		bulletShotPostionY[6] = enemyPlaneImage.getY() + 8;
		bulletShotPostionX[7] = enemyPlaneImage.getX() + 48;
		bulletShotPostionY[7] = enemyPlaneImage.getY() + 29;
		bulletShotPostionX[8] = enemyPlaneImage.getX() + 199;
		bulletShotPostionY[8] = bulletShotPostionY[5];
	}

	@Override
	public void drawComponent(SpriteBatch batch, float parentAlpha) {
		// Boxes are moved before drawing, so this frame's draws and any later collision checks use
		// the current positions.
		updateRectangle();
		// The alpha argument only selects a size: 0.44f draws the 40px variant, and any other
		// value draws the 60px one.
		drawGun(batch, 0, 0.44f);
		drawGun(batch, 1, 0.44f);
		drawGun(batch, 2, 0.44f);
		drawGun(batch, 3, 0.67f);
		drawCannon(batch, 4, 0.44f);
	}

	private void updateRectangle() {

		rectangles[0].x = enemyPlaneImage.getX() + 60;
		rectangles[0].y = enemyPlaneImage.getY() + 55;
		rectangles[1].x = enemyPlaneImage.getX() + 148;
		rectangles[1].y = enemyPlaneImage.getY() + 55;
		rectangles[2].x = enemyPlaneImage.getX() + 148;
		rectangles[2].y = enemyPlaneImage.getY() + 14;
		rectangles[3].x = enemyPlaneImage.getX() + 60;
		rectangles[3].y = enemyPlaneImage.getY() + 2;
		rectangles[4].x = enemyPlaneImage.getX() + 105;
		rectangles[4].y = enemyPlaneImage.getY() + 70;
	}

	private void drawGun(SpriteBatch batch, int i, float alpha) {
		// The exact float comparison matches because every caller passes the same literal 0.44f.
		if (alpha == 0.44f) {
			batch.draw(gunBgRegion, rectangles[i].x, rectangles[i].y,
					getOriginX(), getOriginY(), 40, 40, 1, 1, 0);
			if (gunAlives[i]) {
				batch.draw(gunRegion, rectangles[i].x + 6, rectangles[i].y + 5,
						getOriginX(), getOriginY(), 30, 30, 1, 1, 0);
				// The part's blood is gone but it is still alive, so the explosion is drawn over
				// it until the animation completes.
				if (gunDestory[i]) {
					playGunExplodeAnim(batch, i);
				}
			} else {
				batch.draw(destoryRegion, rectangles[i].x + 6,
						rectangles[i].y + 5, getOriginX(), getOriginY(), 30, 30,
						1, 1, 0);
			}
		} else {
			batch.draw(gunBgRegion, rectangles[i].x, rectangles[i].y,
					getOriginX(), getOriginY(), 60, 60, 1, 1, 0);
			if (gunAlives[i]) {
				batch.draw(gunRegion, rectangles[i].x + 8, rectangles[i].y + 9,
						getOriginX(), getOriginY(), 45, 45, 1, 1, 0);
				if (gunDestory[i]) {
					playGunExplodeAnim(batch, i);
				}
			} else {
				batch.draw(destoryRegion, rectangles[i].x + 8,
						rectangles[i].y + 9, getOriginX(), getOriginY(), 45, 45,
						1, 1, 0);
			}
		}

	}

	private void drawCannon(SpriteBatch batch, int i, float alpha) {

		batch.draw(cannonBgRegion, rectangles[i].x, rectangles[i].y,
				getOriginX(), getOriginY(), 40, 40, 1, 1, 0);
		if (gunAlives[i]) {
			// The cannon turns toward the centre of the player's hit rectangle.
			mGameScreen.mUserPlane.getHitRect().getCenter(vector);
			float degree = Trajectories.calculateAngle(rectangles[i].x,
					rectangles[i].y, vector.x, vector.y, false);
			// Shifts the angle by -90 and wraps it into [0, 360). For example, 270 becomes 180,
			// and -300 gives -30 % 360 = -30, which the next check turns into 330.
			degree = (360 + degree - 90) % 360;
			if (degree < 0) {
				degree += 360;
			}
			// Rotation pivots on the box centre: the image origin plus half the 30px box on each
			// axis.
			batch.draw(cannonRegion, rectangles[i].x + 5, rectangles[i].y + 5,
					enemyPlaneImage.getOriginX()+rectangles[i].width/2,
					enemyPlaneImage.getOriginY()+rectangles[i].height/2, 30, 30, 1, 1,
					degree);

			if (gunDestory[i]) {
				playGunExplodeAnim(batch, i);
			}
		} else {
			batch.draw(destoryRegion, rectangles[i].x + 5, rectangles[i].y + 5,
					getOriginX(), getOriginY(), 30, 30, 1, 1, 0);
		}
	}

	/**
	 * One timer per part, so parts exploding together each play their own explosion.
	 */
	float[] gunAnimTime = new float[5];

	private void playGunExplodeAnim(SpriteBatch batch, int i) {
		// Time advances only in PLAY, so pausing freezes the explosion and no part can die
		// meanwhile.
		if (mGameScreen.mGameState == GameState.PLAY) {
			gunAnimTime[i] += Gdx.graphics.getDeltaTime();
			TextureRegion explodeTextureRegion = explodeAnim
					.getKeyFrame(gunAnimTime[i]);
			// The explosion is drawn with additive blending, and the usual alpha blend is restored
			// right after it.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			batch.draw(explodeTextureRegion, rectangles[i].x
					+ (rectangles[i].width - explodeTextureRegion
							.getRegionWidth()) / 2, rectangles[i].y
					+ (rectangles[i].height - explodeTextureRegion
							.getRegionHeight()) / 2);
			batch.setBlendFunction(GL20.GL_SRC_ALPHA,
					GL20.GL_ONE_MINUS_SRC_ALPHA);

			// When the animation ends, the timer is cleared for reuse and the part is marked dead.
			// A stone is dropped at the box centre with a kind from 0 to 15 inclusive, plus a
			// random bullet.
			if (explodeAnim.isAnimationFinished(gunAnimTime[i])) {
				// 爆炸
				gunAnimTime[i] = 0;
				gunAlives[i] = false;
				StoneInfo stoneInfo = new StoneInfo();
				stoneInfo.x = rectangles[i].x + rectangles[i].width / 2;
				stoneInfo.y = rectangles[i].y + rectangles[i].height / 2;
				stoneInfo.planeStone = MathUtils.random(0, 15);
				mGameScreen.addRandomBullet(stoneInfo.x, stoneInfo.y);
				mGameScreen.addStone(stoneInfo);
				// Whichever part finishes last makes the body hitable, which switches isCollision,
				// attacked, getVerDis and addBullet to body mode.
				if (allKilled())
				{
					setHitable(true);
				}
			}
		}
	}

	private boolean allKilled() {
		for (boolean b : gunAlives) {
			if (b)
				return false;
		}
		return true;
	}

	/**
	 * Fires the guns while they are alive, otherwise the plane's own weapons.
	 * 
	 * @param delta
	 */
	@Override
	public void addBullet(float delta) {
		// Each block below follows one pattern. shotPeriod gathers frame time until SHOT_PERIOD,
		// then bulletInterval gathers delta and fires a volley every BULLET_INTERVAL. After
		// SHOT_NUM volleys the period restarts; for example, SHOT_NUM 3 gives three volleys and
		// then a wait.
		if (!isHitable()) {
			// 机炮0-2
			for (int i = 0; i < 3; i++) {
				shotPeriod[i] += Gdx.graphics.getDeltaTime();
				// A part with gunDestory set stops firing even while its explosion is still
				// playing.
				if (!gunDestory[i] && shotPeriod[i] >= SHOT_PERIOD[i]) {
					// 计算子弹发射的位置
					calculatePosition();
					// 执行发射，子弹发射的时间间隔计算
					bulletInterval[i] += delta;

					if (bulletInterval[i] >= BULLET_INTERVAL[i]) {
						// 发射类型1，Bullet4，2排向下
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4,
								atk[i], bulletShotPostionX[i] - 3,
								bulletShotPostionY[i], 270, BulletLocus.RAY,
								bulletMoveOffset[i], false, false);
						// Paired with the previous call, this makes two straight-down rays 6px
						// apart, at x-3 and x+3.
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4,
								atk[i], bulletShotPostionX[i] + 3,
								bulletShotPostionY[i], 270, BulletLocus.RAY,
								bulletMoveOffset[i], false, false);
						// 子弹已发射条数+1
						shotNum[i]++;
						// 归零行为
						bulletInterval[i] = 0;
						// 一次循环是否结束
						if (shotNum[i] >= SHOT_NUM[i]) {
							shotPeriod[i] = 0;
							shotNum[i] = 0;
						}

					}
				}
			}

			shotPeriod[3] += Gdx.graphics.getDeltaTime();
			if (!gunDestory[3] && shotPeriod[3] >= SHOT_PERIOD[3]) {
				// 计算子弹发射的位置
				calculatePosition();
				// 执行发射，子弹发射的时间间隔计算
				bulletInterval[3] += delta;

				if (bulletInterval[3] >= BULLET_INTERVAL[3]) {
					// 发射类型1，Bullet4，2排向下
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[3],
							bulletShotPostionX[3] - 3, bulletShotPostionY[3],
							270, BulletLocus.RAY, bulletMoveOffset[3], false,
							false);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[3],
							bulletShotPostionX[3] + 3, bulletShotPostionY[3],
							270, BulletLocus.RAY, bulletMoveOffset[3], false,
							false);
					// 子弹已发射条数+1
					shotNum[3]++;
					// 归零行为
					bulletInterval[3] = 0;
					// 一次循环是否结束
					if (shotNum[3] >= SHOT_NUM[3]) {
						shotPeriod[3] = 0;
						shotNum[3] = 0;
					}

				}
			}

			shotPeriod[4] += Gdx.graphics.getDeltaTime();
			if (!gunDestory[4] && shotPeriod[4] >= SHOT_PERIOD[4]) {
				// 计算子弹发射的位置
				calculatePosition();
				// 执行发射，子弹发射的时间间隔计算
				bulletInterval[4] += delta;

				// The cannon aims a quarter of the way up the player's hit rect. Here the target
				// is passed first, the reverse of the argument order in drawCannon.
				if (bulletInterval[4] >= BULLET_INTERVAL[4]) {
					float x1 = mGameScreen.mUserPlane.getHitRect().x
							+ mGameScreen.mUserPlane.getHitRect().width / 2;
					float y1 = mGameScreen.mUserPlane.getHitRect().y
							+ mGameScreen.mUserPlane.getHitRect().height / 4;
					float degree = Trajectories.calculateAngle(x1, y1,
							bulletShotPostionX[4], bulletShotPostionY[4], false);
					// A negative angle is wrapped into 0-360; for example, -45 becomes 315.
					if (degree < 0) {
						degree += 360;
					}
					mGameScreen.addEnemyBullets(
							EnemyBulletType.BULLET18,
							atk[4],
							bulletShotPostionX[4], bulletShotPostionY[4], // 发射位，发射点
							degree, // 朝向玩家
							BulletLocus.RAY, // 直线轨迹
							bulletMoveOffset[4],
							false);
					// 子弹已发射条数+1
					shotNum[4]++;
					// 归零行为
					bulletInterval[4] = 0;
					// 一次循环是否结束
					if (shotNum[4] >= SHOT_NUM[4]) {
						shotPeriod[4] = 0;
						shotNum[4] = 0;
					}

				}
			}
			// Returning here keeps the body timers 5-8 from advancing while any part is shielding
			// it.
			return;
		}
		// Body volley: a fan of five bullets, each 8px further right, 3px lower and 3 degrees
		// further round. For example, i = 4 fires from +32, -12 at the aimed angle plus 12.
		shotPeriod[5] += Gdx.graphics.getDeltaTime();
		// 飞机发射
		if (shotPeriod[5] >= SHOT_PERIOD[5]) {
			// 计算子弹发射的位置
			calculatePosition();
			// 执行发射，子弹发射的时间间隔计算
			bulletInterval[5] += delta;

			if (bulletInterval[5] >= BULLET_INTERVAL[5]) {
				float x1 = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float y1 = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 4;
				float degree = Trajectories.calculateAngle(x1, y1,
						bulletShotPostionX[5], bulletShotPostionY[5], false);
				if (degree < 0) {
					degree += 360;
				}
				for (int i = 0; i < 5; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4,
							atk[5],
							bulletShotPostionX[5] + i * 8,
							bulletShotPostionY[5] - i * 3, degree + i * 3,// 发射位，朝向
							BulletLocus.RAY,// 直线轨迹
							bulletMoveOffset[5],
							false,
							false);
				}
				// 子弹已发射条数+1
				shotNum[5]++;
				// 归零行为
				bulletInterval[5] = 0;
				// 一次循环是否结束
				if (shotNum[5] >= SHOT_NUM[5]) {
					shotPeriod[5] = 0;
					shotNum[5] = 0;
				}

			}
		}
		// 飞机发射
		shotPeriod[6] += Gdx.graphics.getDeltaTime();
		if (shotPeriod[6] >= SHOT_PERIOD[6]) {
			// 计算子弹发射的位置
			calculatePosition();
			// 执行发射，子弹发射的时间间隔计算
			bulletInterval[6] += delta;

			if (bulletInterval[6] >= BULLET_INTERVAL[6]) {
				float x1 = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float y1 = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 4;
				float degree = Trajectories.calculateAngle(x1, y1,
						bulletShotPostionX[6], bulletShotPostionY[6], false);
				if (degree < 0) {
					degree += 360;
				}
				// Same fan as origin 5, but each bullet steps 3px up instead of down.
				for (int i = 0; i < 5; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4,
							atk[6],
							bulletShotPostionX[6] + i * 8,
							bulletShotPostionY[6] + i * 3, degree + i * 3,// 发射位，朝向
							BulletLocus.RAY,// 直线轨迹
							bulletMoveOffset[6],
							false,
							false);
				}
				// 子弹已发射条数+1
				shotNum[6]++;
				// 归零行为
				bulletInterval[6] = 0;
				// 一次循环是否结束
				if (shotNum[6] >= SHOT_NUM[6]) {
					shotPeriod[6] = 0;
					shotNum[6] = 0;
				}

			}
		}
		// 炮弹发射
		shotPeriod[7] += Gdx.graphics.getDeltaTime();
		if (shotPeriod[7] >= SHOT_PERIOD[7]) {
			// 计算子弹发射的位置
			calculatePosition();
			// 执行发射，子弹发射的时间间隔计算
			bulletInterval[7] += delta;

			if (bulletInterval[7] >= BULLET_INTERVAL[7]) {

				// Two shells go down within 30 degrees either side of 270, each with its own
				// random angle, spawned 12px apart vertically.
				float degree = MathUtils.random(240, 300);
				mGameScreen.addEnemyBullets(
						EnemyBulletType.BULLET18,
						atk[7],
						bulletShotPostionX[7], bulletShotPostionY[7] + 6, // 发射位，发射点
						degree, // 240到300度之间随机
						BulletLocus.RAY, // 直线轨迹
						bulletMoveOffset[7],
						false,
						false);
				degree = MathUtils.random(240, 300);
				mGameScreen.addEnemyBullets(
						EnemyBulletType.BULLET18,
						atk[7],
						bulletShotPostionX[7], bulletShotPostionY[7] - 6, // 发射位，发射点
						degree, // 240到300度之间随机
						BulletLocus.RAY, // 直线轨迹
						bulletMoveOffset[7],
						false,
						false);
				// 子弹已发射条数+1
				shotNum[7]++;
				// 归零行为
				bulletInterval[7] = 0;
				// 一次循环是否结束
				if (shotNum[7] >= SHOT_NUM[7]) {
					shotPeriod[7] = 0;
					shotNum[7] = 0;
				}

			}
		}

		// Repeats origin 7's shell pattern from the mirrored origin 8.
		shotPeriod[8] += Gdx.graphics.getDeltaTime();
		if (shotPeriod[8] >= SHOT_PERIOD[8]) {
			// 计算子弹发射的位置
			calculatePosition();
			// 执行发射，子弹发射的时间间隔计算
			bulletInterval[8] += delta;

			if (bulletInterval[8] >= BULLET_INTERVAL[8]) {

				float degree = MathUtils.random(240, 300);
				mGameScreen.addEnemyBullets(
						EnemyBulletType.BULLET18,
						atk[8],
						bulletShotPostionX[8], bulletShotPostionY[8] + 6, // 发射位，发射点
						degree, // 240到300度之间随机
						BulletLocus.RAY, // 直线轨迹
						bulletMoveOffset[8],
						false,
						false);
				degree = MathUtils.random(240, 300);
				mGameScreen.addEnemyBullets(
						EnemyBulletType.BULLET18,
						atk[8],
						bulletShotPostionX[8], bulletShotPostionY[8] - 6, // 发射位，发射点
						degree, // 240到300度之间随机
						BulletLocus.RAY, // 直线轨迹
						bulletMoveOffset[8],
						false,
						false);
				// 子弹已发射条数+1
				shotNum[8]++;
				// 归零行为
				bulletInterval[8] = 0;
				// 一次循环是否结束
				if (shotNum[8] >= SHOT_NUM[8]) {
					shotPeriod[8] = 0;
					shotNum[8] = 0;
				}

			}
		}
	}

	/**
	 * Written by isCollision and read once by attacked; -1 means no part was recorded.
	 */
	int atkIndex = -1;

	@Override
	public boolean isCollision(Rectangle rectangle) {
		if (!isHitable()) {
			// Parts are tested in index order, so a rectangle overlapping several parts hits the
			// lowest index.
			if (gunAlives[0] && rectangles[0].overlaps(rectangle)) {
				atkIndex = 0;
				return true;
			}
			if (gunAlives[1] && rectangles[1].overlaps(rectangle)) {
				atkIndex = 1;
				return true;
			}
			if (gunAlives[2] && rectangles[2].overlaps(rectangle)) {
				atkIndex = 2;
				return true;
			}
			if (gunAlives[3] && rectangles[3].overlaps(rectangle)) {
				atkIndex = 3;
				return true;
			}
			if (gunAlives[4] && rectangles[4].overlaps(rectangle)) {
				atkIndex = 4;
				return true;
			}

			return false;
		} else {
			// Once every part is dead, the base plane's hit test applies.
			return super.isCollision(rectangle);
		}
	}

	@Override
	public void attacked(float atk) {
		if (!isHitable()) {

			// A hit with no recorded part removes half the damage from every part; for example,
			// atk 100 takes 50 from each of the five.
			if (atkIndex >= 0) {
				// The compound assignment truncates to int: 2500 - 99.5 gives 2400.
				gunBloods[atkIndex] -= atk;
				// Cleared so a later hit without its own collision does not reuse this part.
				atkIndex = -1;
			} else {
				for (int i = 0; i < gunBloods.length; i++) {
					gunBloods[i] -= (atk / 2);
				}

			}
			// Flags every part at or below zero, so the next draw starts that part's explosion.
			for (int i = 0; i < gunBloods.length; i++) {
				if (gunBloods[i] <= 0)
					gunDestory[i] = true;
			}
		} else {
			super.attacked(atk);
		}
	}

	@Override
	public float getVerDis(Rectangle rect) {
		// 800 is returned when no part qualifies. Otherwise it is the smallest gap from rect.y up
		// to a part that is not destroyed, lies at or above it and overlaps it horizontally; for
		// example, rect.y 100 and part y 400 give 300.
		float height = 800;
		if (!isHitable()) {
			for (int i = 0; i < gunAlives.length; i++) {
				if (!gunDestory[i]) {
					if (rectangles[i].y >= rect.y
							&& rectangles[i].x <= rect.x + rect.width
							&& rect.x <= rectangles[i].x + rectangles[i].width) {
						float tempHeight = rectangles[i].y - rect.y;
						if (height > tempHeight) {
							height = tempHeight;
						}
					}
				}
			}
		} else {
			height = super.getVerDis(rect);
		}

		return height;
	}

	@Override
	public int hashCode() {
		if (!isHitable()) {
			// While shielded, the hash follows the rectangle of the part last recorded by
			// isCollision; with atkIndex at -1 it falls through to the base hash.
			switch (atkIndex) {
			case 0:
				return rectangles[0].hashCode();

			case 1:
				return rectangles[1].hashCode();

			case 2:
				return rectangles[2].hashCode();

			case 3:
				return rectangles[3].hashCode();

			case 4:
				return rectangles[4].hashCode();
			}
		}

		return super.hashCode();
	}

	@Override
	public void reset() {
		// Brings the shield back, revives all five parts and refills their blood for the current
		// section.
		super.reset();

		setHitable(false);
		atkIndex = -1;
		for (int i = 0; i < gunAlives.length; i++) {
			gunAlives[i] = true;
			gunDestory[i] = false;
		}
		
			// As in setEnemyPlaneType, a section outside 1 to 3 keeps the previous blood values.
			switch (enemyData.mSection)
			{
			case 1:
				gunBloods = new int[]{2500, 2500, 2500,3000,3000};
				break;
				
			case 2 :
				gunBloods = new int[]{3200, 3200, 3200,3700,3700};
				break;
				
			case 3 :
				gunBloods = new int[]{3500, 3500, 3500,4000,4000};
				break;
			}
			
	}
}
