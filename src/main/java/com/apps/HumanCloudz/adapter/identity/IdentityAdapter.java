/*
 * Lists a person's identity cards in a RecyclerView. It inflates card_identity for each row and
 * copies four text fields of the matching IdentityCard into it: the name, the card type name, the
 * identity number and the expiry date.
 */
package com.apps.HumanCloudz.adapter.identity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import app.identity.IdentityCard;

import java.util.List;

public class IdentityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<IdentityCard> cards;

    public IdentityAdapter(List<IdentityCard> cards, Activity activity) {
        this.cards = cards;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so any change to it needs a notify call on this adapter before
        // the rows redraw.
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an IdentityViewHolder for every view
        // type.
        IdentityViewHolder identityViewHolder = (IdentityViewHolder) holder;
        identityViewHolder.nameView.setText(cards.get(position).getIdentityName());
        identityViewHolder.typeView.setText(cards.get(position).getCardTypeName());
        identityViewHolder.idNumberView.setText(cards.get(position).getIdentityNo());
        // The expiry date is shown exactly as the model returns it, with no formatting.
        identityViewHolder.expiryView.setText(cards.get(position).getExpiredDate());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_identity, parent, false);
        return new IdentityViewHolder(view);
    }


    private class IdentityViewHolder extends RecyclerView.ViewHolder{
        TextView nameView, typeView, idNumberView, expiryView;

        /**
         * The four views are looked up once when the holder is created and reused on every later
         * bind.
         */
        IdentityViewHolder(View view){
            super(view);
            nameView = view.findViewById(R.id.tv_name_employee_card);
            typeView = view.findViewById(R.id.tv_name_employee_type_id);
            idNumberView = view.findViewById(R.id.tv_name_employee_type_id_number);
            expiryView = view.findViewById(R.id.tv_name_employee_type_id_number_exp);
        }
    }
}
