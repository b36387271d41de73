/*
 * A loan application form that either creates a new loan or edits one handed over by the hosting
 * LoanModule activity. When visible with its view in place, loadParameters fetches loan types and
 * paid periods in two parallel calls and fills the spinners. Submission is allowed only after both
 * calls succeed. Three text watchers, on amount, tenor and interest, share the updating flag and
 * recompute the installment. Submit asks for confirmation, then sends a POST add or a PUT edit
 * with grouping removed. Pause and resume discard, then refetch, parameter responses that land
 * while paused.
 */
package app.hr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.LoanModule;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;
import app.param.ParamRecord;
import app.param.ParamResponse;
import m.codes.CodeName;
import m.codes.CodeResponse;

public class LoanFormFragment extends Fragment {

    /**
     * All five fields are bound in onActivityCreated. Amount is displayed with grouping separators
     * and installment is derived from the other fields; both have their grouping removed before
     * they are sent.
     */
    EditText
            amountInput,
            tenorInput,
            installmentInput,
            descriptionInput,
            interestInput;

    Realm realm;
    GlobalApi paramApi;
    LoanApi formApi;
    /**
     * Collects error text across recursive extractMessages calls. FormSubmitCallback assigns a new
     * builder before each parse, so one toast holds the messages of only one response.
     */
    StringBuilder errorMessage = new StringBuilder();

    /**
     * Parallel lists filled by loadParameters. Index i of loanTypeNames, loanTypeIds and
     * loanTypeValues describes the same loan type, and index i of periodNames and periodValues
     * describes the same period. A spinner position therefore picks the matching id, rate or code.
     */
    ArrayList<String>
            periodNames,
            loanTypeNames,
            periodValues,
            loanTypeValues;

    ArrayList<Integer>
            loanTypeIds;

    ArrayAdapter<String> loanTypeAdapter, periodAdapter;
    Spinner loanTypeSpinner, periodSpinner;

    Button submitButton;
    SharedPreferences prefs;

    /**
     * Shared progress dialog, shown while parameters load and while a submission is in flight. It
     * is dismissed by the parameter callbacks or by FormSubmitCallback.
     */
    AlertDialog progressDialog;
    AlertDialog.Builder dialogBuilder;
    /**
     * Realm row with id 1 that supplies the screen's captions. Each caption falls back to fixed
     * English text when its getter returns null.
     */
    CloudRecord labels;
    /**
     * The hosting activity, cast in setUserVisibleHint. It holds the record being edited and the
     * selectionPending flag that switches the form into edit mode.
     */
    LoanModule loanModule;

    TextView progressText;
    View progressView;

    String apiToken;
    /**
     * Counts successful parameter responses received while not paused; reaching 2 means both the
     * loan type and paid period lookups have succeeded.
     */
    int succeededRequests;

    /**
     * updating is the re-entry guard shared by the three watchers, and visible mirrors the last
     * visibility hint. editMode picks PUT over POST, and paramsLoaded gates submission. paused and
     * paramsDropped let a parameter response that lands while paused trigger a fresh load in
     * onResume.
     */
    boolean
            updating = false,
            visible = false,
            editMode = false,
            paramsLoaded = false,
            paused,
            paramsDropped = false;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Realm is initialized and given a default configuration here.
        // deleteRealmIfMigrationNeeded makes Realm drop the stored database instead of failing
        // when the schema no longer matches.
        Realm.init(getActivity());
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
        realmBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> cloudRecordRealmQuery = realm.where(CloudRecord.class);
        cloudRecordRealmQuery.equalTo("id", 1);
        labels = (cloudRecordRealmQuery.findFirst());

        interestInput = getActivity().findViewById(R.id.tv_interest_loan_form);
        amountInput = getActivity().findViewById(R.id.tv_amount_loan_form);
        tenorInput = getActivity().findViewById(R.id.tv_tenor_loan_form);
        installmentInput = getActivity().findViewById(R.id.tv_installment_loan_form);
        descriptionInput = getActivity().findViewById(R.id.tv_desc_loan_form);

