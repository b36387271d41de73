/*
 * Fetches the user's education entries and shows them in a list. onCreateView inflates the layout,
 * then onActivityCreated finds the list view on the host activity, reads the stored API token and
 * enqueues a request. The request's callback fills the list through an adapter.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.adapter.EducationAdapter;
import com.humancloudz.hci.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.post.EmployeeApi;
import app.post.PostApiFactory;

import app.education.Education;
import app.education.EducationResponse;

public class EducationFragment extends Fragment {

    EmployeeApi apiService;
    ListView educationList;
    SharedPreferences prefs;
    String apiToken;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The list is looked up through the activity, not the fragment's own view, so the layout
        // inflated in onCreateView must already be in the activity's view hierarchy.
        educationList = (ListView) getActivity().findViewById(R.id.lv_education);
        apiService = PostApiFactory.create(getContext());

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token becomes an empty string and is still sent with the request.
        apiToken = prefs.getString("api_token", "");

        apiService.getEducationList(apiToken).enqueue(new Callback<EducationResponse>() {
            @Override
            public void onResponse(Call<EducationResponse> call, Response<EducationResponse> response) {
                // Error codes and empty bodies leave the list as it was, and onFailure does
                // nothing either, so the list stays empty when the request fails.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                List<Education> education = response.body().getResponses().getData();
                EducationAdapter adapter = new EducationAdapter(education, getActivity());
                educationList.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<EducationResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_education, container, false);
        return view;
    }

}
