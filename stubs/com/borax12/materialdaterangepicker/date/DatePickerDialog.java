package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for borax12's material date-range picker (com.borax12.materialdaterangepicker), which
 * no registry here serves. A dialog shows a "From" and a "To" date picker, both opening on the date
 * given to newInstance; OK hands the picked range to the listener, months zero-based as in Calendar.
 */
public class DatePickerDialog extends DialogFragment {

    /** Receives the picked range when OK is pressed. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private DatePicker from, to;

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = callback;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        from = picker(layout, "From");
        to = picker(layout, "To");
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> notifyDateSet())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private DatePicker picker(LinearLayout layout, String label) {
        TextView title = new TextView(getActivity());
        title.setText(label);
        layout.addView(title);
        DatePicker picker = new DatePicker(getActivity());
        picker.init(year, month, day, null);
        layout.addView(picker);
        return picker;
    }

    /** Hands the range now shown in the two pickers to the listener. */
    void notifyDateSet() {
        if (listener != null) {
            listener.onDateSet(this, from.getYear(), from.getMonth(), from.getDayOfMonth(),
                    to.getYear(), to.getMonth(), to.getDayOfMonth());
        }
    }
}
