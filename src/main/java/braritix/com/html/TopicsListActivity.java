/*
 * Shows the list of quiz topics from a string array resource, lets the user narrow it with a
 * search box, and opens SolvedMCQsActivity for a tapped topic with a fixed range of MCQ ids passed
 * as string extras. onCreate wires everything: an ad banner, a search watcher that rebuilds the
 * adapter on each edit, the share, home and bookmark buttons, and the initial full list. The
 * topics and listView fields are filled near the end of onCreate, but they are read only by
 * listeners that fire after it returns. Connectivity is sampled through isNetworkAvailable
 * whenever a list is built or a row is tapped. It decides both the row colour and whether most
 * topics open.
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
import java.util.List;

public class TopicsListActivity extends Activity {
    private static final String TAG = "TopicsListActivity";
    TopicsListAdapter topicsListAdapter;
    ListView listView;
    String[] topics;
    ImageButton Imbtn_quiz;
    String topic;
    int start,end;
    ImageView Imbtn_bookmark,Imbtn_home,Imbtn_share;
    ImageButton Imbtn_info;

    EditText edt_search;
    Context context;
    Cursor cursor;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;
    TextView tv_topics;
 /**
  * Length of the trimmed search text from the latest edit; topics shorter than this are skipped
  * before the substring test.
  */
 int textlength=0;
    /**
     * Matching topic titles for the current query, rebuilt from empty on every text change; only
     * Strings are ever added.
     */
    ArrayList<String> array_sort= new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicslist);
        // The ads SDK is initialised with the app id from resources before the banner's first
        // request is built and loaded.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        edt_search=findViewById(R.id.edt_search);
        // Makes the text cursor visible once the search field is tapped.
        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_search.setCursorVisible(true);
            }
        });
        // Filtering runs in onTextChanged, so each keystroke rebuilds the result from the full
        // topics array rather than narrowing the previous result.
        edt_search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The length is of the trimmed query, as the match below uses.
                textlength = edt_search.getText().toString().trim().length();
                array_sort.clear();
                for (int i = 0; i < topics.length; i++)
                {
                    // Cheap length check first, because a topic shorter than the query cannot
                    // contain it. Example: the query "tab" (3 chars) is tested against "Tables" (6
                    // chars) and matches, while a 2-letter topic is skipped without the contains
                    // call.
                    if (textlength <= topics[i].length())
                    {
                        Log.d(TAG,topics[i].toLowerCase().trim());
                        // Both sides are lowercased and trimmed, so matching ignores case and
                        // surrounding spaces. An empty query has length 0 and is contained in
                        // every topic, so clearing the box restores the full list.
                        if(topics[i].toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim()))
                        {
                            array_sort.add(topics[i]);
                        }
                    }
                }


                // The array is sized exactly to the matches, so toArray fills it in place.
                String[] array=new String[array_sort.size()];

                array = array_sort.toArray(array);
                // The old adapter is detached first. If nothing matches, the loop below never runs
                // and the list is left with no adapter, showing no rows.
                listView.setAdapter(null);
                boolean internet_flag = isNetworkAvailable();

                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);

                for (int i = 0; i < array_sort.size(); i++) {
                    // Serial numbers restart at 1 in match order, not at the topic's place in the
                    // full array. The adapter keeps rows "1" and "2" dark, so that rule follows
                    // the filtered order too. The flag travels as the text "true" or "false".
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (i + 1), array[i],
                            ""+internet_flag);
                    topicsListAdapter.add(topicsListDataProvider);

                    // This runs inside the loop, so the adapter is reattached after each add; the
                    // end state is the same as attaching it once after the loop.
                    listView.setAdapter(topicsListAdapter);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            public void afterTextChanged(Editable s)
            {



            }                   });


        Imbtn_bookmark = findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = findViewById(R.id.Imbtn_home);
        Imbtn_share = findViewById(R.id.Imbtn_share);
        // Sends a plain-text invitation through the system chooser; unlike the other buttons, this
        // one leaves the activity open.
        Imbtn_share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Prepare for all kinds of MCQs Based HTML tests and improve your score with the latest Android app 'HTML MCQs' : http://play.google.com/store/apps/details?id=braritix.com.html");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        // Goes to SelectOptionActivity and finishes this screen, the same route onBackPressed
        // takes.
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(i);
                finish();
            }
        });



        // A new DBManager and database handle are opened on every tap and closed after the cursor
        // is checked for at least one row before BookmarkActivity is opened.
        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                // moveToFirst returns false for an empty result, which shows the toast instead of
                // navigating.
                if (cursor.moveToFirst()) {
                    Intent intent = new Intent(TopicsListActivity.this, BookmarkActivity.class);

                    // This screen is finished before BookmarkActivity starts, so it is not kept on
                    // the back stack beneath it.
                    finish();
                    startActivity(intent);
                } else {
                    Toast.makeText(TopicsListActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
                // The cursor and helper are closed on both branches, only after the row check has
                // used them.
                cursor.close();
                dbManager.close();
            }
        });
