/*
 * Boss6 is one enemy class that plays four roles picked by its enemy type: the main stage-six boss
 * (BOSS6) and three helper variants (BOSS6_1, BOSS6_2, BOSS6_3). setEnemyPlaneType loads stats and
 * timing arrays from enemyData and sizes the muzzle arrays. Each frame, addBullet advances the
 * shot-period timers and hands off to one firing-pattern method. Each pattern waits out its
 * period, then fires volleys spaced by the bullet interval until the shot count resets the cycle.
 * While isHitable reports false, the plane is drawn grey, skipped by hit tests and given an empty
 * hit rectangle. addHelper reports reinforcement bands from the remaining blood rate, and
 * onPlaneDeath runs a single explosion for helpers or a staggered chain plus a big explosion for
 * the main boss.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

public class Boss6 extends EnemyPlane {

	/**
	 * Only read and written through haveHelper/setHaveHelper; while it is true, addHelper always
	 * returns 0.
	 */
	private boolean haveHelper = false; // 是否有其他机体
	/**
	 * A zero-size rectangle at (-1,-1), returned by getHitRect in place of the real bounds while
	 * the plane is not hitable.
	 */
	private Rectangle rectangle = new Rectangle(-1, -1, 0f, 0f);

	/**
	 * One-shot latches for the three blood bands in addHelper; they are cleared on a type change
	 * and in reset so each band fires at most once per life.
	 */
	private boolean addHelper1 = false;
	private boolean addHelper2 = false;
	private boolean addHelper3 = false;

	public Boss6(GameScreen screen) {
		super(screen);
	}

	/**
	 * The tint is set on every draw, so the plane goes back to full colour as soon as it becomes
	 * hitable again.
	 */
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!isHitable()) {
			enemyPlaneImage.setColor(0.6f, 0.6f, 0.6f, 0.7f);
		} else {
			enemyPlaneImage.setColor(1f, 1f, 1f, 1f);
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Returning null makes scene2d hit-testing pass over this actor while it cannot be hit.
		if (!isHitable()) {
			return null;
		}
		return super.hit(x, y, touchable);
	}

	@Override
	/*
	 * 重置飞机类型(设置血量以及子弹类型) 设置是否BOSS
	 */
	public void setEnemyPlaneType(EnemyPlaneType enemyPlaneType1) {
		// The move controller is reset on every call, even when the type is unchanged; the
		// argument is true only for non-boss types.
		enemyPlaneMoveController.reset(!enemyPlaneType1.isBoss());
		// Everything below runs only when the type actually changes, so setting the same type
		// again keeps blood, timers and latches as they are.
		if (enemyPlaneType == null || enemyPlaneType != enemyPlaneType1) {
			enemyPlaneType = enemyPlaneType1;
			switch (enemyPlaneType) {
			case BOSS6:
				enemyData.init(mGameScreen.mGameInfo.getLevel(), EnemyPlaneType.BOSS6);
				initPlane(enemyData.blood, "boss6");
				// The main boss uses two muzzle slots because its aimed shots read index 1; each
				// helper uses a single slot.
				bulletShotPostionX = new float[2];
				bulletShotPostionY = new float[2];
				break;
			case BOSS6_1:
				enemyData.init(mGameScreen.mGameInfo.getLevel(), EnemyPlaneType.BOSS6_1);
				initPlane(enemyData.blood, "boss6");
				bulletShotPostionX = new float[1];
				bulletShotPostionY = new float[1];
				break;
			case BOSS6_2:
				enemyData.init(mGameScreen.mGameInfo.getLevel(), EnemyPlaneType.BOSS6_2);
				initPlane(enemyData.blood, "boss6");
				bulletShotPostionX = new float[1];
				bulletShotPostionY = new float[1];
				break;
			case BOSS6_3:
				enemyData.init(mGameScreen.mGameInfo.getLevel(), EnemyPlaneType.BOSS6_3);
				initPlane(enemyData.blood, "boss6");
				bulletShotPostionX = new float[1];
				bulletShotPostionY = new float[1];
				break;
			default:
				break;
			}
			// The timing arrays are cloned, so counting them up here leaves the arrays held in
			// enemyData unchanged.
			SHOT_PERIOD = enemyData.SHOT_PERIOD;
			shotPeriod = enemyData.shotPeriod.clone();
			BULLET_INTERVAL = enemyData.BULLET_INTERVAL;
			bulletInterval = enemyData.bulletInterval.clone();
			SHOT_NUM = enemyData.SHOT_NUM;
			shotNum = enemyData.shotNum.clone();
			atk = enemyData.atk;
			bulletMoveOffset = enemyData.bulletMoveOffset;
			// initAnim branches on enemyPlaneType, so it must run after the new type is assigned
			// above.
			initAnim();
			shotPosition1 = ShotPosition.NO;
			shotPosition2 = ShotPosition.NO;
			fromBoss = false;
			addHelper1 = false;
			addHelper2 = false;
			addHelper3 = false;
		}
	}

	@Override
	public void calculatePosition() {
		switch (enemyPlaneType) {
		case BOSS6:
			// Both muzzles sit at the same point, 65 right of and 37 above the image origin, and
			// are recomputed before each use so they follow the moving image.
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 65;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 37;
			bulletShotPostionX[1] = enemyPlaneImage.getX() + 65;
			bulletShotPostionY[1] = bulletShotPostionY[0];
			break;
		case BOSS6_1:
		case BOSS6_2:
		case BOSS6_3:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 65;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 37;
			break;
		default:
			break;
		}
	}

	@Override
	public void addBullet(float delta) {
		// Every period timer advances each frame, including channels the current pattern never
		// reads.
		for (int i = 0; i < shotPeriod.length; i++) {
			shotPeriod[i] += delta;
		}
		switch (enemyPlaneType) {
		case BOSS6:
			boss6(delta);
			break;
		case BOSS6_1:
			boss6_1(delta);
			break;
		case BOSS6_2:
			boss6_2(delta);
			break;
		case BOSS6_3:
			boss6_3(delta);
			break;
		default:
			break;
		}
	}

	public boolean haveHelper() {
		return haveHelper;
	}

	public void setHaveHelper(boolean haveHelper) {
		this.haveHelper = haveHelper;
	}

	/**
	 * 增援数
	 */
	public int addHelper() {
		// Blood bands with worked values: a rate of 0.6 returns 1 once, a later 0.45 returns 2,
		// and 0.2 returns 3. Rates in the gaps (0.50 to 0.55, 0.25 to 0.30) return 0. If one hit
		// drops the rate from above a band to below it, that band is never reported.
		if (!haveHelper) {
			if (!addHelper1 && getBloodRate() >= 0.55f && getBloodRate() <= 0.75f) {
				addHelper1 = true;
				return 1;
			} else if (!addHelper2 && getBloodRate() >= 0.30f && getBloodRate() <= 0.50f) {
				addHelper2 = true;
				return 2;
			} else if (!addHelper3 && getBloodRate() >= 0.00f && getBloodRate() <= 0.25f) {
				addHelper3 = true;
				return 3;
			}
		}
		return 0;
	}

	/*
	 * 受到攻击
	 */
	@Override
	public void attacked(float atk) {
		if (isHitable()) {
			// Once blood reaches zero, further hits are ignored, so the helper explosion sound
			// below plays only on the killing hit.
			if (getBloodRate() != 0) {
				super.attacked(atk);
				if (enemyPlaneType == EnemyPlaneType.BOSS6_1 || enemyPlaneType == EnemyPlaneType.BOSS6_2
						|| enemyPlaneType == EnemyPlaneType.BOSS6_3) {
					// Only the helpers play their kill sound here; the main boss plays its sounds
					// inside onPlaneDeath.
					if (getBloodRate() == 0) {
						// 杀死会有音效
						PFSoundManager.playSound("enemyfly_explode");
					}
				}
			}
		}
	}

	@Override
	public Rectangle getHitRect() {
		if (!isHitable()) {
			return rectangle;
		} else {
			return super.getHitRect();
		}
	}

	private void boss6(float delta) {
		// Channel 0 pattern: after SHOT_PERIOD[0] has elapsed, bulletInterval[0] accumulates, and
		// each time it reaches BULLET_INTERVAL[0] a volley fires. After SHOT_NUM[0] volleys, the
		// period and count restart. Each volley is 9 bullets at 210, 225, … 330 degrees, a
		// 120-degree fan.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {
			this.calculatePosition();
			bulletInterval[0] += delta;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				for (int i = 0; i < 9; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0], bulletShotPostionX[0],
							bulletShotPostionY[0], 210 + i * 15, BulletLocus.RAY, bulletMoveOffset[0], true);
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
		// switchBullet selects the aimed attack. When false, BULLET18 fires on channel 1's timers.
		// When true, BULLET7 fires on channel 2's timers, still using muzzle 1 and atk[1], and
		// channel 1's counters advance as well.
		if (!enemyData.switchBullet) {
			if (shotPeriod[1] >= SHOT_PERIOD[1]) {
				this.calculatePosition();
				bulletInterval[1] += delta;
				if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
					// The aim point is the player's hit rectangle, centred horizontally and a
					// quarter of its height above the bottom.
					float centerX = mGameScreen.mUserPlane.getHitRect().x
							+ mGameScreen.mUserPlane.getHitRect().width / 2f;
					float centerY = mGameScreen.mUserPlane.getHitRect().y
							+ mGameScreen.mUserPlane.getHitRect().height / 4f;
					float degree = Trajectories.calculateAngle(centerX, centerY, bulletShotPostionX[1],
							bulletShotPostionY[1], false);
					// Negative angles are moved into 0–360; for example, -90 becomes 270.
					if (degree < 0) {
						degree += 360f;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1], bulletShotPostionX[1],
							bulletShotPostionY[1], degree, BulletLocus.RAY, bulletMoveOffset[1], false);
					shotNum[1]++;
					bulletInterval[1] = 0;
					if (shotNum[1] >= SHOT_NUM[1]) {
						shotPeriod[1] = 0;
						shotNum[1] = 0;
					}
				}
			}
		} else {
			if (shotPeriod[2] >= SHOT_PERIOD[2]) {
				this.calculatePosition();
				bulletInterval[2] += delta;
				if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
					float centerX = mGameScreen.mUserPlane.getHitRect().x
							+ mGameScreen.mUserPlane.getHitRect().width / 2f;
					float centerY = mGameScreen.mUserPlane.getHitRect().y
							+ mGameScreen.mUserPlane.getHitRect().height / 4f;
					float degree = Trajectories.calculateAngle(centerX, centerY, bulletShotPostionX[1],
							bulletShotPostionY[1], false);
					if (degree < 0) {
						degree += 360f;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET7, atk[1], bulletShotPostionX[1],
							bulletShotPostionY[1], degree, BulletLocus.RAY, bulletMoveOffset[2], false);
					shotNum[1]++;
					bulletInterval[1] = 0;
					if (shotNum[1] >= SHOT_NUM[1]) {
						shotPeriod[1] = 0;
						shotNum[1] = 0;
					}
					shotNum[2]++;
					bulletInterval[2] = 0;
					if (shotNum[2] >= SHOT_NUM[2]) {
						shotPeriod[2] = 0;
						shotNum[2] = 0;
					}
				}
			}
		}
	}

	private void boss6_1(float delta) {
		// Lower blood shortens the wait between cycles: above 0.7 the multiplier is 1, above 0.4
		// it is 0.8, otherwise 0.6. With SHOT_PERIOD[0] = 2 at half blood, the wait becomes 1.6.
		float difficult = getBloodRate();
		if (difficult > 0.7f) {
			difficult = 1;
		} else if (difficult > 0.4f) {
			difficult = 0.8f;
		} else {
			difficult = 0.6f;
		}
		if (shotPeriod[0] >= SHOT_PERIOD[0] * difficult) {
			this.calculatePosition();
			bulletInterval[0] += delta;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				for (int i = 0; i < 9; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0], bulletShotPostionX[0],
							bulletShotPostionY[0], 210 + i * 15, BulletLocus.RAY, bulletMoveOffset[0], true);
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
	}

	private void boss6_2(float delta) {
		float difficult = getBloodRate();
		if (difficult > 0.7f) {
			difficult = 1;
		} else if (difficult > 0.4f) {
			difficult = 0.8f;
		} else {
			difficult = 0.6f;
		}
		if (shotPeriod[0] >= SHOT_PERIOD[0] * difficult) {
			this.calculatePosition();
			bulletInterval[0] += delta;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				// Fires a single aimed BULLET7 per volley from the only muzzle.
				float centerX = mGameScreen.mUserPlane.getHitRect().x + mGameScreen.mUserPlane.getHitRect().width / 2f;
				float centerY = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 4f;
				float degree = Trajectories.calculateAngle(centerX, centerY, bulletShotPostionX[0],
						bulletShotPostionY[0], false);
				if (degree < 0) {
					degree += 360f;
				}
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET7, atk[0], bulletShotPostionX[0],
						bulletShotPostionY[0], degree, BulletLocus.RAY, bulletMoveOffset[0], false);
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
	}

	private void boss6_3(float delta) {
		float difficult = getBloodRate();
		if (difficult > 0.7f) {
			difficult = 1;
		} else if (difficult > 0.4f) {
			difficult = 0.8f;
		} else {
			difficult = 0.6f;
		}
		if (shotPeriod[0] >= SHOT_PERIOD[0] * difficult) {
			this.calculatePosition();
			bulletInterval[0] += delta;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				float centerX = mGameScreen.mUserPlane.getHitRect().x + mGameScreen.mUserPlane.getHitRect().width / 2f;
				float centerY = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 4f;
				float degree = Trajectories.calculateAngle(centerX, centerY, bulletShotPostionX[0],
						bulletShotPostionY[0], false);
				if (degree < 0) {
					degree += 360f;
				}
				// Starting at aim minus 30 and adding 10 before each of six shots gives aim-20
				// through aim+30. For aim 270, that is 250, 260, … 300.
				degree -= 30f;
				degree %= 360;
				for (int i = 0; i < 6; i++) {
					degree += 10;
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5, atk[0], bulletShotPostionX[0],
							bulletShotPostionY[0], degree, BulletLocus.RAY, bulletMoveOffset[0], true);
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
	}

	@Override
	public void reset() {
		// The latches are cleared both before and after the other fields; switchBullet on
		// enemyData is also reset so the main boss restarts on its first aimed attack.
		super.reset();
		addHelper1 = false;
		addHelper2 = false;
		addHelper3 = false;
		enemyData.switchBullet = false;
		shotPosition1 = ShotPosition.NO;
		shotPosition2 = ShotPosition.NO;
		fromBoss = false;
		addHelper1 = false;
		addHelper2 = false;
		addHelper3 = false;
	}

	/**
	 * BOSS爆炸动画
	 */
	@Override
	public void initAnim() {
		if (enemyPlaneType == EnemyPlaneType.BOSS6) {
			// Negative start times stagger the five explosions 0.3 s apart; the fifth starts 1.2 s
			// after the first.
			animationTime = new float[5];
			animationTime[0] = 0;
			animationTime[1] = -0.3f;
			animationTime[2] = -0.3f - 0.3f;
			animationTime[3] = -0.3f - 0.3f - 0.3f;
			animationTime[4] = -0.3f - 0.3f - 0.3f - 0.3f;

			/************************** 初始化位置 **********************************/
			explodeX = new float[5];
			explodeY = new float[5];
			explodeX[0] = 0;
			explodeY[0] = 0;
			// Offsets are random within half the image size, inset by 30 horizontally and 20
			// vertically; explosion 0 stays centred.
			float enemyPlaneMaxWidth = enemyPlaneImage.getWidth() / 2f - 30;
			float enemyPlaneMaxHeight = enemyPlaneImage.getHeight() / 2f - 20;
			for (int i = 1; i < explodeX.length; i++) {
				explodeX[i] = MathUtils.random(-enemyPlaneMaxWidth, enemyPlaneMaxWidth);
				explodeY[i] = MathUtils.random(-enemyPlaneMaxHeight, enemyPlaneMaxHeight);
			}

			bossAnimTime = 0;
			playBigExp = false;
			// One flag per small explosion, so each plays its sound only on its first drawn frame.
			bossExp = new boolean[5];
		} else {
			// Helpers get one explosion at the centre with no stagger.
			animationTime = new float[1];
			explodeX = new float[animationTime.length];
			explodeY = new float[animationTime.length];
			explodeX[0] = 0;
			explodeY[0] = 0;
		}
	}

	/**
	 * 飞机死亡
	 * 
	 * @param batch
	 */
	@Override
	public void onPlaneDeath(SpriteBatch batch) {
		// Timers advance only in PLAY, so the explosions freeze during other states but are still
		// drawn.
		if (mGameScreen.mGameState == GameState.PLAY) {
			if (playBigExp) {
				bossAnimTime += Gdx.graphics.getDeltaTime();
			}
			for (int i = 0; i < animationTime.length; i++) {
				animationTime[i] += Gdx.graphics.getDeltaTime();
			}
		}
		if (enemyPlaneType != EnemyPlaneType.BOSS6) {
			for (int i = 0; i < animationTime.length; i++) {
				if (animationTime[i] < 0) {
					continue;
				} else if (animationTime[i] > explodeAnim.animationDuration) {
					continue;
				}

				TextureRegion region = explodeAnim.getKeyFrame(animationTime[i]);
				// With a single explosion, the plane image is hidden from key frame 4 onward.
				if (animationTime.length == 1) {
					if (explodeAnim.getKeyFrameIndex(animationTime[i]) >= 4) {
						this.setHidePlane(true);
					}
				}
				// Explosions draw with additive blending; the standard alpha blend is restored
				// right after so later sprites draw normally.
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				batch.draw(region, this.enemyPlaneImage.getX()
						+ (this.enemyPlaneImage.getWidth() - region.getRegionWidth()) / 2 + explodeX[i],
						this.enemyPlaneImage.getY() + (this.enemyPlaneImage.getHeight() - region.getRegionHeight()) / 2
								+ explodeY[i]);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
			// Completion is judged by the last timer; zeroing the timers afterwards readies them
			// for reuse.
			if (explodeAnim.isAnimationFinished(animationTime[animationTime.length - 1])) {
				setAlive(false);
				for (int i = 0; i < animationTime.length; i++) {
					animationTime[i] = 0;
				}
			}
		} else {
			if (!playBigExp) {
				for (int i = 0; i < animationTime.length; i++) {
					if (animationTime[i] < 0) {
						continue;
					} else if (animationTime[i] > explodeAnim.animationDuration) {
						// The plane is hidden once the last small explosion has run past its
						// duration.
						if (i == animationTime.length - 1) {
							this.setHidePlane(true);
						}
						continue;
					}

					TextureRegion region = explodeAnim.getKeyFrame(animationTime[i]);
					if (!bossExp[i]) {// 第一次
						bossExp[i] = true;
						// 杀死会有音效
						PFSoundManager.playSound("enemyfly_explode");
					}
					batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
					batch.draw(
							region,
							this.enemyPlaneImage.getX()
									+ (this.enemyPlaneImage.getWidth() - region.getRegionWidth()) / 2 + explodeX[i],
							this.enemyPlaneImage.getY()
									+ (this.enemyPlaneImage.getHeight() - region.getRegionHeight()) / 2 + explodeY[i]);
					batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
				// When the last small explosion ends, the big explosion takes over, and
				// bossAnimTime starts advancing on the next frame.
				if (explodeAnim.isAnimationFinished(animationTime[animationTime.length - 1])) {
					// 播放大爆炸
					playBigExp = true;
					// 杀死会有音效
					PFSoundManager.playSound("boss_explode");
				}
			} else {
				// The plane is hidden from key frame 6 of the big explosion onward.
				if (bossExplAnim.getKeyFrameIndex(bossAnimTime) >= 6) {
					this.setHidePlane(true);
				}

				TextureRegion trr = bossExplAnim.getKeyFrame(bossAnimTime);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				// The big explosion is centred on the plane's centre rather than on its image
				// origin.
				batch.draw(trr, this.getCenterX() - trr.getRegionWidth() / 2, this.getCenterY()
						- trr.getRegionHeight() / 2);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				// After the big explosion, the plane is marked dead and the flags are cleared for
				// the next death sequence.
				if (bossExplAnim.isAnimationFinished(bossAnimTime)) {
					this.setAlive(false);
					bossAnimTime = 0;
					playBigExp = false;
				}
			}
		}
	}

	@Override
	public int getPlaneValue() {
		// The main boss is worth a random 80 to 150; any helper is worth 20 to 50, both bounds
		// inclusive per MathUtils.random(int, int).
		if (this.getEnemyPlaneType() != EnemyPlaneType.BOSS6_1 && this.getEnemyPlaneType() != EnemyPlaneType.BOSS6_2
				&& this.getEnemyPlaneType() != EnemyPlaneType.BOSS6_3) {
			return MathUtils.random(80, 150);
		} else {
			return MathUtils.random(20, 50);
		}
	}
}
