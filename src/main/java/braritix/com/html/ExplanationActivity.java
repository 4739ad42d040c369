/*
 * Shows a question and its explanation, passed in as the "question" and "explanation" Intent
 * extras. It can share both as plain text or close itself.
 */
package braritix.com.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class ExplanationActivity extends AppCompatActivity {

    TextView tv_question,tv_explanation;
    Button btn_goback;
    String explanation,question;

    ImageButton Imbtn_share;


    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explanation);

        // If an extra is missing, the value is null, and both the view and the shared text get
        // that null.
        question = getIntent().getStringExtra("question");
        explanation = getIntent().getStringExtra("explanation");

        tv_question = findViewById(R.id.question);
        tv_explanation = findViewById(R.id.explanation);

        btn_goback = findViewById(R.id.btn_goback);

        Imbtn_share = findViewById(R.id.Imbtn_share);


        tv_question.setText(question);
        tv_explanation.setText(explanation);
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The question and explanation are joined under labelled headings into one
                // plain-text message for the share chooser.
                shareIntent.putExtra(Intent.EXTRA_TEXT,"Question : \n " + question + " \nExplanation : \n\n " + explanation );
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent,"Share with..."));
            }
        });

        btn_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to whichever activity started this one.
                ExplanationActivity.this.finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced by a plain finish, with the same result as the
        // go-back button.
        finish();
    }
}
