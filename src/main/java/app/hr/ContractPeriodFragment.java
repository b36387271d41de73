/*
 * Fetches the user's contract periods and shows them in a list. Once the layout is inflated,
 * onActivityCreated finds the list view, builds the API client, reads the stored token from the
 * "HCIPref" preferences and enqueues one asynchronous request. The callback hands the returned
 * contracts to a ContractHistoryAdapter. If the response is unsuccessful or has no body, the list
 * is left as it was.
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

import com.apps.HumanCloudz.adapter.ContractHistoryAdapter;
import com.humancloudz.hci.R;

import java.util.List;

import app.contract.Contract;
import app.contract.ContractResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractPeriodFragment extends Fragment {
    EmployeeApi apiService;
    SharedPreferences preferences;
    String apiToken;

    ListView listView;
    public ContractPeriodFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contract_period, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are looked up through the activity, not the fragment's own view, so the list id
        // must be unique in the activity's view hierarchy.
        super.onActivityCreated(savedInstanceState);

        //assign variables
        listView = getActivity().findViewById(R.id.lv_contract_periode);
        apiService = PostApiFactory.create(getContext());
        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // If no token has been stored, the request is sent with an empty string rather than null.
        apiToken = preferences.getString("api_token", "");

        Call<ContractResponse> call;
        call = apiService.getContractPeriodList(apiToken);
        call.enqueue(new Callback<ContractResponse>() {
            @Override
            public void onResponse(Call<ContractResponse> call, Response<ContractResponse> response) {
                // Both checks run before getResponses() is called, so the body is only read from a
                // successful, non-null response.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                List<Contract> contract = response.body().getResponses().getData();
                // Each successful response replaces the list's adapter with one built from that
                // response's data.
                ContractHistoryAdapter adapter = new ContractHistoryAdapter(contract, getActivity());
                listView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ContractResponse> call, Throwable t) {

            }
        });
    }
}
