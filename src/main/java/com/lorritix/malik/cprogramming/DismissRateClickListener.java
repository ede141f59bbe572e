/*
 * Closes the dialog, sets the host MainActivitytab's rateCount to 6 and saves that value under the
 * "rateapp" key with the preferences editor's asynchronous apply().
 */
package com.lorritix.malik.cprogramming;

import android.content.DialogInterface;

class DismissRateClickListener implements DialogInterface.OnClickListener {
    final MainActivitytab outerActivity;

    DismissRateClickListener(MainActivitytab act) {
        outerActivity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outerActivity.rateCount=6;
        outerActivity.preferences.edit().putInt("rateapp", outerActivity.rateCount).apply();
    }
}
