/*
 * Builds and handles the overflow menu for one row of DigiLockerAdapter, reading the adapter's
 * type, lists, labels, token, service and flags directly. onClick first sets which items are
 * visible from the item's trash state, then applies label titles, the star icon and the section
 * and screen restrictions, and finally shows the menu with icons. Each chosen item either calls a
 * ValueCallback method or enqueues a DigitalLockerService request, and the reply goes to a
 * callback object that receives this listener and the row position. A file download also opens a
 * modal progress dialog that can cancel the call.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.apps.HumanCloudz.DigiLocker;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import retrofit2.Call;

class MenuClickListener implements View.OnClickListener {

    final DigiLockerAdapter adapter;
    final DigiLockerAdapter.ItemViewHolder viewHolder;
    final int position;

    MenuClickListener(DigiLockerAdapter adapter, DigiLockerAdapter.ItemViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position =  position;
    }

    @Override
    public void onClick(View view) {

        final PopupMenu popup = new PopupMenu(adapter.activity, viewHolder.menuButton);

        popup.inflate(R.menu.menu_file_locker);
        MenuItem download = popup.getMenu().findItem(R.id.menu_download_locker);
        MenuItem edit = popup.getMenu().findItem(R.id.menu_edit_locker);
        MenuItem delete = popup.getMenu().findItem(R.id.menu_delete_locker);
        MenuItem star = popup.getMenu().findItem(R.id.menu_star_locker);
        MenuItem share = popup.getMenu().findItem(R.id.menu_share_locker);
        MenuItem trashDelete = popup.getMenu().findItem(R.id.menu_delete_locker_trash);
        MenuItem restore = popup.getMenu().findItem(R.id.menu_restore_locker_trash);

        // A trashed item (isTrash 1) offers only permanent delete and restore; any other value
        // offers download, edit, delete, star and share. The file and folder branches apply the
        // same rule, each to its own list.
        if(adapter.type.equals("file")){
            if(adapter.files.get(position).getIsTrash() == 1){
                trashDelete.setVisible(true);
                restore.setVisible(true);
                download.setVisible(false);
                edit.setVisible(false);
                delete.setVisible(false);
                star.setVisible(false);
                share.setVisible(false);
            }
            else{
                trashDelete.setVisible(false);
                restore.setVisible(false);
                download.setVisible(true);
                edit.setVisible(true);
                delete.setVisible(true);
                star.setVisible(true);
                share.setVisible(true);
            }
        }
        else if(adapter.type.equals("folder")){
            if(adapter.folders.get(position).getIsTrash() == 1){
                trashDelete.setVisible(true);
                restore.setVisible(true);
                download.setVisible(false);
                edit.setVisible(false);
                delete.setVisible(false);
                star.setVisible(false);
                share.setVisible(false);
            }
            else{
                trashDelete.setVisible(false);
                restore.setVisible(false);
                download.setVisible(true);
                edit.setVisible(true);
                delete.setVisible(true);
                star.setVisible(true);
                share.setVisible(true);
            }
        }

        // Titles come from the Realm label record, and each falls back to its English text when
        // its label is null.
        download.setTitle((adapter.labels.getDownloadLabel() == null) ? "Download" : adapter.labels.getDownloadLabel());
        edit.setTitle((adapter.labels.getEditLabel() == null) ? "Edit" : adapter.labels.getEditLabel());
        delete.setTitle((adapter.labels.getDeleteLabel() == null) ? "Delete" : adapter.labels.getDeleteLabel());
        star.setTitle((adapter.labels.getStarredLabel() == null) ? "Starred" : adapter.labels.getStarredLabel());
        share.setTitle((adapter.labels.getShareLabel() == null) ? "Share" : adapter.labels.getShareLabel());

        // A null star id means the item isn't starred, so the item gets the empty icon and
        // "Starred"; otherwise it gets the filled icon and "Undo Star". These literal titles
        // replace the starred label set just above.
        if(adapter.type.equals("file")){
            if(adapter.files.get(position).getIdFileStar() == null){
                star.setIcon(R.drawable.ic_star_border_yellow_700_24dp);
                star.setTitle("Starred");
            }
            else if(adapter.files.get(position).getIdFileStar() != null){
                star.setIcon(R.drawable.ic_star_yellow_700_24dp);
                star.setTitle("Undo Star");
            }
        }
        else if(adapter.type.equals("folder")){
            if(adapter.folders.get(position).getIdFolderStar() == null){
                star.setIcon(R.drawable.ic_star_border_yellow_700_24dp);
                star.setTitle("Starred");
            }
            else if(adapter.folders.get(position).getIdFolderStar() != null){
                star.setIcon(R.drawable.ic_star_yellow_700_24dp);
                star.setTitle("Undo Star");
            }
        }

        // These restrictions run after the trash-based visibility, so they override it: on the
        // "sharedLocker" screen, edit and delete stay hidden even for an item that isn't trashed.
        if(adapter.section.equals("shared")){
            share.setVisible(false);
        }
        if(adapter.screen.equals("sharedLocker")){
            edit.setVisible(false);
            delete.setVisible(false);
        }

        // The handler reads type and the lists at click time, using the position captured when the
        // row was bound. It returns true for every item, so each click is reported as handled.
        popup.setOnMenuItemClickListener(menuItem -> {

            switch (menuItem.getItemId()) {
                case R.id.menu_download_locker:
                    // The row spinner is shown before the type checks, so it appears for folder
                    // downloads too and also when a file download is refused.
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    if(adapter.type.equals("file")){
                        // isDownloading is a Boolean shared through the adapter and is unboxed for
                        // this comparison; onBindViewHolder assigns it before this listener is
                        // created.
                        if(adapter.isDownloading == false){
                            // The call is created before the dialog so that the CANCEL button can
                            // cancel this same call object.
                            Call call = adapter.api.downloadFile(adapter.files.get(position).getId().toString() , adapter.token);
                            AlertDialog.Builder alertDialogPopup = new AlertDialog.Builder(adapter.activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            // A non-cancelable dialog ignores back presses and outside taps; the
                            // dialog is also handed to FileDownloadCallback as downloadProgress.
                            alertDialogPopup.setCancelable(false);
                            LayoutInflater mInflater = adapter.activity.getLayoutInflater();
                            View viewProgress = mInflater.inflate(R.layout.dialog_connecting_progress, null);
                            TextView progressDesc = (TextView)viewProgress.findViewById(R.id.progress_text);
                            progressDesc.setText("Download in progress");
                            // Both flags are set before enqueue, so another tap on download while
                            // this one runs only gets the toast.
                            adapter.isDownloading = true;
                            adapter.isCancelled = false;
                            alertDialogPopup.setView(viewProgress);
                            // Cancelling clears isDownloading at once, so another file download
                            // can start.
                            alertDialogPopup.setNegativeButton("CANCEL", (dialogInterface, i) -> {
                                call.cancel();
                                adapter.isDownloading = false;
                                Toast.makeText(adapter.activity, "Downlod canceled", Toast.LENGTH_SHORT).show();
                            });

                            AlertDialog downloadProgress = alertDialogPopup.create();
                            downloadProgress.show();

                            call.enqueue(new FileDownloadCallback(this , call, downloadProgress, position, viewHolder));
                        }else{
                            Toast.makeText(adapter.activity , "Can't download file, please cancel or wait until download finish", Toast.LENGTH_SHORT).show();
                        }
                    } else if(adapter.type.equals("folder")){
                        // Folder downloads get an indefinite Snackbar instead of a dialog and pass
                        // it to ZipDownloadCallback; they neither check nor set isDownloading.
                        Snackbar snackbar = Snackbar
                                .make(adapter.coordinatorLayout, "Folder " + adapter.folders.get(position).getFolderName() + " is starting" +
                                        " download", Snackbar.LENGTH_INDEFINITE);
                        snackbar.show();
                        adapter.api.downloadFolder(adapter.folders.get(position).getId().toString() , adapter.token)
                                .enqueue(new ZipDownloadCallback(this , snackbar, position, viewHolder));
                    }
                    break;
                case R.id.menu_edit_locker:
                    if(adapter.type.equals("file")){
                        adapter.lockerActions.onEditRequested(adapter.files.get(position).getId() , "file");
                    }
                    else if(adapter.type.equals("folder")){
                        // The static defaultFolderName is assigned before onEditRequested, so it
                        // already holds this folder's name when the callback runs.
                        DigiLocker.defaultFolderName = adapter.folders.get(position).getFolderName();
                        adapter.lockerActions.onEditRequested(adapter.folders.get(position).getId() , "folder");
                    }
                    break;
                case R.id.menu_share_locker:
                    if(adapter.type.equals("file")){
                        adapter.lockerActions.onShareRequested(adapter.files.get(position).getId() , "file");
                    }
                    else if(adapter.type.equals("folder")){
                        adapter.lockerActions.onShareRequested(adapter.folders.get(position).getId(), "folder");
                    }
                    break;
                // Delete calls trashFile or trashFolder with "PUT" as the first argument, while
                // the trash-only delete item calls deleteFile or deleteFolder with "DELETE".
                case R.id.menu_delete_locker:
                    if(adapter.type.equals("file")){
                        String itemId =  adapter.files.get(position).getId().toString();
                        adapter.api.trashFile("PUT" , adapter.token, itemId).enqueue(new FileDeleteCallback(this , position));
                    }
                    else if(adapter.type.equals("folder")){
                        String itemId =  adapter.folders.get(position).getId().toString();
                        adapter.api.trashFolder("PUT" , adapter.token, itemId).enqueue(new FolderDeleteCallback(this , position));
                    }
                    break;
                // The request matches the icon chosen above: no star id sends a star request, and
                // a star id sends an undo. The two type checks are independent ifs here, but type
                // can match only one of them.
                case R.id.menu_star_locker:
                    if(adapter.type.equals("file")){
                        if(adapter.files.get(position).getIdFileStar() == null){
                            adapter.api.starFile("PUT" , adapter.token , adapter.files.get(position).getId().toString()).enqueue(new StarCallback(this , position));
                        }
                        else if(adapter.files.get(position).getIdFileStar() != null){
                            adapter.api.undoStarFile("PUT" , adapter.token , adapter.files.get(position).getId().toString()).enqueue(new UndoStarCallback(this , position));
                        }
                    }
                    if(adapter.type.equals("folder")){
                        if(adapter.folders.get(position).getIdFolderStar() == null){
                            adapter.api.starFolder("PUT" , adapter.token , adapter.folders.get(position).getId().toString()).enqueue(new StarFileCallback(this , position));
                        }
                        else if(adapter.folders.get(position).getIdFolderStar() != null){
                            adapter.api.undoStarFolder("PUT" , adapter.token , adapter.folders.get(position).getId().toString()).enqueue(new UndoStarCallback2(this , position));
                        }
                    }
                    break;

                case R.id.menu_delete_locker_trash :
                    if(adapter.type.equals("file")){
                        adapter.api.deleteFile("DELETE" , adapter.token , adapter.files.get(position).getId().toString()).enqueue(new ActionCallback(this , position));
                    }
                    else if (adapter.type.equals("folder")){
                        adapter.api.deleteFolder("DELETE" , adapter.token , adapter.folders.get(position).getId().toString()).enqueue(new ItemDeleteCallback(this , position));
                    }
                    break;

                // Restore is visible only for trashed items, as set by the visibility rules above.
                case R.id.menu_restore_locker_trash :
                    if(adapter.type.equals("file")){
                        adapter.api.undoTrashFile("PUT" , adapter.token , adapter.files.get(position).getId().toString()).enqueue(new RestoreCallback(this , position));
                    }
                    else if (adapter.type.equals("folder")){
                        adapter.api.undoTrashFolder("PUT" , adapter.token , adapter.folders.get(position).getId().toString()).enqueue(new RestoreItemCallback(this , position));
                    }
                    break;
                default:
                    break;
            }
            return true;
        });

        // The menu is shown through MenuPopupHelper rather than popup.show() because
        // setForceShowIcon is what makes item icons such as the star appear.
        MenuPopupHelper menuHelper = new MenuPopupHelper(adapter.activity, (MenuBuilder)popup.getMenu(), viewHolder.menuButton);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();

    }
}
