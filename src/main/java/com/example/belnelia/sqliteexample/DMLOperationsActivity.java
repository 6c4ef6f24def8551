/*
 * Shows a three-field form that either adds a new student or edits an existing one, depending on
 * the "button" extra of the launching intent. In "Add" mode the click builds a Register from the
 * fields and inserts it. In "Edit" mode the fields are prefilled from the "name", "qul" and
 * "branch" extras, and the click updates the row named by the "id" extra. After a successful write
 * the activity opens MainActivity again so the list is reloaded.
 */
package com.example.belnelia.sqliteexample;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belnelia.dbservice.RegisterService;
import com.belnelia.util.Register;

public class DMLOperationsActivity extends AppCompatActivity {

    EditText name,qul,branch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmloperations);
        // Declared final so the edit listener can still read the "id" extra when clicked.
        final Intent intent = getIntent();
        String buttonName = intent.getStringExtra("button");
        name = findViewById(R.id.nameEditText);
        qul = findViewById(R.id.qualificationtEditTex);
        branch = findViewById(R.id.branchEditText);

        Button addButton = findViewById(R.id.dmlButton);
        addButton.setText(buttonName);
        // The intent must carry a "button" extra, since equals is called on it directly. Any value
        // other than "Add" or "Edit" leaves the button without a click listener.
        if (buttonName.equals("Add") ) {

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Register register = new Register();
                    RegisterService registerService = new RegisterService(getApplicationContext());
                    register.setName(name.getText().toString());
                    register.setQualification(qul.getText().toString());
                    register.setBranch(branch.getText().toString());
                    // insert gives the new row id, or -1 if the insert fails. Only a positive id
                    // shows the toast and leaves the form, so a failed insert keeps the user here
                    // with no message.
                    int id = registerService.insert(register);
                    if (id > 0) {
                        Toast.makeText(getApplicationContext(), "Successfully Inserted", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(DMLOperationsActivity.this,MainActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
        if (buttonName.equals("Edit")){
            name.setText(intent.getStringExtra("name"));
            qul.setText(intent.getStringExtra("qul"));
            branch.setText(intent.getStringExtra("branch"));
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Register register = new Register();
                    RegisterService registerService = new RegisterService(getApplicationContext());
                    // The list row sends the id as a string, which is parsed back here; an extra
                    // of "7" makes the update target row 7.
                    register.setId(Integer.parseInt(intent.getStringExtra("id")));
                    register.setName(name.getText().toString());
                    register.setQualification(qul.getText().toString());
                    register.setBranch(branch.getText().toString());
                    // update reports no result, so the success message and the return to the list
                    // follow every click.
                    registerService.update(register);

                        Toast.makeText(getApplicationContext(), "Successfully Updated", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(DMLOperationsActivity.this,MainActivity.class);
                        startActivity(intent);

                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dmloperations, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
