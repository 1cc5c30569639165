/*
 * Home screen where each menu card is routed through onClick. The three content cards either open
 * their screen directly or first show a Facebook interstitial; the other cards start share, store,
 * browser or mail intents. loadAds stores the ad manager and interstitial in static fields that
 * ActivityData and ActivityThings reuse for their banners, and those screens rebuild the manager
 * when it is null. The static adCounter, together with fbInitClick, decides how often the
 * interstitial is shown.
 */
package com.VeldeRio.HRInterviewQuestion.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.VeldeRio.HRInterviewQuestion.R;
import com.VeldeRio.HRInterviewQuestion.adsManagement.FaceBookAdsManagement;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared with ActivityData and ActivityThings, which build their own when this is still null.
     */
    public static FaceBookAdsManagement faceBookAdsManagement;
    public static InterstitialAd interstitialAd;
    /**
     * Static, so it keeps counting across recreations of this activity for as long as the process
     * lives.
     */
    public static int adCounter = 0;
    CardView beginner, expert, things, share, rate, more, feedback;
    LinearLayout privacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        findViews();
        loadAds();
    }

    /**
     * Facebook ads initialization and load interstitial
     */
    public void loadAds() {
        // Each onCreate replaces both shared objects with new ones built with this activity.
        faceBookAdsManagement = new FaceBookAdsManagement(this);
        interstitialAd = faceBookAdsManagement.getInterstitialAds();
        // A load is requested only when no ad is ready yet.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * find the views of MainActivity and set their click listeners
     */
    public void findViews(){
        beginner = findViewById(R.id.cardFreshers);
        expert = findViewById(R.id.cardExperienced);
        things = findViewById(R.id.cardThings);
        rate = findViewById(R.id.cardRateUs);
        more = findViewById(R.id.cardMoreApp);
        share = findViewById(R.id.cardShareApp);
        feedback = findViewById(R.id.cardFeedBack);
        privacyPolicy = findViewById(R.id.privacyPolicy);

        things.setOnClickListener(this);
        beginner.setOnClickListener(this);
        expert.setOnClickListener(this);
        share.setOnClickListener(this);
        feedback.setOnClickListener(this);
        rate.setOnClickListener(this);
        more.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
    }

    /**
     * sharing app method
     */
    public void shareApp() {
        // Any failure while building or starting the chooser ends in the catch, which shows a
        // short toast instead of crashing.
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "");
            // The shared text ends with a store link built from this app's package name.
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    "\nCRACK any HR Interview by just reading all the question given in the Application.\n" +
                            "https://play.google.com/store/apps/details?id="
                            + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share..."));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Sharing Not supported",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * more app method
     */
    public void moreApp() {
        try {
            // The store app's developer page is tried first; if no app handles the market scheme,
            // the catch opens the same page over https.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://developer?id=SampleDeveloper")));
        } catch (ActivityNotFoundException exception) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")));
        }
    }

    /**
     * rate app method
     */
    public void rateApp() {
        String appName = getPackageName();
        try {
            // Opens this package's store listing in the store app, falling back to the web listing
            // when no app handles the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appName)));
        }
    }

    /**
     * privacy policy method
     */
    public void checkPrivacyPolicy() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy.html"));
            startActivity(intent);
            // Sits after startActivity, so it is skipped when no browser handles the link and the
            // catch runs instead.
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request."
                    + " Please install a web browser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * sent mail to us if queries
     */
    public void sendFeedback() {
        try {
            // The mailto URI picks the recipient and the subject travels as an extra; if no app
            // handles the request, the catch shows a toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@mail.example")) ;
            intent.putExtra(Intent.EXTRA_SUBJECT,"FeedBack: Computer Shortcut Keys");
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please try after sometime!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same API split as in ActivityThings: View.GONE as flags on the older range, sticky immersive
     * with hidden navigation from KitKat on.
     */
    void hideNavigation(){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == things) {
            // Example with fbInitClick of 3: counter values 0, 3, 6 qualify, so the very first
            // content click can show an ad if one is loaded; otherwise the screen opens at once.
            // fbInitClick must be nonzero, because a remainder by zero throws ArithmeticException.
            if (adCounter % faceBookAdsManagement.fbInitClick == 0 && interstitialAd.isAdLoaded()) {
                showInitAds(true, false);
            } else {
                activityTransite(true, false);
            }
        } else if (v == beginner) {
            if (adCounter % faceBookAdsManagement.fbInitClick == 0 && interstitialAd.isAdLoaded()) {
                showInitAds(false, true);
            } else {
                activityTransite(false, true);
            }
        } else if (v == expert) {
            if (adCounter % faceBookAdsManagement.fbInitClick == 0 && interstitialAd.isAdLoaded()) {
                showInitAds(false, false);
            } else {
                activityTransite(false, false);
            }
        } else if (v == share) {
            shareApp();
        } else if (v == more) {
            moreApp();
        } else if (v == rate) {
            rateApp();
        } else if (v == feedback) {
            sendFeedback();
        } else if (v == privacyPolicy) {
            checkPrivacyPolicy();
        }
        // Incremented after the branch and for every card, including share, rate, more, feedback
        // and privacy policy, so those clicks also shift when the next interstitial qualifies.
        adCounter++;
    }

    /**
     * isThings opens the things list. Otherwise isFresher chooses the question set. When the ad
     * path is taken, navigation happens only from the dismiss or error callbacks.
     */
    public void showInitAds(final boolean isThings, final boolean isFresher) {

        // An ad that fails still opens the requested screen, through onError.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                activityTransite(isThings, isFresher);
                // Requests a new ad after dismissal for the next qualifying click; the error path
                // requests none.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                activityTransite(isThings, isFresher);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // onClick calls this method only after isAdLoaded returned true, and show follows the
        // listener setup immediately.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        interstitialAd.show();
    }

    /**
     * isThings takes priority and isFresher is then ignored; otherwise the "isFreshers" extra key
     * must match the key ActivityData reads, where a missing extra means false. Both paths use the
     * same enter and exit animations.
     */
    public void activityTransite(boolean isThings, boolean isFresher) {
        if (isThings) {
            startActivity(new Intent(this, ActivityThings.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else {
            Intent intent = new Intent(this, ActivityData.class);
            intent.putExtra("isFreshers", isFresher);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
