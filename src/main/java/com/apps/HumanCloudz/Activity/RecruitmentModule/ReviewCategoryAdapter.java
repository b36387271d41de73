/*
 * An expandable list of question categories for the review screen. Each row shows the category
 * title and toggles the visibility of a nested list of that category's questions when its header
 * is tapped. The nested list is a DateRangeClickListener adapter that gets the shared
 * RequestCallback and the running number of the category's first question, so numbering continues
 * across categories.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.RequestCallback;
import com.humancloudz.hci.R;

import app.recruitment.RecruitmentQuestionGroup;

import java.util.List;

public class ReviewCategoryAdapter extends RecyclerView.Adapter{
    List<RecruitmentQuestionGroup> categories;
    Activity activity;
    RequestCallback callback;

    public ReviewCategoryAdapter(List<RecruitmentQuestionGroup> categories,Activity activity, RequestCallback callback){
        this.categories=categories;
        this.activity=activity;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view =layoutInflater.inflate(R.layout.card_review_recruitment, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder=(CategoryViewHolder)holder;
        viewHolder.categoryName.setText(categories.get(position).getRecruitmentQuestionTitle());

        // Expansion is tracked only by the indicator view's visibility, and the arrow icon is
        // switched to match.
        viewHolder.layoutAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(viewHolder.assessmentIndicator.getVisibility()!=View.VISIBLE){
                    viewHolder.menuIcon.setImageResource(R.drawable.ic_down_page_new);
                    viewHolder.assessmentIndicator.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.menuIcon.setImageResource(R.drawable.ic_next_page_new);
                    viewHolder.assessmentIndicator.setVisibility(View.GONE);
                }

            }
        });

        // Each bind creates a new LinearLayoutManager for the nested list.
        viewHolder.layoutManager=new LinearLayoutManager(activity);
        // The nested adapter needs the one-based number of this category's first question.
        int questionNumber=questionNumberFor(position);

        // An empty category gets no nested adapter.
        if(!categories.get(position).getRecruitmentQuestionDetail().isEmpty()){
            DateRangeClickListener questionAdapter
                    =new DateRangeClickListener(categories.get(position).getRecruitmentQuestionDetail(), activity, questionNumber, callback);
            viewHolder.indicatorList.setLayoutManager(viewHolder.layoutManager);
            viewHolder.indicatorList.setAdapter(questionAdapter);
        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Adds the question counts of all earlier categories to 1; with sizes 3, 2 and 4, position 2
     * gives 1 + 3 + 2 = 6. Each call loops over every category before the position.
     */
    private int questionNumberFor(int position){
        int number=1;
        for(int i=0;i<position;i++){
            number+=categories.get(i).getRecruitmentQuestionDetail().size();
        }
        return number;
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder{
        TextView categoryName;
        LinearLayout layoutAwal,assessmentIndicator;
        ImageView menuIcon;
        RecyclerView indicatorList;
        LinearLayoutManager layoutManager;
        CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName=(TextView)itemView.findViewById(R.id.tv_template_category_name);
            layoutAwal=(LinearLayout)itemView.findViewById(R.id.layout_awal);
            assessmentIndicator=(LinearLayout)itemView.findViewById(R.id.assessment_indicator);
            menuIcon = itemView.findViewById(R.id.btn_menu_attendance_history);
            indicatorList=(RecyclerView)itemView.findViewById(R.id.rv_assessment_indicator);
        }
    }
}
