/*
 * Keeps one libGDX object pool of enemy planes per enemy type for the current level, and queues
 * drop records for planes that were destroyed. initRes builds the set of pools for a level number
 * and replaces any earlier set; obtainEnemyPlane then hands out planes of those types only, and
 * each one is tracked in its type's active list. recyleEnemyPlane walks every pool and returns
 * planes that are no longer alive, queueing a StoneInfo for each one whose blood ended at or below
 * zero, and getStoneInfos drains that queue. clearEnemyPlane returns every handed-out plane
 * whatever its state. The GameScreen given at construction is passed to every plane the pools
 * create.
 */
package com.solnefen.ltfjdz.game.utils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.actors.game.StoneInfo;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.plane.Boss11;
import com.solnefen.ltfjdz.game.plane.Boss12;
import com.solnefen.ltfjdz.game.plane.Boss6;
import com.solnefen.ltfjdz.game.plane.Boss7;
import com.solnefen.ltfjdz.game.plane.Boss9;
import com.solnefen.ltfjdz.game.plane.Enemy32;
import com.solnefen.ltfjdz.game.plane.EnemyPlane;
import com.solnefen.ltfjdz.screens.GameScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 游戏中敌机资源的管理类
 */
public class EnemyResLoader {

    /**
     * Pairs one enemy type with its pool and the list of planes currently handed out from it. The
     * loader owns one per type loaded for the level, and every plane in activeEnemy came from this
     * pool's obtain and goes back through free.
     */
    private class EnemyArray {
        /**
         * Fixed at construction and read by newObject on every creation, so all planes built by
         * this pool carry the same type.
         */
        private EnemyPlaneType enemyPlaneType;
        /**
         * Null until initEnemy runs; addEnemyArray calls initEnemy right after construction, so
         * obtain does not see it unset through the loader.
         */
        private Pool<EnemyPlane> enemyPool;
        /**
         * Planes obtained and not yet freed, in obtain order. The recycle and clear loops take a
         * plane out of this list before freeing it, which keeps the list and the pool's free
         * planes apart.
         */
        private Array<EnemyPlane> activeEnemy;

        public EnemyArray(EnemyPlaneType type) {
            this.enemyPlaneType = type;
        }

        /**
         * init and max go straight to the libGDX Pool: init is the starting capacity of its free
         * list and max caps how many freed planes it keeps, with planes freed beyond that dropped.
         * No plane is built here; newObject runs lazily when obtain finds nothing free, and max
         * does not limit how many planes are out at once. For example, a (1, 1) boss pool keeps at
         * most one spare plane.
         */
        public void initEnemy(int init, int max) {

            // The anonymous subclass reads enemyPlaneType and the loader's gameScreen each time it
            // creates a plane, not when the pool itself is built.
            enemyPool = new Pool<EnemyPlane>(init, max) {

                // Pool.obtain calls this only when no freed plane is waiting. The type picks the
                // class: the four BOSS6 types share Boss6, while BOSS7, BOSS9, BOSS11, BOSS12 and
                // ENEMY32 each get their own subclass, and every other type gets the base
                // EnemyPlane. Each branch sets the type after construction, so one class can serve
                // several types.
                @Override
                protected EnemyPlane newObject() {
                    EnemyPlane enemyPlane = null;
                    // A switch on a null enum throws NullPointerException, so this pool needs a
                    // non-null type; every addEnemyArray call in initRes passes a named constant.
                    switch (enemyPlaneType) {
                        // These bosses have no subclass of their own, so like the default branch
                        // they get a base EnemyPlane and differ only by the type stored on it.
                        case BOSS1:
                        case BOSS2:
                        case BOSS3:
                        case BOSS4:
                        case BOSS5:
                        case BOSS8:
                        case BOSS10:
                        case BOSS13:
                            enemyPlane =  new EnemyPlane(gameScreen);
                            enemyPlane.setEnemyPlaneType(enemyPlaneType);
                            break;
                        // Four types map to one class; the stored type is what tells a Boss6 built
                        // for BOSS6_2 from one built for BOSS6.
                        case BOSS6:
                        case BOSS6_1:
                        case BOSS6_2:
                        case BOSS6_3:
                            enemyPlane = new Boss6(gameScreen);
                            enemyPlane.setEnemyPlaneType(enemyPlaneType);
                            break;
                        case BOSS7:
                            enemyPlane = new Boss7(gameScreen);
                            enemyPlane.setEnemyPlaneType(enemyPlaneType);
                            break;
                        case BOSS9:
                            enemyPlane = new Boss9(gameScreen);
                            enemyPlane.setEnemyPlaneType(enemyPlaneType);
                            break;
                        case BOSS11:
                            enemyPlane = new Boss11(gameScreen);
                            enemyPlane.setEnemyPlaneType(enemyPlaneType);
                            break;
                        case BOSS12:
                            enemyPlane = new Boss12(gameScreen);
                            enemyPlane.setEnemyPlaneType(enemyPlaneType);
                            break;
                        case ENEMY32:
                            enemyPlane = new Enemy32(gameScreen);
                            enemyPlane.setEnemyPlaneType(enemyPlaneType);
                            break;
                        // Every ENEMY type other than ENEMY32 lands here, as does any type added
                        // later without its own case.
                        default:
                            enemyPlane = new EnemyPlane(gameScreen);
                            enemyPlane.setEnemyPlaneType(enemyPlaneType);
                            break;
                    }
                    return enemyPlane;
                }
            };
            // Starts empty; addEnemyArray calls initEnemy exactly once for each EnemyArray it
            // creates.
            activeEnemy = new Array<EnemyPlane>();
        }

