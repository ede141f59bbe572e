/*
 * Opens the app's store page through an ACTION_VIEW intent, then sets the host's rateCount to 6
 * and saves it under "rateapp", as the dismiss handler does.
 */
package com.lorritix.malik.cprogramming;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateNowClickListener implements DialogInterface.OnClickListener {
    final MainActivitytab outerActivity;

    RateNowClickListener(MainActivitytab act) {
        outerActivity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            outerActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.cprogramming")));
        }
        catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
        // This runs after the try/catch, so the count is saved even when no app can open the link.
        outerActivity.rateCount=6;
        outerActivity.preferences.edit().putInt("rateapp", outerActivity.rateCount).apply();
    }
}
