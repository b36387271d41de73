/*
 * Builds an overtime letter for a team, either as a new letter from employeeRows or as an edit of
 * an existing one from detailedRows. setUserVisibleHint picks the mode: when the host
 * AttendanceModule has a pending selection, it loads that letter's code, name, description and
 * rows and sets editMode. The row adapters report changes back through the ProgressCallback
 * methods, which write into or remove from the list of the current mode. The submit button checks
 * the rows and turns each one into text/plain request bodies keyed by index in per-field maps,
 * then calls addOvertimeLetterTeam or editOvertimeLetterTeam. Three lookup calls made in
 * onCreateView fill the name/id lists that every adapter receives.
 */
package app.hr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.adapter.OvertimeTeamAdapter;
import com.apps.HumanCloudz.adapter.OvertimeTeamEditAdapter;
import com.apps.HumanCloudz.listener.ProgressCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.humancloudz.hci.R;

import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import api.HrApiFactory;
import api.HrService;

import app.orgtree.OrgTreeItem;
import app.orgtree.OrgTreeResponse;
import app.overtime2.OvertimeDetail;
import app.overtime2.OvertimeInfo;
import app.param.ParamRecord;
import app.param.ParamResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OvertimeTeamFragment2 extends Fragment implements ProgressCallback {
    /**
     * Static, so the rows outlive any one fragment instance and every instance shares them. They
     * are cleared after a successful new submit and whenever the fragment is shown with no pending
     * selection.
     */
    public static final List<OvertimeInfo> employeeRows = new ArrayList<>();
    /**
     * Not final, because setUserVisibleHint points it at attendanceModule.records. After that,
     * edits and removals made here act on that same list object.
     */
    public static List<OvertimeDetail> detailedRows = new ArrayList<>();
    /**
     * SharedPreferences file "HCIPref", read once in onCreateView for the API token.
     */
    SharedPreferences preferences;
    String token;
    HrService api;
    /**
     * Its text switches between the submit label in new mode and the edit label in edit mode.
     */
    Button submitButton;
    FloatingActionButton addButton;
    TextView codeText, nameLabel, descriptionLabel, selectedCodeText;
    EditText nameInput, descriptionInput;
    /**
     * Last visibility passed to setUserVisibleHint. It stays null until that method first runs.
     */
    Boolean visibleFlag;
    /**
     * Reassigned on every row while the maps are built, so after the loop these fields hold only
     * the last row's bodies. The maps keep each row's bodies.
     */
    RequestBody tokenBody, placeholderBody, nameBody, descriptionBody, methodBody, employeeIdBody, overtimeTypeBody,
            dateBody, holidayBody, calcTypeBody, hourBody, minuteBody, mealFeeBody, detailDescriptionBody, letterIdBody, deleteBody;
    /**
     * One map per row field, each holding one entry per row under a key such as
     * overtime_letter[i][field]. letterIdParams and deleteParams are filled only in edit mode.
     */
    LinkedHashMap<String, RequestBody> employeeParams = new LinkedHashMap<>(),
            overtypeParams = new LinkedHashMap<>(),
            dateParams = new LinkedHashMap<>(),
            holidayParams = new LinkedHashMap<>(),
            calcTypeParams = new LinkedHashMap<>(),
            hourParams = new LinkedHashMap<>(),
            minuteParams = new LinkedHashMap<>(),
            mealFeeParams = new LinkedHashMap<>(),
            detailDescriptionParams = new LinkedHashMap<>(),
            letterIdParams = new LinkedHashMap<>(),
            deleteParams = new LinkedHashMap<>();
    RecyclerView listView;
    OvertimeTeamAdapter employeeAdapter;
    OvertimeTeamEditAdapter overtimeAdapter;
    AttendanceModule attendanceModule;
    LinearLayoutManager layoutManager;
    /**
     * Parallel lists: the name at index i pairs with the id at index i. Index 0 is always a
     * "Select ..." prompt with id 0, and the loaders append the server entries after it.
     */
    ArrayList<String> overtypeNames, calcTypeNames, employeeNames;
    ArrayList<Integer> overtypeIds, calcTypeIds, employeeIds;
    Realm realm;
    /**
     * Detached copy of the CloudRecord with id 1, used for the screen labels after the Realm
     * instance is closed.
     */
    public CloudRecord labels;
    /**
     * Filled by flattenErrors. Each error handler replaces it with a new builder before parsing,
     * because flattenErrors only appends.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * False adds a new letter from employeeRows and OvertimeInfo. True edits a selected letter
     * from detailedRows and OvertimeDetail.
     */
    Boolean editMode = false;

    // Stores a value edited in a list row; column selects the field of the row.
    @Override
    public void onProgressUpdated(Integer position, Integer column, String value) {
        // Columns 0 to 6 set the first to seventh fields. Column 7 sets the ninth field and column
        // 8 sets the eighth. Column 9 sets the twelfth field of detailedRows in either mode, and
        // any other column is ignored. position must be a valid index into the list that is
        // written.
        switch (column) {
            case 0:
                if (editMode) {
                    detailedRows.get(position).setFirst(value);
                } else {
                    employeeRows.get(position).setFirst(value);
                }
                break;
            case 1:
                if (editMode) {
                    detailedRows.get(position).setSecond(value);
                } else {
                    employeeRows.get(position).setSecond(value);
                }
                break;
            case 2:
                if (editMode) {
                    detailedRows.get(position).setThird(value);
                } else {
                    employeeRows.get(position).setThird(value);
                }
                break;
            case 3:
                if (editMode) {
                    detailedRows.get(position).setFourth(value);
                } else {
                    employeeRows.get(position).setFourth(value);
                }
                break;
            case 4:
                if (editMode) {
                    detailedRows.get(position).setFifth(value);
                } else {
                    employeeRows.get(position).setFifth(value);
                }
                break;
            case 5:
                if (editMode) {
                    detailedRows.get(position).setSixth(value);
                } else {
                    employeeRows.get(position).setSixth(value);
                }
                break;
            case 6:
                if (editMode) {
                    detailedRows.get(position).setSeventh(value);
                } else {
                    employeeRows.get(position).setSeventh(value);
                }
                break;
            case 7:
                if (editMode) {
                    detailedRows.get(position).setNinth(value);
                } else {
                    employeeRows.get(position).setNinth(value);
                }
                break;
            case 8:
                if (editMode) {
                    detailedRows.get(position).setEighth(value);
                } else {
                    employeeRows.get(position).setEighth(value);
                }
                break;
            case 9:
                // Unlike the other columns, this branch does not test editMode and always writes
                // into detailedRows.
                detailedRows.get(position).setTwelfth(value);
                break;
        }
    }

    /**
     * Removes a row at the adapter's request, then rebuilds the adapter for the list of the
     * current mode so the list view shows the shorter list.
     */
    @Override
    public void onStepChanged(Integer position) {
        if (editMode) {
            // intValue() makes this call List.remove(int), which removes by index. Passing the
            // Integer itself would call remove(Object) and search for an equal element instead.
            detailedRows.remove(position.intValue());
            refreshEditList();
        } else {
            employeeRows.remove(position.intValue());
            refreshEmployeeList();
        }
    }

    // Appends the "message" and "invalid_fields" entries of an error response to errorBuilder.
    public String flattenErrors(String jsonString) throws IOException {
        // Walks only the top-level fields of the parsed JSON. A "message" value is appended with
        // its quotes. For "invalid_fields", the recursive call first appends any nested "message",
        // and then the raw JSON of the whole object is appended. Example:
        // {"message":"Bad","invalid_fields":{"name":["required"]}} gives
        // "Bad"{"name":["required"]}, which the callers strip to Badname:[required].
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonString);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The recursive call's return value is ignored; it matters only for what it
                // appends to the shared errorBuilder.
                flattenErrors(field.getValue().toString());
                errorBuilder.append(field.getValue());
            }
        }
        // Returns everything in the builder, including text from earlier calls, so callers must
        // reset errorBuilder before the top-level call.
        return errorBuilder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_overtime_letter_team, container, false);

        // requireNonNull throws if the fragment is not attached to an activity when the view is
        // created.
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the stored schema does not match, the local Realm file is deleted and recreated
        // rather than migrated, so cached records such as the labels are lost.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> cloudRecordRealmQuery = realm.where(CloudRecord.class);
        cloudRecordRealmQuery.equalTo("id", 1);
        // Needs a CloudRecord with id 1 to exist. copyFromRealm makes a standalone object, so
        // labels stays readable after close() on the next line.
        labels = realm.copyFromRealm(cloudRecordRealmQuery.findFirst());
        realm.close();

        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Falls back to an empty token when none is stored. The lookup calls and both submit calls
        // still send it.
        token = preferences.getString("api_token", "");
        api = HrApiFactory.create(getContext());

        // The host activity must be an AttendanceModule, or this cast throws ClassCastException.
        // submitEdit and setUserVisibleHint read the selected letter's data from it.
        attendanceModule = (AttendanceModule) getActivity();

        codeText = view.findViewById(R.id.lang_overtime_letter_team_code_tv);
        nameLabel = view.findViewById(R.id.lang_overtime_letter_team_nama_tv);
        descriptionLabel = view.findViewById(R.id.lang_overtime_letter_team_decription_tv);
        selectedCodeText = view.findViewById(R.id.tv_code_employee_selected);

        descriptionInput = view.findViewById(R.id.et_overtime_letter_team_description);
        nameInput = view.findViewById(R.id.et_overtime_letter_team_nama);

        submitButton = view.findViewById(R.id.btn_submit_overtime_letter_team);
        listView = view.findViewById(R.id.lv_overtime_team_add);
        addButton = view.findViewById(R.id.add_list_team);

        // Each label falls back to an English default when labels holds no text for it.
        codeText.setText(labels.getOvertimeLetterTeamCodeLabel() == null ? "Overtime Letter Team Code" : labels.getOvertimeLetterTeamCodeLabel());
        nameLabel.setText(labels.getNameLabel() == null ? "Name" : labels.getNameLabel());
        descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());

        // Adds a row to the list of the current mode. Rows after the first copy the previous row's
        // settings.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRow();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked first. An empty name stops the submit before any row is
                // looked at.
                if (!nameInput.getText().toString().equals("")) {
                    // Only the list of the current mode is tested.
                    if (editMode ? detailedRows.isEmpty() : employeeRows.isEmpty()) {
                        Toast.makeText(getActivity(), "Overtime letter team employee cant empty ", Toast.LENGTH_SHORT).show();
                    } else {
                        if (editMode) {
                            boolean emptyFieldFound = false;
                            // Checks row by row, in order, the first eight fields only. It stops
                            // at the first empty field and reports the row 1-based, so an empty
                            // type in the second row shows "Overtime type 2 must be chosen". The
                            // description (ninth) field may be left empty.
                            for (int i = 0; i < detailedRows.size(); i++) {
                                if (detailedRows.get(i).getFirst().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Employee " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (detailedRows.get(i).getSecond().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime type " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (detailedRows.get(i).getThird().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime date " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (detailedRows.get(i).getFourth().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime holiday " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (detailedRows.get(i).getFifth().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime calc type " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (detailedRows.get(i).getSixth().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime hour " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (detailedRows.get(i).getSeventh().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime minute " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (detailedRows.get(i).getEighth().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime extra meal fee " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }
                            // Requests are built only when every row passed. Otherwise the toast
                            // from the loop is the only feedback.
                            if (!emptyFieldFound) {
                                clearParams();
                                for (int i = 0; i < detailedRows.size(); i++) {
                                    // Each field value becomes its own text/plain request body, so
                                    // ids and flags travel as strings exactly as the adapters
                                    // stored them.
                                    employeeIdBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getFirst());
                                    overtimeTypeBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getSecond());
                                    dateBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getThird());
                                    holidayBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getFourth());
                                    calcTypeBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getFifth());
                                    hourBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getSixth());
                                    minuteBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getSeventh());
                                    mealFeeBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getEighth());
                                    detailDescriptionBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getNinth());
                                    // Only edit rows carry the letter id and the delete value.
                                    // Together with the entry id sent in submitEdit, they make up
                                    // the edit request.
                                    letterIdBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getEleventh());
                                    deleteBody = RequestBody.create(MediaType.parse("text/plain"), detailedRows.get(i).getTwelfth());
                                    // Keys carry the row index, so row 0 gives
                                    // overtime_letter[0][id_employee]. The maps are cleared
                                    // before filling, so only the current rows are sent.
                                    employeeParams.put("overtime_letter[" + i + "][id_employee]", employeeIdBody);
                                    overtypeParams.put("overtime_letter[" + i + "][id_overtime_type]", overtimeTypeBody);
                                    dateParams.put("overtime_letter[" + i + "][overtime_date]", dateBody);
                                    holidayParams.put("overtime_letter[" + i + "][is_holiday]", holidayBody);
                                    calcTypeParams.put("overtime_letter[" + i + "][id_overtime_calc_type]", calcTypeBody);
                                    hourParams.put("overtime_letter[" + i + "][overtime_hour]", hourBody);
                                    minuteParams.put("overtime_letter[" + i + "][overtime_minute]", minuteBody);
                                    detailDescriptionParams.put("overtime_letter[" + i + "][overtime_description]", detailDescriptionBody);
                                    mealFeeParams.put("overtime_letter[" + i + "][is_extra_meal_fee]", mealFeeBody);
                                    letterIdParams.put("overtime_letter[" + i + "][id_overtime_letter]", letterIdBody);
                                    deleteParams.put("overtime_letter[" + i + "][delete]", deleteBody);
                                }
                                // Sends the header fields together with the eleven maps.
                                submitEdit();
                            }
                        } else {
                            boolean emptyFieldFound = false;
                            // Same checks as in edit mode, applied to employeeRows. Stops at the
                            // first empty field among the first eight and reports the row 1-based.
                            for (int i = 0; i < employeeRows.size(); i++) {
                                if (employeeRows.get(i).getFirst().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Employee " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (employeeRows.get(i).getSecond().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime type " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (employeeRows.get(i).getThird().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime date " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (employeeRows.get(i).getFourth().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime holiday " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (employeeRows.get(i).getFifth().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime calc type " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (employeeRows.get(i).getSixth().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime hour " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (employeeRows.get(i).getSeventh().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime minute " + (i + 1) + " must be filled", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                if (employeeRows.get(i).getEighth().equals("")) {
                                    emptyFieldFound = true;
                                    Toast.makeText(getActivity(), "Overtime extra meal fee " + (i + 1) + " must be chosen", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }
                            if (!emptyFieldFound) {
                                clearParams();
                                for (int i = 0; i < employeeRows.size(); i++) {
                                    employeeIdBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getFirst());
                                    overtimeTypeBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getSecond());
                                    dateBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getThird());
                                    holidayBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getFourth());
                                    calcTypeBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getFifth());
                                    hourBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getSixth());
                                    minuteBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getSeventh());
                                    mealFeeBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getEighth());
                                    detailDescriptionBody = RequestBody.create(MediaType.parse("text/plain"), employeeRows.get(i).getNinth());
                                    // Key format matches the edit path, but only nine maps are
                                    // filled here; letterIdParams and deleteParams stay empty
                                    // after clearParams.
                                    employeeParams.put("overtime_letter[" + i + "][id_employee]", employeeIdBody);
                                    overtypeParams.put("overtime_letter[" + i + "][id_overtime_type]", overtimeTypeBody);
                                    dateParams.put("overtime_letter[" + i + "][overtime_date]", dateBody);
                                    holidayParams.put("overtime_letter[" + i + "][is_holiday]", holidayBody);
                                    calcTypeParams.put("overtime_letter[" + i + "][id_overtime_calc_type]", calcTypeBody);
                                    hourParams.put("overtime_letter[" + i + "][overtime_hour]", hourBody);
                                    minuteParams.put("overtime_letter[" + i + "][overtime_minute]", minuteBody);
                                    detailDescriptionParams.put("overtime_letter[" + i + "][overtime_description]", detailDescriptionBody);
                                    mealFeeParams.put("overtime_letter[" + i + "][is_extra_meal_fee]", mealFeeBody);
                                }
                                // Sends the header fields and the nine row maps as a new letter.
                                submitNew();
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Overtime letter team name must be filled ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        loadOvertypes();
        loadCalcTypes();
        loadEmployees();

        return view;
    }

    /**
     * Starts a blank row when the list is empty. Otherwise the new row copies fields two to nine
     * of the last row and leaves the employee empty, so the same overtime can be entered quickly
     * for another person. The row is added to the list of the current mode and the adapter is
     * rebuilt.
     */
    void addRow() {
        if (editMode) {
            if (detailedRows.isEmpty()) {
                // OvertimeDetail takes thirteen values; all start as empty strings.
                OvertimeDetail ta = new OvertimeDetail("", "", "", "", "", "", "", "", "", "", "", "", "");
                OvertimeTeamFragment2.detailedRows.add(ta);
                refreshEditList();
            } else {
                int last = detailedRows.size() - 1;
                // The last four constructor values are empty strings, so a copied edit row does
                // not inherit the previous row's remaining values.
                OvertimeDetail ta = new OvertimeDetail("",
                        detailedRows.get(last).getSecond(),
                        detailedRows.get(last).getThird(),
                        detailedRows.get(last).getFourth(),
                        detailedRows.get(last).getFifth(),
                        detailedRows.get(last).getSixth(),
                        detailedRows.get(last).getSeventh(),
                        detailedRows.get(last).getEighth(),
                        detailedRows.get(last).getNinth(), "", "", "", "");

                detailedRows.add(ta);
                refreshEditList();
            }
        } else {
            if (employeeRows.isEmpty()) {
                // OvertimeInfo takes nine values; all start as empty strings.
                OvertimeInfo ta = new OvertimeInfo("", "", "", "", "", "", "", "", "");
                employeeRows.add(ta);
                refreshEmployeeList();
            } else {
                int last = employeeRows.size() - 1;
                OvertimeInfo ta = new OvertimeInfo("",
                        employeeRows.get(last).getSecond(),
                        employeeRows.get(last).getThird(),
                        employeeRows.get(last).getFourth(),
                        employeeRows.get(last).getFifth(),
                        employeeRows.get(last).getSixth(),
                        employeeRows.get(last).getSeventh(),
                        employeeRows.get(last).getEighth(),
                        employeeRows.get(last).getNinth()
                );
                employeeRows.add(ta);
                refreshEmployeeList();
            }
        }
    }

    /**
     * Empties all eleven row maps. Both submit paths call this before refilling, so a row deleted
     * since an earlier attempt leaves no key behind.
     */
    private void clearParams() {
        employeeParams.clear();
        overtypeParams.clear();
        dateParams.clear();
        holidayParams.clear();
        calcTypeParams.clear();
        hourParams.clear();
        minuteParams.clear();
        mealFeeParams.clear();
        detailDescriptionParams.clear();
        letterIdParams.clear();
        deleteParams.clear();
    }

    /**
     * Sends the header fields plus all row maps. The second part is an empty string here, where
     * submitEdit sends attendanceModule.entryId.
     */
    void submitNew() {
        // The token travels as a text part of the request body.
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), token);
        placeholderBody = RequestBody.create(MediaType.parse("text/plain"), "");
        nameBody = RequestBody.create(MediaType.parse("text/plain"), nameInput.getText().toString());
        descriptionBody = RequestBody.create(MediaType.parse("text/plain"), descriptionInput.getText().toString());
        // The argument order has to match HrService.addOvertimeLetterTeam. The description map
        // comes before the meal fee map here, the reverse of how the rows were filled.
        api.addOvertimeLetterTeam(tokenBody, placeholderBody, nameBody, descriptionBody,
                        employeeParams, overtypeParams, dateParams, holidayParams, calcTypeParams, hourParams, minuteParams, detailDescriptionParams, mealFeeParams)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // On success the form returns to its empty state: rows and the nine maps
                        // used are cleared, inputs emptied, and the adapter rebuilt over the now
                        // empty list.
                        if (response.isSuccessful()) {
                            Toast.makeText(getActivity(), "Overtime team request has been submitted", Toast.LENGTH_SHORT).show();
                            employeeRows.clear();
                            employeeParams.clear();
                            overtypeParams.clear();
                            dateParams.clear();
                            holidayParams.clear();
                            calcTypeParams.clear();
                            hourParams.clear();
                            minuteParams.clear();
                            detailDescriptionParams.clear();
                            mealFeeParams.clear();
                            nameInput.setText("");
                            descriptionInput.setText("");
                            refreshEmployeeList();
                        } else {
                            try {
                                // Fresh builder, because flattenErrors appends to whatever is
                                // already there.
                                errorBuilder = new StringBuilder();
                                // errorBody() is read once here as a string. An IOException while
                                // reading goes to the catch below.
                                String errorBody = response.errorBody().string();
                                // A body that is not a JSON object throws JSONException. The
                                // user then sees a generic failure toast.
                                JSONObject errorJson = new JSONObject(errorBody);
                                // Braces and quotes are stripped so the JSON pieces read as plain
                                // text, and fromHtml then turns any HTML entities into characters.
                                String error = flattenErrors(errorJson.toString()).replace("{", "");
                                String unbracedError = error.replace("}", "");
                                String errorMessage = unbracedError.replace("\"", "");
                                Toast.makeText(getActivity(), Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), "Overtime team request failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Every transport failure, whatever its cause, is reported with this same
                        // message.
                        Toast.makeText(getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Edits the letter whose id the host activity holds in entryId, sending the header fields, all
     * eleven row maps and a method part.
     */
    void submitEdit() {
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), token);
        // The second part is the selected letter's entry id, where submitNew sends an empty string
        // in this position.
        placeholderBody = RequestBody.create(MediaType.parse("text/plain"), attendanceModule.entryId);
        nameBody = RequestBody.create(MediaType.parse("text/plain"), nameInput.getText().toString());
        descriptionBody = RequestBody.create(MediaType.parse("text/plain"), descriptionInput.getText().toString());
        // The HTTP method name is sent as a text part alongside the other fields.
        methodBody = RequestBody.create(MediaType.parse("text/plain"), "PUT");
        api.editOvertimeLetterTeam(tokenBody, placeholderBody, nameBody, descriptionBody,
                employeeParams, overtypeParams, dateParams, holidayParams, calcTypeParams, hourParams, minuteParams,
                detailDescriptionParams, mealFeeParams, deleteParams, letterIdParams, methodBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // On success all eleven maps and detailedRows are cleared, and the code and button
                // text go back to their new-letter values. editMode is not changed here; it is
                // reset the next time the fragment becomes visible with no pending selection.
                if (response.isSuccessful()) {
                    Toast.makeText(getActivity(), "Overtime team request edited has been submitted", Toast.LENGTH_SHORT).show();
                    detailedRows.clear();
                    employeeParams.clear();
                    overtypeParams.clear();
                    dateParams.clear();
                    holidayParams.clear();
                    calcTypeParams.clear();
                    hourParams.clear();
                    minuteParams.clear();
                    detailDescriptionParams.clear();
                    mealFeeParams.clear();
                    deleteParams.clear();
                    letterIdParams.clear();
                    nameInput.setText("");
                    descriptionInput.setText("");
                    refreshEditList();
                    selectedCodeText.setText("[Auto Generated]");

                    submitButton.setText(labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel());
                } else {
                    try {
                        errorBuilder = new StringBuilder();
                        // A body that is not a JSON object throws JSONException here, and the user
                        // sees the generic failure toast.
                        String errorBody = response.errorBody().string();
                        JSONObject errorJson = new JSONObject(errorBody);
                        String error = flattenErrors(errorJson.toString()).replace("{", "");
                        String unbracedError = error.replace("}", "");
                        String errorMessage = unbracedError.replace("\"", "");
                        Toast.makeText(getActivity(), Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Overtime team request failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As in submitNew, any transport failure is reported as no internet access.
                Toast.makeText(getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces calcTypeNames and calcTypeIds with new lists holding only the prompt, then appends
     * each returned parameter name and id in server order.
     */
    void loadCalcTypes() {
        GlobalApi globalApi = GlobalApiFactory.create(getContext());
        calcTypeNames = new ArrayList<>();
        calcTypeIds = new ArrayList<>();
        calcTypeNames.add("Select Overtime Calc Type");
        calcTypeIds.add(0);
        globalApi.getOvertimeCalcTypes(token).enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                // A failed response or call leaves only the prompt entry, so the adapters offer no
                // real choices.
                if (response.isSuccessful()) {
                    List<ParamRecord> records = response.body().getResponses();
                    for (int i = 0; i < records.size(); i++) {
                        calcTypeNames.add(records.get(i).getParamName());
                        calcTypeIds.add(records.get(i).getId());
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the employee lists from the child employees returned for this token. Each label is the
     * employee code and name joined by " - ", with the employee id at the same index in
     * employeeIds.
     */
    void loadEmployees() {
        GlobalApi globalApi = GlobalApiFactory.create(getContext());
        employeeNames = new ArrayList<>();
        employeeIds = new ArrayList<>();
        employeeNames.add("Select Employee");
        employeeIds.add(0);
        globalApi.getChildEmployees(token).enqueue(new Callback<OrgTreeResponse>() {
            @Override
            public void onResponse(Call<OrgTreeResponse> call, Response<OrgTreeResponse> response) {
                if (response.isSuccessful()) {
                    List<OrgTreeItem> employees = response.body().getResponses();
                    for (int i = 0; i < employees.size(); i++) {
                        String code = employees.get(i).getEmployeeCode();
                        String name = employees.get(i).getEmployeeName();
                        // Example: code E01 and name X give the label "E01 - X".
                        employeeNames.add(code + " - " + name);
                        employeeIds.add(employees.get(i).getEmployeeId());
                    }
                }
            }

            @Override
            public void onFailure(Call<OrgTreeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Same pattern as loadCalcTypes, filling the overtime type lists from getOvertimeTypes.
     */
    void loadOvertypes() {
        GlobalApi globalApi = GlobalApiFactory.create(getContext());
        overtypeNames = new ArrayList<>();
        overtypeIds = new ArrayList<>();
        overtypeNames.add("Select Overtime Type");
        overtypeIds.add(0);
        globalApi.getOvertimeTypes(token).enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                // Entries arrive asynchronously. An adapter built before this returns holds these
                // same list objects, so the entries are added to the lists it was given.
                if (response.isSuccessful()) {
                    List<ParamRecord> records = response.body().getResponses();
                    for (int i = 0; i < records.size(); i++) {
                        overtypeNames.add(records.get(i).getParamName());
                        overtypeIds.add(records.get(i).getId());
                    }
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the layout manager and adapter on every call rather than updating the existing
     * adapter. The adapter gets the shared rows, this fragment as its callback, and the lookup
     * lists.
     */
    void refreshEmployeeList() {
        layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        employeeAdapter = new OvertimeTeamAdapter(getActivity(), employeeRows, this,
                token, overtypeNames, overtypeIds, calcTypeNames, calcTypeIds, employeeNames, employeeIds);
        employeeAdapter.notifyDataSetChanged();
        listView.setAdapter(employeeAdapter);
    }

    /**
     * Same as refreshEmployeeList, but uses the edit adapter over detailedRows.
     */
    void refreshEditList() {
        layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        overtimeAdapter = new OvertimeTeamEditAdapter(getActivity(), detailedRows, this,
                token, overtypeNames, overtypeIds, calcTypeNames, calcTypeIds, employeeNames, employeeIds);
        overtimeAdapter.notifyDataSetChanged();
        listView.setAdapter(overtimeAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleFlag = isVisibleToUser;
        if (visibleFlag) {
            if (getView() != null) {
                // With no pending selection, the form resets to an empty new letter and both row
                // lists are cleared.
                if (!attendanceModule.pendingSelect) {
                    editMode = false;
                    employeeRows.clear();
                    detailedRows.clear();
                    selectedCodeText.setText("[Auto Generated]");
                    nameInput.setText("");
                    descriptionInput.setText("");
                    submitButton.setText(labels.getSubmitLabel() == null ? "Submit" : labels.getSubmitLabel());
                } else {
                    // Takes the pending selection once: pendingSelect is set back to false, so the
                    // next time the fragment is shown without a new selection it returns to new
                    // mode.
                    editMode = true;
                    attendanceModule.pendingSelect = false;
                    selectedCodeText.setText(attendanceModule.teamCode);
                    // The name and description inputs are filled from teamName and
                    // teamDescription as they stand.
                    nameInput.setText(attendanceModule.teamName);
                    descriptionInput.setText(attendanceModule.teamDescription);
                    // Assigns the host's list itself, so the edit adapter and later changes work
                    // directly on attendanceModule.records.
                    detailedRows = attendanceModule.records;
                    refreshEditList();
                    submitButton.setText(labels.getEditLabel() == null ? "Edit" : labels.getEditLabel());
                }
            }
        }
    }
}
