/*
 * Static access point that keeps one shared SQLiteDatabase and passes it to the per-table helper
 * classes for ranks, equipment, planes, coins, level stars, honors and daily tasks. openDatabase
 * must run before any query or update, because every other method hands the static db field
 * straight to a table class. closeDatabase drops that connection so the next openDatabase opens a
 * new one. Equipment names at indices 2 to 4 of ShopConstant.EquipName are read and written
 * through EquipTable; every other name goes through FightTable.
 */
package com.solnefen.ltfjdz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.utils.ShopConstant;

import java.util.ArrayList;
import java.util.Date;

public class DataBaseUtils {

    /**
     * Shared by every method below; it is null before the first openDatabase and again after
     * closeDatabase.
     */
    private static SQLiteDatabase db;
    private static FightDataBaseHelper helper;

    /**
     * Creates the helper only once, so the Context passed on the first call is the one the helper
     * keeps.
     */
    public static void getFightHelper(Context ct) {
        if (helper == null) {
            helper = new FightDataBaseHelper(ct);
        }
    }

    /**
     * Synchronized so that two callers cannot both see a null or closed db and open two
     * connections; a connection closed elsewhere is replaced rather than reused.
     */
    public static synchronized void openDatabase(Context ct) {
        getFightHelper(ct);
        if (db == null) {
            db = helper.getWritableDatabase();
        } else if (!db.isOpen()) {
            db = helper.getWritableDatabase();
        }
    }

    public static void closeDatabase() {
        if (db != null) {
            db.close();
        }
        // Cleared even when it was already null, so openDatabase always takes its
        // open-new-connection branch afterwards.
        db = null;
    }

    public static ArrayList<String> queryRankInfo() {
        ArrayList<String> arrays = RankTable.queryTable(db);
        return arrays;
    }

    public static void updateRankInfo(String score) {
        Date date = new Date(System.currentTimeMillis());
        // The format reuses the same Date for each field, giving a four-digit year, two-digit
        // month and two-digit day joined by hyphens.
        String dateStr = String.format("%tY-%<tm-%<td", date);
        RankTable.insert(db, score, dateStr);
    }

    /**
     * Returns one owned count per EquipName entry, in array order, taken from index 0 of each
     * EquipTable result.
     */
    public static ArrayList<Integer> queryWeaponCount() {
        ArrayList<Integer> arrays = new ArrayList<>();
        for (String str : ShopConstant.EquipName) {
            int[] temp = EquipTable.queryTable(db, str);
            arrays.add(temp[0]);
        }
        return arrays;
    }

    public static int queryWeaponLevel(String str) {
        return EquipTable.queryTable(db, str)[1];
    }

    /**
     * Returns {owned flag or count, level}. Indices 2 to 4 return the equip row's {num, level}.
     * Other names use the fight table: no row or status 0 gives {0, 0}, because a new int array
     * starts at zero; an owned plane whose level text is "3" gives {1, 3}.
     */
    public static int[] queryUpgradeInfo(String name) {
        int[] temp = new int[2];
        if (name.equals(ShopConstant.EquipName[2])
                || name.equals(ShopConstant.EquipName[3])
                || name.equals(ShopConstant.EquipName[4])) {
            temp = queryWeaponInfo(name);
        } else {
            String str = queryFightStatus(name);
            if (str == null) {
                temp[0] = 0;
                temp[0] = 0;
            } else {
                temp[0] = 1;
                // Integer.valueOf throws NumberFormatException if the stored level text is not a
                // number.
                temp[1] = Integer.valueOf(str);
            }
        }
        PFLog.d("TAG", "=====等级=" + temp[1]);
        return temp;
    }

    /**
     * For indices 2 to 4 only the level is written and isBought is ignored. Other names are always
     * marked owned (status 1): a purchase resets the level to 0, otherwise the given level is
     * stored.
     */
    public static void updateEquipInfo(String name, int level,
                                       boolean isBought) {
        if (name.equals(ShopConstant.EquipName[2])
                || name.equals(ShopConstant.EquipName[3])
                || name.equals(ShopConstant.EquipName[4])) {
            PFLog.d("TAG", "=====" + level);
            updateWeaponInfo(name, level);
        } else {
            if (isBought) {
                updateFightStatus(name, 1, 0);
            } else {
                updateFightStatus(name, 1, level);
            }
        }

    }

    public static int[] queryWeaponInfo(String name) {
        int[] temp = EquipTable.queryTable(db, name);
        return temp;
    }

    public static void updateWeaponInfo(String name, int level) {
        EquipTable.updateTable(db, name, level);
    }

    public static void updateWeaponNum(String name, int num) {
        EquipTable.updateTableNum(db, name, num);
    }

    /**
     * Overload that writes count and level together, unlike the two-argument form, which changes
     * only the level.
     */
    public static void updateWeaponInfo(String name, int num, int level) {
        EquipTable.updateTable(db, name, num, level);
    }

    public static String queryFightStatus(String name) {
        String str = FightTable.queryStatus(db, name);
        return str;

    }

    public static void updateFightStatus(String name, int status, int level) {
        FightTable.updateTable(db, name, status, level);
    }

    public static int queryGme() {
        int num = GmeTable.queryTable(db);
        return num;
    }

    public static void updateGme(int num) {
        GmeTable.updateTable(db, num);
    }

    /**
     * The stored name is trimmed before it is compared with each enum name; the result is null
     * when no UserPlaneType name matches.
     */
    public static UserPlaneType queryCurrentFly() {
        String str = FightTable.queryCurrentFly(db).trim();
        UserPlaneType planeType = null;
        for (UserPlaneType type : UserPlaneType.values()) {
            if (str.equals(type.getName())) {
                planeType = type;
                break;
            }
        }
        return planeType;
    }

    public static void updateCurrentFly(String name) {
        FightTable.updateCurrentFly(db, name);
    }

    public static ArrayList<String> queryFlyInfo(String name) {
        ArrayList<String> arrays = FightTable.queryFlyInfo(db, name);
        return arrays;
    }

    public static void updateLevelStarInfo(int level, int num) {
        LevelStarTable.updatelevelTable(db, num, level);
    }

    public static ArrayList<Integer> queryLevelStarInfo() {
        ArrayList<Integer> arrays = LevelStarTable.queryLevelStar(db);
        return arrays;
    }

    public static ArrayList<HonorTable.Honor> queryHonor() {
        ArrayList<HonorTable.Honor> arrays = HonorTable.queryTable(db);
        return arrays;
    }

    /**
     * Stored as 1 or 0 because Honor.integerToBoolean treats only 1 as true.
     */
    public static void updateHonor(boolean isGet, int id) {
        int i = isGet ? 1 : 0;
        HonorTable.updateTable(db, i, id);
    }

    public static ArrayList<HonorTable.Honor> queryDayTask() {
        ArrayList<HonorTable.Honor> arrays = DayTaskTable.queryTable(db);
        return arrays;
    }

    public static void updateDayTask(boolean isGet, int id) {
        int i = isGet ? 1 : 0;
        DayTaskTable.updateTable(db, i, id);
    }

    /**
     * Marks every daily task reward as not yet claimed.
     */
    public static void restDayTask() {
        DayTaskTable.resetTable(db);
    }

}
