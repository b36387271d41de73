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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.dashboard.DashboardFragment;
import com.apps.HumanCloudz.listener.TextCallback;
import com.apps.HumanCloudz.model.Profile;
import com.humancloudz.hci.R;

import java.util.List;

public class DashboardMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the title key (for example "payroll") of whichever tile icon is tapped.
     */
    private TextCallback listener;
    /**
     * Held by reference as passed to the constructor; getItemCount and every bind read it
     * directly.
     */
    private List<Profile> items;
    Context context;

    public DashboardMenuAdapter(List<Profile> items, Context context, TextCallback listener) {
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        // Loaded on every bind, so each bound tile gets its own Animation instance, and its click
        // handler reuses that instance on every tap.
        final Animation bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_interpolar);
        menuViewHolder.title.setText(items.get(position).getName());
        // Selects the icon by the title key, not the display name. A key matching no case falls to
        // default and leaves the icon as the layout default or whatever a recycled holder last
        // showed. A null key throws, because a switch on a String calls hashCode.
        switch (items.get(position).getTitle()){
            case "submission" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_submission_new);
                break;
            case "shift" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_shift_new);
                break;
            case "payroll" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_payrol_new);
                break;
            case "pph21" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_pph_new);
                break;
            case "message" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_mail_new);
                break;
            case "learning" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_elearning_new);
                break;
            case "approval" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_aproval_new);
                break;
            case "social" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_social_new);
                break;
            case "more" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_more_new);
                break;
            case "digilocker" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_digilocker_new);
                break;
            case "inventory" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_invent_new);
                break;
            case "assessment" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_assessment_new);
                break;
            case "recruitment_review" :
                menuViewHolder.icon.setImageResource(R.mipmap.ic_recruitment_review);
                break;
            default:
                break;
        }
        // Reset on every bind because holders are recycled; without this, a badge shown on an
        // Email tile would reappear on whatever tile later reuses that holder.
        menuViewHolder.badgeLayout.setVisibility(View.GONE);
        if (items.get(position).getName().equals("Email")){
            if (DashboardFragment.todoBadgeCount!=0){
                menuViewHolder.badgeLayout.setVisibility(View.VISIBLE);
                menuViewHolder.badgeCount.setText(String.valueOf(DashboardFragment.todoBadgeCount));
            }
        }

        menuViewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuViewHolder.icon.startAnimation(bounceAnimation);
                // Uses the position captured when this tile was bound, and reports the key rather
                // than the name so the receiver is independent of label text.
                listener.onTextReceived(items.get(position).getTitle());
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_menu_dashboard, parent, false);
        MenuViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    /**
     * Caches the four child views of one tile so onBindViewHolder avoids repeated findViewById
     * lookups.
     */
    private class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageButton icon;
        TextView title;
        FrameLayout badgeLayout;
        TextView badgeCount;

        MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.btn_icon_menu);
            title = itemView.findViewById(R.id.tv_menu_list);
            badgeLayout = itemView.findViewById(R.id.layout_badge_menu);
            badgeCount = itemView.findViewById(R.id.tv_badge_count);
        }
    }
}
