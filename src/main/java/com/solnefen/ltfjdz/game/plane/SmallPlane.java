/*
 * Controls one small enemy plane: how it sets up its stats, moves, fires at the player, explodes
 * and leaves play. `init` sets the per-section stats and the start position, and `setType` picks
 * the texture and sets the hit-box size. Each `draw` call first runs `update`, which moves the
 * plane along its `SmallPlaneLocus`, checks the screen bounds and may fire a bullet aimed at the
 * player. Once blood reaches zero, `draw` plays the explosion instead, and `setAlive(false)` at
 * its end frees the plane for `reset` and reuse. `hitRect` is the only position and size state,
 * because the getters and `translate` all read or change it.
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
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.enums.SmallPlaneLocus;
import com.solnefen.ltfjdz.game.enums.SmallPlaneType;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.game.utils.GameUtil;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * 敌机小飞机
 */
public class SmallPlane extends Plane {
    public static final String TAG = SmallPlane.class.getName();

    SmallPlaneType curObstacleType;
    TextureRegion smallPlaneRegion;

    private float animationTime = 0;//播放动画的持续时间

    private float startX, startY;//相对于背景的起始位置的坐标
    private float offsetX, offsetY;//位移

    private SmallPlaneLocus mLocus;//移动轨迹
    private float actualAngle;//实际角度(UI)
    private float initAngle;//初始角度(代数)

    private float smallPlaneMoveOffset = 3;//移动速度
    private float bulletMoveOffset = 1;//子弹运动速度

    /**
     * Length of one firing cycle. `shotInterval` counts the seconds of the current cycle up to
     * this value.
     */
    private float SHOT_INTERVAL = 3.0f;//时间间隔(s)
    private float shotInterval = 0;//当前时间
    private int shotProbability = 30;//射击概率(%)

    /**
     * Damage dealt to the player on collision, returned by `getPlaneCollisionAtk`; it is set only
     * in `init`.
     */
    private int hitAtk;//碰撞时伤害值

    private Animation explodeAnimation = ExplodeAnimation.getEnemyBruiseSmall();

	public SmallPlane(GameScreen atGameScreen) {
        super(atGameScreen);
    }

