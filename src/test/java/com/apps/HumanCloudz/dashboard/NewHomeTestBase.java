package com.apps.HumanCloudz.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.humancloudz.hci.R;

import testsupport.HrAppTestBase;

/** The new home as a stored session opens it, and its tabs. */
abstract class NewHomeTestBase extends HrAppTestBase {

    SelectionNewActivity home;

    /** Logs in, reopens the app (the stored session opens the new home) and shows the given tab. */
    <T extends Fragment> T tab(String email, int item, Class<T> cls) {
        login(email);
        home = show(SelectionNewActivity.class, launch());
        ((BottomNavigationView) home.findViewById(R.id.tab_layout_selection)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls + " not shown");
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The badge on the notification tab's item, or null. */
    TextView badge() {
        ViewGroup menu = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout_selection)).getChildAt(0);
        return ((ViewGroup) menu.getChildAt(2)).findViewById(R.id.txt_notif_badge);
    }
}
