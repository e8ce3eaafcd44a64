/*
 * Click handler that opens an address picker dialog and writes the chosen province, city and
 * district into the edit activity's bean and city label. Clicks that come too soon after the last
 * accepted one are ignored. The time of that click lives in a shared LongRef, so whoever creates
 * the listener can also read or reset the throttle state.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.view.View
import com.dralerix.common.bean.AddressBean
import com.dralerix.prescription.ui.dialog.SelectorAddressDialogFragment
import kotlin.jvm.internal.Ref

class CitySelectClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val activity: EditRecordActivity): View.OnClickListener{
    override fun onClick(it: View?) {
        val tmpTime = System.currentTimeMillis()
        // Strictly greater: with intervalTime 1000 and the last accepted click at 5000, a click at
        // 5800 is dropped and one at 6001 opens the dialog.
        if (tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime

            SelectorAddressDialogFragment().let { cityFragment ->
                cityFragment.show(activity.supportFragmentManager, "address")
                cityFragment.setOnAddressClick(object : SelectorAddressDialogFragment.OnAddressClickListener {
                    override fun onAddressClick(
                            addressBean: AddressBean,
                            cityBean: AddressBean.CityBean,
                            areaBean: AddressBean.CityBean.AreaBean
                    ) {
                        // If editBean is null these assignments are skipped, yet the label below
                        // still shows the concatenated names.
                        activity.editBean?.patient_province = addressBean.name
                        activity.editBean?.patient_city = cityBean.name
                        activity.editBean?.patient_district = areaBean.name
                        activity.binding.city.text = "${addressBean.name}${cityBean.name}${areaBean.name}"
                    }
                })
            }
        }
    }
}
