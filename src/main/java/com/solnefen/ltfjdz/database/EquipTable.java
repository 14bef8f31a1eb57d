/*
 * Keeps one row per equipment name, holding an owned count and an upgrade level, with the name as
 * primary key. Rows are seeded from ShopConstant.EquipName when the database is created. Updates
 * and queries find a row by splicing the name into a quoted SQL literal, so the name must match
 * the stored type text exactly.
 */
package com.solnefen.ltfjdz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.utils.ShopConstant;

/**
 * 武器记录表
 */
public class EquipTable implements BaseColumns {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "equip";
    /**
     * 类型名
     */
    public static final String COLUMN_TYPE = "type";
    /**
     * 拥有数量
     */
    public static final String COLUMN_NUM = "num";
    /**
     * 等级
     */
    public static final String COLUMN_level = "level";

    /**
     * type is the primary key, so inserting an existing name fails with a constraint error.
     */
    public static void onCreateTable(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE_NAME + " ("
                + COLUMN_TYPE + " text not null primary key, " + COLUMN_NUM
                + " integer, " + COLUMN_level + " integer )");
        initTable(db);
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + TABLE_NAME);
    }

    /**
     * Each name starts with num 1 and level 0.
     */
    private static void initTable(SQLiteDatabase db) {
        for (String str : ShopConstant.EquipName) {
            // 数量初始化为1
            String sql = "insert into " + TABLE_NAME + " values('" + str
                    + "', 1,0)";
            PFLog.d("TAG", "==EquipTable==initTable==sql=" + sql);
            db.execSQL(sql);
        }
    }

    /**
     * Overwrites both count and level in one statement, unlike the level-only and count-only
     * updates below.
     */
    public static void updateTable(SQLiteDatabase db, String name, int num,
                                   int level) {
        PFLog.d("TAG", "EquipTable===updateTable===name=" + name + "====num="
                + num);
        String sql = "update " + TABLE_NAME + " set " + COLUMN_NUM + "=" + num
                + "," + COLUMN_level + "= " + level + " where " + COLUMN_TYPE
                + " = " + "'" + name + "'";
        db.execSQL(sql);

    }

    public static void updateTable(SQLiteDatabase db, String name, int level) {

        String sql = "update " + TABLE_NAME + " set " + COLUMN_level + "= "
                + level + " where " + COLUMN_TYPE + " = " + "'" + name + "'";

        PFLog.d("TAG", "===EquipTable==updateTable=" + sql);
        db.execSQL(sql);

    }

    public static void updateTableNum(SQLiteDatabase db, String name, int num) {

        String sql = "update " + TABLE_NAME + " set " + COLUMN_NUM + "= "
                + num + " where " + COLUMN_TYPE + " = " + "'" + name + "'";

        PFLog.d("TAG", "===EquipTable==updateTable=" + sql);
        db.execSQL(sql);

    }

    /**
     * Returns {num, level}. When no row matches the name, both entries stay 0 because the array is
     * freshly created.
     */
    public static int[] queryTable(SQLiteDatabase db, String name) {
        int[] temp;
        String sql = "select * from " + TABLE_NAME + " where " + COLUMN_TYPE
                + "=" + "'" + name + "'";

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.getCount() != 0) {
            temp = new int[2];

            cursor.moveToFirst();

            temp[0] = cursor.getInt(cursor.getColumnIndex(COLUMN_NUM));
            PFLog.d("TAG", "===EquipTable=queryTable==name=" + name + "===="
                    + temp[0]);
            temp[1] = cursor.getInt(cursor.getColumnIndex(COLUMN_level));
            cursor.close();
        } else {
            temp = new int[2];
            if (cursor != null) {
                cursor.close();
            }
        }
        return temp;

    }

}
