/*
 * Keeps one libGDX object pool per bullet type so the game screen can reuse enemy and player
 * bullet objects. The init methods register a pool for each type with its capacity limits. The
 * obtain methods hand out a pooled bullet and record it as active. The recycle method returns
 * finished bullets of both sides to their pools. A type must be registered before it is obtained,
 * since obtaining an unregistered type throws, and the clear methods drop every active bullet of
 * one side.
 */
package com.solnefen.ltfjdz.game.utils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.game.bullet.EnemyBullet;
import com.solnefen.ltfjdz.game.bullet.UserBullet;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.UserBulletType;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.screens.GameScreen;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BulletResLoader {

    public static final String TAG = BulletResLoader.class.getName();

    GameScreen gameScreen;

    /**
     * Both maps are keyed by bullet type and filled only by the init methods; each value owns its
     * pool and the list of bullets currently handed out.
     */
    private HashMap<EnemyBulletType, EBullet> eBulletMap;
    private HashMap<UserBulletType, UBullet> uBulletMap;


    public BulletResLoader(GameScreen gameScreen){
        this.gameScreen = gameScreen;
        eBulletMap = new HashMap<>();
        uBulletMap = new HashMap<>();
    }

    /**
     * The arguments are the initial pool capacity and the most idle bullets kept, e.g. BULLET5
     * starts with room for 35 and keeps at most 50 free. Every enemy type is registered whatever
     * the level.
     */
    public void initEBulletRes(int level){
            addEBullet(EnemyBulletType.BULLET4, 60, 100);
            addEBullet(EnemyBulletType.BULLET18, 60, 100);
            addEBullet(EnemyBulletType.BULLET2,60, 100);
            addEBullet(EnemyBulletType.BULLET5,35, 50);
            addEBullet(EnemyBulletType.BULLET6,20, 30);
            addEBullet(EnemyBulletType.BULLET7,15, 30);
            addEBullet(EnemyBulletType.BULLET8,15, 30);
            addEBullet(EnemyBulletType.BULLET14, 20, 40);
            addEBullet(EnemyBulletType.BULLET1,30, 40);
            addEBullet(EnemyBulletType.BULLET21,32, 40);
            addEBullet(EnemyBulletType.BULLET23,10, 20);
            addEBullet(EnemyBulletType.BULLET20,10, 20);
            addEBullet(EnemyBulletType.BULLET22,10, 20);
    }

    /**
     * Registers every listed player bullet type regardless of plane type; addUBullet skips types
     * already present, so calling this again keeps the existing pools and their active bullets.
     */
    public void initUBulletRes(UserPlaneType planeType){
                addUBullet(UserBulletType.SIDE_BULLET3,20, 40);
                addUBullet(UserBulletType.SIDE_BULLET31,10, 20);
                addUBullet(UserBulletType.SIDE_BULLET33,10, 20);
                addUBullet(UserBulletType.SIDE_BULLET32,10, 20);
                addUBullet(UserBulletType.SIDE_BULLET34_LEFT,5, 10); //左侧子弹
                addUBullet(UserBulletType.SIDE_BULLET34_RIGHT,5, 10); //右侧子弹

                addUBullet(UserBulletType.MAIN_BULLET_BAOZOU9,20, 30);
                addUBullet(UserBulletType.MAIN_BULLET9,36, 50);
                addUBullet(UserBulletType.MAIN_BULLET17,36, 50);
                addUBullet(UserBulletType.MAIN_BULLET_BAOZOU16,36, 50);
                addUBullet(UserBulletType.MAIN_BULLET30,8, 15);

                addUBullet(UserBulletType.MAIN_BULLET_BAOZOU35,10, 15);
                addUBullet(UserBulletType.MAIN_BULLET_BAOZOU36,15, 25);
                addUBullet(UserBulletType.MAIN_BULLET_MENGJI37,15, 25); //猛击
    }


    /**
     * Unlike addUBullet there is no duplicate check: registering a type again replaces its entry
     * with a fresh, empty pool.
     */
    private void addEBullet(EnemyBulletType bulletType, int initialCapacity, int max){
        EBullet ebullet = new EBullet(bulletType);
        ebullet.initEBullet(initialCapacity, max);
        eBulletMap.put(bulletType, ebullet);
    }

    /**
     * Throws a RuntimeException naming the current level when the type was never registered;
     * otherwise the pool reuses a freed bullet or builds a new one, and the bullet stays tracked
     * as active until recycled or cleared.
     */
    public EnemyBullet obtainEBullet(EnemyBulletType type){
        if(!eBulletMap.containsKey(type))
            throw new RuntimeException("BulletResLoader >>> level-"+gameScreen.mGameInfo.getLevel()+":not exist type "+type+" in eBulletMap");
        EBullet enemyArray = eBulletMap.get(type);
        EnemyBullet bullet = enemyArray.obtain();
        PFLog.d(TAG,"EnemyBullet>>>type:"+type+",size:"+enemyArray.activeBullet.size);
        return bullet;
    }


    /**
     * Sweeps every pool of both sides: enemy bullets are returned once no longer alive, player
     * bullets once exploded, as decided in the inner recycle methods.
     */
    public void recyleBullet(){
        //enemy bullet
        Iterator<Map.Entry<EnemyBulletType, EBullet>> e = eBulletMap.entrySet().iterator();
        while (e.hasNext()){
            Map.Entry<EnemyBulletType, EBullet> entry = e.next();
            EBullet eBulletArray = entry.getValue();
            eBulletArray.recyleBullet();
        }
        //user person bullet
        Iterator<Map.Entry<UserBulletType, UBullet>> u = uBulletMap.entrySet().iterator();
        while (u.hasNext()){
            Map.Entry<UserBulletType, UBullet> entry = u.next();
            UBullet uBulletArray = entry.getValue();
            uBulletArray.recyleBullet();
        }

    }


    /**
     * Clears only enemy bullets; the pool's idle bullets are dropped as well, so later obtains
     * construct new objects.
     */
    public void clearEBullet(){
        Iterator<Map.Entry<EnemyBulletType, EBullet>> e = eBulletMap.entrySet().iterator();
        while (e.hasNext()){
            Map.Entry<EnemyBulletType, EBullet> entry = e.next();
            EBullet enemyArray = entry.getValue();
            enemyArray.clearBullet();
        }
    }

    /**
     * Player bullets are each removed and freed back into their pool here, so they can be reused.
     */
    public void clearUBullet(){
        Iterator<Map.Entry<UserBulletType, UBullet>> u = uBulletMap.entrySet().iterator();
        while (u.hasNext()){
            Map.Entry<UserBulletType, UBullet> entry = u.next();
            UBullet enemyArray = entry.getValue();
            enemyArray.clearBullet();
        }
    }


    /**
     * A type already in the map is logged and skipped, so the first registration's capacity limits
     * win.
     */
    private void addUBullet(UserBulletType bulletType, int initialCapacity, int max){
        if(uBulletMap.containsKey(bulletType)){
            PFLog.d(TAG,"no need repeat init   type +"+bulletType);
        }else {
            UBullet ebullet = new UBullet(bulletType);
            ebullet.initUBullet(initialCapacity, max);
            uBulletMap.put(bulletType, ebullet);
        }

    }

    public UserBullet obtainUserBullet(UserBulletType type){
        if(!uBulletMap.containsKey(type))
            throw new RuntimeException("BulletResLoader >>> level-"+gameScreen.mGameInfo.getLevel()+":not exist type "+type+" in uBulletMap");
        UBullet enemyArray = uBulletMap.get(type);
        UserBullet bullet = enemyArray.obtain();
        PFLog.d(TAG,"UserBullet>>>type:"+type+",size:"+enemyArray.activeBullet.size);
        return bullet;
    }


    /**
     * Pool and active list for one enemy bullet type; every bullet it creates is stamped with that
     * type when first built.
     */
    private class EBullet{
        private EnemyBulletType bulletType;

        private Pool<EnemyBullet> bulletPool;
        private Array<EnemyBullet> activeBullet;

        public EBullet(EnemyBulletType type){
            this.bulletType = type;
        }

        public void initEBullet(int initialCapacity, int max) {
            // Pool calls newObject only when it has no free bullet, so setType runs once per
            // object, not on each reuse; max caps idle bullets kept, not bullets in play.
            bulletPool = new Pool<EnemyBullet>(initialCapacity, max) {
                protected EnemyBullet newObject() {
                    EnemyBullet bullet =  new EnemyBullet(gameScreen);
                    bullet.setType(bulletType);
                    return bullet;
                }
            };

            activeBullet = new Array<EnemyBullet>();
        }


        public EnemyBullet obtain() {
            EnemyBullet bullet = bulletPool.obtain();
            activeBullet.add(bullet);
            return bullet;
        }


        /**
         * Calls remove on each active bullet, then empties the active list and discards the pool's
         * free objects; the active ones are not returned to the pool.
         */
        public void clearBullet(){
            for(EnemyBullet b : activeBullet){
                b.remove();
            }
            activeBullet.clear();
            bulletPool.clear();
        }

        public void recyleBullet(){
            int enemyBulletLen = activeBullet.size;
            int i = enemyBulletLen;
            // Walks from the end so removeIndex, which shifts later elements left, never skips
            // one: with size 3, i visits 2, 1, 0.
            while (--i >= 0) {
                EnemyBullet b = activeBullet.get(i);
                // A dead bullet is detached with remove, dropped from the active list and freed so
                // obtain can hand it out again.
                if(!b.isAlive()){
                    b.remove();
                    activeBullet.removeIndex(i);
                    bulletPool.free(b);
                }
            }
        }
    }


    /**
     * Player counterpart of EBullet; the type is applied through setBulletType when the pool
     * builds a bullet.
     */
    private class UBullet{
        private UserBulletType bulletType;
        private Pool<UserBullet> bulletPool;
        private Array<UserBullet> activeBullet;

        public UBullet(UserBulletType type){
            this.bulletType = type;
        }

        public void initUBullet(int initialCapacity, int max) {
            bulletPool = new Pool<UserBullet>(initialCapacity, max) {
                protected UserBullet newObject() {
                    UserBullet bullet =  new UserBullet(gameScreen);
                    bullet.setBulletType(bulletType);
                    return bullet;
                }
            };
            activeBullet = new Array<UserBullet>();
        }


        public UserBullet obtain() {
            UserBullet bullet = bulletPool.obtain();
            activeBullet.add(bullet);
            return bullet;
        }


        /**
         * The backward loop frees every active bullet, live or not, into the pool; once the pool
         * already holds max idle bullets, libGDX discards the extra ones.
         */
        public void clearBullet(){
            for(int i = activeBullet.size - 1; i >= 0;i--){
                UserBullet bullet = activeBullet.get(i);
                bullet.remove();
                activeBullet.removeIndex(i);
                bulletPool.free(bullet);
            }
        }

        public void recyleBullet(){
            for(int i = activeBullet.size - 1; i >= 0;i--){
                UserBullet bullet = activeBullet.get(i);
                // Only exploded bullets are reclaimed; one that never explodes stays active until
                // clearUBullet runs.
                if(bullet.isExploded()){
                    bullet.remove();
                    activeBullet.removeIndex(i);
                    bulletPool.free(bullet);
                }
            }
        }


    }
}
