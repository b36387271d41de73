/*
 * Renders each TrainingQuestion as a numbered row. The row shows the question's HTML description
 * in a WebView, followed by either a free-text answer field or a row of radio buttons. Answers are
 * not kept in the adapter. Typing reports the whole current text through
 * AlertCallback.onAnswerTyped, and picking a choice reports that choice's id as text through
 * onChoiceSelected; both are keyed by the question id. The constructor reads the labels as
 * LearningPathAdapter does, copying the stored CloudRecord out of Realm before closing it.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.AlertCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.training2.TrainingQuestion;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;
import java.util.Objects;

public class TrainingQuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<TrainingQuestion> items;
    private Activity activity;
    int number;
    AlertCallback listener;
    private Realm realm;
    private CloudRecord labels;

    /**
     * quizNumber is the number shown on the first row. The label texts come from the
     * CloudRecord with id 1, which must exist because onBindViewHolder reads it without a null
     * check.
     */
    public TrainingQuizAdapter(List<TrainingQuestion> items, Activity context, int quizNumber, AlertCallback alertQuizCallback) {
        this.items = items;
        this.activity = context;
        this.number = quizNumber;
        this.listener = alertQuizCallback;
        Realm.init(Objects.requireNonNull(activity));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> cloudRecordRealmQuery;
        cloudRecordRealmQuery = realm.where(CloudRecord.class);
        cloudRecordRealmQuery.equalTo("id", 1);
        CloudRecord found = cloudRecordRealmQuery.findFirst();
        // The copy is detached so that it stays readable after the close on the next line.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        QuizViewHolder holder = (QuizViewHolder) viewHolder;

        holder.answerLayout.setHint(labels.getAnswerLabel() == null ? "Answer" : labels.getAnswerLabel());
        // The shown number is quizNumber plus the position. For example, quizNumber
        // 3 shows "3. ", "4. ", "5. " for the first three rows.
        holder.numberView.setText((number + position) + ". ");
        // The description is prefixed with a stylesheet link and a style rule that shrinks images
        // to the row width, then loaded as an HTML string.
        String data = "<link rel=stylesheet href=https://demo.portal.example/css/bootstrap.min.css><style>img{display: inline;height: auto;max-width: 100%;} </style>" + items.get(position).getQuestionDescription();
        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.getSettings().setBuiltInZoomControls(true);
        holder.webView.requestFocusFromTouch();
        holder.webView.setWebChromeClient(new WebChromeClient());
        holder.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        // Clicked URLs containing "android_asset" stay in the WebView; any other URL is handed to
        // an ACTION_VIEW intent, and the WebView does not load it.
        holder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("android_asset"))
                    return false;

                // Otherwise allow the OS to handle it
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                activity.startActivity(intent);
                return true;
            }
        });

        // An empty choice list marks an essay question, which gets the text field instead of radio
        // buttons.
        if (items.get(position).getChoiceTypes().isEmpty()) {
            holder.radioScroll.setVisibility(View.GONE);
            holder.answerLayout.setVisibility(View.VISIBLE);
            // Holders are reused across rows, so the previous watcher is detached before the text
            // is cleared. Otherwise setText("") would report an empty answer for the earlier
            // question, and watchers would pile up on the field.
            if (holder.essayWatcher != null) {
                holder.essayInput.removeTextChangedListener(holder.essayWatcher);
            }
            holder.essayInput.setText("");
            // The new watcher captures this row's position, so every edit reports the full current
            // text under this question's id.
            holder.essayWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    listener.onAnswerTyped(items.get(position).getId(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.essayInput.addTextChangedListener(holder.essayWatcher);
        } else {
            holder.radioScroll.setVisibility(View.VISIBLE);
            holder.answerLayout.setVisibility(View.GONE);
            holder.radioGroup.setOrientation(LinearLayout.HORIZONTAL);
            // Buttons from an earlier bind of this holder are removed before the set is rebuilt.
            holder.radioGroup.removeAllViews();
            for (int i = 0; i < items.get(position).getChoiceTypes().size(); i++) {
                RadioButton radioButton = new RadioButton(activity);
                // Each button's view id is the choice's id, so checkedId in the listener below is
                // that choice id. The button text is the choice's param code plus two spaces.
                radioButton.setId(items.get(position).getChoiceTypes().get(i).getId());
                radioButton.setText(items.get(position).getChoiceTypes().get(i).getParamCode() + "  ");
                holder.radioGroup.addView(radioButton);
            }

            // The listener replaces any listener from an earlier bind, so only this row's question
            // id is reported.
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    listener.onChoiceSelected(items.get(position).getId(), String.valueOf(checkedId));
                }
            });

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_training_evaluation_quiz_details, parent, false);
        QuizViewHolder viewHolder = new QuizViewHolder(view);
        return viewHolder;
    }

    private class QuizViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        WebView webView;
        TextInputLayout answerLayout;
        TextInputEditText essayInput;
        RadioGroup radioGroup;
        HorizontalScrollView radioScroll;
        /**
         * Kept on the holder so that the next bind can detach it before attaching a new one.
         */
        TextWatcher essayWatcher;

        QuizViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_number);
            webView = itemView.findViewById(R.id.webView);
            answerLayout = itemView.findViewById(R.id.lang_answer);
            essayInput = itemView.findViewById(R.id.et_essay);
            radioGroup = itemView.findViewById(R.id.radiogroup);
            radioScroll = itemView.findViewById(R.id.hs_radio);
        }
    }

}
