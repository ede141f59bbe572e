/*
 * Displays one program's title, description and output, loaded by a load_programs task from the
 * "program" intent extra, with next and previous buttons wired to separate click classes. The
 * description and output text size comes from the "Select Font Size" preference and is reapplied
 * on resume. Static visitCount and actionCount are summed with Tutorial's two counters; when the
 * total reaches 4 and an interstitial is loaded, it is shown and all four counters are reset.
 * refreshAds, called on create, on resume and on every scroll-view touch, shows the banner
 * container while online and retries the banner and native ads after a native ad error. A Timer
 * runs NetworkUtils.CheckConnection every 2000 ms while the activity is started.
 */
package com.lorritix.malik.cprogramming;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public class Programss extends AppCompatActivity {

    TextView titleView, descriptionView,outputView;
    FloatingActionButton next_fab, prev_fab;
    ProgressDialog progressDialog;
    int currentIndex, pageIndex;
    SharedPreferences prefs;
    Toolbar toolbar;
    /**
     * Boxed Float parsed from a string preference, because the preference value is stored as a
     * String.
     */
    Float font;
    /**
     * Used as a 0/1 flag: the native ad's onError sets it to 1, and refreshAds clears it and
     * retries both ads.
     */
    int nativeAdFailed = 0;
    NestedScrollView scrollView;
    /**
     * Static, so the counts survive across instances and are read and reset by Program_list as
     * well.
     */
    static int visitCount, actionCount;
    AdView bannerAd;
    LinearLayout adContainer;
    NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    /**
     * Static, and replaced by a new instance on every onCreate.
     */
    static InterstitialAd interstitialAd;
    Timer timer;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programss);
        toolbar = findViewById(R.id.toolbar);
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // parseFloat throws NumberFormatException if the stored value is not numeric; the default
        // "16" gives 16f.
        font = Float.parseFloat(prefs.getString("Select Font Size", "16"));
        scrollView = findViewById(R.id.nsv);

        // requireNonNull throws if the theme supplies no action bar; the next line relies on this
        // check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Each program page opened counts as one visit toward the interstitial threshold.
        visitCount = visitCount+1;
        interstitialAd = new InterstitialAd(this,getResources().getString(R.string.inter_fb));
        interstitialAd.loadAd();
        int adCount = Tutorial.pageOpenCount + Tutorial.adActionCount + visitCount + actionCount;
        if (adCount >= 4) {

            // The ad was requested only just above, so it is shown here only if isAdLoaded already
            // reports true.
            if (interstitialAd.isAdLoaded()) {
                 Tutorial.pageOpenCount = 0;
                 Tutorial.adActionCount = 0;
                 actionCount = 0;
                 visitCount = 0;
                interstitialAd.show();
            }
        }
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getApplication()))) {

            // While online and the combined count exceeds 1, an ad is requested in advance so that
            // one can be ready when the count reaches 4.
            if ((Tutorial.pageOpenCount + Tutorial.adActionCount + visitCount + actionCount > 1)) {
                if (!interstitialAd.isAdLoaded()) {
                    interstitialAd.loadAd();
                }
            }

        }

        bannerAd =  new AdView(this,getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        adContainer = findViewById(R.id.somee);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        timer();
        refreshAds();

        findViewById(R.id.output_cardd).setVisibility(View.VISIBLE);

        titleView = findViewById(R.id.titlep);
        descriptionView = findViewById(R.id.descp);
        outputView = findViewById(R.id.outputp);
        next_fab = findViewById(R.id.next_fab);
        prev_fab = findViewById(R.id.prev_fab);

        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getApplication()))) {

            if ((Tutorial.pageOpenCount + Tutorial.adActionCount + visitCount + actionCount > 1)) {
                if (!interstitialAd.isAdLoaded()) {
                    interstitialAd.loadAd();
                }
            }

        }

        Intent intent = getIntent();
        // Throws NullPointerException if the activity was started without extras; the "program"
        // key matches the one Program_list puts.
        String programName = Objects.requireNonNull(intent.getExtras()).getString("program");
        load_programs loader = new load_programs(Programss.this);
        loader.execute(programName);

        // Every touch re-runs the ad checks; returning false lets the scroll view keep handling
        // the gesture.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                refreshAds();

                if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getApplication()))) {
                    adContainer.setVisibility(View.VISIBLE);

                }
                if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getApplication()))) {

                    if ((Tutorial.pageOpenCount + Tutorial.adActionCount + visitCount + actionCount > 1)) {
                        if (!interstitialAd.isAdLoaded()) {
                            interstitialAd.loadAd();
                        }
                    }

                }
                // Same threshold of 4 as onCreate and onResume, summed in a different order.
                int adCount = visitCount + actionCount + Tutorial.pageOpenCount + Tutorial.adActionCount;
                if (adCount >= 4) {

                    if (interstitialAd.isAdLoaded()) {
                        actionCount = 0;
                        visitCount = 0;
                        Tutorial.pageOpenCount = 0;
                        Tutorial.adActionCount = 0;
                        interstitialAd.show();
                    }
                }
                return false;
            }
        });

        loadNativeAd();
        // assert runs only when assertions are enabled, so a missing button would otherwise fail
        // at setOnClickListener with NullPointerException.
        assert next_fab != null;
        next_fab.setOnClickListener(new Next_fab_click(Programss.this));
        assert prev_fab != null;
        prev_fab.setOnClickListener(new prev_fab_click(Programss.this));
    }

    /**
     * Does nothing while offline; online, the counters are reset after show here, while other call
     * sites reset them before show, which leaves the same end state.
     */
    final void refreshAds(){

        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getApplication()))) {
            adContainer.setVisibility(View.VISIBLE);

            if (nativeAdFailed ==1) {
                nativeAdFailed = 0;
                loadNativeAd();
                bannerAd.loadAd();
            }

            int adCount = Tutorial.pageOpenCount + Tutorial.adActionCount + visitCount + actionCount;
            if (adCount >= 4) {

                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    Tutorial.pageOpenCount = 0;
                    Tutorial.adActionCount = 0;
                    visitCount = 0;
                    actionCount = 0;
                } else {

                    interstitialAd.loadAd();
                    if (interstitialAd.isAdLoaded()) {
                        Tutorial.pageOpenCount = 0;
                        Tutorial.adActionCount = 0;
                        visitCount = 0;
                        actionCount = 0;
                        interstitialAd.show();
                    }

                }
            }

        }
    }
    void timer() {
        // Runs CheckConnection immediately, then every 2000 ms. Each call replaces the running
        // Timer; onStop cancels it and onResume starts it again.
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.schedule(new NetworkUtils.CheckConnection(this),
                0,
                2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        try {
            getMenuInflater().inflate(R.menu.sharemenu, menu);

            // This null check runs only after inflate has already used the menu.
            if (menu == null) return true;

            menu.findItem(R.id.share_m).setVisible(true);
            menu.findItem(R.id.setting_m).setVisible(true);
            menu.findItem(R.id.remove_ads).setVisible(true);

        } catch (Exception e) {
            e.printStackTrace();
            // Returning false on any exception means the options menu is not shown.
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.share_m:
                try {

                    Intent intent = new Intent(Programss.this, Share_app.class);
                    // The shared text is built from what the three views currently display,
                    // separated by blank lines.
                    intent.putExtra("send", "\n\n" + titleView.getText().toString() + "\n" + "\n" +
                            descriptionView.getText().toString() + "\n" + "\n" + outputView.getText().toString()  +"\n\nDownload this app for more programs and tutorials");
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_m:

                startActivity(new Intent(this, SettingsActivity.class));

                break;
            case R.id.remove_ads:

                Dialogbox();
                break;

            // The up arrow simply finishes this activity, returning to whatever screen opened it.
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item id, including ids no case handles.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        int adCount = visitCount + actionCount + Tutorial.pageOpenCount + Tutorial.adActionCount;
        if (adCount >= 4) {

            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                Tutorial.pageOpenCount = 0;
                Tutorial.adActionCount = 0;
                visitCount =0;
                actionCount = 0;
            } else {

                interstitialAd.loadAd();
                if (interstitialAd.isAdLoaded()) {

                    interstitialAd.show();
                    Tutorial.pageOpenCount = 0;
                    Tutorial.adActionCount = 0;
                    visitCount = 0;
                    actionCount = 0;
                }

            }
        }
        // Restarts the connectivity timer that onStop cancelled; timer() cancels any Timer still
        // running first.
        timer();
        refreshAds();
        // Reread here so a size changed in SettingsActivity applies on return; the title view is
        // not resized.
        font = Float.parseFloat(prefs.getString("Select Font Size", "16"));
        descriptionView.setTextSize(font);
        outputView.setTextSize(font);

    }


    @Override
    public void onStop() {
        super.onStop();
        // timer is non-null here because onCreate always calls timer() before the activity can
        // stop.
        timer.cancel();
    }

    /**
     * The dialog is not cancelable, so only its buttons close it; "Yes" and "Let's See" both open
     * the store listing over https, falling back to the market scheme on
     * ActivityNotFoundException.
     */
    public void  Dialogbox(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Download Pro Version Now.\nBenefits:\n- NO ADS\n-Super Fast Compiler to compile (Java,C&C++) code.")
                .setCancelable(false)
                .setTitle("Do you want to remove Ads ?")
                .setIcon(R.drawable.javalogo)
                .setNegativeButton("Try Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                })
                .setNeutralButton("Let's See", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.cpro")));


                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.example.cpro")));

                        }
                    }
                })

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.cpro")));


                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.example.cpro")));

                        }
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only after show(), so the colours must be set after the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.green));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(getResources().getColor(R.color.twenty));


    }

    /**
     * Each call replaces the nativeAd field with a new request; onError sets the flag that
     * refreshAds uses to retry.
     */
    private void loadNativeAd() {

        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {


                nativeAdFailed = 1;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The identity check ignores callbacks from an earlier request whose NativeAd has
                // since been replaced in the field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.setAdListener(nativeAdListener);

        nativeAd.loadAd();
    }

    LinearLayout nativeAdView;

    /**
     * Each call unregisters the ad's earlier views and adds a freshly inflated layout to the
     * native ad container.
     */
    private void inflateAd(final NativeAd nativeAd) {

        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);

        nativeAdView  = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);


        LinearLayout adChoicesContainer =findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Cleared first so only the current ad's options view is present at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =nativeAdView.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button react to clicks; the media and icon views
        // are passed separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
