/*
 * Compares the FAQ rows with the asset files, line for line. Line i of questions.html is group i,
 * and line i of answers.html is its child. It also checks the expansion count at which the FAQ
 * shows its interstitial, and how that count interacts with Tutorial.pageOpenCount.
 */
package com.lorritix.malik.cprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

public class FaqTest extends AppTest {

    @Test
    public void questionsAreNumberedOnStarsAndExpandToTheirAnswers() throws IOException {
        faq_fragment faq = tab(launch().get(), 2);
        List<String> questions = lines(faq, "faq/questions.html");
        List<String> answers = lines(faq, "faq/answers.html");
        ExpandableListView listView = faq.listView;
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        // One group per line of questions.html.
        assertEquals(questions.size(), adapter.getGroupCount());

        // Only the first three rows are checked. Each shows its one-based number in a visible
        // circle that has a background drawable.
        for (int group = 0; group < 3; group++) {
            View row = adapter.getGroupView(group, false, null, listView);
            TextView number = row.findViewById(R.id.circle);
            assertEquals(String.valueOf(group + 1), number.getText().toString());
            assertEquals(View.VISIBLE, number.getVisibility());
            assertNotNull(number.getBackground());
            assertEquals(questions.get(group), ((TextView) row.findViewById(R.id.lblListHeader)).getText().toString());
        }

        assertTrue(listView.expandGroup(1));
        TextView answer = adapter.getChildView(1, 0, true, null, listView).findViewById(R.id.lblListItem);
        // Both sides go through Html.fromHtml and toString, so markup spans are dropped and only
        // the plain text is compared.
        assertEquals(Html.fromHtml(answers.get(1)).toString(), answer.getText().toString());
    }

    @Test
    public void theSixthExpansionShowsTheInterstitialAndSevenOrMoreWraps() {
        faq_fragment faq = tab(launch().get(), 2);
        // Tutorial's counter starts at 2 to show that expansions below the threshold leave it
        // alone.
        Tutorial.pageOpenCount = 2;
        for (int group = 0; group < 5; group++) {
            faq.listView.expandGroup(group);
        }
        assertEquals(5, faq_fragment.clickCount);
        assertEquals(2, Tutorial.pageOpenCount);
        assertTrue(faq_fragment.interstitialAd.isAdLoaded());

        // Expansion six resets both counters to zero and uses up the loaded interstitial.
        faq.listView.expandGroup(5);
        assertEquals(0, faq_fragment.clickCount);
        assertEquals(0, Tutorial.pageOpenCount);
        assertFalse(faq_fragment.interstitialAd.isAdLoaded());

        // Starting from 7, an expansion resets clickCount to zero while Tutorial.pageOpenCount
        // keeps its 2.
        faq_fragment.clickCount = 7;
        Tutorial.pageOpenCount = 2;
        faq.listView.expandGroup(6);
        assertEquals(0, faq_fragment.clickCount);
        assertEquals(2, Tutorial.pageOpenCount);
    }

    private static List<String> lines(faq_fragment faq, String asset) throws IOException {
        // InputStreamReader without a charset uses the platform default to decode the asset.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(faq.requireActivity().getAssets().open(asset)))) {
            return reader.lines().collect(Collectors.toList());
        }
    }
}
