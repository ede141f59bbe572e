package com.lorritix.malik.cprogramming;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Sets "Select Font Size" in the default shared preferences, which Tutorial and Programss read on
 * resume.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
