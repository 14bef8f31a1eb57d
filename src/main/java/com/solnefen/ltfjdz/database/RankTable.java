/*
 * Keeps a high-score table of at most 20 rows in SQLite, each holding a score as text and an
 * optional date string. onCreateTable must run before insert or queryTable, and dropTable removes
 * the table with its rows. insert adds rows freely until 20 exist, then only replaces the lowest
 * row with a strictly higher score. queryTable returns the rows highest score first as
 * "score,date" strings.
 */
package com.solnefen.ltfjdz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.solnefen.ltfjdz.customs.PFLog;

import java.util.ArrayList;

public class RankTable implements BaseColumns{

    /**
     * 表名
     */ 
    public static final String TABLE_NAME = "rank";
    /**
     * 分数
     */
    public static final String COLUMN_SCORE = "score";
    /**
     * 分数日期
     */
    public static final String COLUMN_SCORE_DATE = "score_date";

    public static void onCreateTable(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE_NAME + " (_id integer primary key AUTOINCREMENT,"
        		+ COLUMN_SCORE + " text not null , "
        		+ COLUMN_SCORE_DATE + " text)");
    }

    public static void dropTable(SQLiteDatabase db) {
    	db.execSQL("drop table if exists " + TABLE_NAME);
    }
    
    public static void insert(SQLiteDatabase db, String score, String score_date){
    	// Scores are stored as text, so both methods sort by cast(score as integer) to get numeric
    	// order; a text sort would put "9" above "10".
    	Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " " + " order by cast(" + COLUMN_SCORE + " as integer) desc", null);
    	PFLog.d("TAG", "=====cursor====" + cursor.getCount());
    	
    	// With up to 19 rows present the new score is added without comparison, which caps the
    	// table at 20 rows.
    	if(cursor.getCount() <= 19){
    		cursor.close();
    		db.execSQL("insert into " + TABLE_NAME + " ( " + COLUMN_SCORE + "," + COLUMN_SCORE_DATE + ")"
					+ " values(?, ? )", new Object[]{score, score_date});
    	}else{
    		// Because the sort is descending, the last row holds the lowest score, and its _id is
    		// kept so exactly that row can be deleted.
    		cursor.moveToLast();
    		int lowestScore = cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE));
    		int id = cursor.getInt(cursor.getColumnIndex(_ID));
    		// Throws NumberFormatException if score is not an integer string; this happens before
    		// anything is deleted.
    		int newScore = Integer.valueOf(score);
    		cursor.close();
    		
    		// A score equal to the lowest is dropped and the table stays at 20 rows: with lowest
    		// 500, a new 500 changes nothing, while 501 deletes the 500 row and inserts 501.
    		if(newScore > lowestScore){
        		db.execSQL(" delete "
 					+ " from " + TABLE_NAME 
 					+ " where "
 					+ " " + _ID + "=" + id);
    			
        		db.execSQL("insert into " + TABLE_NAME + " ( " + COLUMN_SCORE + "," + COLUMN_SCORE_DATE + ")"
 					+ " values(?, ? )", new Object[]{score, score_date});
    		}
    	}
    }
    
    public static ArrayList<String> queryTable(SQLiteDatabase db){
    	ArrayList<String> value = null;
    	ArrayList<String> rankTable = new ArrayList<String>();
    	Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, "cast(" + COLUMN_SCORE + " as integer) desc");
    	if(cursor != null){
    		PFLog.d("TAG", "rankTable=======cursor.size()=" + cursor.getCount());
    		// An empty table yields null rather than an empty list, so callers must check for null
    		// before iterating.
    		if(cursor.getCount() == 0){
    			cursor.close();
    			return value;
    		}
    		PFLog.d("TAG", "=====循环开始====" + cursor.getCount());
    		for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
    			String score = cursor.getString(cursor.getColumnIndex(COLUMN_SCORE));
    			String date = cursor.getString(cursor.getColumnIndex(COLUMN_SCORE_DATE));
    			PFLog.d("TAG", "score=" + score + "====date=" + date);
    			rankTable.add(score + "," + date);
    		}
    		cursor.close();
    		return rankTable;
    	}
    	return value;
    }

}
