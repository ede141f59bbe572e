/*
 * Reads one row of the "program" table on a background thread and then fills the Programss screen
 * with it. doInBackground returns the cursor from create_load, and onPostExecute hands it to
 * set_text_from_cursor on the UI thread. That method sets the title, output and HTML description
 * and applies the font size. It then shows or hides the previous and next buttons from the current
 * index and the row count. programCount is written in the background step and read afterwards on
 * the UI thread.
 */
package com.lorritix.malik.cprogramming;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.Objects;

public class prog_set_text extends AsyncTask{

    /**
     * Total rows in the program table; stays 0 if counting throws.
     */
    int programCount;



    @SuppressLint("StaticFieldLeak")
    final Programss activity;

    prog_set_text(Programss activity){
        super();
        this.activity=activity;
    }

    @Override
    protected Object doInBackground(Object[] integers) {
        // The first element of the argument array is the row index to select, passed as Integer[]
        // by the caller.
        return create_load((Integer[]) integers);
    }

    @Override
    protected void onPostExecute(Object o) {
        set_text_from_cursor((Cursor) o);
    }




    private Cursor create_load(Integer... indexes){
        // Stays null if creating the helper or selecting the row throws; the exception is only
        // printed.
        Cursor cursor = null;
        try {
            QuizDbHelper1 dbHelper = new QuizDbHelper1(activity);

             cursor = dbHelper.select_row("program",indexes[0]);
            try {
                 // Counting has its own try, so a failure here keeps the cursor already selected.
                 programCount = dbHelper.count_rows("program");
                        } catch (Exception e) {
                 e.printStackTrace();
             }
            // The row is already read into the cursor, so the database can be closed here.
            dbHelper.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();

        }

        return cursor;

    }

    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    private void set_text_from_cursor(Cursor cursor){
        // The dialog is dismissed before any view is filled.
        activity.progressDialog.dismiss();
        activity.titleView.setText(cursor.getString(cursor.getColumnIndex("name")));
        activity.outputView.setText("Output:\n\n"+cursor.getString(cursor.getColumnIndex("output")));
        activity.descriptionView.setText(fromHtml(Objects.requireNonNull(cursor).getString(cursor.getColumnIndex("desc"))));
        activity.outputView.setTextSize(activity.font);
        activity.descriptionView.setTextSize(activity.font);
        // Index 1 is the first program, so there is nothing before it.
        if(activity.currentIndex==1)
        {
            activity.prev_fab.setVisibility(View.GONE);
        }
        else {
            activity.prev_fab.setVisibility(View.VISIBLE);
        }


        // The last program is the one whose index equals the row count, e.g. index 40 of 40 rows.
        if(activity.currentIndex==programCount)
        {
            activity.next_fab.setVisibility(View.GONE);
        }
        else {
            activity.next_fab.setVisibility(View.VISIBLE);
        }
        // Closed only after every column has been read.
        cursor.close();
    }








    @SuppressWarnings("deprecation")
        // for Build version less than 7.0
    public static Spanned fromHtml(String source) {
        // API 24 and later take the two-argument form with legacy mode; older versions use the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source,Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

}
