/*
 * Opens the "fight.db" database at schema version 1 and creates all seven tables, with their seed
 * rows, when the file is first made. onUpgrade does nothing, so nothing here changes existing
 * tables.
 */
package com.solnefen.ltfjdz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FightDataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "fight.db";

    public FightDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        EquipTable.onCreateTable(db);
        FightTable.onCreateTable(db);
        GmeTable.onCreateTable(db);
        RankTable.onCreateTable(db);
        LevelStarTable.onCreateTable(db);
        DayTaskTable.onCreateTable(db);
        HonorTable.onCreateTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
