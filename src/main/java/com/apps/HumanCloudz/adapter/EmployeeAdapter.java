/*
 * Lists employees as cards, each with an add button that copies the employee into the attendance
 * list held by store. getView reuses holders through the view tag, binds code, name, department
 * and job level, and sets a new click listener on every bind so the button acts on that row's
 * employee. A click scans store.items for a matching employee id and either appends a new
 * AttendanceRecord built from the row or shows a toast that the entry already exists.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.humancloudz.hci.R;

import app.employee.Employee;
import app.hr.AttendanceCacheFragment;
import model.AttendanceRecord;

import java.util.List;

public class EmployeeAdapter extends BaseAdapter {
    private List<Employee> employees;
    /**
     * The record built by the most recent successful add, replaced on each one.
     */
    AttendanceRecord newEmployee;

    private AttendanceCacheFragment store;

    /**
     * Result of the duplicate scan; every click resets it to true before scanning.
     */
    private Boolean canAdd = true;
    Context context;

    public EmployeeAdapter(List<Employee> employees, Context context){
        this.employees = employees;
        this.context = context;
    }

    @Override
    public int getCount() {
        return employees.size();
    }

    @Override
    public Object getItem(int position) {
        return employees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        EmployeeHolder holder = null;

        if(view == null){
            holder = new EmployeeHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.card_employee, null);

            holder.codeView = (TextView) view.findViewById(R.id.tv_employee_code);
            holder.nameView = (TextView) view.findViewById(R.id.tv_employee_name);
            holder.departmentView = (TextView) view.findViewById(R.id.tv_employee_departement);
            holder.jobLevelView = (TextView) view.findViewById(R.id.tv_employee_job_level);
            holder.addButton = (Button) view.findViewById(R.id.add_employee);


            view.setTag(holder);
        } else {
            holder = (EmployeeHolder) view.getTag();
        }

        holder.codeView.setText(employees.get(position).getEmployeeCode());
        holder.nameView.setText(employees.get(position).getEmployeeName());
        holder.departmentView.setText(employees.get(position).getDepartmentName());
        holder.jobLevelView.setText(employees.get(position).getJobLevelName());

        // A final copy is needed because holder is assigned more than once, and the anonymous
        // listener can only capture final or effectively final locals.
        final EmployeeHolder finalHolder = holder;

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only add the employee if not already in the shared list
                canAdd = true;
                // Stored ids are strings and are parsed with Integer.parseInt, so a non-numeric id
                // throws NumberFormatException. With stored ids "4" and "7", employee 7 sets
                // canAdd to false at the second entry and stops, while employee 9 passes both and
                // canAdd stays true. An empty list also leaves canAdd true.
                for (int i = 0; i < store.items.size(); i++){
                    if (employees.get(position).getId() != Integer.parseInt(store.items.get(i).getEmployeeId())){
                        canAdd = true;
                    } else if (employees.get(position).getId() == Integer.parseInt(store.items.get(i).getEmployeeId())){
                        canAdd = false;
                        break;

                    }
                }

                if (canAdd){
                    int id = employees.get(position).getId();
                    // The id is stored as text through String.valueOf, matching the parse used by
                    // the scan above.
                    newEmployee = new AttendanceRecord(
                            employees.get(position).getEmployeeCode(),
                            employees.get(position).getEmployeeName(),
                            employees.get(position).getDepartmentName(),
                            employees.get(position).getJobLevelName(),
                            String.valueOf(employees.get(position).getId())
                    );

                    store.items.add(newEmployee);
                    // The name comes from the row's view, which shows this listener's employee
                    // because each bind replaces both the text and the listener.
                    Toast.makeText(context, "Add " + finalHolder.nameView.getText().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Data has been already axist", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    private static class EmployeeHolder{
        TextView codeView;
        TextView nameView;
        TextView departmentView;
        TextView jobLevelView;
        Button addButton;
    }
}
