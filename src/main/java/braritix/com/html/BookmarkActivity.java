package braritix.com.html;

import android.database.Cursor;

/**
 * The MCQ screen over the bookmarked MCQs.
 */
public class BookmarkActivity extends SolvedMCQsActivity {

    @Override
    protected Cursor loadmcqs() {
        setTitle("Bookmarks");
        return dbManager.getbookmarkedmcqs(sqLiteDatabase);
    }
}
