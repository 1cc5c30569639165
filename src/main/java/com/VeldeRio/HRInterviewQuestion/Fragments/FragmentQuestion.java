/*
 * Lists the fresher or experienced interview questions and opens the answer screen for the tapped
 * one. onCreateView reads the flag from the arguments, picks the matching question array and hides
 * the layout's question header. Each tap passes through a counter held on MainActivity. On every
 * fbInitClick-th tap, if an interstitial ad is loaded, the ad shows first and navigation waits
 * until it closes or fails; on other taps navigation is immediate. Navigation replaces the
 * frame_container content with a FragmentAnswer and adds it to the back stack.
 */
package com.VeldeRio.HRInterviewQuestion.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.VeldeRio.HRInterviewQuestion.Activity.MainActivity;
import com.VeldeRio.HRInterviewQuestion.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public
class FragmentQuestion extends Fragment {

    ListView listView;
    LinearLayout llQuestion;
    TextView tvQuestion;
    questionAdapter questionAdapter;
    boolean isFreshers;
    Context context;


    public FragmentQuestion() {
    }

    public FragmentQuestion(Context context, boolean isFreshers) {
        this.context = context;
        this.isFreshers = isFreshers;
        // Kept as arguments too, so the fragment can be re-created after rotation or restore.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isFreshers", isFreshers);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // fragmentTransit later casts this context to AppCompatActivity to reach its fragment
        // manager.
        context = getActivity();
        isFreshers = getArguments().getBoolean("isFreshers");

        View rootView = inflater.inflate(R.layout.activity_fresher, container, false);
        if (isFreshers) {
            // The order of the chosen array defines each question's index, which FragmentAnswer
            // uses to pick the answer array.
            questionAdapter = new questionAdapter(context, isFreshers, getResources().getStringArray(R.array.fresher));
        } else {
            questionAdapter = new questionAdapter(context, isFreshers, context.getResources().getStringArray(R.array.experienced));
        }
        llQuestion = rootView.findViewById(R.id.llQuestion);
        // The shared layout's question header is only used on the answer screen.
        llQuestion.setVisibility(View.GONE);
        listView = rootView.findViewById(R.id.listView);
        listView.setAdapter(questionAdapter);
        return rootView;
    }

    class questionAdapter extends BaseAdapter {

        Context context;
        boolean isFreshers;
        String[] questionArray;

        public questionAdapter(Context context, boolean isFreshers, String[] questionArray) {
            this.context = context;
            this.isFreshers = isFreshers;
            this.questionArray = questionArray;
        }

        @Override
        public int getCount() {
            return questionArray.length;
        }

        @Override
        public String getItem(int position) {
            return questionArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A row is inflated only when none is recycled. The title and click listener are reset
            // on every bind so they match the current position.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_item, null);
            }


            TextView title = convertView.findViewById(R.id.title);
            title.setText(getItem(position));
            LinearLayout llBackground = convertView.findViewById(R.id.llBackground);
            llBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ad shows when the shared counter is a multiple of fbInitClick and an ad
                    // is ready. With fbInitClick 3, taps counted 0, 3 and 6 qualify.
                    if (MainActivity.adCounter % MainActivity.faceBookAdsManagement.fbInitClick == 0 && MainActivity.interstitialAd.isAdLoaded()) {
                        showInitAds(position);
                    } else {
                        // With no ad ready, a load is started so that a later qualifying tap may
                        // find one, and navigation does not wait for it.
                        if (!MainActivity.interstitialAd.isAdLoaded()) {
                            MainActivity.interstitialAd.loadAd();
                        }
                        fragmentTransit(position);
                    }
                    // The counter advances after every tap, in either branch.
                    MainActivity.adCounter++;
                }
            });
            return convertView;
        }

        /**
         * Requires the context to be an AppCompatActivity whose layout holds frame_container.
         */
        public void fragmentTransit(int position) {

            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Enter and exit animations, then the pop pair that plays when Back reverses this
            // transaction.
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            transaction.replace(R.id.frame_container, new FragmentAnswer(context, isFreshers, questionArray[position], position));
            // The back stack entry lets Back return to this question list.
            transaction.addToBackStack("FragmentAnswer");
            transaction.commit();
        }

        /**
         * Attaches a listener through a new load config, then calls show; navigation is deferred
         * to that listener.
         */
        public void showInitAds(final int position) {

            MainActivity.interstitialAd.loadAd(MainActivity.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Once the ad closes, navigate and start loading the next ad for a later tap.
                    fragmentTransit(position);
                    MainActivity.interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // On error, navigate anyway so the tap still opens the answer; no reload is
                    // requested here.
                    fragmentTransit(position);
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
            }).build());
            MainActivity.interstitialAd.show();
        }

    }




}
