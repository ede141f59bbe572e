/*
 * Drives the program screens through Robolectric in three tests. The first filters the list tab
 * with a search query and opens a match. The second walks the previous and next buttons from the
 * first program to the last and back. The third checks that an unknown program name falls back to
 * the first program. Expected titles, outputs and counts come from the app's bundled program data.
 */
package com.lorritix.malik.cprogramming;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProgramsTest extends AppTest {

    @Test
    public void listFilterAndOpenAProgram() throws InterruptedException {
        Program_list list = tab(launch().get(), 1);
        ListView listView = list.listView;
        assertEquals("Hello World", listView.getAdapter().getItem(0));

        list.searchView.setQuery("fact", false);
        // The filtered list can update after setQuery returns, so this polls up to 100 times,
        // sleeping 20 ms and draining the main looper each time: about 2 seconds at most before
        // the count is asserted.
        for (int wait = 0; wait < 100 && listView.getAdapter().getCount() != 2; wait++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Factorial with Recursion", listView.getAdapter().getItem(1));

        // Position 0 of the two filtered rows is the plain "Factorial" entry, which the title
        // check below expects.
        listView.performItemClick(null, 0, 0);
        Programss program = follow(list.getActivity(), Programss.class).get();
        assertEquals("Factorial", program.titleView.getText().toString());
        // Non-breaking spaces are turned into plain spaces first, so the code fragment matches
        // whichever kind of space the description uses.
        assertTrue(program.descriptionView.getText().toString().replace('\u00a0', ' ').contains("for (i = 1; i <= n; i++)"));
        assertEquals("Output:\n\nFactorial of 5 = 120", program.outputView.getText().toString());
    }

    @Test
    public void nextAndPreviousStepThroughEveryProgram() {
        Programss program = openProgram(launch().get(), 0).get();
        assertEquals(View.GONE, program.prev_fab.getVisibility());

        int steps = 0;
        // Stops once next is hidden, and asserts after every step that previous is visible.
        while (program.next_fab.getVisibility() == View.VISIBLE) {
            program.next_fab.performClick();
            settle();
            steps++;
            assertEquals(View.VISIBLE, program.prev_fab.getVisibility());
        }
        assertEquals(13, steps);
        assertEquals("Factorial with Recursion", program.titleView.getText().toString());
        assertEquals("Output:\n\n6! = 720", program.outputView.getText().toString());

        while (program.prev_fab.getVisibility() == View.VISIBLE) {
            program.prev_fab.performClick();
            settle();
            steps++;
            assertEquals(View.VISIBLE, program.next_fab.getVisibility());
        }
        // 26 is 13 forward plus 13 back, so stepping back reaches the first program in as many
        // clicks.
        assertEquals(26, steps);
        assertEquals("Hello World", program.titleView.getText().toString());
    }

    @Test
    public void aNameThatIsNotInTheDatabaseOpensTheFirstProgram() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Programss.class).putExtra("program", "Quantum Sort");
        Programss program = Robolectric.buildActivity(Programss.class, intent).setup().get();
        settle();
        // An unmatched name leaves currentIndex at 1, the index this test pairs with "Hello World"
        // and a hidden previous button.
        assertEquals(1, program.currentIndex);
        assertEquals("Hello World", program.titleView.getText().toString());
        assertEquals(View.GONE, program.prev_fab.getVisibility());
    }
}
