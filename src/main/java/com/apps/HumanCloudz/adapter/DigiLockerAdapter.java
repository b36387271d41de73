/*
 * Backs a RecyclerView that lists either the files or the folders of a digital locker, chosen by
 * type; rows appear only when type is "file" or "folder". The constructor loads the label record
 * from Realm once. Each bind refreshes the token and service, resets the download flag, sets the
 * title and icon, and gives the row's menu button a MenuClickListener that reads these adapter
 * fields directly. Folder rows also report taps to the navigator with the folder's id, section and
 * name. parseErrorMessage turns a JSON error body into display text.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.files.FileItem;
import app.files.FolderItem;
import app.locker.DigitalLockerFactory;
import app.locker.DigitalLockerService;
import com.apps.HumanCloudz.listener.ResultCallback;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DigiLockerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String type;
    /**
     * Collects text for parseErrorMessage across its recursive calls; nothing here clears it, so
     * each call returns everything appended so far.
     */
    StringBuilder messages = new StringBuilder();
    String token;
    List<FileItem> files;
    List<FolderItem> folders;
    Activity activity;
    /**
     * Shared with MenuClickListener: it is set true when a file download starts and set false on
     * cancel or on each bind, and while it is true a second file download from the menu is
     * refused.
     */
    Boolean isDownloading;
    Boolean isCancelled;
    ValueCallback lockerActions;
    private ResultCallback navigator;
    CoordinatorLayout coordinatorLayout;
    String screen, section;
    DigitalLockerService api;
    SharedPreferences prefs;
    Snackbar snackbar;
    Realm realm;
    /**
     * Detached copy of the CloudRecord with id 1 that holds the display labels, or null when no
     * such record exists.
     */
    CloudRecord labels;


    public DigiLockerAdapter(String screen, List<FileItem> files, List<FolderItem> folders, Activity activity, String type, String section, ValueCallback lockerActions , ResultCallback navigator, CoordinatorLayout coordinatorLayout) {
        this.screen = screen;
        this.files = files;
        this.folders = folders;
        this.activity = activity;
        this.type = type;
        this.section = section;
        this.lockerActions = lockerActions;
        this.navigator = navigator;
        this.coordinatorLayout = coordinatorLayout;
        // Each construction re-initializes Realm and replaces the default configuration;
        // deleteRealmIfMigrationNeeded wipes the local database instead of failing when the stored
        // schema differs.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));
        CloudRecord record = query.findFirst();
        // copyFromRealm detaches the record so its getters still work after realm.close() below; a
        // managed object can't be read once its instance is closed.
        labels = record != null ? realm.copyFromRealm(record) : null;
        realm.close();
    }

    @Override
    public int getItemCount() {
        // Any type other than "file" or "folder" yields an empty list.
        switch (type) {
            case "folder":
                return folders.size();
            case "file":
                return files.size();
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        // Token and service are adapter fields refreshed on every bind and read later by
        // MenuClickListener, so a menu tap uses the values from the most recent bind of any row.
        prefs = activity.getSharedPreferences("HCIPref" , Context.MODE_PRIVATE);
        token = prefs.getString("api_token" , "");
        // A recycled holder may still show the spinner from an earlier download, so it is hidden
        // before reuse. The same bind clears isDownloading, which MenuClickListener compares with
        // false, so the flag is set before the first menu tap.
        itemHolder.progressBar.setVisibility(View.GONE);
        isDownloading = false;
        api = DigitalLockerFactory.create(activity);
        if(type.equals("file")){
            itemHolder.title.setText(files.get(position).getFilename());
            itemHolder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_insert_drive_file_grey_800_48dp));
        }
        else if(type.equals("folder")){
            itemHolder.title.setText(folders.get(position).getFolderName());
            itemHolder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_folder_grey_800_48dp));
        }
        itemHolder.menuButton.setOnClickListener(new MenuClickListener(DigiLockerAdapter.this,itemHolder,position));

        if(type.equals("folder")){
            itemHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigator.onResult(folders.get(position).getId(),section,folders.get(position).getFolderName());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_file_digi_locker, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Walks the top-level fields of a JSON error body. A "message" field is appended as its JSON
     * text, an "errors" object is parsed recursively into the same builder, and any array value is
     * appended on a new line with its brackets removed. For
     * {"message":"Invalid","errors":{"name":["required"]}} the result is "Invalid", a line break,
     * then "required", each still in double quotes because JsonNode.toString emits JSON text.
     */
    public String parseErrorMessage(String data) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);

        JsonNode rootNode = mapper.readTree(data);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: "+field.getKey()+"\tValue:"+field.getValue());

            if(field.getKey().equals("message")){
                messages.append(field.getValue().toString());
            }
            if(field.getKey().equals("errors")){
                parseErrorMessage(field.getValue().toString());
            }
            if(field.getValue().toString().substring(0,1).equals("[")){
                messages.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }

        return messages.toString();
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageButton menuButton;
        ImageView icon;
        RelativeLayout root;
        ProgressBar progressBar;

        ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_file_name_locker);
            icon = itemView.findViewById(R.id.img_file_icon_locker);
            menuButton = itemView.findViewById(R.id.btn_menu_locker);
            root = itemView.findViewById(R.id.root_digilock_card);
            progressBar = itemView.findViewById(R.id.pb_digilock_download);
        }
    }

}
