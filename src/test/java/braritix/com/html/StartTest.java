/*
 * Covers how the app starts and what its home and info screens open, under Robolectric. The
 * launcher test resolves the launch activity from the manifest and reads a known question back
 * through DBManager, so it fails if the home screen does not import the question bank. Other tests
 * click each home button and read the intents Robolectric records. They also check the info
 * screen's text, its view intent and its back navigation by the TAG extra.
 */
package braritix.com.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher from the manifest, the home screen, its buttons and the info screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeAndImportsTheQuestionBank() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so this checks which activity is declared as
        // the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass gives buildActivity an Activity type and throws if the named class is not an
        // Activity.
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertTrue(home instanceof SelectOptionActivity);
        DBManager dbManager = new DBManager(context);
        Cursor mcq = dbManager.getmcq("What does HTML stand for?", dbManager.getReadableDatabase());
        assertTrue(mcq.moveToFirst());
        // Column 5 of getmcq's row is the stored right answer.
        assertEquals("Hyper Text Markup Language", mcq.getString(5));
    }

    @Test
    public void databaseHelperOpensTheCopiedQuestionBank() {
        Context context = RuntimeEnvironment.getApplication();
        // No home screen runs in this test, so the row has to come through DatabaseHelper opening
        // the copied bank.
        Cursor mcq = new DBManager(context).getmcq("What does HTML stand for?",
                new DatabaseHelper(context).getWritableDatabase());
        assertTrue(mcq.moveToFirst());
    }

    @Test
    public void homeButtonsOpenTopicsQuizSetupAndInfo() {
        SelectOptionActivity home = Robolectric.buildActivity(SelectOptionActivity.class).setup().get();

        // Each click finishes home, but Robolectric still records the started intents, which are
        // read back in order.
        home.findViewById(R.id.btn_solvedmcqs).performClick();
        assertEquals(TopicsListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_quiz).performClick();
        assertEquals(QuizSelectActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_info).performClick();
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        // The TAG extra tells the info screen where Back should lead.
        assertEquals("SelectOptionActivity", info.getStringExtra("TAG"));
    }

    @Test
    public void infoShowsTheTextThePrivacyLinkAndGoesBackByTag() {
        Intent intent = new Intent().putExtra("TAG", "SelectOptionActivity");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();

        assertEquals(info.getString(R.string.information),
                ((TextView) info.findViewById(R.id.tv_information)).getText().toString());
        info.findViewById(R.id.btn_privacyPolicy).performClick();
        // The privacy button starts a view intent for a fixed address rather than another screen
        // of the app.
        Intent link = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://policy.example/privacy", link.getDataString());

        // Back reads the TAG, starts the home screen and finishes the info screen.
        info.onBackPressed();
        assertEquals(SelectOptionActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }
}
