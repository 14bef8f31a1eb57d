/*
 * Runs a three-cannon boss plane: the two side cannons sweep back and forth and fire volleys along
 * their current angle, then the centre cannon fires volleys aimed at the player, and the cycle
 * repeats. drawComponent draws the cannons and steps the side angles each frame. addBullet reads
 * those same angles to aim the side volleys, so the firing direction follows what is drawn. The
 * stopTwoSideCannon flag links the two: addBullet sets it per phase, and drawComponent uses it to
 * decide whether the side cannons keep turning. setEnemyPlaneType must run before addBullet, since
 * it allocates the muzzle arrays and copies the timing data the phases count against.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * Side cannon angles are kept in [0, 360) degrees and swing within about 30 degrees either side of
 * 0.
 */
public class Boss11 extends EnemyPlane {
    /**
     * 最小转速
     */
    final float DELTA = 0.5f;
    /**
     * 是否停转左右自机枪
     */
    boolean stopTwoSideCannon = true;
    /**
     * 左侧自机枪纹理
     */
    TextureRegion cannonLeftRegion;
    /**
     * 中间自机枪纹理
     */
    TextureRegion cannonCenterRegion;
    /**
     * 右侧自机枪纹理
     */
    TextureRegion cannonRightRegion;
    /**
     * 左侧自机枪转过得角度
     */
    float leftDegree;
    /**
     * 右侧自机枪转过得角度
     */
    float rightDegree;
    /**
     * 左侧自机枪每一次转过的角度
     */
    float leftDelta;
    /**
     * 右侧自机枪每一次转过的角度
     */
    float rightDelta;


    public Boss11(GameScreen gameScreen) {
        super(gameScreen);

        // All three cannons use the same atlas region; only position and rotation differ when
        // drawn.
        cannonLeftRegion = mPlaneTextureAtlas.findRegion("boss11_cannon");
        cannonCenterRegion = mPlaneTextureAtlas.findRegion("boss11_cannon");
        cannonRightRegion = mPlaneTextureAtlas.findRegion("boss11_cannon");
        leftDegree = 0;
        rightDegree = 0;
        // Opposite starting directions make the side cannons turn as mirror images: left heads
        // toward 30, right toward 330 (-0.5 wraps to 359.5 on the next draw).
        leftDelta = DELTA;
        rightDelta = -DELTA;
        stopTwoSideCannon = true;
    }

    @Override
    public void drawComponent(SpriteBatch batch, float parentAlpha) {
        // Normalising first keeps the range checks below valid; a single += 360 is enough because
        // each step is only DELTA, e.g. -0.5 becomes 359.5.
        if (leftDegree >= 360) leftDegree %= 360;
        if (leftDegree < 0) leftDegree += 360;
		if (rightDegree >= 360) rightDegree %= 360;
        if (rightDegree < 0) rightDegree += 360;

        batch.draw(cannonCenterRegion, enemyPlaneImage.getX() + 61.3f, enemyPlaneImage.getY() - 15);

        // Side cannons rotate by their current angle about a pivot 60 units plus the plane image
        // origin from their draw corner.
        batch.draw(cannonLeftRegion, enemyPlaneImage.getX() - 1, 5 + enemyPlaneImage.getY(),
                60 + enemyPlaneImage.getOriginX(), 60 + enemyPlaneImage.getOriginY(), cannonLeftRegion.getRegionWidth(),
                cannonLeftRegion.getRegionHeight(), 1.0f, 1.0f, leftDegree);
        batch.draw(cannonRightRegion, 124.5f + enemyPlaneImage.getX(), enemyPlaneImage.getY() + 5,
                60 + enemyPlaneImage.getOriginX(), 60 + enemyPlaneImage.getOriginY(), cannonRightRegion.getRegionWidth(),
                cannonRightRegion.getRegionHeight(), 1.0f, 1.0f, rightDegree);

        // Reversal bands: past 30 an angle turns back down, below 330 it turns back up, so each
        // side cannon sweeps between roughly 330 and 30 through 0; e.g. left at 30.5 gets -0.5 and
        // heads back toward 0.
        if (leftDegree > 30 && leftDegree < 180) leftDelta = -DELTA;
        if (leftDegree < 330 && leftDegree > 180) leftDelta = DELTA;

        if (rightDegree > 30 && rightDegree < 180) rightDelta = -DELTA;
        if (rightDegree < 330 && rightDegree > 180) rightDelta = DELTA;

        // Angles freeze when the boss is dead or the game is outside PLAY.
        if (getCurBlood() > 0 && mGameScreen.mGameState == GameState.PLAY) {
            // While stopped, a cannon that is off 0 keeps moving in 0.5 steps until it lands on 0
            // (360 wraps to 0) and then stays there; at rest from the start, both stay at 0.
            if(stopTwoSideCannon){
				if(rightDegree != 0) rightDegree += rightDelta;
                if(leftDegree != 0) leftDegree +=  leftDelta;
            }else {
                rightDegree += rightDelta;
                leftDegree += leftDelta;
            }
        }
    }

