/*
 * Handles a tap on the previous-program button. It bumps a shared action counter and may preload
 * or show an interstitial ad, then restarts the screen's timer and reveals the ad container when
 * online. Last, it steps the program index back by one and loads that program on a background
 * task. The counters are static fields of Programss and Tutorial, so taps here and page views
 * there add toward one shared ad threshold.
 */
package com.lorritix.malik.cprogramming;

import android.view.View;

import java.util.Objects;

public class prev_fab_click implements View.OnClickListener {
    /**
     * The screen this listener drives; its views, timer and index fields are read and changed
     * directly.
     */
    private final Programss programss;

    prev_fab_click(Programss activity) {
     this.programss = activity;
    }

    void check_net() {
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(programss))) {
            programss.adContainer.setVisibility(View.VISIBLE);
        }
    }

    void timer() {
        programss.timer();
    }

    void countAndShowAd() {
        // Same counting and ad steps as the first half of onClick, but without the timer,
        // container or navigation.
        Programss.actionCount++;
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(programss)))
            if (Tutorial.pageOpenCount + Tutorial.adActionCount + Programss.visitCount + Programss.actionCount > 1)
                if (!Programss.interstitialAd.isAdLoaded()) Programss.interstitialAd.loadAd();

        if ((Programss.actionCount + Programss.visitCount + Tutorial.pageOpenCount + Tutorial.adActionCount) >= 4) {
            if (Programss.interstitialAd.isAdLoaded()) {
                Programss.visitCount = 0;
                Programss.actionCount = 0;
                Tutorial.pageOpenCount = 0;
                Tutorial.adActionCount = 0;
                Programss.interstitialAd.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
         try {
             Programss.actionCount++;
             // Preloading starts once the four shared counters sum above 1, e.g. a first visit
             // (visitCount 1) plus this tap (actionCount 1) gives 2, and only if no ad is loaded
             // yet.
             if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(programss)))
                 if (Tutorial.pageOpenCount + Tutorial.adActionCount + Programss.visitCount + Programss.actionCount > 1)
                     if (!Programss.interstitialAd.isAdLoaded()) Programss.interstitialAd.loadAd();


             // The ad shows only at a sum of 4 or more and only if one has finished loading; all
             // four counters are zeroed first, so the next ad needs four fresh actions.
             if ((Programss.actionCount + Programss.visitCount + Tutorial.pageOpenCount + Tutorial.adActionCount) >= 4) {
                 if (Programss.interstitialAd.isAdLoaded()) {
                     Programss.visitCount = 0;
                     Programss.actionCount = 0;
                     Tutorial.pageOpenCount = 0;
                     Tutorial.adActionCount = 0;
                     Programss.interstitialAd.show();

                 }

             }
            // Restarts the screen's Timer, which runs CheckConnection immediately and then every
            // 2000 ms.
            programss.timer();
            if(NetworkUtils.isNetworkAvailable(Objects.requireNonNull(programss))) {
                programss.adContainer.setVisibility(View.VISIBLE);
            }
             // Decremented before the task runs; prog_set_text hides this button once the index
             // reaches 1.
             programss.currentIndex--;
            new prog_set_text(programss).execute(new Integer[]{programss.currentIndex});

             // pageIndex cycles through 0 to 5, e.g. 5 steps to 6 and wraps to 0.
             programss.pageIndex++;
             if (programss.pageIndex >= 6) programss.pageIndex=0;




        }
        catch (Exception e)
        {
            // Any exception is only printed, and the steps after the failing one are skipped.
            e.printStackTrace();
        }
    }
}
