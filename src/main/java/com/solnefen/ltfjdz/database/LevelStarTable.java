/*
 * Records the best star count earned for each level, keyed by level number, with no seed rows.
 * updatelevelTable inserts a level the first time it is reported and afterwards replaces the
 * stored count only with a larger one. queryLevelStar returns the star counts in ascending level
 * order.
 */
package com.solnefen.ltfjdz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnefen.ltfjdz.customs.PFLog;

import java.util.ArrayList;

/**
 * 关卡记录表
 */
public class LevelStarTable {

    /**
     * 表名
     */
    public static final String TABLE_NAME = "level_star";
    /**
     * 获得的星星数量
     */
    public static final String STAR_NUM = "star_num";
    /**
     * 关卡ID
     */
    public static final String COLUM_LEVEL = "level";

    public static void onCreateTable(SQLiteDatabase db) {
        // level is the primary key, so insertLevelTable on an existing level fails;
        // updatelevelTable checks for the row first.
        db.execSQL("create table if not exists " + TABLE_NAME + " ("
                + COLUM_LEVEL + " integer not null primary key, " + STAR_NUM
                + " integer)");

    }

    /**
     * Keeps the best result. With 2 stars stored, num 3 updates the row to 3, while num 1 or 2
     * leaves it unchanged.
     */
    public static void updatelevelTable(SQLiteDatabase db, int num, int level) {
        PFLog.d("TAG", "=====num=" + num + "====level=" + level);
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where "
                + COLUM_LEVEL + "=?", new String[]{String.valueOf(level)});
        if (cursor.getCount() == 0) {
            insertLevelTable(db, num, level);
        } else {
            cursor.moveToFirst();
            int temp = cursor.getInt(cursor.getColumnIndex(STAR_NUM));
            if (num > temp) {
                updateData(db, num, level);
            }

        }
        cursor.close();
    }

    public static void insertLevelTable(SQLiteDatabase db, int num, int level) {

        String str = "insert into " + TABLE_NAME + " ( " + COLUM_LEVEL + " ,"
                + STAR_NUM + ") values (" + level + "," + num + ")";
        db.execSQL(str);
    }

    /**
     * Overwrites without comparing; updatelevelTable is the caller that keeps only the higher
     * count.
     */
    public static void updateData(SQLiteDatabase db, int num, int level) {

        String str = "update " + TABLE_NAME + " set " + STAR_NUM + " =" + num
                + " where " + COLUM_LEVEL + "=" + level;
        db.execSQL(str);
    }

    /**
     * Returns null when no level has been recorded. The list index is not a level number: if only
     * levels 1 and 3 are stored, the result is {stars of 1, stars of 3}.
     */
    public static ArrayList<Integer> queryLevelStar(SQLiteDatabase db) {
        ArrayList<Integer> arrays = new ArrayList<Integer>();
        String str = "select " + STAR_NUM + " , " + COLUM_LEVEL + " from "
                + TABLE_NAME + " order by " + COLUM_LEVEL + " ASC";
        Cursor cursor = db.rawQuery(str, null);
        PFLog.d("TAG", "====levelStarTable====cursor.count="
                + cursor.getCount());
        if (cursor.getCount() == 0) {
            arrays = null;
        } else {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int temp = cursor.getInt(cursor.getColumnIndex(STAR_NUM));
                PFLog.d("TAG", "=====temp=" + temp);
                arrays.add(temp);
                cursor.moveToNext();

            }
        }
        cursor.close();

        return arrays;
    }

}
