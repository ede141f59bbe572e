package com.lorritix.malik.cprogramming;

import android.view.View;

/**
 * Click handler for the next-program button. It takes prev_fab_click's counting, timer and banner
 * steps, then steps forward one program. prog_set_text hides this button at the last program.
 */
public class Next_fab_click implements View.OnClickListener {
    private final Programss programss;
    private final prev_fab_click steps;

    Next_fab_click(Programss activity) {
        this.programss = activity;
        this.steps = new prev_fab_click(activity);
    }

    @Override
    public void onClick(View v) {
        // Any exception is only logged, and counters already incremented stay incremented.
        try {
            steps.countAndShowAd();
            steps.timer();
            steps.check_net();
            programss.currentIndex++;
            new prog_set_text(programss).execute(new Integer[]{programss.currentIndex});

            programss.pageIndex++;
            if (programss.pageIndex >= 6) programss.pageIndex = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
