/*
 * Shows one lesson of a C tutorial at a time, loading each lesson's HTML from app assets into a
 * scrolling text view, with next and previous buttons that walk a fixed ordered list of lesson
 * titles. The title text currently shown is the only record of position: each navigation step
 * looks it up in the title list to find the index, then loads the neighbouring lesson. Banner,
 * native and interstitial ads from the Facebook Audience Network SDK are placed around the
 * content. The interstitial is shown once four counters add up to 4 or more; two of those counters
 * are static here and two are static fields of Programss, so the counts carry over between
 * activity instances and between screens.
 */
package com.lorritix.malik.cprogramming;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

/**
 * Activity that also serves as the image getter for its own HTML rendering, so images named in
 * lesson files are resolved from drawable resources by getDrawable below.
 */
@SuppressWarnings({"ALL", "deprecation"})
public class Tutorial extends AppCompatActivity implements Html.ImageGetter {

    // Static so one interstitial reference and the counters below outlive a single activity
    // instance; each onCreate replaces the ad object.
    static InterstitialAd interstitialAd;
    // Incremented once per onCreate, and reset to 0 whenever the interstitial is shown.
    static int pageOpenCount = 0;
    // Incremented once per next or previous button press in countAndShowAd, and reset together
    // with pageOpenCount.
    static int adActionCount = 0;
    static AdView bannerAd;
    @SuppressLint("StaticFieldLeak")
    static LinearLayout bannerContainer;
    NestedScrollView scrollView;
    public TextView title, descp;
    SharedPreferences preferences;
    Float fontSize;
    FloatingActionButton nextButton, previousButton;
    int pageIndex;
    Context context;
    List pageList;
    HashMap pageMap;
    EXPlistadapter listAdapter;
    String[] pageTitles;
    NativeAdLayout nativeAdContainer;
    LinearLayout nativeAdView;
    NativeAd nativeAd;
    // Set to 1 by the native ad error callback; refreshAds checks it, clears it and retries both
    // the native and the banner ad.
    int nativeAdFailed = 0;
    Timer timer;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Initialize the adapter
        listAdapter = new EXPlistadapter(context, pageList, pageMap);

        //scrollView for detecting scrolling changes
        scrollView = findViewById(R.id.nsv);

        title = findViewById(R.id.titlepp);//title of each page
        descp = findViewById(R.id.descpp);//descp of each page
        nextButton = findViewById(R.id.next_fab);
        previousButton = findViewById(R.id.prev_fab);

