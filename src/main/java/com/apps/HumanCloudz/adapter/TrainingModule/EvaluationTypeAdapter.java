/*
 * Shows a flat list of training options, one text row per option, written as name = value.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.training2.TrainingOption;

import com.humancloudz.hci.R;

import java.util.List;

public class EvaluationTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference rather than copied, so the caller's list is what getItemCount and binding
     * read.
     */
    List<TrainingOption> types;
    private class TypeHolder extends RecyclerView.ViewHolder {
        TextView typeText;

        TypeHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_evaluation_type_list);
        }
    }
    public EvaluationTypeAdapter(List<TrainingOption> types, Activity activity) {
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeHolder typeHolder = (TypeHolder) holder;
        // A name Score with value 80 shows Score = 80. A null from either getter appears as the
        // text null, because Java string concatenation renders null that way.
        typeHolder.typeText.setText(types.get(position).getParamName() + " = " + types.get(position).getDecValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_training_evaluation_type_list, parent, false);
        return new TypeHolder(view);
    }
}
