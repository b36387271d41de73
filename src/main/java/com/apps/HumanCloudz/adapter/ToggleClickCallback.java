/*
 * Finishes a star toggle for one email row. The toggle is made clickable again on every outcome. A
 * successful reply marks the item as starred. An error status or a network failure unchecks the
 * toggle, and a network failure also shows a toast.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ToggleClickCallback implements Callback<ResponseBody> {
    final EmailAdapter owner;
    final EmailAdapter.EmailViewHolder holder;
    final int position;

    ToggleClickCallback(EmailAdapter emailAdapter, EmailAdapter.EmailViewHolder emailViewHolder, int position) {
        this.owner = emailAdapter;
        this.holder = emailViewHolder;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Clickability comes back first, so the toggle works again even when the request failed.
        this.holder.starToggle.setClickable(true);
        this.holder.starToggle.setChecked(false);
        Toast.makeText(this.owner.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.holder.starToggle.setClickable(true);
        // Only a successful status stores the star value 1 on the item at the captured index. Any
        // other status unchecks the toggle and leaves the item unchanged.
        if (response.isSuccessful()) {
            this.owner.items.get(this.position).setIsStar(1);
        } else {
            this.holder.starToggle.setChecked(false);
        }
    }
}
