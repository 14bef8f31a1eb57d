/*
 * Hands out pooled stone sprites by size and takes them back. Each size has its own libGDX Pool
 * plus a list of the stones currently handed out. initStoneRes must run before obtainStoneArray,
 * which throws for any size not yet registered. recyleStone returns only stones whose isAlive() is
 * false to their pool, while clearStoneArray returns every tracked stone; both call remove() on a
 * stone before freeing it.
 */
package com.solnefen.ltfjdz.game.utils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.actors.game.StoneSprite;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.game.enums.StoneType;
import com.solnefen.ltfjdz.screens.GameScreen;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StoneResLoader {
    private static final String TAG = StoneResLoader.class.getName();

    private HashMap<StoneType, StoneArray> stoneMap;

    GameScreen gameScreen;

    public StoneResLoader(GameScreen screen) {
        gameScreen = screen;
        stoneMap = new HashMap<StoneType, StoneArray>();
    }

    public void initStoneRes() {
        // The second number is the pool's initial capacity and the third is the most free stones
        // it retains, so up to 50 freed small stones are kept and the pool discards any further
        // ones.
        addStone(StoneType.SMALL, 20, 50);
        addStone(StoneType.MID, 10, 20);
        addStone(StoneType.BIG, 5, 10);
    }

    /**
     * put replaces any earlier entry for the type, so a second initStoneRes call drops the old
     * pool together with its active list.
     */
    private void addStone(StoneType type, int sum, int maxSum) {
        StoneArray stoneArray = new StoneArray(type);
        stoneArray.initEnemy(sum, maxSum);
        stoneMap.put(type, stoneArray);
    }

    public StoneSprite obtainStoneArray(StoneType type) {
        if (!stoneMap.containsKey(type)) {
            throw new RuntimeException("StoneResLoader >>> level-" + gameScreen.mGameInfo.getLevel() + ":not exist type " + type + " in stoneMap");
        }
        StoneArray stoneArray = stoneMap.get(type);
        // The pool builds a new stone only when it has none free; either way the stone is recorded
        // as active so the recycle and clear passes can reach it.
        StoneSprite boss = stoneArray.obtain();
        PFLog.d(TAG, "EnemyBullet>>>type:" + type + ",size:" + stoneArray.activeStone.size);
        return boss;
    }

    public void recyleStone() {
        Iterator<Map.Entry<StoneType, StoneArray>> eIterator =
                stoneMap.entrySet().iterator();
        while (eIterator.hasNext()) {
            Map.Entry<StoneType, StoneArray> entry = eIterator.next();
            StoneArray stoneArray = entry.getValue();
            stoneArray.recyleStone();
        }
    }

    /**
     * Unlike recyleStone, this frees stones whether they are alive or not, leaving every active
     * list empty.
     */
    public void clearStoneArray() {
        Iterator<Map.Entry<StoneType, StoneArray>> eIterator =
                stoneMap.entrySet().iterator();
        while (eIterator.hasNext()) {
            Map.Entry<StoneType, StoneArray> entry = eIterator.next();
            StoneArray stoneArray = entry.getValue();
            stoneArray.clearStone();
        }
    }

    private class StoneArray {
        private Pool<StoneSprite> stonePool;
        private Array<StoneSprite> activeStone;
        private StoneType stoneType;

        public StoneArray(StoneType type) {
            stoneType = type;
        }

        public void initEnemy(int sum, int maxSum) {

            // newObject runs only when obtain finds the pool empty, so the type is set once per
            // created stone and a reused stone keeps it.
            stonePool = new Pool<StoneSprite>(sum, maxSum) {

                @Override
                protected StoneSprite newObject() {
                    StoneSprite stoneSprite = new StoneSprite(gameScreen);
                    stoneSprite.setType(stoneType);
                    return stoneSprite;
                }
            };
            activeStone = new Array<StoneSprite>();
        }

        public StoneSprite obtain() {
            StoneSprite boss = stonePool.obtain();
            activeStone.add(boss);
            return boss;
        }

        public void clearStone() {
            // Walks backwards so that removeIndex does not shift entries still to be visited.
            for (int i = activeStone.size - 1; i >= 0; i--) {
                StoneSprite stoneSprite = activeStone.get(i);
                stoneSprite.remove();
                activeStone.removeIndex(i);
                stonePool.free(stoneSprite);
            }
        }

        public void recyleStone() {
            // Alive stones stay in place; for example [alive, dead, alive] frees only index 1 and
            // leaves [alive, alive].
            for (int i = activeStone.size - 1; i >= 0; i--) {
                StoneSprite stoneSprite = activeStone.get(i);
                if (!stoneSprite.isAlive()) {
                    stoneSprite.remove();
                    activeStone.removeIndex(i);
                    stonePool.free(stoneSprite);
                }
            }
        }

    }

}
