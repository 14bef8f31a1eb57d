/*
 * Defines the Honor value object and the honor reward table, each row holding a kill target, a
 * boss flag, a coin reward and a claimed flag. Rows are seeded once from ShopConstant.honorDatas,
 * so their auto-increment _ID values follow array order starting at 1. updateTable addresses a row
 * by that _ID, and queryTable returns every row in _ID order; DayTaskTable reuses Honor for its
 * own rows.
 */
package com.solnefen.ltfjdz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.utils.ShopConstant;

import java.util.ArrayList;

/**
 * 荣誉奖励表
 */
public class HonorTable implements BaseColumns {

    /**
     * Plain holder filled by both queryTable methods; the daily task query leaves isBoss at false.
     */
    public static class Honor {
        public int killEnemyNum;
        public boolean isBoss;
        public int gme;
        public boolean isGet;

        /**
         * Only exactly 1 maps to true, so 2 or -1 also read as false.
         */
        public boolean integerToBoolean(int booleanValue) {
            return booleanValue == 1;
        }
    }

    public static final String TABLE_NAME = "honor";
    /**
     * 击杀敌人数量
     */
    public static final String COLUMN_NUM = "kill_num";
    /**
     * 是否击杀了boss
     */
    public static final String COLUMN_BOSS = "is_boss";
    /**
     * 奖励游戏币
     */
    public static final String COLUMN_GME = "award_gme";
    /**
     * 奖励是否已经领取
     */
    public static final String COLUMN_GET = "award_get";

    public static void onCreateTable(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLE_NAME + " ( " + _ID
                + " integer primary key AUTOINCREMENT," + COLUMN_NUM
                + " integer," + COLUMN_BOSS + " integer," + COLUMN_GME
                + " integer," + COLUMN_GET + " integer)";
        PFLog.d("TAG", "=====GmeTable===onCreateTable====" + sql);
        db.execSQL(sql);

        initTable(db);

    }

    /**
     * Each honorDatas entry is read as {kill count, boss flag, coin reward}, and every row starts
     * unclaimed; entry i gets _ID i + 1.
     */
    private static void initTable(SQLiteDatabase db) {
        for (int i = 0; i < ShopConstant.honorDatas.length; i++) {
            insert(db, ShopConstant.honorDatas[i][0],
                    ShopConstant.honorDatas[i][1],
                    ShopConstant.honorDatas[i][2], 0);
        }

    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + TABLE_NAME);
    }

    private static void insert(SQLiteDatabase db, int killEnemyNum,
                               int isBoss, int gme, int isGet) {
        String sql = "insert into " + TABLE_NAME + "(" + COLUMN_NUM + ","
                + COLUMN_BOSS + "," + COLUMN_GME + "," + COLUMN_GET + ")"
                + "values(" + killEnemyNum + "," + isBoss + "," + gme + ","
                + isGet + ")";
        db.execSQL(sql);
    }

    /**
     * id is the row's _ID, which is its position in honorDatas plus one.
     */
    public static void updateTable(SQLiteDatabase db, int isGet, int id) {
        db.execSQL("update " + TABLE_NAME + " set " + COLUMN_GET + " =" + isGet
                + " where " + _ID + "=" + id);
    }

    /**
     * Returns null rather than an empty list when the table has no rows.
     */
    public static ArrayList<Honor> queryTable(SQLiteDatabase db) {
        ArrayList<Honor> arrays = new ArrayList<Honor>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " order by "
                + _ID + " ASC", null);

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Honor honor = new Honor();
                int killEnemyNum = cursor.getInt(cursor
                        .getColumnIndex(COLUMN_NUM));
                int isBoss = cursor.getInt(cursor.getColumnIndex(COLUMN_BOSS));
                int gme = cursor.getInt(cursor.getColumnIndex(COLUMN_GME));
                int isGet = cursor.getInt(cursor.getColumnIndex(COLUMN_GET));
                honor.isBoss = honor.integerToBoolean(isBoss);
                honor.killEnemyNum = killEnemyNum;
                honor.gme = gme;
                honor.isGet = honor.integerToBoolean(isGet);
                arrays.add(honor);
                cursor.moveToNext();
            }

            cursor.close();
            return arrays;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;

    }
}
