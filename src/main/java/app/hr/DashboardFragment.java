/*
 * Builds the employee home screen: module shortcut buttons with translated captions, a
 * personal-information panel, email and to-do badges, a loan list and two grouped bar charts.
 * onCreateView reads the translation record and employee profile with id 1 from Realm, wires the
 * views and starts the dashboard request, whose answer fills the loan list and both charts.
 * onResume then shows the profile text and photo and refreshes the badges on every return to the
 * screen. A missing profile or an unreadable image path logs the user out and skips the rest of
 * the set-up, and onResume then shows nothing.
 */
package app.hr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.ClaimModule;
import com.apps.HumanCloudz.DigiLocker;
import com.apps.HumanCloudz.ElearingModule;
import com.apps.HumanCloudz.EmailActivity;
import com.apps.HumanCloudz.InventoryModule;
import com.apps.HumanCloudz.LeaveModule;
import com.apps.HumanCloudz.LoanModule;
import com.apps.HumanCloudz.PayrollModule;
import com.apps.HumanCloudz.Pph21Module;
import com.apps.HumanCloudz.ProfileModule;
import com.apps.HumanCloudz.ShiftModule;
import com.apps.HumanCloudz.Social;
import com.apps.HumanCloudz.TodoModue;
import com.apps.HumanCloudz.adapter.LoanDashboardAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.Item;
import com.github.mikephil.charting.charts.BarChart;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import app.news.DashboardNewsFactory;
import app.news.DashboardNewsService;
import api.notification.NotificationApi;
import api.notification.NotificationApiFactory;
import app.dashboard.DashboardResponse;
import app.hr.model4.EmployeeResponse;
import app.hr.model4.Loan;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionManager;

/**
 * Dashboard fragment that opens each module in its own activity and fills its panels from the
 * local Realm store and two remote calls. View references are assigned in onCreateView and read
 * later by the response callbacks and onResume, so those must not run before onCreateView has
 * returned the view.
 */
public class DashboardFragment extends Fragment {

    CircleImageView profileImage;
    TextView nameText;
    TextView departmentText;
    TextView todoBadgeText;
    TextView emailBadgeText;
    TextView joinDateText;
    TextView leaveDaysText;
    ImageButton socialButton;
    ImageButton profileButton;
    ImageButton shiftButton;
    ImageButton attendanceButton;
    ImageButton leaveButton;
    ImageButton loanButton;
    ImageButton claimButton;
    ImageButton payrollButton;
    ImageButton pph21Button;
    ImageButton digiLockerButton;
    ImageButton inventoryButton;
    ImageButton emailButton;
    ImageButton todoButton;
    ImageButton elearningButton;
    ImageView avatarImage;
    BarChart leaveChart;
    BarChart attendanceChart;
    String photoUrl;
    Picasso picasso;
    Picasso.Builder picassoBuilder;
    FrameLayout emailBadgeLayout;
    FrameLayout todoBadgeLayout;
    NotificationApi badgeApi;
    RecyclerView loanRecyclerView;
    RelativeLayout personalInfoLayout;

    public static final String HCI_PREF = "HCIPref";
    public static final String TODO_PREF = "todoPref";
    String apiToken;
    Realm realm;
    String userName;
    String department;
    String joinDate;

    List<BarEntry> leaveOfAbsenceEntries;
    List<BarEntry> leaveEntries;
    List<BarEntry> attendanceEntries;
    List<BarEntry> overtimeEntries;
    List<Integer>leaveOfAbsenceCounts;
    List<Integer>leaveCounts;
    List<Integer>overtimeCounts;
    List<Integer>attendanceCounts;
    List<String>labelList;

    EmployeeProfile user;
    SharedPreferences hciPrefs;
    SharedPreferences todoPrefs;
    SharedPreferences.Editor todoPrefsEditor;
    String[] chartLabels;

    GlobalApi todoApi;
    DashboardNewsService chartApi;
    Animation bounceAnimation;