    public void init(float xPos, Float yPos, SmallPlaneLocus locus) {
        this.mLocus = locus;

        setAlive(true);
        setHitable(true);
        startX = xPos;
        startY = yPos;

        // -1000 in both offsets marks the per-frame step as not yet computed, so the first
        // `update` works it out for the current path.
        offsetX = -1000f;
        offsetY = -1000f;

        // `getWidth`/`getHeight` read `hitRect` itself, so this only moves the box and keeps the
        // size set earlier by `setType`.
        hitRect.set(startX, startY, getWidth(), getHeight());

        // Groups levels into sections of ten. Levels 1-10 give 1 and level 23 gives 22/10+1 = 3.
        // Any level above 50 reaches the default branch and throws.
        final int section = (mGameScreen.mGameInfo.getLevel() - 1) / 10 + 1;
        switch (section) {
            case 1:{
                smallPlaneMoveOffset = 3f;
                bulletMoveOffset = 2;
                shotProbability = 50;
                SHOT_INTERVAL = 5.0f;
                // Starts one second short of `SHOT_INTERVAL`, so the first firing roll comes after
                // about one second of play rather than a full cycle.
                shotInterval = 4.0f;

                setTotalBlood(100);
                setCurBlood(100);
                this.hitAtk = 150;
            }break;
            case 2:{
                smallPlaneMoveOffset = 3;
                bulletMoveOffset = 2;
                shotProbability = 50;
                SHOT_INTERVAL = 4.0f;
                shotInterval = 3.0f;

                setTotalBlood(130);
                setCurBlood(130);
                this.hitAtk = 160;
            }break;
            case 3:{
                smallPlaneMoveOffset = 3;
                bulletMoveOffset = 2.5f;
                shotProbability = 50;
                SHOT_INTERVAL = 3.0f;
                shotInterval = 2.0f;

                setTotalBlood(160);
                setCurBlood(160);
                this.hitAtk = 170;
            }break;
            case 4:{
                smallPlaneMoveOffset = 4;
                bulletMoveOffset = 2.5f;
                shotProbability = 40;
                SHOT_INTERVAL = 3.0f;
                shotInterval = 2.0f;

                setTotalBlood(190);
                setCurBlood(190);
                this.hitAtk = 180;
            }break;
            case 5:{
                smallPlaneMoveOffset = 4;
                bulletMoveOffset = 3;
                shotProbability = 40;
                SHOT_INTERVAL = 3.0f;
                shotInterval = 2.0f;

                setTotalBlood(220);
                setCurBlood(220);
                this.hitAtk = 190;
            }break;

            default: throw new RuntimeException("section "+ section + " out of range");
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float parentAlpha) {
        super.draw(spriteBatch, parentAlpha);
        // Movement and firing happen here, so the plane only advances on frames where it is drawn.
        update();

        if (!hideSmallPlane) {
            final TextureRegion curRegion = this.smallPlaneRegion;
            final float rotationX = hitRect.x, rotationY = hitRect.y;
            // Adds half the box size to the base origin so the sprite rotates about its centre by
            // `actualAngle`.
            final float originX = super.getOriginX() + hitRect.width / 2;
            final float originY = super.getOriginY() + hitRect.height / 2;
            final float width = hitRect.width, height = hitRect.height;
            final float rotation = this.actualAngle;
            final float scaleX = 1, scaleY = 1;
            spriteBatch.draw(curRegion, rotationX, rotationY, originX, originY, width, height, scaleX, scaleY, rotation);
        }

        // Checked after the sprite so the explosion is drawn on top. The sprite itself stops
        // showing once `hideSmallPlane` is set.
        if (getCurBlood() <= 0) {
            playAnimation(spriteBatch);
        }
    }

    public void update() {
        if (!isAlive() || getCurBlood() <= 0)
            return;

        // Stops all motion and firing while the game is not in PLAY, which also pauses the shot
        // timer.
        if (mGameScreen.mGameState != GameState.PLAY)
            return;

        /**** 方向控制 ****/
	    float[] offset = {-1, -1};
        // Shadows the start fields with the current position, so every direction is worked out
        // from where the plane is now.
        final float startX = getX(), startY = getY();
        switch (mLocus) {
            case DOWN:{
	            // The step for this path is computed once and reused every later frame, giving
	            // straight-line motion at a fixed speed.
	            if (this.offsetX == -1000f && this.offsetY == -1000f) {
                    offset = Trajectories.Linear.calculatePointByY(startX, startY, -smallPlaneMoveOffset);
                    this.actualAngle = Trajectories.calculateAngle(startX, startY, startX + offset[0], startY + offset[1], true);
		            this.offsetX = offset[0];
		            this.offsetY = offset[1];
	            }
            }break;
            case LINEAR_RIGHT:{
	            if (this.offsetX == -1000f && this.offsetY == -1000f) {
                    offset = Trajectories.Linear.calculatePointByX(startX, startY, smallPlaneMoveOffset);
                    this.actualAngle = Trajectories.calculateAngle(startX, startY, startX + offset[0], startY + offset[1], true);
		            this.offsetX = offset[0];
		            this.offsetY = offset[1];
	            }
            }break;
            case LINEAR_LEFT:{
	            if (this.offsetX == -1000f && this.offsetY == -1000f) {
                    offset = Trajectories.Linear.calculatePointByX(startX, startY, -smallPlaneMoveOffset);
                    // The extra 180 degrees turns the image to face the direction of leftward
                    // travel.
                    this.actualAngle = Trajectories.calculateAngle(startX, startY, startX + offset[0], startY + offset[1], true) + 180;
		            this.offsetX = offset[0];
		            this.offsetY = offset[1];
	            }
            }break;
            case RAY_LEFT:{
                /**
                 * 方向向左
                 * 1.沿自己朝向移动
                 */
	            if (this.offsetX == -1000f && this.offsetY == -1000f) {
                    // Moves 1.5 times faster than the linear paths, along the heading given by
                    // `setInitAngle`.
                    offset = Trajectories.Ray.calculateOffsetByDegree(startX, startY, smallPlaneMoveOffset*1.5f, this.initAngle);
                    this.actualAngle = Trajectories.calculateAngle(startX, startY, startX + offset[0], startY + offset[1], true);
		            this.offsetX = offset[0];
		            this.offsetY = offset[1];
	            }
            }break;
            case RAY_RIGHT:{
                /**
                 * 方向向右
                 * 1.沿自己朝向移动
                 */
	            if (this.offsetX == -1000f && this.offsetY == -1000f) {
                    offset = Trajectories.Ray.calculateOffsetByDegree(startX, startY, smallPlaneMoveOffset*1.5f, this.initAngle);
                    this.actualAngle = Trajectories.calculateAngle(startX, startY, startX + offset[0], startY + offset[1], true);
		            this.offsetX = offset[0];
		            this.offsetY = offset[1];
	            }
            }break;
            case ASSAULT:{
                //TODO:突袭
	            if (this.offsetX == -1000f && this.offsetY == -1000f) {
                    // Moves at twice the base speed. The image angle is derived from `initAngle`
                    // rather than from the step; for example, initAngle 30 gives (30+360+90)%360 =
                    // 120.
                    offset = Trajectories.Ray.calculateOffsetByDegree(startX, startY, smallPlaneMoveOffset*2, this.initAngle);
                    if (this.initAngle >= 0)
                        this.actualAngle = (this.initAngle + 360 + 90) % 360;//实际图像朝向
                    else
                        this.actualAngle = (this.initAngle + 360 - 90) % 360;//实际图像朝向
		            this.offsetX = offset[0];
		            this.offsetY = offset[1];
	            }
            }break;
            case ROUND_LEFT:{
                //TODO:向左圆形移动
                offset = Trajectories.Oval.calculatePointByY(-40f, 300, 250, startX, startY, smallPlaneMoveOffset);
                this.actualAngle = Trajectories.calculateAngle(startX, startY, startX + offset[0], startY + offset[1], true);
	            this.offsetX = offset[0];
	            this.offsetY = offset[1];
            }break;
            case ROUND_RIGHT:{
                //TODO:向右圆形移动
                offset = Trajectories.Oval.calculatePointByY(520, 300, 250, startX, startY, smallPlaneMoveOffset);
                this.actualAngle = Trajectories.calculateAngle(startX, startY, startX + offset[0], startY + offset[1], true);
	            this.offsetX = offset[0];
	            this.offsetY = offset[1];
            }break;

            default: break;
        }

        // Applies the stored step; `translate` ignores it once the plane is no longer alive.
        translate(offsetX, offsetY);

        //如果超出边界, 则设置属性
        isOutOfBound();

        //敌机发射子弹(当前只会发射一种子弹)
        addBullet();
    }

    /**
     * Fires at most once per `SHOT_INTERVAL`. When the timer fills it resets to 0 whether or not
     * the roll succeeds, so a failed roll waits a whole cycle.
     */
    private void addBullet() {
        if (!isAlive() || getCurBlood() <= 0)
            return;

        shotInterval += Gdx.graphics.getDeltaTime();
        if (!(shotInterval < SHOT_INTERVAL)) {
            shotInterval = 0;

            if (GameUtil.isLuck(shotProbability)) {
                final float planeX = getX() + getWidth() / 2f;
                final float planeY = getY() + getHeight() / 2f;

                // Aims at the centre of the player's hit box and fires from this plane's centre.
                final float shipX = mGameScreen.mUserPlane.getHitRect().x + mGameScreen.mUserPlane.getHitRect().width / 2f;
                final float shipY = mGameScreen.mUserPlane.getHitRect().y + mGameScreen.mUserPlane.getHitRect().height / 2f;
                float degree = Trajectories.calculateAngle(shipX, shipY, planeX, planeY, false);
                // Brings a negative angle into 0-360; for example, -45 becomes 315.
                if (degree < 0)
                    degree += 360;

                mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, 100, planeX, planeY, degree, BulletLocus.RAY, bulletMoveOffset, false);
            }
        }
    }

