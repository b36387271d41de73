/*
 * Lets the user change their password by sending the current password, the new password and its
 * confirmation to the HR API, then shows a toast based on the reply. When the activity is created,
 * it reads the stored token, finds the three inputs and the save button, and opens a Realm to load
 * the record with id 1. That record supplies the localized button label. The request is sent only
 * when the button is clicked, using the field contents at that moment. The Realm opened in
 * onActivityCreated is closed in onDestroyView.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.hr5.HrApi;
import app.hr5.HrApiFactory;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment {
    /**
     * Shared preferences file "HCIPref"; the api_token is read from it once when the activity is
     * created, not on each click.
     */
    SharedPreferences prefs;
    String apiToken;
    Button saveButton;
    EditText currentPasswordInput, newPasswordInput, confirmPasswordInput;
    HrApi passwordService;

    /**
     * Opened in onActivityCreated and closed in onDestroyView; languageStrings is a managed object
     * of this realm, so it can only be read while the realm is open.
     */
    Realm realm;
    CloudRecord languageStrings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing token becomes an empty string, and that empty string is sent as-is with the
        // request.
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        // The views are looked up through the activity, which works here because onActivityCreated
        // runs after onCreateView has inflated this layout.
        currentPasswordInput = getActivity().findViewById(R.id.tv_curr_password);
        newPasswordInput = getActivity().findViewById(R.id.tv_new_password);
        confirmPasswordInput = getActivity().findViewById(R.id.tv_confirm_password);
        passwordService = HrApiFactory.create(getContext());
        saveButton = getActivity().findViewById(R.id.btn_save_password);

        Realm.init(getActivity());
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // If the schema changes, the local database is deleted instead of migrated, so the record
        // with id 1 is gone until it is stored again.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration conf = builder.build();
        // Replaces the process-wide default configuration every time this runs.
        Realm.setDefaultConfiguration(conf);
        realm = Realm.getDefaultInstance();
       RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // findFirst returns null when no record has id 1. The next line dereferences the result,
        // so that record must exist.
        languageStrings = query.findFirst();

        saveButton.setText(languageStrings.getLangSave() == null ? "Save" : languageStrings.getLangSave());
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "PUT" is passed as an ordinary argument of the call. The request runs
                // asynchronously, and the callback receives the result.
                passwordService.editPassword(apiToken, "PUT", currentPasswordInput.getText().toString(), newPasswordInput.getText().toString(), confirmPasswordInput.getText().toString()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only 201 counts as success and 422 gets its own message; any other
                        // status, such as 401 or 500, falls through to the generic mismatch toast.
                        if (response.code() == 201) {
                            Toast.makeText(getActivity(), "Password has been update", Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 422) {
                            Toast.makeText(getActivity(), "Password does not match, try again", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Password does not match", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Every call failure, not only a missing connection, is reported to the
                        // user as having no internet access.
                        Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset to null make a second onDestroyView harmless.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }
}
