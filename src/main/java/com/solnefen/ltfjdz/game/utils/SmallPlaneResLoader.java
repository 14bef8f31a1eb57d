/*
 * Pools obstacle planes by type for the game screen and settles each plane once it stops being
 * alive. initRes registers the pools, and obtainEnemyPlane hands out a plane and tracks it as
 * active. recyleEnemyPlane returns dead planes to their pools while awarding kills, stones and
 * counters or reporting an escape. clearEnemyPlane frees every active plane without any reward,
 * and obtaining a type before initRes throws.
 */
package com.solnefen.ltfjdz.game.utils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.actors.game.StoneInfo;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.game.enums.SmallPlaneType;
import com.solnefen.ltfjdz.game.plane.SmallPlane;
import com.solnefen.ltfjdz.screens.GameScreen;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SmallPlaneResLoader {

    GameScreen gameScreen;

    private HashMap<SmallPlaneType, EnemyArray> enemyMap;


    public SmallPlaneResLoader(GameScreen gameScreen){
        this.gameScreen = gameScreen;
        enemyMap = new HashMap<>();
    }

    /**
     * Four obstacle types, each with initial capacity 10 and at most 10 idle planes retained; no
     * other type can be obtained from this loader.
     */
    public void initRes(){
        addEnemyArray(SmallPlaneType.OBSTACLE16,10, 10);
        addEnemyArray(SmallPlaneType.OBSTACLE17,10, 10);
        addEnemyArray(SmallPlaneType.OBSTACLE18,10, 10);
        addEnemyArray(SmallPlaneType.OBSTACLE21,10, 10);
    }



    /**
     * Registering a type again replaces its pool entry, and the old entry's tracked planes are no
     * longer swept.
     */
    private void addEnemyArray(SmallPlaneType planeType, int initialCapacity,int max){
        EnemyArray enemyArray = new EnemyArray(planeType);
        enemyArray.initEnemy(initialCapacity, max);
        enemyMap.put(planeType, enemyArray);
    }

    /**
     * Throws a RuntimeException naming the level when the type has no pool.
     */
    public SmallPlane obtainEnemyPlane(SmallPlaneType type){
        if(!enemyMap.containsKey(type))
            throw new RuntimeException("level-"+gameScreen.mGameInfo.getLevel()+":not exist type "+type+" in enemyMap");
        EnemyArray enemyArray = enemyMap.get(type);
        SmallPlane enemyPlane = enemyArray.obtain();
        return enemyPlane;
    }


    public void recyleEnemyPlane(){
        Iterator<Map.Entry<SmallPlaneType, EnemyArray>> e = enemyMap.entrySet().iterator();
        while (e.hasNext()){
            Map.Entry<SmallPlaneType, EnemyArray> entry = e.next();
            EnemyArray enemyArray = entry.getValue();
            enemyArray.recylePlane();
        }
    }


    public void clearEnemyPlane(){
        Iterator<Map.Entry<SmallPlaneType, EnemyArray>> e = enemyMap.entrySet().iterator();
        while (e.hasNext()){
            Map.Entry<SmallPlaneType, EnemyArray> entry = e.next();
            EnemyArray enemyArray = entry.getValue();
            enemyArray.clearPlane();
        }
    }

    /**
     * Pool plus active list for one plane type; newObject stamps the type once per constructed
     * plane, not per reuse.
     */
    private class EnemyArray{
        private SmallPlaneType smallPlaneType;

        private Pool<SmallPlane> enemyPool;
        private Array<SmallPlane> activeEnemy;

        public EnemyArray(SmallPlaneType smallPlaneType){
            this.smallPlaneType = smallPlaneType;
        }

        public void initEnemy(int initialCapacity, int max) {
            enemyPool = new Pool<SmallPlane>(initialCapacity, max) {
                protected SmallPlane newObject() {
                    SmallPlane smallPlane = new SmallPlane(gameScreen);
                    smallPlane.setType(smallPlaneType);
                    return smallPlane;
                }
            };

            activeEnemy = new Array<SmallPlane>();
        }


        public SmallPlane obtain() {
            SmallPlane enemyPlane = enemyPool.obtain();
            activeEnemy.add(enemyPlane);
            return enemyPlane;
        }

        /**
         * Frees every active plane, alive or not, walking backward so removeIndex never shifts an
         * unvisited element; no kill count or stone is granted.
         */
        public void clearPlane(){
            for(int i = activeEnemy.size - 1; i >= 0;i--){
                SmallPlane enemyPlane = activeEnemy.get(i);
                enemyPlane.remove();
                activeEnemy.removeIndex(i);
                enemyPool.free(enemyPlane);
            }
        }

        /**
         * A plane that is not alive is settled once here: blood at or below zero means it was
         * destroyed, otherwise it left alive and counts as an escape.
         */
        public void recylePlane(){
            int obstacleLen = activeEnemy.size;
            for(int i = obstacleLen - 1; i >= 0;i--) {
                SmallPlane smallPlane = activeEnemy.get(i);
                if (!smallPlane.isAlive()) {
                    if(smallPlane.getCurBlood() <= 0) {
                        // Every destroyed plane adds one to the controller's kill count, whether
                        // or not it carries stone value.
                        gameScreen.mSmallPlaneController.setKillPlane(gameScreen.mSmallPlaneController.getKillPlane()+1);
                            // 给石头 ...
                            int stoneValue = smallPlane.getPlaneValue();
                            if(stoneValue != 0) {
                                StoneInfo stoneInfo = new StoneInfo();
                                // The stone spawns at the plane's centre: a plane at (100, 200)
                                // sized 40 × 60 drops it at (120, 230).
                                stoneInfo.x = smallPlane.getX() + smallPlane.getWidth()/2;
                                stoneInfo.y = smallPlane.getY() + smallPlane.getHeight()/2;
                                stoneInfo.planeStone = stoneValue;

                                gameScreen.addStone(stoneInfo);
                            }
                        // The static total and daily kill counters both rise by one before the
                        // screen refreshes its kill display.
                        PFAssetManager.killEnemyNum += 1;
                        PFAssetManager.killEnemyDay += 1;
                        gameScreen.updateKillEnemyNum();
                    }else { // 敌机存活走掉，没有奖励
                        gameScreen.enemyRunAway();
                    }
                    // Both branches end here: remove, drop from the active list, then free back to
                    // the pool for reuse by obtain.
                    smallPlane.remove();
                    activeEnemy.removeIndex(i);
                    enemyPool.free(smallPlane);
                }
            }


        }


    }
}