        submitButton = getActivity().findViewById(R.id.btn_submit_loan);
        loanTypeSpinner = getActivity().findViewById(R.id.spinn_loan_type);
        periodSpinner = getActivity().findViewById(R.id.spinn_period_loan);

        TextView langLoanType = getActivity().findViewById(R.id.lang_loan_type);
        TextView langPeriod = getActivity().findViewById(R.id.lang_start_period);
        TextInputLayout langAmount = getActivity().findViewById(R.id.lang_amountTL);
        TextInputLayout langInterest = getActivity().findViewById(R.id.lang_interestTL);
        TextInputLayout langTenor = getActivity().findViewById(R.id.lang_tenorTL);
        TextInputLayout langInstallment = getActivity().findViewById(R.id.lang_installmentTL);
        TextInputLayout langDescription = getActivity().findViewById(R.id.lang_descriptionTL);

        langLoanType.setText( labels.getLoanTypeLabel()==null ? "Loan Type" :labels.getLoanTypeLabel() );
        langPeriod.setText( labels.getStartPeriodLabel()==null ? "Start Period" :labels.getStartPeriodLabel() );
        submitButton.setText( labels.getSubmitLabel()==null ? "Submit" :labels.getSubmitLabel() );
        langAmount.setHint( labels.getAmountLabel()==null ? "Amount" :labels.getAmountLabel() );
        langInterest.setHint( labels.getInterestLabel()==null ? "interest" :labels.getInterestLabel() );
        langTenor.setHint( labels.getTenorLabel()==null ? "Tenor" :labels.getTenorLabel() ) ;
        langInstallment.setHint( labels.getInstallmentLabel()==null ? "Installment" :labels.getInstallmentLabel() );
        langDescription.setHint( labels.getDescriptionLabel()==null ? "Description" :labels.getDescriptionLabel() );


        // paramApi serves the two lookup lists, and formApi serves the add and edit calls.
        paramApi = GlobalApiFactory.create(getContext());
        formApi = LoanApiFactory.create(getContext());

        periodNames = new ArrayList<>();
        loanTypeNames = new ArrayList<>();
        periodValues = new ArrayList<>();
        loanTypeIds = new ArrayList<>();
        loanTypeValues = new ArrayList<>();
        succeededRequests = 0;

        prefs = getActivity().getSharedPreferences("HCIPref", Activity.MODE_PRIVATE);
        // The token stored under api_token in HCIPref is the first argument of all four requests
        // in this class. It is read once per onActivityCreated, so a token stored later is not
        // picked up until then.
        apiToken = prefs.getString("api_token", "");
        dialogBuilder = new AlertDialog.Builder(getContext());

        // One progress layout and one dialog are built here and reused; callers change only
        // progressText before each show.
        progressView = getActivity().getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
        progressText = progressView.findViewById(R.id.progress_text);
        dialogBuilder.setView(progressView);
        progressDialog = dialogBuilder.create();

        // Covers the case where the visibility hint arrived before the view existed. In that case
        // setUserVisibleHint skipped loading because getView() returned null.
        if (visible){
            loadParameters();
        }


