/*
 * Shows a paged list of news, event and article entries, with an optional loading or retry footer
 * in the last slot, and opens a detail dialog when an entry is tapped. The footer is a placeholder
 * item appended by addLoadingItem while showLoadMore is true. getItemViewType reports type 1 for
 * the last position only in that state, and onCreateViewHolder and onBindViewHolder branch on that
 * type. Tapping an entry fetches its full content with the stored token and renders it as HTML in
 * a WebView. Error replies become toasts or a warning dialog, and parseErrors collects their
 * messages into the shared errorMessages builder.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.dashboard.NewsEventFragment;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.information.InformationItem;
import app.information.InformationResponse;
import app.news.DashboardNewsFactory;
import app.news.DashboardNewsService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class NewsEventAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * True while the last list entry is the loading placeholder; getItemViewType reads it to
     * decide the footer type.
     */
    private boolean showLoadMore = false;
    /**
     * Selects the footer's look: the tap-to-retry layout when true, the spinner when false.
     */
    private boolean showRetry = false;

    private Activity activity;
    private List<InformationItem> items = new ArrayList<>();
    private RefreshListener listener;
    /**
     * Accumulator filled by parseErrors and by its recursive calls; the caller replaces it with a
     * new builder before each parse so text from earlier errors does not carry over.
     */
    private StringBuilder errorMessages = new StringBuilder();

    private SharedPreferences prefs;
    /**
     * Read once in the constructor; holds an empty string when no api_token preference is stored.
     */
    private String token;
    private DashboardNewsService apiService;

    public void reset() {
    }

    /**
     * Footer row: it shows a spinner while a page loads, or a tap area after a failed load.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Retry state is cleared first so the footer rebinds with its spinner, then the
            // fragment is asked to load again.
            if (view.getId() == R.id.linearLayout_tap){
                setShowRetry(false, null);
                listener.onRefresh();
            }
        }
    }

    /**
     * Card for one entry. The dialog fields start null and are filled each time the card is
     * tapped, so the detail callback can reach that dialog's views.
     */
    static class NewsEventViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView date;
        RelativeLayout container;
        ImageView typeIcon;

        //dialogs
        ProgressBar dialogProgress;
        TextView dialogTitle;
        TextView dialogContent;
        WebView dialogWebView;
        ImageView dialogTypeIcon;
        TextView dialogDate;
        ImageView dialogCloseButton;

        NewsEventViewHolder(View itemView) {
            super(itemView);
            TextView content;
            title = itemView.findViewById(R.id.tv_title_news_event);
            content = itemView.findViewById(R.id.tv_content_news_event);
            date = itemView.findViewById(R.id.tv_time_news_event);
            container = itemView.findViewById(R.id.rl_news_event);
            typeIcon = itemView.findViewById(R.id.iv_information_type);

        }
    }

    /**
     * The fragment passed in serves as the RefreshListener that the footer's retry tap calls.
     */
    public NewsEventAdapter2(Activity activity, NewsEventFragment listener) {
        this.activity = activity;
        this.listener = listener;
        apiService = DashboardNewsFactory.create(activity);
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        token = prefs.getString("api_token", "");
    }

    /**
     * Drops the trailing placeholder added by addLoadingItem. The list must not be empty: with no
     * items the index is -1 and get throws IndexOutOfBoundsException.
     */
    public void removeLoadingItem() {
        showLoadMore = false;
        int i = items.size() - 1;
        if (items.get(i) != null) {
            items.remove(i);
            notifyItemRemoved(i);
        }
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot, and only while a load is pending, is the footer. Example: with 11
        // items and showLoadMore true, position 10 is type 1 and positions 0 to 9 are type 0.
        if (position == items.size() - 1 && showLoadMore) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                final NewsEventViewHolder newsHolder = (NewsEventViewHolder) holder;
                newsHolder.title.setText(items.get(position).getTitle());
                // createdAt is expected in yyyy-MM-dd HH:mm:ss form; if parsing fails, dateTime
                // stays 0 and that 0 is still passed to TimeAgo below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long dateTime = 0;
                try{
                    dateTime = sdf.parse(items.get(position).getCreatedAt()).getTime();
                }catch (ParseException error){
                    error.printStackTrace();
                }
                // The getDrawable overload that takes a Theme exists from API 21, so older devices
                // use the one-argument form. A type name other than News, Event or Article leaves
                // the icon's current drawable in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    switch (items.get(position).getInformationTypeName()){
                        case "News":
                            newsHolder.typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_news_new,
                                    activity.getApplicationContext().getTheme()));
                            break;
                        case "Event":
                            newsHolder.typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_event_new,
                                    activity.getApplicationContext().getTheme()));
                            break;
                        case "Article":
                            newsHolder.typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_article_new,
                                    activity.getApplicationContext().getTheme()));
                            break;
                    }
                }else{
                    switch (items.get(position).getInformationTypeName()){
                        case "News":
                            newsHolder.typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_news_new));
                            break;
                        case "Event":
                            newsHolder.typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_event_new));
                            break;
                        case "Article":
                            newsHolder.typeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_article_new));
                            break;
                    }
                }

                //get informationDate
                CharSequence informationDate = com.github.marlonlom.utilities.timeago.TimeAgo.using(dateTime);
                //set Date
                newsHolder.date.setText(informationDate);

                // A new Dialog is built on every tap, and position is the value captured when this
                // card was bound.
                newsHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_news_event_new);
                        dialog.setCancelable(true);

                        //init dialog's view
                        newsHolder.dialogTitle = dialog.findViewById(R.id.tv_title_news_dialog);
                        // The holder keeps references to this dialog's views so the asynchronous
                        // detail callback below can update the progress bar and the WebView.
                        newsHolder.dialogDate = dialog.findViewById(R.id.tv_date_news_dialog);
                        newsHolder.dialogContent = dialog.findViewById(R.id.tv_content_news_event_dialog);
                        newsHolder.dialogTypeIcon = dialog.findViewById(R.id.iv_information_type_dialog);
                        newsHolder.dialogCloseButton = dialog.findViewById(R.id.close_todo);
                        newsHolder.dialogWebView = dialog.findViewById(R.id.webView);
                        newsHolder.dialogProgress = dialog.findViewById(R.id.progressBar2);

                        //set icon
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                            // The same icon choice as on the card, applied to the dialog's icon.
                            switch (items.get(position).getInformationTypeName()){
                                case "News":
                                    newsHolder.dialogTypeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_news_new,
                                            activity.getApplicationContext().getTheme()));
                                    break;
                                case "Event":
                                    newsHolder.dialogTypeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_event_new,
                                            activity.getApplicationContext().getTheme()));
                                    break;
                                case "Article":
                                    newsHolder.dialogTypeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_article_new,
                                            activity.getApplicationContext().getTheme()));
                                    break;
                            }
                        }else{
                            switch (items.get(position).getInformationTypeName()){
                                case "News":
                                    newsHolder.dialogTypeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_news_new));
                                    break;
                                case "Event":
                                    newsHolder.dialogTypeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_event_new));
                                    break;
                                case "Article":
                                    newsHolder.dialogTypeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_article_new));
                                    break;
                            }
                        }

                        newsHolder.dialogTitle.setText(items.get(position).getTitle());
                        // The dialog shows the raw createdAt string, while the card shows relative
                        // time.
                        newsHolder.dialogDate.setText(items.get(position).getCreatedAt());

                        // Fetches the entry by id and sends the stored token; the first data item
                        // of the reply supplies the HTML content for the WebView.
                        Call<InformationResponse> getNewsById = apiService.getNewsDetail("GET",token,items.get(position).getId().toString());
                        getNewsById.enqueue(new Callback<InformationResponse>() {
                            @Override
                            public void onResponse(Call<InformationResponse> call, Response<InformationResponse> response) {
                                //hide progress
                                newsHolder.dialogProgress.setVisibility(View.GONE);

                                // The progress bar is hidden before this check, so it goes away on
                                // success and on error replies alike.
                                if (response.isSuccessful()){
                                    List<InformationItem> news = response.body().getResponses().getData();

                                    // An empty data list leaves the dialog showing its title, date
                                    // and icon with no content.
                                    if (!news.isEmpty()){
                                        //init webContent html
                                        String webContent = "<link rel=stylesheet href=https://demo.webportal.example/css/bootstrap.min.css><style>img{display: inline;height: auto;max-width: 100%;} </style>"+news.get(0).getContent()+ "<br/><br/><br/><br/>";

                                        //set settings on webview
                                        WebSettings webSettings = newsHolder.dialogWebView.getSettings();
                                        webSettings.setJavaScriptEnabled(true);
                                        webSettings.setBuiltInZoomControls(true);
                                        newsHolder.dialogWebView.requestFocusFromTouch();
                                        newsHolder.dialogWebView.setWebChromeClient(new WebChromeClient());
                                        newsHolder.dialogWebView.loadDataWithBaseURL(null, webContent,"text/html", "utf-8", null);
                                        // Links are intercepted here. A URL containing
                                        // android_asset loads inside the WebView; any other URL
                                        // goes to an ACTION_VIEW intent and the dialog is
                                        // dismissed. Returning true stops the WebView from loading
                                        // that URL itself.
                                        newsHolder.dialogWebView.setWebViewClient(new WebViewClient(){
                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                if(url.contains("android_asset"))
                                                {
                                                    return false;
                                                }
                                                else
                                                {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                    activity.startActivity(intent);
                                                    dialog.dismiss();
                                                    return true;
                                                }
                                            }
                                        });
                                    }
                                }else {
                                    // 404, 500 and 429 each get a fixed toast; any other error
                                    // code has its JSON body parsed into a warning dialog.
                                    switch (response.code()){
                                        case 404:
                                            Toast.makeText(activity,"Url Not Found", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 500:
                                            Toast.makeText(activity,"Server Error", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 429:
                                            Toast.makeText(activity,"Too Many Attempts", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            // Reset here because parseErrors appends to this
                                            // shared builder.
                                            errorMessages = new StringBuilder();
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                                // The body is re-serialized for parseErrors, and
                                                // braces and quotes are stripped from what it
                                                // returns; a body of {"message":"Bad"} is shown as
                                                // Bad.
                                                String errorMessage = parseErrors(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                                AlertDialogs.showWarningDialog(activity, errorMessage);
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<InformationResponse> call, Throwable t) {
                                // After a network failure the dialog stays open with its title,
                                // date and icon but no content.
                                newsHolder.dialogProgress.setVisibility(View.GONE);
                                Toast.makeText(activity,"Network Error", Toast.LENGTH_SHORT).show();
                            }
                        });

                        newsHolder.dialogCloseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        dialog.setCancelable(true);
                        // The window is stretched to full width after the content view is set and
                        // before show.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.show();
                    }
                });
                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // setShowRetry sets this flag and rebinds the footer, which switches between the
                // retry tap area and the spinner.
                if (showRetry) {
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                }else {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Type 0 inflates an entry card and type 1 the footer; these values must match those
            // from getItemViewType.
            case 0:
                View newsLayout = inflater.inflate(R.layout.card_news_event_new, parent, false);
                viewHolder = new NewsEventViewHolder(newsLayout);
                break;
            case 1:
                View loadMore = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(loadMore);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    /**
     * Appends an empty InformationItem as the footer placeholder. showLoadMore is set first so the
     * newly inserted last position binds as type 1.
     */
    public void addLoadingItem() {
        showLoadMore = true;
        addItem(new InformationItem());
    }

    public void addItem(InformationItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each item is appended after whatever is currently last, which includes a loading placeholder
     * if one is still present, and each new position is notified on its own.
     */
    public void addItems(List<InformationItem> items) {
        for (InformationItem item : items) {
            addItem(item);
        }
    }

    /**
     * Takes a 1-based position: position 1 returns the first item.
     */
    public InformationItem getItem(int position) {
        return items.get(position - 1);
    }

    /**
     * Rebinds the last position, which is the footer while showLoadMore is true, so
     * onBindViewHolder switches between the spinner and the retry layout.
     */
    public void setShowRetry(boolean showRetry, String message) {
        this.showRetry = showRetry;
        notifyItemChanged(items.size() - 1);
    }

    /**
     * Walks the top-level fields of a JSON object text in order. A message field appends its JSON
     * text with the quotes included. An invalid_fields field is parsed recursively, and then its
     * whole JSON text is appended too. Example:
     * {"message":"Bad","invalid_fields":{"title":"required"}} recurses into the inner object,
     * which adds nothing because it has neither key, and the call returns
     * "Bad"{"title":"required"}. Results build up in errorMessages, so the caller must reset it
     * first.
     */
    public String parseErrors(String message) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(message);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            // Every top-level field is logged at error level under the Value tag.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The return value of the recursive call is ignored; whatever that call finds is
                // already appended to the shared builder.
                parseErrors(field.getValue().toString());
                errorMessages.append(field.getValue());
            }

        }
        return errorMessages.toString();
    }
}
