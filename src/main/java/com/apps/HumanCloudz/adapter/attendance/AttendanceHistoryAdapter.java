/*
 * Shows attendance records in a RecyclerView, with an optional last row that acts as a loading
 * spinner or a tap-to-retry button for paging. addLoading appends an empty Attendance and sets a
 * flag, and getItemViewType then treats the last position as the progress row until removeLoading
 * takes it off again. Binding a record row fills in its date and times, colours the status circle
 * from the approval status, and attaches a popup menu. The menu collects values from the record
 * into Intent extras and opens either a detail screen or a log screen. Tapping the retry row
 * switches back to the spinner and calls the listener's onRefresh so the host can load again.
 */
package com.apps.HumanCloudz.adapter.attendance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.AbsenceBreakTime.History.HistoryAbsenceDetailNewActivity;
import com.apps.HumanCloudz.Activity.AbsenceBreakTime.History.HistoryAbsenceLogActivity;
import com.apps.HumanCloudz.Activity.AbsenceBreakTime.History.HistoryAbsenceNewActivity;
import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import m.attendance.AttendanceLog;
import m.attendance.Attendance;

import api.HrApiFactory;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    Realm realm;

    /**
     * When true, getItemViewType treats the final position as the progress row; addLoading sets it
     * and removeLoading clears it.
     */
    private boolean showProgressItem = false;
    /**
     * Picks between the tap-to-retry layout and the spinner on the progress row; it changes only
     * through setShowRetry.
     */
    private boolean showRetry = false;
    /**
     * Receives onRefresh when the retry row is tapped; it is assigned from the second constructor
     * argument, so that activity must implement RefreshListener.
     */
    private RefreshListener callback;

    /**
     * Holds the real records and, while a page is loading, one trailing placeholder Attendance.
     */
    private List<Attendance> items = new ArrayList<>();

    public AttendanceHistoryAdapter(Activity activity, HistoryAbsenceNewActivity historyAbsenceNewActivity, AttendanceModule attendanceHistoryActivity) {
        this.activity = activity;
        this.callback = historyAbsenceNewActivity;

        // The Realm default configuration is replaced each time an adapter is built;
        // deleteRealmIfMigrationNeeded makes a schema change wipe the stored data instead of
        // throwing.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        // Opens the default instance, looks up the CloudRecord whose id equals 1 and closes the
        // instance again; findFirst yields null when no such record exists.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", Integer.valueOf(1));
        CloudRecord cloudRecord = realmQuery.findFirst();
        realm.close();

    }

    /**
     * The flag must already be true when the appended empty Attendance is bound, otherwise it
     * would be drawn as a blank record row.
     */
    public void addLoading() {
        showProgressItem = true;
        addItem(new Attendance());
    }

    /**
     * Removes whatever sits at the last index, so it must only run while the placeholder is last.
     * With 10 records plus the placeholder it removes index 10. On an empty list the index is -1
     * and getItem throws IndexOutOfBoundsException.
     */
    public void removeLoading() {
        showProgressItem = false;
        int position = items.size() - 1;
        Attendance item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
        // condition ternary operator, ~ more or less same as if else
        // kalau items == null maka return 0 kalau bukan return items.size()
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items and the flag set, position 4 returns 1 and positions 0 to 3 return 0; with
        // the flag cleared every position returns 0.
        if (position == items.size() - 1 && showProgressItem)
            return 1; // Progress ViewType
        return 0; // HistoryViewType
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Uses the same view type that onCreateViewHolder received for this position, so each cast
        // below matches the holder built for it.
        switch (getItemViewType(position)) {
            case 1:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                //is LoadingMore -> Tap to Load More
                if (showRetry) {
                    // The tap layout and the spinner are toggled together, so only one of them is
                    // visible at a time.
                    progressViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressViewHolder.tapLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            default:
                final HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

                viewHolder.dateText.setText(items.get(position).getAttendanceDate());
                viewHolder.checkInText.setText(items.get(position).getCheckIn());
                viewHolder.checkOutText.setText(items.get(position).getCheckOut());
                int sdk = Build.VERSION.SDK_INT;

                try {
                    // A switch on a null status throws NullPointerException, which is caught
                    // below. In that case, and for any status other than the three listed names,
                    // the circle's background is left unchanged.
                    switch (items.get(position).getApproveStatusName()) {
                        case "Pending":
                            // setBackground exists only from API 16 (JELLY_BEAN), so older devices
                            // set the same drawable through the deprecated setBackgroundDrawable.
                            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                viewHolder.statusCircle.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_circle_pending));
                            } else {
                                viewHolder.statusCircle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_circle_pending));
                            }
                            break;
                        case "Approved":
                            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                viewHolder.statusCircle.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_circle_approve));
                            } else {
                                viewHolder.statusCircle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_circle_approve));
                            }
                            break;
                        case "Reject":
                            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                viewHolder.statusCircle.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_circle_reject));
                            } else {
                                viewHolder.statusCircle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_circle_reject));
                            }
                            break;
                        default:
                            break;
                    }
                } catch (NullPointerException e) {
                    System.out.println(e);
                }

                HrApiFactory.create(this.activity);
                activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

                // The listener is set again on every bind. The closure reads items.get(position)
                // when the menu item is clicked, using the position captured when this row was
                // bound.
                viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final PopupMenu popup = new PopupMenu(activity, viewHolder.menuButton);
                        MenuInflater inflater = new MenuInflater(activity);
                        inflater.inflate(R.menu.menu_attendance_details, popup.getMenu());
                        // Returns true for every menu item, which marks the click as handled.
                        popup.setOnMenuItemClickListener(item -> {
                            Intent intent;
                            String check_in;
                            String check_in_photo;
                            String check_in_location;
                            switch (item.getItemId()) {
                                case R.id.menu_detail:
                                    intent = new Intent(activity, HistoryAbsenceDetailNewActivity.class);

                                    // The approvals are copied into a new ArrayList, or an empty
                                    // one when the record has none, so the extra is always a list.
                                    ArrayList detail_list = items.get(position).getDocumentApprovals() != null ? new ArrayList<>(items.get(position).getDocumentApprovals()) : new ArrayList<>();

                                    ArrayList list = new ArrayList<>();

                                    if (items.get(position).getBreakTime() != null) {
                                        list.addAll(items.get(position).getBreakTime());
                                    }
                                    // getId() must be non-null here, because toString is called on
                                    // it.
                                    intent.putExtra("id_absence", items.get(position).getId().toString());
                                    intent.putExtra("attendance_date", items.get(position).getAttendanceDate());
                                    // Null check-in values become "" for the display extra. The
                                    // check_in_edit extra passes the raw value, which can be null.
                                    check_in = "";
                                    if (items.get(position).getCheckIn() != null) {
                                        check_in = items.get(position).getCheckIn();
                                    }

                                    check_in_photo = "";
                                    if (items.get(position).getCheckInPhoto() != null) {
                                        check_in_photo = items.get(position).getCheckInPhoto();
                                    }
                                    // The check-in location comes from the office name first.
                                    // Otherwise the type of the first log entry is mapped, with
                                    // "ktp" giving "Home KTP" and "home" giving "Home Domisili".
                                    // In all other cases it stays "-".
                                    check_in_location = "-";
                                    if (items.get(position).getOfficeNameIn() != null) {
                                        check_in_location = items.get(position).getOfficeNameIn();
                                    } else {
                                        if (items.get(position).getLogDetail() != null && !items.get(position).getLogDetail().isEmpty()) {
                                            if (items.get(position).getLogDetail().get(0).getType() != null) {
                                                if (items.get(position).getLogDetail().get(0).getType().equals("ktp")) {
                                                    check_in_location = "Home KTP";
                                                } else if (items.get(position).getLogDetail().get(0).getType().equals("home")) {
                                                    check_in_location = "Home Domisili";
                                                }
                                            }
                                        }
                                    }

                                    intent.putExtra("check_in_edit", items.get(position).getCheckIn());
                                    intent.putExtra("check_in", check_in);
                                    intent.putExtra("check_in_photo", check_in_photo);
                                    intent.putExtra("check_in_location", check_in_location);

                                    String check_out = "";
                                    if (items.get(position).getCheckOut() != null) {
                                        check_out = items.get(position).getCheckOut();
                                    }

                                    String check_out_photo = "";
                                    if (items.get(position).getCheckOutPhoto() != null) {
                                        check_out_photo = items.get(position).getCheckOutPhoto();
                                    }

                                    // The check-out fallback reads the last log entry, and only
                                    // when its check type is "O". For example, logs [type "home",
                                    // check "I"] and [type "ktp", check "O"] with both office
                                    // names null give check-in "Home Domisili" and check-out "Home
                                    // KTP". If the last entry's check type were "I", check-out
                                    // would stay "-".
                                    String check_out_location = "-";
                                    if (items.get(position).getOfficeNameOut() != null) {
                                        check_out_location = items.get(position).getOfficeNameOut();
                                    } else {
                                        if (items.get(position).getLogDetail() != null && !items.get(position).getLogDetail().isEmpty()) {
                                            int lastInd = items.get(position).getLogDetail().size() - 1;
                                            if (items.get(position).getLogDetail().get(lastInd).getType() != null && "O".equals(items.get(position).getLogDetail().get(lastInd).getCheckType())) {
                                                if (items.get(position).getLogDetail().get(lastInd).getType().equals("ktp")) {
                                                    check_out_location = "Home KTP";
                                                } else if (items.get(position).getLogDetail().get(lastInd).getType().equals("home")) {
                                                    check_out_location = "Home Domisili";
                                                }
                                            }
                                        }
                                    }

                                    // Missing geo addresses are sent as "-" rather than null.
                                    String check_in_geo_address = "-";
                                    if (items.get(position).getGeoAddressIn() != null) {
                                        check_in_geo_address = items.get(position).getGeoAddressIn();
                                    }

                                    String check_out_geo_address = "-";
                                    if (items.get(position).getGeoAddressOut() != null) {
                                        check_out_geo_address = items.get(position).getGeoAddressOut();
                                    }

                                    intent.putExtra("check_out_edit", items.get(position).getCheckOut());
                                    intent.putExtra("check_out", check_out);
                                    intent.putExtra("check_out_photo", check_out_photo);
                                    intent.putExtra("check_out_location", check_out_location);
                                    intent.putExtra("geo_address_in", check_in_geo_address);
                                    intent.putExtra("geo_address_out", check_out_geo_address);

                                    intent.putExtra("attendance_description", items.get(position).getAttendanceDescription());
                                    intent.putExtra("status_absence", items.get(position).getApproveStatusName());
                                    intent.putExtra("documentApprovals", detail_list);
                                    intent.putExtra("breakTimeArrayList", list);

                                    // Both menu entries start their screens with request code 1
                                    // from the host activity, which receives any result.
                                    activity.startActivityForResult(intent, 1);
                                    break;
                                case R.id.menu_log:
                                    intent = new Intent(activity, HistoryAbsenceLogActivity.class);
                                    // The log entries are copied into an ArrayList, empty when the
                                    // record has none, so the log screen always receives a list
                                    // extra.
                                    ArrayList<AttendanceLog> logDetails = new ArrayList<>();

                                    if (items.get(position).getLogDetail() != null) {
                                        logDetails.addAll(items.get(position).getLogDetail());
                                    }
                                    intent.putExtra("attendance_date", items.get(position).getAttendanceDate());
                                    intent.putExtra("logDetailArrayList", logDetails);
                                    activity.startActivityForResult(intent, 1);
                                    break;
                            }
                            return true;
                        });

                        popup.show();
                    }

                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTyp) {
        // Type 0 inflates the record card and type 1 the progress card; any other type returns
        // null.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewTyp) {
            case 0: {
                View v = inflater.inflate(R.layout.card_history_absen_new_b, parent, false);
                viewHolder = new HistoryViewHolder(v);
                break;
            }
            case 1: {
                View v = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(v);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Notifies an insertion at the new last index, so only that row is bound instead of the whole
     * list.
     */
    public void addItem(Attendance item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each item goes through addItem, so there is one insert notification per item. If the
     * placeholder is still last, the new items land after it, so removeLoading should come first
     * because only the final position is treated as the progress row.
     */
    public void addItems(List<Attendance> items) {
        for (Attendance item : items) {
            addItem(item);
        }
    }

    /**
     * There is no bounds check; an index outside the list throws IndexOutOfBoundsException.
     */
    public Attendance getItem(int position) {
        return items.get(position);
    }

    /**
     * Rebinds only the last position, which is where the progress row sits while loading.
     */
    public void setShowRetry(boolean showRetry, String title) {
        this.showRetry = showRetry;
        this.notifyItemChanged(items.size() - 1);
    }

    public void reset() {
    }

    /**
     * Looks up the record card's views once per holder, so each bind only sets their contents.
     */
    private static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout statusCircle;
        CardView statusBackground;
        public TextView checkInText;
        public TextView checkOutText;
        public TextView dateText;
        public ImageView menuButton;

        public HistoryViewHolder(View v) {
            super(v);
            statusBackground = v.findViewById(R.id.card_action);
            statusCircle = v.findViewById(R.id.circle_status);
            checkInText = v.findViewById(R.id.check_in);
            checkOutText = v.findViewById(R.id.check_out);
            dateText = v.findViewById((R.id.tv_date_history_absen));
            menuButton = v.findViewById(R.id.btn_menu_action);
        }
    }

    /**
     * Not static, so it can reach setShowRetry and callback on the enclosing adapter.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;


        /**
         * The tap layout is wired once per holder, with the holder itself as its click listener.
         */
        ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Switches the row back to the spinner before asking the callback to refresh, so the
            // row shows progress while the next load runs; callback must be non-null here.
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    setShowRetry(false, null);
                    callback.onRefresh();
                    break;
            }
        }
    }
}
