/*
 * Lists AttendanceLog entries in a RecyclerView, each row showing a description, a check type, a
 * time, a location and, when the entry has a route, a photo. The constructor reads api_token from
 * the "HCIPref" preferences once and builds one Picasso instance. Every bind reuses both to build
 * the photo URL from ApiConfig's base URL, the token and the log id. Tapping a thumbnail loads the
 * same URL into a zoomable view inside a dialog.
 */
package com.apps.HumanCloudz.adapter.attendance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import m.attendance.AttendanceLog;

import config.ApiConfig;

public class AttendanceLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read directly by getItemCount and every bind, so it must be non-null.
     */
    List<AttendanceLog> attendanceLogs;
    private Activity activity;
    SharedPreferences pref;
    String api_token;
    private Picasso picasso;

    public AttendanceLogAdapter(List<AttendanceLog> attendanceLogs, Activity activity) {
        this.attendanceLogs = attendanceLogs;
        this.activity = activity;
        // The token is read only here, so a token stored later in the preferences is not seen by
        // this adapter.
        pref = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        api_token = pref.getString("api_token", "");
        // One Picasso instance serves both the row thumbnails and the full-size dialog.
        picasso = new Picasso.Builder(activity).build();
    }

    @Override
    public int getItemCount() {
        // Has no null check, unlike a defensive count; a null list throws here.
        return attendanceLogs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so this cast always matches the holder made in
        // onCreateViewHolder.
        final LogViewHolder logViewHolder = (LogViewHolder) holder;

        logViewHolder.descriptionText.setText(attendanceLogs.get(position).getDescription());
        logViewHolder.checkTypeText.setText(attendanceLogs.get(position).getCheckType());
        logViewHolder.timeText.setText(attendanceLogs.get(position).getCheckTime());

        // Location order: the office name when it is non-null. Otherwise the type is mapped, with "ktp" giving
        // "Home KTP" and "home" giving "Home Domisili".
        logViewHolder.locationText.setText("");
        // Because the text was cleared just before, a type other than the two mapped values leaves
        // the field empty instead of showing a recycled row's location.
        if (attendanceLogs.get(position).getOfficeName() != null){
            logViewHolder.locationText.setText(attendanceLogs.get(position).getOfficeName());
        } else {
            if (attendanceLogs.get(position).getType() != null) {
                if (attendanceLogs.get(position).getType().equals("ktp")){
                    logViewHolder.locationText.setText("Home KTP");
                } else if (attendanceLogs.get(position).getType().equals("home")){
                    logViewHolder.locationText.setText("Home Domisili");
                }
            }
        }

        // The card is hidden on every bind so a recycled holder does not keep the previous row's
        // photo. It is shown again only when the route is non-null and non-empty.
        logViewHolder.photoCard.setVisibility(View.GONE);
        // A null or empty route keeps the card hidden and skips loading entirely.
        if (attendanceLogs.get(position).getRoute() != null) {
            if (!(attendanceLogs.get(position).getRoute().equals(""))) {
                logViewHolder.photoCard.setVisibility(View.VISIBLE);
                // The route only decides whether a photo exists; the image itself is requested by id,
                // with the token passed as a query parameter.
                String url_log_detail = ApiConfig.getBaseUrl() + "api/attendance/download-photo-detail?api_token=" + api_token + "&id=" + attendanceLogs.get(position).getId();
                // The placeholder image shows until the load finishes; both callbacks are empty,
                // so neither success nor failure is acted on.
                RequestCreator requestCreator = picasso.load(url_log_detail);
                requestCreator.placeholder(R.drawable.placeholder_image);
                requestCreator.into(logViewHolder.photoImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

                // A tap opens a dialog whose zoomable view loads the same URL again with the adapter's
                // Picasso instance.
                logViewHolder.photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder fm_builder = new AlertDialog.Builder(activity);
                        LayoutInflater layoutInflater = activity.getLayoutInflater();
                        // Inflated without a parent because the dialog builder attaches it as its
                        // content view.
                        View fullLayout = layoutInflater.inflate(R.layout.view_photo_full, null);
                        fm_builder.setView(fullLayout);
                        // The dialog is shown right away, and the image arrives asynchronously
                        // into the zoomable view.
                        Dialog fm_dialog = fm_builder.create();
                        ZoomageView fm_zoomageView = fullLayout.findViewById(R.id.myZoomageView);
                        RequestCreator fm_requestCreator_image = picasso.load(url_log_detail);
                        fm_requestCreator_image.into(fm_zoomageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });

                        fm_dialog.show();
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses this single layout, so no view type check is needed.
        View v = inflater.inflate(R.layout.card_item_log_hitory, parent, false);
        RecyclerView.ViewHolder viewHolder = new LogViewHolder(v);
        return viewHolder;
    }

    private class LogViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionText;
        TextView checkTypeText;
        TextView locationText;
        TextView timeText;
        ImageView photoImage;
        CardView photoCard;

        /**
         * Looks up the row's views once per holder, so binding only sets their contents.
         */
        LogViewHolder(View v) {
            super(v);

            descriptionText = (TextView) v.findViewById(R.id.tv_desc);
            checkTypeText = (TextView) v.findViewById(R.id.tv_check_type);
            locationText = (TextView) v.findViewById(R.id.tv_lokasi);
            timeText = (TextView) v.findViewById(R.id.tv_time);
            photoImage = (ImageView) v.findViewById(R.id.photo_check_in);
            photoCard = (CardView) v.findViewById(R.id.cv_photo_tag);
        }
    }
}
