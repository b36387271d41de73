/*
 * Renders one group's questions as numbered cards: the question's HTML in a WebView, then either a
 * free-text field or a row of radio buttons built from its choices. Typed text goes to the
 * AlertCallback through onAnswerTyped, and a checked choice through onChoiceSelected, both keyed
 * by question id. The constructor opens the default Realm and reads the CloudRecord with id 1,
 * whose answer label becomes the text field hint on every bind. The group adapter supplies the
 * first question's number so numbering continues across groups.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.training4.TrainingChoice;
import app.training4.TrainingQuestion;

import com.apps.HumanCloudz.listener.AlertCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class QuizQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<TrainingQuestion> questions;
    private Activity activity;
    /**
     * Number of the question at position 0; each row shows this plus its position.
     */
    int questionNumber;
    AlertCallback listener;
    private Realm realm;
    /**
     * Label record read once in the constructor. Binding reads it without a null check, so a
     * record with id 1 must exist before rows are bound.
     */
    private CloudRecord labels;
    private class QuizQuestionHolder extends RecyclerView.ViewHolder {
        TextView numberLabel;
        WebView webView;
        RadioGroup optionGroup;
        HorizontalScrollView optionScroll;
        TextInputLayout answerLayout;
        TextInputEditText essayInput;
        TextWatcher essayWatcher;

        QuizQuestionHolder(View itemView) {
            super(itemView);
            numberLabel = itemView.findViewById(R.id.tv_number);
            webView = itemView.findViewById(R.id.webView);

            answerLayout = itemView.findViewById(R.id.lang_answer);
            essayInput = itemView.findViewById(R.id.et_essay);

            optionGroup = itemView.findViewById(R.id.radiogroup);
            optionScroll = itemView.findViewById(R.id.hs_radio);
        }
    }
    QuizQuestionAdapter(List<TrainingQuestion> questions, Activity activity, int questionNumber, AlertCallback listener) {
        this.questions = questions;
        this.activity = activity;
        this.questionNumber = questionNumber;
        this.listener = listener;
        // Realm.init must run before the configuration is built. deleteRealmIfMigrationNeeded
        // makes Realm drop the local database instead of migrating it on a schema change, and the
        // configuration becomes the default that getDefaultInstance uses.
        Realm.init(activity);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
    }
    @Override
    public int getItemCount() {

        return questions.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QuizQuestionHolder quizQuestionHolder = (QuizQuestionHolder) holder;

        quizQuestionHolder.answerLayout.setHint((labels.getAnswerLabel() == null ? "Answer" : labels.getAnswerLabel()));

        // With questionNumber 6, position 0 shows 6. and position 2 shows 8.
        quizQuestionHolder.numberLabel.setText((questionNumber + position) + ". ");

        // This styling is prepended to the question HTML so images scale to the card width instead
        // of overflowing it.
        String cssInjection = "<link rel=stylesheet href=https://cdn.example/css/bootstrap.min.css>" + "<style>img{display: inline;height: auto;max-width: 100%;} </style>";
        String questionDescription = cssInjection + questions.get(position).getQuestionDescription();

        WebSettings webSettings = quizQuestionHolder.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true);
        quizQuestionHolder.webView.requestFocusFromTouch();
        quizQuestionHolder.webView.setWebChromeClient(new WebChromeClient());
        quizQuestionHolder.webView.loadDataWithBaseURL(null, questionDescription, "text/html", "utf-8", null);
        quizQuestionHolder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL without android_asset is handed to another app through an ACTION_VIEW
                // intent, and returning true stops the WebView from loading it. Asset URLs return
                // false and load inside the WebView.
                String  pdf = url;
                if (!pdf.contains("android_asset")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                }

                return false;

            }
        });

        // No choices means a free-text question, so the choice row is hidden and the text field
        // shown.
        if (questions.get(position).getChoices().isEmpty()) {
            ((QuizQuestionHolder) holder).optionScroll.setVisibility(View.GONE);
            ((QuizQuestionHolder) holder).answerLayout.setVisibility(View.VISIBLE);

            // The previous watcher is detached before the text is cleared. Otherwise setText would
            // report an empty answer for whichever question the holder showed before. As a result
            // the field starts empty on every bind.
            if (quizQuestionHolder.essayWatcher != null) {
                quizQuestionHolder.essayInput.removeTextChangedListener(quizQuestionHolder.essayWatcher);
            }
            quizQuestionHolder.essayInput.setText("");
            quizQuestionHolder.essayWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // position is captured per bind, so each keystroke reports the full current
                    // text under this row's question id.
                    listener.onAnswerTyped(questions.get(position).getId(), charSequence.toString());
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            };
            (quizQuestionHolder).essayInput.addTextChangedListener(quizQuestionHolder.essayWatcher);
        } else {
            ((QuizQuestionHolder) holder).optionScroll.setVisibility(View.VISIBLE);
            ((QuizQuestionHolder) holder).answerLayout.setVisibility(View.GONE);

            (quizQuestionHolder).optionGroup.setOrientation(RadioGroup.HORIZONTAL);

            (quizQuestionHolder).optionGroup.removeAllViews();
            // Buttons are rebuilt from scratch after removeAllViews. Each button takes its
            // choice's id as its view id, so the checked id passed to onCheckedChanged is that
            // choice id. Its label is the choice's param code.
            for (int i = 0; i < questions.get(position).getChoices().size(); i++) {
                RadioButton radioButton = new RadioButton(activity);
                radioButton.setId(((TrainingChoice) questions.get(position).getChoices().get(i)).getId());
                radioButton.setText(((TrainingChoice) questions.get(position).getChoices().get(i)).getParamCode() + "  ");
                (quizQuestionHolder).optionGroup.addView(radioButton);
            }
            (quizQuestionHolder).optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // The checked view id, which is the choice id, is sent as a string; RadioGroup
                    // passes -1 when the selection is cleared.
                    listener.onChoiceSelected(questions.get(position).getId(), String.valueOf(i));
                }
            });
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_training_evaluation_quiz_details, parent, false);
        return new QuizQuestionHolder(view);
    }
}
