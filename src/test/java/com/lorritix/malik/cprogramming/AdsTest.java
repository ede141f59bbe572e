/*
 * Follows the app through Robolectric to check three things: the ad counters shared by Tutorial
 * and Programss, the banner containers going online and offline, and the connection-check timers
 * stopping. Timer threads are counted by name across the whole JVM, so each count is compared with
 * a count taken before the test.
 */
package com.lorritix.malik.cprogramming;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTest {

    @Test
    public void theFourthCountedActionAcrossScreensShowsTheInterstitial() {
        MainActivitytab main = launch().get();
        Tutorial page = openTopic(main, 0, 0).get();
        page.nextButton.performClick();
        // Opening the page and pressing next each count once, in one counter or the other, so
        // their sum is 2.
        assertEquals(2, Tutorial.pageOpenCount + Tutorial.adActionCount);

        Programss program = openProgram(main, 0).get();
        // Opening the program counts one visit, and the interstitial is still loaded, not yet
        // shown.
        assertEquals(1, Programss.visitCount);
        assertTrue(Programss.interstitialAd.isAdLoaded());

        // This press is the fourth counted action: two on the tutorial, the visit, and this one.
        program.next_fab.performClick();
        settle();
        // The fourth action resets all four counters to zero and uses up the loaded interstitial.
        assertEquals(0, Tutorial.pageOpenCount + Tutorial.adActionCount + Programss.visitCount + Programss.actionCount);
        assertFalse(Programss.interstitialAd.isAdLoaded());
        // Next from list position 0 lands on the program that MenuTest opens at position 1.
        assertEquals("Add Two Numbers", program.titleView.getText().toString());
    }

    @Test
    public void bannersShowOnlineAndCollapseOffline() throws InterruptedException {
        MainActivitytab main = launch().get();
        Tutorial page = openTopic(main, 0, 0).get();
        assertEquals(View.VISIBLE, Tutorial.bannerContainer.getVisibility());
        NativeAdLayout nativeAd = page.findViewById(R.id.native_ad_container);
        assertEquals(1, nativeAd.getChildCount());
        TextView title = nativeAd.findViewById(R.id.native_ad_title);
        assertEquals("", title.getText().toString());
        assertEquals(View.VISIBLE, Tutorial_list.adContainer.getVisibility());
        // Program_list's container is read through its instance, while the other three are static
        // fields.
        assertEquals(View.VISIBLE, ((Program_list) tab(main, 1)).adContainer.getVisibility());
        assertEquals(View.VISIBLE, faq_fragment.adContainer.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, isNetworkAvailable returns false. The finally block restores the
        // old value so later tests are online.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            // A fresh launch makes the screens check the connection while they are built.
            main = launch().get();
            Program_list programs = tab(main, 1);
            assertEquals(View.GONE, programs.adContainer.getVisibility());
            tab(main, 2);
            assertEquals(View.GONE, faq_fragment.adContainer.getVisibility());
            // The tutorial list has no check of its own: the timer's connection check collapses it.
            for (int wait = 0; wait < 150 && Tutorial_list.adContainer.getVisibility() != View.GONE; wait++) {
                // Sleeping gives the Timer thread time to post the collapse. Idling the main
                // looper then runs it, for up to about 150 × 20 ms = 3 s.
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            assertEquals(View.GONE, Tutorial_list.adContainer.getVisibility());
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void connectionChecksStopWithTheirScreens() throws InterruptedException {
        // Threads left by earlier tests are counted here, so only new ones matter.
        long before = timerThreads();
        ActivityController<MainActivitytab> main = launch();
        // The FAQ tab, both program buttons and the tutorial next button each start their own
        // timer.
        tab(main.get(), 2);
        ActivityController<Programss> program = openProgram(main.get(), 0);
        program.get().next_fab.performClick();
        settle();
        program.get().prev_fab.performClick();
        settle();
        ActivityController<Tutorial> page = openTopic(main.get(), 0, 0);
        page.get().nextButton.performClick();
        assertTrue(timerThreads() > before);

        // Destroying every screen must cancel its timer. The loop below waits up to about 2 s for
        // those threads to end.
        program.pause().stop().destroy();
        page.pause().stop().destroy();
        main.pause().stop().destroy();
        for (int wait = 0; wait < 100 && timerThreads() > before; wait++) {
            Thread.sleep(20);
        }
        assertTrue(timerThreads() <= before);
    }

    /**
     * java.util.Timer names its threads "Timer-" followed by a number.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }
}
