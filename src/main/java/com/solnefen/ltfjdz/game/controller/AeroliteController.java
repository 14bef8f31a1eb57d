/*
 * Runs the falling-aerolite wave for levels 7, 22 and 37, drawing aerolites of four types from
 * four pools. reset() clears the board and sets the spawn quota and four spawn timers for the
 * current level. update() is then called once per frame. After a start delay it spawns aerolites
 * from the timers, tests them against the user plane, union planes and user bullets, and returns
 * dead ones to their pools. bomb() damages every live aerolite and pauses spawning for a while.
 */
package com.solnefen.ltfjdz.game.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.actors.game.StoneInfo;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.game.bullet.UserBullet;
import com.solnefen.ltfjdz.game.plane.Aerolite;
import com.solnefen.ltfjdz.game.plane.UnionPlane;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.game.utils.GameUtil;

public class AeroliteController {
    private final String TAG = AeroliteController.class.getName();

    /**
     * Per libGDX Pool semantics, this caps how many freed aerolites each pool keeps; obtain()
     * still builds new ones when a pool is empty, so active counts are not capped here.
     */
    private final int MAX_AEROLITE = 20;
    private final int INIT_AEROLITE = 13;
    public Array<Aerolite> activeAerolite4;
    public Pool<Aerolite> aerolite4Pool;
    public Array<Aerolite> allAerolite;
    public Array<Aerolite> activeAerolite1;
    public Pool<Aerolite> aerolite1Pool;
    public Array<Aerolite> activeAerolite2;
    public Pool<Aerolite> aerolite2Pool;
    public Array<Aerolite> activeAerolite3;
    public Pool<Aerolite> aerolite3Pool;
    GameScreen mGameScreen;
    int mLevel;
    float startTime = 0;
    /**
     * Spawn quota. reset() overwrites it only for levels 7, 22 and 37, so any other level keeps
     * the previous value, starting at 120.
     */
    int AEROLITE_NUM = 120;
    int aeroliteNum = 0;
    boolean lastState = false;
    /**
     * Length of the spawn pause that starts after a bomb.
     */
    float ADD_BULLET_DELAY = GameUtil.DELAY_AFTER_BOMB;
    float add_bullet_delay = 0;
    boolean bulletDelay = false;
    AeroliteTime mAeroliteTime;

    public AeroliteController(GameScreen gameScreen) {
        mGameScreen = gameScreen;
        mAeroliteTime = new AeroliteTime();

        // The level is read when a pool builds a new aerolite, not when it hands out a reused one.
        aerolite1Pool = new Pool<Aerolite>(INIT_AEROLITE, MAX_AEROLITE) {
            @Override
            protected Aerolite newObject() {
                int level = mGameScreen.mGameInfo.getLevel();
                return new Aerolite(mGameScreen, 1, level);
            }
        };
        activeAerolite1 = new Array<Aerolite>();

        aerolite2Pool = new Pool<Aerolite>(INIT_AEROLITE, MAX_AEROLITE) {
            @Override
            protected Aerolite newObject() {
                int level = mGameScreen.mGameInfo.getLevel();
                return new Aerolite(mGameScreen, 2, level);
            }
        };
        activeAerolite2 = new Array<Aerolite>();

        aerolite3Pool = new Pool<Aerolite>(INIT_AEROLITE, MAX_AEROLITE) {
            @Override
            protected Aerolite newObject() {
                int level = mGameScreen.mGameInfo.getLevel();
                return new Aerolite(mGameScreen, 3, level);
            }
        };
        activeAerolite3 = new Array<Aerolite>();

        aerolite4Pool = new Pool<Aerolite>(INIT_AEROLITE, MAX_AEROLITE) {
            @Override
            protected Aerolite newObject() {
                int level = mGameScreen.mGameInfo.getLevel();
                return new Aerolite(mGameScreen, 4, level);
            }
        };
        activeAerolite4 = new Array<Aerolite>();

        allAerolite = new Array<Aerolite>();
    }

    /**
     * Only live aerolites are damaged; dead ones wait for recycle() in the next update(). Spawning
     * then pauses via setBulletDelay.
     */
    public void bomb(int atk) {
        for(Aerolite aerolite:activeAerolite1){
            if(aerolite.isAlive()){ aerolite.attacked(atk);}
        }
        for(Aerolite aerolite:activeAerolite2){
            if(aerolite.isAlive()){ aerolite.attacked(atk);}
        }
        for(Aerolite aerolite:activeAerolite3){
            if(aerolite.isAlive()){ aerolite.attacked(atk);}
        }
        for(Aerolite aerolite:activeAerolite4){
            if(aerolite.isAlive()){ aerolite.attacked(atk);}
        }
        setBulletDelay(true);
    }