        /**
         * Reuses a freed plane if the pool holds one, otherwise builds one through newObject, then
         * records it as active so recylePlane and clearPlane can find it later. Nothing in this
         * method resets the plane's state before it is returned.
         */
        public EnemyPlane obtain() {
            EnemyPlane plane = enemyPool.obtain();
            activeEnemy.add(plane);
            return plane;
        }

        /**
         * This empties this type unconditionally. Unlike recylePlane, it ignores isAlive and blood
         * and adds nothing to stoneInfoList.
         */
        public void clearPlane() {
            // Walks from the end so removeIndex(i) only shifts entries already visited; a forward
            // loop doing the same removal would skip the entry that follows each removed one.
            for (int i = activeEnemy.size - 1; i >= 0; --i) {
                EnemyPlane enemyPlane = activeEnemy.get(i);
                // For every entry the order is the same: remove() on the plane, then out of
                // activeEnemy, then back to the pool.
                enemyPlane.remove();
                activeEnemy.removeIndex(i);
                enemyPool.free(enemyPlane);
            }
        }

        /**
         * Frees only planes whose isAlive() is false; live planes stay in activeEnemy untouched.
         * Among the freed planes, only those with getCurBlood() at or below zero produce a
         * StoneInfo, so a plane that stopped being alive with blood left, say 5, goes back to the
         * pool without a drop.
         */
        public void recylePlane() {
            // Backward for the same reason as in clearPlane: removing index i leaves every index
            // below i valid for the rest of the loop.
            for (int i = activeEnemy.size - 1; i >= 0; --i) {
                EnemyPlane enemyPlane = activeEnemy.get(i);
                if (!enemyPlane.isAlive()) { // 如果敌机当前不是激活状态，回收到对象池中
                    if (enemyPlane.getCurBlood() <= 0) {
                        StoneInfo stoneInfo = new StoneInfo();
                        // The drop point is the hit rect's horizontal center and its y plus a
                        // quarter of its height; a rect at x 100, y 200, width 60, height 80 gives
                        // a drop at (130, 220).
                        stoneInfo.x = enemyPlane.getHitRect().x
                                + enemyPlane.getHitRect().width / 2;
                        stoneInfo.y = enemyPlane.getHitRect().y
                                + enemyPlane.getHitRect().height / 4;
                        // Value and boss flag are read here, before free hands the plane back for
                        // reuse, while the plane still holds the values of the life that just
                        // ended.
                        stoneInfo.planeStone = enemyPlane.getPlaneValue();
                        stoneInfo.isBoss = enemyPlane.isBoss();
                        // The drop goes into the loader's single list shared by all types, not
                        // into anything owned by this EnemyArray.
                        stoneInfoList.add(stoneInfo);
                    }
                    // Same three steps in the same order as clearPlane, applied only to planes
                    // that are no longer alive.
                    enemyPlane.remove();
                    activeEnemy.removeIndex(i);
                    enemyPool.free(enemyPlane);
                }
            }
        }
    }

