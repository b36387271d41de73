/*
 * Shows one card per TrainingEvaluation with its learning path and course path names, captioned
 * with texts from the locally stored CloudRecord with id 1. The constructor sets the default Realm
 * configuration, copies that record out of the database and closes the Realm, so binding reads a
 * detached copy. Tapping a card starts TrainingModuleLearningActivity for a result. The intent
 * carries the training module values given to the constructor, plus the tapped evaluation's ids,
 * dates, names and course session paths.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.TrainingModule.TrainingModuleLearningActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.training.model.TrainingEvaluation;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LearningPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The module id, name, dates and code fields below are not shown on the cards; they are
     * forwarded unchanged into every intent.
     */
    private List<TrainingEvaluation> items;
    private Activity activity;
    private String trainingId;
    private String trainingModuleName;
    private String startDate;
    private String endDate;
    private String trainingCode;

    /**
     * A detached copy of CloudRecord id 1, or null when no such record is stored.
     */
    CloudRecord labels;

    Realm realm;

    public LearningPathAdapter(List<TrainingEvaluation> items, Activity context, List<Object> arrayList, String trainingId, String trainingModuleName, String startDate, String endDate, String trainingCode) {
        this.items = items;
        this.activity = context;
        this.trainingId = trainingId;
        this.trainingModuleName = trainingModuleName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.trainingCode = trainingCode;

        Realm.init(Objects.requireNonNull(activity));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the stored schema does not match the model classes, the database file is deleted
        // rather than migrated, so stored records, the labels included, are lost on a schema
        // change.
        builder.deleteRealmIfMigrationNeeded();
        // This sets the process-wide default configuration; TrainingListAdapter and
        // TrainingQuizAdapter set the same configuration before opening their own instances.
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> cloudRecordRealmQuery;
        cloudRecordRealmQuery = realm.where(CloudRecord.class);
        cloudRecordRealmQuery.equalTo("id", 1);
        CloudRecord storedLabels = cloudRecordRealmQuery.findFirst();
        // copyFromRealm returns an unmanaged object that stays readable after the Realm is closed
        // on the next line; a managed result could not be read after that close.
        labels = storedLabels == null ? null : realm.copyFromRealm(storedLabels);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        LearningPathViewHolder holder = (LearningPathViewHolder) viewHolder;
        // Each caption falls back to a fixed English text when the stored record has no value for
        // it.
        holder.learningPathLabelView.setText(labels.getLearningPathLabel() == null ? "Learning Path" : labels.getLearningPathLabel());
        holder.subjectPathLabelView.setText(labels.getSubjectPathLabel() == null ? "Subject Path" : labels.getSubjectPathLabel());
        holder.learningPathView.setText(items.get(position).getLearningPathName());
        holder.subjectPathView.setText(items.get(position).getCoursePathName());
        // The listener reads items at the position captured at bind time.
        holder.actionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TrainingModuleLearningActivity.class);
                // Null evaluation dates become empty strings, so the learning path date extras are
                // always non-null strings.
                String evaluationStartDate = items.get(position).getStartEvaluationDate() != null ? items.get(position).getStartEvaluationDate() : "";
                String evaluationEndDate = items.get(position).getEndEvaluationDate() != null ? items.get(position).getEndEvaluationDate() : "";
                ArrayList<Object> arrayList = new ArrayList<>();
                // The session paths are copied into an ArrayList so the whole list goes through
                // putExtra's Serializable overload, which needs every element to be serializable
                // too.
                arrayList.addAll(items.get(position).getCoursePath().getCourseSessionPaths());
                intent.putExtra("trainingModule_id", trainingId);
                intent.putExtra("trainingModule_training_module", trainingModuleName);
                intent.putExtra("trainingModule_start_date", startDate);
                intent.putExtra("trainingModule_end_date", endDate);
                intent.putExtra("trainingModule_training_code", trainingCode);

                intent.putExtra("trainingModule_training_author", items.get(position).getCoursePath().getAuthor());
                intent.putExtra("learningPath_id", items.get(position).getId().toString());
                intent.putExtra("learningPath_id_course_path", items.get(position).getIdCoursePath().toString());
                intent.putExtra("learningPath_id_training", items.get(position).getIdTraining().toString());
                intent.putExtra("learningPath_start_date", evaluationStartDate);
                intent.putExtra("learningPath_end_date", evaluationEndDate);
                intent.putExtra("learningPath_learning_path_name", items.get(position).getLearningPathName());
                intent.putExtra("learningPath_course_path_name", items.get(position).getCoursePathName());
                intent.putExtra("courseSessionPathArrayList", arrayList);
                // Request code 1 is how the result is identified when it comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.card_learning_path, parent, false);
        LearningPathViewHolder viewHolder = new LearningPathViewHolder(view);
        return viewHolder;
    }

    /**
     * Caches the card's five views once per holder, so that binding does no lookups.
     */
    private class LearningPathViewHolder extends RecyclerView.ViewHolder {
        TextView learningPathView;
        TextView subjectPathView;
        CardView actionCard;
        TextView learningPathLabelView;
        TextView subjectPathLabelView;

        LearningPathViewHolder(View itemView) {
            super(itemView);
            learningPathView = itemView.findViewById(R.id.tv_learning_path);
            subjectPathView = itemView.findViewById(R.id.tv_subject_path);
            actionCard = itemView.findViewById(R.id.card_action);
            learningPathLabelView = itemView.findViewById(R.id.lang_learning_path);
            subjectPathLabelView = itemView.findViewById(R.id.lang_subject_path);

        }
    }

}
