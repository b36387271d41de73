/*
 * Shows notifications as cards, each with a subject and how long ago it was created, and turns a
 * tap on the subject into navigation. The adapter keeps the caller's list by reference and reads
 * it on every bind and every tap. Its single view type is NotifViewHolder, built in
 * onCreateViewHolder and filled in onBindViewHolder. On a tap it first calls the RetryCallback,
 * cuts a server prefix off the route URL into the holder, then walks an if/else chain over the
 * route string and the route name. Most matches swap an HR fragment, with a FRAGMENT_ID argument,
 * into R.id.fragmentku on the back stack; the two social routes start an activity instead.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.hr.AttendanceFragment;
import app.hr.ClaimManagementFragment;
import app.hr.LeaveFragment;
import app.hr.LoanManagementFragment;
import app.hr.PersonalManagementFragment;
import app.hr.ShiftManagementFragment;
import app.notification2.Notification;

import com.apps.HumanCloudz.PostDetailActivity;
import com.apps.HumanCloudz.ProfileDetailActivity;
import com.apps.HumanCloudz.listener.RetryCallback;
import com.humancloudz.hci.R;

import config.ApiConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Uses the generic RecyclerView.ViewHolder type rather than NotifViewHolder, so onBindViewHolder
 * has to cast the holder it receives back to NotifViewHolder.
 */
