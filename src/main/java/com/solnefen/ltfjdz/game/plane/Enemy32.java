/*
 * Models a ship-like enemy built from a base image and three stacked body sections, carrying two
 * guns that each have their own hit points: a fixed gun that fires straight volleys and a turret
 * that tracks the player. The plane's own blood stays at 1. isCollision records which gun a shot
 * overlapped in attachedIndex, and attacked then drains that gun's gunBloods. A drained gun is
 * flagged in gunDestory, which stops its firing and starts its explosion in the draw calls. When
 * that explosion ends the gun is marked dead in gunLives and drops a stone; once both guns are
 * dead, current blood goes to 0 and onPlaneDeath plays a staggered five-part explosion. init must
 * run before drawing or firing, because it creates the gun state arrays.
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
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * 防空炮设计为有血量的敌人
 */
public class Enemy32 extends EnemyPlane {
    /**
     * 敌机的三个部份
     */
    private TextureRegion[] bodyRegions = new TextureRegion[3];
    /**
     * 炮塔
     */
    private TextureRegion[] rotateShootRegions = new TextureRegion[2];
    /**
     * 炮台
     */
    private TextureRegion[] shootRegion = new TextureRegion[2];
    /**
     * 炮台死亡的样子
     */
    private TextureRegion gunDeadRegion;
    /**
     * Slots 0 to 2 are the body sections from bottom to top, 3 and 4 the fixed gun's base and top,
     * and 5 and 6 the turret's base and barrel; all start at the origin and are placed by
     * updateEnemyCoordinate.
     */
    private Rectangle[] enemyRectangles = new Rectangle[7];
    /**
     * 敌机的总高度
     */
    private float height;
    /**
     * 敌机的总宽度
     */
    private float width;
    /**
     * Spans the whole ship, base image plus the three sections; only its origin moves, and it is
     * handed to the move controller every frame.
     */
    private Rectangle shipRect;
    /**
     * Reused buffer for the centre of the player's hit rectangle when aiming the turret.
     */
    private Vector2 vector = new Vector2();
    /**
     * Set true in the constructor; isCollision ignores all hits while it is false.
     */
    private boolean isAlived = true;
    /**
     * 0:代表竖向的防空炮 1:代表旋转的大炮
     */
    private boolean[] gunLives;
    /**
     * Hit points per gun, index 0 the fixed gun and 1 the turret; filled by init according to the
     * section.
     */
    private int[] gunBloods;
    /**
     * Set when a gun's hit points reach zero: the gun stops firing at once and its explosion
     * plays, while gunLives stays true until that explosion finishes.
     */
    boolean[] gunDestory;
    /**
     * Index of the gun the last overlapping shot hit, or -1; set by isCollision, consumed and
     * reset by attacked, and read by hashCode.
     */
    private int attachedIndex;
    /**
     * One explosion timer per gun, indexed like gunLives.
     */
    float[] gunAnimTime = new float[2];


