/*
 * Drives the quiz setup screen and QuizStartsActivity under Robolectric. Each test first runs the
 * home screen so the question bank is imported. It then starts a quiz through an intent with the
 * two string extras, answers by looking up each shown question's stored answer, and advances the
 * main looper to move the timer forward.
 */
package braritix.com.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The quiz setup and the timed quiz. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void importQuestionBank() {
        // Setting up the home screen copies the bundled question bank before any quiz query runs.
        Robolectric.buildActivity(SelectOptionActivity.class).setup();
    }

    static QuizStartsActivity startQuiz(String questions, String minutes) {
        // Both extras are strings because QuizStartsActivity parses them with Integer.parseInt.
        Intent intent = new Intent().putExtra("No.ofQuestions", questions).putExtra("time", minutes);
        return Robolectric.buildActivity(QuizStartsActivity.class, intent).setup().get();
    }

    /** Chooses the option whose text is, or is not, the right answer of the question shown. */
    static void answer(QuizStartsActivity quiz, boolean right) {
        // The right answer is column 5 of the question's row, found by the question text on
        // screen.
        String answer = SolvedMCQsTest.mcq(SolvedMCQsTest.text(quiz, R.id.tv_question)).getString(5);
        for (int id : new int[]{R.id.rb_option1, R.id.rb_option2, R.id.rb_option3, R.id.rb_option4}) {
            RadioButton option = quiz.findViewById(id);
            // With right false, this picks the first option that is not the answer; if no option
            // qualifies, nothing is checked.
            if (option.getText().toString().equals(answer) == right) {
                option.performClick();
                return;
            }
        }
    }

    @Test
    public void setupAsksForCountAndTimeThenStartsTheQuiz() {
        QuizSelectActivity setup = Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
        Spinner count = setup.findViewById(R.id.spinner);
        Spinner time = setup.findViewById(R.id.spiner_time);

        setup.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select No. of Questions", ShadowToast.getTextOfLatestToast());
        count.setSelection(2);
        // Idling lets the spinner's selection callback run before the button is pressed again.
        shadowOf(Looper.getMainLooper()).idle();
        setup.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select Time", ShadowToast.getTextOfLatestToast());
        time.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        setup.findViewById(R.id.btn_startquiz).performClick();

        Intent intent = shadowOf(setup).getNextStartedActivity();
        assertEquals(QuizStartsActivity.class.getName(), intent.getComponent().getClassName());
        // Count position 2 yields "15" and time position 3 yields "20".
        assertEquals("15", intent.getStringExtra("No.ofQuestions"));
        assertEquals("20", intent.getStringExtra("time"));
    }

    @Test
    public void rightAndWrongAnswersGiveTheScore() {
        QuizStartsActivity quiz = startQuiz("10", "10");
        for (int i = 0; i < 10; i++) {
            // i % 3 == 0 holds for i = 0, 3, 6 and 9, so four of ten answers are right, giving
            // Score 4 / 10. The tenth Next finds no further row and ends the quiz.
            answer(quiz, i % 3 == 0);
            quiz.findViewById(R.id.btn_next).performClick();
        }

        assertEquals("Score: 4 / 10", SolvedMCQsTest.text(quiz, R.id.tv_score));
        assertFalse(quiz.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void timeRunningOutShowsTheScoreAndStopsAnswering() {
        QuizStartsActivity quiz = startQuiz("20", "10");
        answer(quiz, true);
        quiz.findViewById(R.id.btn_next).performClick();
        // Five of the ten minutes pass: about 299 seconds remain, shown as 04:59, and no score has
        // been written yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("Time left: 04:59", SolvedMCQsTest.text(quiz, R.id.tv_timer));
        assertEquals("", SolvedMCQsTest.text(quiz, R.id.tv_score));

        // The timer finishes, so the score counts the one right answer against all 20 rows and
        // answering is disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("Score: 1 / 20", SolvedMCQsTest.text(quiz, R.id.tv_score));
        assertFalse(quiz.findViewById(R.id.btn_next).isEnabled());
        assertFalse(quiz.findViewById(R.id.rb_option1).isEnabled());
    }
}
