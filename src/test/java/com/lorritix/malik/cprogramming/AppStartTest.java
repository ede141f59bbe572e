/*
 * Checks the tabs and list sizes a launch builds, and the launch counter with its rating dialog.
 * Each launch() creates a new MainActivitytab, which steps the counter once. rateapp() reads the
 * stored value directly, not the activity's copy, so the tests see what later launches will read.
 */
package com.lorritix.malik.cprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AppStartTest extends AppTest {

    @Test
    public void startsWithTheThreeListsAsTabs() {
        MainActivitytab main = launch().get();

        TabLayout tabs = main.findViewById(R.id.tabs);
        // Three tabs, titled in adapter order.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Tutorials", tabs.getTabAt(0).getText());
        assertEquals("Programs", tabs.getTabAt(1).getText());
        assertEquals("FAQ", tabs.getTabAt(2).getText());

        Tutorial_list tutorials = tab(main, 0);
        // The list sizes come from the bundled content, so changing that content changes these
        // numbers.
        assertEquals(10, tutorials.listView.getExpandableListAdapter().getGroupCount());
        Program_list programs = tab(main, 1);
        assertEquals(14, programs.listView.getAdapter().getCount());
        faq_fragment faq = tab(main, 2);
        assertEquals(12, faq.listView.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void launchesAreCountedUpToFiveAndThenBackAsksForARating() {
        // Launches 1 to 4 store 1 to 4, and Back simply finishes. Launch 5 stores 5 but is left
        // without pressing Back.
        for (int launch = 1; launch <= 5; launch++) {
            MainActivitytab main = launch().get();
            assertEquals(launch, rateapp());
            if (launch < 5) {
                main.onBackPressed();
                assertTrue(main.isFinishing());
            }
        }
        // A sixth launch leaves 5 as it is, so Back now keeps the activity open and shows the
        // dialog.
        MainActivitytab main = launch().get();
        assertEquals(5, rateapp());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachRateButtonDecidesWhetherBackAsksAgain() {
        // commit writes at once, so the launch below already reads 5.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("rateapp", 5).commit();

        // Remind later: Back closes this time, and the next start asks again.
        MainActivitytab main = launch().get();
        clickRateButton(main, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(5, rateapp());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Rate now: the store page opens, and it never asks again.
        main = launch().get();
        // Rate now starts an ACTION_VIEW intent and stores 6. Back then finishes because 6 no
        // longer matches 5.
        clickRateButton(main, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(6, rateapp());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // No thanks: it never asks again either.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("rateapp", 5).commit();
        // The value was set back to 5 above so that the dialog appears again.
        main = launch().get();
        clickRateButton(main, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(6, rateapp());
        // A later launch reads 6 and leaves it, so that activity's Back will not ask.
        assertEquals(6, launch().get().rateCount);
    }

    /**
     * Back opens the dialog; settle runs whatever the button posted before the check that the
     * dialog is closed.
     */
    private void clickRateButton(MainActivitytab main, int button) {
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        settle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Reads from preferences rather than rateCount, so it shows what the next launch will see.
     */
    private int rateapp() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("rateapp", 0);
    }
}
