/*
 * Builds the topic list screen. onCreate loads a banner ad, wires the search box, the bottom
 * buttons and the list, then fills the list from the topic array, giving each row a number and a
 * connectivity flag. Typing rebuilds the list from only the matching topics through a fresh
 * adapter, while the shared fields topics, array_sort and listView carry state between the watcher
 * and the click handler. A tap maps the row's text back to its index in the full array, so the
 * question range sent on depends on the topic, not on its row position in a filtered list.
 */
package braritix.com.html;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the topic names from R.array.topics, narrows them as the user types in the search box, and
 * opens SolvedMCQsActivity for a tapped topic with a fixed start/end range chosen by that topic's
 * index in the array.
 */
public class MainActivity extends Activity {
    /**
     * Log tag used for the per-topic lines written while filtering.
     */
    private static final String TAG = "MainActivity";
    ListView listView;
    String topic;
    /**
     * Full, unfiltered topic names from R.array.topics. Both the search filter and the click
     * handler index into this array, so its order decides which question range each topic gets.
     */
    String topics[];
    DBManager dbManager;
    int start, end;
    EditText edt_search;
    /**
     * Trimmed length of the current query, recomputed on every text change.
     */
    int textlength = 0;
    ImageView Imbtn_home, Imbtn_bookmark, Imbtn_share;
    /**
     * Topics matching the current query, in array order. It is cleared and refilled on every
     * keystroke.
     */
    ArrayList<String> array_sort = new ArrayList<>();
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;
    Context context;
    /**
     * Bookmark query result, closed within the same click that opened it.
     */
    Cursor cursor;
    TextView tv_topics;
    /**
     * Adapter currently attached to the list. It is replaced with a new one on each search change.
     */
    TopicsListAdapter topicsListAdapter;
    ImageButton Imbtn_info, Imbtn_quiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initializes the ads SDK with the app id resource before the banner at R.id.adView
        // requests an ad.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        edt_search = findViewById(R.id.edt_search);
        // A tap on the search box makes its text cursor visible.
        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_search.setCursorVisible(true);
            }
        });
        // The watcher reads listView and topics, which are assigned further down in onCreate, so
        // filtering works only once onCreate has run to the end.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Surrounding spaces are ignored, so a query of only spaces has length 0 and
                // matches every topic.
                textlength = edt_search.getText().toString().trim().length();
                array_sort.clear();
                // Walks the full array every time, so deleting characters widens the result again
                // instead of narrowing an earlier result.
                for (int j = 0; j < topics.length; j++) {
                    // A topic shorter than the trimmed query cannot contain it, so it is skipped
                    // before the substring test.
                    if (textlength <= topics[j].length()) {

                        Log.d(TAG, topics[j].toLowerCase().trim());
                        // Case-insensitive substring match after trimming both sides. For example,
                        // a query "TaBlE" keeps a topic named "HTML Tables" because "html tables"
                        // contains "table".
                        if (topics[j].toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim()))
                        {
                            array_sort.add(topics[j]);
                        }
                    }
                }


                // Copies the matches into an array of the same size and order, so top[k] is the
                // k-th match.
                String[] top = new String[array_sort.size()];
                top = array_sort.toArray(top);


                // Detaches the old adapter. When nothing matches, the loop below never runs and
                // the list is left with no adapter, showing no rows.
                listView.setAdapter(null);
                // A new adapter per keystroke discards the rows of the previous query.
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
                // Connectivity is sampled once per keystroke and stored as "true" or "false" text
                // in every row built below.
                boolean isconnected = isNetworkAvailable();
                for (int k = 0; k < array_sort.size(); k++) {
                    // Rows are renumbered from 1 within the filtered result, so a match shown as
                    // row 1 may be any entry of topics.
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (k + 1), top[k], "" + isconnected);
                    topicsListAdapter.add(topicsListDataProvider);
                    // Attaches the adapter on the first match; later iterations set the same
                    // adapter again.
                    listView.setAdapter(topicsListAdapter);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Imbtn_bookmark = findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = findViewById(R.id.Imbtn_home);

        Imbtn_share = findViewById(R.id.Imbtn_share);
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain-text ACTION_SEND is shown through a chooser titled "Share via", so the
                // user picks the receiving app.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based HTML tests and improve your score with the latest Android app 'HTML MCQs' : http://play.google.com/store/apps/details?id=braritix.com.html");
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SelectOptionActivity and finishes this one, the same as the back key.
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });
        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens a readable database only to check whether any bookmark exists.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);

                // moveToFirst succeeds only when the query returned at least one row, so
                // BookmarkActivity is opened only when there is something to show; otherwise a
                // toast is shown and this screen stays.
                if (cursor.moveToFirst()) {

                    Intent intent1 = new Intent(MainActivity.this, BookmarkActivity.class);
                    finish();
                    startActivity(intent1);
                } else {
                    Toast.makeText(MainActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
                // Cursor and helper are closed after either branch.
                cursor.close();
                dbManager.close();
            }
        });
        listView = findViewById(R.id.lv_topics);
        // Loaded after the listeners are set but before any row exists.
        topics = getResources().getStringArray(R.array.topics);
        // The adapter is attached first and then filled with one row per topic.
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);
        // Connectivity at startup. Rows keep this value until a search rebuilds them.
        boolean isconnected = isNetworkAvailable();
        for (int i = 0; i < topics.length; i++) {
            // Row number is the 1-based array index; for example, topics[0] is shown as "1".
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (i + 1), topics[i], "" + isconnected);
            topicsListAdapter.add(topicsListDataProvider);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the topic name from the tapped row's view rather than using the position,
                // since after filtering position i no longer matches the array index.
                TextView tv = view.findViewById(R.id.tv_topics);
                String str = tv.getText().toString().trim();
                // Rechecked at tap time, so turning the network on after the list was built is
                // honoured.
                boolean isconnected = isNetworkAvailable();
                // indexOf needs the trimmed row text to equal an array entry exactly. A text that
                // matches none gives -1, and indexes above 15 likewise hit no case, so the tap
                // does nothing. Each case sends the topic name and a fixed start/end pair as
                // strings, and each start is the previous end plus one. For example, index 1
                // covers "85" to "111", right after index 0 ends at "84".
                switch (Arrays.asList(topics).indexOf(str)) {
                    case 0: {

                        Log.w("Majid", "OnItemClickListener Method accessed");
                        Log.w("Majid", String.valueOf(adapterView.getItemIdAtPosition(i)));

                        // Index 0 and index 1 open without a connectivity check; every later index
                        // requires a network.
                        Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                        intent.putExtra("topic", str);
                        intent.putExtra("start", "1");
                        intent.putExtra("end", "84");
                        // Calling finish() before startActivity still launches the next screen; it
                        // only keeps this one from staying behind it.
                        finish();
                        startActivity(intent);

                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                        intent.putExtra("topic", str);
                        intent.putExtra("start", "85");
                        intent.putExtra("end", "111");
                        finish();
                        startActivity(intent);

                        break;
                    }
                    case 2: {
                        // From index 2 on, an offline tap shows a toast and stays on this screen.
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "112");
                            intent.putExtra("end", "281");
                            finish();
                            startActivity(intent);
                        } else {
                            // The wording here differs slightly from the toast used by the later
                            // cases.
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }

                        break;
                    }
                    case 3: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "282");
                            intent.putExtra("end", "321");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }

                        break;
                    }
                    case 4: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            // Index 4 starts at "322", directly after index 3's end of "321".
                            intent.putExtra("start", "322");
                            intent.putExtra("end", "375");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }

                        break;
                    }
                    case 5: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "376");
                            intent.putExtra("end", "445");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();

                        }
                        break;
                    }
                    case 6: {
                        if (isconnected == true) {


                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "446");
                            intent.putExtra("end", "473");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 7: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "474");
                            intent.putExtra("end", "531");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 8: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "532");
                            intent.putExtra("end", "562");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 9: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "563");
                            intent.putExtra("end", "606");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 10: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "607");
                            intent.putExtra("end", "630");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 11: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "631");
                            intent.putExtra("end", "650");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 12: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "651");
                            intent.putExtra("end", "719");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 13: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "720");
                            intent.putExtra("end", "764");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 14: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            intent.putExtra("start", "765");
                            intent.putExtra("end", "809");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 15: {
                        if (isconnected == true) {
                            Intent intent = new Intent(MainActivity.this, SolvedMCQsActivity.class);

                            intent.putExtra("topic", str);
                            // Index 15 is the last handled case; its range ends at "832".
                            intent.putExtra("start", "810");
                            intent.putExtra("end", "832");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back always leads to SelectOptionActivity and closes this screen, whatever screen opened
        // it.
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }

    /**
     * Returns true only when there is an active network that reports itself connected. No active
     * network gives null and thus false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
