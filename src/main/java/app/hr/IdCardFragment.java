/*
 * Loads the employee's identity cards once, when the activity is created, and shows them in a
 * ListView through IdCardAdapter, sending the token stored under "api_token" in HCIPref.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.identity.IdentityCard;
import app.identity.IdentityResponse;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

import com.apps.HumanCloudz.adapter.IdCardAdapter;
import com.humancloudz.hci.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdCardFragment extends Fragment {

    EmployeeApi apiService;
    ListView listView;
    SharedPreferences prefs;
    String apiToken;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView = getActivity().findViewById(R.id.lv_id_card);
        apiService = PostApiFactory.create(getContext());

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        // The list is filled only on a successful response with a body; any other response returns
        // without touching the ListView, so it keeps its previous content.
        apiService.getIdentityCardList(apiToken)

                .enqueue(new Callback<IdentityResponse>() {
                    @Override
                    public void onResponse(Call<IdentityResponse> call, Response<IdentityResponse> response) {

                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        List<IdentityCard> identityCards = response.body().getResponses().getData();

                        IdCardAdapter adapter = new IdCardAdapter(identityCards, getActivity());
                        listView.setAdapter(adapter);

                    }

                    // Failures are ignored: no message is shown and the list is left unchanged.
                    @Override
                    public void onFailure(Call<IdentityResponse> call, Throwable t) {

                    }
                });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_idcard, container, false);
    }

}
