/*
 * Stores the daily tasks, each a kill target, a coin reward and a claimed flag, in a table seeded
 * with three rows when the database is first created. The rows are addressed by their
 * auto-increment _ID, which starts at 1 for the first seeded row. resetTable relies on ids 1 to 3
 * existing, and queryTable returns rows in _ID order as HonorTable.Honor objects.
 */
package com.solnefen.ltfjdz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.solnefen.ltfjdz.utils.ShopConstant;

import java.util.ArrayList;

/**
 * 每日任务
 */
public class DayTaskTable implements BaseColumns {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "DayTask";
    /**
     * 击杀敌人数量
     */
    public static final String COLUMN_NUM = "kill_num";
    /**
     * 奖励游戏币
     */
    public static final String COLUMN_GME = "award_gme";
    /**
     * 奖励是否领取
     */
    public static final String COLUMN_GET = "award_get";

    /**
     * Seeding runs inside creation, so it happens once when the helper creates the database; a
     * second call would add three more rows.
     */
    public static void onCreateTable(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLE_NAME + " ( "
                + _ID + " integer primary key AUTOINCREMENT," + COLUMN_NUM
                + " integer," + COLUMN_GME + " integer," + COLUMN_GET
                + " integer)";
        db.execSQL(sql);
        initTable(db);
    }

    /**
     * Reads rows 0 to 2 of ShopConstant.dayDatas as {kill count, coin reward}; every row starts
     * unclaimed.
     */
    private static void initTable(SQLiteDatabase db) {
        insert(db, ShopConstant.dayDatas[0][0], ShopConstant.dayDatas[0][1], 0);
        insert(db, ShopConstant.dayDatas[1][0], ShopConstant.dayDatas[1][1], 0);
        insert(db, ShopConstant.dayDatas[2][0], ShopConstant.dayDatas[2][1], 0);
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + TABLE_NAME);
    }

    private static void insert(SQLiteDatabase db, int killEnemyNum, int gme,
                               int isGet) {
        String sql = "insert into " + TABLE_NAME + "(" + COLUMN_NUM + ","
                + COLUMN_GME + "," + COLUMN_GET + ") values(" + killEnemyNum
                + "," + gme + "," + isGet + ")";
        db.execSQL(sql);
    }

    /**
     * id is the _ID of the row, which is 1 to 3 for the seeded tasks.
     */
    public static void updateTable(SQLiteDatabase db, int isGet, int id) {
        db.execSQL("update " + TABLE_NAME + " set " + COLUMN_GET + " =" + isGet
                + " where " + _ID + "=" + id);
    }

    /**
     * The loop covers ids 1 to 3 inclusive, the same three rows initTable inserts.
     */
    public static void resetTable(SQLiteDatabase db) {
        for (int i = 1; i < 4; i++) {
            updateTable(db, 0, i);
        }
    }

    /**
     * Returns null rather than an empty list when the table has no rows. isBoss is never set here,
     * so it stays false on every returned Honor.
     */
    public static ArrayList<HonorTable.Honor> queryTable(SQLiteDatabase db) {
        ArrayList<HonorTable.Honor> arrays = new ArrayList<HonorTable.Honor>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " order by "
                + _ID + " ASC", null);

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HonorTable.Honor honor = new HonorTable.Honor();
                int killEnemyNum = cursor.getInt(cursor
                        .getColumnIndex(COLUMN_NUM));
                int gme = cursor.getInt(cursor.getColumnIndex(COLUMN_GME));
                int isGet = cursor.getInt(cursor.getColumnIndex(COLUMN_GET));
                honor.killEnemyNum = killEnemyNum;
                honor.gme = gme;
                // Only a stored 1 becomes true; any other value reads as not claimed.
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
