/*
 * Shows a searchable list of office locations fetched from the server. Each change to the search
 * text cancels the previous request and sends a new list request with the text as keyword, and
 * onResume repeats the request with the last query. Only the newest call may update the list or
 * the empty-state image, and errors become toasts, with unknown codes parsed from the JSON error
 * body. The options menu item starts SettingLocationDialog with type "add".
 */
package app.hr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.SettingLocationDialog;
import com.apps.HumanCloudz.adapter.SettingLocationAdapter;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.office2.Office;
import app.office2.OfficeResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.office3.OfficeLocationApi;
import app.office3.OfficeLocationApiFactory;

public class SettingLocationFragment extends Fragment {
    ListView locationList;
    SearchView searchView;
    ImageView emptyImage;
    String apiToken;
    SharedPreferences prefs;
    /**
     * Null until the user first types, so the first onResume sends a null keyword.
     */
    String searchQuery;
    OfficeLocationApi locationApi;
    /**
     * Latest request; it is cancelled when a newer one starts and compared in the callback to
     * discard stale responses.
     */
    Call<OfficeResponse> currentCall;
    /**
     * Rebuilt before each error parse, because parseErrorMessages appends to it.
     */
    StringBuilder errorBuilder = new StringBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_location, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchView = getActivity().findViewById(R.id.srch_setting_location);
        setHasOptionsMenu(true);
        locationList = getActivity().findViewById(R.id.lv_setting_location);
        emptyImage = getActivity().findViewById(R.id.image_no_data);
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        locationApi = OfficeLocationApiFactory.create(getContext());

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the default handling; searching already happens
                // on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchQuery = s;
                loadLocations(searchQuery);
                return true;
            }
        });
    }

    public void loadLocations(String keyword){
        // Cancelling the older request keeps quick typing from letting an earlier, slower response
        // overwrite newer results.
        if (currentCall != null) currentCall.cancel();
        // The fourth argument lists the office_location columns to request; the keyword and the
        // trailing created_at and desc values are passed through unchanged.
        currentCall = locationApi.getList("GET",apiToken,"1","office_location.office_code, office_location.office_name, office_location.office_address, office_location.geo_location, office_location.office_description",
                keyword,"created_at","desc");
        currentCall.enqueue(new Callback<OfficeResponse>() {
            @Override
            public void onResponse(Call<OfficeResponse> call, Response<OfficeResponse> response) {
                // The call identity check drops any response that belongs to a search already
                // replaced, and the activity check drops responses after the fragment is detached.
                if (call != currentCall || getActivity() == null) return;
                if (response.isSuccessful()){
                    // The body is assumed non-null on success.
                    List<Office> officeLocations = response.body().getResponses().getData();
                    // An empty result hides the list and shows the no-data image, and the else
                    // branch reverses this.
                    if (officeLocations.isEmpty()){
                        emptyImage.setVisibility(View.VISIBLE);
                        locationList.setVisibility(View.GONE);
                    } else {
                        locationList.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.GONE);
                        // A new adapter is built for every successful response rather than
                        // updating the old one.
                        SettingLocationAdapter adapter = new SettingLocationAdapter(officeLocations, getActivity());
                        locationList.setAdapter(adapter);
                    }
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(getActivity(), "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(getActivity(), "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorBuilder = new StringBuilder();
                                // errorBody().string() consumes the body; a body that is not a
                                // JSON object throws JSONException, which is only logged, so no
                                // toast appears.
                                JSONObject json = new JSONObject(response.errorBody().string());
                                // Braces and quotes left over from the JSON text are stripped, and
                                // Html.fromHtml then turns markup and entities in the message into
                                // plain text.
                                String string = parseErrorMessages(json.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(getActivity(), "error get data : " + Html.fromHtml(string).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                    }

                }
            }

            @Override
            public void onFailure(Call<OfficeResponse> call, Throwable t) {
                // A call cancelled by a newer search also arrives here; skipping it means a
                // replaced search shows no "No internet access" toast.
                if (call.isCanceled() || getActivity() == null) return;
                Toast.makeText(getActivity(),"No internet access",Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Collects "message" and array values of an error JSON, descending into "errors"
    public String parseErrorMessages(String json) {
        // Nested "errors" objects are walked recursively into the same errorBuilder, and array
        // values lose their brackets; a parse failure returns whatever text was collected before
        // it.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode;
        try {
            rootNode = mapper.readTree(json);
            Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey()  + "\tValue:" + field.getValue());
                if (field.getKey().equals("message")){
                    errorBuilder.append(field.getValue().toString());
                }

                if (field.getKey().equals("errors")){
                    parseErrorMessages(field.getValue().toString());
                }

                if (field.getValue().toString().substring(0,1).equals("[")){
                    errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorBuilder.toString();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so locations added in SettingLocationDialog appear when the
        // user returns.
        loadLocations(searchQuery);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_location, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add item is handled here, and the call still falls through to the superclass.
        if (item.getItemId() == R.id.item_add_location) {
            Intent settingLocation = new Intent(getActivity(), SettingLocationDialog.class);
            settingLocation.putExtra("type","add");
            startActivity(settingLocation);
        }
        return super.onOptionsItemSelected(item);
    }
}
