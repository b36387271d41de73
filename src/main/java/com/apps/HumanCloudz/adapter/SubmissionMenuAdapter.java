/*
 * Fills a menu grid with one entry per submission Setting, choosing each entry's icon by its title
 * and captioning it with its name. Tapping an icon plays a bounce animation and passes that
 * entry's title to the TextCallback. The count badge is hidden on every row.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.TextCallback;
import com.apps.HumanCloudz.model.Setting;
import com.humancloudz.hci.R;

import java.util.List;

public class SubmissionMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Setting> items;
    private TextCallback listener;
    Context context;

    public SubmissionMenuAdapter(List<Setting> items, Context context, TextCallback listener) {
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MenuViewHolder holder = (MenuViewHolder) viewHolder;
        // A fresh animation is loaded on every bind and shared by that row's click listener.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_interpolar);

        // Only the ten titles below set an icon. Any other title leaves whatever icon the view
        // already had, which for a recycled view is the icon from its previous item.
        switch (items.get(position).getTitle())
        {
            case "absence_submission":
                holder.icon.setImageResource(R.mipmap.ic_form_manual_absen);
                break;
            case "business_trip_submission":
                holder.icon.setImageResource(R.mipmap.ic_form_busines_trip);
                break;
            case "claim_submission":
                holder.icon.setImageResource(R.mipmap.ic_submission_claim);
                break;
            case "loan_submission":
                holder.icon.setImageResource(R.mipmap.ic_submission_loan);
                break;
            // Absence, leave and manual attendance share one icon, and both overtime entries share
            // another.
            case "leave_submission":
                holder.icon.setImageResource(R.mipmap.ic_form_manual_absen);
                break;
            case "manual_attendance_submission":
                holder.icon.setImageResource(R.mipmap.ic_form_manual_absen);
                break;
            case "overtime_submission":
                holder.icon.setImageResource(R.mipmap.ic_form_overtime);
                break;
            case "overtime_team_submission":
                holder.icon.setImageResource(R.mipmap.ic_form_overtime);
                break;
            case "resignation_submission":
                holder.icon.setImageResource(R.mipmap.ic_submission_resignation);
                break;
            case "shift_switch_submission":
                holder.icon.setImageResource(R.mipmap.ic_shift_request);
                break;
        }
        holder.label.setText(items.get(position).getName());
        // The badge is hidden on every bind, so nothing in this adapter ever shows it.
        holder.badge.setVisibility(View.GONE);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.icon.startAnimation(animation);
                // The list is read when the icon is tapped, not when the row was bound, so the
                // title matches the list at tap time.
                listener.onTextReceived(items.get(position).getTitle());
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_item_menu_dashboard_submission, parent, false);
        return new MenuViewHolder(view);
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageButton icon;
        FrameLayout badge;
        TextView label;

        MenuViewHolder(View itemView) {
            super(itemView);
            // The ids come from card_item_menu_dashboard_submission, which onCreateViewHolder
            // inflates for every row.
            icon = (ImageButton)itemView.findViewById(R.id.btn_icon_menu);
            label = (TextView)itemView.findViewById(R.id.tv_menu_list);
            badge = (FrameLayout)itemView.findViewById(R.id.layout_badge_menu);
        }
    }

}
