/*
 * Fills a loan-history row with its installment details when the loan request returns. The first
 * data entry supplies the installment list plus the loan type, amount, interest and total that
 * LoanDetailAdapter shows. An empty list shows the row's no-detail text instead, and an error
 * reply becomes a toast. The dialog is dismissed only when the request fails outright.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

import app.loan.LoanInstallment;
import app.loan.LoanResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ItemsCallback implements Callback<LoanResponse> {
    final LoanHistoryAdapter owner;
    final LoanHistoryAdapter.LoanHistoryHolder holder;
    final Dialog dialog;

    ItemsCallback(LoanHistoryAdapter owner, LoanHistoryAdapter.LoanHistoryHolder holder, Dialog dialog) {
        this.owner = owner;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<LoanResponse> call, Response<LoanResponse> response) {
        if(response.isSuccessful()) {
            // Only index 0 of data is read; an empty data list throws IndexOutOfBoundsException
            // here.
            List<LoanInstallment> list = response.body().getResponses().getData().get(0).getListLoanDetail();
            String loanTypeName = response.body().getResponses().getData().get(0).getLoanTypeName();
            Integer amount = response.body().getResponses().getData().get(0).getAmount();
            String interest = response.body().getResponses().getData().get(0).getInterest();
            Integer totalAmount = response.body().getResponses().getData().get(0).getTotalAmount();

            if (list.isEmpty()) {
                holder.noDetailText.setVisibility(View.VISIBLE);
            } else {
                holder.noDetailText.setVisibility(View.GONE);
                holder.detailAdapter = new LoanDetailAdapter(list, owner.activity, loanTypeName, amount, interest, totalAmount);
                holder.detailList.setAdapter(holder.detailAdapter);
            }
        } else {
            try {
                // errorBody().string() consumes the body, so it is read once and then parsed as
                // JSON.
                JSONObject errors = new JSONObject(response.errorBody().string());
                // Every brace and double quote is stripped from the result of parseErrors, so
                // {"a":"b"} would read a:b, and Html.fromHtml then renders any markup as plain
                // text.
                String json = owner.parseErrors(errors.toString()).replace("{", "").replace("}", "").replace("\"", "");
                Toast.makeText(owner.activity, Html.fromHtml(json).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(owner.activity, "Unable to load loan details", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<LoanResponse> call, Throwable t) {
        Toast.makeText(owner.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
