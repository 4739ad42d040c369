/*
 * Runs a timed quiz over a cursor of random rows, whose size and minute count arrive as string
 * extras from the quiz setup. onCreate wires the views, the Next handler and a CountDownTimer,
 * then shows the first row. Next scores the checked option against the cursor's current row before
 * moving on. Both the last Next and the timer's onFinish end in endquiz, which cancels the timer
 * so that no later tick or finish runs.
 */
package braritix.com.html;

import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * A timed quiz of "No.ofQuestions" random MCQs in "time" minutes, read in DS_DB's column order. A
 * chosen option is right when its text equals col_6. The score shows after the last question or
 * when the time runs out.
 */
public class QuizStartsActivity extends AppCompatActivity {

    DBManager dbManager;
    Cursor cursor;
    CountDownTimer countDownTimer;
    int score = 0;
    TextView tv_timer, tv_question, tv_score;
    RadioGroup rg_options;
    RadioButton[] rb_options = new RadioButton[4];
    Button btn_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_starts);
        dbManager = new DBManager(getApplicationContext());
        // Both extras are parsed from strings, so a missing or non-numeric one throws here. The
        // count limits how many random rows come back, and cursor.getCount, not the requested
        // number, later becomes the score's denominator.
        cursor = dbManager.getRandomDataItemFromDb(dbManager.getReadableDatabase(),
                Integer.parseInt(getIntent().getStringExtra("No.ofQuestions")));

        tv_timer = findViewById(R.id.tv_timer);
        tv_question = findViewById(R.id.tv_question);
        tv_score = findViewById(R.id.tv_score);
        rg_options = findViewById(R.id.rg_options);
        rb_options[0] = findViewById(R.id.rb_option1);
        rb_options[1] = findViewById(R.id.rb_option2);
        rb_options[2] = findViewById(R.id.rb_option3);
        rb_options[3] = findViewById(R.id.rb_option4);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked, the id is -1, findViewById returns null and the answer
                // counts as wrong. The check must run before moveToNext, which changes the row
                // being compared.
                RadioButton chosen = findViewById(rg_options.getCheckedRadioButtonId());
                if (chosen != null && chosen.getText().toString().equals(cursor.getString(5))) {
                    score++;
                }
                if (cursor.moveToNext()) showquestion();
                else endquiz();
            }
        });

        // Minutes become milliseconds as a long, so "10" gives 600000 ms, ticking once a second.
        countDownTimer = new CountDownTimer(Integer.parseInt(getIntent().getStringExtra("time")) * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 299999 ms left gives 299 s, shown as 04:59 (299 / 60 = 4, 299 % 60 =
                // 59).
                long seconds = millisUntilFinished / 1000;
                tv_timer.setText(String.format("Time left: %02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                tv_timer.setText("Time is up");
                endquiz();
            }
        }.start();
        showquestion();
    }

    private void showquestion() {
        tv_question.setText(cursor.getString(0));
        // Clears the previous question's choice so it is not scored again on the next Next.
        rg_options.clearCheck();
        for (int i = 0; i < 4; i++) {
            rb_options[i].setText(cursor.getString(i + 1));
        }
    }

    /** Stops the clock and the answering, and shows the score. */
    private void endquiz() {
        countDownTimer.cancel();
        btn_next.setEnabled(false);
        for (RadioButton rb_option : rb_options) rb_option.setEnabled(false);
        tv_score.setText("Score: " + score + " / " + cursor.getCount());
    }

    /** Leaving the quiz stops its clock and closes its questions. */
    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from touching the views after the screen is gone.
        countDownTimer.cancel();
        cursor.close();
        dbManager.close();
        super.onDestroy();
    }
}
