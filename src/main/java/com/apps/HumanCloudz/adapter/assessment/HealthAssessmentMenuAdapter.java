/*
 * Shows each health assessment as one button and opens its item list when tapped. Binding styles
 * the button by type code. MANDATORY gets the shape_button_search background with R.color.putih
 * text. Any other code gets shape_button_search_putih with R.color.text_approve text. Below Jelly
 * Bean the older setBackgroundDrawable and Resources.getColor calls are used. On tap, the
 * TextCallback fires first; then the assessment's fields and a copied item list are sent as extras
 * to HealthAssessmentItemActivity.
 */
package com.apps.HumanCloudz.adapter.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.healthassessment.HealthAssessment;
import app.healthassessment.HealthAssessmentItem;

import com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentItemActivity;
import com.apps.HumanCloudz.listener.TextCallback;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HealthAssessmentMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HealthAssessment> items;
    private Activity activity;
    TextCallback clickListener;
    public HealthAssessmentMenuAdapter(List<HealthAssessment> items, Activity activity, TextCallback clickListener){
        this.items = items;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ButtonViewHolder buttonViewHolder = (ButtonViewHolder)holder;
        buttonViewHolder.button.setText(items.get(position).getName());
        // Compared against API level 16 (Jelly Bean) to pick between the newer and older styling
        // calls.
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Both branches set both the background and the text color, so a recycled button always
        // gets the style for its current row. getTypeAssessmentCode must not return null here.
        if (items.get(position).getTypeAssessmentCode().equals("MANDATORY")){
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                buttonViewHolder.button.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_button_search));
            } else{
                buttonViewHolder.button.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_button_search));
            }
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                buttonViewHolder.button.setTextColor(ContextCompat.getColor(activity, R.color.putih));
            } else{
                buttonViewHolder.button.setTextColor(activity.getResources().getColor(R.color.putih));
            }
        }else{
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                buttonViewHolder.button.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_button_search_putih));
            } else{
                buttonViewHolder.button.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_button_search_putih));
            }
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                buttonViewHolder.button.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
            } else{
                buttonViewHolder.button.setTextColor(activity.getResources().getColor(R.color.text_approve));
            }
        }
        buttonViewHolder.button.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {

                clickListener.onComplete();
                // Copied into an ArrayList so the list goes through putExtra as a Serializable.
                // Each HealthAssessmentItem must therefore be serializable when the intent's
                // extras are written.
                ArrayList<HealthAssessmentItem> assessmentItem = new ArrayList<>(items.get(position).getItems());
                Intent itemIntent = new Intent(activity,HealthAssessmentItemActivity.class);
                // The ID is sent as a String via toString, so a null ID throws here.
                itemIntent.putExtra("health_assessment_id", items.get(position).getId().toString());
                itemIntent.putExtra("health_assessment_name", items.get(position).getName());
                itemIntent.putExtra("start_date", items.get(position).getStartDate());
                itemIntent.putExtra("end_date", items.get(position).getEndDate());
                itemIntent.putExtra("type_assessment_code", items.get(position).getTypeAssessmentCode());
                itemIntent.putExtra("description", items.get(position).getDescription());
                // The receiving screen reads the item list under the key healthAssessmentItems.
                itemIntent.putExtra("healthAssessmentItems",  assessmentItem);
                activity.startActivity(itemIntent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_menu_healt_assessment, parent, false);
        return new ButtonViewHolder(view);
    }

    private class ButtonViewHolder extends RecyclerView.ViewHolder{
        Button button;
        ButtonViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btn_question);
        }
    }
}
