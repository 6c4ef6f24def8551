/*
 * Robolectric tests that run RegisterService against the application's SQLite database. They cover
 * a full insert, list, read, update and delete cycle, the empty Register returned for an unknown
 * id, and SqliteHelper's upgrade wiping the table. The list-size checks assume the table starts
 * empty in each test.
 */
package com.belnelia.dbservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.belnelia.helper.SqliteHelper;
import com.belnelia.util.Register;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class RegisterServiceTest {
    private final RegisterService service = new RegisterService(RuntimeEnvironment.getApplication());

    private static Register register(String name, String qualification, String branch) {
        Register register = new Register();
        register.setName(name);
        register.setQualification(qualification);
        register.setBranch(branch);
        return register;
    }

    @Test
    public void insertListReadUpdateDelete() {
        int first = service.insert(register("Asha", "BTech", "CSE"));
        int second = service.insert(register("Ravi", "MSc", "Physics"));
        // Inserted ids are expected to be positive and to increase in insert order, so list
        // position 0 holds the first insert.
        assertTrue(first > 0 && second > first);

        ArrayList<HashMap<String, String>> list = service.getStudentList();
        assertEquals(2, list.size());
        // List entries are maps keyed "id" and "name", with the id as a string.
        assertEquals(String.valueOf(first), list.get(0).get("id"));
        assertEquals("Asha", list.get(0).get("name"));
        assertEquals("Ravi", list.get(1).get("name"));

        Register row = service.getCurrentRow(second);
        assertEquals(second, row.getId());
        assertEquals("MSc", row.getQualification());
        assertEquals("Physics", row.getBranch());

        row.setName("Ravi K");
        row.setBranch("Maths");
        service.update(row);
        assertEquals("Ravi K", service.getCurrentRow(second).getName());
        assertEquals("Maths", service.getCurrentRow(second).getBranch());
        // Confirms that the update changed only the row whose id matches.
        assertEquals("Asha", service.getCurrentRow(first).getName());

        service.delete(row);
        list = service.getStudentList();
        assertEquals(1, list.size());
        assertEquals("Asha", list.get(0).get("name"));
    }

    @Test
    public void missingIdGivesEmptyRegister() {
        // No row 42 exists, so the result is a default Register rather than null: id 0 and null
        // strings.
        Register row = service.getCurrentRow(42);
        assertEquals(0, row.getId());
        assertNull(row.getName());
        assertNull(row.getBranch());
    }

    @Test
    public void upgradeDropsAndRecreatesTable() {
        service.insert(register("Asha", "BTech", "CSE"));
        SqliteHelper helper = new SqliteHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Opening the helper brings the database to version 4. Calling onUpgrade directly from 3
        // to 4 must drop and recreate the table, which loses the stored row but still lets inserts
        // work.
        assertEquals(4, db.getVersion());
        helper.onUpgrade(db, 3, 4);
        db.close();
        assertTrue(service.getStudentList().isEmpty());
        assertTrue(service.insert(register("Ravi", "MSc", "Physics")) > 0);
    }
}
