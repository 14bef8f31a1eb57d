/*
 * Hands out pooled allied planes by type and takes them back. The constructor registers five plane
 * types at once, so obtainUnionPlane can be called right after construction and throws only for a
 * type missing from the map. Each type keeps a libGDX Pool and a list of planes handed out.
 * recyleUnionPlane frees only planes whose isAlive() is false, clearUnionPlane frees all of them,
 * and each plane is passed to remove() before it is freed.
 */
package com.solnefen.ltfjdz.game.utils;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.game.plane.UnionPlane;
import com.solnefen.ltfjdz.screens.GameScreen;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UnionPlaneLoader {


    private HashMap<UserPlaneType, UnionPlaneArray> unionPlaneMap;

    GameScreen gameScreen;

    public UnionPlaneLoader(GameScreen screen) {
        gameScreen = screen;
        unionPlaneMap = new HashMap<UserPlaneType, UnionPlaneArray>();
        initRes();
    }

    private void initRes() {
        // Clearing first means the map holds exactly the five entries added below.
        unionPlaneMap.clear();
        // Each type starts with capacity 5 and keeps at most 5 freed planes, so a sixth plane
        // freed while five are already free is dropped by the pool.
        addUnionPlane(UserPlaneType.PLANE1, 5, 5);
        addUnionPlane(UserPlaneType.PLANE2, 5, 5);
        addUnionPlane(UserPlaneType.PLANE3, 5, 5);
        addUnionPlane(UserPlaneType.PLANE4, 5, 5);
        addUnionPlane(UserPlaneType.PLANE5, 5, 5);
    }

    private void addUnionPlane(UserPlaneType type, int sum, int maxSum) {
        UnionPlaneArray planeArray = new UnionPlaneArray(type);
        planeArray.initUnionPlane(sum, maxSum);
        unionPlaneMap.put(type, planeArray);
    }

    public UnionPlane obtainUnionPlane(UserPlaneType type) {
        if (!unionPlaneMap.containsKey(type)) {
            // The lookup is not logged here; the message includes the current level along with the
            // missing type.
            throw new RuntimeException("level-" + gameScreen.mGameInfo.getLevel() + ":not exist type " + type + " in unionPlaneMap");
        }
        UnionPlaneArray planeArray = unionPlaneMap.get(type);
        // The plane is also recorded as active so the recycle and clear passes can find it.
        UnionPlane plane = planeArray.obtain();
        return plane;
    }

    public void recyleUnionPlane() {
        Iterator<Map.Entry<UserPlaneType, UnionPlaneArray>> iterator =
                unionPlaneMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UserPlaneType, UnionPlaneArray> entry = iterator.next();
            UnionPlaneArray planeArray = entry.getValue();
            planeArray.recylePlane();
        }
    }

    public void clearUnionPlane() {
        Iterator<Map.Entry<UserPlaneType, UnionPlaneArray>> iterator =
                unionPlaneMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UserPlaneType, UnionPlaneArray> entry = iterator.next();
            UnionPlaneArray planeArray = entry.getValue();
            planeArray.clearPlane();
        }
    }

    private class UnionPlaneArray {
        private Pool<UnionPlane> planePool;
        private Array<UnionPlane> activePlane;
        private UserPlaneType userPlaneType;

        public UnionPlaneArray(UserPlaneType type) {
            userPlaneType = type;
        }

        public void initUnionPlane(int sum, int maxSum) {

            planePool = new Pool<UnionPlane>(sum, maxSum) {

                @Override
                protected UnionPlane newObject() {
                    UnionPlane unionPlane = new UnionPlane(gameScreen);
                    unionPlane.setUnionType(userPlaneType);
                    return unionPlane;
                }
            };
            activePlane = new Array<UnionPlane>();
        }

        public UnionPlane obtain() {
            UnionPlane plane = planePool.obtain();
            activePlane.add(plane);
            return plane;
        }

        public void clearPlane() {
            // Backward iteration keeps indices valid while removeIndex shortens the list.
            for (int i = activePlane.size - 1; i >= 0; i--) {
                UnionPlane unionPlane = activePlane.get(i);
                unionPlane.remove();
                activePlane.removeIndex(i);
                planePool.free(unionPlane);
            }
        }

        public void recylePlane() {
            for (int i = activePlane.size - 1; i >= 0; i--) {
                UnionPlane unionPlane = activePlane.get(i);
                // Live planes are skipped and stay active; only dead ones go back to the pool.
                if (!unionPlane.isAlive()) {
                    unionPlane.remove();
                    activePlane.removeIndex(i);
                    planePool.free(unionPlane);
                }
            }
        }

    }

}
