/*
 * Lists the employees picked for a shift request and lets each row edit its start date, end date
 * and shift. Each row binds one ShiftRequestDetail and writes the user's choices straight back
 * into it: the spinner sets its shift id, the two date pickers set its date strings, and the
 * delete button removes it from the list. Each view holder loads the shift list from the API when
 * it is created and fills its spinner when the reply arrives. That reply handler adds to name and
 * id lists that onBindViewHolder creates, so it relies on the holder having been bound first.
 */
package com.apps.HumanCloudz.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.employee4.ShiftRequestDetail;
import app.shift.model.ShiftNumber;
import app.shift.model.ShiftResponse;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

public class SelectedEmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to the constructor is stored as is, so edits and deletions made here change
     * the caller's list.
     */
    private List<ShiftRequestDetail> items;
    Context context;

    /**
     * Picker defaults shared by all rows: they are set to today on each bind and overwritten with
     * the row's date when a date button is tapped.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Format of the start and end date strings stored on each item.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public SelectedEmployeeAdapter(List<ShiftRequestDetail> items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        final SelectedEmployeeViewHolder viewHolder = (SelectedEmployeeViewHolder) holder;

        // The lists are created here rather than in the holder constructor, and the shift-list
        // callback appends to them; a recycled holder keeps lists it has already filled.
        if (viewHolder.shiftNames == null) viewHolder.shiftNames = new ArrayList<>();
        if (viewHolder.shiftIds == null) viewHolder.shiftIds = new ArrayList<>();
        // Set true on every bind, and nothing sets it back to false, so the end-date button always
        // opens its picker.
        viewHolder.fromDateSet = true;
        viewHolder.name.setText(items.get(position).getEmployee().getEmployeeName());
        viewHolder.code.setText(items.get(position).getEmployee().getEmployeeCode());
        viewHolder.department.setText(items.get(position).getEmployee().getDepartmentName());
        viewHolder.jobLevel.setText(items.get(position).getEmployee().getLevelName());

        viewHolder.dateFromButton.setText(items.get(position).getStartDate());
        viewHolder.dateToButton.setText(items.get(position).getEndDate());

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // fromMillis is taken from the stored start date so the end-date check can compare against
        // it even if the start picker is never opened. If a date fails to parse, the holder keeps
        // the values it held before.
        try {
            viewHolder.fromDate = dateFormat.parse(items.get(position).getStartDate());
            viewHolder.fromMillis = viewHolder.fromDate.getTime();
            viewHolder.toDate = dateFormat.parse(items.get(position).getEndDate());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A spinner position indexes into shiftIds, which is filled in step with shiftNames;
        // choosing position 2 stores shiftIds.get(2) as the item's shift id. An index with no
        // matching id raises IndexOutOfBoundsException, which is caught and logged.
        viewHolder.shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    items.get(position).setIdShiftNumber(viewHolder.shiftIds.get(i));
                    viewHolder.shiftSpinner.setTag(i);
                }catch (IndexOutOfBoundsException error){
                    error.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens the picker on the row's current start date. DatePickerDialog months are
        // zero-based, so an MM of 03 becomes month 2.
        viewHolder.dateFromButton.setOnClickListener(v -> {
            try {
                Date data = dateFormat.parse(items.get(position).getStartDate());
                year = Integer.parseInt(new SimpleDateFormat("yyyy").format(data));
                month = Integer.parseInt(new SimpleDateFormat("MM").format(data)) - 1;
                day = Integer.parseInt(new SimpleDateFormat("dd").format(data));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            viewHolder.datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                try {
                    // The picker's zero-based month is shifted back. Month 2 and day 5 build text
                    // ending in -3-5, which yyyy-MM-dd still parses, and format then renders it as
                    // -03-05.
                    viewHolder.fromDate = dateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                viewHolder.fromDateSet = true;
                viewHolder.fromMillis = viewHolder.fromDate.getTime();
                String strDate = dateFormat.format(viewHolder.fromDate);


                viewHolder.dateFromButton.setText(strDate);
                viewHolder.fromText = viewHolder.dateFromButton.getText().toString();

                // Stores the zero-padded text on the item, so a later tap reopens the picker on
                // this date.
                items.get(position).setStartDate(viewHolder.fromText);

            }, year, month, day);
            viewHolder.datePickerDialog.show();
        });

        viewHolder.dateToButton.setOnClickListener(v -> {
            try {
                Date data = dateFormat.parse(items.get(position).getEndDate());
                year = Integer.parseInt(new SimpleDateFormat("yyyy").format(data));
                month = Integer.parseInt(new SimpleDateFormat("MM").format(data)) - 1;
                day = Integer.parseInt(new SimpleDateFormat("dd").format(data));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (!viewHolder.fromDateSet){
                Toast.makeText(context,"Please set date \"from first\"", Toast.LENGTH_SHORT).show();
            }else {
                viewHolder.datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                    try {
                        viewHolder.toDate = dateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String strDate = dateFormat.format(viewHolder.toDate);
                    viewHolder.toMillis = viewHolder.toDate.getTime();

                    // An end date before the start date is refused with a toast and the previous
                    // end date is kept. Equal dates are accepted, since only a strictly greater
                    // fromMillis is rejected.
                    if (viewHolder.fromMillis > viewHolder.toMillis){
                        Toast.makeText(context,"\"date To\" must greater than \"date From\"", Toast.LENGTH_SHORT).show();
                    }else {
                        viewHolder.dateToButton.setText(strDate);
                        viewHolder.toText = viewHolder.dateToButton.getText().toString();

                        items.get(position).setEndDate(viewHolder.toText);
                    }

                }, year, month, day);
                viewHolder.datePickerDialog.show();
            }
        });

        // Removes the row at the position captured at bind time; notifyDataSetChanged rebinds
        // every row so each listener captures its new position.
        viewHolder.deleteButton.setOnClickListener(v -> {
            items.remove(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_selected_employee, parent, false);
        return new SelectedEmployeeViewHolder(view, context);
    }

    /**
     * Holds a row's views, its date state and its own shift names and ids for the spinner.
     */
    private static class SelectedEmployeeViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView code;
        TextView department;
        TextView jobLevel;
        Button dateFromButton;
        Button dateToButton;
        Spinner shiftSpinner;
        ImageButton deleteButton;
        DatePickerDialog datePickerDialog;

        WeldaVioApi apiService;
        SharedPreferences prefs;
        String token;
        ArrayList<String> shiftNames;
        ArrayList<Integer> shiftIds;
        ArrayAdapter<String> shiftAdapter;

        String fromText;
        String toText;

        Date fromDate;
        Date toDate;

        /**
         * Read by the end-date button before it opens its picker.
         */
        boolean fromDateSet;

        /**
         * Epoch milliseconds of the chosen start and end dates, compared when an end date is
         * picked.
         */
        long fromMillis;
        long toMillis;

        public SelectedEmployeeViewHolder(View itemView, Context context) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name_employee_selected);
            code = itemView.findViewById(R.id.tv_code_employee_selected);
            department = itemView.findViewById(R.id.tv_departement_employee_selected);
            jobLevel = itemView.findViewById(R.id.tv_job_level_employee_selected);
            dateFromButton = itemView.findViewById(R.id.tv_employee_date_from_selected);
            dateToButton = itemView.findViewById(R.id.tv_employee_date_to_selected);
            shiftSpinner = itemView.findViewById(R.id.spinn_shift_name_employee_selected);
            deleteButton = itemView.findViewById(R.id.btn_delete_employee_selected);

            // Each holder builds its own API client, reads the token and requests the shift list
            // once, when the holder is created.
            apiService = WeldaVioApiFactory.create(context);
            prefs = context.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
            token = prefs.getString("api_token", "");

            apiService.getShiftNumberList(token).enqueue(new Callback<ShiftResponse>() {
                @Override
                public void onResponse(Call<ShiftResponse> call, Response<ShiftResponse> response) {
                    // A failed status or an empty body leaves the spinner without entries.
                    if (!response.isSuccessful() || response.body() == null) {
                        Toast.makeText(context, "Failed Load Shift Name", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<ShiftNumber> items = response.body().getResponses().getData();

                    // Names and ids are appended at the same index, so a spinner position maps to
                    // its id in onItemSelected.
                    for (int i = 0; i < items.size(); i++) {
                        shiftNames.add(items.get(i).getShiftNumberName());
                        shiftIds.add(items.get(i).getId());
                    }
                    shiftAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, shiftNames);
                    shiftSpinner.setAdapter(shiftAdapter);
                }

                @Override
                public void onFailure(Call<ShiftResponse> call, Throwable t) {
                    Toast.makeText(context, "Failed Load Shift Name", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
