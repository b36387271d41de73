/*
 * Lists employees for the overtime employee picker, with each card showing code and name, and has
 * the same load-more footer as the approval lists. Tapping a card hands the employee's id as a
 * string and the "code - name" text to selectCallback. showLoadMore appends an empty Employee and
 * sets loadingMore so the last row binds as the footer, and hideLoadMore clears the flag and drops
 * the last item. A tap on the footer's tap-to-load layout switches it to the spinner and calls the
 * RefreshListener for the next page.
 */
package com.apps.HumanCloudz.adapter.overtime;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimetimeSelectEmployeeActivity;
import com.apps.HumanCloudz.listener.KeyValueReceiver;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;

import app.employee.Employee;

// Adapter Pemilihan Karyawan Overtime
public class OvertimeEmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows map one to one onto these entries, including the placeholder while more are loading.
     */
    List<Employee> items = new ArrayList<>();
    private RefreshListener listener;
    private boolean loadingMore = false;
    private boolean progressVisible = false;
    /**
     * Receives the chosen employee's key and display text.
     */
    KeyValueReceiver selectCallback;

    /**
     * The selection activity also serves as the RefreshListener that the footer calls.
     */
    public OvertimeEmployeeAdapter(OvertimetimeSelectEmployeeActivity refreshListener, Activity activity, KeyValueReceiver selectCallback) {

        this.listener = refreshListener;
        this.selectCallback = selectCallback;
    }

    public void showLoadMore() {
        loadingMore = true;
        addItem(new Employee());
    }

    /**
     * Removes whatever item is last, so call it while the placeholder is still last and before
     * appending the next page. On an empty list, getItem(-1) throws.
     */
    public void hideLoadMore() {
        loadingMore = false;
        int position = items.size() - 1;

        Employee item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 entries and loadingMore set, position 3 is the footer. With the flag clear, every
        // row is an employee card.
        return (position == items.size() - 1 && loadingMore) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0: {
                EmployeeViewHolder employeeHolder = (EmployeeViewHolder) holder;

                // The code and the name are joined with " - ", which is the same text that is sent
                // on selection.
                employeeHolder.nameText.setText(items.get(position).getEmployeeCode()+" - "+items.get(position).getEmployeeName());

                employeeHolder.actionCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // The id string is the key and the card's text is the value, so the receiver
                      // can show what was picked.
                      selectCallback.onKeyValueChanged(items.get(position).getId().toString(), items.get(position).getEmployeeCode()+" - "+ items.get(position).getEmployeeName());
                    }
                });
                break;
            }
            case 1: {
                ProgressViewHolder loadingVh = (ProgressViewHolder) holder;
                if (progressVisible) {
                    loadingVh.tapLayout.setVisibility(View.VISIBLE);
                    loadingVh.progressBar.setVisibility(View.GONE);
                } else {
                    loadingVh.tapLayout.setVisibility(View.GONE);
                    loadingVh.progressBar.setVisibility(View.VISIBLE);
                }
            }
                break;
            // Never reached, since getItemViewType only returns 0 or 1.
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                View userHold = inflater.inflate(R.layout.card_employee_choose, parent, false);
                holder = new EmployeeViewHolder(userHold);
                break;
            case 1:
                View loadingHold = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new ProgressViewHolder(loadingHold);
                break;
        }
        return holder;
    }

    public void addItem(Employee item) {
        items.add(item);
        // Each item gets its own insert notification, so a page of n items sends n notifications.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<Employee> item) {
        for (Employee data : item) {
            addItem(data);
        }
    }

    public Employee getItem(int position) {
        return items.get(position);
    }

    private static class EmployeeViewHolder extends RecyclerView.ViewHolder {

        CardView actionCard;
        TextView nameText;

        public EmployeeViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.name_employee);
            actionCard = view.findViewById(R.id.card_action);
        }
    }

    public void setProgressVisible(boolean progressVisible, String tap_to_load) {
        this.progressVisible = progressVisible;
        // Only the last position is refreshed, so just the footer rebinds in its new mode.
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadComplete() {

    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.load_more_progress);
            tapLayout = view.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.linearLayout_tap) {
                // Switches the footer back to the spinner before asking the listener for the next
                // page.
                setProgressVisible(false, null);

                listener.onRefresh();
            }
        }
    }

}
