/*
 * Wraps the Facebook Audience Network SDK to load banner and interstitial ads, with unit IDs read
 * from string resources when the object is built. Each banner load makes a new banner view, adds
 * it to the caller's layout, and shows or hides that layout from the load callbacks. One
 * interstitial instance is created up front and reused, so callers start its load, check
 * readiness, then fetch it.
 */
package com.VeldeRio.HRInterviewQuestion.adsManagement;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.VeldeRio.HRInterviewQuestion.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class FaceBookAdsManagement {
    final String TAG =         "FacebookAdsManagement";
    Context context;
    String fbBanner, fbInterstitial;
    InterstitialAd interstitialAd;
    public int fbInitClick;

    AdView adView;

    public FaceBookAdsManagement(Context context) {
        this.context = context;
        setupFacebookAds();
    }

    void  setupFacebookAds() {
        fbBanner = context.getResources().getString(R.string.banner_id);
        fbInterstitial = context.getResources().getString(R.string.intertitial_id);
        // Public and set to 4 here; nothing in this class reads it.
        fbInitClick = 4;
        interstitialAd = new InterstitialAd(context, fbInterstitial);
    }

    // ===================Banner Ads ===================

    //Load BannerAds
    public void loadFacebookBannerAds(LinearLayout mAdsLayout) {
        Log.e("AdManagement", "Load Facebook Banner Ads");
        // A new view on every call, so calling twice on one layout adds two banners.
        AdView adView = new AdView(context, fbBanner, AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load collapses the whole layout, not just this banner.
                mAdsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                mAdsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
        adView.loadAd(loadAdConfig);

        // Added before loading finishes; the layout's visibility changes only in the callbacks
        // above.
        mAdsLayout.addView(adView);
    }

    // ===================Interstitial Ads ===================

    public void loadFBInterstitialAds() {
       interstitialAd.loadAd();
    }

    //Is Facebook interstitial Ad Loaded or not
    public Boolean isFBInterstitialLoaded () {
        return interstitialAd.isAdLoaded();
    }

    public InterstitialAd getInterstitialAds() {
        if (interstitialAd.isAdLoaded() && interstitialAd != null) {
            return interstitialAd;
        } else {
            // If the ad isn't ready, a load starts and the same unloaded instance is still
            // returned, so callers should check isFBInterstitialLoaded before showing it.
            interstitialAd.loadAd();
        }
        return interstitialAd;
    }
}
