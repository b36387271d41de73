/*
 * A list adapter that shows the questions of one review category. Each row renders the question's
 * HTML description in a WebView, shows its running number and weight score, and wires the comment
 * and score inputs. Every edit to those inputs is reported through the RequestCallback with the
 * question's id, so the hosting screen holds the answers rather than the views.
 * ReviewCategoryAdapter creates one instance per category and passes the number of that category's
 * first question.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.RequestCallback;
import com.humancloudz.hci.R;

import app.recruitment.RecruitmentQuestion;

import java.util.List;

/**
 * Row numbers are questionNumber plus the position inside this list, so numbering carries on
 * across categories.
 */
public class DateRangeClickListener extends RecyclerView.Adapter {
    private List<RecruitmentQuestion> questions;
    Activity activity;
    /**
     * One-based number of the first question in this list, worked out by the parent adapter.
     */
    int questionNumber;
    RequestCallback callback;


    public DateRangeClickListener(List<RecruitmentQuestion> questions, Activity activity, int questionNumber, RequestCallback callback){
        this.questions=questions;
        this.activity = activity;
        this.questionNumber = questionNumber;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.card_review_details, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder viewHolder=(QuestionViewHolder)holder;
        // With questionNumber 4, position 0 shows "4. " and position 2 shows "6. ".
        viewHolder.numberView.setText((questionNumber + position)+". ");
        // The weight field is filled with setText before this bind's watchers are attached, and it
        // has no watcher of its own, so it never reaches the callback.
        viewHolder.weightScoreInput.setText(questions.get(position).getQuestionScore().toString());
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The description is appended after a stylesheet link and an img rule, so inline images
        // scale down to the row width.
        String html ="<link rel=stylesheet href=https://assets.example/css/bootstrap.min.css><style>img{display: inline;height: auto;max-width: 100%;} </style>"+questions.get(position).getQuestionDescription();

        WebSettings settings = viewHolder.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        viewHolder.webView.requestFocusFromTouch();
        viewHolder.webView.setWebChromeClient(new WebChromeClient());
        // With a null base URL, relative links and images in the description have no base to
        // resolve against.
        viewHolder.webView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        // URLs containing "android_asset" stay inside the WebView; any other URL is handed to the
        // system through ACTION_VIEW and the WebView does not load it.
        viewHolder.webView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("android_asset")) {
                    return false;
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(i);
                    return true;
                }
            }

        });

        // Holders are recycled, so the watcher from an earlier bind must be removed first;
        // otherwise edits would also be reported under the id of the question shown before.
        if (viewHolder.commentWatcher != null) {
            viewHolder.commentInput.removeTextChangedListener(viewHolder.commentWatcher);
        }
        viewHolder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends the full current text for the question id at the position
                // captured when this row was bound.
                callback.onAnswerChanged(questions.get(position).getId(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewHolder.commentInput.addTextChangedListener(viewHolder.commentWatcher);

        // Same removal for the score field, for the same recycling reason.
        if (viewHolder.scoreWatcher != null) {
            viewHolder.scoreInput.removeTextChangedListener(viewHolder.scoreWatcher);
        }
        viewHolder.scoreWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callback.onScoreChanged(questions.get(position).getId(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewHolder.scoreInput.addTextChangedListener(viewHolder.scoreWatcher);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Keeps both watchers on the holder so the next bind can detach them.
     */
    private class QuestionViewHolder extends RecyclerView.ViewHolder{
        TextView numberView;
        WebView webView;
        EditText commentInput, scoreInput, weightScoreInput;
        TextWatcher commentWatcher, scoreWatcher;

        QuestionViewHolder(View itemView) {
            super(itemView);
            numberView=(TextView)itemView.findViewById(R.id.tv_number);
            webView=(WebView) itemView.findViewById(R.id.webView);
            commentInput=(EditText)itemView.findViewById(R.id.et_comment);
            scoreInput=(EditText)itemView.findViewById(R.id.txt_score);
            weightScoreInput=(EditText)itemView.findViewById(R.id.txt_bobot_score);

        }
    }
}