// These fields are assigned after the listeners are registered. The search and click listeners
// read them only when they fire, after onCreate has finished.
listView = findViewById(R.id.lv_topics);
        // The full, unfiltered titles. The click handler maps a tapped title back to its index in
        // this array.
        topics = getResources().getStringArray(R.array.topics);
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        // With notifyOnChange on, each add below refreshes the attached ListView.
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);
        // Connectivity is read once for the initial list, so the grey-out reflects the state at
        // creation until the user types a query.
        boolean internet_flag = isNetworkAvailable();

        for (int i = 0; i < topics.length; i++)
        {
            // Here the serial numbers are the 1-based positions in the resource array, so "1" and
            // "2" are the first two topics.
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (i + 1), topics[i],""+internet_flag);
            topicsListAdapter.add(topicsListDataProvider);
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView tv;

                tv = view.findViewById(R.id.tv_topics);
                // The topic is read from the row's text, not from the click position, because
                // after filtering a position no longer matches the resource array.
                String topic = tv.getText().toString().trim();
                boolean internet_flag = isNetworkAvailable();
                // indexOf returns -1 for a title that is not in the array, and indices above 15
                // have no case, so such taps do nothing.
                final List<String> as = Arrays.asList(topics);
                // "start" and "end" give the range of MCQ ids belonging to the chosen topic
                switch (as.indexOf(topic)) {
                    // Topics 0 and 1 open without checking connectivity. Every case from 2 to 15
                    // shows a toast instead when offline.
                    case 0:
                        Log.w("Tracer", "OnItemClickListener Method accessed");

                        Log.w("Tracer", String.valueOf(parent.getItemIdAtPosition(position)));
                        // The ids go as String extras, not ints. Each start is one above the
                        // previous case's end: 1–84, then 85–111, then 112–281, and so on up to
                        // 832.
                        Intent s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        s.putExtra("topic", topic);
                        s.putExtra("start", "1");
                        s.putExtra("end", "84");
                        // finish is called before startActivity, so this list is not left on the
                        // back stack under the MCQ screen.
                        finish();
                        startActivity(s);
                        break;
                    case 1:
                        s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        s.putExtra("topic", topic);
                        s.putExtra("start", "85");
                        s.putExtra("end", "111");
                        finish();
                        startActivity(s);
                        break;

                    case 2:
                        // Example: topic index 2 opens ids 112 to 281 only while a network is
                        // connected. Otherwise the toast appears and this screen stays open.
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "112");
                            s.putExtra("end", "281");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 3:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "282");
                            s.putExtra("end", "321");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 4:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "322");
                            s.putExtra("end", "375");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 5:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "376");
                            s.putExtra("end", "445");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 6:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "446");
                            s.putExtra("end", "473");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;


                    case 7:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "474");
                            s.putExtra("end", "531");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 8:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "532");
                            s.putExtra("end", "562");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;



 case 9:
     if (internet_flag == true) {
         s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
         s.putExtra("topic", topic);
         s.putExtra("start", "563");
         s.putExtra("end", "606");
         finish();
         startActivity(s);
     } else {
         Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
     }
     break;



                    case 10:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "607");
                            s.putExtra("end", "630");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;


                    case 11:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "631");
                            s.putExtra("end", "650");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;


                    case 12:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "651");
                            s.putExtra("end", "719");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;


                    case 13:
                        if (internet_flag == true) {
                            s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            s.putExtra("topic", topic);
                            s.putExtra("start", "720");
                            s.putExtra("end", "764");
                            finish();
                            startActivity(s);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;



 case 14:
     if (internet_flag == true) {
         s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
         s.putExtra("topic", topic);
         s.putExtra("start", "765");
         s.putExtra("end", "809");
         finish();
         startActivity(s);
     } else {
         Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
     }
     break;



 case 15:
     if (internet_flag == true) {
         s = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
         s.putExtra("topic", topic);
         s.putExtra("start", "810");
         s.putExtra("end", "832");
         finish();
         startActivity(s);
     } else {
         Toast.makeText(getApplicationContext(), "Please Turn On Internet Connection", Toast.LENGTH_LONG).show();
     }
     break;
                }
            }
        });
    }

    /**
     * Back does not return to the previous activity. Instead it opens SelectOptionActivity and
     * finishes this one, like the home button.
     */
    public void onBackPressed(){
        Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo yields null when no network is active, which counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
