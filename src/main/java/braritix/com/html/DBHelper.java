package braritix.com.html;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies "HTML_DB_MCQs.sqlite" from assets into the app's database path during construction if it
 * is not already there. onCreate and onUpgrade do nothing, so the schema and data always come from
 * the copied file.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static String DB_NAME="HTML_DB_MCQs.sqlite";
    private final Context myContext;
    private SQLiteDatabase myDataBase;
    private static int buffer_size=1024;
    private int bytes_copied=0, blocks_copied=0;
    private boolean database_copied=false, database_existed=false;

    public DBHelper(Context ctx){
        super(ctx, DB_NAME, null, 2);
        this.myContext=ctx;
        // The copy runs in the constructor, on the calling thread. The counters are reset so that
        // the logged totals describe only this copy.
        if(!checkDataBase()){
            bytes_copied=0;
            blocks_copied=0;
            createDataBase();
        }
        else
            database_existed=true;
    }

    /**
     * Copies the bundled database from the assets folder if it does not exist yet.
     * */
    public  void createDataBase() {
        boolean dbExist=checkDataBase();
        if(!dbExist) {
            try {
                copyDataBase();
            } catch (IOException e) {
                // A failed copy can leave a partial file behind. Deleting it makes checkDataBase
                // return false, so the next construction retries the copy instead of opening a
                // truncated database.
                File dbfile = new File(myContext.getDatabasePath(DB_NAME).getPath());
                if (dbfile.exists()) dbfile.delete();
                e.printStackTrace();
                throw new RuntimeException("Error copying database (see stack-trace above)");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
        File dbfile=new File(myContext.getDatabasePath(DB_NAME).getPath());
        if(dbfile.exists()) return true;
        else{
            File dbDir=dbfile.getParentFile();
            // On a fresh install the databases directory may not exist yet. Creating it lets
            // FileOutputStream in copyDataBase create the file.
            if(!dbDir.exists()) dbDir.mkdirs();
            return false;
        }
    }

    /**
     * Copies the database from the assets folder to the app's database path by transferring a byte stream.
     * */
    private void copyDataBase() throws IOException{
        Log.d("COPYDATABASE", "Initiated Copy of the database file " + DB_NAME + " from the assets folder.");
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        // Path of the target database file
        String outFileName = myContext.getDatabasePath(DB_NAME).getPath();
        //Open the target file as the output stream
        Log.d("COPYDATABASE","Asset file " + DB_NAME + " found so attmepting to copy to " + outFileName);
        // Both streams are closed when the copy ends, also on an I/O error.
        try (myInput; OutputStream myOutput = new FileOutputStream(outFileName)) {
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[buffer_size];
            int length;
            while ((length = myInput.read(buffer))>0){
                // This counts reads, not full buffer_size chunks. For example, a 2,500-byte asset
                // might arrive as 1024 + 1024 + 452 bytes, giving 3 blocks and 2,500 bytes.
                blocks_copied += 1;
                Log.d("COPYDATABASE","Ateempting copy of block " + blocks_copied + " which has " + length + " bytes.");
                myOutput.write(buffer, 0, length);
                bytes_copied += length;
            }

            Log.d("COPYDATABASE", "Finished copying Database " + DB_NAME + " from the assets folder, to  " + outFileName + bytes_copied + "were copied, in " + blocks_copied+ " blocks of size " + buffer_size + ".");
            myOutput.flush();
        }
        Log.d("COPYDATABASE", "All Streams have been flushed and closed.");
    }

    public void openDataBase() throws SQLException{
    //Open the database
        String myPath = myContext.getDatabasePath(DB_NAME).getPath();
        // This connection is separate from the helper's own getReadableDatabase connection.
        // close() releases both.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }
    @Override
    public synchronized void close(){
        if(myDataBase != null) myDataBase.close();
        super.close();
    }
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        Log.d("DBCONFIGURE", "Database has been configured ");
    }
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.d("DBOPENED", "Database has been opened.");
    }
    @Override
    public void onCreate(SQLiteDatabase db) {}
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
