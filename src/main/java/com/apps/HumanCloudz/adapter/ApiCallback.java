/*
 * Retrofit callback for one star-toggle request on a row of EmailAdapter, holding the adapter,
 * that row's holder and the item's position. Any HTTP response makes the toggle clickable again. A
 * successful response sets the item's star flag to 0. An error response or a network failure sets
 * the toggle back to checked, and a failure also shows a short toast.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApiCallback  implements Callback<ResponseBody> {
    final EmailAdapter adapter;
    final EmailAdapter.EmailViewHolder holder;
    final int position;

    ApiCallback(EmailAdapter adapter, EmailAdapter.EmailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        holder.starToggle.setClickable(true);
        if (response.isSuccessful()) {
            adapter.items.get(position).setIsStar(0);
        } else {
            holder.starToggle.setChecked(true);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        holder.starToggle.setChecked(true);
        holder.starToggle.setClickable(true);
        Toast.makeText(adapter.activity,"No Internet Access",Toast.LENGTH_SHORT).show();
    }
}
