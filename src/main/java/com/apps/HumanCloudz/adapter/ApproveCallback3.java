package com.apps.HumanCloudz.adapter;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Completes an approve request for one ApproveAdapter row. Both outcomes make the row's checkbox
 * clickable again.
 */
class ApproveCallback3 implements Callback<d0> {
    final ApproveAdapter.ApproveViewHolder holder;
    final int position;
    final ApproveAdapter owner;

    ApproveCallback3(ApproveAdapter owner, ApproveAdapter.ApproveViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {
        // This runs for any HTTP reply, so the row is marked DONE whatever the status code.
        holder.checkBox.setChecked(true);
        owner.items.get(position).setStatusCode("DONE");

        holder.checkBox.setClickable(true);
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {
        holder.checkBox.setClickable(true);
    }
}
