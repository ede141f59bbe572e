/*
 * Drives the share, settings and remove-ads menu items on one tutorial page and one program
 * screen. Each action is followed through the intent the screen started, or through the dialog it
 * showed. Robolectric's getNextStartedActivity removes the intent it returns, so each check sees
 * only what the latest step started.
 */
package com.lorritix.malik.cprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTest {

    @Test
    public void shareSendsThePageOrProgramAsText() {
        MainActivitytab main = launch().get();
        // Chapter 2, topic 5 is the page titled "3.6 Operators", and program position 1 is "Add
        // Two Numbers", as checked below.
        Tutorial page = openTopic(main, 2, 5).get();
        Programss program = openProgram(main, 1).get();

        for (Activity screen : new Activity[]{page, program}) {
            // follow asserts that the share item started Share_app, then builds that activity from
            // the same intent.
            shadowOf(screen).clickMenuItem(R.id.share_m);
            Activity share = follow(screen, Share_app.class).get();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the send intent in EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            // The tutorial page and the program screen keep their titles in views with different
            // ids.
            String title = ((TextView) screen.findViewById(screen == page ? R.id.titlepp : R.id.titlep)).getText().toString();
            // The shared text begins with two newlines, the title, and two more newlines.
            assertTrue(text.startsWith("\n\n" + title + "\n\n"));
            assertTrue(share.isFinishing());
        }
        // Sharing leaves both screens on the same content.
        assertEquals("3.6 Operators", page.title.getText().toString());
        assertEquals("Add Two Numbers", program.titleView.getText().toString());
    }

    @Test
    public void aFontSizeChosenInSettingsIsUsedOnReturn() {
        MainActivitytab main = launch().get();
        ActivityController<Tutorial> page = openTopic(main, 2, 5);
        ActivityController<Programss> program = openProgram(main, 1);

        shadowOf(page.get()).clickMenuItem(R.id.setting_m);
        SettingsActivity settings = follow(page.get(), SettingsActivity.class).get();
        ListPreference size = (ListPreference) settings.findPreference("Select Font Size");
        // The default size is "16", and the settings list holds just this one preference.
        assertEquals("16", size.getValue());
        ListView list = settings.getListView();
        assertEquals(1, list.getAdapter().getCount());
        // setValue stores the choice in shared preferences. The screens read it only on resume,
        // hence the pause and resume below.
        size.setValue("24");

        program.pause().resume();
        // The expected size in pixels is 24 sp converted with the display metrics' scaled density.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, main.getResources().getDisplayMetrics());
        // A small delta allows for float rounding in the conversion.
        assertEquals(expected, program.get().outputView.getTextSize(), 0.01);
        assertEquals(expected, program.get().descriptionView.getTextSize(), 0.01);
        page.pause().resume();
        assertEquals(expected, page.get().descp.getTextSize(), 0.01);
    }

    @Test
    public void removeAdsOffersTheProVersion() {
        MainActivitytab main = launch().get();
        for (Activity screen : new Activity[]{openTopic(main, 2, 5).get(), openProgram(main, 1).get()}) {
            // Both the positive and neutral buttons start an ACTION_VIEW intent for the same store
            // page.
            for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
                shadowOf(screen).clickMenuItem(R.id.remove_ads);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
                settle();
                Intent store = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.cpro"), store.getData());
            }
            // The negative button only closes the dialog. The null check works because the loop
            // above already took every earlier intent.
            shadowOf(screen).clickMenuItem(R.id.remove_ads);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            settle();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