    GridLayoutManager gridLayoutManager;
    CloudRecord translations;
    private FirebaseAnalytics analytics;


    public DashboardFragment() {
        // Required empty public constructor
    }


    /**
     * Sets up the whole screen in a fixed order: analytics, Realm and the cached records, view
     * lookups, captions, click handlers, then the dashboard request. The early returns after the
     * profile check leave the buttons without handlers and start no request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_dashboard, container, false);
        // Logs a select-content event with content type "dashboard" each time the view is created;
        // the item name is whatever userName holds at that moment.
        analytics= FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, userName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "dashboard");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // The default Realm configuration is set before the first getDefaultInstance call;
        // deleteRealmIfMigrationNeeded drops the stored data instead of failing when the schema
        // has changed.
        Realm.init(getActivity());
        RealmConfiguration.Builder realmConfiguration = new RealmConfiguration.Builder();
        realmConfiguration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfiguration.build());
        realm = Realm.getDefaultInstance();
        // The screen's caption texts come from the single CloudRecord with id 1; every caption
        // below reads from it.
        RealmQuery realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", Integer.valueOf(1));
        translations = (CloudRecord) realmQuery.findFirst();
        // The logged-in employee is the EmployeeProfile with id 1; it is null when nothing has
        // been stored, which leads to the logout below.
        RealmQuery profileQuery = realm.where(EmployeeProfile.class);
        profileQuery.equalTo("id", Integer.valueOf(1));
        user = (EmployeeProfile) profileQuery.findFirst();

        avatarImage = (ImageView) view.findViewById(R.id.imageView3);
        emailButton = (ImageButton) view.findViewById(R.id.btn_email);
        nameText = (TextView) view.findViewById(R.id.tv_dashboard_name);
        departmentText = (TextView) view.findViewById(R.id.tv_dashboard_department);
        joinDateText = (TextView) view.findViewById(R.id.tv_dashboard_join_date);
        leaveChart = (BarChart) view.findViewById(R.id.chart_leave);
        attendanceChart = (BarChart) view.findViewById(R.id.chart_attendance);
        socialButton = (ImageButton) view.findViewById(R.id.btn_social);
        profileButton = (ImageButton) view.findViewById(R.id.btn_profile);
        shiftButton = (ImageButton) view.findViewById(R.id.btn_shift);
        attendanceButton = (ImageButton) view.findViewById(R.id.btn_attendance);
        leaveButton = (ImageButton) view.findViewById(R.id.btn_leave);
        loanButton = (ImageButton) view.findViewById(R.id.btn_loan);
        claimButton = (ImageButton) view.findViewById(R.id.btn_claim);
        payrollButton = (ImageButton) view.findViewById(R.id.btn_payroll);
        pph21Button = (ImageButton) view.findViewById(R.id.btn_pph21);
        digiLockerButton = (ImageButton) view.findViewById(R.id.btn_digi_locker);
        inventoryButton = (ImageButton) view.findViewById(R.id.btn_invent);
        profileImage = (CircleImageView) view.findViewById(R.id.iv_dashboard_profile);
        todoButton = (ImageButton) view.findViewById(R.id.btn_to_do);
        elearningButton = (ImageButton) view.findViewById(R.id.btn_elearning);
        emailBadgeText = (TextView) view.findViewById(R.id.tv_badge_email);
        todoBadgeText = (TextView) view.findViewById(R.id.tv_badge_todo);
        emailBadgeLayout = (FrameLayout) view.findViewById(R.id.layout_badge_email);
        todoBadgeLayout = (FrameLayout) view.findViewById(R.id.layout_badge_todo);
        loanRecyclerView = (RecyclerView) view.findViewById(R.id.rv_loan_dashboard);
        leaveDaysText = (TextView) view.findViewById(R.id.tv_leave_dashboard);
        personalInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_personal_information);

        // Column count is worked out once from the screen width and shared with the loan list when
        // the dashboard answer arrives.
        gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount());
        badgeApi = NotificationApiFactory.create();

        // Caption views for the shortcut buttons and panels, used only for the translated text set
        // just below.
        TextView textViewSocial = (TextView) view.findViewById(R.id.textView3);
        TextView textViewProfile = (TextView) view.findViewById(R.id.textView5);
        TextView textViewShift = (TextView) view.findViewById(R.id.textView7);
        TextView textViewAttendence = (TextView) view.findViewById(R.id.textView9);
        TextView textViewLeave = (TextView) view.findViewById(R.id.textView4);
        TextView textViewLoan = (TextView) view.findViewById(R.id.textView6);
        TextView textViewClaim = (TextView) view.findViewById(R.id.textView8);
        TextView textViewPayroll = (TextView) view.findViewById(R.id.textView10);
        TextView textViewInventory = (TextView) view.findViewById(R.id.lang_inv);
        TextView textViewTodo = (TextView) view.findViewById(R.id.lang_tofdo_list);
        TextView textViewPersonal = (TextView) view.findViewById(R.id.text_personal);
        TextView textViewName = (TextView) view.findViewById(R.id.lang_nama);
        TextView textViewDepartment = (TextView) view.findViewById(R.id.lang_departement);
        TextView textViewJoinDate = (TextView) view.findViewById(R.id.lang_join_date);
        TextView textViewLeaveDays = (TextView) view.findViewById(R.id.lang_leave_remaining);
        TextView textViewChartLeave = (TextView) view.findViewById(R.id.text_leave);
        TextView textViewChartAttendance = (TextView) view.findViewById(R.id.text_attendance);
        TextView textViewElearning = (TextView) view.findViewById(R.id.lang_elearning);


        // Each caption falls back to a built-in English text when the translation is null; module
        // captions are upper-cased so both sources look the same.
        textViewSocial.setText(translations.getSocial() == null ? "SOCIAL" : translations.getSocial().toUpperCase());
        textViewProfile.setText(translations.getMyProfile() == null ? "MY PROFILE" : translations.getMyProfile().toUpperCase());
        textViewShift.setText(translations.getShift() == null ? "SHIFT" : translations.getShift().toUpperCase());
        textViewAttendence.setText(translations.getAttendance() == null ? "ATTENDANCE" : translations.getAttendance().toUpperCase());
        textViewLeave.setText(translations.getLeave() == null ? "LEAVE" : translations.getLeave().toUpperCase());
        textViewLoan.setText(translations.getLoan() == null ? "LOAN" : translations.getLoan().toUpperCase());
        textViewClaim.setText(translations.getClaim() == null ? "CLAIM" : translations.getClaim().toUpperCase());
        textViewPayroll.setText(translations.getPayroll() == null ? "PAYROLL" : translations.getPayroll().toUpperCase());
        textViewInventory.setText(translations.getInventory() == null ? "INVENTORY" : translations.getInventory().toUpperCase());
        textViewTodo.setText(translations.getTodoList() == null ? "TODO LIST" : translations.getTodoList().toUpperCase());
        textViewElearning.setText(translations.getElearning() == null ? "E-LEARNING" : translations.getElearning().toUpperCase());

        textViewPersonal.setText(translations.getPersonalInformation() == null ? "PERSONAL INFORMATION" : translations.getPersonalInformation().toUpperCase());
        // Field captions in the personal panel keep their case as stored.
        textViewName.setText(translations.getName() == null ? "Name" : translations.getName());
        textViewDepartment.setText(translations.getDepartment() == null ? "Department" : translations.getDepartment());
        textViewJoinDate.setText(translations.getJoinDate() == null ? "Join Date" : translations.getJoinDate());
        // The separator is appended here because the leave balance view holds only the number of
        // days.
        textViewLeaveDays.setText(translations.getLeaveRemaining() == null ? "Leave Remaining : " : translations.getLeaveRemaining()+" : ");

        textViewChartLeave.setText(translations.getLeaveAndLeaveOfAbsence() == null ? "LEAVE AND LEAVE OF ABSENCE" : translations.getLeaveAndLeaveOfAbsence().toUpperCase());
        textViewChartAttendance.setText(translations.getAttendanceAndOvertime() == null ? "ATTENDANCE AND OVERTIME" : translations.getAttendanceAndOvertime().toUpperCase());


        // The email shortcut opens the inbox without the bounce animation the other module buttons
        // play.
        emailButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), EmailActivity.class));
        });

        // The login preferences hold the API token that every request on this screen sends.
        hciPrefs = getActivity().getSharedPreferences(HCI_PREF, Context.MODE_PRIVATE);
        String loginId = hciPrefs.getString("login_id", "");
        apiToken = hciPrefs.getString("api_token", "");
        todoApi = GlobalApiFactory.create(getContext());
        chartApi = DashboardNewsFactory.create(getContext());
        // Starts empty so that it has a value before the try block assigns the full image URL.
        String imageUrl = "";
        // If reading the image path throws CursorIndexOutOfBoundsException, or no profile is stored,
        // the user is logged out and the activity finished, and the view is returned without the
        // rest of its set-up.
        if (user == null) { logout(); return view; }
        try{
            // The stored image path is relative and is joined to the API base URL before loading.
            imageUrl = config.ApiConfig.getBaseUrl()+user.getImagePath();
        }catch (CursorIndexOutOfBoundsException e){
            logout();
            return view;
        }

        // One Picasso instance serves the whole fragment; onResume reuses it and onDestroy shuts
        // it down.
        if (picasso == null) picasso = new Picasso.Builder(getActivity()).build();
        // The callback methods are empty, so a failed load leaves the avatar view as it was.
        picasso.load(imageUrl).into(avatarImage,new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
            }
        });
        // The to-do preferences are read by the to-do button to decide whether the parameter list
        // must be fetched first.
        todoPrefs = getActivity().getSharedPreferences(TODO_PREF, Context.MODE_PRIVATE);
        todoPrefsEditor = todoPrefs.edit();

        // One animation object is shared by every shortcut button and restarted on whichever
        // button is tapped.
        bounceAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.bounce_interpolar);

        // Each shortcut plays the bounce on its own button and then starts its module activity.
        socialButton.setOnClickListener(v -> {
            socialButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), Social.class));
        });

        profileButton.setOnClickListener(v -> {
            profileButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), ProfileModule.class));
        });

        shiftButton.setOnClickListener(v -> {
            shiftButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), ShiftModule.class));
        });
        attendanceButton.setOnClickListener(v -> {
            attendanceButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), AttendanceModule.class));
        });

        leaveButton.setOnClickListener(v -> {
            leaveButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), LeaveModule.class));

        });
        loanButton.setOnClickListener(v -> {
            loanButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), LoanModule.class));
        });
        claimButton.setOnClickListener(v -> {
            claimButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), ClaimModule.class));

        });
        payrollButton.setOnClickListener(v -> {
            payrollButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), PayrollModule.class));
        });

        pph21Button.setOnClickListener(v -> {
            pph21Button.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), Pph21Module.class));

        });

        digiLockerButton.setOnClickListener(v -> {
            digiLockerButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), DigiLocker.class));

        });

        inventoryButton.setOnClickListener(v -> {
            inventoryButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), InventoryModule.class));

        });

        elearningButton.setOnClickListener(v -> {
            elearningButton.startAnimation(bounceAnimation);
            startActivity(new Intent(getContext(), ElearingModule.class));
        });
        // Shows a blocking progress dialog, then either opens the to-do module at once or first
        // requests the to-do parameters.
        todoButton.setOnClickListener(v -> {

            todoButton.startAnimation(bounceAnimation);

            // The dialog cannot be cancelled by the user; it is dismissed here on the direct path,
            // or handed to the callback on the network path.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setView(getActivity().getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
            dialogBuilder.setCancelable(false);
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            // Both keys must be present to skip the request; when only one is stored the parameter
            // list is fetched again.
            if (todoPrefs.contains("todo_id_done") && todoPrefs.contains("todo_id_todo")) {
                startActivity(new Intent(getContext(), TodoModue.class));
                dialog.dismiss();
            } else {

                todoApi.getGlobalParamList("GET", apiToken, "1", "" +
                        "param_type, " +
                        "param_code, " +
                        "param_name, " +
                        "param_description", "todo", "created_at", "desc")
                        .enqueue(new TodoCallback(this, dialog));
            }
        });
        // Tapping the personal panel opens the same profile module as the profile button.
        personalInfoLayout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ProfileModule.class));
        });

        // A single dashboard request supplies the loan list, the leave balance, the chart labels
        // and all four chart series.
        chartApi.getDashboard(apiToken).enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                // An answer that arrives after the user has left the dashboard is dropped.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // Loans are shown in a grid whose column count came from getSpanCount.
                    List<Loan> loans = response.body().getResponses().getLoans();
                    LoanDashboardAdapter loanDashboardAdapter = new LoanDashboardAdapter(loans, getContext());
                    loanRecyclerView.setLayoutManager(gridLayoutManager);
                    loanRecyclerView.setAdapter(loanDashboardAdapter);
                    // The leave balance is printed as a number followed by " Day", whatever the
                    // value.
                    leaveDaysText.setText(response.body().getResponses().getLeaveBalance().getLeaveBalance() + " Day");
                    leaveOfAbsenceCounts = new ArrayList<>();
                    leaveCounts = new ArrayList<>();
                    attendanceCounts = new ArrayList<>();
                    overtimeCounts = new ArrayList<>();
                    labelList = new ArrayList<>();
                    leaveOfAbsenceEntries = new ArrayList<>();
                    leaveEntries = new ArrayList<>();
                    attendanceEntries = new ArrayList<>();
                    overtimeEntries = new ArrayList<>();

                    // Labels and the four count lists come from the response; each count list
                    // needs at least as many entries as there are labels, since the loop reads
                    // index i from each.
                    labelList = response.body().getResponses().getLabels();
                    leaveOfAbsenceCounts = response.body().getResponses().getLeaveChart().getLeaveAbsence();
                    leaveCounts = response.body().getResponses().getLeaveChart().getLeave();
                    attendanceCounts = response.body().getResponses().getAttendanceChart().getAttendance();
                    overtimeCounts = response.body().getResponses().getAttendanceChart().getOvertime();

                    // bars are placed at x = 1..n, one group per label
                    for (int i = 0; i < labelList.size(); i++) {
                        // With three labels the entries sit at x = 1, 2 and 3, each tagged with
                        // its label.
                        float x = i + 1;
                        leaveOfAbsenceEntries.add(new BarEntry(x, leaveOfAbsenceCounts.get(i), labelList.get(i)));
                        leaveEntries.add(new BarEntry(x, leaveCounts.get(i), labelList.get(i)));
                        attendanceEntries.add(new BarEntry(x, attendanceCounts.get(i), labelList.get(i)));
                        overtimeEntries.add(new BarEntry(x, overtimeCounts.get(i), labelList.get(i)));
                    }

                    // Four data sets, one per series; each chart draws cyan for its first series
                    // and yellow for its second.
                    DataSet<BarEntry> leaveOfAbsence = new BarDataSet(leaveOfAbsenceEntries, "Leave Of Absence");
                    leaveOfAbsence.setColor(getResources().getColor(R.color.md_yellow_700));
                    leaveOfAbsence.setValueTextColor(getResources().getColor(R.color.md_grey_900));

                    DataSet<BarEntry> leave = new BarDataSet(leaveEntries, "Leave");
                    leave.setColor(getResources().getColor(R.color.md_cyan_700));
                    leave.setValueTextColor(getResources().getColor(R.color.md_grey_900));

                    DataSet<BarEntry> attendance = new BarDataSet(attendanceEntries, "Attendance");
                    attendance.setColor(getResources().getColor(R.color.md_cyan_700));
                    attendance.setValueTextColor(getResources().getColor(R.color.md_grey_900));

                    DataSet<BarEntry> overtime = new BarDataSet(overtimeEntries, "Overtime");
                    overtime.setColor(getResources().getColor(R.color.md_yellow_700));
                    overtime.setValueTextColor(getResources().getColor(R.color.md_grey_900));

                    // The order of the sets decides their place in each group: leave is drawn left
                    // of leave of absence, attendance left of overtime.
                    List dataSets = new ArrayList<>();
                    dataSets.add(leave);
                    dataSets.add(leaveOfAbsence);

                    List attendanceDataSets = new ArrayList<>();
                    attendanceDataSets.add(attendance);
                    attendanceDataSets.add(overtime);

                    BarData data = new BarData(dataSets);
                    BarData attendanceData = new BarData(attendanceDataSets);


                    // Bar width is set before groupBars, which uses it to place the bars.
                    attendanceData.setBarWidth(0.40f);
                    data.setBarWidth(0.40f);
                    leaveChart.setData(data);

                    XAxis xAxis = leaveChart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setTextColor(Color.BLACK);
                    xAxis.setDrawGridLines(true);
                    // The labels are copied into an array shared by the formatters of both charts.
                    chartLabels = new String[labelList.size()];
                    chartLabels = labelList.toArray(chartLabels);

                    // Maps an axis value back to its label; value 3 gives index 2, the third
                    // label, matching the x = i + 1 placement.
                    xAxis.setValueFormatter((value, axis) -> chartLabels[(int) (value - 1f)]);

                    xAxis.setTextSize(10f);
                    // These limits are applied after setData because they act on the data already
                    // on the chart; at most 12 x units show at once.
                    leaveChart.setVisibleXRangeMaximum(12);
                    leaveChart.setScaleMinima(0f, 6f);
                    leaveChart.getDescription().setEnabled(false);
                    // With two sets, bar width 0.4, bar space 0 and group space 0.2 each group is
                    // 2 × 0.4 + 0.2 = 1.0 wide. Starting at 0.5, group i spans 0.5 + i to 1.5 + i,
                    // so its bars are centred at i + 0.8 and i + 1.2, on either side of x = i + 1.
                    leaveChart.groupBars(.5f, 0.2f, 0f);
                    leaveChart.invalidate();

                    // The attendance chart is set up like the leave chart and reads the same label
                    // array.
                    attendanceChart.setData(attendanceData);

                    XAxis attendanceXAxis = attendanceChart.getXAxis();
                    attendanceXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    attendanceXAxis.setTextColor(Color.BLACK);
                    attendanceXAxis.setDrawGridLines(true);
                    attendanceXAxis.setValueFormatter((value, axis) -> chartLabels[(int) (value - 1f)]);
                    attendanceXAxis.setTextSize(10f);
                    attendanceChart.setVisibleXRangeMaximum(12);
                    attendanceChart.setScaleMinima(0f, 6f);
                    attendanceChart.getDescription().setEnabled(false);
                    attendanceChart.groupBars(.5f, 0.2f, 0f);
                    attendanceChart.invalidate();

                } else {
                    // An unsuccessful HTTP status leaves the loan list and charts empty and only
                    // shows a short toast.
                    Toast.makeText(getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                if (!isAdded()) return;
                // A network failure leaves the panels unfilled; there is no retry for this
                // request.
                Toast.makeText(getContext(), "Dashboard cant load data from internet", Toast.LENGTH_SHORT).show();
            }

        });

        return view;
    }

    /**
     * Runs on every return to the screen, so the badges and profile details are refreshed each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without a stored profile onCreateView has logged the user out; there is nothing to show.
        if (user == null) return;
        // Badge counts are requested again because they may have changed in the module the user
        // just left.
        loadBadges();

        // Name, department and join date come from the stored profile read in onCreateView, not
        // from the network.
        userName = user.getName();
        department = user.getDepartment();
        joinDate = user.getJoinDate();

        nameText.setText(userName);
        departmentText.setText(department);
        joinDateText.setText(joinDate);

        // The circular profile image loads from the profile's photo URL, unlike the avatar, which
        // uses the base URL plus the image path.
        photoUrl = user.getPhotoUrl();
        String imageUrl = user.getImagePath();
        // Builds a Picasso instance here when onCreateView did not create one.
        if (picasso == null) {
            picassoBuilder = new Picasso.Builder(getContext());
            picasso = picassoBuilder.build();
        }
        // Logging is switched on for every load made by this instance.
        picasso.setLoggingEnabled(true);

        RequestCreator requestCreator;
        // The no-avatar drawable shows while the photo loads.
        requestCreator = picasso.load(photoUrl);
        requestCreator.placeholder(R.drawable.noavatar);
        requestCreator.into(profileImage);
    }

    /**
     * Shuts down the fragment's own Picasso instance to release its resources when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (picasso != null) picasso.shutdown();
    }

    /**
     * Reports a failed badge request in a dialog whose REFRESH button repeats the request.
     */
    private void showConnectionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage("Ooops, Seems like you have bad connection");
        // Each failed retry opens another dialog through onFailure, so the user can keep retrying
        // until the request succeeds.
        builder.setPositiveButton("REFRESH", (dialogInterface, i) -> loadBadges());
        builder.create().show();
    }

    /**
     * Works out how many 180 dp columns fit across the screen, rounding down.
     */
    private int getSpanCount() {
        Context context = getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float yourWidth = displayMetrics.widthPixels / displayMetrics.density;
        float featureWidth = 180;
        // A 1080-pixel-wide screen at density 3 is 360 dp, and 360 / 180 gives two columns.
        int spanCount = (int) (yourWidth / featureWidth);
        return spanCount;
    }

    /* LOGOUT HANDLE */
    private void logout() {
        // The session is built only to log the login type and then to end the login.
        SessionManager session;
        session = new SessionManager(getActivity());
        Log.d("jenis login",session.getLoginType());

        // Clears the to-do preferences so the next user fetches the to-do parameters again.
        SharedPreferences todoPref = getActivity().getSharedPreferences(TODO_PREF, getActivity().MODE_PRIVATE);
        SharedPreferences.Editor todoPrefEditor = todoPref.edit();
        todoPrefEditor.clear();
        todoPrefEditor.commit();

        // Every stored Item is deleted inside one Realm transaction, which Realm requires for
        // deletes.
        RealmResults<Item> data = realm.where(Item.class).findAll();
        realm.beginTransaction();
        data.deleteAllFromRealm();
        realm.commitTransaction();
        // The session is ended after the local data is cleared, and the hosting activity is then
        // closed.
        session.logoutUser();
        getActivity().finish();
    }

    /* LOAD BADGES */
    public void loadBadges() {
        // Fetches the unread email and to-do counts for the two badges.
        badgeApi.getHeaderNotifInfo(apiToken).enqueue(new Callback<DashboardResponse>() {

            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // An answer that arrives after the user has left the dashboard is dropped.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // Both counts are read from the same response body.
                    int emailSize = response.body().getResponses().getInboxCount();
                    int todoSize = response.body().getResponses().getTodoListCount();
                    // A zero count hides its badge entirely; any other value shows the badge with
                    // the count as text.
                    if (emailSize == 0) {
                        emailBadgeLayout.setVisibility(View.GONE);
                    } else {
                        emailBadgeLayout.setVisibility(View.VISIBLE);
                        emailBadgeText.setText(String.valueOf(emailSize));
                    }

                     if (todoSize == 0) {
                        todoBadgeLayout.setVisibility(View.GONE);
                    } else {
                        todoBadgeLayout.setVisibility(View.VISIBLE);
                        todoBadgeText.setText(String.valueOf(todoSize));
                    }
                } else {
                    // An unsuccessful HTTP status keeps whatever badges were already shown.
                    Toast.makeText(getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // The error dialog needs the activity, which is no longer there once the fragment
                // is detached.
                if (!isAdded()) return;
                showConnectionError();
            }
        });
    }
}