public class NotifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, so item count and row contents follow
     * whatever that list holds when RecyclerView next asks. Changes the caller makes only show up
     * on screen after the matching notify call on this adapter.
     */
    private ArrayList<Notification> notifs;
    /**
     * Used for two different jobs: it is cast to FragmentActivity to reach the support
     * FragmentManager, and it starts the detail activities. A Context that is not a
     * FragmentActivity makes every fragment route throw ClassCastException on tap.
     */
    Context context;
    /**
     * Called with onRetry() at the start of every subject tap, before any route matching, so the
     * callback runs even when no route matches.
     */
    RetryCallback listener;

    /**
     * Refreshed from ApiConfig on each bind and read inside the click handler when the tap
     * happens. The handler reads this shared field, not a per-row copy, so the tap sees the value
     * set by the most recent bind.
     */
    private String baseUrl;

    /**
     * Takes the three collaborators and nothing else. The base URL is not fixed here; it is
     * fetched again on every bind.
     */
    public NotifAdapter(Context context, ArrayList<Notification> notifs,RetryCallback listener) {
        this.context = context;
        this.notifs = notifs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the size live from the shared list. An empty list gives zero rows, so neither bind
        // nor the click handler runs.
        return notifs.size();
    }


    /**
     * Static nested class, so it holds no reference to the adapter. The click handler reaches
     * notifs, context and listener through the lambda created in onBindViewHolder, not through the
     * holder.
     */
    static class NotifViewHolder extends RecyclerView.ViewHolder {
        TextView timeView,subjectView;
        /**
         * Holds the route URL with the server prefix removed. It is written only inside the click
         * handler, so it is null until the row's subject is tapped. A recycled holder keeps the
         * value from its last tap until the next one.
         */
        String link;

        NotifViewHolder(View itemView) {
            super(itemView);

            // The IDs refer to views in card_notif, the layout that onCreateViewHolder inflates.
            // The two text views are kept as fields because onBindViewHolder fills them for every
            // row.
            subjectView =  (TextView) itemView.findViewById(R.id.tv_card_notif_subject);
            timeView = (TextView) itemView.findViewById(R.id.tv_card_notif_time);
            CheckBox check = (CheckBox)itemView.findViewById(R.id.check_notif);
            RelativeLayout rl_notiflist = (RelativeLayout) itemView.findViewById(R.id.notif_list);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        // This cast holds because onCreateViewHolder only ever returns NotifViewHolder and
        // getItemViewType is not overridden, so there is one view type.
        NotifViewHolder holder = (NotifViewHolder) holder_;
        holder.subjectView.setText(notifs.get(position).getSubject());
        Date date = new Date();
        long time = date.getTime();
        long timeStart =0;
        // The pattern expects a 24-hour timestamp such as 2020-03-05 14:07:09. Parsing uses the
        // device's default time zone, so the instant it produces depends on that zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // When getCreatedAt() does not match the pattern, ParseException is caught and
            // timeStart keeps its initial 0. The row then shows the time elapsed since the Unix
            // epoch instead of failing the bind.
            timeStart = sdf.parse(notifs.get(position).getCreatedAt()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // TimeAgo.using takes epoch milliseconds and returns text relative to the current clock.
        // Because the text is worked out at bind time, it only changes when the row is bound
        // again.
        holder.timeView.setText(com.github.marlonlom.utilities.timeago.TimeAgo.using(timeStart));
        // Read on every bind so the click handler below compares against the URL that ApiConfig
        // returns now, not a value fixed when the adapter was built.
        baseUrl = ApiConfig.getBaseUrl();
        // Setting a new listener on each bind replaces the one left on a recycled view, so a tap
        // always acts on the item bound last. The lambda reads notifs.get(position) using the
        // position captured at bind time.
        holder.subjectView.setOnClickListener(v -> {
            // Runs before the prefix is cut and before any branch, so it still fires when the
            // substring call below throws or when no route matches.
            listener.onRetry();
            // Each server has its own branch and its own FRAGMENT_ID numbers, so the same route
            // can open a different tab depending on the base URL; any server other than the test
            // server takes the second branch. In this branch the
            // first 38 characters of getRouteParam() are dropped, which is the length of the base
            // URL compared here. A route param shorter than 38 characters throws
            // StringIndexOutOfBoundsException inside the click handler.
            if(baseUrl.equals("http://uat.workhub.example/app/public/")) {
                // strip the server prefix from the route URL
                holder.link = notifs.get(position).getRouteParam().substring(38, notifs.get(position).getRouteParam().length());
                // The chain compares getRouteParams() against exact strings, brackets and quotes
                // included, and the first match wins. A value that differs in spacing or case
                // matches nothing here. If nothing matches, no screen opens, though holder.link
                // has already been set.
                if(notifs.get(position).getRouteParams().equals("[\"#attendance\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // FRAGMENT_ID is passed as a String, not an int, and tabName is always
                    // "fromNotif". The receiving fragment reads both from its arguments.
                    args.putString("FRAGMENT_ID", "2");
                    args.putString("tabName", "fromNotif");
                    // A new transaction is built for each tap, through the support FragmentManager
                    // of the activity that context refers to.
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    // The four animations are enter, exit, pop-enter and pop-exit, in that order.
                    // Slide-in plays when the screen opens, and the pair is reversed when the back
                    // stack pops.
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    // replace removes whatever fragment is currently in R.id.fragmentku and adds a
                    // new instance tagged "attendance", so findFragmentByTag can find it by that
                    // tag.
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    // Pushing this transaction lets Back undo the replace and bring back the
                    // fragment that held R.id.fragmentku before.
                    transaction.addToBackStack(null);
                    // commit() schedules the transaction to run later on the main thread, not
                    // immediately. It throws IllegalStateException if the activity has already
                    // saved its state.
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#attendance-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // In this branch attendance approval opens AttendanceFragment with FRAGMENT_ID
                    // 9, whereas the other branch sends 7 for the same route.
                    args.putString("FRAGMENT_ID", "9");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#leave-absence\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // This leave-absence route opens AttendanceFragment rather than LeaveFragment,
                    // with FRAGMENT_ID 6 in both branches.
                    args.putString("FRAGMENT_ID", "6");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#leave-absence-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Leave-absence approval sends 10 here and 8 in the other branch, both to
                    // AttendanceFragment.
                    args.putString("FRAGMENT_ID", "10");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#form-overtime-letter\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Overtime letter requests send FRAGMENT_ID 4 in both branches, so this tab
                    // number agrees across servers.
                    args.putString("FRAGMENT_ID", "4");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#form-overtime-letter-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Overtime letter approval sends 11 here and 9 in the other branch.
                    args.putString("FRAGMENT_ID", "11");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#claim\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Claim routes open ClaimManagementFragment under the tag "claim": 1 for the
                    // request list here, and 2 for approval just below.
                    args.putString("FRAGMENT_ID", "1");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new ClaimManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "claim");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#claim-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "2");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new ClaimManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "claim");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#shift-request\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // In this branch both shift routes send FRAGMENT_ID 0, so a request and an
                    // approval open the same tab of ShiftManagementFragment. The other branch
                    // sends 1 and 4.
                    args.putString("FRAGMENT_ID", "0");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new ShiftManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "shift");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#shift-request-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "0");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new ShiftManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "shift");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#resign\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "5");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    // Resign routes go to PersonalManagementFragment under the tag "personnel",
                    // with 5 for the request and 6 for approval, in both branches.
                    Fragment AttFrag = new PersonalManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "personnel");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#resign-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "6");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new PersonalManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "personnel");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#leave\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "1");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    // Leave routes go to LeaveFragment under the tag "leave", with 1 for the
                    // request and 2 for approval, in both branches.
                    Fragment AttFrag = new LeaveFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "leave");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#leave-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "2");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new LeaveFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "leave");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#loan\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "1");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    // Loan routes go to LoanManagementFragment under the tag "loan", with 1 for
                    // the request and 2 for approval, in both branches.
                    Fragment AttFrag = new LoanManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "loan");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#loan-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "2");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new LoanManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "loan");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteName().equals("social-work-post")){
                    String[] splitId = holder.link.split("/");
                    // Takes the third '/'-separated segment of the stripped link as the post id.
                    // For a link "post/view/42" split gives ["post","view","42"], and the id is
                    // "42". A link with fewer than three segments throws
                    // ArrayIndexOutOfBoundsException.
                    String id = splitId[2];
                    Intent i = new Intent(context,PostDetailActivity.class);
                    i.putExtra("id",id);
                    context.startActivity(i);
                }
                else if(notifs.get(position).getRouteName().equals("social-work-people")){
                    String[] splitId = holder.link.split("/");
                    // The profile data comes from getUserInfoRouteParams(), not from the link. The
                    // split on the line above has no effect on what this branch sends.
                    int id = notifs.get(position).getUserInfoRouteParams().getUserId();
                    String name = notifs.get(position).getUserInfoRouteParams().getName();
                    String photo_path = notifs.get(position).getUserInfoRouteParams().getPhotoPath();

                    Intent i = new Intent(context,ProfileDetailActivity.class);
                    // login_id is put as an int extra, so the receiving activity has to read it
                    // with getIntExtra. name and photo_path are Strings.
                    i.putExtra("login_id",id);
                    i.putExtra("name",name);
                    i.putExtra("photo_path",photo_path);
                    context.startActivity(i);
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#business-trip\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "8");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#business-trip-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Business trip approval sends FRAGMENT_ID 12 in both branches, and the plain
                    // request sends 8, both to AttendanceFragment.
                    args.putString("FRAGMENT_ID", "12");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
            else {
                // strip the server prefix from the route URL
                holder.link =notifs.get(position).getRouteParam().substring(baseUrl.length(), notifs.get(position).getRouteParam().length());
                // In this branch the configured base URL is dropped from getRouteParam() before the
                // remainder is split on '/'. A route param shorter than it throws
                // StringIndexOutOfBoundsException when the row is tapped.
                if(notifs.get(position).getRouteParams().equals("[\"#attendance\"]")){
                    // This branch has the same chain, in the same order, as the one above. Only
                    // some FRAGMENT_ID values differ: attendance approval 7, leave-absence
                    // approval 8, overtime approval 9, shift request 1, and shift approval 4.
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "2");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#attendance-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Attendance approval in this branch sends 7 to AttendanceFragment, against 9
                    // in the first branch.
                    args.putString("FRAGMENT_ID", "7");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#leave-absence\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "6");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#leave-absence-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Leave-absence approval sends 8 here. Business trip also sends 8 in both
                    // branches, so both routes ask AttendanceFragment for the same tab number.
                    args.putString("FRAGMENT_ID", "8");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#form-overtime-letter\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "4");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#form-overtime-letter-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Overtime letter approval sends 9 here, the same number that attendance
                    // approval sends in the first branch.
                    args.putString("FRAGMENT_ID", "9");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else if(notifs.get(position).getRouteParams().equals("[\"#claim\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "1");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new ClaimManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "claim");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#claim-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "2");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new ClaimManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "claim");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#shift-request\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Unlike the first branch, the shift request and its approval get different
                    // tabs here: 1 for the request.
                    args.putString("FRAGMENT_ID", "1");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new ShiftManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "shift");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#shift-request-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Shift approval sends 4 in this branch, against 0 in the first branch.
                    args.putString("FRAGMENT_ID", "4");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new ShiftManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "shift");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#resign\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "5");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new PersonalManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "personnel");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#resign-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "6");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new PersonalManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "personnel");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#leave\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "1");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new LeaveFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "leave");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#leave-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "2");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new LeaveFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "leave");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#loan\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "1");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new LoanManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "loan");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#loan-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_ID", "2");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new LoanManagementFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "loan");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteName().equals("social-work-post")){
                    String[] splitId = holder.link.split("/");
                    // The same third-segment rule as the first branch applies, but the link here
                    // had the configured base URL's length removed, not a fixed count. Different
                    // servers can therefore give different segments for the same full URL.
                    String id = splitId[2];
                    Intent i = new Intent(context,PostDetailActivity.class);
                    i.putExtra("id",id);
                    context.startActivity(i);
                }
                else if(notifs.get(position).getRouteName().equals("social-work-people")){
                    String[] splitId = holder.link.split("/");
                    // As in the first branch, the profile extras come from the user info object
                    // attached to the notification, not from the link.
                    int id = notifs.get(position).getUserInfoRouteParams().getUserId();
                    String name = notifs.get(position).getUserInfoRouteParams().getName();
                    String photo_path = notifs.get(position).getUserInfoRouteParams().getPhotoPath();

                    Intent i = new Intent(context,ProfileDetailActivity.class);
                    i.putExtra("login_id",id);
                    i.putExtra("name",name);
                    i.putExtra("photo_path",photo_path);
                    context.startActivity(i);

                }
                else if(notifs.get(position).getRouteParams().equals("[\"#business-trip\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // The business trip request sends FRAGMENT_ID 8, the same as in the first
                    // branch.
                    args.putString("FRAGMENT_ID", "8");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                else if(notifs.get(position).getRouteParams().equals("[\"#business-trip-approval\"]")){
                    String[] splitId = holder.link.split("/");
                    Bundle args = new Bundle();
                    // Business trip approval is the last test in the chain. A route that matches
                    // nothing above it leaves the tap with only the callback run and holder.link
                    // set.
                    args.putString("FRAGMENT_ID", "12");
                    args.putString("tabName", "fromNotif");
                    FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    Fragment AttFrag = new AttendanceFragment();
                    AttFrag.setArguments(args);
                    transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out,R.anim.slide_up_in);
                    transaction.replace(R.id.fragmentku, AttFrag, "attendance");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself.
        // Passing the parent still lets the layout params from card_notif apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_notif, parent, false);
        // Every holder created here is a NotifViewHolder. That is what makes the cast in
        // onBindViewHolder hold for every row.
        return new NotifViewHolder(view);
    }

}
