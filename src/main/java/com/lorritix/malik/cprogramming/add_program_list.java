/*
 * Loads the "name" column of every row from QuizDbHelper1's select_order_wise query off the main
 * thread, then, back on the UI thread, wraps the names in an ArrayAdapter that it stores in the
 * static Program_list.arrayAdapter and sets on the fragment's list with text filtering on.
 * Arguments passed to execute are ignored.
 */
package com.lorritix.malik.cprogramming;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class add_program_list extends AsyncTask {
    private final Program_list programList;

    add_program_list(Program_list fragment) {
        programList = fragment;
    }


    @Override
    protected Object doInBackground(Object[] os) {
        return create_open_db();
    }

    @Override
    protected void onPostExecute(Object o) {
        set_adapter((ArrayList) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private ArrayList<String> create_open_db(String... strings){
        ArrayList<String> names=new ArrayList<>();
        try{

            QuizDbHelper1 dbHelper=new QuizDbHelper1(programList.getActivity());
            try {
                dbHelper.createDatabase();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
            dbHelper.openDatabase();
            Cursor cursor=dbHelper.select_order_wise();
            // The loop reads from the cursor's current position, so it relies on select_order_wise
            // returning a cursor already on its first row.
            while (!cursor.isAfterLast()){
                names.add(cursor.getString(cursor.getColumnIndex("name")));
                cursor.moveToNext();
            }
            cursor.close();
            dbHelper.close();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return names;
    }
    private void set_adapter(ArrayList names){
        Program_list.arrayAdapter=new ArrayAdapter<>(Objects.requireNonNull(programList.getActivity()), R.layout.list_single, R.id.faq_list_text, names);
        programList.listView.setAdapter(Program_list.arrayAdapter);
        programList.listView.setTextFilterEnabled(true);
    }
}
