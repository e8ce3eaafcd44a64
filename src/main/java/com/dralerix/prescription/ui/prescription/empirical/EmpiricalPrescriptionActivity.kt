/*
 * Lets the user search drugs and build a selection for an empirical prescription, then returns
 * that selection to the caller. The injected fields storeBean, doctorId and list are read by
 * initRv and searchDrugs, so they need to be in place before initViews and initData run. Search
 * results flow from the view model into the adapter. Both the add button and the details screen
 * edit adapter.selectList, matching drugs by sub_drug_id. Every exit path (back, the title's left
 * or right action) puts selectList into the result Intent and finishes.
 */
package com.dralerix.prescription.ui.prescription.empirical

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityEmpiricalPrescriptionBinding
import com.dralerix.prescription.ui.dialog.EmpiricalDialogFragment
import com.dralerix.xbaselib.ext.changed
import com.dralerix.xbaselib.ext.leftClick
import com.dralerix.xbaselib.ext.rightClick
import com.dralerix.xbaselib.ext.setTitleRight
import com.dralerix.xbaselib.ext.setTitleRightColor
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import androidx.recyclerview.widget.LinearLayoutManager

class EmpiricalPrescriptionActivity : BaseMVVMActivity<ActivityEmpiricalPrescriptionBinding, EmpiricalPrescriptionViewModel>() {

    lateinit var adapter: EmpiricalPrescriptionAdapter

    @JvmField
    var storeBean: DrugStateStoreBean? = null

    /**
     * This is the request code used for the details screen, and onActivityResult matches it to
     * recognise that screen's result.
     */
    val EMPIRICAL_DETAIL_CODE = 10089

    @JvmField
    var doctorId = ""

    @JvmField
    var list: ArrayList<XDrugBean> = arrayListOf()

    override fun initViews() {
        setTitle("选择药品")
        setTitleRight("确定")
        setTitleRightColor(R.color.colorPrimary)
        // initRv must run before initListener, because initListener assigns callbacks on the
        // adapter that initRv creates.
        initRv()
    }

    override fun initListener() {
        binding.etSearch changed { s ->
            searchDrugs(s)
        }
        leftClick {
            backClick()
        }
        rightClick {
            backClick()
        }
        // The details screen is opened for a result, which onActivityResult applies to the
        // selection.
        adapter.onDetailsClick = { item, isSelect ->
            ARouter.getInstance().build("/empirical/empiricalPrescriptionDetails")
                .withParcelable("bean", item)
                .withBoolean("isSelect", isSelect)
                .withInt("drugListSize", list.size)
                .navigation(this, EMPIRICAL_DETAIL_CODE)
        }
        adapter.onAddClick = { item, isSelect ->
            when {
                isSelect -> {
                    // The item is removed by matching sub_drug_id rather than by object identity.
                    adapter.selectList.removeAt(adapter.selectList.indexOfFirst { each ->
                        each.sub_drug_id == item.sub_drug_id
                    })
                    toast("药品已成功移出处方")
                    adapter.notifyDataSetChanged()
                }
                // The dialog is never opened once five drugs are selected. For example, with five
                // selected, tapping add on a sixth drug only shows the limit message.
                adapter.selectList.size >= 5 -> {
                    toast(getString(R.string.no_more_than_five_drugs))
                }
                else -> {
                    // The selection changes only when the dialog reports its own add. Closing it
                    // without adding leaves selectList unchanged.
                    EmpiricalDialogFragment().apply {
                        show(supportFragmentManager, "empiricalDialog")
                        setData(item)
                        onAddClick = {
                            toast("药品已成功加入处方")
                            this@EmpiricalPrescriptionActivity.adapter.selectList.add(it)
                            this@EmpiricalPrescriptionActivity.adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        backClick()
        super.onBackPressed()
    }

    /**
     * The chosen drugs are sent back under the same key used for the incoming list, so the caller
     * can pass them in again later.
     */
    private fun backClick() {
        val mIntent = Intent()
        mIntent.putParcelableArrayListExtra("drugStateStoreList", adapter.selectList)
        setResult(Activity.RESULT_OK, mIntent)
        finish()
    }

    override fun initData() {
        searchDrugs("")
    }

    private fun initRv() {
        adapter = EmpiricalPrescriptionAdapter()
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = adapter
        adapter.showEmptyView = false
        // The list handed in by the caller becomes the adapter's starting selection.
        adapter.selectList = list

        val window = window
        val rootView = window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootView.rootView.height
                // The keyboard height is the part of the root view below the visible frame. For
                // example, with screenHeight 2000 and r.bottom 1200, keypadHeight is 800, which is
                // above 300, so the list gets 800 of bottom padding.
                val keypadHeight = screenHeight - r.bottom
                if (keypadHeight > screenHeight * 0.15) { // keyboard is shown: keep the list above it
                    binding.rv.setPadding(0, 0, 0, keypadHeight)
                } else {
                    binding.rv.setPadding(0, 0, 0, 0)
                }
            }
        )
    }

    /**
     * Missing store settings are sent as empty strings. On success, the empty-state view is shown
     * only when the result list is empty. On failure, the error object's own show() is called.
     */
    fun searchDrugs(searchText: String) {
        viewModel.drugSearch(
            doctorId,
            storeBean?.drug_type_id ?: "",
            storeBean?.drugstore_id ?: "",
            storeBean?.drug_process_id ?: "",
            searchText,
            {
                binding.tvEmpty show it.isEmpty()
                adapter.setData(it)
            },
            {
                it.show()
            })
    }

    /**
     * A result with no data or a non-OK code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when(requestCode){
                EMPIRICAL_DETAIL_CODE -> {
                    val bean: XDrugBean = data.getParcelableExtra("bean")
                    val isSelect = data.getBooleanExtra("isSelect", false)
                    // Any existing entry with the same sub_drug_id is removed first. The returned
                    // bean is added back only if isSelect is true, so the details screen can
                    // either replace or drop a drug without creating duplicates.
                    val index = adapter.selectList.indexOfFirst { each ->
                        each.sub_drug_id == bean.sub_drug_id
                    }
                    if (index != -1){
                        adapter.selectList.removeAt(index)
                    }
                    if (isSelect){
                        adapter.selectList.add(bean)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
