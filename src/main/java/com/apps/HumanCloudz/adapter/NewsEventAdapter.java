/*
 * Binds news and event information items into RecyclerView cards. Each card shows a title, content
 * rendered from HTML and a relative "time ago" label. The label comes from parsing the item's
 * created-at string with the pattern yyyy-MM-dd HH:mm:ss. Tapping a card opens a full-width dialog
 * with the title, information type, the raw created-at string and the full content. There is a
 * single view type, and its holder is created in onCreateViewHolder.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.information.InformationItem;

import com.humancloudz.hci.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InformationItem> items;
    Activity activity;

    /**
     * The dialog fields are filled only when a dialog opens, and they then point into that
     * dialog's views rather than into the card.
     */
    private class NewsEventViewHolder extends RecyclerView.ViewHolder{
        TextView titleView, contentView, timeView, dialogTitle, dialogType, dialogDate, dialogContent;
        RelativeLayout itemLayout;

        /**
         * Only the card's own views are looked up here. The dialog views are looked up on each
         * tap.
         */
        NewsEventViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title_news_event);
            contentView = view.findViewById(R.id.tv_content_news_event);
            timeView = view.findViewById(R.id.tv_time_news_event);
            itemLayout = view.findViewById(R.id.rl_news_event);
        }
    }

    public NewsEventAdapter(List<InformationItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        NewsEventViewHolder holder = (NewsEventViewHolder) viewHolder;
        holder.titleView.setText(items.get(i).getTitle());

        // The two-argument Html.fromHtml, which takes flags, exists only from API 24 (N), so older
        // devices fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.contentView.setText(Html.fromHtml(items.get(i).getContent(), Html.FROM_HTML_MODE_COMPACT));
        else
            holder.contentView.setText(Html.fromHtml(items.get(i).getContent()));

        System.currentTimeMillis();
        // SimpleDateFormat parses with the device's default time zone and locale, and a new one is
        // created on every bind.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // stays 0 when the creation date cannot be parsed
        long timeInMills = 0L;
        try {
            // A string that does not match the pattern throws ParseException, which leaves
            // timeInMills at its initial value.
            Date date = format.parse(items.get(i).getCreatedAt());
            timeInMills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // TimeAgo.using takes epoch milliseconds, so a failed parse gives a label measured from
        // epoch zero.
        holder.timeView.setText(com.github.marlonlom.utilities.timeago.TimeAgo.using(timeInMills));

        // The listener is reassigned on every bind, so the item it reads through i matches the row
        // currently shown in this holder.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                // The view is inflated without a parent because the dialog window supplies its own
                // layout parameters.
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_news_event, null);
                dialogBuilder.setView(dialogView);

                AlertDialog alertDialog = dialogBuilder.create();
                // A cancelable dialog can be closed with the back button.
                alertDialog.setCancelable(true);


                holder.dialogTitle = dialogView.findViewById(R.id.tv_title_news_dialog);
                holder.dialogType = dialogView.findViewById(R.id.tv_information_type_news_dialog);
                holder.dialogDate = dialogView.findViewById(R.id.tv_date_news_dialog);
                holder.dialogContent = dialogView.findViewById(R.id.tv_content_news_event_dialog);

                holder.dialogTitle.setText(items.get(i).getTitle());
                holder.dialogType.setText(items.get(i).getInformationTypeName());
                // The dialog shows the created-at string unchanged, not the relative label used on
                // the card.
                holder.dialogDate.setText(items.get(i).getCreatedAt());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    holder.dialogContent.setText(Html.fromHtml(items.get(i).getContent(), Html.FROM_HTML_MODE_COMPACT));
                else
                    holder.dialogContent.setText(Html.fromHtml(items.get(i).getContent()));

                // This runs after create(), when the window exists. It makes the dialog span the
                // screen width while its height follows its content.
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                alertDialog.show();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the card the parent's layout parameters
        // and leaves attaching the view to RecyclerView.
        View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_news_event, viewGroup, false);
        return new NewsEventViewHolder(itemLayout);
    }
}
