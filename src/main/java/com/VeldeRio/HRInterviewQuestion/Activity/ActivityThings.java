/*
 * Shows a fixed list of strings from resources in a ListView through an inner BaseAdapter, titles
 * the screen, sends the back control to the inherited back handling, and fills the banner area
 * through the ad manager kept static on MainActivity. The adapter reads its array once in onCreate
 * and never changes it, so item count and positions stay the same for the life of the screen.
 */
package com.VeldeRio.HRInterviewQuestion.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.VeldeRio.HRInterviewQuestion.R;
import com.VeldeRio.HRInterviewQuestion.adsManagement.FaceBookAdsManagement;

public class ActivityThings extends AppCompatActivity {

    ListView listView;
    RelativeLayout rlBack;
    TextView tvTitle;
    LinearLayout adsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_things);
        listView = findViewById(R.id.listView);
        // Position i in the list is element i of this resource array.
        ThingsList thingsList = new ThingsList(this, getResources().getStringArray(R.array.things));
        listView.setAdapter(thingsList);

        rlBack = findViewById(R.id.rlBack);
        adsLayout = findViewById(R.id.adsLayout);
        tvTitle = findViewById(R.id.text_title);
        tvTitle.setText("Things to Remember");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the inherited back handling directly; this class does not override
                // onBackPressed, so with no fragments involved the screen simply closes.
                ActivityThings.super.onBackPressed();
            }
        });

        // MainActivity.loadAds sets the static manager. When the system restores this screen in a
        // new process, that has not run, so it is set up here.
        if (MainActivity.faceBookAdsManagement == null) {
            // Needed when this screen is restored in a new process before MainActivity.loadAds has
            // run; unlike ActivityData, the interstitial field is left untouched here.
            MainActivity.faceBookAdsManagement = new FaceBookAdsManagement(this);
        }
        MainActivity.faceBookAdsManagement.loadFacebookBannerAds(adsLayout);

    }

    /**
     * Between Honeycomb and KitKat, both excluded, View.GONE is passed as the visibility flags;
     * from KitKat on, sticky immersive mode hides navigation, so a swipe shows the bars briefly
     * and they hide again; at Honeycomb and below nothing changes.
     */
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

    /**
     * Item id equals position, and getItem returns the raw string.
     */
    class ThingsList extends BaseAdapter {

        Context context;
        final String[] thingsArray;

        ThingsList(Context context, String[] thingsArray) {
            this.thingsArray = thingsArray;
            this.context = context;

        }

        @Override
        public int getCount() {
            return thingsArray.length;
        }

        @Override
        public String getItem(int position) {
            return thingsArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A recycled row from the ListView is reused and only a missing one is inflated; the
            // title is set every time, so a reused row never shows an old item.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_item, null);
            }

            TextView title = convertView.findViewById(R.id.title);
            title.setText(getItem(position));
            return convertView;
        }
    }
}
