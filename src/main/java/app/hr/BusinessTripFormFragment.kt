/*
 * Shows the business trip request form, fills its hints and button text from the host activity's
 * labels, and sends the entered dates and description to the HR API. onCreateView casts the host
 * to AttendanceModule, wires the submit button to submitBusinessTrip and attaches a date picker to
 * each date field that writes the picked day as yyyy-MM-dd. submitBusinessTrip reads the fields
 * only when it is called, sends them with the stored api_token and reports the result in a Toast.
 * It clears the fields only after a successful response.
 */
package app.hr

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.Fragment
import api.HrApiFactory
import app.ids.ViewIds
import com.apps.HumanCloudz.AttendanceModule
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.humancloudz.hci.R
import java.text.SimpleDateFormat
import java.util.Calendar
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Request form for a business trip. Every label comes from the host's profile, with an English
 * literal used when it returns null.
 */
class BusinessTripFormFragment : Fragment() {

    /**
     * Set in onCreateView and used as the Context of both date dialogs, so reading it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var attendanceModule: AttendanceModule
    //variables
    private var userVisible = false
    private var initialized = false

    /**
     * Needs a created view, since requireView throws otherwise; the token falls back to an empty
     * string when HCIPref holds none, and the request is sent with whatever the fields contain at
     * this moment.
     */
    fun submitBusinessTrip() {
        val apiService = HrApiFactory.create(context)
        val root = requireView()
        val apiToken = requireActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE).getString("api_token", "")
        val startInput = root.findViewById<TextInputEditText>(ViewIds.et_start_date_business_trip)
        val endInput = root.findViewById<TextInputEditText>(ViewIds.et_end_date_business_trip)
        val descriptionInput = root.findViewById<TextInputLayout>(R.id.lang_business_trip_desTL).editText!!
        // The server checks the required fields and answers 422 with their messages.
        apiService.addBusinessTrip(apiToken, "", startInput.text.toString(), endInput.text.toString(), descriptionInput.text.toString())
                .enqueue(object : Callback<ResponseBody> {
                    // Runs after the fragment may have been detached, so each branch first checks
                    // that a Context is still available.
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Returns without showing anything if the fragment is no longer attached.
                        val context = context ?: return
                        if (response.isSuccessful) {
                            Toast.makeText(context, "Business trip has been added", Toast.LENGTH_LONG).show()
                            // Fields are cleared only on success, so rejected input stays in place
                            // for the user to correct.
                            startInput.setText("")
                            endInput.setText("")
                            descriptionInput.setText("")
                            return
                        }
                        try {
                            // The error body can be read only once, and a non-JSON body throws
                            // JSONException, which leads to the status-code message below.
                            val error = JSONObject(response.errorBody()!!.string())
                            val fields = error.optJSONObject("errors")
                            // Takes the top-level message, which is empty when missing, plus the
                            // first message of each field. For example,
                            // {"message":"M","errors":{"start_date":["A","B"]}} produces the lines
                            // M and A.
                            val messages = listOf(error.optString("message")) +
                                    (fields?.keys()?.asSequence()?.map { fields.getJSONArray(it).optString(0) }?.toList() ?: listOf())
                            Toast.makeText(context, "error submit : " + messages.joinToString("\n"), Toast.LENGTH_SHORT).show()
                        } catch (e: JSONException) {
                            // Falls back to showing only the HTTP status code.
                            e.printStackTrace()
                            Toast.makeText(context, "error submit : " + response.code(), Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Every transport failure, whatever its cause, is reported as no internet
                    // access.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        val context = context ?: return
                        Toast.makeText(context, "No Internet Access", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Builds the form; the host activity must be an AttendanceModule, and the date pickers open on
     * the date this view was created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_business_trip, container, false)

        val preferences = activity?.getSharedPreferences("HCIPref", Context.MODE_PRIVATE)

        // Throws a NullPointerException if there is no activity and a ClassCastException if the
        // host is another activity type.
        attendanceModule = (activity as AttendanceModule?)!!

        val startDateLayout = root.findViewById<View>(R.id.lang_start_dateTL) as TextInputLayout
        val endDateLayout = root.findViewById<View>(R.id.lang_end_dateTL) as TextInputLayout
        val businessTripDescriptionTL = root.findViewById<View>(R.id.lang_business_trip_desTL) as TextInputLayout
        val submitBtn = root.findViewById<View>(R.id.btn_submit_business_trip) as Button

        // attendanceModule.labels is read twice per text: once to test for null, once to read the text.
        startDateLayout.hint = if (attendanceModule.labels.startDateText == null) {
            "Start Date"
        } else {
            (attendanceModule.labels.startDateText)
        }

        // Each label follows the same null test, so an empty string from the profile is shown as
        // an empty hint rather than the English fallback.
        endDateLayout.hint = if (attendanceModule.labels.endDateText == null) {
            "End Date"
        } else {
            (attendanceModule.labels.endDateText)
        }

        businessTripDescriptionTL.hint = if (attendanceModule.labels.businessTripDescriptionLabel == null) {
            "Business Trip Description"
        } else {
            (attendanceModule.labels.businessTripDescriptionLabel)
        }

        submitBtn.text = if (attendanceModule.labels.submitText == null) {
            "Submit"
        } else {
            (attendanceModule.labels.submitText)
        }
        var apiToken = preferences!!.getString("api_token", "").toString()

        // Request business trip
        root.findViewById<Button>(ViewIds.btn_submit_business_trip).setOnClickListener(object : View.OnClickListener {
            // Submission always goes through submitBusinessTrip, which reads the current field
            // text.
            override fun onClick(v: View?) {
                submitBusinessTrip()
            }
        })

        // Date Picker
        val cal = Calendar.getInstance()
        // Computed once here, so every later opening of either picker starts at this date, not at
        // the previously picked one.
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // The picked day is parsed with sdf and reformatted with out. For example, day 5 with
        // month index 2 becomes "5-3-yyyy" and then "yyyy-03-05".
        val sdf = SimpleDateFormat("d-M-yyyy")
        var out = SimpleDateFormat("yyyy-MM-dd")

        root.findViewById<TextInputEditText>(ViewIds.et_start_date_business_trip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val dpd = DatePickerDialog(attendanceModule, R.style.Theme_AppCompat_Light_Dialog, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datePicker: DatePicker, mYear: Int, mMonth: Int, mDay: Int) {
                        // DatePicker months are zero-based, so one is added before parsing.
                        val date = sdf.parse("$mDay-${mMonth + 1}-$mYear")
                        val dateStr = out.format(date)
                        (view as TextInputEditText).setText(dateStr)
                    }
                }, year, month, day)
                dpd.show()
            }
        })

        // Works like the start-date picker but writes into the end-date field.
        root.findViewById<TextInputEditText>(ViewIds.et_end_date_business_trip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val dpd = DatePickerDialog(attendanceModule, R.style.Theme_AppCompat_Light_Dialog, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datePicker: DatePicker, mYear: Int, mMonth: Int, mDay: Int) {
                        val date = sdf.parse("$mDay-${mMonth + 1}-$mYear")
                        val dateStr = out.format(date)
                        (view as TextInputEditText).setText(dateStr)
                    }
                }, year, month, day)
                dpd.show()
            }
        })

        initialized = false
        return root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Keeps the latest visibility reported by the ViewPager-style visibility callback.
        userVisible = isVisibleToUser
        if (userVisible) {
            view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
