package com.lorritix.malik.cprogramming;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as Android would and follows it from screen to screen. The screens share static
 * ad counters, so each test starts them from zero.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private PausedExecutorService executor;

    @Before
    public void resetSharedState() {
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Tutorial.pageOpenCount = 0;
        Tutorial.adActionCount = 0;
        Programss.visitCount = 0;
        Programss.actionCount = 0;
        faq_fragment.clickCount = 0;
    }

    /** Runs the background tasks and what they post, until nothing is left. */
    void settle() {
        do {
            shadowOf(getMainLooper()).idle();
        } while (executor.runAll() > 0);
        shadowOf(getMainLooper()).idle();
    }

    ActivityController<MainActivitytab> launch() {
        ActivityController<MainActivitytab> controller = Robolectric.buildActivity(MainActivitytab.class).setup();
        settle();
        return controller;
    }

    /** Shows the tab at that position and returns its screen. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T tab(MainActivitytab main, int position) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        settle();
        String tag = "android:switcher:" + R.id.viewpager + ":" + position;
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a topic on the Tutorials tab and opens the page it starts. */
    ActivityController<Tutorial> openTopic(MainActivitytab main, int chapter, int topic) {
        ExpandableListView listView = ((Tutorial_list) tab(main, 0)).listView;
        listView.expandGroup(chapter);
        listView.performItemClick(null, listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(chapter, topic)), 0);
        return follow(main, Tutorial.class);
    }

    /** Taps a program on the Programs tab and opens the screen it starts. */
    ActivityController<Programss> openProgram(MainActivitytab main, int position) {
        ((Program_list) tab(main, 1)).listView.performItemClick(null, position, 0);
        return follow(main, Programss.class);
    }

    /** Builds the activity that {@code from} started last, as Android would. */
    <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        settle();
        return controller;
    }
}