    /**
     * Package-visible; handed to every plane the pools create, and read for the level number in
     * obtainEnemyPlane's error message.
     */
    GameScreen gameScreen;
    /**
     * One EnemyArray per type loaded for the current level. It stays empty until the first initRes
     * call, so obtainEnemyPlane throws for any type before then.
     */
    private HashMap<EnemyPlaneType, EnemyArray> enemyMap;

    /**
     * Holds stone drops from planes that ran out of blood since the last getStoneInfos call.
     * recylePlane fills it; getStoneInfos and initRes empty it.
     */
    private ArrayList<StoneInfo> stoneInfoList;

    /**
     * Only stores the screen and creates empty containers; no pool exists until initRes is called.
     */
    public EnemyResLoader(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
        enemyMap = new HashMap<EnemyPlaneType, EnemyArray>();
        stoneInfoList = new ArrayList<StoneInfo>();
    }

    /**
     * Selects the pools for a level number. Both containers are cleared first, so pools and
     * pending drops from the previous level are discarded as they stand; planes still handed out
     * from those pools are not removed here, and only a clearEnemyPlane call beforehand does that.
     * A level with no case, such as 0, 14, 29 or anything above 50, leaves the map empty, and
     * every later obtainEnemyPlane then throws.
     */
    public void initRes(int level) {
        enemyMap.clear();
        stoneInfoList.clear();
        // Each call names a type with its (init, max) pool sizes. Positive and negative numbers
        // select separate lists, and some cases share one list through fallthrough, as 20 with 48
        // and 42 with 45.
        switch (level) {
            // Most negative cases load a single boss pool; only -12, -8 and -2 load more than one
            // type.
            case -13:
                addEnemyArray(EnemyPlaneType.BOSS13, 1, 1);
                break;
            case -12:
                addEnemyArray(EnemyPlaneType.BOSS12, 1, 1);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY4, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY5, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY6, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY11, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY12, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY14, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY17, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY19, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY23, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY24, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                break;
            case -11:
                addEnemyArray(EnemyPlaneType.BOSS5, 1, 1);
                break;
            case -10:
                addEnemyArray(EnemyPlaneType.BOSS3, 1, 1);
                break;
            case -9:
                addEnemyArray(EnemyPlaneType.BOSS7, 1, 1);
                break;
            case -8:
                // Level -8 loads all four Boss6 types as separate keys, since obtainEnemyPlane
                // looks each one up on its own.
                addEnemyArray(EnemyPlaneType.BOSS6, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6_1, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6_2, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6_3, 1, 1);
                break;
            case -7:
                addEnemyArray(EnemyPlaneType.BOSS11, 1, 1);
                break;
            case -6:
                addEnemyArray(EnemyPlaneType.BOSS4, 1, 1);
                break;
            case -5:
                addEnemyArray(EnemyPlaneType.BOSS9, 1, 1);
                break;
            case -4:
                addEnemyArray(EnemyPlaneType.BOSS2, 1, 1);
                break;
            case -3:
                addEnemyArray(EnemyPlaneType.BOSS10, 1, 1);
                break;
            case -2:
                addEnemyArray(EnemyPlaneType.BOSS8, 1, 1);
                addEnemyArray(EnemyPlaneType.ENEMY15, 4, 4);
                break;
            case -1:
                addEnemyArray(EnemyPlaneType.BOSS1, 1, 1);
                break;
            case 1:

                addEnemyArray(EnemyPlaneType.ENEMY2, 3, 5);
                addEnemyArray(EnemyPlaneType.BOSS1, 1, 1);
                break;
            case 2:
                addEnemyArray(EnemyPlaneType.ENEMY2, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY15, 3, 4);
                addEnemyArray(EnemyPlaneType.BOSS8, 1, 1);
                break;
            case 3:
                addEnemyArray(EnemyPlaneType.ENEMY2, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY4, 1, 3);
                break;
            case 4:
                addEnemyArray(EnemyPlaneType.ENEMY11, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 3, 5);

                addEnemyArray(EnemyPlaneType.BOSS10, 1, 1);
                break;
            case 5:
                addEnemyArray(EnemyPlaneType.ENEMY12, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 3, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 3, 5);

                addEnemyArray(EnemyPlaneType.BOSS2, 1, 1);
                break;
            case 6:
                addEnemyArray(EnemyPlaneType.ENEMY4, 1, 2);
                addEnemyArray(EnemyPlaneType.ENEMY5, 1, 2);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                break;
            case 7:
                addEnemyArray(EnemyPlaneType.ENEMY2, 1, 2);
                addEnemyArray(EnemyPlaneType.ENEMY11, 1, 2);
                break;
            case 8:
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);

                addEnemyArray(EnemyPlaneType.BOSS9, 1, 1);
                break;
            case 9:

                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY23, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                break;
            case 10:
                addEnemyArray(EnemyPlaneType.ENEMY19, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY23, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY24, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                addEnemyArray(EnemyPlaneType.BOSS4, 1, 1);
                break;
            case 11:
                addEnemyArray(EnemyPlaneType.ENEMY23, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);

                addEnemyArray(EnemyPlaneType.ENEMY24, 4, 5);

                addEnemyArray(EnemyPlaneType.BOSS11, 1, 1);
                break;
            case 12:
                addEnemyArray(EnemyPlaneType.ENEMY6, 1, 2);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY24, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                break;
            case 13:
                addEnemyArray(EnemyPlaneType.ENEMY15, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY19, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY24, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                // The four Boss6 types again get separate pools, each keeping at most one freed
                // plane.
                addEnemyArray(EnemyPlaneType.BOSS6_1, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6_2, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6_3, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6, 1, 1);
                break;
            case 15:

                addEnemyArray(EnemyPlaneType.ENEMY15, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                break;
            case 16:

                addEnemyArray(EnemyPlaneType.ENEMY23, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY24, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);


                addEnemyArray(EnemyPlaneType.BOSS7, 1, 1);
                break;
            case 17:

                addEnemyArray(EnemyPlaneType.ENEMY15, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY19, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY24, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                // ENEMY15 appears twice in this list; the second call replaces the first pool with
                // an equal (4, 5) one, so only one ENEMY15 pool remains.
                addEnemyArray(EnemyPlaneType.ENEMY15, 4, 5);
                addEnemyArray(EnemyPlaneType.BOSS3, 1, 1);
                break;
            case 18:
                addEnemyArray(EnemyPlaneType.ENEMY5, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY19, 4, 5);
                break;
            case 19:

                addEnemyArray(EnemyPlaneType.ENEMY19, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY23, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY15, 4, 5);
                addEnemyArray(EnemyPlaneType.BOSS5, 1, 1);
                break;
            case 21:
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY5, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY19, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY23, 4, 5);
                break;
            case 22:
                addEnemyArray(EnemyPlaneType.ENEMY2, 3, 4);
                addEnemyArray(EnemyPlaneType.ENEMY9, 3, 4);
                addEnemyArray(EnemyPlaneType.ENEMY12, 3, 4);
                break;
            case 23:
                addEnemyArray(EnemyPlaneType.ENEMY4, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY5, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY6, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY9, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY2, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY11, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY12, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY14, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY17, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY15, 5, 6);
                addEnemyArray(EnemyPlaneType.BOSS13, 1, 1);
                break;
            case 24:
                // ENEMY32 gets a (2, 2) pool here, so at most two freed Enemy32 planes are kept,
                // though more can be out at once.
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 2);
                addEnemyArray(EnemyPlaneType.ENEMY7, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY11, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY19, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY24, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY15, 5, 6);
                break;
            // Only two boss pools are loaded, so requesting any regular enemy type at this level
            // throws in obtainEnemyPlane.
            case 25:
                addEnemyArray(EnemyPlaneType.BOSS9, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS11, 1, 1);
                break;
            case 26:
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY23, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                addEnemyArray(EnemyPlaneType.BOSS10, 1, 1);
                break;
            case 27:
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY2, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY11, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY15, 5, 6);
                break;
            case 28:
                addEnemyArray(EnemyPlaneType.ENEMY5, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY19, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY11, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY12, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY15, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY7, 5, 6);
                addEnemyArray(EnemyPlaneType.BOSS2, 1, 1);
                break;
            case 30:
                addEnemyArray(EnemyPlaneType.ENEMY7, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY24, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY23, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY9, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY2, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY11, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY12, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY14, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY17, 5, 6);
                break;
            case 31:
                addEnemyArray(EnemyPlaneType.ENEMY19, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY11, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY15, 4, 4);
                addEnemyArray(EnemyPlaneType.BOSS8, 1, 1);
                break;
            case 32:
                addEnemyArray(EnemyPlaneType.ENEMY23, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY24, 6, 6);
                addEnemyArray(EnemyPlaneType.ENEMY2, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY9, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY11, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY15, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY7, 5, 6);
                addEnemyArray(EnemyPlaneType.BOSS1, 1, 1);
                break;
            case 33:
                addEnemyArray(EnemyPlaneType.ENEMY7, 3, 4);
                addEnemyArray(EnemyPlaneType.ENEMY23, 3, 4);
                addEnemyArray(EnemyPlaneType.ENEMY24, 3, 4);
                addEnemyArray(EnemyPlaneType.ENEMY9, 3, 4);
                addEnemyArray(EnemyPlaneType.ENEMY11, 3, 4);
                addEnemyArray(EnemyPlaneType.ENEMY12, 3, 4);
                addEnemyArray(EnemyPlaneType.ENEMY17, 3, 4);
                break;
            case 34:
                addEnemyArray(EnemyPlaneType.ENEMY9, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY2, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY4, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY5, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY6, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY11, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY15, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY12, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY14, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY17, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY19, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY23, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY24, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY7, 5, 6);
                addEnemyArray(EnemyPlaneType.BOSS7, 1, 1);
                break;
            case 35:
                addEnemyArray(EnemyPlaneType.ENEMY9, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY2, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY11, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY15, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY12, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY17, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY23, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY24, 5, 6);
                addEnemyArray(EnemyPlaneType.ENEMY7, 5, 6);
                addEnemyArray(EnemyPlaneType.BOSS4, 1, 1);
                break;
            case 36:
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY14, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY17, 4, 5);
                break;
            case 37:
                addEnemyArray(EnemyPlaneType.ENEMY2, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY7, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY9, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY12, 4, 5);
                break;
            case 38:
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY6, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY11, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY12, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY19, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY23, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                addEnemyArray(EnemyPlaneType.BOSS6_1, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6_2, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6_3, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS6, 1, 1);
                break;
            case 39:
                addEnemyArray(EnemyPlaneType.ENEMY4, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY5, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY6, 4, 5);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY11, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY14, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY17, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY23, 7, 8);
                break;
            case 40:
                addEnemyArray(EnemyPlaneType.ENEMY19, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY11, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY14, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                addEnemyArray(EnemyPlaneType.BOSS3, 1, 1);
                break;
            case 41:
                addEnemyArray(EnemyPlaneType.ENEMY4, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY5, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY6, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY11, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY14, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY19, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY24, 7, 8);
                addEnemyArray(EnemyPlaneType.BOSS5, 1, 1);
                break;
            // 42 falls through to 45's list, so both levels load the same pools.
            case 42:
            case 45:
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY4, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY5, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY6, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY11, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY12, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY14, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY17, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY19, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY23, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY24, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                break;
            case 43:
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY6, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY11, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY12, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY19, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY23, 7, 8);
                addEnemyArray(EnemyPlaneType.BOSS9, 1, 1);
                break;
            case 46:
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY4, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY5, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY6, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY11, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY12, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY14, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY17, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY19, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY23, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY24, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                addEnemyArray(EnemyPlaneType.BOSS11, 1, 1);
                break;
            case 47:
                addEnemyArray(EnemyPlaneType.ENEMY32, 2, 3);
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY4, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY5, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY6, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY11, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY12, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY14, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY17, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY19, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY23, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY24, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                addEnemyArray(EnemyPlaneType.BOSS13, 1, 1);
                break;
            // 20 falls through to 48, sharing the full list including the BOSS12 pool.
            case 20:
            case 48:
                addEnemyArray(EnemyPlaneType.ENEMY9, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY2, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY4, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY5, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY6, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY11, 6, 7);
                addEnemyArray(EnemyPlaneType.ENEMY15, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY12, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY14, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY17, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY19, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY23, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY24, 7, 8);
                addEnemyArray(EnemyPlaneType.ENEMY7, 7, 8);
                addEnemyArray(EnemyPlaneType.BOSS12, 1, 1);
                break;
            // Levels 49 and 50 each load two boss pools and no regular enemies.
            case 49:
                addEnemyArray(EnemyPlaneType.BOSS4, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS13, 1, 1);
                break;
            case 50:
                addEnemyArray(EnemyPlaneType.BOSS1, 1, 1);
                addEnemyArray(EnemyPlaneType.BOSS10, 1, 1);
                break;
        }
    }

    /**
     * Builds and initializes a fresh EnemyArray and stores it under its type. HashMap.put replaces
     * any earlier entry for the same key, so a type listed twice in one case keeps only the last
     * pool, and planes obtained from the replaced pool are no longer reached by recycle or clear.
     */
    private void addEnemyArray(EnemyPlaneType key, int init, int max) {
        EnemyArray array = new EnemyArray(key);
        array.initEnemy(init, max);
        enemyMap.put(key, array);
    }

    /**
     * Hands out a plane of the given type from the current level's pool; it stays tracked as
     * active until a recycle or clear frees it. A type that initRes did not load throws a
     * RuntimeException naming the level from gameScreen.mGameInfo and the type, for example asking
     * for ENEMY9 at level 7, which loads only ENEMY2 and ENEMY11.
     */
    public EnemyPlane obtainEnemyPlane(EnemyPlaneType enemyPlaneType) {
        // Checked up front so an unloaded type fails with a readable message rather than a
        // NullPointerException when get returns null.
        if(!enemyMap.containsKey(enemyPlaneType))
            throw new RuntimeException("level-"+gameScreen.mGameInfo.getLevel()+":not exist type "+enemyPlaneType+" in enemyMap");
        EnemyArray array = enemyMap.get(enemyPlaneType);
        EnemyPlane o = array.obtain();
        return o;
    }

    /**
     * Returns the drops queued since the last call and empties the queue, so each StoneInfo is
     * handed out once. clone gives a new list holding the same StoneInfo objects, so clearing the
     * field afterward leaves the returned list intact. With nothing queued the result is an empty
     * list, not null.
     */
    public ArrayList<StoneInfo> getStoneInfos(){
        // ArrayList.clone is declared to return Object, hence the cast back to the list type.
        ArrayList<StoneInfo> drops = (ArrayList<StoneInfo>) stoneInfoList.clone();
        stoneInfoList.clear();
        return drops;
    }

    /**
     * This sweeps every type's pool. HashMap iteration order is unspecified, so drops from
     * different types enter stoneInfoList in no fixed order. Within one type they are added
     * last-obtained first, because recylePlane walks its list from the end.
     */
    public void recyleEnemyPlane(){
        // The loop only reads entries and never adds to or removes from enemyMap, so the iterator
        // stays valid for the whole walk.
        Iterator<Map.Entry<EnemyPlaneType, EnemyArray>> iterator = enemyMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EnemyPlaneType, EnemyArray> entry = iterator.next();
            EnemyArray array = entry.getValue();
            //回收对象到对象池中
            array.recylePlane();
        }
    }

    /**
     * This returns every handed-out plane to its pool, alive or not, and records no drops. Drops
     * already in stoneInfoList stay there until getStoneInfos or initRes.
     */
    public void clearEnemyPlane(){
        // Same walk over every type as recyleEnemyPlane, but each clearPlane frees live planes too
        // and queues no drops.
        Iterator<Map.Entry<EnemyPlaneType, EnemyArray>> iterator = enemyMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EnemyPlaneType, EnemyArray> entry = iterator.next();
            EnemyArray array = entry.getValue();
            //回收对象到对象池中
            array.clearPlane();
        }
    }

}