    /**
     * Restarts the pause counter, so a second bomb during a pause extends it by a full delay.
     */
    public void setBulletDelay(boolean bDelay) {
        bulletDelay = bDelay;
        add_bullet_delay = 0;
    }

    public void reset() {
        // Clears the previous wave without rewards. mLevel must be set before randomTime(), which
        // reads it to choose the timer ranges.
        recyleAll();
        mLevel = mGameScreen.mGameInfo.getLevel();
        switch (mLevel) {
            case 7:
                AEROLITE_NUM = 200;
                break;
            case 22:
                AEROLITE_NUM = 300;
                break;
            case 37:
                AEROLITE_NUM = 420;
                break;
            default:
                break;
        }
        aeroliteNum = 0;
        startTime = 0;
        lastState = false;
        mAeroliteTime.randomTime(0);
        mAeroliteTime.randomTime(1);
        mAeroliteTime.randomTime(2);
        mAeroliteTime.randomTime(3);
    }

    /**
     * Returns true when the wave is over: the quota has been passed and every active list is
     * empty.
     */
    public boolean update() {
        startTime += Gdx.graphics.getDeltaTime();
        if (startTime < GameUtil.GAME_START_DELAY) {
            return false;
        }

        // Spawn timers keep running during a bomb pause. Any slot whose threshold passed during
        // the pause therefore spawns on the first frame after it.
        for (int i = 0; i < mAeroliteTime.addTime.length; i++) {
            mAeroliteTime.addTime[i] += Gdx.graphics.getDeltaTime();
        }
        if (bulletDelay) {
            add_bullet_delay += Gdx.graphics.getDeltaTime();
            if (add_bullet_delay >= ADD_BULLET_DELAY) {
                bulletDelay = false;
            }
        } else if (aeroliteNum <= AEROLITE_NUM) {
            for (int i = 0; i < mAeroliteTime.addTime.length; i++) {
                if (mAeroliteTime.addTime[i] > mAeroliteTime.ADD_TIME[i]) {
                    addAerolite();
                    // Each slot that fires redraws its own threshold and restarts at 0, so the
                    // four slots spawn on independent random rhythms.
                    mAeroliteTime.randomTime(i);
                }
            }
        }
        collisionPlane(activeAerolite1);
        collisionPlane(activeAerolite2);
        collisionPlane(activeAerolite3);
        collisionPlane(activeAerolite4);
        // The nested isAlive checks stop a bullet that has already been spent on one type from
        // also hitting aerolites in later lists.
        for (UserBullet userBullet : mGameScreen.activeUserBullets) {
            if (userBullet.isAlive()) {
                collisionBullet(activeAerolite1, userBullet);
                if (userBullet.isAlive()) {
                    collisionBullet(activeAerolite2, userBullet);
                    if (userBullet.isAlive()) {
                        collisionBullet(activeAerolite3, userBullet);
                        if (userBullet.isAlive()) {
                            collisionBullet(activeAerolite4, userBullet);
                        }
                    }
                }
            }
        }
        // Recycling runs after all collisions, so aerolites killed this frame are rewarded and
        // freed in the same update().
        recycle();
        PFLog.d(TAG, "size(" + activeAerolite1.size + "," + activeAerolite2.size + "," + activeAerolite3.size + "," + activeAerolite4.size + ")aeroliteNum:" + aeroliteNum + ",AEROLITE_NUM:" + AEROLITE_NUM);
        return (activeAerolite1.size == 0 && activeAerolite2.size == 0 && activeAerolite3.size == 0 && activeAerolite4.size == 0 && aeroliteNum > AEROLITE_NUM);
    }

    private void recycle() {
        recyleAerolite(activeAerolite1, aerolite1Pool);
        recyleAerolite(activeAerolite2, aerolite2Pool);
        recyleAerolite(activeAerolite3, aerolite3Pool);
        recyleAerolite(activeAerolite4, aerolite4Pool);
    }

    /**
     * Draws a type in proportion to four weights, each roll from 1 to their sum inclusive. For
     * getType(38, 26, 10, 26) the sum is 100: 1–38 gives 1, 39–64 gives 2, 65–74 gives 3, and
     * 75–100 gives 4.
     */
    private int getType(int percentage1, int percentage2, int percentage3, int percentage4) {
        int maxNumber = percentage1 + percentage2 + percentage3 + percentage4;

        int type = MathUtils.random(1, maxNumber);
        if (type <= percentage1) {
            return 1;
        }
        else if (type <= percentage1 + percentage2) {
            return 2;
        }
        else if (type <= percentage1 + percentage2 + percentage3){
            return 3;
        }
        else{
            return 4;
        }
    }

