/*
 * Lists claim receipt photos in one of two modes fixed at construction. In "submission" mode each
 * row shows a local bitmap, its button removes the photo, and the LoadCallback hears onFinished
 * once the list is empty. In "edited" mode each row loads its photo from the server using the
 * stored api token, and its button starts a download through DownloadClickListener and
 * DownloadCallback, which read this adapter's fields directly. In both modes a tap on the photo
 * opens a zoomable full-size dialog; any other mode shows only the file name.
 */
package com.apps.HumanCloudz.adapter.claim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.LoadCallback;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.PhotoItem;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;
import config.ApiConfig;

public class ClaimPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These fields are package-visible because DownloadClickListener and DownloadCallback read
     * photos, activity, rootLayout, claimId, apiClient and apiToken directly.
     */
    List<PhotoItem> photos;
    Activity activity;
    String mode;
    LoadCallback emptyListener;
    RelativeLayout rootLayout;
    String claimId;
    ClaimApi apiClient;
    SharedPreferences prefs;
    String apiToken;
    Picasso picasso;

    public ClaimPhotoAdapter(List<PhotoItem> photos, Activity activity, LoadCallback listener, String mode,String claimId,RelativeLayout rootLayout) {
        this.photos = photos;
        this.activity = activity;
        this.mode = mode;
        this.emptyListener = listener;
        this.rootLayout = rootLayout;
        this.claimId = claimId;
        this.apiClient = ClaimApiFactory.create(activity);
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // The token is read once here; a missing preference leaves it empty, and this adapter
        // never sees later changes to the token.
        apiToken = prefs.getString("api_token", "");
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final PhotoHolder photoHolder = (PhotoHolder) holder;

        photoHolder.fileNameText.setText(photos.get(position).getFileName());

        if(mode.equals("submission")){
            photoHolder.downloadButton.setImageResource(R.drawable.ic_clear_white_24dp);
            photoHolder.photoView.setImageBitmap(photos.get(position).getBitmap());
            photoHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // notifyItemRangeChanged rebinds the rows after the removed one, so their
                    // click listeners capture their new positions; without it, a later tap could
                    // remove the wrong photo.
                    photos.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, photos.size());

                    // onFinished fires only when the last photo is gone, not on each removal.
                    if(photos.isEmpty()){
                        emptyListener.onFinished();
                    }
                }
            });

            photoHolder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    // The view is inflated without a parent because the dialog supplies one
                    // through setView.
                    View dialogView = inflater.inflate(R.layout.view_photo_full, null);
                    builder.setView(dialogView);
                    final Dialog dialog = builder.create();

                    ZoomageView imageView = dialogView.findViewById(R.id.myZoomageView);
                    Bitmap bitmap = photos.get(position).getBitmap();
                    imageView.setImageBitmap(bitmap);

                    dialog.show();



                }
            });
        }

        if(mode.equals("edited")){

            String fileName = photos.get(position).getFileName();
            // Uri.encode keeps file names with spaces or symbols intact in the query; for example,
            // "receipt 1.jpg" is sent as "receipt%201.jpg". The token and the claim id are
            // appended without encoding.
            String URI = ApiConfig.getBaseUrl() + "api/claim/download-receipt-photo?api_token="+apiToken+"&id="+claimId+"&filename="+Uri.encode(fileName);
            // One Picasso instance is built on the first load and kept for the adapter.
            if (picasso == null) {
                picasso = new Picasso.Builder(activity).build();
            }
            RequestCreator request = picasso.load(URI);
            request.placeholder(R.drawable.placeholder_image);
            request.into(photoHolder.photoView);

            photoHolder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.view_photo_full, null);
                    builder.setView(dialogView);
                    final Dialog dialog = builder.create();

                    ZoomageView imageView = dialogView.findViewById(R.id.myZoomageView);
                    // The dialog loads the same URL again into the zoomable view; the callback
                    // does nothing on success or on error.
                    picasso.load(URI).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });

                    dialog.show();
                }
            });

            // The position is fixed in the listener at bind time, and DownloadClickListener uses
            // it to pick the file name.
            photoHolder.downloadButton.setOnClickListener(new DownloadClickListener(this,position));
        }


    }

    private class PhotoHolder extends RecyclerView.ViewHolder{
        ImageView photoView;
        ImageButton downloadButton;
        TextView fileNameText;

        PhotoHolder(View view) {
            super(view);

            photoView = view.findViewById(R.id.foto);
            downloadButton = view.findViewById(R.id.iv_download_photo);
            fileNameText = view.findViewById(R.id.file_name);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_image_multiple, parent, false);
        return new PhotoHolder(view);
    }

}
