/*
 * Holds one static, app-wide list of attendance records that any class can reach.
 */
package app.hr;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import model.AttendanceRecord;

public class AttendanceCacheFragment extends Fragment {
    public static final ArrayList<AttendanceRecord> items = new ArrayList<>();
}
