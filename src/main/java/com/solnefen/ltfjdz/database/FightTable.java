/*
 * Records each plane by name with an owned status, a level and a current-selection flag, seeded
 * from ShopConstant.FlyName with only the first plane owned and selected. updateCurrentFly moves
 * the single current flag from the previously selected plane to the new one, so exactly one row
 * stays current. queryStatus returns a level only for owned planes, which
 * DataBaseUtils.queryUpgradeInfo reads as "not bought" when it gets null.
 */
package com.solnefen.ltfjdz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.utils.ShopConstant;

import java.util.ArrayList;

/**
 * 设备记录表
 */
public class FightTable implements BaseColumns {

    /**
     * 表名
     */
    public static final String TABLE_NAME = "fight";
    /**
     * 设备名
     */
    public static final String COLUMN_TYPE = "type";
    /**
     * 状态
     */
    public static final String COLUMN_STATUS = "status";
    /**
     * 等级
     */
    public static final String COLUMN_LEVEL = "level";

    /**
     * 当前使用
     */
    public static final String COLUMN_CURRENT = "current";

    /**
     * current holds 1 for the selected plane and 0 otherwise.
     */
    public static void onCreateTable(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE_NAME + " ("
                + COLUMN_TYPE + " text not null primary key, " + COLUMN_STATUS
                + " integer, " + COLUMN_LEVEL + " integer," + COLUMN_CURRENT
                + " integer )");

        initTable(db);
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + TABLE_NAME);
    }

    /**
     * The == test compares references, so only the array's own first element object is seeded as
     * owned (status 1) and current (1); the rest start at 0, 0, 0.
     */
    public static void initTable(SQLiteDatabase db) {
        for (String str : ShopConstant.FlyName) {
            if (str == ShopConstant.FlyName[0]) {
                db.execSQL("insert into " + TABLE_NAME + " values ('" + str
                        + "' , 1 ,0,1)");
            } else {
                db.execSQL("insert into  " + TABLE_NAME + " values ('" + str
                        + "' , 0,0,0 )");
            }
        }
    }

    /**
     * Returns the type of the first row whose current is 1. The code expects such a row to exist,
     * since it reads the column without checking moveToFirst.
     */
    public static String queryCurrentFly(SQLiteDatabase db) {
        String str = null;
        String sql = "select " + COLUMN_TYPE + " from " + TABLE_NAME
                + " where " + COLUMN_CURRENT + "=1";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            cursor.moveToFirst();
            str = cursor.getString(cursor.getColumnIndex(COLUMN_TYPE));
            PFLog.d("TAG", "====FightTable==queryCurrentFly==str=" + str);
            cursor.close();
        }
        return str;
    }

    /**
     * Returns {type, "true" or "false" for status, level as text}; any non-zero status reads as
     * "true".
     */
    public static ArrayList<String> queryFlyInfo(SQLiteDatabase db, String name) {
        ArrayList<String> arrays = null;
        PFLog.d("TAG", "======db=" + db + "====name=" + name);
        String sql = "select * from " + TABLE_NAME + " where " + COLUMN_TYPE
                + "=" + "'" + name + "'";

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            arrays = new ArrayList<String>();
            cursor.moveToFirst();
            arrays.add(cursor.getString(cursor.getColumnIndex(COLUMN_TYPE)));
            int status = cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS));
            if (status == 0) {
                arrays.add("false");
            } else {
                arrays.add("true");
            }
            arrays.add(cursor.getString(cursor.getColumnIndex(COLUMN_LEVEL)));
            cursor.close();
        }

        return arrays;
    }

    /**
     * Does nothing when the name is already current or when no plane is current. Otherwise it
     * clears the old row first and then sets the new one, which keeps a single current row.
     */
    public static void updateCurrentFly(SQLiteDatabase db, String name) {

        String str = queryCurrentFly(db);
        if (str == null || (!str.equals(name))) {
            if (str != null) {
                String sql1 = "update " + TABLE_NAME + " set "
                        + COLUMN_CURRENT + "=0" + " where " + COLUMN_TYPE
                        + "='" + str + "'";
                db.execSQL(sql1);
                String sql2 = "update " + TABLE_NAME + " set "
                        + COLUMN_CURRENT + "=" + 1 + " where " + COLUMN_TYPE
                        + "=" + "'" + name + "'";
                db.execSQL(sql2);
            }
        }

    }

    /**
     * Writes status and level together; the current flag is left as it is.
     */
    public static void updateTable(SQLiteDatabase db, String name, int status,
                                   int level) {

        String sql = "update " + TABLE_NAME + " set " + " " + COLUMN_STATUS
                + "=" + status + "," + COLUMN_LEVEL + " =" + level + " where "
                + " " + COLUMN_TYPE + "=" + "'" + name + "'";
        PFLog.d("TAG", "fightTable====updateTable====sql=" + sql);
        db.execSQL(sql);
    }

    /**
     * Uses a bound parameter for the name. Returns null when the row is missing or its status is
     * 0; otherwise it returns the level as text, such as "2".
     */
    public static String queryStatus(SQLiteDatabase db, String name) {
        String s = null;
        Cursor cursor = db.query(FightTable.TABLE_NAME, new String[]{
                FightTable.COLUMN_STATUS, FightTable.COLUMN_LEVEL},
                FightTable.COLUMN_TYPE + "=?", new String[]{name}, null, null,
                null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return s;
        }
        cursor.moveToFirst();
        int status = cursor.getInt(cursor
                .getColumnIndex(FightTable.COLUMN_STATUS));
        String str = cursor.getString(cursor
                .getColumnIndex(FightTable.COLUMN_LEVEL));
        if (cursor != null) {
            cursor.close();
        }
        if (status != 0) {
            s = str;
        }
        return s;
    }
}
