/*
 * Wraps the caller's "send" extra in a plain-text ACTION_SEND intent, opens the system chooser
 * with it, and finishes at once, so this activity does not stay on the back stack.
 */
package com.lorritix.malik.cprogramming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the "send" text to the system's share sheet and closes.
 */
public class Share_app extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("send"));
        startActivity(Intent.createChooser(send, "Share via"));
        finish();
    }
}