        // Holds 54 titles, indices 0 to 53, so 53 is the last page checked by the navigation code.
        // Each title is also the asset file name, as tutorial/<title>.html, and must match the
        // note extra exactly, including the double spaces in some entries.
        pageTitles = new String[]{"1.1 Introduction to C","1.2 Advantages & Disadvantages","1.3 Features of C", "1.4 Program Structure", "2.1 Formatted IO - printf & scanf", "2.2 Chracter IO - getchar & putchar", "2.3 Standard Header Files", "2.4  C Preprocessor directives", "3.1 Keywords", "3.2 Variables & Datatype", "3.3 Variable scope", "3.4 Constants or Literals", "3.5 Variable Storage Classes", "3.6 Operators", "3.7  operator precedence", "3.8 Increment & decrement Operator", "3.9  Blocks and Scope", "4.1 conditional statements", "4.2 logical statements", "4.3 switch statement", "4.4 for loop", "4.5 while loop", "4.6 do while loop", "4.7 Break and Continue", "4.8  Local Jumps goto", "5.1 Arrays Basic", "5.2 Types of Arrays", "5.3 Array Concepts", "5.4 Summing Array Elements", "6.1 Strings Basics", "6.2 String Function", "6.3 String Class", "7.1  Pointer", "7.2 NULL Pointer", "7.3 Pointer Arithmetic", "7.4 function returning pointer", "7.5 Passing Pointers to Functions","7.6 Pointer to pointer", "7.7 Pointers vs Arrays", "7.8  Structure", "8.1 Function Basics", "8.2 Function Declaration", "8.3 Function argument & Call", "8.4 Types of Function Call", "8.5 Recursion", "8.6 Inline function", "9.1 enum", "9.2 Union", "9.3 Typedef", "9.4  Reference", "9.5 Type conversion", "10.1 file intro", "10.2 file pointer", "10.3 File Operation, modes & Access method"};
        //ad solution
        pageOpenCount++;
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.inter_fb));
        // Load a new ad
        interstitialAd.loadAd();
        // Interstitial rule: show when the four counters sum to at least 4. Example: pageOpenCount
        // 1, adActionCount 2, Programss.visitCount 1 and actionCount 0 give 4, so if an ad is
        // already loaded all four reset to 0 and it is shown.
        if ((adActionCount + pageOpenCount + Programss.visitCount + Programss.actionCount >= 4)) {
            if ((interstitialAd.isAdLoaded())) {
                pageOpenCount = 0;
                adActionCount = 0;
                Programss.actionCount = 0;
                Programss.visitCount = 0;
                interstitialAd.show();
            }
        }

        // Once the sum passes 1 and a network is available, another load is requested so an ad is
        // likely ready when the sum reaches 4.
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(this.getApplication()))) {
            if (((pageOpenCount + adActionCount + Programss.visitCount + Programss.actionCount) > 1) && !(interstitialAd.isAdLoaded())) {
                interstitialAd.loadAd();
            }
        }
        // A 50-dp-high banner is created for each activity instance and added to the static
        // container.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        bannerContainer = findViewById(R.id.somee);

        // Add the ad view to your activity layout
        bannerContainer.addView(bannerAd);

        bannerAd.loadAd();
        startConnectionCheck();
        refreshAds();

        // Every touch on the scroll view reruns the ad checks, so scrolling through a lesson can
        // also bring up the interstitial.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                refreshAds();
                if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getApplication()))) {
                    if ((pageOpenCount + adActionCount + Programss.visitCount + Programss.actionCount) > 1 && !(interstitialAd.isAdLoaded())) {
                        interstitialAd.loadAd();
                    }
                }
                if ((Programss.visitCount+ Programss.actionCount + pageOpenCount + adActionCount >= 4)) {
                    if ((interstitialAd.isAdLoaded())) {
                        Programss.actionCount = 0;
                        Programss.visitCount = 0;
                        pageOpenCount = 0;
                        adActionCount = 0;
                        interstitialAd.show();
                    }
                }
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });

        // requireNonNull throws if the activity was started without extras; if the note key is
        // absent, getString gives null and the path becomes tutorial/null.html, which fails to
        // open and is caught below.
        Bundle b = getIntent().getExtras();
        String note = Objects.requireNonNull(b).getString("note");//get topic name from intent
        String path = "tutorial/" + note + ".html";//create file path on base suitable topic name
        try {
            // The title is set before the asset is opened, so even if the file is missing, later
            // lookups in findCurrentPage(), showNextPage() and showPreviousPage() still find this
            // page by its title.
            title.setText(note);//according to note text set the title appropriate to its descp

            InputStream f = getAssets().open(path);//open a file from assets
            int size = f.available();//get the size of file as per its length
            byte[] ch = new byte[size];//and create an array based under its size
            f.read(ch);//read the file into the array
            f.close();//close the file
            // Uses the platform default charset, which is UTF-8 on Android, so lesson files are
            // read as UTF-8.
            String mystr = new String(ch); //convert it into string
            Spanned sp = fromHtml(mystr, this, null);//it render the HTML Image,Text layout in the form of HTML
            descp.setText(sp);//set that sp as a description on each page

        } catch (Exception e) {
            // Failures are only printed; the title stays set and the description keeps its
            // previous text.
            e.printStackTrace();
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The font size is read here but applied only in onResume, which the lifecycle runs after
        // onCreate.
        fontSize = Float.parseFloat(preferences.getString("Select Font Size", "16"));
        // Each press refreshes ads, counts one action toward the interstitial, restarts the
        // connection timer, and then changes the page.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshAds();
                countAndShowAd();
                startConnectionCheck();
                showNextPage();
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshAds();
                countAndShowAd();
                startConnectionCheck();
                showPreviousPage();
            }
        });
        // Must run after the title has been set from the intent, since the starting index is found
        // by matching that title.
        findCurrentPage();
        loadNativeAd();
    }

    // On API 24 and above the legacy mode flag gives the same paragraph handling as the older
    // overload, which is deprecated there.
    public static Spanned fromHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        Spanned result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        } else {
            result = Html.fromHtml(html, imageGetter, tagHandler);
        }
        return result;
    }

    // Counts one user action, then applies the same preload rule (sum over 1) and show rule (sum
    // of at least 4) used in onCreate.
    final void countAndShowAd() {
        adActionCount += 1;
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getApplication()))) {
            if (((pageOpenCount + adActionCount + Programss.visitCount + Programss.actionCount) > 1) && !(interstitialAd.isAdLoaded())) {
                interstitialAd.loadAd();
            }
        }
        if ((adActionCount+ pageOpenCount + Programss.visitCount + Programss.actionCount >= 4)) {
            if ((interstitialAd.isAdLoaded())) {
                pageOpenCount = 0;
                adActionCount = 0;
                Programss.actionCount = 0;
                Programss.visitCount = 0;
                interstitialAd.show();
            }
        }
    }

    // When a network is available the banner container is made visible, and a native ad that
    // failed earlier is retried once along with the banner. It then applies the interstitial rule:
    // if no ad is loaded, a load is requested and the loaded state is checked again straight away.
    final void refreshAds() {
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getApplication()))) {
            bannerContainer.setVisibility(View.VISIBLE);
            if (nativeAdFailed == 1) {
                nativeAdFailed = 0;
                loadNativeAd();
                bannerAd.loadAd();
            }
        }
        if ((pageOpenCount + adActionCount + Programss.visitCount + Programss.actionCount >= 4)) {
            if ((interstitialAd.isAdLoaded())) {
                interstitialAd.show();
                pageOpenCount = 0;
                adActionCount = 0;
                Programss.visitCount = 0;
                Programss.actionCount = 0;
            } else {
                interstitialAd.loadAd();
                if (interstitialAd.isAdLoaded()) {
                    pageOpenCount = 0;
                    adActionCount = 0;
                    Programss.visitCount = 0;
                    Programss.actionCount = 0;
                    interstitialAd.show();
                }
            }
        }

    }

    final void startConnectionCheck() {
        // Runs immediately and then every 2000 ms. Each call replaces the running Timer, and
        // onDestroy cancels it.
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.schedule(new NetworkUtils.CheckConnection(this), 0, 2000);
    }

    // Sets pageIndex to the position of the shown title; if the title matches no entry, pageIndex
    // keeps its current value, which is 0 on a fresh activity.
    @SuppressLint("RestrictedApi")
    private void findCurrentPage() {
        for (int i = 0; i < pageTitles.length; i++) {
            if (Objects.equals(title.getText(), pageTitles[i])) {
                pageIndex = i;
                startConnectionCheck();
                refreshAds();
            }
        }
        // Index 0 hides the previous button and index 53 hides the next button, so navigation
        // cannot step outside the 54-entry list.
        if (pageIndex == 0) {
            previousButton.setVisibility(View.GONE);
        } else if (pageIndex == 53) {
            nextButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    // Finds the current title's index and adds one. Titles are unique and the title text is not
    // changed inside the loop, so the increment happens at most once.
    @SuppressLint("RestrictedApi")
    public void showNextPage() {
        for (int i = 0; i < pageTitles.length; i++) {
            if (Objects.equals(title.getText(), pageTitles[i])) {
                pageIndex = i;
                pageIndex++;
                startConnectionCheck();
                refreshAds();
            }
        }
        if (pageIndex == 0) {
            previousButton.setVisibility(View.GONE);
        } else if (pageIndex == 53) {
            nextButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
        // The new title is set before the asset is opened, so the next lookup finds this page even
        // if its file fails to load.
        String path = "tutorial/" + pageTitles[pageIndex] + ".html";
        try {
            title.setText(pageTitles[pageIndex]);
            InputStream f = getAssets().open(path);//open a file from assets
            int size = f.available();//get the size of file as per its length
            byte[] ch = new byte[size];//and create an array based under its size
            f.read(ch);//read the file into the array
            f.close();//close the file
            String mystr = new String(ch); //convert it into string
            Spanned sp = fromHtml(mystr, this, null);//it render the HTML Image,Text layout in the form of HTML
            descp.setText(sp);//set that sp as a description on each page
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Mirror of showNextPage: finds the current title's index and subtracts one before loading
    // that lesson.
    @SuppressLint("RestrictedApi")
    public void showPreviousPage() {
        for (int i = 0; i < pageTitles.length; i++) {
            if (Objects.equals(title.getText(), pageTitles[i])) {
                pageIndex = i;
                pageIndex--;
                startConnectionCheck();
                refreshAds();
            }
        }
        if (pageIndex == 0) {
            previousButton.setVisibility(View.GONE);
        } else if (pageIndex == 53) {
            nextButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
        String path = "tutorial/" + pageTitles[pageIndex] + ".html";
        try {
            title.setText(pageTitles[pageIndex]);
            InputStream f = getAssets().open(path);//open a file from assets
            int size = f.available();//get the size of file as per its length
            byte[] ch = new byte[size];//and create an array based under its size
            f.read(ch);//read the file into the array
            f.close();//close the file
            String mystr = new String(ch); //convert it into string
            Spanned sp = fromHtml(mystr, this, null);//it render the HTML Image,Text layout in the form of HTML
            descp.setText(sp);//set that sp as a description on each page
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returning false on an inflation error keeps the menu from being shown; every other path
    // returns true.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.sharemenu, menu);
            if (menu == null) {
                return true;
            }
            menu.findItem(R.id.share_m).setVisible(true);
            menu.findItem(R.id.setting_m).setVisible(true);
            menu.findItem(R.id.remove_ads).setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.setting_m:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.share_m:
                try {
                    Intent share_app = new Intent(this, Share_app.class);
                    // The shared text is the lesson title and the plain rendered description,
                    // separated by blank lines, with a closing line appended.
                    share_app.putExtra("send", "\n\n" + title.getText().toString() + "\n\n" + descp.getText().toString() + "\n\nDownload for more knowledge");
                    startActivity(share_app);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.remove_ads:
                Dialogbox();
                break;
            default:
                break;
        }
        // Returns true for every item, including unhandled ids, so no selection is passed on to
        // the superclass.
        return true;
    }


    // Runs on first start and on every return to this screen, for example after SettingsActivity
    // closes.
    @Override
    public void onResume() {
        super.onResume();
        // Same interstitial rule as refreshAds: show when the counters sum to at least 4,
        // otherwise request a load and check the loaded state once more.
        if (pageOpenCount + adActionCount + Programss.visitCount + Programss.actionCount >= 4) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                pageOpenCount = 0;
                adActionCount = 0;
                Programss.visitCount = 0;
                Programss.actionCount = 0;
            } else {
                interstitialAd.loadAd();
                if (interstitialAd.isAdLoaded()) {
                    pageOpenCount = 0;
                    adActionCount = 0;
                    Programss.visitCount = 0;
                    Programss.actionCount = 0;
                    interstitialAd.show();
                }
            }
        }
        // Re-reading the preference here means a size changed in settings takes effect when the
        // user comes back.
        fontSize = Float.parseFloat(preferences.getString("Select Font Size", "16"));
        descp.setTextSize(fontSize);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the periodic connection check started by startConnectionCheck so it does not keep
        // running after the activity is gone.
        timer.cancel();
    }

    // Builds a dialog that back and outside taps cannot dismiss, so the user must pick one of its
    // three buttons.
    public void Dialogbox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Download Pro Version Now.\nBenefits:\n- NO ADS\n-Super Fast Compiler to compile (Java,C&C++) code.")
                .setCancelable(false)
                .setTitle("Do you want to remove Ads ?")
                .setIcon(R.drawable.javalogo)

                .setNegativeButton("Try Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface di, int id) {
                        di.cancel();
                    }
                })
                .setNeutralButton("Let's See", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Opens the store page with a web URL first and falls back to the
                            // market scheme only if no activity can handle the first intent.
                            Tutorial.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.cpro")));
                        } catch (ActivityNotFoundException e) {
                            Tutorial.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.example.cpro")));
                        }
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            Tutorial.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.cpro")));
                            return;
                        } catch (ActivityNotFoundException e) {
                            Tutorial.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.example.cpro")));
                            return;
                        }
                    }
                });

        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
        // Button colours are set after show(), because AlertDialog.getButton returns null until
        // the dialog has been created.
        Button posBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        posBtn.setTextColor(getResources().getColor(R.color.green));
        Button neuBtn = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
        neuBtn.setTextColor(getResources().getColor(R.color.twenty));
    }

    // Image getter for Html.fromHtml: the img source text is used as a drawable resource name in
    // this package and wrapped at level 0 of a LevelListDrawable.
    @Override
    public Drawable getDrawable(String source) {
        int id = getResources().getIdentifier(source, "drawable", getPackageName());
        LevelListDrawable d = new LevelListDrawable();
        Drawable image = getResources().getDrawable(id);
        d.addLevel(0, 0, image);
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (portrait) {
            // In portrait the width is 88 percent of the screen width. Example: 1080 px gives 1080
            // * 88 / 100 = 950.
            int width = dm.widthPixels * 88 / 100;
            // Height keeps the image's aspect ratio using integer math. Example: a 400 by 200
            // image at width 950 gives 950 * 200 / 400 = 475.
            int height = width * image.getIntrinsicHeight() / image.getIntrinsicWidth();
            d.setBounds(0, 0, width, height);
        } else if (landscape) {
            // In landscape the bounds are half the wrapper's intrinsic size, with integer
            // division.
            d.setBounds(0, 0, d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2);
        }
        return image;
    }

    // Requests a new native ad on each call; its listener fills the layout on success and sets
    // nativeAdFailed so refreshAds can retry.
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("NATIVE ADD++++", "Native ad failed to load: " + adError.getErrorMessage());
                // This is the only place that sets the flag to 1; refreshAds clears it before
                // retrying.
                nativeAdFailed = 1;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad finished downloading all assets
                if (nativeAd == null || nativeAd != ad) {
                    // Ignore ads other than the one most recently requested
                    return;
                }
                // Inflate Native Ad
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

    // Must run on a loaded ad; it builds the native ad view from the ad's text and media and
    // registers it for clicks.
    private void inflateAd(NativeAd nativeAd) {

        // Clears any views registered earlier for this ad before registerViewForInteraction is
        // called again below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad_layout, nativeAdContainer, false);
        // Inflated with attachToRoot false and then added explicitly, so each call appends another
        // ad view to the container.
        nativeAdContainer.addView(nativeAdView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        // Cleared first so the AdChoices container holds only one options view even after repeated
        // inflations.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action button stays in the layout when it is hidden (INVISIBLE, not GONE),
        // so the layout keeps its shape.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks; the media and icon views
        // are passed separately for rendering.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

}
