package app.hr

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import api.HrApiFactory
import app.ids.ViewIds
import com.apps.HumanCloudz.AttendanceModule
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.humancloudz.hci.R
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Request form for a business trip. Every label comes from the host's languageDB, with an English
 * literal used when it returns null.
 */
class BusinessTripFormFragment : Fragment() {

    lateinit var attendanceModuleB: AttendanceModule
    //variables
    private var userVisible = false
    private var initialized = false

    fun submitBusinessTrip() {
        val apiService = HrApiFactory.create(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_business_trip, container, false)

        val preferences = activity?.getSharedPreferences("HCIPref", 0)

        // The host activity must be an AttendanceModule. The cast fails on any other host, and !!
        // throws when the fragment has no activity.
        attendanceModuleB = (activity as AttendanceModule?)!!

        val startDate = root.findViewById<View>(R.id.lang_start_dateTL) as TextInputLayout
        val endDate = root.findViewById<View>(R.id.lang_end_dateTL) as TextInputLayout
        val businessTripDescriptionTL = root.findViewById<View>(R.id.lang_business_trip_desTL) as TextInputLayout
        val submitBtn = root.findViewById<View>(R.id.btn_submit_business_trip) as Button

        // languageDB is called twice per label: once to test for null, once to read the text.
        startDate.hint = if (attendanceModuleB.languageDB.startDateText() == null) {
            "Start Date"
        } else {
            (attendanceModuleB.languageDB.startDateText())
        }

        endDate.hint = if (attendanceModuleB.languageDB.endDateText() == null) {
            "End Date"
        } else {
            (attendanceModuleB.languageDB.endDateText())
        }

        businessTripDescriptionTL.hint = if (attendanceModuleB.languageDB.businessTripDescriptionText() == null) {
            "Business Trip Description"
        } else {
            (attendanceModuleB.languageDB.businessTripDescriptionText())
        }

        submitBtn.text = if (attendanceModuleB.languageDB.submitText() == null) {
            "Submit"
        } else {
            (attendanceModuleB.languageDB.submitText())
        }
        // preferences!! throws when there is no activity. A token that was never stored reads as
        // "".
        var apiToken = preferences!!.getString("api_token", "").toString()

        // Request business trip
        root.findViewById<Button>(ViewIds.btn_submit_business_trip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                submitBusinessTrip()
            }
        })

        // Date Picker
        val cal = Calendar.getInstance()
        // Both pickers open on the date captured here, when the view is created, not when the
        // dialog is shown.
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // The lenient d-M-yyyy parse accepts one-digit day and month. out then re-emits them
        // zero-padded, so day 5 of month 3 becomes "-03-05".
        val sdf = SimpleDateFormat("d-M-yyyy")
        var out = SimpleDateFormat("yyyy-MM-dd")

        root.findViewById<TextInputEditText>(ViewIds.et_start_date_business_trip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val dpd = DatePickerDialog(attendanceModuleB, R.style.Theme_AppCompat_Light_Dialog, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datePicker: DatePicker, mYear: Int, mMonth: Int, mDay: Int) {
                        val date = sdf.parse("$mDay-$mMonth-$mYear")
                        val dateStr = out.format(date)
                    }
                }, year, month, day)
                dpd.show()
            }
        })

        root.findViewById<TextInputEditText>(ViewIds.et_end_date_business_trip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val dpd = DatePickerDialog(attendanceModuleB, R.style.Theme_AppCompat_Light_Dialog, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datePicker: DatePicker, mYear: Int, mMonth: Int, mDay: Int) {
                        val date = sdf.parse("$mDay-$mMonth-$mYear")
                        val dateStr = out.format(date)
                    }
                }, year, month, day)
                dpd.show()
            }
        })

        // Reset every time the view is rebuilt.
        initialized = false
        return root
    }

    /**
     * Records visibility for hosts that still drive the deprecated user-visible hint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (userVisible) {
            view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
