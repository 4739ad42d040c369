/*
 * Opens HTML_DB_MCQs.sqlite after writing the bundled asset of that name over the file at DB_PATH.
 * The constructor sets DB_PATH, so it must run before any copy. getWritableDatabase copies on each
 * call and then opens through the superclass. It returns null if the copy or the open fails.
 * openDataBase builds a second helper and keeps its database in mDataBase. close shuts that inner
 * helper and then this one. onOpen turns off write-ahead logging, so data stays in the single file
 * that the copy replaces.
 */
package braritix.com.html;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private String DB_PATH;
    private static final String DB_NAME = "HTML_DB_MCQs.sqlite";
    private static final String TAG = "DatabaseHelper";
    private static final int DATABASE_VERSION = 2;
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    /**
     * Only openDataBase sets this field, so it is null until that call.
     */
    private DatabaseHelper mDbHelper;

    public DatabaseHelper(Context context) {


        super(context, DB_NAME, null, DATABASE_VERSION);


        Log.w("RobinDatabase","Database Helper constructor accessed");
        this.mContext = context;

        // From Android P on, the path is taken from a database opened through MySQLiteOpenHelper,
        // which is closed again right away.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(context, DB_NAME);
            SQLiteDatabase database = mySQLiteOpenHelper.getReadableDatabase();
            DB_PATH = database.getPath();
            mySQLiteOpenHelper.close();
        }
        else {
            // Before P, the path is the data directory plus /data/<package>/databases/ plus the
            // file name.
            DB_PATH = Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/databases/";
            DB_PATH = DB_PATH + DB_NAME;
        }
    }

    public void openDataBase() throws SQLException {
        mDbHelper = new DatabaseHelper(mContext);
        mDataBase = mDbHelper.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase result = null;
        try {
            // The copy runs before the superclass opens the file, so the opened database holds the
            // asset's content. Any changes saved since the last call are replaced.
            copyDataBase();
            result = super.getWritableDatabase();
            Log.w("DatabaseLog","Database copied successfully");
        } catch (Exception e) {
            // This also catches the RuntimeException thrown by copyDataBase, so failures show up
            // only as a log entry and a null result.
            Log.w("RobindbhelperException",e + " AND " + e.getMessage());
        }
        return result;
    }

    //Copies the bundled database from the assets folder to DB_PATH, the database file's full path
    private void copyDataBase() {
        try (InputStream input = mContext.getAssets().open(DB_NAME)) {
            Log.e("copyDataBase"," called" );
            // Opening and closing here creates the file at DB_PATH if it is missing. The stream
            // below then writes over it.
            mDataBase = mContext.openOrCreateDatabase(DB_PATH, Context.MODE_PRIVATE, null);
            mDataBase.close();
            // FileOutputStream truncates the existing file, so no old bytes remain past the end of
            // the asset.
            try (OutputStream outputStream = new FileOutputStream(DB_PATH)) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = input.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // I/O failures are rethrown unchecked, so copyDataBase needs no throws clause.
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
 @Override
 public void onOpen(SQLiteDatabase db) {
  super.onOpen(db);
  // With write-ahead logging off, the connection keeps no -wal file next to the database.
  db.disableWriteAheadLogging();
 }
    @Override
    public synchronized void close() {

        // The inner helper exists only after openDataBase has set mDbHelper.
        if (mDbHelper != null) {
            mDbHelper.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
