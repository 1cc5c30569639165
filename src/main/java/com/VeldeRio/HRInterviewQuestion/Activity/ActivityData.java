package com.VeldeRio.HRInterviewQuestion.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.VeldeRio.HRInterviewQuestion.Fragments.FragmentQuestion;
import com.VeldeRio.HRInterviewQuestion.R;
import com.VeldeRio.HRInterviewQuestion.adsManagement.FaceBookAdsManagement;

public class ActivityData extends AppCompatActivity {

    RelativeLayout rlBack;
    LinearLayout adsLayout;
    TextView tvTitle;
    boolean isFreshers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        // A missing extra reads as false, so such an intent opens the experienced question set.
        isFreshers = getIntent().getBooleanExtra("isFreshers",false);
        findViews();
        // The question fragment goes on the back stack, so one back stack entry means only the
        // question list is showing. onBackPressed relies on that count. After rotation or restore
        // the fragment manager brings back the fragments and their back stack itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new FragmentQuestion(this, isFreshers)).addToBackStack("FragmentQuestion").commit();
        }

        // The static manager and interstitial are assigned in MainActivity.loadAds. When the system
        // restores this screen in a new process, that has not run, so they are set up here.
        if (MainActivity.faceBookAdsManagement == null) {
            MainActivity.faceBookAdsManagement = new FaceBookAdsManagement(this);
            MainActivity.interstitialAd = MainActivity.faceBookAdsManagement.getInterstitialAds();
        }
        MainActivity.faceBookAdsManagement.loadFacebookBannerAds(adsLayout);

    }

    @Override
    public void onBackPressed() {
        // More than one entry means an answer sits above the question list. Popping
        // "FragmentAnswer" inclusively removes it and anything above it, and then the title is
        // restored. With only the question entry left, the activity finishes rather than emptying
        // the container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {

            getSupportFragmentManager().popBackStack("FragmentAnswer", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (isFreshers){
                setTvTitle("Freshers Questions");
            }else {
                setTvTitle("Experienced Questions");
            }
        } else {
            finish();
            overridePendingTransition(R.anim.pop_enter, R.anim.pop_exit);
        }
    }

    void hideNavigation(){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void findViews(){
        rlBack = findViewById(R.id.rlBack);
        adsLayout = findViewById(R.id.adsLayout);
        tvTitle = findViewById(R.id.text_title);
        if (isFreshers){
            setTvTitle("Freshers Questions");
        }else {
            setTvTitle("Experienced Questions");
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