    private void addAerolite() {
        // The spawn counter rises before the type is chosen. On a level outside the switch the
        // type stays 1.
        aeroliteNum++;
        int type = 1;
        switch (mLevel) {
            case 7:
                type = getType(38, 26, 10, 26);
                break;
            case 22:
                type = getType(31, 27, 15, 27);
                break;
            case 37:
                type = getType(20, 30, 20, 30);
                break;
            default:
                break;
        }
        Aerolite aerolite = null;
        switch (type) {
            case 1:
                aerolite = aerolite1Pool.obtain();
                activeAerolite1.add(aerolite);
                break;
            case 2:
                aerolite = aerolite2Pool.obtain();
                activeAerolite2.add(aerolite);
                break;
            case 3:
                aerolite = aerolite3Pool.obtain();
                activeAerolite3.add(aerolite);
                break;
            case 4:
                aerolite = aerolite4Pool.obtain();
                activeAerolite4.add(aerolite);
                break;
            default:
                break;
        }

        float x, y;
        // New aerolites appear at y = 800 in one of four horizontal bands, each equally likely.
        // MathUtils.random(1, 4) is inclusive, so the default branch is never reached.
        y = 800;
        int position = MathUtils.random(1, 4);
        switch (position) {
            case 1:
                x = MathUtils.random(0, 120);
                break;
            case 2:
                x=MathUtils.random(120, 240);
                break;
            case 3:
                x=MathUtils.random(240, 360);
                break;
            case 4:
                x=MathUtils.random(360, 460);
                break;
            default:
                x = MathUtils.random(0, 480);
                break;
        }
        // The user plane's hit rectangle is handed to init at spawn time, together with the spawn
        // point.
        aerolite.init(x, y, mGameScreen.mUserPlane.getHitRect());
        mGameScreen.aeroliteGroup.addActor(aerolite);
    }

    private void collisionPlane(Array<Aerolite> activeAerolite) {
        for (Aerolite aerolite : activeAerolite) {
            // The continue also skips the union-plane checks, so dead or drained aerolites touch
            // nothing.
            if(aerolite.getCurBlood() <= 0 || !aerolite.isAlive()){
                continue;
            } else if (mGameScreen.mUserPlane.collisionDetection(aerolite)) {
                mGameScreen.updateBloodBar(mGameScreen.mUserPlane.getBloodRate());
            }
            if (mGameScreen.activeUnionPlanes.size > 0) {
                // Union planes are scanned from the end, and the scan stops as soon as a collision
                // leaves the aerolite dead.
                for (int j = mGameScreen.activeUnionPlanes.size - 1; j >= 0; j--) {
                    if (aerolite.isAlive()) {
                        UnionPlane unionPlane = mGameScreen.activeUnionPlanes.get(j);
                        unionPlane.collisionDetection(aerolite);
                    } else {
                        break;
                    }
                }
            }
        }
    }

    private void collisionBullet(Array<Aerolite> activeAerolite, UserBullet userBullet) {
        for (Aerolite aerolite : activeAerolite) {
            // Aerolites with no blood left are skipped, so they cannot absorb a bullet.
            if(aerolite.getBloodRate() == 0){
                continue;
            }
            if (aerolite.isCollision(userBullet.getBoundingRectangle())) {
                mGameScreen.updateBloodBar(mGameScreen.mUserPlane.getBloodRate());
                if (userBullet.isWaveBullet()) {//如果为群技能子弹
                    // A wave bullet hits each aerolite at most once over its life, tracked by hash
                    // code. The continue moves it on to the next aerolite instead of ending the
                    // scan.
                    if (userBullet.containHashCode(aerolite.hashCode()))
                        continue;
                    aerolite.attacked(userBullet.getATK());
                    userBullet.addToHashList(aerolite.hashCode());
                } else {
                    aerolite.attacked(userBullet.getATK());
                    //回收子弹
                    userBullet.setAlive(false);
                    userBullet.IsCollision(true);
                }

                // After a hit the scan of this list ends, so one call hits at most one aerolite,
                // even for a wave bullet.
                break;
            }
        }
    }



