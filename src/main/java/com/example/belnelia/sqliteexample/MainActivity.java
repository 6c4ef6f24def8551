/*
 * Launcher screen that fills a ListView with the student rows from RegisterService, shown through
 * CustomAdapter, and opens DMLOperationsActivity in add mode when the add button is tapped.
 */
package com.example.belnelia.sqliteexample;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.belnelia.customadapter.CustomAdapter;
import com.belnelia.dbservice.RegisterService;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView listView = findViewById(R.id.listView);
        // The rows are read once here, in onCreate. Saved or deleted rows show up because those
        // flows start a new MainActivity, as the screen tests follow.
        listView.setAdapter(new CustomAdapter(this, new RegisterService(this).getStudentList()));

        Button addButton = findViewById(R.id.addButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DMLOperationsActivity reads the "button" extra as its mode.
                Intent intent = new Intent(MainActivity.this, DMLOperationsActivity.class);
                intent.putExtra("button", "Add");
                startActivity(intent);
            }
        });
    }
}