    @Override
    public void setEnemyPlaneType(EnemyPlaneType enemyPlaneType) {
        // The move controller is reset on every call, but the rest reloads only when the type
        // differs.
        enemyPlaneMoveController.reset(!enemyPlaneType.isBoss());
        if (this.enemyPlaneType == null || this.enemyPlaneType != enemyPlaneType) {
            this.enemyPlaneType = enemyPlaneType;
            enemyData.init(mGameScreen.mGameInfo.getLevel(), enemyPlaneType);
            initPlane(enemyData.blood, "boss11");
            // Nine muzzles: indices 0-2 are the left cannon, 3-5 the right cannon and 6-8 the
            // centre cannon, filled by calculatePosition.
            bulletShotPostionX = new float[9];
            bulletShotPostionY = new float[9];
            SHOT_PERIOD = enemyData.SHOT_PERIOD;
            // The counters are cloned because addBullet mutates them, which leaves the enemyData
            // arrays unchanged; the limit arrays are shared and only read here.
            shotPeriod = enemyData.shotPeriod.clone();
            BULLET_INTERVAL = enemyData.BULLET_INTERVAL;
            bulletInterval = enemyData.bulletInterval.clone();
            SHOT_NUM = enemyData.SHOT_NUM;
            shotNum = enemyData.shotNum.clone();
            atk = enemyData.atk;
            BULLET_DELAY = enemyData.BULLET_DELAY;
            bulletMoveOffset = enemyData.bulletMoveOffset;
            initAnim();
        }
    }

    @Override
    public void calculatePosition() {
         //左侧自机枪
        bulletShotPostionX[0] = enemyPlaneImage.getX() + 43F;
        // Positions follow the plane image, so they are recalculated before volleys while the
        // plane moves.
        bulletShotPostionY[0] = enemyPlaneImage.getY() + 38F;

        bulletShotPostionX[1] = enemyPlaneImage.getX() + 61F;
        // Each cannon's outer muzzles share a row and the middle one is offset: 8 higher on the
        // sides, 10 lower at the centre.
        bulletShotPostionY[1] = bulletShotPostionY[0] + 8;

        bulletShotPostionX[2] = enemyPlaneImage.getX() + 79F;
        bulletShotPostionY[2] = bulletShotPostionY[0];

        //右侧自机枪
        bulletShotPostionX[3] = enemyPlaneImage.getX() + 168F;
        bulletShotPostionY[3] = bulletShotPostionY[0];

        bulletShotPostionX[4] = enemyPlaneImage.getX() + 186F;
        bulletShotPostionY[4] = bulletShotPostionY[1];

        bulletShotPostionX[5] = enemyPlaneImage.getX() + 204F;
        bulletShotPostionY[5] = bulletShotPostionY[0];

        //中间自机枪
        bulletShotPostionX[6] = enemyPlaneImage.getX() + 100F;
        // Centre muzzles sit lower than the side ones: 19 versus 38 above the image y.
        bulletShotPostionY[6] = enemyPlaneImage.getY() + 19F;

        bulletShotPostionX[7] = enemyPlaneImage.getX() + 125F;
        bulletShotPostionY[7] = bulletShotPostionY[6] - 10;

        bulletShotPostionX[8] = enemyPlaneImage.getX() + 150F;
        bulletShotPostionY[8] = bulletShotPostionY[6];

    }

