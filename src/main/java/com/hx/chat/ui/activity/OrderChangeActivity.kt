/*
 * Shows the details of a rescheduled appointment, taken from an OrderChange passed as the "bean"
 * intent extra. onCreate stores the bean. initView fills the name and time fields, then shows the
 * amount, service type and service time rows only for the change flags that are set, formatting
 * timestamps through strToDate.
 */
package com.hx.chat.ui.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fh.baselib.base.BaseActivity
import com.hx.chat.R
import com.hyphenate.easeui.entity.OrderChange
import java.text.SimpleDateFormat
import java.util.Date

class OrderChangeActivity : BaseActivity() {

    private lateinit var orderChange: OrderChange

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bean is read before super.onCreate, so orderChange is assigned before any base-class
        // setup runs; the cast throws if the extra is missing or is not an OrderChange.
        orderChange = intent.getParcelableExtra<Parcelable>("bean") as OrderChange
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_order_change
    }

    override fun initView() {
        setToolbarTitle("改约详情")
        findViewById<TextView>(R.id.tvPatientName).text = orderChange.patientName
        findViewById<TextView>(R.id.tvDoctorName).text = orderChange.doctorName
        findViewById<TextView>(R.id.tvTime).text = strToDate(orderChange.changeTime)
        // Each flag opens its own rows; when a flag is false, those rows keep the visibility the
        // layout gives them and their text is never set.
        if(orderChange.orderChange) {
            findViewById<LinearLayout>(R.id.llAmount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAmount).text = orderChange.amount
        }
        if(orderChange.orderChangeType) {
            findViewById<LinearLayout>(R.id.llType).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llOldType).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvType).text = orderChange.newServiceType
            findViewById<TextView>(R.id.tvOldType).text = orderChange.oldServiceType
        }
        if(orderChange.orderChangeTime) {
            findViewById<LinearLayout>(R.id.llChangeTime).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llOldTime).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvChangeTime).text = strToDate(orderChange.newServiceTime)
            findViewById<TextView>(R.id.tvOldTime).text = strToDate(orderChange.oldServiceTime)
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    // time is a Unix timestamp in seconds; returns "" if it cannot be parsed
    fun strToDate(time: String): String {
        try {
            var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Seconds are scaled to milliseconds for Date and formatted in the device's default
            // time zone, e.g. "60" gives 60000 ms, shown as 1970-01-01 00:01:00 in UTC;
            // non-numeric text makes toLong throw and lands in the catch.
            return df.format(Date(time.toLong() * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
