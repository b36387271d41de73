/*
 * Fills a RecyclerView with notification rows and turns a tap on a row's subject into navigation.
 * Each row shows its subject and its age relative to now. onBindViewHolder sets the texts and
 * installs a click handler. That handler calls the RetryCallback, cuts the server prefix off the
 * notification link, then tests the notification's tags and then its type in a fixed order. Most
 * matches replace the content of the hosting activity's R.id.fragmentku container with an HR
 * fragment carrying a FRAGMENT_ID argument; the two social-work types start an activity instead.
 * The handler reads the shared baseUrl field, which every bind refreshes from ApiConfig.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.PostDetailActivity;
import com.apps.HumanCloudz.ProfileDetailActivity;
import com.apps.HumanCloudz.listener.RetryCallback;
import com.humancloudz.hci.R;

import com.github.marlonlom.utilities.timeago.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.hr.AttendanceFragment;
import app.hr.ClaimManagementFragment;
import app.hr.LeaveFragment;
import app.hr.LoanManagementFragment;
import app.hr.PersonalManagementFragment;
import app.hr.ShiftManagementFragment;
import app.notification2.Notification;
import config.ApiConfig;

/**
 * Declared over the generic ViewHolder type, but it creates and casts to
 * NotifAdapter.NotifViewHolder. onCreateViewHolder and onBindViewHolder must keep agreeing on that
 * holder class, and every row uses one view type.
 */
