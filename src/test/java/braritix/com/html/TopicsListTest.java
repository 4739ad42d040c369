/*
 * Tests the topic list screen and MainActivity, whose rows are tapped the same way, under
 * Robolectric. Helpers force the connectivity service to report no active network, build a row
 * view straight from the adapter, and tap a row through performItemClick to capture the intent it
 * starts. The tests cover the 16 numbered rows, the grey text of the third and later topics when
 * offline, search filtering, the offline toast and the extras a tap sends.
 */
package braritix.com.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The topic list and its twin MainActivity: rows, search, offline rules and opening a topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicsListTest {

    @Before
    public void importQuestionBank() {
        Robolectric.buildActivity(SelectOptionActivity.class).setup();
    }

    static void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the shadowed ConnectivityManager reports no connection.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    static TextView row(Activity activity, int position, int id) {
        ListView listView = activity.findViewById(R.id.lv_topics);
        // getView builds a fresh row from the adapter, so the row need not be on screen.
        return listView.getAdapter().getView(position, null, listView).findViewById(id);
    }

    /** Taps a row as a user would and returns the screen it started, or null. */
    static Intent tap(Activity activity, int position) {
        ListView listView = activity.findViewById(R.id.lv_topics);
        // The position doubles as the row id, and the view the adapter just built is passed as the
        // clicked view.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        // Returns null when the tap started nothing, as with a locked topic offline.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void offlineListNumbersAllTopicsAndGreysThoseFromTheThird() {
        goOffline();
        TopicsListActivity activity = Robolectric.buildActivity(TopicsListActivity.class).setup().get();
        ListView listView = activity.findViewById(R.id.lv_topics);

        assertEquals(16, listView.getAdapter().getCount());
        // Serial numbers start at 1, so row 15 shows "16".
        assertEquals("16", row(activity, 15, R.id.tv_srno).getText().toString());
        assertEquals("HTML Meta Tags and Head", row(activity, 15, R.id.tv_topics).getText().toString());
        // Row 1 keeps the dark text, while row 2, the third topic, is greyed offline.
        assertEquals(Color.parseColor("#393939"), row(activity, 1, R.id.tv_topics).getCurrentTextColor());
        assertEquals(Color.parseColor("#878787"), row(activity, 2, R.id.tv_topics).getCurrentTextColor());
    }

    @Test
    public void searchNarrowsFindsNothingAndRestoresAllWhenCleared() {
        TopicsListActivity activity = Robolectric.buildActivity(TopicsListActivity.class).setup().get();
        ListView listView = activity.findViewById(R.id.lv_topics);
        EditText search = activity.findViewById(R.id.edt_search);

        // The uppercase query still matches "HTML Tables", so matching ignores case, and the
        // single filtered row is renumbered from 1.
        search.setText("TABLE");
        ListAdapter found = listView.getAdapter();
        assertEquals(1, found.getCount());
        assertEquals("1", row(activity, 0, R.id.tv_srno).getText().toString());
        assertEquals("HTML Tables", row(activity, 0, R.id.tv_topics).getText().toString());

        search.setText("no such topic");
        // With no match, the list has no adapter at all rather than an empty one.
        assertNull(listView.getAdapter());

        search.setText("");
        // Clearing the text brings back all 16 rows.
        assertEquals(16, listView.getAdapter().getCount());
    }

    @Test
    public void thirdTopicOfflineToastsAndTheListStays() {
        goOffline();
        TopicsListActivity activity = Robolectric.buildActivity(TopicsListActivity.class).setup().get();

        // Offline, tapping the third topic starts nothing and shows a toast, and the list stays
        // open.
        assertNull(tap(activity, 2));
        assertEquals("Please First Turn On Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mainActivityOpensATopicOnTheMCQScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The network is not forced off here, so the tap on row 7 opens the MCQ screen.
        Intent intent = tap(activity, 7);

        assertEquals(SolvedMCQsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("HTML Tables", intent.getStringExtra("topic"));
        // Start and end arrive as strings and bound the rowid range the MCQ screen loads.
        assertEquals("474", intent.getStringExtra("start"));
        assertEquals("531", intent.getStringExtra("end"));
    }
}
