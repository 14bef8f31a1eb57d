/*
 * Holds the coin balance as a single row created with 0 when the database is set up. updateTable
 * rewrites num on every row, which is only that one row, and queryTable reads the first row,
 * falling back to 0 when the table is empty.
 */
package com.solnefen.ltfjdz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.solnefen.ltfjdz.customs.PFLog;

public class GmeTable implements BaseColumns {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "gme";

    public static final String COLUMN_NUM = "num";

    /**
     * The table is created and then seeded with one row whose num is 0.
     */
    public static void onCreateTable(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLE_NAME + " ( " + _ID
                + " integer primary key AUTOINCREMENT," + COLUMN_NUM
                + " integer )";
        PFLog.d("TAG", "=====GmeTable===onCreateTable====" + sql);
        db.execSQL(sql);
        initTable(db);
    }

    private static void initTable(SQLiteDatabase db) {
        insert(db, 0);
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + TABLE_NAME);
    }

    private static void insert(SQLiteDatabase db, int num) {

        db.execSQL("insert into " + TABLE_NAME + "(" + COLUMN_NUM
                + ") values(" + num + ")");
    }

    public static void updateTable(SQLiteDatabase db, int num) {
        // No where clause, so every row gets the new value.
        db.execSQL("update " + TABLE_NAME + " set " + COLUMN_NUM + " =" + num);
    }

    /**
     * Returns 0 when there are no rows; otherwise it returns the num of the first row.
     */
    public static int queryTable(SQLiteDatabase db) {
        int num = 0;
        Cursor cursor = db.rawQuery("select *from " + TABLE_NAME, null);

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            num = cursor.getInt(cursor.getColumnIndex(COLUMN_NUM));
        }

        if (cursor != null) {
            cursor.close();
        }

        return num;

    }
}
