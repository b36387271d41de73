/*
 * Handles the reply to the first-page request made by OvertimeTeamFragment.loadFirstPage. A
 * successful reply installs a fresh adapter holding page one. When more pages exist, it shows the
 * footer and attaches an OvertimeEndlessScrollListener, which fetches later pages through the
 * fragment's loadPage using this callback's sort column. Errors are shown as toasts and the
 * loaders are stopped.
 */
package app.hr;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.adapter.OvertimeTeamAdapter2;

import java.io.IOException;
import java.util.List;

import app.overtime2.OvertimeLetterResponse;
import app.overtime2.OvertimeLetterTeam;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OvertimeTeamCallback implements Callback<OvertimeLetterResponse> {
    final OvertimeTeamFragment fragment;
    final String sortColumn;

    OvertimeTeamCallback(OvertimeTeamFragment fragment, String sortColumn) {
        this.fragment = fragment;
        this.sortColumn = sortColumn;
    }

    @Override
    public void onResponse(Call<OvertimeLetterResponse> call, Response<OvertimeLetterResponse> response) {
        // When currentCall.isCanceled() is true, the response is ignored and no view changes, not even the
        // progress bar.
        if (!fragment.currentCall.isCanceled()) {
            fragment.progressBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                List<OvertimeLetterTeam> items = response.body().getResponses().getData();

                // A fresh adapter is built on every successful first page, so rows from an earlier
                // search or sort are not carried into it.
                fragment.adapter = new OvertimeTeamAdapter2(fragment, fragment.getActivity(), fragment.host);
                fragment.swipeRefresh.setRefreshing(false);
                fragment.recyclerView.setAdapter(fragment.adapter);

                if (items.size() != 0) {
                    fragment.emptyText.setVisibility(View.GONE);
                } else {
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }

                fragment.adapter.addItems(items);

                // fragment.page is 1 here after loadFirstPage. With a last page of 3, 1 < 3 shows
                // the footer and adds the scroll listener. With a last page of 1 neither is added,
                // so no further page is requested.
                if (fragment.page < response.body().getResponses().getLastPage()) {
                    fragment.adapter.showFooter();
                    fragment.recyclerView.addOnScrollListener(new OvertimeEndlessScrollListener(this, fragment.layoutManager));
                }

            } else {
                try {
                    // parseMessage appends into this shared builder, so it is reset first to keep
                    // earlier errors out of the toast.
                    fragment.errorMessages = new StringBuilder();
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    // The parsed text still carries JSON braces and quotes, so these are stripped.
                    // Html.fromHtml then removes any markup, so a quoted message shows as plain
                    // words.
                    String messageHTML = fragment.parseMessage(jObjError.toString())
                            .replace("{", "")
                            .replace("}", "")
                            .replace("\"", "");
                    Toast.makeText(fragment.getActivity(), Html.fromHtml(messageHTML).toString(), Toast.LENGTH_SHORT).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                fragment.swipeRefresh.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<OvertimeLetterResponse> call, Throwable t) {
        // A failure caused by cancelling, as loadFirstPage does before each new request, changes
        // nothing. So does a failure arriving after the fragment has left its activity. Otherwise
        // the reload layout is shown so the user can retry.
        if (!call.isCanceled() && fragment.isAdded()) {
            Toast.makeText(fragment.getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
            fragment.reloadLayout.setVisibility(View.VISIBLE);
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
