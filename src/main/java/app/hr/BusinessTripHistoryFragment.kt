/*
 * Lists business trip requests and refetches them when the search text, date range, sort column or
 * pull-to-refresh changes. The current search, range and sort are held in fields, and every
 * trigger calls requestBusinessTrips with them. Each request replaces latestCall, and callbacks
 * from older calls are dropped, so only the newest answer updates the list, progress bar and
 * refresh spinner. A pending delayed refresh is removed in onDestroyView.
 */
package app.hr

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.AutoTransition
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.HrApiFactory
import app.ids.ViewIds
import com.apps.HumanCloudz.adapter.businesstrip.BusinessTripHistoryAdapter
import com.apps.HumanCloudz.AttendanceModule
import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.humancloudz.hci.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

class BusinessTripHistoryFragment : Fragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Read from HCIPref in onCreateView; it becomes null when there is no activity at that point.
     */
    private var apiToken: String? = ""
    /**
     * searchQuery, dateRange and sortColumn together form the current filter that every refetch
     * reuses.
     */
    var searchQuery: String = ""
    var dateRange: String = ""
    /**
     * Created in onCreateView; onDestroyView checks isInitialized because the view may never have
     * been built.
     */
    private lateinit var mHandler: Handler
    var sortColumn: String = ""
    private lateinit var mRunnable: Runnable
    /**
     * The most recently issued call; responses from any other call are ignored.
     */
    private var latestCall: Call<*>? = null

    /**
     * No list request is issued directly here; loading starts from the listeners set up below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_business_trip_history, container, false)

        // Business Trip History
        val lv_history_business_trip_ad = root.findViewById<RecyclerView>(ViewIds.lv_history_business_trip)

        var layoutManager = LinearLayoutManager(this.context)
        lv_history_business_trip_ad.layoutManager = layoutManager

        val preferences = activity?.getSharedPreferences("HCIPref", Context.MODE_PRIVATE)

        var attendanceModule = (activity as AttendanceModule?)!!

        apiToken = preferences?.getString("api_token", "")

        // RL Reload
        var rlReload = root.findViewById<RelativeLayout>(ViewIds.rl_reload_history_business_trip)
        // The reload panel starts hidden and the progress bar visible until a response for the
        // latest call arrives.
        rlReload.visibility = View.GONE

        // Progress Bar
        var pbHistoryBusinessTrip = root.findViewById<ProgressBar>(ViewIds.pb_history_business_trip)
        pbHistoryBusinessTrip.visibility = View.VISIBLE

        // Search View Listener
        root.findViewById<SearchView>(ViewIds.sv_history_business_trip).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView, since searching already
            // happens on each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Fires on every keystroke and starts a new request each time; older calls are not
            // cancelled, only ignored when they answer.
            override fun onQueryTextChange(newText: String): Boolean {
                searchQuery = newText
                requestBusinessTrips(newText, dateRange, sortColumn)
                return true
            }
        })

        // See More's Handler
        var seeMore = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val transition = AutoTransition()
            transition.duration = 200
        }
        // A single params object is changed and reassigned so the panel's height can switch
        // between 0 (hidden) and WRAP_CONTENT (shown).
        var params: LinearLayout.LayoutParams = root.findViewById<LinearLayout>(ViewIds.layout_see_more_history_business_trip).layoutParams as LinearLayout.LayoutParams

        // seeMore tracks the panel state, and the icon changes to match each toggle.
        root.findViewById<ImageButton>(ViewIds.view_history_business_trip).setOnClickListener {
            if (!seeMore) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                root.findViewById<LinearLayout>(ViewIds.layout_see_more_history_business_trip).layoutParams = params
                seeMore = true
                root.findViewById<ImageButton>(ViewIds.view_history_business_trip).setImageResource(R.drawable.ic_expand_less_black_18dp)
            } else if (seeMore) {
                params.height = 0
                root.findViewById<LinearLayout>(ViewIds.layout_see_more_history_business_trip).layoutParams = params

                seeMore = false
                root.findViewById<ImageButton>(ViewIds.view_history_business_trip).setImageResource(R.drawable.ic_expand_more_black_18dp)
            }
        }

        // The Date Picker (Calendar)
        root.findViewById<ImageButton>(ViewIds.btn_date_range_history_business_trip).setOnClickListener {
            var cal = Calendar.getInstance()
            // The range picker opens on today and reports back through this fragment's onDateSet.
            var dpd = DatePickerDialog.newInstance(this@BusinessTripHistoryFragment, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            dpd.show(activity?.fragmentManager, "TimePickerDialog")
        }

        // Reset Button
        root.findViewById<ImageButton>(ViewIds.btn_reset_history_business_trip).setOnClickListener(object : View.OnClickListener {
            // Clears the search and range, restores sorting by created_at and refetches. The
            // spinner's selected item is left as it was.
            override fun onClick(v: View?) {
                var pbHistoryBusinessTrip = root.findViewById<ProgressBar>(ViewIds.pb_history_business_trip)
                pbHistoryBusinessTrip.visibility = View.VISIBLE

                searchQuery = ""
                dateRange = ""
                sortColumn = "created_at"
                requestBusinessTrips("", "", "created_at")
                root.findViewById<SearchView>(ViewIds.sv_history_business_trip).setQuery("", false)
                root.findViewById<TextView>(ViewIds.tv_date_range_history_business_trip).setText("Date Range")
            }
        })

        // Spinner Sort By
        root.findViewById<Spinner>(ViewIds.sp_sort_by_history_business_trip).setSelection(0)
        // Each selection, including the one set just above, maps the label to a column and
        // refetches.
        root.findViewById<Spinner>(ViewIds.sp_sort_by_history_business_trip).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = root.findViewById<Spinner>(ViewIds.sp_sort_by_history_business_trip).selectedItem.toString()

                // A label not listed here leaves sortColumn unchanged, and the previous sort is
                // reused.
                when(selectedItem) {
                    "Employee Code" -> sortColumn = "employee.employee_code"
                    "Employee Name" -> sortColumn = "employee.employee_name"
                    "Department" -> sortColumn = "department.department_name"
                    "Job Level" -> sortColumn = "job_level.level_name"
                    "Start Date" -> sortColumn = "business_trip.start_date"
                    "End Date" -> sortColumn = "business_trip.end_date"
                    "Business Trip Description" -> sortColumn = "business_trip.business_trip_description"
                    "Approve Status" -> sortColumn = "approve_status.param_name"
                    "Current Approver Name" -> sortColumn = "current_approver.employee_name"
                    "Time Created" -> sortColumn = "created_at"
                }

                var pbHistoryBusinessTrip = root.findViewById<ProgressBar>(ViewIds.pb_history_business_trip)
                pbHistoryBusinessTrip.visibility = View.VISIBLE

                requestBusinessTrips(searchQuery.toString(), dateRange.toString(), sortColumn.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        var rand = Random()
        mHandler = Handler()
        // The refresh is delayed before the request runs, and the spinner stops when the latest
        // call answers.
        root.findViewById<SwipeRefreshLayout>(ViewIds.srl_history_business_trip).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mRunnable = Runnable {
                    requestBusinessTrips(searchQuery.toString(), dateRange.toString(), sortColumn.toString())
                }
                // randomBetween(1, 5) yields 1 to 5, so the delay is between 1000 and 5000 ms.
                mHandler.postDelayed(mRunnable, ((1000 * randomBetween(1, 5)).toLong()))
            }
        })

        return root
    }

    /**
     * Months from the picker are zero-based, so one is added to each before parsing.
     */
    override fun onDateSet(view: DatePickerDialog?, yearStart: Int, monthStart: Int, dayStart: Int,yearEnd: Int, monthEnd: Int, dayEnd: Int) {
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        var startDate = sdf.parse("$yearStart-${monthStart + 1}-$dayStart")
        var endDate = sdf.parse("$yearEnd-${monthEnd + 1}-$dayEnd")

        // Formatting pads the parts, so month 3 and day 7 become "03" and "07"; the result is
        // "yyyy-MM-dd - yyyy-MM-dd".
        dateRange = sdf.format(startDate) + " - " + sdf.format(endDate)
        requestBusinessTrips(searchQuery.toString(), dateRange.toString(), sortColumn.toString())
    }

    /**
     * Inclusive at both ends: for (1, 5) the range is 5, nextInt gives 0 to 4, and adding min
     * gives 1 to 5.
     */
    private fun randomBetween(min: Int, max: Int): Int {
        var random = Random()
        var range = max - min + 1
        return random.nextInt(range) + min
    }

    /**
     * Issues one list request and records it as latestCall before enqueueing, so the staleness
     * check inside the callbacks compares against it.
     */
    private fun requestBusinessTrips(search: String, dateRange: String, sortBy: String) {
        val apiService = HrApiFactory.create(context)

        // Passes a fixed column list next to the search text, a fixed pair of date columns next to
        // the range, and the literal "desc" after the sort column.
        val call = apiService.getBusinessTripList(apiToken, "GET", "1", "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description, approve_status.param_name, current_approver.employee_name", search, "business_trip.start_date, business_trip.end_date", dateRange, sortBy,"desc")
        latestCall = call
        enqueueCall(call, { response ->
            if (call !== latestCall) return@enqueueCall
            // The progress bar and refresh spinner are reached through view, so nothing happens if
            // the view is already gone.
            view?.findViewById<ProgressBar>(ViewIds.pb_history_business_trip)?.visibility = View.GONE
            view?.findViewById<SwipeRefreshLayout>(ViewIds.srl_history_business_trip)?.isRefreshing = false
            if(response.isSuccessful) {
                // Each successful response replaces the whole adapter with a new one built from
                // the returned data.
                view?.findViewById<RecyclerView>(ViewIds.lv_history_business_trip)?.adapter = BusinessTripHistoryAdapter(response.body()!!.responses.data, requireActivity())
            } else {
                Toast.makeText(context, "Something wrong", Toast.LENGTH_SHORT).show()
            }
        }, {
            // A failure of an outdated call is ignored, the same as its response would be.
            if (call !== latestCall) return@enqueueCall
            if (it != null) {
                Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                Log.e("error", it.message.toString())
            }
        })
    }

    /**
     * Adapts Retrofit's Callback to two lambdas; the callbacks run wherever Retrofit delivers
     * them, which is the main thread on Android by default.
     */
    private fun <T> enqueueCall(call: Call<T>, onResponse: (response: Response<T>) -> Unit, onFailure: (t: Throwable?) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>?, t: Throwable?) {
                onFailure.invoke(t)
            }

            override fun onResponse(call: Call<T>?, response: Response<T>) {
                onResponse.invoke(response)
            }
        })
    }

    override fun onDestroyView() {
        // Removes any refresh still waiting in the handler so it cannot fire after the view is
        // destroyed.
        if (::mHandler.isInitialized) mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
