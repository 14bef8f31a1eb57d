/*
 * Spawns waves of small enemy planes over time after a start delay, unless the current level is
 * flagged to spawn none. reset() reads the level, sets that flag and rolls the first wave's
 * timing; update() adds the frame's delta time and calls addSmallPlane, which waits SHOT_TIME,
 * then launches one plane every SHOT_INTERVAL until SHOT_NUM are out. The inner SmallPlaneInfo
 * holds the per-wave state (trajectory, plane type, start point, angle, timers) and scales it by
 * the level's section of ten levels. bomb() pauses spawning for a fixed delay, and each plane is
 * taken from the screen's loader and added to both activeSmallPlanes and planeGroup.
 */
package com.solnefen.ltfjdz.game.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.game.enums.SmallPlaneLocus;
import com.solnefen.ltfjdz.game.enums.SmallPlaneType;
import com.solnefen.ltfjdz.game.plane.SmallPlane;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.game.utils.GameUtil;

public class SmallPlaneController {

    /**
     * 主界面
     */
    GameScreen gameScreen;
    /**
     * Level cached by reset() and used only to pick the levels that spawn no small planes.
     */
    int mLevel;
    /**
     * Seconds since reset(); nothing spawns until this reaches GAME_START_DELAY.
     */
    float startTime;
    /**
     * When true, update() never spawns, and smallPlaneClear() can report true once the active list
     * is empty.
     */
    boolean clearSmallPlane = false;
    float ADD_BULLET_DELAY = GameUtil.DELAY_AFTER_BOMB;          // Bomb清除小飞机之后，补子弹的等待时间
    /**
     * Time spent so far in the bomb pause; setBulletDelay() sets it back to zero.
     */
    float add_bullet_delay = 0.0f;
    /**
     * While true, addSmallPlane() only counts down the pause, and the wave timers do not advance.
     */
    boolean bulletDelay = false;
    SmallPlaneInfo smallPlaneInfo;
    /**
     * Set to zero by reset(); here it is only stored and exposed through the getter and setter.
     */
    int killPlane;


    public SmallPlaneController(GameScreen gameScreen){
        this.gameScreen = gameScreen;
        smallPlaneInfo = new SmallPlaneInfo();
    }


    /**
     * Levels -13 to -1 and 7, 14, 20, 22, 25, 29, 37, 44, 48, 49 and 50 set clearSmallPlane, so
     * their waves never start.
     */
    public void reset(){
        clearSmallPlane = false;
        killPlane = 0;
        mLevel = gameScreen.mGameInfo.getLevel();
        switch (mLevel){
            case -13:
            case -12:
            case -11:
            case -10:
            case -9:
            case -8:
            case -7:
            case -6:
            case -5:
            case -4:
            case -3:
            case -2:
            case -1:
            case 7:
            case 14:
            case 20:
            case 22:
            case 25:
            case 29:
            case 37:
            case 44:
            case 48:
            case 49:
            case 50:
                clearSmallPlane = true;
                break;
            default:
                break;
        }
        if (mLevel == 7 || (mLevel == 22) || (mLevel == 37) || (mLevel == 14) || (mLevel == 29) || (mLevel == 44)){
            clearSmallPlane = true;
        }
        // Rolls a new SHOT_TIME and clears the chosen trajectory and type, so the first wave of
        // the level starts fresh.
        smallPlaneInfo.reset();
        // Restarting this clock makes every level wait GAME_START_DELAY before its first wave.
        startTime = 0.0f;
    }

    public void update(){
        startTime += Gdx.graphics.getDeltaTime();
        if (startTime < GameUtil.GAME_START_DELAY){
            return;
        }

        if (!clearSmallPlane){
            addSmallPlane();
        }
    }

