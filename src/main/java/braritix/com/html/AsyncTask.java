/*
 * Copies the bundled DCNWZ.sqlite asset into the app's databases folder on a background thread,
 * unless the file is already there, while a progress dialog shows. onPreExecute creates and shows
 * the dialog on the UI thread. doInBackground then does the copy, and onPostExecute dismisses the
 * same dialog. The dialog field is therefore set before it is dismissed. The Context passed to the
 * constructor is used for the dialog, the package name and the assets.
 */
package braritix.com.html;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class AsyncTask extends android.os.AsyncTask<Void,Void,Void> {
    private Context context;
    private ProgressDialog progressDialog;

    AsyncTask(Context context) {
        this.context=context;
    }

    protected abstract String doInBackground(String... strings);

    protected abstract void onPostExecute(String aVoid);

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(context);
        progressDialog.setTitle("Please wait...");
        progressDialog.setMessage("Loading DataBase...");
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try{
            // The target path is built from the package name, so it is this app's private
            // databases directory.
            String dbpath= "/data/data/" + context.getPackageName() + "/databases/DCNWZ.sqlite";
            File dbfile=new File(dbpath);
            // An existing file is left untouched, so the copy runs at most once per install.
            if (!dbfile.exists()) {
                // On a fresh install the databases folder does not exist yet.
                dbfile.getParentFile().mkdirs();
                try (InputStream inputStream = context.getAssets().open("DCNWZ.sqlite");
                     OutputStream outputStream = new FileOutputStream(dbpath)) {

                    byte[] buffer = new byte[1024];
                    int length;
                    // Each read fills up to 1024 bytes, and only the bytes actually read are
                    // written. The loop stops when read returns -1 at the end of the asset.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                Log.w("jee","DB Imported");
            }
            else Log.w("jee","DB Already Exits");
        }catch (FileNotFoundException e){
            Log.w("jeeError","DB already exits");
            e.printStackTrace();
        } catch (IOException e) {
            Log.w("jeeError","DB already exits");
            e.printStackTrace();
        }
        // The type parameter is Void, so null is the only possible result.
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
    }
}
