package braritix.com.html;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The launcher and home screen. It imports the bundled question bank on start and opens the topic
 * list, the quiz setup and the info screen, closing itself: each of them comes back by starting a
 * new home screen.
 */
public class SelectOptionActivity extends AppCompatActivity {

    Button btn_solvedmcqs, btn_quiz, btn_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);
        // DBHelper copies the database from assets only when it is not there yet.
        new DBHelper(getApplicationContext()).close();

        btn_solvedmcqs = findViewById(R.id.btn_solvedmcqs);
        btn_quiz = findViewById(R.id.btn_quiz);
        btn_info = findViewById(R.id.btn_info);
        btn_solvedmcqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectOptionActivity.this, TopicsListActivity.class));
                finish();
            }
        });
        btn_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectOptionActivity.this, QuizSelectActivity.class));
                finish();
            }
        });
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectOptionActivity.this, InfoActivity.class);
                intent.putExtra("TAG", "SelectOptionActivity");
                startActivity(intent);
                finish();
            }
        });
    }
}
