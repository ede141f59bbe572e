/*
 * Builds a three-tab pager with the tutorial, program and FAQ screens and links it to the
 * TabLayout, then reads the stored launch count and advances it. Only onCreate reads the stored
 * value, so onBackPressed works from the copy in rateCount as it stood when this activity was
 * created. A value changed in preferences while the activity is open is seen by Back only after
 * the next launch.
 */
package com.lorritix.malik.cprogramming;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's start: the tutorial, program and FAQ lists as tabs. It also keeps the launch count
 * under "rateapp" that decides when Back asks for a rating.
 */
public class MainActivitytab extends AppCompatActivity {

    /**
     * Default shared preferences, assigned in onCreate; it is null before then.
     */
    SharedPreferences preferences;
    /**
     * The count after this launch's step, for example stored 4 gives 5, stored 5 stays 5, and
     * stored 6 stays 6 because only values below 5 are raised.
     */
    int rateCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activitytab);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment is resumed.
        // The adapter tags each fragment "android:switcher:<pager id>:<position>", which the tests
        // use to find it.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            private final String[] titles = {"Tutorials", "Programs", "FAQ"};

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getCount is 3, so the default branch only sees position 2, the FAQ tab.
                switch (position) {
                    case 0:
                        return new Tutorial_list();
                    case 1:
                        return new Program_list();
                    default:
                        return new faq_fragment();
                }
            }

            @Override
            public int getCount() {
                // The tab count comes from the titles array, so a new tab needs both a title here
                // and a case in getItem.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tabs are created from getPageTitle, in adapter order.
        tabLayout.setupWithViewPager(viewPager);

        // Launches are counted up to 5; at 5 the next Back asks for a rating. 6 means never again.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A first launch reads the default 0 and stores 1.
        rateCount = preferences.getInt("rateapp", 0);
        if (rateCount < 5) {
            rateCount++;
            // apply writes in the background; rateCount already holds the new value either way.
            preferences.edit().putInt("rateapp", rateCount).apply();
        }
    }

    @Override
    public void onBackPressed() {
        // Only exactly 5 shows the dialog, and Back is consumed then because super.onBackPressed
        // is not called.
        if (rateCount == 5) {
            new AlertDialog.Builder(this)
                    .setTitle("Rate this app")
                    .setMessage("If you enjoy learning C here, please take a moment to rate it.")
                    .setPositiveButton("Rate now", new RateNowClickListener(this))
                    .setNeutralButton("Remind later", new RemindLaterClickListener(this))
                    .setNegativeButton("No thanks", new DismissRateClickListener(this))
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
