/*
 * An activity that builds fixed in-code prescription data and binds a set of buttons, each of
 * which creates and shows a new dialog fragment. All the work happens in initListener: it first
 * builds a shared herb list, a single PrescriptionInfo and a two-entry list, then attaches one
 * click listener per button. Each listener keeps its own captured timestamp for the 1000 ms click
 * guard. The drug buttons choose a DrugsDialogType and pass either the single prescription or the
 * list through setData.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.bean.PrescriptionInfo
import com.dralerix.prescription.databinding.ActivityDialogBinding
import com.dralerix.prescription.ui.dialog.AccessoriesDialogFragment
import com.dralerix.prescription.ui.dialog.DrugsDialogFragment
import com.dralerix.prescription.ui.dialog.DrugsDialogType
import com.dralerix.prescription.ui.dialog.TotalMoneyDialogFragment
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class DialogActivity : BaseMVVMActivity<ActivityDialogBinding, EmptyViewModel>() {


    override fun initViews() {

    }

    override fun initListener() {
        // One herb list instance is shared by bean and by both entries of list, so changing it
        // changes what every drug dialog shows.
        var drugsList = ArrayList<XDrugBean>()
        drugsList.add(XDrugBean("三七", "3", "g", "3.3"))
        drugsList.add(XDrugBean("石膏", "4", "g", "4.4"))
        drugsList.add(XDrugBean("焦六神曲", "5", "g", "5.5"))
        drugsList.add(XDrugBean("炒黑牵牛子", "5", "g", "5.5"))
        drugsList.add(XDrugBean("三叶青", "5", "g", "5.5"))

        // bean is a separate object from list[0] even though their field values match. Dialogs of
        // type DRUGS1 to DRUGS3 and DRUGS15 receive bean, while DRUGS4 to DRUGS9 receive list.
        var bean = PrescriptionInfo("处方一", "饮片", "包煎", "", "2000", "怀孕,糖尿病", "", drugsList)
        var list = ArrayList<PrescriptionInfo>()
        // Two entries that differ in their first three strings and in the fifth field ("2000"
        // against "1000"). All other fields and the herb list are the same.
        list.add(
            PrescriptionInfo(
                "处方一",
                "饮片",
                "包煎",
                "",
                "2000",
                "怀孕,糖尿病",
                "",
                drugsList
            )
        )
        list.add(
            PrescriptionInfo(
                "处方二",
                "膏方",
                "烊化",
                "",
                "1000",
                "怀孕,糖尿病",
                "",
                drugsList
            )
        )

        // Each button ignores clicks that come within 1000 ms of its last handled click
        var btn1LastTime = 0L
        binding.btn1.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            // The timestamp starts at 0L, so the first click always passes. If a click is accepted
            // at T, a click at T+800 is dropped, and so is one at exactly T+1000 because the test
            // is strict. A click at T+1200 is accepted and becomes the new reference point.
            // Dropped clicks do not move the reference point.
            if (tmpTime - btn1LastTime > 1000L) {
                btn1LastTime = tmpTime
                var dialogFragment = TotalMoneyDialogFragment()
                // mQuickType is set on the new instance before show, so it is already in place
                // when the fragment's lifecycle starts.
                dialogFragment.mQuickType = 1
                // Every accepted click builds a fresh fragment. A click that arrives after the
                // 1000 ms window can therefore stack a second dialog if the first one is still
                // open.
                dialogFragment.show(supportFragmentManager, "total")
            }
        }

        var btn2LastTime = 0L
        binding.btn2.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btn2LastTime > 1000L) {
                btn2LastTime = tmpTime
                binding.apply {
                    val fragment = AccessoriesDialogFragment()
                    fragment.show(supportFragmentManager, "access")
                }
            }
        }

        var btnDrugs1LastTime = 0L
        binding.btnDrugs1.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs1LastTime > 1000L) {
                btnDrugs1LastTime = tmpTime
                binding.apply {
                    // Every drug dialog is shown under the same tag "drugsDialog", so the tag
                    // alone cannot tell which DrugsDialogType is on screen.
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS1)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                    // DialogFragment.show only commits a fragment transaction that runs later.
                    // Calling setData right after show still reaches the fragment before its view
                    // is created.
                    dialogFragment.setData(bean)
                    // The listener captures this particular dialogFragment. leftClick therefore
                    // dismisses the dialog that was opened by this click, not some other instance
                    // that shares the tag.
                    dialogFragment.setClickListener(object : DrugsDialogFragment.ClickListener {
                        override fun leftClick() {
                            dialogFragment.dismiss()
                        }

                        override fun rightClick() {

                        }

                    })
                }
            }
        }

        var btnDrugs2LastTime = 0L
        binding.btnDrugs2.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs2LastTime > 1000L) {
                btnDrugs2LastTime = tmpTime
                binding.apply {
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS2)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                    // DRUGS2 receives the same bean as DRUGS1 but gets no click listener.
                    dialogFragment.setData(bean)
                }
            }
        }

        var btnDrugs3LastTime = 0L
        binding.btnDrugs3.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs3LastTime > 1000L) {
                btnDrugs3LastTime = tmpTime
                binding.apply {
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS3)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                    dialogFragment.setData(bean)
                }
            }
        }

        var btnDrugs4LastTime = 0L
        binding.btnDrugs4.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs4LastTime > 1000L) {
                btnDrugs4LastTime = tmpTime
                binding.apply {
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS4)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                    // DRUGS4 through DRUGS8 all receive the two-entry list instead of the single
                    // prescription.
                    dialogFragment.setData(list)
                }
            }
        }

        var btnDrugs5LastTime = 0L
        binding.btnDrugs5.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs5LastTime > 1000L) {
                btnDrugs5LastTime = tmpTime
                binding.apply {
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS5)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                    dialogFragment.setData(list)
                }
            }
        }

        var btnDrugs6LastTime = 0L
        binding.btnDrugs6.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs6LastTime > 1000L) {
                btnDrugs6LastTime = tmpTime
                binding.apply {
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS6)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                    dialogFragment.setData(list)
                }
            }
        }

        var btnDrugs7LastTime = 0L
        binding.btnDrugs7.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs7LastTime > 1000L) {
                btnDrugs7LastTime = tmpTime
                binding.apply {
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS7)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                    dialogFragment.setData(list)
                }
            }
        }

        var btnDrugs8LastTime = 0L
        binding.btnDrugs8.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs8LastTime > 1000L) {
                btnDrugs8LastTime = tmpTime
                binding.apply {
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS8)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                    dialogFragment.setData(list)
                }
            }
        }

        var btnDrugs9LastTime = 0L
        binding.btnDrugs9.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs9LastTime > 1000L) {
                btnDrugs9LastTime = tmpTime
                binding.apply {
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS9)
                    // Here setData comes before show. Because the show transaction is deferred,
                    // either order delivers the data before the fragment's view exists.
                    dialogFragment.setData(list)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                }
            }
        }

        var btnDrugs10LastTime = 0L
        binding.btnDrugs10.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs10LastTime > 1000L) {
                btnDrugs10LastTime = tmpTime
                binding.apply {
                    // The btnDrugs10 button opens type DRUGS15, not a type numbered after the
                    // button, and passes the single bean.
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS15)
                    dialogFragment.setData(bean)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                }
            }
        }

        var btnDrugs11LastTime = 0L
        binding.btnDrugs11.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - btnDrugs11LastTime > 1000L) {
                btnDrugs11LastTime = tmpTime
                binding.apply {
                    // The btnDrugs11 button opens type DRUGS16, and this is the only drug dialog
                    // shown without any setData call.
                    val dialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS16)
                    dialogFragment.show(supportFragmentManager, "drugsDialog")
                }
            }
        }
    }

    override fun initData() {

    }
}
