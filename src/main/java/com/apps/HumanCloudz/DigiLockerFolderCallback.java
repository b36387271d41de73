/*
 * Handles the server's reply to a folder-creation request made from the DigiLocker screen, tells
 * the user how it went and refreshes the listing. A 422 status is reported as an empty folder
 * name, and any other 2xx status shows a snackbar. The refresh runs only when the screen is on the
 * "myLocker" view: it reopens the current folder if one is set and the locker root otherwise.
 */
package com.apps.HumanCloudz;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DigiLockerFolderCallback implements Callback<ResponseBody> {
    final DigiLocker locker;

    DigiLockerFolderCallback(DigiLocker locker) {
        this.locker = locker;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The 422 test must come before the final else, or that status would get the generic
        // "Something Wrong" toast.
        if(response.code() == 422){
            Toast.makeText(locker, "Folder Name Cannot Be Empty", Toast.LENGTH_SHORT).show();
        }else if(response.isSuccessful()){
            Snackbar snackbar = Snackbar.make(locker.rootLayout, "Folder Has Been Created", Snackbar.LENGTH_LONG).setAction("Action", null);
            snackbar.show();

            // Other locker types show the snackbar but do not reload their listing.
            if(locker.lockerType.equals("myLocker")){
                if(!TextUtils.isEmpty(locker.currentFolderId)){
                    // currentFolderId must hold a decimal integer, or Integer.valueOf throws
                    // NumberFormatException.
                    locker.loadFolder(Integer.valueOf(locker.currentFolderId), "folder", locker.currentFolderName);
                }else {
                    locker.loadMyLocker("folder");
                }
            }
        }else{
            Toast.makeText(locker, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
