/*
 * Lists receipt photo files by name, and each row has a button whose role depends on mode. In
 * "submission" mode the button removes the file from the shared list, then reports the first
 * remaining file's number, or calls onFinished when none are left. In "approver" mode it starts a
 * download of the photo for claimId and shows an indefinite snackbar, which is handed to
 * DownloadCallback3. Tapping a name reports the file's number in submission mode and the file name
 * with claimId otherwise, all through the LoadCallback listener.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.LoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;

import app.PhotoItem;

import java.util.List;

public class ReceiptFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<PhotoItem> receipts;
    Context context;
    LoadCallback listener;
    String mode;
    SharedPreferences preferences;
    String token;
    ClaimApi receiptApi;
    String claimId;
    NestedScrollView scrollView;


    /**
     * This constructor leaves claimId and scrollView null, while approver mode reads both; the
     * six-argument constructor below sets them.
     */
    public ReceiptFileAdapter(List<PhotoItem> receipts, Context context, LoadCallback listener,String mode) {
        this.receipts = receipts;
        this.context = context;
        this.listener = listener;
        this.mode = mode;

    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReceiptFileHolder receiptFileHolder = (ReceiptFileHolder)holder;
        receiptFileHolder.nameText.setText(receipts.get(position).getFileName());
        // The API client, preferences and token are recreated on every bind; the token is read
        // from api_token in HCIPref and is empty when absent.
        receiptApi = ClaimApiFactory.create(context);
        preferences = context.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        token = preferences.getString("api_token", "");

        // A mode matching neither string gets no setup of the action button in this bind.
        if(mode.equals("submission")){
            receiptFileHolder.actionButton.setBackgroundResource(R.drawable.ic_clear_white_24dp);
            receiptFileHolder.actionButton.setOnClickListener(view -> {
                // The list passed in by the caller is changed in place. The range notification
                // rebinds the rows after the removed one, so their listeners capture their new
                // positions. With 3 files, removing index 0 leaves 2 and rebinds positions 0 and
                // 1.
                receipts.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, receipts.size());
                if (!receipts.isEmpty()){
                    listener.onNumberLoaded(receipts.get(0).getNumber());
                }
                else{
                    listener.onFinished();
                }
            });
        }
        else if(mode.equals("approver")){
            receiptFileHolder.actionButton.setBackgroundResource(R.drawable.ic_file_download_white_24dp);
            receiptFileHolder.actionButton.setOnClickListener(view -> {
                //DOWNLOAD MECHANIC
                Snackbar snackbar = Snackbar.make(scrollView,"Receipt Photo Starting Download",Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
                receiptApi.downloadReceiptPhoto(token,claimId,receipts.get(position).getFileName())
                        .enqueue(new DownloadCallback3(ReceiptFileAdapter.this,position,snackbar));
            });
        }
        // Any mode other than "submission", including "approver", takes the branch that reports
        // the file name paired with claimId.
        receiptFileHolder.nameLayout.setOnClickListener(view -> {
            if(mode.equals("submission")){
                Toast.makeText(context, receipts.get(position).getFileName(), Toast.LENGTH_SHORT).show();
                listener.onNumberLoaded(receipts.get(position).getNumber());
            }
            else{
                listener.onPairLoaded(receipts.get(position).getFileName(),claimId);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_name_file_receipt,
                parent,
                false);
        return new ReceiptFileHolder(view);
    }

    private class ReceiptFileHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        ImageButton actionButton;
        RelativeLayout nameLayout;
        ReceiptFileHolder(View view){
            super(view);
            nameText = (TextView)view.findViewById(R.id.tv_file_name_claim);
            actionButton = (ImageButton)view.findViewById(R.id.btn_action_file_claim);
            nameLayout = (RelativeLayout)view.findViewById(R.id.rl_file_name);
        }
    }

    ReceiptFileAdapter(List<PhotoItem> receipts, Context context, LoadCallback listener,String mode,String claimId,NestedScrollView scrollView) {
        this.receipts = receipts;
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.claimId = claimId;
        this.scrollView = scrollView;
    }

}
