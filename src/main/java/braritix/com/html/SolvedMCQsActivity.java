/*
 * Pages through a cursor of MCQ rows chosen by loadmcqs, showing one row at a time and keeping a
 * bookmark flag per question in the database. onCreate opens one writable database, which is
 * shared by the cursor query, the bookmark update and the bookmark lookup. loadmcqs is the hook a
 * subclass overrides to pick other rows with that same database. Previous and Next only move the
 * cursor and redraw, while Bookmark writes the flipped flag and rereads it, so the button label
 * matches the stored value.
 */
package braritix.com.html;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows a topic's MCQs, the rows whose rowid lies in the "start".."end" extras, one at a time with
 * the four options and the right answer. Each can be bookmarked or explained.
 */
public class SolvedMCQsActivity extends AppCompatActivity {

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    boolean bookmarked;
    TextView tv_question, tv_option1, tv_option2, tv_option3, tv_option4, tv_answer;
    Button btn_previous, btn_next, btn_bookmark, btn_explanation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solved_mcqs);
        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getWritableDatabase();
        // loadmcqs runs after sqLiteDatabase is set, because overrides query through it, and
        // before any view is shown.
        cursor = loadmcqs();

        tv_question = findViewById(R.id.tv_question);
        tv_option1 = findViewById(R.id.tv_option1);
        tv_option2 = findViewById(R.id.tv_option2);
        tv_option3 = findViewById(R.id.tv_option3);
        tv_option4 = findViewById(R.id.tv_option4);
        tv_answer = findViewById(R.id.tv_answer);
        btn_previous = findViewById(R.id.btn_previous);
        btn_next = findViewById(R.id.btn_next);
        btn_bookmark = findViewById(R.id.btn_bookmark);
        btn_explanation = findViewById(R.id.btn_explanation);

        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isFirst and isLast guards keep the cursor on a row at either end, so showmcq
                // never reads past the result.
                if (!cursor.isFirst()) {
                    cursor.moveToPrevious();
                    showmcq();
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cursor.isLast()) {
                    cursor.moveToNext();
                    showmcq();
                }
            }
        });
        // The state is read from the database, not the cursor, which keeps the value it was
        // queried with.
        btn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question text in column 0 is the key. The new value is the opposite of the
                // flag showbookmark last read: "1" to set it and "0" to clear it.
                dbManager.updateinfo(cursor.getString(0), bookmarked ? "0" : "1", sqLiteDatabase);
                showbookmark();
            }
        });
        btn_explanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SolvedMCQsActivity.this, ExplanationActivity.class);
                intent.putExtra("question", cursor.getString(0));
                // Column 6 of the shown row holds the explanation passed to the next screen.
                intent.putExtra("explanation", cursor.getString(6));
                startActivity(intent);
            }
        });

        // The cursor starts before its first row, so it must be moved before showmcq reads it.
        cursor.moveToFirst();
        showmcq();
    }

    /** Sets the title and returns the MCQs to show, in DBManager's column order. */
    protected Cursor loadmcqs() {
        setTitle(getIntent().getStringExtra("topic"));
        return dbManager.getmcqsinrange(getIntent().getStringExtra("start"),
                getIntent().getStringExtra("end"), sqLiteDatabase);
    }

    private void showmcq() {
        tv_question.setText(cursor.getString(0));
        tv_option1.setText("A. " + cursor.getString(1));
        tv_option2.setText("B. " + cursor.getString(2));
        tv_option3.setText("C. " + cursor.getString(3));
        tv_option4.setText("D. " + cursor.getString(4));
        tv_answer.setText("Answer: " + cursor.getString(5));
        showbookmark();
    }

    private void showbookmark() {
        // getmcq returns the full row in its own column layout, where column 8 holds the flag.
        // "1".equals also treats a null flag as not bookmarked, and the lookup cursor is closed
        // once the flag is read.
        Cursor mcq = dbManager.getmcq(cursor.getString(0), sqLiteDatabase);
        mcq.moveToFirst();
        bookmarked = "1".equals(mcq.getString(8));
        mcq.close();
        btn_bookmark.setText(bookmarked ? "Bookmarked" : "Bookmark");
    }

    @Override
    protected void onDestroy() {
        // The cursor and the helper live as long as the screen, so both are released here.
        cursor.close();
        dbManager.close();
        super.onDestroy();
    }

    /**
     * Back opens the topic list, which finished itself before starting this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), TopicsListActivity.class));
        finish();
    }
}
