/*
 * Shows the employee's family members in a list. When the host activity is created, it reads
 * api_token from the HCIPref preferences, requests the family list with it and, on a successful
 * response, wraps the returned members in a FamilyAdapter for the ListView. A failed call is
 * ignored, so the list stays without an adapter.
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

import app.family.FamilyMember;
import app.family.FamilyResponse;

import app.post.EmployeeApi;
import app.post.PostApiFactory;

import com.apps.HumanCloudz.adapter.FamilyAdapter;
import com.humancloudz.hci.R;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class FamilyFragment extends Fragment {

    EmployeeApi apiService;
    SharedPreferences prefs;
    String apiToken;

    ListView listView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ListView is found through the activity rather than through the view that this
        // fragment inflates.
        listView = (ListView) getActivity().findViewById(R.id.lv_family);

        apiService = PostApiFactory.create(getContext());
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // If no token is stored, the empty default is still sent.
        apiToken = prefs.getString("api_token", "");

        apiService.getFamilyList(apiToken)
                .enqueue(new Callback<FamilyResponse>() {
            @Override
            public void onResponse(Call<FamilyResponse> call, Response<FamilyResponse> response) {
                // This runs for every HTTP status. Retrofit's body() is null for non-2xx
                // responses, so those are skipped here.
                if (!response.isSuccessful()) {
                    return;
                }
                // The members are read from body().getResponses().getData() and passed to the
                // adapter without filtering.
                List<FamilyMember> data = response.body().getResponses().getData();
                FamilyAdapter adapter = new FamilyAdapter(data, getActivity());
                listView.setAdapter(adapter);
            }

            // Left empty, so a network failure shows no message and the list shows nothing.
            @Override
            public void onFailure(Call<FamilyResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_family, container,
                false);
    }
}