    public Enemy32(GameScreen s) {
        super(s);
        for (int i = 0; i < 3; ++i) {

            // The sections use the p2 to p4 regions; each rectangle takes its region's size, and
            // every section height is added to the ship height.
            bodyRegions[i] = mPlaneTextureAtlas.findRegion("enemy32_p" + (i + 2));
            enemyRectangles[i] = new Rectangle();
            enemyRectangles[i].set(0, 0, bodyRegions[i].getRegionWidth(), bodyRegions[i].getRegionHeight());
            height += bodyRegions[i].getRegionHeight();

        }
        // The p1 region is the base image that setEnemyPlaneType passes to initPlane; its height
        // is counted so height covers the base plus all three sections.
        TextureRegion enemy32_p1 = mPlaneTextureAtlas.findRegion("enemy32_p1");
        height += enemy32_p1.getRegionHeight();
        width = bodyRegions[0].getRegionWidth();

        gunDeadRegion = mPlaneTextureAtlas.findRegion("boss12_p11");
        // Rectangles 5 and 6 take the turret base and barrel sizes, and 3 and 4 the fixed gun's
        // base and top; the dead-gun region has no rectangle of its own and is centred on 4 or 6
        // when drawn.
        rotateShootRegions[0] = mPlaneTextureAtlas.findRegion("boss12_p7");
        enemyRectangles[5] = new Rectangle();
        enemyRectangles[5].set(0, 0, rotateShootRegions[0].getRegionWidth(), rotateShootRegions[0].getRegionHeight());
        rotateShootRegions[1] = mPlaneTextureAtlas.findRegion("boss12_p8");
        enemyRectangles[6] = new Rectangle();
        enemyRectangles[6].set(0, 0, rotateShootRegions[1].getRegionWidth(), rotateShootRegions[1].getRegionHeight());

        shootRegion[0] = mPlaneTextureAtlas.findRegion("boss12_p9");
        enemyRectangles[3] = new Rectangle();
        enemyRectangles[3].set(0, 0, shootRegion[0].getRegionWidth(), shootRegion[0].getRegionHeight());
        enemyRectangles[4] = new Rectangle();
        shootRegion[1] = mPlaneTextureAtlas.findRegion("boss12_p10");
        enemyRectangles[4].set(0, 0, shootRegion[1].getRegionWidth(), shootRegion[1].getRegionHeight());
        shipRect = new Rectangle();
        shipRect.width = width;
        shipRect.height = height;
        isAlived = true;
        attachedIndex = -1;
        // A total blood of 1, because the real damage goes to gunBloods; current blood drops to 0
        // only after both guns have exploded.
        setTotalBlood(1);
    }

    /**
     * 根据飞机的类型来加载出相应的飞机
     *
     * @param type
     */
    @Override
    public void setEnemyPlaneType(EnemyPlaneType type) {
        // The move controller is reset on every call, but the rest runs only when the type
        // changes, so setting the same type twice keeps the loaded image and data.
        enemyPlaneMoveController.reset(!type.isBoss());

        if (enemyPlaneType == null || enemyPlaneType != type) {
            this.enemyPlaneType = type;
            enemyData.init(mGameScreen.mGameInfo.getLevel(), type);
            // initPlane is given the level's blood, but current blood is forced back to 1
            // afterwards; one muzzle slot per gun is allocated for calculatePosition.
            initPlane(enemyData.blood, "enemy32_p1");
            bulletShotPostionX = new float[2];
            bulletShotPostionY = new float[2];
            initAnim();
            setCurBlood(1);
        }
    }


    /**
     * 更新敌机的运动轨迹
     */
    @Override
    public void updatePlanePosition() {
        // Other types keep the parent's movement.
        if (enemyPlaneType != EnemyPlaneType.ENEMY32) {
            super.updatePlanePosition();
        } else {
            // The controller works on the whole-ship rectangle and yields only a vertical step,
            // which moves the base image; the sections follow at the next draw.
            enemyPlaneMoveController.updateEnemy32(shipRect, enemyData.planeMoveOffset,
                    enemyData.planeStopTime);
            float offsetY = enemyPlaneMoveController.getOffsetY();
            enemyPlaneImage.translate(0, offsetY);
            // Leaves play once the base image is wholly below y 0 or its bottom is above 800, e.g.
            // y -500 with height 400 at scale 1 gives -100 < 0; the test uses the base image's
            // scaled height only.
            if (enemyPlaneImage.getY() + enemyPlaneImage.getHeight() * enemyPlaneImage.getScaleY() < 0 ||
                    enemyPlaneImage.getY() > 800f) {
                setAlive(false);
            }
        }
    }

