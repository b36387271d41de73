/*
 * Lists the items of one health assessment. Every row repeats the assessment's name, dates and
 * description given to the constructor, plus the item's own name. Tapping an item that is not done
 * calls the TextCallback and then starts HealthAssessmentQuestionActivity, passing the assessment
 * and item details as extras. Tapping a done item only shows a toast.
 */
package com.apps.HumanCloudz.adapter.assessment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.healthassessment.HealthAssessmentItem;

import com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentQuestionActivity;
import com.apps.HumanCloudz.listener.TextCallback;
import com.humancloudz.hci.R;

import java.util.List;

public class HealthAssessmentItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<HealthAssessmentItem> items;
    /**
     * These values are shared by all rows. typeCode decides whether the mandatory marker is shown.
     */
    String assessmentName, typeCode, startDate, endDate, description;
    private Context context;
    TextCallback clickListener;
    public HealthAssessmentItemAdapter(List<HealthAssessmentItem> items, String typeCode, String name, String startDate,
                                       String endDate, String description, Context context, TextCallback clickListener){
        this.items = items;
        this.typeCode = typeCode;
        assessmentName = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.description = description;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder)holder;
        itemHolder.nameText.setText(assessmentName);
        itemHolder.itemText.setText(items.get(position).getItemName());
        itemHolder.startText.setText(startDate);
        itemHolder.endText.setText(endDate);
        itemHolder.descText.setText(description);
        // typeCode is the same for every row, so all rows get the same visibility. The marker
        // stays visible only for exactly "MANDATORY" (case-sensitive), and a null typeCode would
        // throw here.
        if (!typeCode.equals("MANDATORY")){
            itemHolder.typeCodeLayout.setVisibility(View.GONE);
        }
        itemHolder.actionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean assessmentStatus;
                // getIsDone returns a Boolean that may be null. Unboxing it directly would throw,
                // so null is checked first.
                if (items.get(position).getIsDone() != null){
                    assessmentStatus = items.get(position).getIsDone();
                }else {
                    // An unknown status still opens the questions
                    assessmentStatus = false;
                }
                if (!assessmentStatus){
                    // The callback runs before the question screen is started.
                    clickListener.onComplete();
                    Intent questionIntent = new Intent(context,HealthAssessmentQuestionActivity.class);
                    questionIntent.putExtra("description", description);
                    questionIntent.putExtra("health_assessment_name", assessmentName);
                    questionIntent.putExtra("type_assessment_code", typeCode);
                    questionIntent.putExtra("health_assessment_item_name", items.get(position).getItemName());
                    // The item ID is sent as a String, so the receiving screen has to read it as a
                    // String extra. A null ID would throw here.
                    questionIntent.putExtra("health_assessment_item_id", items.get(position).getId().toString());
                    context.startActivity(questionIntent);
                }else {
                    Toast.makeText( context,"Health Assessment Already Submit", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_health_assessment_item, parent, false);
        return new ItemViewHolder(view);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView actionCard;
        TextView nameText, itemText, startText, endText, descText;
        LinearLayout typeCodeLayout;
        ItemViewHolder(View itemView) {
            super(itemView);
            actionCard = itemView.findViewById(R.id.card_action);
            itemText = itemView.findViewById(R.id.tv_health_item);
            nameText = itemView.findViewById(R.id.tv_health_name);
            typeCodeLayout = itemView.findViewById(R.id.health_type_code);
            startText  = itemView.findViewById(R.id.tv_date_start);
            endText  = itemView.findViewById(R.id.tv_date_end);
            descText  = itemView.findViewById(R.id.tv_health_desc);
        }
    }
}
