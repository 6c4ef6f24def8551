/*
 * Defines the register.db schema as one Register table with an auto-incremented id primary key. It
 * also exposes the column names the service uses in SQL and ContentValues.
 */
package com.belnelia.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database is
     * opened.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "register.db";
    public static final String TABLE = "Register";
    public static final String KEY_ID = "id";
    public static final String KEY_name = "name";
    public static final String KEY_qualification = "qualification";
    public static final String KEY_branch = "branch";

    public SqliteHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE_REGISTER = "CREATE TABLE " + TABLE + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " ," +KEY_name + " TEXT" + "," +KEY_qualification +" INTEGER"+ "," +KEY_branch+ " TEXT "+")";
        db.execSQL(CREATE_TABLE_REGISTER);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table with all its rows, then rebuilds an empty table
        // through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