        amountInput.addTextChangedListener(new TextWatcher() {


            // Reformats the amount with grouping separators while this watcher is detached, so the
            // setText below cannot re-enter it, then attaches it again. Example: typing 12345
            // parses to 12345 and is shown as "12,345". The length grows from 5 to 6, so a cursor
            // at 5 moves to 6, the end.
            public void afterTextChanged(Editable s) {

                DecimalFormat decimalFormat = new DecimalFormat("#,###,###");

                amountInput.removeTextChangedListener(this);
                try {
                    int inilen, endlen;
                    inilen = amountInput.getText().length();

                    // The locale's grouping separator is removed before parsing. An empty field
                    // makes parse throw; the exception is caught, and the text is left as it is.
                    String v = s.toString().replace( String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");
                    Number n = decimalFormat.parse(v);
                    int cp = amountInput.getSelectionStart();
                    amountInput.setText(decimalFormat.format(n));
                    endlen = amountInput.getText().length();
                    // Shifts the cursor by the number of characters the reformat added or removed,
                    // so it stays beside the same digit.
                    int sel = (cp + (endlen - inilen));
                    if (sel > 0 && sel <= amountInput.getText().length()) {
                        amountInput.setSelection(sel);
                    } else {

                        amountInput.setSelection(amountInput.getText().length() - 1);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                amountInput.addTextChangedListener(this);
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Installment = round((amount + (amount/100) * interest) / tenor), with amount/100
                // kept fractional.
                // Example: amount 1050, interest 10, tenor 12 gives (1050 + 10.5*10) / 12 = 96.25,
                // which rounds to 96.
                if (!updating) {
                    DecimalFormat df = new DecimalFormat();
                    df.setGroupingUsed(false);
                    // Set before any setText below and cleared at the end. Any watcher reached
                    // while this update runs therefore returns at once.
                    updating = true;

                    if (!s.toString().equals("")) {
                        Integer amount, tenor, installment;
                        Double interest;

                        if (TextUtils.isEmpty(amountInput.getText().toString())) {
                            amount = 0;
                        } else {

                            try {

                                // The field may already show grouping separators at this point,
                                // so they are stripped before parsing.
                                amount = Integer.parseInt(stripGrouping(s.toString()));

                            } catch (NumberFormatException ex) {
                                amount = 0;
                            }

                        }

                        if (TextUtils.isEmpty(tenorInput.getText().toString())) {
                            tenor = 0;
                        } else {
                            tenor = Integer.parseInt(tenorInput.getText().toString());
                        }
                        if (TextUtils.isEmpty(interestInput.getText().toString())) {
                            interest = 0.0;
                        } else {
                            interest = Double.parseDouble(interestInput.getText().toString());
                        }
                        if (tenor != 0) {
                            installment = (int) Math.round(((double) amount + ((amount/100.0) * interest)) /
                                    (double) tenor);
                            // The pattern inserts a separator every three digits, so 1234567 is
                            // shown as 1,234,567, matching the amount display.
                            String formattedNumber = new DecimalFormat("#,###,###").format(installment);
                            installmentInput.setText(formattedNumber);
                        } else {
                            installmentInput.setText("");
                        }
                    } else {
                        installmentInput.setText("");
                    }

                    updating = false;
                }
            }
        });

        // Runs the same computation as the amount watcher, started from a tenor edit. Tenor is
        // read from the changed text, and amount from its field with separators stripped. Example:
        // amount 12,000, empty interest and tenor 6 give 12000 / 6 = 2000, shown as 2,000.
        tenorInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!updating) {
                    updating = true;

                    if (!s.toString().equals("")) {
                        Integer amount, tenor, installment;
                        Double interest;
                        if (TextUtils.isEmpty(tenorInput.getText().toString())) {
                            tenor = 0;
                        } else {
                            tenor = Integer.parseInt(s.toString());
                        }

                        if (TextUtils.isEmpty(amountInput.getText().toString())) {
                            amount = 0;
                        } else {
                            try {

                                amount = Integer.parseInt(stripGrouping(amountInput.getText().toString()));

                            } catch (NumberFormatException ex){
                                amount = 0;
                            }
                        }
                        if(TextUtils.isEmpty(interestInput.getText().toString())){
                            interest = 0.0;
                        }else{
                            interest = Double.parseDouble(interestInput.getText().toString());
                        }

                        if (tenor != 0) {
                            installment = (int)Math.round(((double) amount + ((amount/100.0) * interest)) /
                                    (double) tenor);
                            String formattedNumber = new DecimalFormat("#,###,###").format(installment);
                            installmentInput.setText(formattedNumber);
                        } else {
                            installmentInput.setText("");
                        }
                    } else {
                        installmentInput.setText("");
                    }

                    updating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Interest is filled only from loanTypeValues when a loan type is selected, which fires
        // the watcher below. A type stored with "0" therefore clears the installment, because that
        // watcher needs a non-zero interest.
        interestInput.setEnabled(false);
        interestInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!updating) {
                    updating = true;
                    if (!s.toString().equals("")) {
                        Integer amount, tenor, installment;
                        Double interest;

                        if (TextUtils.isEmpty(interestInput.getText().toString())) {
                            interest = 0.0;
                        } else {
                            interest = Double.parseDouble(interestInput.getText().toString());
                        }

                        if (TextUtils.isEmpty(amountInput.getText().toString())) {
                            amount = 0;
                        } else {
                            try {

                                amount = Integer.parseInt(stripGrouping(amountInput.getText().toString()));

                            } catch (NumberFormatException ex){
                                amount = 0;
                            }
                        }
                        if(TextUtils.isEmpty(tenorInput.getText().toString())){
                            tenor = 0;
                        }else{
                            tenor = Integer.parseInt(tenorInput.getText().toString());
                        }
                        // Unlike the other two watchers, this one also checks interest.
                        // Negative results are shown as 0.
                        if (interest != 0 && tenor != 0) {
                            // Example: amount 1000, interest 5 and tenor 10 give (1000 + 10 * 5) /
                            // 10 = 105.
                            installment = (int)Math.round(((double) amount + ((amount/100.0) * interest)) /
                                    (double) tenor);

                            if (installment < 0) {
                                installment = 0;
                            }
                            String formattedNumber = new DecimalFormat("#,###,###").format(installment);
                            installmentInput.setText(formattedNumber);
                        } else {
                            installmentInput.setText("");
                        }
                    } else {
                        installmentInput.setText("");
                    }

                    updating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        submitButton.setOnClickListener(view -> {
            // Needs both parameter calls to have succeeded and both lists to be non-empty. The
            // selected spinner positions index loanTypeIds and periodValues below.
            if (paramsLoaded && !loanTypeIds.isEmpty() && !periodValues.isEmpty()) {
                // Only amount, tenor and description are checked for emptiness; installment and
                // interest are not.
                if (
                        !amountInput.getText().toString().equals("") &&
                                !tenorInput.getText().toString().equals("") &&
                                !descriptionInput.getText().toString().equals("")
                ) {
                    if (!editMode) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);

                        builder.setTitle("Submit");
                        builder.setMessage("Do you want to Submit this Form?");
                        builder.setPositiveButton("Yes", (di,i) -> {
                                    progressText.setText("Please Wait...");
                                    progressDialog.show();

                                    // An add passes an empty string where an edit passes the loan
                                    // id, and passes "POST" as the last argument. The loan type
                                    // goes as its numeric id and the period as its code, both read
                                    // at the spinners' current positions.
                                    formApi.add(
                                            apiToken,
                                            "",
                                            loanTypeIds.get(loanTypeSpinner.getSelectedItemPosition()).toString(),
                                            stripGrouping(amountInput.getText().toString()),
                                            periodValues.get(periodSpinner.getSelectedItemPosition()),
                                            tenorInput.getText().toString(),
                                            installmentInput.getText().toString().replace(",",""),
                                            descriptionInput.getText().toString(),
                                            interestInput.getText().toString(),
                                            "POST"

                                    ).enqueue(new FormSubmitCallback(this));

                                })
                                .setNegativeButton("No", null);

                        builder.show();

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);

                        builder.setTitle("Edit");
                        builder.setMessage("Do you want to Edit this Form?");
                        builder.setPositiveButton("Yes", (di,i) -> {
                                    progressText.setText("Please Wait...");
                                    progressDialog.show();

                                    // Editing sends PUT with loanModule.loanId as the second
                                    // argument. Amount and installment are sent without grouping
                                    // commas.
                                    formApi.edit(
                                            apiToken,
                                            loanModule.loanId,
                                            loanTypeIds.get(loanTypeSpinner.getSelectedItemPosition()).toString(),
                                            amountInput.getText().toString().replace(",",""),
                                            periodValues.get(periodSpinner.getSelectedItemPosition()),
                                            tenorInput.getText().toString(),
                                            installmentInput.getText().toString().replace(",",""),
                                            descriptionInput.getText().toString(),
                                            interestInput.getText().toString(),
                                            "PUT"
                                    ).enqueue(new OvertimeEditCallback(this));

                                })
                                .setNegativeButton("No", null);

                        builder.show();
                    }


                } else {
                    Toast.makeText(getContext(), "Form cannot be empty", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached when the parameter lists are missing because a load failed or has not
                // finished. Becoming visible again runs loadParameters anew.
                Toast.makeText(loanModule,"Global Param failed to call, refresh this page", Toast.LENGTH_SHORT).show();
            }
        });



    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_loan, container, false);
    }

