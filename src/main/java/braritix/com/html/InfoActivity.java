/*
 * Shows the app information screen. It loads a banner ad, opens a privacy policy page, shares an
 * app promotion text, and navigates back to other screens. The "TAG" Intent extra is read in
 * onCreate and stored in TAG_SENT. onBackPressed compares it with the two tag fields to choose
 * which activity to open. The home text, the home button and the back arrow each start
 * SelectOptionActivity and finish this one.
 */
package braritix.com.html;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class InfoActivity extends AppCompatActivity {

    LinearLayout info;
    /**
     * These values are compared with the "TAG" extra in onBackPressed. They must match what the
     * starting activity puts in that extra.
     */
    private String TAG_SelectOptionActivity = "SelectOptionActivity";
    private String TAG_SENT;
    private String TAG_MainActivity = "MainActivity";
    private TextView tv_information, tv_home;
    private TextView tv_share;
    private TextView btn_privacyPolicy;
    ImageButton Imbtn_share, Imbtn_home;
    private ImageButton imgbtn_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        tv_home = findViewById(R.id.tv_home);
        tv_information = findViewById(R.id.tv_information);

        btn_privacyPolicy = findViewById(R.id.btn_privacyPolicy);
        btn_privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_VIEW with a web Uri hands the page to whatever app on the device handles
                // links.
                Uri webpage = Uri.parse("https://policy.example/privacy");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                startActivity(intent);
            }
        });
        imgbtn_back = findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only marks this activity to close, so calling it before startActivity
                // still launches the next screen.
                Intent intent = new Intent(InfoActivity.this, SelectOptionActivity.class);
                InfoActivity.this.finish();
                startActivity(intent);
            }
        });

        // The Mobile Ads SDK is initialized with the app id from resources before the banner below
        // requests an ad.
        MobileAds.initialize(getApplicationContext(),
                getString(R.string.admob_app_id));

        AdView adView = findViewById(R.id.adView);
        // A default request with no targeting is sent for the banner in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        tv_share = findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The share button below sends this same text, so a change here must be made in
                // both places.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based HTML tests and improve your score with the latest Android app 'HTML MCQs' : " +
                        "http://play.google.com/store/apps/details?id=braritix.com.html");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        Imbtn_home = findViewById(R.id.Imbtn_home);
        Imbtn_share = findViewById(R.id.Imbtn_share);

        // Holds the name of the screen that opened this one, as used by onBackPressed.
        TAG_SENT = getIntent().getStringExtra("TAG");

        tv_information.setText(getString(R.string.information));
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based HTML tests and improve your score with the latest Android app 'HTML MCQs' : " +
                        "http://play.google.com/store/apps/details?id=braritix.com.html");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context is enough here because only a new activity is started.
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                InfoActivity.this.finish();
            }
        });
        tv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoActivity.this, SelectOptionActivity.class);
                InfoActivity.this.finish();
                InfoActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A "SelectOptionActivity" tag reopens that screen, and a "MainActivity" tag opens
        // MainActivity. In both cases this screen is finished. Any other tag leaves the screen
        // open, because the default back handling is not called.
        if (TAG_SENT.equals(TAG_SelectOptionActivity)) {
            startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
            finish();
        } else if (TAG_SENT.equals(TAG_MainActivity)) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }
}
