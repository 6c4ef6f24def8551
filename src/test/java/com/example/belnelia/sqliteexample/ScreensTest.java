/*
 * Robolectric tests that drive the app's screens end to end. Rows are stored through
 * RegisterService, the launcher is started from the manifest, buttons are clicked and each started
 * intent is followed into the next activity. launch resolves the launcher class at runtime, follow
 * checks and builds whatever the previous activity started, and row and text read views out of the
 * list. Each test then checks both the visible list and the stored rows, covering the adapter, the
 * form in add and edit modes, deletion and the form's options menu.
 */
package com.example.belnelia.sqliteexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnelia.dbservice.RegisterService;
import com.belnelia.util.Register;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RegisterService service = new RegisterService(context);

    /**
     * Returns the id that insert gives the new row, which tests keep to look the row up later.
     */
    private int store(String name, String qualification, String branch) {
        Register register = new Register();
        register.setName(name);
        register.setQualification(qualification);
        register.setBranch(branch);
        return service.insert(register);
    }

    /** Starts the manifest's launcher activity, as the host does. */
    private Activity launch() throws Exception {
        // The launcher comes from the package manager rather than being named, so the tests also
        // check that the manifest points at MainActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its views and adapter
        // exist before the test reads them.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Follows the intent that the activity started last. */
    private static Activity follow(Activity from, Class<? extends Activity> expected) {
        // Takes the pending intent off the shadow's queue. If nothing was started it is null, and
        // the next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static View row(Activity list, int position) {
        // getChildAt counts visible children, which line up with adapter positions here because
        // these short lists start unscrolled.
        return ((ListView) list.findViewById(R.id.listView)).getChildAt(position);
    }

    private static String text(View view) {
        // Works for buttons too, since Button extends TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void launcherListsStoredStudents() throws Exception {
        int first = store("Asha", "BTech", "CSE");
        int second = store("Ravi", "MSc", "Physics");

        Activity list = launch();

        assertTrue(list instanceof MainActivity);
        // Rows appear in insert order, with id and name in separate text views.
        assertEquals(2, ((ListView) list.findViewById(R.id.listView)).getCount());
        assertEquals(String.valueOf(first), text(row(list, 0).findViewById(R.id.idTextview)));
        assertEquals("Asha", text(row(list, 0).findViewById(R.id.nameTextView)));
        assertEquals(String.valueOf(second), text(row(list, 1).findViewById(R.id.idTextview)));
        assertEquals("Ravi", text(row(list, 1).findViewById(R.id.nameTextView)));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.editButton).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.deleteButton).getVisibility());
    }

    @Test
    public void addButtonOpensFormThatInserts() throws Exception {
        Activity list = launch();
        // The database is empty here, so the list starts with no rows.
        assertEquals(0, ((ListView) list.findViewById(R.id.listView)).getCount());
        list.findViewById(R.id.addButton).performClick();

        Activity form = follow(list, DMLOperationsActivity.class);
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Asha");
        ((EditText) form.findViewById(R.id.qualificationtEditTex)).setText("BTech");
        ((EditText) form.findViewById(R.id.branchEditText)).setText("CSE");
        // The button label echoes the "button" extra, "Add" here.
        assertEquals("Add", text(form.findViewById(R.id.dmlButton)));
        form.findViewById(R.id.dmlButton).performClick();

        assertEquals("Successfully Inserted", ShadowToast.getTextOfLatestToast());
        // Saving starts a fresh MainActivity, whose list is read again from the database.
        Activity after = follow(form, MainActivity.class);
        assertEquals("Asha", text(row(after, 0).findViewById(R.id.nameTextView)));
        // The list shows only id and name, so qualification and branch are checked through the
        // service, using the id read off the row.
        Register stored = service.getCurrentRow(Integer.parseInt(text(row(after, 0).findViewById(R.id.idTextview))));
        assertEquals("BTech", stored.getQualification());
        assertEquals("CSE", stored.getBranch());
    }

    @Test
    public void editButtonOpensFilledFormThatUpdates() throws Exception {
        store("Asha", "BTech", "CSE");
        int id = store("Ravi", "MSc", "Physics");
        Activity list = launch();
        // Row 1 is Ravi, the second insert.
        row(list, 1).findViewById(R.id.editButton).performClick();

        Activity form = follow(list, DMLOperationsActivity.class);
        // Edit mode labels the button "Edit" and fills the fields from the stored row.
        assertEquals("Edit", text(form.findViewById(R.id.dmlButton)));
        assertEquals("Ravi", text(form.findViewById(R.id.nameEditText)));
        assertEquals("MSc", text(form.findViewById(R.id.qualificationtEditTex)));
        assertEquals("Physics", text(form.findViewById(R.id.branchEditText)));
        ((EditText) form.findViewById(R.id.branchEditText)).setText("Maths");
        form.findViewById(R.id.dmlButton).performClick();

        assertEquals("Successfully Updated", ShadowToast.getTextOfLatestToast());
        Activity after = follow(form, MainActivity.class);
        assertEquals("Ravi", text(row(after, 1).findViewById(R.id.nameTextView)));
        assertEquals("Maths", service.getCurrentRow(id).getBranch());
        // The two ids are consecutive here, so id - 1 is Asha's row, which the update must leave
        // alone.
        assertEquals("CSE", service.getCurrentRow(id - 1).getBranch());
    }

    @Test
    public void deleteButtonRemovesOnlyThatRow() throws Exception {
        store("Asha", "BTech", "CSE");
        store("Ravi", "MSc", "Physics");
        store("Mina", "BCom", "Finance");
        Activity list = launch();
        // Delete restarts MainActivity straight from the list, without opening the form.
        row(list, 1).findViewById(R.id.deleteButton).performClick();

        Activity after = follow(list, MainActivity.class);
        // Asha and Mina remain, with Mina moving up to position 1.
        assertEquals(2, ((ListView) after.findViewById(R.id.listView)).getCount());
        assertEquals("Asha", text(row(after, 0).findViewById(R.id.nameTextView)));
        assertEquals("Mina", text(row(after, 1).findViewById(R.id.nameTextView)));
    }

    @Test
    public void formMenuHandlesSettings() {
        Intent intent = new Intent(context, DMLOperationsActivity.class).putExtra("button", "Add");
        DMLOperationsActivity form = Robolectric.buildActivity(DMLOperationsActivity.class, intent).setup().get();
        Menu menu = new RoboMenu(form);

        // Both menu methods return true: the menu is created, and selecting the settings item
        // counts as handled.
        assertTrue(form.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(form.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