    /**
     * 更新敌机的坐标
     */
    public void updateEnemyCoordinate() {
        // Rebuilds every rectangle from the base image origin each frame, with fixed section
        // offsets of 97, 191 and 299; each gun part is centred on its section's centre, the fixed
        // gun on section 0 and the turret on section 1.
        float x = enemyPlaneImage.getX();
        float y = enemyPlaneImage.getY();
        // 更新第一个矩形的位置
        enemyRectangles[0].setPosition(x, y + 97);
        // 更新第二个部分坐标
        enemyRectangles[1].setPosition(x, y + 97 + 94);
        // 更新第三个部分坐标
        enemyRectangles[2].setPosition(x, y + 97 + 94 + 108);
        //更新防空炮的位置
        Vector2 centerPoint = new Vector2();
        enemyRectangles[0].getCenter(centerPoint);
        enemyRectangles[3].setPosition(centerPoint.x - enemyRectangles[3].width / 2, centerPoint.y - enemyRectangles[3].height / 2);
        enemyRectangles[4].setPosition(centerPoint.x - enemyRectangles[4].width / 2, centerPoint.y - enemyRectangles[4].height / 2);

        enemyRectangles[1].getCenter(centerPoint);
        enemyRectangles[5].setPosition(centerPoint.x - enemyRectangles[5].width / 2, centerPoint.y - enemyRectangles[5].height / 2);
        enemyRectangles[6].setPosition(centerPoint.x - enemyRectangles[6].width / 2, centerPoint.y - enemyRectangles[6].height / 2);


        // Only the origin of shipRect moves; its size was fixed in the constructor.
        shipRect.x = x;
        shipRect.y = y;
    }

    @Override
    public void drawComponent(SpriteBatch batch, float parentAlpha) {
        // Coordinates are refreshed first so the body, the guns and the collision rectangles used
        // elsewhere all match this frame's position; the sections are drawn before the guns so the
        // guns sit on top.
        updateEnemyCoordinate();
        //先绘制身体的部分
        for (int i = 0; i < 3; ++i) {
            batch.draw(bodyRegions[i], enemyRectangles[i].x, enemyRectangles[i].y);
        }
        drawGun(batch, parentAlpha);
        drawCannon(batch, parentAlpha);
    }

    /**
     * The base is always drawn, and the top is drawn while the gun is alive, with its explosion
     * overlaid once gunDestory is set; after the explosion has ended, the dead sprite is centred
     * on rectangle 4 instead.
     */
    public void drawGun(SpriteBatch batch, float parentAlpha) {
        batch.draw(shootRegion[0], enemyRectangles[3].x, enemyRectangles[3].y);
        if (gunLives[0]) {
            batch.draw(shootRegion[1], enemyRectangles[4].x, enemyRectangles[4].y);
            if (gunDestory[0]) {
                playGunExplodeAnim(batch, 4);
            }
        } else {
            //绘制死亡状态
            batch.draw(gunDeadRegion, enemyRectangles[4].x + enemyRectangles[4].getWidth() / 2 - gunDeadRegion.getRegionWidth() / 2,
                    enemyRectangles[4].y + enemyRectangles[4].height / 2 - gunDeadRegion.getRegionHeight() / 2);
        }
    }


    /**
     * 主要用于绘制旋转的大炮
     *
     * @param batch
     */
    public void drawCannon(SpriteBatch batch, float parentAlpha) {
        batch.draw(rotateShootRegions[0], enemyRectangles[5].x, enemyRectangles[5].y);
        if (gunLives[1]) {
            // Aims from the lower-left corner of the turret base, not its centre, to the centre of
            // the player's hit rectangle.
            mGameScreen.mUserPlane.getHitRect().getCenter(vector);
            float tempAngle = Trajectories.calculateAngle(enemyRectangles[5].x, enemyRectangles[5].y,
                    vector.x, vector.y, false);
            // Subtracting 90 turns the angle into the barrel's rotation. Java's % keeps the sign,
            // so a negative result is wrapped: 30 gives (30+270)%360 = 300, and -300 gives -30,
            // wrapped to 330.
            tempAngle = ((tempAngle + 360 - 90) % 360);
            if (tempAngle < 0) {
                tempAngle += 360;
            }
            // Rotates about the barrel region's centre at unit scale.
            batch.draw(rotateShootRegions[1], enemyRectangles[6].x, enemyRectangles[6].y,
                    rotateShootRegions[1].getRegionWidth() / 2,
                    rotateShootRegions[1].getRegionHeight() / 2,
                    rotateShootRegions[1].getRegionWidth(), rotateShootRegions[1].getRegionHeight(),
                    1.0f, 1.0f, tempAngle);
            if (gunDestory[1]) {
                playGunExplodeAnim(batch, 6);
            }
        } else {
            //绘制死亡状态
            batch.draw(gunDeadRegion, enemyRectangles[6].x + enemyRectangles[6].getWidth() / 2 - gunDeadRegion.getRegionWidth() / 2,
                    enemyRectangles[6].y + enemyRectangles[6].height / 2 - gunDeadRegion.getRegionHeight() / 2);
        }
    }


