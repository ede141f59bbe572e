package com.lorritix.malik.cprogramming;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt program database that ships in assets. Table "program" holds a 1-based "id"
 * with each program's "name", "desc" (HTML) and "output".
 */
public class QuizDbHelper1 extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "programs.db";
    private static final int DATABASE_VERSION = 1;
    private final Context context;

    public QuizDbHelper1(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied database.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies the database from assets to the app's database path, once.
     */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DATABASE_NAME);
        if (file.exists()) return;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
    }

    public SQLiteDatabase openDatabase() {
        return getReadableDatabase();
    }

    /**
     * The programs' names in their order, already on the first row.
     */
    public Cursor select_order_wise() {
        Cursor cursor = openDatabase().rawQuery("SELECT name FROM program ORDER BY id", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * The 1-based index of the program with that name. Throws when there is none.
     */
    public int select_index(String name, String table) {
        try (Cursor cursor = openDatabase().rawQuery("SELECT id FROM " + table + " WHERE name = ?", new String[]{name})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * The row at that index, already on it.
     */
    public Cursor select_row(String table, int index) {
        Cursor cursor = openDatabase().rawQuery("SELECT * FROM " + table + " WHERE id = ?", new String[]{String.valueOf(index)});
        cursor.moveToFirst();
        return cursor;
    }

    public int count_rows(String table) {
        try (Cursor cursor = openDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
