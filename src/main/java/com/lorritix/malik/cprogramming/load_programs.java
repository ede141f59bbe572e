/*
 * Looks up a program's index off the main thread while a non-cancelable "Loading Program..."
 * dialog, kept in the activity's progressDialog field, is showing; the result goes into the
 * activity's currentIndex and is handed to a new prog_set_text task.
 */
package com.lorritix.malik.cprogramming;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;

public class load_programs extends AsyncTask {
    @SuppressLint("StaticFieldLeak")
    final Programss activity;

    load_programs(Programss act) {
        activity = act;
    }

    @Override
    protected Object doInBackground(Object[] os) {
        // execute needs at least one argument and the first must be a String, or this cast or
        // index fails.
        return create_load_programs((String) os[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        show_program((Integer) o);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading Program...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    protected Integer create_load_programs(String... strings) {
        // Stays 1 when any step below fails, since the catch logs the error and falls through to
        // return it; for example, an unreadable database yields index 1.
        int index = 1;
        try {
            QuizDbHelper1 dbHelper = new QuizDbHelper1(activity);

            try {
                dbHelper.createDatabase();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }

            dbHelper.openDatabase();
            // The first execute argument is the value passed to select_index.
            index = dbHelper.select_index(strings[0], "program");
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    protected void show_program(Integer index) {
        // The result is stored in currentIndex before being passed on, so the activity keeps the
        // same value prog_set_text receives.
        activity.currentIndex = index;
        new prog_set_text(activity).execute(new Integer[]{activity.currentIndex});
    }

}
