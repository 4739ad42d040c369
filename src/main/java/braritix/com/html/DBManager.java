/*
 * Gives read and update access to the DS_DB table of HTML_DB_MCQs.sqlite, schema version 2.
 * onCreate and onUpgrade create no tables, so the table must already exist in the file. Each query
 * method takes an SQLiteDatabase from the caller instead of opening its own, so the caller owns
 * opening and closing it. The returned Cursors must be closed by the caller. col_9 holds the
 * bookmark flag, where "1" marks a bookmarked row. updateinfo writes that flag, and
 * getbookmarkedmcqs reads it.
 */
package braritix.com.html;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "HTML_DB_MCQs.sqlite";
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_NAME = "DS_DB";
    private static final String TAG = "DATABASES";

    public static final String col_1 = "col_1";
    public static final String col_2 = "col_2";
    public static final String col_3 = "col_3";
    public static final String col_4 = "col_4";
    public static final String col_5 = "col_5";
    public static final String col_6 = "col_6";
    public static final String col_7 = "col_7";
    public static final String col_8 = "col_8";
    public static final String col_9 = "col_9";
    /**
     * rowid is SQLite's implicit row key, used here for range queries and ordering.
     */
    public static final String row_id = "rowid";

    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.w("Pakistan","DBManager Class Accessed");
        Log.v(TAG, "On create Called:" + sqLiteDatabase.getPath());
        this.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    /**
     * The parameter col_1 hides the constant of the same name, so the column name is taken from
     * DBManager.col_1. Every row whose col_1 equals the given value gets the new flag.
     */
    public void updateinfo(String col_1,String bookMarkvalue,SQLiteDatabase dataBase){
        ContentValues values = new ContentValues();
        values.put(col_9, bookMarkvalue);
        dataBase.update(TABLE_NAME, values, DBManager.col_1 + " = ?", new String[]{col_1});

        Log.w("Pakistan","One Row Inserted...");

    }

    /**
     * title is used as a LIKE pattern, so any % or _ in it acts as a wildcard, and ASCII letters
     * match without regard to case.
     */
    public Cursor getmcq(String title, SQLiteDatabase dataBase){
        String columns [] = {col_1,col_2,col_3, col_4, col_5 , col_6, col_7, col_8, col_9};
        return dataBase.query(TABLE_NAME, columns, DBManager.col_1 + " LIKE ?",
                new String[]{title}, null, null, null);
    }

    /** The MCQs whose rowid lies in start..end, both included, in rowid order. */
    public Cursor getmcqsinrange(String start, String end, SQLiteDatabase dataBase){
        String columns [] = {col_1,col_2,col_3, col_4, col_5 , col_6, col_7, col_8, col_9};
        // BETWEEN includes both ends. For example, "11" and "20" return up to ten rows in rowid
        // order.
        return dataBase.query(TABLE_NAME, columns, row_id + " BETWEEN ? AND ?",
                new String[]{start, end}, null, null, row_id);
    }

    public Cursor getbookmarkedmcqs(SQLiteDatabase dataBase) {
        String columns [] = {col_1,col_2,col_3, col_4, col_5 , col_6, col_7, col_8, col_9};
        // Matches the flag value "1" exactly, because the pattern has no wildcards.
        Cursor cursor = dataBase.query(TABLE_NAME, columns, DBManager.col_9 + " LIKE ?",
                new String[]{"1"}, null, null, null);

        Log.w("Pakistan","Get Information method accessed");
        return cursor;
    }
    public Cursor getRandomDataItemFromDb(SQLiteDatabase dataBase, int numberOfQuestions) {
        // SELECT * returns every column of the table in table order, unlike the fixed column lists
        // above. With 10 on a 500-row table, it returns 10 distinct random rows. A smaller table
        // returns all its rows.
        Cursor cursor = dataBase.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY RANDOM() LIMIT " + numberOfQuestions, null);
        // The cursor is already on the first row when returned, so the caller can read it
        // directly.
        cursor.moveToFirst();
        return cursor;
    }
}