    @Override
    public void addBullet(float deltaTime) {
        // All phase timers advance together, parked ones included, so the period, interval, count,
        // atk and bulletMoveOffset arrays need at least three entries.
        for (int j = 0; j < shotPeriod.length; j++) {
            shotPeriod[j] += deltaTime;
        }
 //左右发射条纹
        if (shotPeriod[0] >= SHOT_PERIOD[0]) {
            // Set on every tick this phase is due, not only on a volley, so the side cannons start
            // sweeping as soon as the phase opens.
            stopTwoSideCannon = false;  //打开左右自机枪
            calculatePosition();
            bulletInterval[0] += deltaTime;
            if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
                // The heading is the cannon rotation less 90, wrapped into [0, 360): left at 0
                // fires at 270, at 20 at 290, and at 340 at 250.
                float angle = (leftDegree - 90 + 360) % 360;
                mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5, atk[0], bulletShotPostionX[0],
                        bulletShotPostionY[0], angle, BulletLocus.RAY, bulletMoveOffset[0], true);
                mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1], bulletShotPostionX[1],
                        bulletShotPostionY[1], angle, BulletLocus.RAY, bulletMoveOffset[0], true);

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5, atk[0], bulletShotPostionX[2],
                        bulletShotPostionY[2], angle, BulletLocus.RAY, bulletMoveOffset[0], true);
                shotNum[0]++;
                bulletInterval[0] = 0;
                if (shotNum[0] >= SHOT_NUM[0]) {
                    // -10000 parks this phase far below its threshold until the centre phase
                    // resets it.
                    shotPeriod[0] = -10000;
                    shotNum[0] = 0;
                }
            }
        }
        // The right cannon repeats the left pattern with its own angle, muzzles 3-5 and offset
        // index 1; only its completion hands over to the centre phase.
        if (shotPeriod[1] >= SHOT_PERIOD[1]) {
            stopTwoSideCannon = false;  //打开左右自机枪
            calculatePosition();
            bulletInterval[1] += deltaTime;
            if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
                float angle = (rightDegree - 90 + 360) % 360;
                mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5, atk[0], bulletShotPostionX[3],
                        bulletShotPostionY[3], angle, BulletLocus.RAY, bulletMoveOffset[1], true);
                mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1], bulletShotPostionX[4],
                        bulletShotPostionY[4], angle, BulletLocus.RAY, bulletMoveOffset[1], true);

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5, atk[0], bulletShotPostionX[5],
                        bulletShotPostionY[5], angle, BulletLocus.RAY, bulletMoveOffset[1], true);
                shotNum[1]++;
                bulletInterval[1] = 0;
                if (shotNum[1] >= SHOT_NUM[1]) {
                    shotPeriod[1] = -10000;
                    // Starting at 0.5 means the centre cannon begins once SHOT_PERIOD[2] minus 0.5
                    // more deltaTime has built up; e.g. with SHOT_PERIOD[2] = 2 that is 1.5.
                    shotPeriod[2] =0.5f;  //开始中间自机枪
                    shotNum[1] = 0;
                }
            }
        }

        //中间自机枪
        if (shotPeriod[2] >= SHOT_PERIOD[2]) {
            // Written after the side phases in the same tick, so if a side phase is also due, this
            // later true wins and the side cannons stop turning.
            stopTwoSideCannon = true;   //关闭两边自机枪
            calculatePosition();
            bulletInterval[2] += deltaTime;
            if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
                // The aim point is the horizontal centre of the player's hit rectangle, a quarter
                // of its height above its y.
                float vCenterX = mGameScreen.mUserPlane.getHitRect().x + mGameScreen.mUserPlane.getHitRect().width / 2;
                float vCenterY = mGameScreen.mUserPlane.getHitRect().y + mGameScreen.mUserPlane.getHitRect().height / 4;
				// One angle taken from the middle muzzle serves all three centre bullets, so the
				// outer two fly parallel to it rather than converging on the player.
				float angle = Trajectories.calculateAngle(vCenterX, vCenterY, bulletShotPostionX[7], bulletShotPostionY[7], false);
                // Negative results are shifted into [0, 360) to match the side volleys.
                if (angle < 0) angle += 360;
                mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1], bulletShotPostionX[6],
                        bulletShotPostionY[6], angle, BulletLocus.RAY, bulletMoveOffset[2], true);
                mGameScreen.addEnemyBullets(EnemyBulletType.BULLET8, atk[2], bulletShotPostionX[7],
                        bulletShotPostionY[7], angle, BulletLocus.RAY, bulletMoveOffset[2], true);
                mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1], bulletShotPostionX[8],
                        bulletShotPostionY[8], angle, BulletLocus.RAY, bulletMoveOffset[2], true);

                shotNum[2]++;
                bulletInterval[2] = 0;
                if (shotNum[2] >= SHOT_NUM[2]) {
                    shotPeriod[2] = -10000;
                    // Both side timers restart from -0.5, so the next side phase begins after
                    // SHOT_PERIOD plus 0.5 of accumulated deltaTime, and the sides-then-centre
                    // cycle repeats.
                    shotPeriod[0] = shotPeriod[1] = -0.5f;
                    shotNum[2] = 0;
                }
            }
        }
    }
}
