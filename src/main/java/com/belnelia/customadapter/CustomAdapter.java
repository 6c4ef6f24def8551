/*
 * Feeds a list view with one row per student map, showing its "id" and "name" values next to edit
 * and delete buttons. Rows are inflated once and then reused through a ViewHolder kept as the view
 * tag. Edit loads the full record by id and opens the form activity with it as extras. Delete
 * removes the record and reopens the main activity. The service and Register fields are shared by
 * all rows and are first set when a row is inflated.
 */
package com.belnelia.customadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.belnelia.sqliteexample.DMLOperationsActivity;
import com.example.belnelia.sqliteexample.MainActivity;
import com.example.belnelia.sqliteexample.R;
import com.belnelia.dbservice.RegisterService;
import com.belnelia.util.Register;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Each map must hold string values under "id" and "name", and the id must parse as an integer
     * for either button to work.
     */
    private ArrayList<HashMap<String, String>> pairs;
    private RegisterService registerService;
    private Register register;

    public CustomAdapter(Activity context, ArrayList<HashMap<String, String>> pairs) {
        this.activity = context;
        this.pairs = pairs;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so an empty list shows no rows.
        return pairs.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ViewHolder {
        public TextView name;
        public TextView id;
        public ImageButton edit, delete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapterlayout, null);
            viewHolder = new ViewHolder();
            viewHolder.id = convertView.findViewById(R.id.idTextview);
            viewHolder.name = convertView.findViewById(R.id.nameTextView);
            viewHolder.edit = convertView.findViewById(R.id.editButton);
            viewHolder.delete = convertView.findViewById(R.id.deleteButton);

            // These are created only when a new row is inflated but stored in fields, so the
            // listeners of every row use the most recently created service and Register.
            registerService = new RegisterService(activity);
            register = new Register();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are bound on every call so recycled rows act on their current position
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The shared Register is replaced by a copy read from the database by id, so the
                // extras carry the stored name, qualification and branch rather than what the row
                // shows. For example, a row with id "7" loads row 7 and sends "7" as the "id"
                // extra.
                register = registerService.getCurrentRow(Integer.parseInt(pairs.get(position).get("id")));
                Intent intent = new Intent(activity, DMLOperationsActivity.class);
                intent.putExtra("button", "Edit");
                intent.putExtra("id", pairs.get(position).get("id"));
                intent.putExtra("name", register.getName());
                intent.putExtra("qul", register.getQualification());
                intent.putExtra("branch", register.getBranch());
                activity.startActivity(intent);
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is set before deleting, because the service deletes by id alone; the
                // other fields of the shared Register keep whatever they held.
                register.setId(Integer.parseInt(pairs.get(position).get("id")));
                registerService.delete(register);
                // Reopening the main activity is what refreshes the list after the deletion; the
                // adapter's own list is not touched here.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
        });

        viewHolder.name.setText(pairs.get(position).get("name"));
        viewHolder.id.setText(pairs.get(position).get("id"));
        return convertView;
    }


}
