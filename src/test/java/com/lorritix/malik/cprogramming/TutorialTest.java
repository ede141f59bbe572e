/*
 * Exercises the tutorial screens. It checks the topic tab's expandable list of ten chapters and a
 * page opened from a chapter whose text carries one inline image. It also walks previous and next
 * across every entry of pageTitles, and opens a title with no content file.
 */
package com.lorritix.malik.cprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ExpandableListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TutorialTest extends AppTest {

    @Test
    public void browseTheTopicsAndReadAPageWithItsImage() {
        MainActivitytab main = launch().get();
        ExpandableListAdapter topics = ((Tutorial_list) tab(main, 0)).listView.getExpandableListAdapter();
        assertEquals(10, topics.getGroupCount());
        assertEquals("1. Introduction to C", topics.getGroup(0));
        assertEquals(4, topics.getChildrenCount(0));

        // Group 0, child 3 is the fourth subtopic of the first chapter, hence "1.4".
        Tutorial page = openTopic(main, 0, 3).get();
        assertEquals("1.4 Program Structure", page.title.getText().toString());
        assertTrue(page.descp.getText().toString().startsWith("A C program is made of these parts"));
        // The image is an ImageSpan inside the Spanned text, and a positive bounds width means it
        // would draw at a visible size.
        ImageSpan[] images = ((Spanned) page.descp.getText()).getSpans(0, page.descp.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertTrue(images[0].getDrawable().getBounds().width() > 0);
    }

    @Test
    public void nextAndPreviousWalkEveryPage() {
        // The second page is opened and then stepped back once, so the loop starts from index 0
        // with previous hidden.
        Tutorial page = openTopic(launch().get(), 0, 1).get();
        page.previousButton.performClick();
        assertEquals(page.pageTitles[0], page.title.getText().toString());
        assertEquals(View.GONE, page.previousButton.getVisibility());

        for (int index = 1; index < page.pageTitles.length; index++) {
            assertEquals(View.VISIBLE, page.nextButton.getVisibility());
            String body = page.descp.getText().toString();
            page.nextButton.performClick();
            assertEquals(page.pageTitles[index], page.title.getText().toString());
            // Each step must change the body, so a page that kept the previous text fails here.
            assertNotEquals(body, page.descp.getText().toString());
        }
        assertEquals("10.3 File Operation, modes & Access method", page.title.getText().toString());
        assertEquals(View.GONE, page.nextButton.getVisibility());
        assertEquals(View.VISIBLE, page.previousButton.getVisibility());
    }

    @Test
    public void aPageWithoutItsFileShowsTheTitleAndLeavesTheBody() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tutorial.class).putExtra("note", "11.1 Threads");
        Tutorial page = Robolectric.buildActivity(Tutorial.class, intent).setup().get();
        // The title comes from the "note" extra even though no body text is loaded for it.
        assertEquals("11.1 Threads", page.title.getText().toString());
        assertEquals("", page.descp.getText().toString());
    }
}
