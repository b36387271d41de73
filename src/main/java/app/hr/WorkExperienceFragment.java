/*
 * Loads the employee's work experience list once, when the fragment's activity is created, and
 * shows it in a ListView. onCreateView only inflates the layout; onActivityCreated then finds the
 * list through the activity, reads the stored API token and enqueues a single request whose
 * success sets a new adapter. An error status, a null body or a network failure leaves the list
 * unchanged and shows no message.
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

import app.employee.experience.ExperienceResponse;
import app.employee.experience.WorkExperience;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import com.apps.HumanCloudz.adapter.WorkExperienceAdapter;
import com.humancloudz.hci.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkExperienceFragment extends Fragment {

    ListView workList;
    SharedPreferences preferences;
    String apiToken;

    EmployeeApi apiService;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        workList = getActivity().findViewById(R.id.lv_work_experience);
        apiService = PostApiFactory.create(getContext());
        preferences = getActivity().getSharedPreferences("HCIPref",Context.MODE_PRIVATE);
        // A missing token becomes an empty string, and the request is still sent with it.
        apiToken = preferences.getString("api_token","");

        apiService.getWorkExperienceList(apiToken).enqueue(new Callback<ExperienceResponse>() {
            @Override
            public void onResponse(Call<ExperienceResponse> call, Response<ExperienceResponse> response) {
                // Checking both conditions keeps an error status or empty body from reaching the
                // getData chain below.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                List<WorkExperience> items = response.body().getData().getWorkExperiences();
                // The adapter is built from the server's list and the activity current when the
                // response arrives.
                WorkExperienceAdapter experienceAdapter = new WorkExperienceAdapter(items, getActivity());
                workList.setAdapter(experienceAdapter);
            }

            @Override
            public void onFailure(Call<ExperienceResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_work_experience, container, false);
        return  view;
    }
}
