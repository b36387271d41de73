/*
 * Builds the profile screen from two cached Realm records: the label record (CloudRecord id 1),
 * whose texts each fall back to an English default when null, and the employee profile, which
 * fills the name, position, code, date and avatar. Click listeners open other screens, a language
 * dialog, a password bottom sheet and two password dialogs whose requests go through HrApi. Realm
 * and Picasso are opened in onCreateView and closed in onDestroyView, and onResume binds the
 * profile again. Server error bodies are flattened by parseErrors into the shared errorBuilder,
 * which each caller replaces first. Logout clears a preferences file and seven Realm tables, then
 * ends the session according to the stored login type.
 */
package com.apps.HumanCloudz.dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.About;
import com.apps.HumanCloudz.Activity.AccountDetailActivity;
import com.apps.HumanCloudz.Activity.WorkHistoryActivity;
import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.LocationModule;
import com.apps.HumanCloudz.Services.NotifServices;
import com.apps.HumanCloudz.dialog.LoadingDialog;
import com.apps.HumanCloudz.model.Account;
import com.apps.HumanCloudz.model.CachedSettingRecord;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.Item;
import com.apps.HumanCloudz.model.Profile;
import com.apps.HumanCloudz.model.Session;
import com.apps.HumanCloudz.model.Setting;
import com.facebook.login.LoginManager;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.hr5.HrApi;
import app.hr5.HrApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    HrApi apiService;
    /**
     * Read once in onCreateView and then used by the logout, password and language texts, so it
     * must stay valid for as long as the view and its dialogs exist.
     */
    CloudRecord labels;
    View bottomSheetView;
    SharedPreferences rolePrefs;
    /**
     * Controls the bottom_sheet view inside this layout; showPasswordSheet collapses it before
     * opening the separate password sheet.
     */
    BottomSheetBehavior sheetBehavior;
    /**
     * Holds the sheet only while it is open, because the dismiss listener set in showPasswordSheet
     * puts null back.
     */
    BottomSheetDialog passwordSheet;
    ImageView avatarView;
    /**
     * Replaced on every bindProfile call; onCreateView reads its language id only after the first
     * bind.
     */
    EmployeeProfile employee;
    Realm realm;
    Picasso picasso;
    String apiToken;
    TextView nameView;
    TextView positionView;
    TextView codeView;
    TextView dateView;
    ImageView detailsImage;
    LinearLayout logoutButton;
    LinearLayout changePasswordButton;
    LinearLayout changeLanguageButton;
    LinearLayout termsButton;
    LinearLayout softwareInfoButton;
    LinearLayout companySettingButton;
    LoadingDialog loadingDialog;
    TextView languageLabel;
    /**
     * One Dialog shared by both password dialogs; each of them replaces its content view before
     * setting up fields and listeners.
     */
    Dialog dialog;
    SharedPreferences hciPrefs;
    CardView workHistoryCard;
    CardView accountDetailCard;
    /**
     * Shared accumulator: parseErrors appends to it, including from its recursive calls, so each
     * caller puts in a new builder before parsing; otherwise text from an earlier error would show
     * up again.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * 2 is shown as Indonesia and 3 as English; any other value gets a blank language name and the
     * English button text.
     */
    int languageCode;
    /**
     * Permission names copied from accessArray; only "manage-company-setting" is checked, to
     * decide whether the company setting row is shown.
     */
    ArrayList<String> accessList;
    JSONArray accessArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_new, container, false);
        // Realm.init has to run before the default configuration is set and an instance is opened.
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder realmConfiguration = new RealmConfiguration.Builder();
        // When the stored schema no longer matches the model classes, the local file is deleted
        // rather than migrated, so every cached record, labels included, is lost.
        realmConfiguration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfiguration.build());
        // Kept open for the life of the view and closed in onDestroyView; the managed objects in
        // labels and employee can only be read while it stays open.
        realm = Realm.getDefaultInstance();
        // Only the record with id 1 is read. The label code below assumes it exists, because a
        // null labels fails on the first getter.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();
        // Used only by the language change; the password dialogs create their own HrApi each time
        // they open.
        apiService = HrApiFactory.create(getContext());

        TextView workHistoryLabel = view.findViewById(R.id.lang_view_work_history);
        TextView changePasswordLabel = view.findViewById(R.id.lang_change_password);
        TextView companySettingLabel = view.findViewById(R.id.lang_company_setting);
        TextView termsLabel = view.findViewById(R.id.lang_term_condition);
        TextView softwareInfoLabel = view.findViewById(R.id.lang_software_info);
        TextView logoutLabel = view.findViewById(R.id.lang_logout);
        TextView accountDetailLabel = view.findViewById(R.id.lang_view_account_detail);
        TextView accountLabel = view.findViewById(R.id.textView11);

        bottomSheetView = view.findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheetView);

        // Every label below follows the same rule: the stored text when it is not null, otherwise
        // a fixed English default.
        workHistoryLabel.setText(labels.getViewWorkHistoryLabel() == null ? "View Work History" : labels.getViewWorkHistoryLabel());
        accountDetailLabel.setText(labels.getViewAccountDetailLabel() == null ? "View Account Detail" : labels.getViewAccountDetailLabel());
        changePasswordLabel.setText(labels.getChangePasswordLabel() == null ? "Change Password" : labels.getChangePasswordLabel());
        companySettingLabel.setText(labels.getCompanySettingsLabel() == null ? "Company Settings" : labels.getCompanySettingsLabel());
        termsLabel.setText(labels.getTermsLabel() == null ? "Terms And Condition" : labels.getTermsLabel());
        softwareInfoLabel.setText(labels.getSoftwareInfoLabel() == null ? "Software Information" : labels.getSoftwareInfoLabel());
        logoutLabel.setText(labels.getLogoutLabel() == null ? "Log Out" : labels.getLogoutLabel());
        accountLabel.setText(labels.getAccountLabel() == null ? "Account" : labels.getAccountLabel());


        loadingDialog = new LoadingDialog(getActivity());
        hciPrefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        Integer.parseInt(Objects.requireNonNull(hciPrefs.getString("login_id", "")));
        // A missing token gives an empty string, which is passed as is to every request.
        apiToken = hciPrefs.getString("api_token", "");
        dialog = new Dialog(getActivity());

        avatarView = view.findViewById(R.id.iv_dashboard_profile);
        accountDetailCard = view.findViewById(R.id.cv_view_account_detail);
        detailsImage = view.findViewById(R.id.image_view_details);
        nameView = view.findViewById(R.id.tv_name_employee);
        positionView = view.findViewById(R.id.tv_posisition_employee);
        codeView = view.findViewById(R.id.tv_code_employee);
        dateView = view.findViewById(R.id.tv_date_employee);
        workHistoryCard = view.findViewById(R.id.cv_work_history);
        changePasswordButton = view.findViewById(R.id.ll_change_password);
        companySettingButton = view.findViewById(R.id.ll_company_setting);
        changeLanguageButton = view.findViewById(R.id.ll_change_language);
        termsButton = view.findViewById(R.id.ll_term_condition);
        softwareInfoButton = view.findViewById(R.id.ll_software_information);
        languageLabel = view.findViewById(R.id.change_bahasa);
        logoutButton = view.findViewById(R.id.ll_logout);

        picasso = new Picasso.Builder(Objects.requireNonNull(getContext())).build();
        // Must run before languageCode is parsed below, because that step reads the employee field
        // set here.
        bindProfile();
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
                alertDialogBuilder.setTitle(labels.getLogoutLabel() == null ? "Log Out" : labels.getLogoutLabel());
                alertDialogBuilder
                        .setMessage(labels.getLogoutConfirmMessage() == null ? "Are You Sure ?" : labels.getLogoutConfirmMessage() + " ? ")
                        .setPositiveButton(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel(),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Runs logout, which clears the local data and finishes
                                        // the activity for the two known login types.
                                        logout();
                                    }
                                })
                        .setNegativeButton(labels.getCancelLabel() == null ? "Cancel" : labels.getCancelLabel(),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        accountDetailCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ourIntent = new Intent(getActivity(), AccountDetailActivity.class);
                startActivity(ourIntent);
            }
        });

        // The details image leads to the same account detail screen as the card above.
        detailsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ourIntent = new Intent(getActivity(), AccountDetailActivity.class);
                startActivity(ourIntent);
            }
        });

        workHistoryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ourIntent = new Intent(getActivity(), WorkHistoryActivity.class);
                startActivity(ourIntent);
            }
        });

        changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordSheet();
            }
        });

        softwareInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ourIntent = new Intent(getActivity(), About.class);
                startActivity(ourIntent);
            }
        });

        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent termsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy-policy/"));
                startActivity(termsIntent);
            }
        });

        // languageId is a String; a null or non-numeric value makes parseInt throw and view
        // creation fails. The value is read only here, so it does not change after a successful
        // language change.
        languageCode = Integer.parseInt(employee.getLanguageId());

        String language = "";
        if (languageCode == 2) {
            language = "Indonesia";
        } else if (languageCode == 3) {
            language = "English";
        } else {
            language = "";
        }

        // Example: code 3 with no stored label gives "Change Language : English"; with a stored
        // label, " : " and the language name follow it.
        languageLabel.setText((labels.getChangeLanguageLabel() == null ? "Change Language : " : labels.getChangeLanguageLabel() + " : ") + language);

        changeLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and spinner are built on every click, so the spinner always starts
                // on its first item.
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(true);

                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_change_lang, null);

                final ProgressBar progressBar = dialogView.findViewById(R.id.pb_change_lang);
                progressBar.setVisibility(View.GONE);

                final Spinner spinner = dialogView.findViewById(R.id.spin_lang);

                // The order here decides the spinner rows; the save handler maps the chosen text,
                // not its position, to a language id.
                List<String> list = new ArrayList<String>();
                list.add("Indonesia");
                list.add("English");

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, list);
                spinner.setAdapter(adapter);

                Button btnAddSchedule = dialogView.findViewById(R.id.btnSave_lang);

                // The button text follows the language currently saved, not the spinner selection.
                if (languageCode == 2) {
                    btnAddSchedule.setText("Ganti Bahasa");
                } else if (languageCode == 3) {
                    btnAddSchedule.setText("Change Language");
                } else {
                    btnAddSchedule.setText("Change Language");
                }

                btnAddSchedule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter is never empty, so a selection is always present and
                        // defaults to "Indonesia".
                        String Selectedlang = spinner.getSelectedItem().toString();
                        String languageValue = "";
                        if (Selectedlang.equals("Indonesia")) {
                            languageValue = "2";
                        } else if (Selectedlang.equals("English")) {
                            languageValue = "3";
                        } else {
                            // Unreachable with the two listed items, but anything unknown is sent
                            // as "2".
                            languageValue = "2";
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        // The request is asynchronous; the progress bar stays visible until one of
                        // the two callbacks hides it.
                        apiService.editPreference(apiToken, languageValue, "PUT").enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                                progressBar.setVisibility(View.GONE);
                                // The response can arrive after the fragment has been detached,
                                // and the toasts and dialogs below need a non-null activity.
                                if (getActivity() == null) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    Toast.makeText(getActivity(), "Success! language has been change", Toast.LENGTH_SHORT).show();
                                    // A success changes neither languageCode nor the label; the
                                    // user is asked to log out for the new language to apply.
                                    new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme)
                                            .setTitle("Language Information Change")
                                            .setMessage("logout to take effect ?")
                                            .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    logout();
                                                }

                                            })
                                            .setNegativeButton("Cancel", (dialog, which) -> {
                                                // Do nothing.
                                            }).create().show();
                                } else {
                                    // A 405 response shows nothing; every other failure code tries
                                    // to read the error body.
                                    if (response.code() != 405) {
                                        try {
                                            errorBuilder = new StringBuilder();
                                            JSONObject jObj = new JSONObject(response.errorBody().string());
                                            // Example: body {"message":"Invalid"} makes
                                            // parseErrors return "Invalid" with its quotes, the
                                            // quotes are stripped here, and Html.fromHtml decodes
                                            // any HTML entities before the toast shows it.
                                            String errorMessage = parseErrors(jObj.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                            Toast.makeText(getActivity(), Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                        } catch (JSONException | IOException e) {
                                            // handle failure to read error
                                            e.printStackTrace();
                                            // Reached when the error body is not a JSON object or
                                            // cannot be read; only the status code is shown.
                                            Toast.makeText(getActivity(), "error : " + response.code(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                                // Retrofit calls this on network errors and when the response
                                // cannot be handled, not for HTTP error codes.
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "no internet access", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        rolePrefs = getActivity().getSharedPreferences("RoleProverences", Context.MODE_PRIVATE);
        // Expected to hold a JSON array of permission names; when the key is missing, the empty
        // default makes the parse below throw, and that is caught.
        String myJson = rolePrefs.getString("userAccess", "");
        try {
            accessArray = new JSONArray(myJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        accessList = new ArrayList<>();

        // The empty check keeps the loop off accessArray when nothing was stored, since the parse
        // above failed in that case.
        if (!myJson.isEmpty()) {
            for (int i = 0; i < accessArray.length(); i++) {
                try {
                    accessList.add(accessArray.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Example: a stored value of ["manage-company-setting","view-report"] shows the row; [] or
        // a missing key hides it.
        if (accessList.contains("manage-company-setting")) {
            companySettingButton.setVisibility(View.VISIBLE);
        } else {
            companySettingButton.setVisibility(View.GONE);

        }

        // Set even when the row is hidden; a hidden row cannot receive clicks.
        companySettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ourIntent = new Intent(getActivity(), LocationModule.class);
                startActivity(ourIntent);
            }
        });

        return view;
    }

    /**
     * Reads the EmployeeProfile with id 1 into the view and keeps it in employee, which the
     * language code above reads. A null record fails on the first getter. Each call uses the
     * fragment's Picasso instance, and the placeholder stays up when loading fails.
     */
    void bindProfile() {
        RealmQuery<EmployeeProfile> profileQuery = realm.where(EmployeeProfile.class);
        profileQuery.equalTo("id", 1);
        employee = profileQuery.findFirst();
        nameView.setText(employee.getName());
        positionView.setText(employee.getPosition());
        codeView.setText(employee.getEmployeeCode());
        dateView.setText(employee.getDate());
        String url = employee.getAvatarUrl();

        RequestCreator load = picasso.load(url);
        load.placeholder(R.drawable.noavatar);
        // Only failure is logged; on failure the placeholder stays in place.
        load.into(avatarView, new com.squareup.picasso.Callback() {
            @Override
            public void onError(Exception exception) {
                Log.v("Picasso", "Could not fetch image");
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of LoginFragment");
        super.onResume();
        // Reads the record again on each resume, so profile changes stored in Realm while another
        // screen was in front are shown. On first display it runs right after onCreateView, so
        // binding happens twice.
        bindProfile();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Picasso and Realm are both per view: onCreateView builds a new Picasso and opens a new
        // Realm instance, and after this point neither labels nor employee can be read.
        picasso.shutdown();
        realm.close();
    }

    private void logout()
    {
        SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
        // The type chooses how the session is ended at the bottom of this method.
        String jenisLogin = sessionManager.getLoginType();
        Log.d("jenis login", jenisLogin);
        SharedPreferences myPre = getActivity().getSharedPreferences("todoPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor preEdit = myPre.edit();
        preEdit.clear();
        // commit writes synchronously, so the preferences are empty before the activity finishes.
        preEdit.commit();

        RealmResults<Item> results = realm.where(Item.class).findAll();
        // Realm only allows deletes inside a write transaction. Each table gets its own
        // transaction, so an exception partway leaves the tables handled before it already
        // emptied.
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<CachedSettingRecord> settings = realm.where(CachedSettingRecord.class).findAll();
        realm.beginTransaction();
        settings.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<Profile> profile = realm.where(Profile.class).findAll();
        realm.beginTransaction();
        profile.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<Session> session = realm.where(Session.class).findAll();
        realm.beginTransaction();
        session.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<Setting> setting = realm.where(Setting.class).findAll();
        realm.beginTransaction();
        setting.deleteAllFromRealm();
        realm.commitTransaction();

        RealmResults<Account> account = realm.where(Account.class).findAll();
        realm.beginTransaction();
        account.deleteAllFromRealm();
        realm.commitTransaction();

        // After this delete bindProfile has no record to read, so the activity must not resume
        // this fragment; the two known login types finish it below.
        RealmResults<EmployeeProfile> emp = realm.where(EmployeeProfile.class).findAll();
        realm.beginTransaction();
        emp.deleteAllFromRealm();
        realm.commitTransaction();

        loadingDialog.hide();
        new Intent(getActivity(), NotifServices.class);

        // "0" only ends the session and stops NotifServices; "1" also signs out through the
        // Facebook LoginManager. Any other value leaves the session and the activity in place,
        // although the local data has already been cleared.
        if (jenisLogin.equals("0")) {
            sessionManager.logoutUser();
            getActivity().stopService(new Intent(getActivity(), NotifServices.class));
            getActivity().finish();
        } else if (jenisLogin.equals("1")) {
            LoginManager.getInstance().logOut();
            sessionManager.logoutUser();
            getActivity().stopService(new Intent(getActivity(), NotifServices.class));
            getActivity().finish();
        }
    }

    private void showPasswordSheet() {
        // The sheet content is inflated again on every call, so its listeners always refer to the
        // current sheet.
        View view = getLayoutInflater().inflate(R.layout.sheet_edit_password, null);
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // The listeners read passwordSheet only when clicked, by which time the assignment below
        // has run; they dismiss the sheet before opening the shared password dialog.
        view.findViewById(R.id.ll_password_login)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        passwordSheet.dismiss();
                        showHomePasswordDialog();
                    }
                });

        view.findViewById(R.id.ll_password_payroll)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        passwordSheet.dismiss();
                        showPayrollPasswordDialog();
                    }
                });

        passwordSheet = new BottomSheetDialog(getActivity());
        passwordSheet.setContentView(view);
        if(Build.VERSION.SDK_INT >= 19) {
            // Makes the status bar translucent while the sheet is shown, on API 19 and above.
            passwordSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        passwordSheet.show();
        // Set after show(); it still fires on the later dismiss and clears the field.
        passwordSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                passwordSheet = null;
            }
        });
    }


    // Collects "message", "errors" and "invalid_fields" entries of an error response into errorBuilder
    public String parseErrors(String errorNode) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // Invalid JSON throws an IOException to the caller; both callers catch it and show a
        // fallback message.
        JsonNode rootNode = mapper.readTree(errorNode);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // The value is appended as JSON text, so a string keeps its quotes, which the
                // callers strip afterwards.
                errorBuilder.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                // The recursion first appends any nested message, errors or invalid_fields, and
                // then the whole node is appended as well. Example: {"errors":{"email":["taken"]}}
                // adds nothing from the recursion, then appends {"email":["taken"]}, which the
                // caller turns into email:[taken].
                parseErrors(field.getValue().toString());
                errorBuilder.append(field.getValue());
            }

            if (field.getKey().equals("invalid_fields")) {
                parseErrors(field.getValue().toString());
                errorBuilder.append(field.getValue());
            }
        }
        // Returns everything in the builder, including text appended before this call; the results
        // of the recursive calls are ignored because they write to the same builder.
        return errorBuilder.toString();
    }

    void showHomePasswordDialog() {
        // Replacing the content view means the views below are looked up fresh on each call, with
        // a new listener each time.
        dialog.setContentView(R.layout.popup_change_password_home);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        EditText oldPassword = dialog.findViewById(R.id.txtPassword_old);
        EditText newPassword = dialog.findViewById(R.id.txtPassword);
        EditText confirmPassword = dialog.findViewById(R.id.txtPassword_confirm);
        Button btnSave = dialog.findViewById(R.id.btnreset);
        TextView headerNewPassword = dialog.findViewById(R.id.lang_header_password);

        headerNewPassword.setText(labels.getNewPasswordHeader() == null ? "Please enter your new password" : labels.getNewPasswordHeader());
        btnSave.setText(labels.getChangePasswordLabel() == null ? "Change Password" : labels.getChangePasswordLabel());
        oldPassword.setHint(labels.getCurrentPasswordHint() == null ? "Current Password" : labels.getCurrentPasswordHint());
        newPassword.setHint(labels.getPasswordHint() == null ? "Password" : labels.getPasswordHint());
        confirmPassword.setHint(labels.getPasswordConfirmHint() == null ? "Password Confirm" : labels.getPasswordConfirmHint());

        HrApi eService = HrApiFactory.create(getActivity());

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failing one shows a toast; the
                // request is sent only when all fields are filled and the new password matches its
                // confirmation.
                if (oldPassword.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Current Password cant be empty", Toast.LENGTH_SHORT).show();
                    return;
                } else if (newPassword.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Password cant be empty", Toast.LENGTH_SHORT).show();
                } else if (confirmPassword.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Password confirm cant be empty", Toast.LENGTH_SHORT).show();
                } else if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                    Toast.makeText(getActivity(), "Password and Password confirm Not Match", Toast.LENGTH_SHORT).show();
                } else {
                    Call<ResponseBody> change = eService.editPassword(apiToken, "PUT", oldPassword.getText().toString(), newPassword.getText().toString(), confirmPassword.getText().toString());
                    change.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (getActivity() == null) {
                                return;
                            }
                            // Only status 201 counts as success and closes the dialog; 422 gets
                            // its own message, and any other code, 200 included, shows the generic
                            // message.
                            if (response.code() == 201) {
                                Toast.makeText(getActivity(), "Password has been update", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else if (response.code() == 422) {
                                Toast.makeText(getActivity(), "Password does not match, try again", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "Password does not match", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        // The dialog is shared, so when it is already showing only its content is replaced instead
        // of calling show again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void showPayrollPasswordDialog() {
        // Uses the same layout and label setup as the home password dialog; only the endpoint and
        // the handling of the response differ.
        dialog.setContentView(R.layout.popup_change_password_home);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        EditText oldPassword = dialog.findViewById(R.id.txtPassword_old);
        EditText newPassword = dialog.findViewById(R.id.txtPassword);
        EditText confirmPassword = dialog.findViewById(R.id.txtPassword_confirm);
        Button btnSave = dialog.findViewById(R.id.btnreset);

        TextView headerNewPassword = dialog.findViewById(R.id.lang_header_password);

        headerNewPassword.setText(labels.getNewPasswordHeader() == null ? "Please enter your new password" : labels.getNewPasswordHeader());
        btnSave.setText(labels.getChangePasswordLabel() == null ? "Change Password" : labels.getChangePasswordLabel());
        oldPassword.setHint(labels.getCurrentPasswordHint() == null ? "Current Password" : labels.getCurrentPasswordHint());
        newPassword.setHint(labels.getPasswordHint() == null ? "Password" : labels.getPasswordHint());
        confirmPassword.setHint(labels.getPasswordConfirmHint() == null ? "Password Confirm" : labels.getPasswordConfirmHint());

        HrApi eService = HrApiFactory.create(getActivity());

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oldPassword.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Current Password cant be empty", Toast.LENGTH_SHORT).show();
                } else if (newPassword.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Password cant be empty", Toast.LENGTH_SHORT).show();
                } else if (confirmPassword.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Password confirm cant be empty", Toast.LENGTH_SHORT).show();
                } else if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                    Toast.makeText(getActivity(), "Password and Password confirm Not Match", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the same three values as the home dialog, but to the payroll password
                    // endpoint.
                    Call<ResponseBody> change = eService.editPasswordPayroll(apiToken, "PUT", oldPassword.getText().toString(), newPassword.getText().toString(), confirmPassword.getText().toString());
                    change.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (getActivity() == null) {
                                return;
                            }
                            // Any 2xx status counts as success here, unlike the home dialog, which
                            // accepts only 201.
                            if (response.isSuccessful()){
                                Toast.makeText(getActivity(), "Password has been update", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else {
                                // 404, 429 and 500 get fixed messages; any other failure code has
                                // its body flattened by parseErrors and shown in a warning dialog.
                                switch (response.code()){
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
                                            // Reset so that messages from an earlier failed
                                            // attempt are not repeated.
                                            errorBuilder = new StringBuilder();
                                            JSONObject jObj = new JSONObject(response.errorBody().string());
                                            String errorMessage = parseErrors(jObj.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                            AlertDialogs.showWarningDialog(getActivity(), errorMessage);
                                        } catch (JSONException | IOException e) {
                                            // handle failure to read error
                                            e.printStackTrace();
                                            AlertDialogs.showWarningDialog(getActivity(), "Server Error");
                                        }
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Toast.makeText(getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        // Shown only when not already visible, as in the home password dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