    @Override
    public void addBullet(float delta) {
        // Both period timers advance every frame, even for a destroyed gun.
        if (enemyPlaneType == EnemyPlaneType.ENEMY32) {
            for (int i = 0; i < enemyData.shotPeriod.length; ++i) {
                enemyData.shotPeriod[i] += delta;
            }

            // Once the fixed gun's period has elapsed, it fires a volley at each BULLET_INTERVAL:
            // two BULLET4 rays straight at 270, 7 px either side of the muzzle. After SHOT_NUM
            // volleys the period restarts; with SHOT_NUM 3, three volleys go out at the interval
            // and then the gun waits a full period.
            if (!gunDestory[0]) {
                if (enemyData.shotPeriod[0] >= enemyData.SHOT_PERIOD[0]) {
                    calculatePosition();
                    enemyData.bulletInterval[0] += delta;
                    if (enemyData.bulletInterval[0] >= enemyData.BULLET_INTERVAL[0]) {
                        mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, enemyData.atk[0], bulletShotPostionX[0] - 7, bulletShotPostionY[0],
                                270, BulletLocus.RAY, enemyData.bulletMoveOffset[0], true);
                        mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, enemyData.atk[0], bulletShotPostionX[0] + 7, bulletShotPostionY[0],
                                270, BulletLocus.RAY, enemyData.bulletMoveOffset[0], true);
                        enemyData.shotNum[0]++;
                        enemyData.bulletInterval[0] = 0.0f;
                        if (enemyData.shotNum[0] >= enemyData.SHOT_NUM[0]) {
                            enemyData.shotPeriod[0] = 0.0f;
                            enemyData.shotNum[0] = 0;
                        }
                    }
                }
            }

