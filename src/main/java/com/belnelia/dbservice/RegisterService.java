/*
 * Reads and writes student records in the Register table through SqliteHelper. Each method opens
 * its own database handle, does one insert, update, delete or query, and closes the handle before
 * returning, so no connection is held between calls. Records come in as Register objects matched
 * by id. Lists go out as string maps for the list rows, and a single row comes back as a Register
 * for the edit form.
 */
package com.belnelia.dbservice;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnelia.helper.SqliteHelper;
import com.belnelia.util.Register;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterService {

    SqliteHelper sqliteHelper;
    public RegisterService(Context context){
        sqliteHelper = new SqliteHelper(context);
    }
    public int insert(Register register)
    {
        SQLiteDatabase db = sqliteHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(sqliteHelper.KEY_name,register.getName());
        values.put(sqliteHelper.KEY_qualification,register.getQualification());
        values.put(sqliteHelper.KEY_branch,register.getBranch());
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and the value is
        // narrowed to int here. Callers treat only a positive id as success.
        long student_Id = db.insert(sqliteHelper.TABLE, null, values);
        db.close(); // Closing database connection
        return (int) student_Id;
    }

    public void update(Register register) {
        // updating row

        SQLiteDatabase db = sqliteHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.KEY_name, register.getName());
        values.put(SqliteHelper.KEY_qualification, register.getQualification());
        values.put(SqliteHelper.KEY_branch, register.getBranch());
        // update row
        db.update(SqliteHelper.TABLE, values, SqliteHelper.KEY_ID + "= ?",new String[] { String.valueOf(register.getId())});
        db.close();
    }

    public void delete(Register register) {
        // delete row
        SQLiteDatabase db = sqliteHelper.getWritableDatabase();
        // Because id is the primary key, at most one row goes; an id with no row deletes nothing
        // and raises no error.
        db.delete(SqliteHelper.TABLE, SqliteHelper.KEY_ID + "= ?",new String[] { String.valueOf(register.getId()) });
        db.close();
}

    public ArrayList<HashMap<String,String>> getStudentList(){
        SQLiteDatabase db = sqliteHelper.getReadableDatabase();
        String selectQuery = "SELECT  id,name,qualification,branch FROM "+sqliteHelper.TABLE ;
        ArrayList<HashMap<String,String>> studentList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if(cursor.moveToFirst()){
            do{
                HashMap<String,String> student = new HashMap<>();
                // Only "id" and "name" go into each map, although four columns are selected; those
                // are the two keys the list rows read. An empty table yields an empty list because
                // moveToFirst fails.
                student.put("id",cursor.getString(cursor.getColumnIndex(SqliteHelper.KEY_ID)));
                student.put("name",cursor.getString(cursor.getColumnIndex(SqliteHelper.KEY_name)));
                studentList.add(student);
            }while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return studentList;
    }
    public Register getCurrentRow(int id){
        Register register = new Register();
        SQLiteDatabase db = sqliteHelper.getReadableDatabase();
        String selectQuery = "SELECT  id,name,qualification,branch FROM "+sqliteHelper.TABLE+" where id = "+id;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // If no row has this id, the Register is returned without any setter called, so callers
        // get its defaults rather than null.
        if(cursor.moveToFirst()){
                register.setId(cursor.getInt(cursor.getColumnIndex(SqliteHelper.KEY_ID)));
                register.setName(cursor.getString(cursor.getColumnIndex(SqliteHelper.KEY_name)));
                register.setQualification(cursor.getString(cursor.getColumnIndex(SqliteHelper.KEY_qualification)));
                register.setBranch(cursor.getString(cursor.getColumnIndex(SqliteHelper.KEY_branch)));

        }
        cursor.close();
        db.close();
        return register;
    }
    }
