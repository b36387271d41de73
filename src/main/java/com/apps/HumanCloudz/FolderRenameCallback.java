/*
 * Refreshes DigiLocker after a folder rename. An error status shows a toast and returns. A success
 * reloads the folder list of the active locker view, chosen by lockerType, then confirms with a
 * toast.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FolderRenameCallback implements Callback<ResponseBody>
{
    final DigiLocker locker;

    FolderRenameCallback(DigiLocker dl)
    {
        this.locker = dl;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(locker, "Folder name could not be changed", Toast.LENGTH_SHORT).show();
            return;
        }
        // A String switch throws NullPointerException when lockerType is null. Any value other
        // than the three listed reloads nothing but still shows the success toast.
        switch (locker.lockerType)
        {
            case "myLocker":
                locker.loadMyLocker("folder");
                break;
            case "recentLocker":
                locker.loadRecent("folder");
                break;
            case "starLocker":
                locker.loadStarred("folder");
        }
        Toast.makeText(locker, "Folder name has been changed", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