    /**
     * 设置飞机类型及对应贴图
     */
    public void setType(SmallPlaneType obstacleType) {
        // Only reloads the texture and size when the type actually changes, so setting the same
        // type again changes nothing, including blood.
        if (this.curObstacleType == null || this.curObstacleType != obstacleType) {
            this.curObstacleType = obstacleType;

            switch (obstacleType) {
                case OBSTACLE16:{
                    this.smallPlaneRegion = mPlaneTextureAtlas.findRegion("obstacle16");
                    // Every type sets blood to 100, so a type change after `init` replaces the
                    // section's blood with 100.
                    setCurBlood(100);
                }break;
                case OBSTACLE17:{
                    this.smallPlaneRegion = mPlaneTextureAtlas.findRegion("obstacle17");
                    setCurBlood(100);
                }break;
                case OBSTACLE18:{
                    this.smallPlaneRegion = mPlaneTextureAtlas.findRegion("obstacle18");
                    setCurBlood(100);
                }break;
                case OBSTACLE21:{
                    this.smallPlaneRegion = mPlaneTextureAtlas.findRegion("obstacle21");
                    setCurBlood(100);
                }break;

                default: {
                    this.smallPlaneRegion = mPlaneTextureAtlas.findRegion("obstacle18");
                    setCurBlood(100);
                }break;
            }

            // The hit box takes the texture region's pixel size, which is also the size used for
            // drawing, bounds checks and collisions.
            this.hitRect.width = this.smallPlaneRegion.getRegionWidth();
            this.hitRect.height = this.smallPlaneRegion.getRegionHeight();
        }
    }

