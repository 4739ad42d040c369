/*
 * Lets the user pick a question count and a time limit from two spinners with the same four
 * options, then starts QuizStartsActivity with both values. onItemSelected stores each spinner's
 * current text in selecteditem or time_selecteditem by spinner id, and the start button reads
 * those fields, rejecting "Select" in either before forwarding. Home, the back button and the back
 * key all return to SelectOptionActivity and finish this screen.
 */
package braritix.com.html;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the item-selected listener for both spinners.
 */
public class QuizSelectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private String TAG_SelectOptionActivity="SelectOptionActivity";
    private String TAG_SENT;
    private String TAG_MainActivity="MainActivity";
    /**
     * Current text of the question-count spinner and the time spinner, set only through
     * onItemSelected.
     */
    String selecteditem,time_selecteditem;
    ImageButton Imbtn_home;
    Button btn_startquiz;
    ImageButton imgbtn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_select);
        // Ad SDK initialization and banner request, as on the topic screen.
        MobileAds.initialize(getApplicationContext(),getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        imgbtn_back=findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_startquiz=findViewById(R.id.btn_startquiz);
        Imbtn_home = findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

   btn_startquiz.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View view) {
           Log.w("Panama",selecteditem+" "+time_selecteditem);

           // The count is checked before the time, so with both unset only the count toast
           // appears.
           if (selecteditem.equals("Select"))
           {
               Toast.makeText(getApplicationContext(),"Please! Select No. of Questions",Toast.LENGTH_SHORT).show();

           }
           else  if (time_selecteditem.equals("Select"))
           {
               Toast.makeText(getApplicationContext(),"Please! Select Time",Toast.LENGTH_SHORT).show();

           }

           else  if (selecteditem.equals("10"))
           {

               Intent intent=new Intent(QuizSelectActivity.this,QuizStartsActivity.class);
               // Values travel as strings under the extra keys "No.ofQuestions" and "time".
               intent.putExtra("No.ofQuestions","10");

               // Since "Select" was already rejected, the final else only receives "20", so the
               // time extra always equals the chosen spinner text.
               if (time_selecteditem.equals("10"))
               {
                   intent.putExtra("time","10");
               }

               else  if (time_selecteditem.equals("15"))
               {
                   intent.putExtra("time","15");
               }

               else
               {
                   intent.putExtra("time","20");

               }
               // Each branch finishes this screen, so it does not stay on the back stack.
               startActivity(intent);
               finish();
           }
           else
           if (selecteditem.equals("15"))
           {

               // Same mapping as above, for 15 questions.
               Intent intent=new Intent(QuizSelectActivity.this,QuizStartsActivity.class);
               intent.putExtra("No.ofQuestions","15");

               if (time_selecteditem.equals("10"))
               {
                   intent.putExtra("time","10");
               }
               else  if (time_selecteditem.equals("15"))
               {
                   intent.putExtra("time","15");
               }
               else
               {
                   intent.putExtra("time","20");

               }
               startActivity(intent);
               finish();
           }
           else
           if (selecteditem.equals("20"))
           {

               // Same mapping again, for 20 questions. A count outside these three values would
               // start nothing.
               Intent intent=new Intent(QuizSelectActivity.this,QuizStartsActivity.class);
               intent.putExtra("No.ofQuestions","20");

               if (time_selecteditem.equals("10"))
               {
                   intent.putExtra("time","10");
               }
               else  if (time_selecteditem.equals("15"))
               {
                   intent.putExtra("time","15");
               }

               else
               {
                   intent.putExtra("time","20");

               }
               startActivity(intent);
               finish();
           }
       }
   });
        // Both spinners share this activity as listener; onItemSelected tells them apart by view
        // id.
        Spinner spinner = findViewById(R.id.spinner);
        Spinner timespinner = findViewById(R.id.spiner_time);
        spinner.setOnItemSelectedListener(this);
        timespinner.setOnItemSelectedListener(this);
// Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // "Select" sits at position 0, so it is the initial choice and must be changed before
        // starting.
        categories.add("Select");
        categories.add("10");
        categories.add("15");
        categories.add("20");

        List<String> timecategories = new ArrayList<String>();
        timecategories.add("Select");
        timecategories.add("10");
        timecategories.add("15");
        timecategories.add("20");
// Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.tv_selectitem, categories);
        ArrayAdapter<String> timedataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.tv_selectitem, timecategories);

// Drop down layout style
        dataAdapter.setDropDownViewResource( R.layout.spinner_layout);
        timedataAdapter.setDropDownViewResource( R.layout.spinner_layout);

// attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        timespinner.setAdapter(timedataAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches by the AdapterView's id, so a spinner with any other id is ignored.
        switch (parent.getId())
        {
            case  R.id.spinner:
            // On selecting a spinner item
                selecteditem = parent.getItemAtPosition(position).toString();
            break;
            case R.id.spiner_time:
                time_selecteditem = parent.getItemAtPosition(position).toString();

            break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes to SelectOptionActivity, the same as the home and back buttons.
        startActivity(new Intent(getApplicationContext(),SelectOptionActivity.class));
        finish();
    }

    /**
     * Nothing is cleared here, so the last selected value stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