    /**
     * 是否清空了所有小飞机
     */
    public boolean smallPlaneClear() {
        // This is true only on a flagged level once every active plane is gone; on a spawning
        // level it is always false.
        if (gameScreen.activeSmallPlanes.size == 0 && clearSmallPlane) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Three stages run in order on each call: the bomb pause, the wait before a wave, then one
     * plane per SHOT_INTERVAL.
     */
    private void addSmallPlane(){

        if (bulletDelay){
            add_bullet_delay += Gdx.graphics.getDeltaTime();
            // The call that ends the pause still returns, so spawning resumes on the next call.
            if (add_bullet_delay >= ADD_BULLET_DELAY){
                bulletDelay = false;
            }
            return;
        }

        smallPlaneInfo.shotTime += Gdx.graphics.getDeltaTime();
        // shotTime is not reset when a wave starts, so it stays above SHOT_TIME until SHOT_NUM
        // planes are out. The null checks mean trajectory and type are picked once per wave. Every
        // plane in a wave therefore shares one start point, angle and type.
        if (smallPlaneInfo.shotTime > smallPlaneInfo.SHOT_TIME){
            if (smallPlaneInfo.locus == null){
                smallPlaneInfo.locus = smallPlaneInfo.randomLocus();
            }
            if (smallPlaneInfo.type == null){
                smallPlaneInfo.type = smallPlaneInfo.randomType();
            }
        } else {
            return;
        }

        // This timer only runs after the wave has started. For example, with SHOT_TIME 4 and
        // SHOT_INTERVAL 0.68, the first plane comes about 4.68 s into the wave and the fifth about
        // 7.4 s in.
        smallPlaneInfo.shotInterval += Gdx.graphics.getDeltaTime();
        if (smallPlaneInfo.shotInterval > smallPlaneInfo.SHOT_INTERVAL){
            SmallPlane obstacle = gameScreen.mSmallPlaneResLoader.obtainEnemyPlane(smallPlaneInfo.type);
            obstacle.init(smallPlaneInfo.startX, smallPlaneInfo.startY, smallPlaneInfo.locus);
            obstacle.setInitAngle(smallPlaneInfo.initAngle);
            gameScreen.activeSmallPlanes.add(obstacle);
            gameScreen.planeGroup.addActor(obstacle);

            // Starting the interval again from zero spaces the next plane a full SHOT_INTERVAL
            // after this one.
            smallPlaneInfo.shotInterval = 0;
            smallPlaneInfo.shotNum++;
            // After the fifth plane, reset() rolls a new SHOT_TIME and clears locus and type,
            // which starts the next wave's wait.
            if (smallPlaneInfo.shotNum >= smallPlaneInfo.SHOT_NUM){
                smallPlaneInfo.reset();
            }
        }

    }

    public int getKillPlane() {
        return killPlane;
    }

    public void setKillPlane(int killPlane) {
        this.killPlane = killPlane;
    }

    public boolean isClearSmallPlane() {
        return clearSmallPlane;
    }

    public void setClearSmallPlane(boolean clearSmallPlane) {
        this.clearSmallPlane = clearSmallPlane;
    }

    /**
     * Starts the spawn pause.
     */
    public void bomb(int atk){
        setBulletDelay(true);
    }

    /**
     * Zeroing the timer here means a second bomb during a pause restarts the full ADD_BULLET_DELAY
     * from that moment.
     */
    public void setBulletDelay(boolean bDelay){
        this.bulletDelay = bDelay;
        add_bullet_delay = 0.0f;
    }


    /**
     * Timers and launch parameters for the current wave. They are rewritten at each wave start by
     * randomLocus() and at each wave end by reset().
     */
    private class SmallPlaneInfo{
        float SHOT_TIME = 4f;           // 时间间隔(一波敌机)
        float SHOT_INTERVAL = 0.7f;     // 间隔(每架敌机)
        final float SHOT_NUM = 5.0f;    // 单波敌机数量
        /**
         * Seconds since the last reset(); the wave starts once this exceeds SHOT_TIME.
         */
        float shotTime = 0;
        /**
         * Seconds since the last plane of this wave was launched.
         */
        float shotInterval = 0;
        float shotNum = 0;              // 已经创造的敌机数量
        float startX;
        float startY;
        /**
         * Heading passed to each plane; -1 for trajectories that do not set an angle.
         */
        float initAngle;
        SmallPlaneLocus locus = null;
        SmallPlaneType type;

        public void reset(){

            // These writes go through the outer smallPlaneInfo reference, which is this same
            // instance.
            smallPlaneInfo.shotNum = 0;
            smallPlaneInfo.shotTime = 0;
            smallPlaneInfo.locus = null;
            smallPlaneInfo.type = null;
            int level = gameScreen.mGameInfo.getLevel();

            // Integer division gives one section per ten levels: levels 1–10 give section 1 and
            // 41–50 give section 5. Java truncates toward zero, so levels -1 to 0 also give
            // section 1. Levels -13 to -11 give section 0, and levels above 50 give section 6 or
            // more.
            int section = (level-1) / 10 + 1;
            int randomNum = 0;
            switch (section){
                case 1:
                    // MathUtils.random(int, int) includes both ends, so section 1 gives a
                    // SHOT_TIME of 1 to 5 seconds. Section 3 gives 1 to 6, and sections 4 and 5
                    // give 2 to 6.
                    randomNum = MathUtils.random(-3,1);
                    break;
                case 2:
                    randomNum = MathUtils.random(-3,1);
                    break;
                case 3:
                    randomNum = MathUtils.random(-3,2);
                    break;
                case 4:
                    randomNum = MathUtils.random(-2,2);
                    break;
                case 5:
                    randomNum = MathUtils.random(-2,2);
                    break;
                default:
                    break;
            }
            // Sections outside 1–5 keep randomNum at 0, which gives a fixed 4-second wait.
            SHOT_TIME = randomNum+4f;
        }

        /**
         * 随机生成小飞机轨迹
         */
        public SmallPlaneLocus randomLocus(){

            // Defaults for this wave; any trajectory below that sets no angle keeps -1.
            SHOT_INTERVAL = 0.7f;
            initAngle = -1f;
            SmallPlaneLocus[] locus = SmallPlaneLocus.values();
            int level = gameScreen.mGameInfo.getLevel();
            int section = (level-1) / 10 + 1;
            // Every trajectory in the enum is equally likely, including any not handled by the
            // switch, which keep these defaults.
            int luckNum = MathUtils.random(0, locus.length - 1);
            switch (locus[luckNum]){
                case DOWN:
                    // Start x is a whole number from 50 to 430 at y 800, and the interval shrinks
                    // by 0.02 s per section.
                    startX = MathUtils.random(50, 430);
                    startY = 800;
                    switch (section){
                        case 1:
                            SHOT_INTERVAL = 0.68F;
                            break;
                        case 2:
                            SHOT_INTERVAL = 0.66F;
                            break;
                        case 3:
                            SHOT_INTERVAL = 0.64F;
                            break;
                        case 4:
                            SHOT_INTERVAL = 0.62F;
                            break;
                        case 5:
                            SHOT_INTERVAL = 0.6F;
                            break;
                        default:
                            break;
                    }
                    break;
                case LINEAR_LEFT:
                    startX = 480;
                    startY = MathUtils.random(200f, 600f);
                    switch (section){
                        case 1:
                            SHOT_INTERVAL = 0.7F;
                            break;
                        case 2:
                            SHOT_INTERVAL = 0.67F;
                            break;
                        case 3:
                            SHOT_INTERVAL = 0.65F;
                            break;
                        case 4:
                            SHOT_INTERVAL = 0.63F;
                            break;
                        case 5:
                            SHOT_INTERVAL = 0.61F;
                            break;
                        default:
                            break;
                    }
                    break;
                case LINEAR_RIGHT:
                    startX = 0;
                    startY = MathUtils.random(200f, 600f);
                    switch (section){
                        case 1:
                            SHOT_INTERVAL = 0.7F;
                            break;
                        case 2:
                            SHOT_INTERVAL = 0.67F;
                            break;
                        case 3:
                            SHOT_INTERVAL = 0.65F;
                            break;
                        case 4:
                            SHOT_INTERVAL = 0.63F;
                            break;
                        case 5:
                            SHOT_INTERVAL = 0.61F;
                            break;
                        default:
                            break;
                    }
                    break;
                case ROUND_LEFT:
                    startX = 0;
                    startY = calROUND_Y(startX);
                    switch (section){
                        case 1:
                            SHOT_INTERVAL = 0.7F;
                            break;
                        case 2:
                            SHOT_INTERVAL = 0.67F;
                            break;
                        case 3:
                            SHOT_INTERVAL = 0.65F;
                            break;
                        case 4:
                            SHOT_INTERVAL = 0.63F;
                            break;
                        case 5:
                            SHOT_INTERVAL = 0.61F;
                            break;
                        default:
                            break;
                    }
                    break;
                case ROUND_RIGHT:
                    startX = 480;
                    startY = calROUND_Y(startX);
                    switch (section){
                        case 1:
                            SHOT_INTERVAL = 0.7F;
                            break;
                        case 2:
                            SHOT_INTERVAL = 0.67F;
                            break;
                        case 3:
                            SHOT_INTERVAL = 0.65F;
                            break;
                        case 4:
                            SHOT_INTERVAL = 0.63F;
                            break;
                        case 5:
                            SHOT_INTERVAL = 0.61F;
                            break;
                        default:
                            break;
                    }
                    break;
                case RAY_LEFT:
                    startX = 480;
                    startY = MathUtils.random(400f, 800f);
                    // This gives an initial heading between 210 and 250 degrees.
                    initAngle = 180 + MathUtils.random(30,70);
                    // For sections 1–5 the switch below overwrites this, so the 0.8 factor applies
                    // only elsewhere (0.7 becomes 0.56).
                    SHOT_INTERVAL*=0.8f;
                    switch (section){
                        case 1:
                            SHOT_INTERVAL = 0.63F;
                            break;
                        case 2:
                            SHOT_INTERVAL = 0.59F;
                            break;
                        case 3:
                            SHOT_INTERVAL = 0.57F;
                            break;
                        case 4:
                            SHOT_INTERVAL = 0.55F;
                            break;
                        case 5:
                            SHOT_INTERVAL = 0.53F;
                            break;
                        default:
                            break;
                    }
                    break;
                case RAY_RIGHT:
                    startX = 0;
                    startY = MathUtils.random(400f, 800f);
                    // This gives an initial heading between 290 and 330 degrees.
                    initAngle = 180 + MathUtils.random(110,150);
                    SHOT_INTERVAL*=0.8f;
                    switch (section){
                        case 1:
                            SHOT_INTERVAL = 0.63F;
                            break;
                        case 2:
                            SHOT_INTERVAL = 0.59F;
                            break;
                        case 3:
                            SHOT_INTERVAL = 0.57F;
                            break;
                        case 4:
                            SHOT_INTERVAL = 0.55F;
                            break;
                        case 5:
                            SHOT_INTERVAL = 0.53F;
                            break;
                        default:
                            break;
                    }
                    break;
                case ASSAULT:
                    startX = MathUtils.random(0, 480);
                    startY = 800;
                    // The wave aims at the centre of the user plane's hit rectangle as it stands
                    // when the wave starts; later planes in the wave keep that angle.
                    float tX = gameScreen.mUserPlane.getHitRect().x + gameScreen.mUserPlane.getHitRect().width / 2;
                    float tY = gameScreen.mUserPlane.getHitRect().y + gameScreen.mUserPlane.getHitRect().height / 2;
                    initAngle = Trajectories.calculateAngle(tX, tY, startX, startY, false);
                    // Negative results are shifted into 0–360 so the angle has the same range as
                    // the other trajectories.
                    if (initAngle < 0) {
                        initAngle += 360;
                    }
                    switch (section){
                        case 1:
                            SHOT_INTERVAL = 0.63F;
                            break;
                        case 2:
                            SHOT_INTERVAL = 0.59F;
                            break;
                        case 3:
                            SHOT_INTERVAL = 0.57F;
                            break;
                        case 4:
                            SHOT_INTERVAL = 0.53F;
                            break;
                        case 5:
                            SHOT_INTERVAL = 0.5F;
                            break;
                        default:
                            break;
                    }
                // ASSAULT has no break, so it falls into default, which only breaks.
                default:
                    break;
            }
            return locus[luckNum];
        }

        public SmallPlaneType randomType(){
            SmallPlaneType[] type = SmallPlaneType.values();
            // Each plane type is equally likely.
            int luckNum = MathUtils.random(0, type.length - 1);
            return type[luckNum];
        }


        /**
         * 计算环形敌机的y坐标
         */
        private float calROUND_Y(float x){
            // The result is the upper half of a circle of radius 250 (62500 is 250 squared)
            // centred at (520, 300) for x above 240, or at (-40, 300) otherwise. For example, x 0
            // or x 480 gives sqrt(60900) + 300, about 546.8.
            return x>240?(float)(Math.sqrt(62500 - (x-520) * (x-520))+300):(float)(Math.sqrt(62500 - (x + 40) * (x + 40))+300);
        }
    }


}
