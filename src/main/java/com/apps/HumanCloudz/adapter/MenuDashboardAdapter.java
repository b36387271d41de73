/*
 * Shows the dashboard menu as icon buttons with captions, one per Session item. Each item's title
 * picks the icon and is also the key handed to the TextCallback on a press, while the item's name
 * is the visible caption. The caller decides what each key opens.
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
import com.apps.HumanCloudz.model.Session;
import com.humancloudz.hci.R;

import java.util.List;

public class MenuDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private TextCallback listener;
    private List<Session> items;

    public MenuDashboardAdapter(List<Session> items, Context context, TextCallback listener) {
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        // The bounce animation is loaded on each bind and kept by this row's click listener.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_interpolar);
        // Titles are matched exactly and case-sensitively. A title outside these cases sets no
        // icon, so the button keeps the layout's image or the one from the row the view last
        // showed. The title must be non-null, because a switch on a null String throws.
        switch (items.get(position).getTitle()) {
            case "submission":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_submission_new);
                break;
            case "shift":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_shift_new);
                break;
            case "payroll":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_payrol_new);
                break;
            case "pph21":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_pph_new);
                break;
            case "message":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_mail_new);
                break;
            case "learning":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_elearning_new);
                break;
            case "approval":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_aproval_new);
                break;
            case "social":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_social_new);
                break;
            case "more":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_more_new);
                break;
            case "digilocker":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_digilocker_new);
                break;
            case "inventory":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_invent_new);
                break;
            case "assessment":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_assessment_new);
                break;
            case "recruitment_review":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_recruitment_review);
                break;
            case "health_assessment_history":
                menuViewHolder.iconButton.setImageResource(R.mipmap.ic_health_assessmet);
                break;

        }
        // The caption comes from getName, not from the title used as the key above.
        menuViewHolder.titleView.setText(items.get(position).getName());
        // The badge is hidden for every row; nothing in this adapter shows it.
        menuViewHolder.badgeLayout.setVisibility(View.GONE);
        // A click plays the bounce on the icon, then passes the item's title to the listener. For
        // example, pressing the payroll item sends "payroll".
        menuViewHolder.iconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuViewHolder.iconButton.startAnimation(animation);
                // position is captured at bind time but items is read at click time, so the key
                // sent is whatever item sits at that index when the button is pressed.
                listener.onTextReceived(items.get(position).getTitle());
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the root view its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_menu_dashboard, parent, false);
        RecyclerView.ViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    /**
     * Caches the three views of card_item_menu_dashboard so binding avoids repeated lookups.
     */
    private class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageButton iconButton;
        TextView titleView;
        FrameLayout badgeLayout;

        MenuViewHolder(View itemView) {
            super(itemView);

            iconButton = (ImageButton) itemView.findViewById(R.id.btn_icon_menu);
            titleView = (TextView) itemView.findViewById(R.id.tv_menu_list);
            badgeLayout = (FrameLayout) itemView.findViewById(R.id.layout_badge_menu);
        }
    }
}