    /**
     * Set partway through the explosion so the plane sprite disappears while the later frames
     * still play. `reset` clears it.
     */
    boolean hideSmallPlane = false;
    /**
     * 播放小飞机的击中特效
     */
    private void playAnimation(SpriteBatch spriteBatch) {
        if (mGameScreen.mGameState == GameState.PLAY) {
            // The explosion time advances only during PLAY, so the explosion freezes on its
            // current frame while paused.
            animationTime += Gdx.graphics.getDeltaTime();
        }

        final TextureRegion animationBlood = explodeAnimation.getKeyFrame(animationTime);
        // Additive blending brightens the explosion frame. The normal alpha blend is restored
        // straight after so later draws in the batch are unaffected.
        spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        spriteBatch.draw(animationBlood,
                getX() + (getWidth() - animationBlood.getRegionWidth()) / 2f,
                getY() + (getHeight() - animationBlood.getRegionHeight()) / 2f);
        spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        if (explodeAnimation.getKeyFrameIndex(animationTime) >= 4) {
            hideSmallPlane = true;
        }

        if (explodeAnimation.isAnimationFinished(animationTime)) {
            animationTime = 0;
            // Marks the plane dead only after the last explosion frame, ending its life after it
            // has been destroyed.
            setAlive(false);
        }
    }

    @Override
    public void reset() {
        // Does not restore blood or position. Those come from `init`, which a reused plane needs
        // before it is drawn again.
        setAlive(false);
        animationTime = 0;
        hideSmallPlane = false;
    }

    /**
     * 如果出界，则设置dead属性
     * @return 是否出界
     */
    public boolean isOutOfBound() {
        boolean isOutOfBound = false;

        // Checks a 480x800 area and counts the plane out only when it is fully past the left or
        // bottom edge. For example, with width 50 it is out once x < -50, but it is out as soon as
        // its left edge passes x 480.
        if (getX() < -getWidth() || getX() > 480f || getY() < -getHeight() || getY() > 800f) {
            setAlive(false);
            isOutOfBound = true;
        }

        return isOutOfBound;
    }

    @Override
    public float getHeight() {
        return hitRect.height;
    }

    @Override
    public float getWidth() {
        return hitRect.width;
    }

    @Override
    public float getX() {
        return hitRect.x;
    }

    @Override
    public float getY() {
        return hitRect.y;
    }

    /**
     * - 如果飞机的状态是未激活的(isAlive=false), 则该飞机不能移动
     */
    @Override
    public void translate(float xAmount, float yAmount) {
        // Keeps a dead or exploded plane fixed in place, because `update` keeps passing the stored
        // step.
        if (isAlive()) {
            hitRect.x += xAmount;
            hitRect.y += yAmount;
        }
    }

    public Rectangle getBoundingRectangle() {
        return hitRect;
    }

    @Override
    public boolean isHitable() {
        // Always reports hittable, whatever `setHitable` was given in `init`.
        return true;
    }

    @Override
    public int getPlaneCollisionAtk() {
        return hitAtk;
    }

    @Override
    public void attacked(float attackedAmount) {
        // Damage is skipped when `getBloodRate()` returns 0. When a hit brings blood to zero or
        // below, the explosion sound plays.
        if (getBloodRate() != 0) {
            super.attacked(attackedAmount);

            if (getCurBlood() <= 0) {
                PFSoundManager.playSound("enemyfly_explode");
            }
        }
    }

    public float getInitAngle() {
        return initAngle;
    }

    public void setInitAngle(float initAngle) {
        // Negative headings are ignored, so the previous `initAngle` (0 by default) stays in
        // effect.
        if (initAngle < 0)
            return;

        this.initAngle = initAngle;
    }

    @Override
    public int getPlaneValue() {
        // `MathUtils.random(int, int)` includes both ends, so the result is 1-10 on a 5% roll and
        // 1-5 otherwise.
        if (GameUtil.isLuck(5)) {//5%
            return MathUtils.random(1, 10);
        } else {
            return MathUtils.random(1, 5);
        }
    }

    public SmallPlaneType getCurObstacleType() {
        return curObstacleType;
    }

}