    /**
     * Closes the Realm opened in onActivityCreated, which is also the source of the labels record.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Removes literal commas and the default locale's grouping separator. So "1,234" becomes
     * "1234", and where the separator is a dot, "1.234" also becomes "1234".
     */
    private String stripGrouping(String text) {
        String separator = String.valueOf(new DecimalFormat().getDecimalFormatSymbols().getGroupingSeparator());
        return text.replace(",", "").replace(separator, "");
    }


    /**
     * Sends the loan-type and paid-period requests together. Each successful response increments
     * succeededRequests. Whichever response brings the count to 2 sets paramsLoaded and closes the
     * progress dialog, in either arrival order. A bad status or failure in either call closes the
     * dialog and clears paramsLoaded.
     */
    private void loadParameters() {
        progressText.setText("Fetching Param Type From Server...");
        progressDialog.show();
        // The counter and all five lists are reset first. A repeated load, such as the one from
        // onResume, then starts from zero and does not append duplicate spinner entries.
        succeededRequests = 0;
        periodNames.clear();loanTypeIds.clear();
        loanTypeValues.clear();loanTypeNames.clear();
        periodValues.clear();


        paramApi.getLoanTypes(apiToken).enqueue(new Callback<ParamResponse>() {
            @Override
            public void onResponse(Call<ParamResponse> call, Response<ParamResponse> response) {
                // A response landing while paused is dropped without touching the UI.
                // paramsDropped then makes onResume call loadParameters, which refetches both
                // lists.
                if (paused) {
                    call.cancel();
                    paramsDropped = true;
                } else {
                    // Returns early, so a failed loan-type call never counts toward the two and
                    // leaves the spinner without a new adapter.
                    if (!response.isSuccessful()) {
                        Toast.makeText(getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        paramsLoaded = false;
                        return;
                    }
                    // Example: if periods arrived first, the counter already stands at 1 and this
                    // increment takes it to 2.
                    succeededRequests++;
                    if (succeededRequests == 2) {
                        paramsLoaded = true;
                        progressDialog.dismiss();
                    }

                    List<ParamRecord> pr = response.body().getResponses();

                    for(int i = 0; i <pr.size(); i++ ){
                        loanTypeNames.add(pr.get(i).getParamName());
                        loanTypeIds.add(pr.get(i).getId());
                        // A type with no decimal value gets "0", so loanTypeValues stays aligned
                        // by index with the names and ids.
                        if (pr.get(i).getDecValue() == null){
                            loanTypeValues.add("0");
                        }else{
                            loanTypeValues.add(pr.get(i).getDecValue());

                        }
                    }

                    loanTypeAdapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, loanTypeNames);

                    loanTypeSpinner.setAdapter(loanTypeAdapter);

                    // In edit mode, the spinner moves to the type whose display name equals
                    // loanModule.loanTypeName.
                    if (editMode) {
                        //set data to registered spinner
                        int loanTypePos = loanTypeAdapter.getPosition(loanModule.loanTypeName);
                        loanTypeSpinner.setSelection(loanTypePos);
                    }

                    loanTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Copies the selected type's rate into the disabled interest field,
                            // which runs the interest watcher.
                            interestInput.setText(loanTypeValues.get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ParamResponse> call, Throwable t) {
                if (paused) {
                    call.cancel();
                    paramsDropped = true;
                } else {
                    Toast.makeText(getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    paramsLoaded = false;
                }
            }
        });

        paramApi.getLoanPeriodLoans(apiToken).enqueue(new Callback<CodeResponse>() {
            @Override
            public void onResponse(Call<CodeResponse> call, Response<CodeResponse> response) {
                if (paused) {
                    call.cancel();
                    paramsDropped = true;
                } else {
                    if (response.isSuccessful()) {
                        succeededRequests++;
                    }
                    if (succeededRequests == 2) {
                        progressDialog.dismiss();
                        paramsLoaded = true;
                    }

                    // An unsuccessful response does not count toward the two; it closes the
                    // dialog instead. The period lists stay empty in that case.
                    if (response.isSuccessful()) {
                        List<CodeName> codes = response.body().getResponses();

                        // Names fill the spinner, and the codes at the same indexes are what
                        // submission sends.
                        for(int i = 0; i <codes.size(); i++ ){
                            periodNames.add(codes.get(i).getName());
                            periodValues.add(codes.get(i).getCode());
                        }

                        periodAdapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, periodNames);

                        periodSpinner.setAdapter(periodAdapter);

                        if (editMode) {
                            // Compared with the period display names, so a selection happens only
                            // when startPeriod equals one of those names.
                            int periodPos = periodAdapter.getPosition(loanModule.startPeriod);
                            periodSpinner.setSelection(periodPos);
                        }
                    } else {
                        Toast.makeText(getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        paramsLoaded = false;
                    }

                }
            }

            @Override
            public void onFailure(Call<CodeResponse> call, Throwable t) {
                if (paused) {
                    call.cancel();
                    paramsDropped = true;
                } else {
                    Toast.makeText(getActivity(), "No internet access", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    paramsLoaded = false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the flag is set; requests in flight keep running, and their callbacks check this
        // flag.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Reloads only when a parameter response was discarded during the pause.
        if (paramsDropped) {
            paramsDropped = false;
            loadParameters();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        loanModule = (LoanModule) getActivity();

        // Each time the fragment becomes visible with its view in place, the form is reset and
        // parameters are fetched. Before the view exists, only visible and loanModule are
        // recorded, and onActivityCreated does the load.
        if (getView() != null && visible) {
            visible = true;

            // selectionPending is consumed here. The form enters edit mode once per handoff, and a
            // later visit without a new selection returns to add mode.
            if (loanModule.selectionPending) {
                loanModule.selectionPending = false;
                editMode = true;

                // editing
                amountInput.setText(loanModule.amount);
                tenorInput.setText(loanModule.tenor);
                // Set after amount and tenor because their watchers recompute installment when
                // those fields change. This puts the stored installment back in place of that
                // computed value.
                installmentInput.setText(loanModule.installment);
                descriptionInput.setText(loanModule.description);
                submitButton.setText( labels.getEditLabel()==null ? "EDIT" :labels.getEditLabel() );
            } else {
                editMode = false;
                amountInput.setText("");
                tenorInput.setText("");
                installmentInput.setText("");
                descriptionInput.setText("");
                submitButton.setText( labels.getSubmitLabel()==null ? "Submit" :labels.getSubmitLabel() );
            }

            loadParameters();
        }
    }



    /**
     * Walks the top-level fields of a JSON error body and appends to errorMessage rather than
     * returning fresh text. A "message" value is appended as JSON text, "errors" is walked
     * recursively, and each array value goes on a new line without its brackets. Example:
     * {"message":"Invalid","errors":{"amount":["Required"]}} yields "Invalid" in quotes, a line
     * separator, then "Required" in quotes. Unparseable input is logged and the current buffer is
     * returned.
     */
    public String extractMessages(String message) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(message);
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {

                Map.Entry<String, JsonNode> field = fieldsIterator.next();

                Log.e( "Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

                if(field.getKey().equals("message")){
                    errorMessage.append(field.getValue().toString());
                }

                if(field.getKey().equals("errors")){
                    // The return value is ignored; the nested text reaches the caller through the
                    // shared errorMessage.
                    extractMessages( field.getValue().toString() );
                }

                // Keys are not checked here, so an array under any key, including one nested in
                // "errors", gets its own line. Multi-element arrays keep their inner commas.
                if(field.getValue().toString().substring(0,1).equals( "[" )){
                    errorMessage.append(System.getProperty("line.separator")).append(  field.getValue().toString().replace("[","").replace("]","") );

                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorMessage.toString();

    }



}