public class NotifAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the Intent source and, in every fragment branch, cast to FragmentActivity. A context
     * of any other kind binds rows without trouble but throws ClassCastException on the first tap
     * that routes to a fragment.
     */
    Context context;
    /**
     * Held by reference, not copied, and read both at bind time and at click time. Changes made to
     * it from outside show up in getItemCount at once, so they must be followed by a notify call
     * to keep bound rows and their captured positions in step.
     */
    private ArrayList<Notification> notifications;
    /**
     * Supplied by whoever creates the adapter; only its onRetry method is used, and only from the
     * row click handler.
     */
    RetryCallback clickListener;
    /**
     * Shared by all rows and set on every bind rather than in the constructor. A tap reads
     * whatever ApiConfig returned at the most recent bind of any row, not necessarily the bind of
     * the row that was tapped.
     */
    private String baseUrl;

    /**
     * Stores its three arguments without checks. A null list fails in getItemCount, and a null
     * listener fails only when a row is tapped.
     */
    public NotifAdapter2(Context context, ArrayList<Notification> notifications, RetryCallback clickListener) {
        this.context = context;
        this.notifications = notifications;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // One row per list entry. An empty list shows no rows, so no click handlers are ever
        // installed.
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets the right layout params, but with
        // attachToRoot false because RecyclerView attaches the row itself. Every row uses
        // card_notif_new whatever viewType is passed.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_notif_new, parent, false);
        return new NotifAdapter.NotifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only returns NotifAdapter.NotifViewHolder.
        // Returning another holder type there would make this line throw ClassCastException.
        final NotifAdapter.NotifViewHolder holder = (NotifAdapter.NotifViewHolder) viewHolder;
        holder.subjectView.setText(notifications.get(position).getSubject());
        //PRETTY TIME
        long now = System.currentTimeMillis();
        // Stays 0 when the creation time cannot be parsed. TimeAgo is then given the epoch instead
        // of the real time, so the row shows a very old age instead of failing.
        long timeMillis = 0;

        // Expects year-month-day, a space, then hours on a 24-hour clock, minutes and seconds. No
        // zone is set, so the text is read in the device's default time zone. A new formatter is
        // built on every bind.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // parse reads from the start of the string and ignores any text after a full match; a
            // mismatch at the start throws ParseException. The formatter is lenient by default, so
            // an out-of-range field such as a thirteenth month rolls over into the next year
            // instead of failing.
            Date date = format.parse(notifications.get(position).getCreatedAt());
            timeMillis = date.getTime();
        } catch (ParseException e) {
            // Only the stack trace is printed; binding continues with timeMillis still 0.
            e.printStackTrace();
        }

        // TimeAgo turns the millisecond timestamp into a phrase relative to the device clock at
        // bind time. The text is not refreshed until the row is bound again.
        holder.timeView.setText(TimeAgo.using(timeMillis));

        // Read here, not inside the click handler, so a change of base URL affects taps only after
        // some row has been bound again.
        baseUrl = ApiConfig.getBaseUrl();

        /*
        NOTIF NEW
         */
        holder.subjectView.setOnClickListener(view -> {

            // Runs before the link is cut. The callback therefore fires even when the substring or
            // a later lookup throws, and also when no branch below matches and nothing opens.
            clickListener.onRetry();

            // The test server's base URL takes the first branch and any other server the second.
            // The literal
            // checked here is 38 characters long, so cutting each link at 38 leaves only the path
            // after it: that base URL followed by "a/b/123" gives holder.link "a/b/123". A link
            // shorter than 38 characters makes substring throw StringIndexOutOfBoundsException
            // before any screen opens.
            if (baseUrl.equals("http://uat.hrstaff.example/app/public/")) {

                // strip the base URL prefix from the notification link
                holder.link = notifications.get(position).getLink().substring(38, notifications.get(position).getLink().length());

                // Tags are compared as one exact string holding a one-item JSON array. Extra
                // spaces, another quoting style or a second tag in the array match none of these
                // branches. Attendance requests open AttendanceFragment with FRAGMENT_ID 2, the
                // same value the other server branch sends.
                if (notifications.get(position).getTags().equals("[\"#attendance\"]")){

                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "2");
                    bundle.putString("tabName", "fromNotif");

                    // Every fragment branch builds the same transaction. The cast requires an
                    // activity host, and the new fragment replaces whatever sits in
                    // R.id.fragmentku. The four animations are enter and exit, then the reverse
                    // pair played when the back stack pops. The string tag lets the fragment be
                    // found later by findFragmentByTag.
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    // An unnamed back stack entry lets the back button undo this replacement and
                    // bring back the previous content of the container.
                    fragmentTransaction.addToBackStack(null);
                    // commit is asynchronous, so the swap happens on a later pass of the main
                    // thread, after this handler returns. It throws IllegalStateException if the
                    // activity has already saved its state.
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#attendance-approval\"]")) {

                   // On this server, attendance approvals reuse AttendanceFragment with
                   // FRAGMENT_ID 9; the other branch sends 7 for the same tag.
                   holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "9");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#leave-absence\"]")){

                    // Leave-absence notifications also open AttendanceFragment under the
                    // attendance tag, with FRAGMENT_ID 6 on both servers.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "6");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#leave-absence-approval\"]")){

                    // Leave-absence approvals send FRAGMENT_ID 10 here and 8 in the other branch.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "10");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }else if (notifications.get(position).getTags().equals("[\"#form-overtime-letter\"]")){

                    // Overtime-letter requests send FRAGMENT_ID 4 on both servers, still inside
                    // AttendanceFragment.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "4");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }else if (notifications.get(position).getTags().equals("[\"#form-overtime-letter-approval\"]")){

                    // Overtime-letter approvals send 11 here and 9 in the other branch.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "11");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#claim\"]")){

                    // Claim requests switch to ClaimManagementFragment under the claim tag, with
                    // FRAGMENT_ID 1 on both servers.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "1");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new ClaimManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "claim");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#claim-approval\"]")){

                    // Claim approvals send FRAGMENT_ID 2 to ClaimManagementFragment. The same id
                    // goes to AttendanceFragment for attendance requests, so an id has meaning
                    // only together with the fragment class it is given to.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "2");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new ClaimManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "claim");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#shift-request\"]")) {

                    // Shift requests open ShiftManagementFragment under the shift tag with
                    // FRAGMENT_ID 0 here; the other branch sends 1.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "0");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new ShiftManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "shift");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#shift-request-approval\"]")) {

                    // Shift approvals also send 0 here, the same value as a shift request. On this
                    // server both shift tags therefore open ShiftManagementFragment with identical
                    // arguments; the other branch sends 4.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "0");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new ShiftManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "shift");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#resign\"]")) {

                    // Resignation requests open PersonalManagementFragment under the personnel
                    // tag, with FRAGMENT_ID 5 on both servers.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "5");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new PersonalManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "personnel");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#resign-approval\"]")) {

                    // Resignation approvals send 6 to PersonalManagementFragment on both servers.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "6");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new PersonalManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "personnel");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#leave\"]")) {

                    // Matching is by whole-string equality, so this tag never catches a
                    // leave-absence notification despite the shared prefix. Leave requests open
                    // LeaveFragment with FRAGMENT_ID 1.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "1");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new LeaveFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "leave");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#leave-approval\"]")) {

                    // Leave approvals open LeaveFragment with FRAGMENT_ID 2 on both servers.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "2");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new LeaveFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "leave");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#loan\"]")) {

                    // Loan requests open LoanManagementFragment under the loan tag with
                    // FRAGMENT_ID 1 on both servers.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "1");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new LoanManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "loan");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#loan-approval\"]")) {

                    // Loan approvals send FRAGMENT_ID 2. This is the last tag test before the type
                    // field is checked.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "2");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new LoanManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "loan");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getType().equals("social-work-post")) {

                    // Reached only when no tag above matched. The post id is the third
                    // slash-separated piece of the cut link. A cut link a/b/123 gives the pieces
                    // a, b and 123, so the id is 123. A leading slash, as in /post/5, gives an
                    // empty first piece and the id 5. A link with fewer than three pieces throws
                    // ArrayIndexOutOfBoundsException.
                    String[] parts = holder.link.split("/");
                    final String id = parts[2];

                    // Opens PostDetailActivity on top of the current activity, so nothing is added
                    // to the fragment back stack. The id is sent as a String extra named id.
                    Intent i = new Intent(context, PostDetailActivity.class);
                    i.putExtra("id", id);
                    context.startActivity(i);

                } else if (notifications.get(position).getType().equals("social-work-people")) {

                    String[] parts = holder.link.split("/");
                    // People notifications take the profile from the sender object, not from the
                    // link, so the link only has to be long enough for the cut above. The user id
                    // is sent as an int extra, so the receiving screen must read it as an int.
                    final int id = notifications.get(position).getSender().getUserId();
                    final String name = notifications.get(position).getSender().getName();
                    final String photo = notifications.get(position).getSender().getPhotoPath();

                    Intent i = new Intent(context, ProfileDetailActivity.class);
                    i.putExtra("login_id", id);
                    i.putExtra("name", name);
                    i.putExtra("photo_path", photo);
                    context.startActivity(i);

                } else if (notifications.get(position).getTags().equals("[\"#business-trip\"]")){

                    // Business-trip tags are tested after the two social-work types. A
                    // notification of either of those types is routed by its type even if it
                    // carries this tag. Business trips open AttendanceFragment with FRAGMENT_ID 8.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "8");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }else if (notifications.get(position).getTags().equals("[\"#business-trip-approval\"]")){

                    // Business-trip approvals send 12 on both servers. A notification that matches
                    // no tag and no type reaches the end of this chain with nothing opened, after
                    // onRetry has already run.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "12");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }

            } else {

                // strip the base URL prefix from the notification link
                holder.link = notifications.get(position).getLink().substring(baseUrl.length(), notifications.get(position).getLink().length());

                // This branch cuts every link after the configured base URL, so a shorter link
                // throws StringIndexOutOfBoundsException here. The tag order and the
                // exact-text matching rules are the same as in the branch above.
                if (notifications.get(position).getTags().equals("[\"#attendance\"]")){

                    // Attendance requests on this server also open AttendanceFragment with
                    // FRAGMENT_ID 2.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "2");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#attendance-approval\"]")) {

                    // Here attendance approvals send 7, where the first server branch sends 9.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "7");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#leave-absence\"]")){

                    // Leave-absence notifications send 6, as on the first server.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "6");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#leave-absence-approval\"]")){

                    // Leave-absence approvals send 8, the same id the business-trip branch below
                    // sends. On this server both tags therefore open AttendanceFragment with
                    // identical arguments.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "8");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#form-overtime-letter\"]")){

                    // Overtime-letter requests send 4, as on the first server.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "4");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#form-overtime-letter-approval\"]")){

                    // Overtime-letter approvals send 9 here. That is the id the first server
                    // branch sends for attendance approvals.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "9");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#claim\"]")) {

                    // Claim requests open ClaimManagementFragment with FRAGMENT_ID 1.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "1");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new ClaimManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "claim");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#claim-approval\"]")){

                    // Claim approvals send FRAGMENT_ID 2 to ClaimManagementFragment.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "2");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new ClaimManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "claim");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#shift-request\"]")) {

                    // Shift requests send 1 on this server.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "1");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new ShiftManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "shift");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#shift-request-approval\"]")) {

                    // Shift approvals send 4, so unlike on the first server the two shift tags
                    // lead to different arguments.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "4");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new ShiftManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "shift");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#resign\"]")) {

                    // Resignation requests open PersonalManagementFragment with FRAGMENT_ID 5.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "5");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new PersonalManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "personnel");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#resign-approval\"]")) {

                    // Resignation approvals send 6 to PersonalManagementFragment.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "6");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new PersonalManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "personnel");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#leave\"]")) {

                    // Leave requests open LeaveFragment with FRAGMENT_ID 1.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "1");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new LeaveFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "leave");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#leave-approval\"]")) {

                    // Leave approvals open LeaveFragment with FRAGMENT_ID 2.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "2");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new LeaveFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "leave");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#loan\"]")) {

                    // Loan requests open LoanManagementFragment with FRAGMENT_ID 1.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "1");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new LoanManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "loan");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getTags().equals("[\"#loan-approval\"]")) {

                    // Loan approvals send FRAGMENT_ID 2. Only the type tests follow.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "2");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new LoanManagementFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "loan");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (notifications.get(position).getType().equals("social-work-post")) {

                    // The cut starts at baseUrl.length(), so the id sits at the same index as
                    // above only if both servers put the same path after their base URL. The base
                    // URL followed by post/77/42 gives the pieces post, 77 and 42, and the id 42.
                    String[] parts = holder.link.split("/");
                    final String id = parts[2];

                    Intent i = new Intent(context, PostDetailActivity.class);
                    i.putExtra("id", id);
                    context.startActivity(i);

                } else if (notifications.get(position).getType().equals("social-work-people")) {

                    // Profile data again comes from the sender object, so the link's layout does
                    // not affect which profile opens.
                    String[] parts = holder.link.split("/");
                    final int id = notifications.get(position).getSender().getUserId();
                    final String name = notifications.get(position).getSender().getName();
                    final String photo = notifications.get(position).getSender().getPhotoPath();

                    Intent i = new Intent(context, ProfileDetailActivity.class);
                    i.putExtra("login_id", id);
                    i.putExtra("name", name);
                    i.putExtra("photo_path", photo);
                    context.startActivity(i);

                } else if (notifications.get(position).getTags().equals("[\"#business-trip\"]")){

                    // Business trips open AttendanceFragment with FRAGMENT_ID 8, the same value
                    // leave-absence approvals send on this server.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "8");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }else if (notifications.get(position).getTags().equals("[\"#business-trip-approval\"]")){

                    // Business-trip approvals send 12. Notifications matching nothing here also
                    // fall through with nothing opened.
                    String[] parts = holder.link.split("/");

                    Bundle bundle = new Bundle();
                    bundle.putString("FRAGMENT_ID", "12");
                    bundle.putString("tabName", "fromNotif");

                    FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new AttendanceFragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                    fragmentTransaction.replace(R.id.fragmentku, fragment, "attendance");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                }

            }
        });
    }

}
