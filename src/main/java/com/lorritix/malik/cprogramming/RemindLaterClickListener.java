/*
 * Adds one to the host's rateCount and closes the dialog; unlike the other two buttons, the new
 * count is not written to preferences.
 */
package com.lorritix.malik.cprogramming;

import android.content.DialogInterface;

class RemindLaterClickListener implements DialogInterface.OnClickListener {
    final MainActivitytab outerActivity;

    RemindLaterClickListener(MainActivitytab act) {
        outerActivity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        outerActivity.rateCount++;
        dialog.dismiss();
    }
}