    /**
     * 回收陨石
     */
    private void recyleAerolite(Array<Aerolite> activeArry, Pool<Aerolite> poolArray) {
        // Walks the list backwards so removeIndex(i) only shifts entries that have already been
        // visited.
        for (int i = activeArry.size; --i >= 0; ) {
            Aerolite aerolite = activeArry.get(i);
            if (!aerolite.isAlive()) {
                //随机掉落宝石
                if (aerolite.getCurBlood() <= 0) {
                    mGameScreen.updateKillEnemyNum();

                    StoneInfo stoneInfo = new StoneInfo();
                    stoneInfo.x = aerolite.getHitRect().x + aerolite.getHitRect().width / 2f;
                    stoneInfo.y = aerolite.getHitRect().y + aerolite.getHitRect().height / 2f;
                    stoneInfo.planeStone = aerolite.getPlaneValue();

                    mGameScreen.addRandomBullet(stoneInfo.x, stoneInfo.y);

                    mGameScreen.addStone(stoneInfo);
                } else {
                    // Dead with blood remaining means the aerolite left the screen alive, which is
                    // reported as a run-away.
                    mGameScreen.enemyRunAway();
                }
                // The actor is taken off the stage before it goes back to the pool, so a reused
                // aerolite is not also still drawn from its old place.
                aerolite.remove();
                activeArry.removeIndex(i);
                poolArray.free(aerolite);
            }
        }
    }

    /**
     * Unlike recycle(), this frees every active aerolite whether alive or not, and gives no kill
     * or run-away handling.
     */
    private void recyleAll() {
        for (int i = activeAerolite1.size; --i >= 0; ) {
            Aerolite aerolite = activeAerolite1.get(i);
            aerolite.remove();
            activeAerolite1.removeIndex(i);
            aerolite1Pool.free(aerolite);
        }
        for (int i = activeAerolite2.size; --i >= 0; ) {
            Aerolite aerolite = activeAerolite2.get(i);
            aerolite.remove();
            activeAerolite2.removeIndex(i);
            aerolite2Pool.free(aerolite);
        }
        for (int i = activeAerolite3.size; --i >= 0; ) {
            Aerolite aerolite = activeAerolite3.get(i);
            aerolite.remove();
            activeAerolite3.removeIndex(i);
            aerolite3Pool.free(aerolite);
        }
        for (int i = activeAerolite4.size; --i >= 0; ) {
            Aerolite aerolite = activeAerolite4.get(i);
            aerolite.remove();
            activeAerolite4.removeIndex(i);
            aerolite4Pool.free(aerolite);
        }
    }

    /**
     * Rebuilds one shared array on every call. Callers should not keep it, since the next call
     * clears and refills it.
     */
    public Array<Aerolite> getAllAerolite() {
        allAerolite.clear();
        allAerolite.addAll(activeAerolite1);
        allAerolite.addAll(activeAerolite2);
        allAerolite.addAll(activeAerolite3);
        allAerolite.addAll(activeAerolite4);
        return allAerolite;
    }

    /**
     * Holds one spawn timer per slot: addTime is the elapsed seconds and ADD_TIME is the threshold
     * that triggers a spawn.
     */
    private class AeroliteTime {
        float[] ADD_TIME = new float[4];
        float[] addTime = new float[4];

        public void randomTime(int index) {
            // The elapsed time resets before the threshold is drawn. For levels other than 7, 22
            // and 37 the threshold keeps its old value, which is 0 before any draw.
            addTime[index] = 0;
            switch (mLevel) {
                case 7:
                    switch (index) {
                        case 0:
                            ADD_TIME[index] = MathUtils.random(1f, 3f);
                            break;
                        case 1:
                            ADD_TIME[index] = MathUtils.random(1f, 3f);
                            break;
                        case 2:
                            ADD_TIME[index] = MathUtils.random(1f, 3f);
                            break;
                        case 3:
                            ADD_TIME[index] = MathUtils.random(1f, 3f);
                            break;
                        default:
                            break;
                    }

                    break;
                case 22:
                    switch (index) {
                        case 0:
                            // On level 22 each slot waits 0.85 to 2.5 seconds. Level 7 uses 1 to 3
                            // and level 37 uses 0.7 to 2, so later levels spawn faster.
                            ADD_TIME[index] = MathUtils.random(0.85f, 2.5f);
                            break;
                        case 1:
                            ADD_TIME[index] = MathUtils.random(0.85f, 2.5f);
                            break;
                        case 2:
                            ADD_TIME[index] = MathUtils.random(0.85f, 2.5f);
                            break;
                        case 3:
                            ADD_TIME[index] = MathUtils.random(0.85f, 2.5f);
                            break;
                        default:
                            break;
                    }
                    break;
                case 37:
                    switch (index) {
                        case 0:
                            ADD_TIME[index] = MathUtils.random(0.7f, 2f);
                            break;
                        case 1:
                            ADD_TIME[index] = MathUtils.random(0.7f, 2f);
                            break;
                        case 2:
                            ADD_TIME[index] = MathUtils.random(0.7f, 2f);
                            break;
                        case 3:
                            ADD_TIME[index] = MathUtils.random(0.7f, 2f);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