            // Each time its period elapses, the turret fires one spread of three BULLET18 rays,
            // from the muzzle and 7 px to either side, all at the same angle, and then restarts
            // its period.
            if (!gunDestory[1]) {
                if (enemyData.shotPeriod[1] >= enemyData.SHOT_PERIOD[1]) {
                    calculatePosition();
                    // The target point is the horizontal centre of the player's hit rectangle, a
                    // quarter of the way up.
                    float startX = mGameScreen.mUserPlane.getHitRect().x + mGameScreen.mUserPlane.getHitRect().width / 2;
                    float startY = mGameScreen.mUserPlane.getHitRect().y + mGameScreen.mUserPlane.getHitRect().height / 4;
                    // calculateAngle gets the player point first and the muzzle second here; a
                    // negative result is shifted up by 360.
                    float angle = Trajectories.calculateAngle(startX, startY, bulletShotPostionX[1], bulletShotPostionY[1],
                            false);
                    if (angle < 0) {
                        angle += 360;
                    }
                    mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, enemyData.atk[1], bulletShotPostionX[1], bulletShotPostionY[1],
                            angle, BulletLocus.RAY, enemyData.bulletMoveOffset[1], true);
                    mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, enemyData.atk[1], bulletShotPostionX[1] - 7, bulletShotPostionY[1],
                            angle, BulletLocus.RAY, enemyData.bulletMoveOffset[1], true);
                    mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, enemyData.atk[1], bulletShotPostionX[1] + 7, bulletShotPostionY[1],
                            angle, BulletLocus.RAY, enemyData.bulletMoveOffset[1], true);
                    enemyData.shotPeriod[1] = 0.0f;
                }
            }
        } else {
            super.addBullet(delta);
        }
    }

    @Override
    public void calculatePosition() {
        if (enemyPlaneType != EnemyPlaneType.ENEMY32) {
            super.calculatePosition();
        } else {
            // Muzzles are offsets from the current rectangles: the fixed gun at 30,30 from its
            // top's corner, and the turret 9 right of the barrel's centre and 43 up, so they are
            // only as current as the last updateEnemyCoordinate.
            bulletShotPostionX[0] = enemyRectangles[4].x + 30;
            bulletShotPostionY[0] = enemyRectangles[4].y + 30;
            bulletShotPostionX[1] = enemyRectangles[6].x + enemyRectangles[6].width / 2 + 9;
            bulletShotPostionY[1] = enemyRectangles[6].y + 43;
        }
    }

    /**
     * 播放防空炮爆炸效果
     */
    private void playGunExplodeAnim(SpriteBatch batch, int index) {
        if (mGameScreen.mGameState == GameState.PLAY) {
            // Index 4 means the fixed gun and any other index the turret, which selects the timer
            // to advance.
            int gun = index == 4 ? 0 : 1;
            // The timer advances only in PLAY, so a pause freezes the explosion.
            gunAnimTime[gun] += Gdx.graphics.getDeltaTime();
            TextureRegion region = explodeAnim.getKeyFrame(gunAnimTime[gun]);
            // Additive blending for the flash, restored to normal alpha right after the draw so
            // later sprites are unaffected.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
            batch.draw(region, enemyRectangles[index].x
                    + (enemyRectangles[index].width - region.getRegionWidth()) / 2,
                    enemyRectangles[index].y
                            + (enemyRectangles[index].height - region.getRegionHeight()) / 2);
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            if (explodeAnim.isAnimationFinished(gunAnimTime[gun])) {
                // The timer is cleared for reuse, and the gun drops a random bullet and a stone at
                // its centre, with planeStone drawn from 0 to 15 inclusive.
                gunAnimTime[gun] = 0.0f;
                //回收动画，添加石头信息
                StoneInfo stoneInfo = new StoneInfo();
                stoneInfo.x = enemyRectangles[index].x + enemyRectangles[index].width / 2;
                stoneInfo.y = enemyRectangles[index].y + enemyRectangles[index].height / 2;
                stoneInfo.planeStone = MathUtils.random(0, 15);
                mGameScreen.addRandomBullet(stoneInfo.x, stoneInfo.y);
                mGameScreen.addStone(stoneInfo);
                // From here on the draw methods show the dead sprite and isCollision skips this
                // gun; with both guns dead, current blood falls to 0.
                gunLives[gun] = false;
                if(!gunLives[0] && !gunLives[1]){

                    setCurBlood(0);
                }

            }
        }
    }

    @Override
    public void onPlaneDeath(SpriteBatch batch) {
        if (enemyPlaneType != EnemyPlaneType.ENEMY32) {
            super.onPlaneDeath(batch);
        } else {
            // Each of the five explosions advances only in PLAY and is drawn while its time lies
            // between 0 and explodeFrameNum*0.14; the negative start times from initAnim delay
            // them by 0.3 s each.
            if (mGameScreen.mGameState == GameState.PLAY) {
                for (int i = 0; i < animationTime.length; ++i) {
                    animationTime[i] += Gdx.graphics.getDeltaTime();
                    if (animationTime[i] < 0 || animationTime[i] > explodeFrameNum * 0.14f) {
                        //不需要播放当前动画
                    } else {
                        TextureRegion region = explodeAnim.getKeyFrame(animationTime[i]);
                        // The plane is hidden once the last explosion passes key frame 4.
                        if (i == animationTime.length - 1
                                && explodeAnim.getKeyFrameIndex(animationTime[i]) > 4) {
                            setHidePlane(true);
                        }
                        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
                        // Explosion 0 is centred on the base image and explosion i on
                        // enemyRectangles[i-1], so 1 to 3 land on the sections and 4 on the fixed
                        // gun's base, each shifted by its random offset.
                        if (i == 0) {
                            batch.draw(region, enemyPlaneImage.getX()
                                    + (enemyPlaneImage.getWidth() - region.getRegionWidth()) / 2 + explodeX[i],
                                    enemyPlaneImage.getY()
                                            + (enemyPlaneImage.getHeight() - region.getRegionHeight()) / 2 + explodeY[i]);
                        } else {
                            batch.draw(region, enemyRectangles[i - 1].x
                                    + (enemyRectangles[i - 1].width - region.getRegionWidth()) / 2 + explodeX[i],
                                    enemyRectangles[i - 1].y
                                            + (enemyRectangles[i - 1].height - region.getRegionHeight()) / 2 + explodeY[i]);
                        }
                        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    }
                }
            }
            // Checked outside the PLAY test. When the last explosion ends, the times are reset to
            // the initAnim pattern (0, -0.3, ... -1.2) and the plane is marked not alive.
            if (explodeAnim.isAnimationFinished(animationTime[animationTime.length - 1])) {
                for (int i = 0; i < animationTime.length; ++i) {
                    animationTime[i] = -0.3f * i;
                }
                setAlive(false);
                return;
            }
        }
    }

    @Override
    public void attacked(float atk) {
        if (enemyPlaneType != EnemyPlaneType.ENEMY32) {
            super.attacked(atk);
        } else {
            // With no gun recorded, the damage is halved onto both guns.
            if (attachedIndex == -1) {
                // gunBloods holds ints, so the compound subtraction truncates: 1000 - 25/2.0 =
                // 987.5 is stored as 987.
                gunBloods[0] -= atk / 2.0f;
                gunBloods[1] -= atk / 2.0f;
                if (gunBloods[0] <= 0) {
                    gunDestory[0] = true;
                }
                if (gunBloods[1] <= 0) {
                    gunDestory[1] = true;
                }
            } else {

                // The recorded gun takes the full damage, and attachedIndex is cleared so the next
                // hit must be matched again by isCollision.
                gunBloods[attachedIndex] -= atk;
                PFLog.d("TAG", "====gunBLoods===" + gunBloods[attachedIndex]);
                if (gunBloods[attachedIndex] <= 0) {
                    gunDestory[attachedIndex] = true;
                }
                attachedIndex = -1;
                // The explosion sound plays when this hit leaves both guns flagged as destroyed.
                if (gunDestory[0] && gunDestory[1]) {
                    PFSoundManager.playSound("enemyfly_explode");
                }

            }
        }
    }

    @Override
    public void init() {
        // Spawns at the top edge, 800; init(float, float) picks its own x, so only startY shapes
        // the spawn.
        float startY = 800f;
        float startX = MathUtils.random(0f, 380f);
        init(startX, startY);
    }

    @Override
    public void init(float startX, float startY) {
        setCurBlood(getTotalBlood());
        setAlive(true);
        setHidePlane(false);
        // x keeps the base image within 0 to 480. The hit rectangle is inset by an eighth on each
        // side, so a height of 400 gives a 300-high box starting 50 above y, while selfRect covers
        // the full ship height.
        float x = MathUtils.random(0f, 480f - enemyPlaneImage.getWidth());
        enemyPlaneImage.setPosition(x, startY);
        hitRect.set(enemyPlaneImage.getX() + enemyPlaneImage.getWidth() / 8, enemyPlaneImage.getY() + height / 8,
                enemyPlaneImage.getWidth() * 6 / 8, height * 6 / 8);
        selfRect.set(enemyPlaneImage.getX(), enemyPlaneImage.getY(), enemyPlaneImage.getWidth(), height);

        //初始化防空炮的信息
        gunLives = new boolean[]{true, true};
        // Fresh arrays on every spawn put both guns back to alive and undestroyed.
        gunDestory = new boolean[2];
        //根据不同的游戏等级来初始化不同的防空炮信息
        switch (enemyData.mSection) {
            // Gun hit points per section; section 5 and any unlisted section use the highest
            // values.
            case 3:
                gunBloods = new int[]{1000, 1200};
                break;
            case 4:
                gunBloods = new int[]{1200, 1500};
                break;
            case 5:
            default:
                gunBloods = new int[]{1300, 1500};
                break;
        }
    }

    /**
     * 初始化飞机爆炸效果
     */
    @Override
    public void initAnim() {
        // Five staggered explosions 0.3 s apart. Each offset is random within half the size of an
        // area: the base image for index 0, the sections for 1 to 3, and section 1 for index 4.
        animationTime = new float[]{0f, -0.3f, -0.6f, -0.9f, -1.2f};
        explodeX = new float[5];
        explodeY = new float[5];
        explodeX[0] = MathUtils.random(-enemyPlaneImage.getWidth() / 2, enemyPlaneImage.getWidth() / 2);
        explodeY[0] = MathUtils.random(-enemyPlaneImage.getHeight() / 2, enemyPlaneImage.getHeight() / 2);
        explodeX[1] = MathUtils.random(-enemyRectangles[0].width / 2, enemyRectangles[0].width / 2);
        explodeY[1] = MathUtils.random(-enemyRectangles[0].height / 2, enemyRectangles[0].height / 2);
        explodeX[2] = MathUtils.random(-enemyRectangles[1].width / 2, enemyRectangles[1].width / 2);
        explodeY[2] = MathUtils.random(-enemyRectangles[1].height / 2, enemyRectangles[1].height / 2);
        explodeX[3] = MathUtils.random(-enemyRectangles[2].width / 2, enemyRectangles[2].width / 2);
        explodeY[3] = MathUtils.random(-enemyRectangles[2].height / 2, enemyRectangles[2].height / 2);
        explodeX[4] = MathUtils.random(-enemyRectangles[1].width / 2, enemyRectangles[1].width / 2);
        explodeY[4] = MathUtils.random(-enemyRectangles[1].height / 2, enemyRectangles[1].height / 2);
    }

    @Override
    public boolean isHitable() {
        // Returns false for every type, including those delegated to the parent elsewhere.
        return false;
    }

    @Override
    public boolean isCollision(Rectangle rect) {
        if (enemyPlaneType != EnemyPlaneType.ENEMY32) {
            return super.isCollision(rect);
        } else {
            // Only guns still alive in gunLives count, and the fixed gun is checked first, so a
            // shot overlapping both tops is charged to gun 0; the match is stored in attachedIndex
            // for attacked and hashCode.
            if (isAlived) {
                if (gunLives[0] && enemyRectangles[4].overlaps(rect)) {
                    attachedIndex = 0;
                    return true;
                } else if (gunLives[1] && enemyRectangles[6].overlaps(rect)) {
                    attachedIndex = 1;
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public float getVerDis(Rectangle rect) {
        // Smallest gap from rect's bottom up to the bottom of an undestroyed gun top that overlaps
        // it horizontally, or 800 when none qualifies; a gun top at y 500 over a rect at y 200
        // gives 300, and gun tops below rect are ignored.
        float disY = 800f;
        float tmpDis;
        if (gunDestory[0]) {
            //第一层平不可以撞击的
        } else {
            if (enemyRectangles[4].x <= rect.x + rect.width && enemyRectangles[4].x + enemyRectangles[4].width >= rect.x) {
                if (enemyRectangles[4].y >= rect.y) {
                    tmpDis = enemyRectangles[4].y - rect.y;
                    if (disY > tmpDis) {
                        disY = tmpDis;
                    }
                }
            }
        }
        if (gunDestory[1]) {
            //第二层平不可以撞击的
        } else {
            if (enemyRectangles[6].x <= rect.x + rect.width && enemyRectangles[6].x + enemyRectangles[6].width >= rect.x) {
                if (enemyRectangles[6].y >= rect.y) {
                    tmpDis = enemyRectangles[6].y - rect.y;
                    if (disY > tmpDis) {
                        disY = tmpDis;
                    }
                }
            }
        }

        return disY;
    }

    @Override
    public int hashCode() {
        // The hash follows the gun recorded in attachedIndex, so it can change between isCollision
        // and attacked.
        int hashCode;
        if (attachedIndex == 0) {
            hashCode = enemyRectangles[4].hashCode();
        } else if (attachedIndex == 1) {
            hashCode = enemyRectangles[6].hashCode();
        } else {
            hashCode = super.hashCode();
        }
        return hashCode;
    }
}
