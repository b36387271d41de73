/*
 * Lists break periods, one row per BreakTime, showing when each break started and when work
 * resumed. The connector line is shown only for rows with a non-empty start time, and a missing
 * end time appears as a dash.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import java.util.List;

import app.attendance.BreakTime;

public class TakeBreakAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used as given; getItemCount requires it to be non-null.
     */
    List<BreakTime> items;

    // Declaring
    public TakeBreakAdapter(List<BreakTime> items, Context context) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BreakViewHolder breakViewHolder = (BreakViewHolder) holder;

        breakViewHolder.clockBreakText.setText(items.get(position).getStartBreak());

        // Calls equals on the start value, so getStartBreak must not return null here; an empty
        // start hides the connector line for that row.
        if(items.get(position).getStartBreak().equals("")){
            breakViewHolder.lineView.setVisibility(View.GONE);
        }else{
            breakViewHolder.lineView.setVisibility(View.VISIBLE);
        }

        // If the end time is null, a dash is shown instead.
        breakViewHolder.backToWorkText.setText(items.get(position).getEndBreak() != null ? items.get(position).getEndBreak() : "-");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_take_a_break,parent,false);
        return new BreakViewHolder(view);
    }

    private class BreakViewHolder extends RecyclerView.ViewHolder {

        TextView clockBreakText, backToWorkText;
        ImageView lineView;

        BreakViewHolder(View v){
            super(v);

            lineView = v.findViewById(R.id.line1);
            clockBreakText = v.findViewById(R.id.tv_clock_break);
            backToWorkText = v.findViewById(R.id.tv_clock_back_to_work);
        }
    }

}
