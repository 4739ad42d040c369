/*
 * Checks the MCQ screen as reached from the topic list, its bookmark toggle, the bookmarks screen
 * and the explanation screen under Robolectric. Helpers read a view's text, open a topic by
 * tapping the list so the MCQ screen gets the list's own extras, and read a question's stored row
 * straight from the database. Assertions compare on-screen text with fixed question bank content
 * and with the stored bookmark flag in column 8.
 */
package braritix.com.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A topic's MCQs opened from the list, their bookmarks, the bookmarks screen and the explanation. */
@RunWith(RobolectricTestRunner.class)
public class SolvedMCQsTest {

    @Before
    public void importQuestionBank() {
        Robolectric.buildActivity(SelectOptionActivity.class).setup();
    }

    static String text(Activity activity, int id) {
        // Buttons extend TextView, so this also reads a button's label, such as the bookmark
        // state.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the list's topic at position on its MCQ screen, as a tap does. */
    static SolvedMCQsActivity openTopic(int position) {
        TopicsListActivity list = Robolectric.buildActivity(TopicsListActivity.class).setup().get();
        // The intent from the tap carries the topic, start and end extras the MCQ screen reads.
        return Robolectric.buildActivity(SolvedMCQsActivity.class, TopicsListTest.tap(list, position)).setup().get();
    }

    /** The question's row as DBManager.getmcq reads it. */
    static Cursor mcq(String question) {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        // Each call opens its own DBManager and returns the cursor on its first row, left open.
        // The question must exist, or getString on the result throws.
        Cursor mcq = dbManager.getmcq(question, dbManager.getReadableDatabase());
        mcq.moveToFirst();
        return mcq;
    }

    @Test
    public void tappedTopicShowsItsMCQsOneAtATime() {
        SolvedMCQsActivity activity = openTopic(1);

        assertEquals("HTML Elements", activity.getTitle().toString());
        assertEquals("Which of these elements is an empty (void) element?", text(activity, R.id.tv_question));
        assertEquals("A. <br>", text(activity, R.id.tv_option1));
        assertEquals("D. <span>", text(activity, R.id.tv_option4));
        assertEquals("Answer: <br>", text(activity, R.id.tv_answer));
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Which element holds the content that is shown in the browser window?",
                text(activity, R.id.tv_question));
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Answer: <body>", text(activity, R.id.tv_answer));
        activity.findViewById(R.id.btn_previous).performClick();
        assertEquals("Answer: <br>", text(activity, R.id.tv_answer));

        // Back starts the topic list again rather than returning to an earlier screen.
        activity.onBackPressed();
        assertEquals(TopicsListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookmarkTogglesTheQuestionBothWays() {
        SolvedMCQsActivity activity = openTopic(0);
        String question = text(activity, R.id.tv_question);

        // The flag is checked both in the database and on the button, since the label is reread
        // from the stored value.
        activity.findViewById(R.id.btn_bookmark).performClick();
        assertEquals("1", mcq(question).getString(8));
        assertEquals("Bookmarked", text(activity, R.id.btn_bookmark));

        // A second press flips the stored flag back to "0" and the label back to Bookmark.
        activity.findViewById(R.id.btn_bookmark).performClick();
        assertEquals("0", mcq(question).getString(8));
        assertEquals("Bookmark", text(activity, R.id.btn_bookmark));
    }

    @Test
    public void bookmarksIconToastsWhenEmptyAndOpensTheBookmarkedQuestion() {
        TopicsListActivity list = Robolectric.buildActivity(TopicsListActivity.class).setup().get();
        // This relies on the test starting with no bookmarked rows, so the icon only toasts and
        // starts nothing.
        list.findViewById(R.id.Imbtn_bookmark).performClick();
        assertEquals("No BookMarked MCQs Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Bookmarks the second MCQ of the topic at position 5, which becomes the only bookmarked
        // row.
        SolvedMCQsActivity topic = openTopic(5);
        topic.findViewById(R.id.btn_next).performClick();
        topic.findViewById(R.id.btn_bookmark).performClick();

        list = Robolectric.buildActivity(TopicsListActivity.class).setup().get();
        list.findViewById(R.id.Imbtn_bookmark).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(BookmarkActivity.class.getName(), intent.getComponent().getClassName());
        // The bookmarks screen shows the flagged question, and its label reads Bookmarked because
        // showbookmark reads the database.
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get();
        assertEquals("Bookmarks", bookmarks.getTitle().toString());
        assertEquals("Which attribute of <a> gives the address that the link goes to?",
                text(bookmarks, R.id.tv_question));
        assertEquals("Bookmarked", text(bookmarks, R.id.btn_bookmark));
    }

    @Test
    public void explanationShowsTheQuestionAndItsExplanationAndGoesBack() {
        SolvedMCQsActivity activity = openTopic(0);
        // The explanation intent carries columns 0 and 6 of the first MCQ shown.
        activity.findViewById(R.id.btn_explanation).performClick();

        ExplanationActivity explanation = Robolectric.buildActivity(ExplanationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("What does HTML stand for?", text(explanation, R.id.question));
        assertTrue(text(explanation, R.id.explanation).startsWith("HTML is the Hyper Text Markup Language"));
        explanation.findViewById(R.id.btn_goback).performClick();
        // Go back finishes the explanation screen instead of starting another.
        assertTrue(explanation.isFinishing());
    }
}
