/*
 * Shows a bottom-anchored dialog for picking a pharmacy: a left list of store types and a right
 * list of the pharmacies under the highlighted type. setData fills typeList and storeList from a
 * StoreArea, and onCreateView inflates the layout and attaches both adapters. The isYstatus flag
 * on types and the isHstatus flag on pharmacies carry the selection. Both adapters' bind and click
 * code set those flags and keep selectedType, selectedHospital and selectedStore in step. The
 * confirm button hands the three selections to PrescriptionEditor.onDrugStoreChange.
 */
package com.sysavan.patient.ui.editdrug.editor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.bean.ResponseDrugStoreType
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.base.BaseLeakDialogFragment
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.setTextColorResource
import com.fh.baselib.widget.MyDivider

class SelectDrugStoreDialog : BaseLeakDialogFragment() {
    lateinit var mView: View

    /**
     * Rebuilt as a new DrugStore from the chosen pharmacy bean on each pick; null when the
     * highlighted type has no pharmacies, which makes confirm show a toast instead.
     */
    var selectedStore: DrugStore? = null

    val rv_store_type: RecyclerView by lazy { mView.findViewById<RecyclerView>(R.id.rv_store_type) }
    val rv_store: RecyclerView by lazy { mView.findViewById<RecyclerView>(R.id.rv_store) }

    /**
     * The pharmacy bean behind selectedStore; both are assigned together.
     */
    var selectedHospital: ResponseDrugStoreType.HospitalsBean? = null
    var selectedType: DrugStoreType? = null

    /**
     * Backs the left list; setData is the only place that adds to it, and the row whose isYstatus
     * is true is drawn as highlighted.
     */
    val typeList: MutableList<DrugStoreType> = mutableListOf()

    /**
     * Backs the right list and holds the hospitals of the highlighted type; it is cleared and
     * refilled whenever the type changes.
     */
    val storeList: MutableList<ResponseDrugStoreType.HospitalsBean> = mutableListOf()

    /**
     * Index in typeList of the highlighted type; the pharmacy click uses it to set the flag on the
     * type's own hospital list, so the pick is still there after switching types and back.
     */
    var selectedTypePosition: Int = 0

    /**
     * Binds one type row: the text colour and background follow isYstatus, and binding a
     * highlighted row records its position.
     */
    val storeTypeAdapter: BaseAdapter<DrugStoreType> by lazy {
        BaseAdapter<DrugStoreType>(
            R.layout.item_select_store_type,
            typeList
        ) { v, s, i ->
            (v as TextView).apply {
                text = s.typename
                // Captured at bind time, so a tap on the row that is already highlighted returns
                // early and changes nothing.
                val selected = s.isYstatus
                if (selected) {
                    setTextColorResource(v, R.color.colorPrimary)
                    v.setBackgroundResource(R.color.white)
                    selectedTypePosition = i
                } else {
                    setTextColorResource(v, R.color.txtBlackA5)
                    v.setBackgroundResource(R.color.bgDefault)
                }
                v.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        if (selected) {
                            return
                        }
                        selectedTypePosition = i
                        selectedType = s
                        // Clearing every flag before setting one keeps exactly one type
                        // highlighted.
                        typeList.forEach {
                            it.isYstatus=false
                        }
                        typeList[i].isYstatus = true
                        storeTypeAdapter.notifyDataSetChanged()
                        storeList.clear()
                        storeList.addAll(s.hospitals ?: listOf())

                        // An empty or null hospital list leaves no pharmacy selected, so confirm
                        // is blocked until another type is chosen.
                        if (s.hospitals.isNullOrEmpty()) {
                            selectedStore = null
                        } else {
                            // Looks for a pharmacy already flagged in this type, so returning to
                            // the type restores the earlier pick.
                            var dr: ResponseDrugStoreType.HospitalsBean? = null
                            storeList.forEach {
                                if (it.isHstatus) {
                                    dr = it
                                }
                            }
                            if (null != dr) {
                                // If several are flagged, the last one wins, because each match
                                // overwrites the selection.
                                storeList.forEach {
                                    if (it.isHstatus) {
                                        selectedHospital = it
                                        selectedStore = DrugStore().apply {
                                            name = it.name
                                            nikename = it.nikename
                                            did = it.id
                                        }
                                    }
                                }
                            } else {
                                // no pharmacy marked for this type yet: default to the first one
                                storeList.get(0).isHstatus = true
                                // Example: a type with hospitals [A, B] and no flag set gets A
                                // flagged, and selectedStore is built from A.
                                selectedStore = DrugStore().apply {
                                    name = storeList.get(0).name
                                    nikename = storeList.get(0).nikename
                                    did = storeList.get(0).id
                                }
                                selectedHospital = storeList[0]
                            }
                        }
                        storeAdapter.notifyDataSetChanged()
                    }
                })
            }
        }
    }

    /**
     * Binds one pharmacy row: its name, an optional shortage note, an optional small-package
     * label, and the selected or normal look taken from isHstatus.
     */
    val storeAdapter: BaseAdapter<ResponseDrugStoreType.HospitalsBean> by lazy {
        BaseAdapter<ResponseDrugStoreType.HospitalsBean>(
            R.layout.item_select_store,
            storeList
        ) { itemView, drug, i ->
            val view = itemView
            itemView.findViewById<TextView>(R.id.tv_store).apply {
                text = drug.nikename
                // Both extra labels are reset first, because rows are reused and may still show a
                // previous item's text.
                val tvDrugShortage = itemView.findViewById<TextView>(R.id.tv_drug_shortage).apply {
                    text = ""
                    visibility = View.GONE
                }
                val tv_small_package = itemView.findViewById<TextView>(R.id.tv_small_package).apply {
                    visibility = View.GONE
                }
                // The shortage list's toString form "[x, y]" loses its brackets and each comma
                // becomes 、, giving "x、 y" after the fixed prefix.
                if (!drug.less.isNullOrEmpty()) {
                    tvDrugShortage.text =
                        "*该药房没有：" + drug.less.toString().removePrefix("[").removeSuffix("]").replace(",", "、")
                    tvDrugShortage.visibility = View.VISIBLE
                }
                if (drug.isPack) tv_small_package.visibility = View.VISIBLE

                // Only unflagged rows get a click listener that moves the selection to them.
                if (!drug.isHstatus) {
                    setTextColorResource(this, R.color.txtBlackA5)
                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            selectedHospital = drug
                            selectedStore = DrugStore().apply {
                                name = drug.name
                                nikename = drug.nikename
                                did = drug.id
                                is_pack = drug.is_pack
                            }
                            // Clears every pharmacy flag in the right list before the tapped one
                            // is set, so only one stays flagged.
                            storeList.forEach {
                                it.isHstatus = false
                            }
                            // Also flags the entry in the type's own hospital list, which is what
                            // the type click reads when the user comes back to this type.
                            typeList.get(selectedTypePosition).hospitals
                                .get(i).isHstatus = true
                            storeList.get(i).isHstatus = true
                            storeAdapter.notifyDataSetChanged()
                        }
                    })
                    view.setBackgroundResource(R.drawable.bg_select_store_normal)
                    itemView.findViewById<ImageView>(R.id.iv_flag).visibility = View.GONE
                } else {
                    // Binding a flagged row sets the selection itself, so after setData the
                    // preselected pharmacy becomes selectedStore without any tap.
                    selectedHospital = drug
                    setTextColorResource(this, R.color.colorPrimary)
                    view.setBackgroundResource(R.drawable.bg_select_store_selected)
                    itemView.findViewById<ImageView>(R.id.iv_flag).visibility = View.VISIBLE
                    selectedHospital = drug
                    selectedStore = DrugStore().apply {
                        name = drug.name
                        nikename = drug.nikename
                        did = drug.id
                        is_pack = drug.is_pack
                    }
                }
            }

        }
    }


    /**
     * requestFeature must run before the dialog gets content, so it comes before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)

        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The transparent window lets the layout's own background show; the attributes pin the
        // dialog to the bottom at full width.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.attributes?.apply {
            gravity = android.view.Gravity.BOTTOM
            windowAnimations = R.style.Animation_Design_BottomSheetDialog
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }


        // The lazy RecyclerView lookups read mView, so initViews can only run after this
        // inflation.
        mView = inflater.inflate(R.layout.dialog_select_drug_store, null)

        initViews()

        return mView
    }

    var storeArea: StoreArea? = null


    /**
     * Fills both lists from storeArea and records the current store and type. The lists are
     * appended to, not cleared, so each call adds more entries.
     */
    fun setData(storeArea: StoreArea, pid: String) {

        this.storeArea = storeArea
        selectedStore = storeArea.currentStore
        selectedType = storeArea.currentStore?.storeType
        // Runs before stores is read.
        storeArea.findStoreType()
        if (!storeArea.stores.isNullOrEmpty()) {
            typeList.addAll(storeArea.stores)
        }
        storeTypeAdapter.notifyDataSetChanged()

        if (!storeArea.stores.isNullOrEmpty()) {
            // If no type is flagged, the right list shows the first type's hospitals while no type
            // row is highlighted.
            val drugStoreType: DrugStoreType? = storeArea.stores.firstOrNull { it.isYstatus }
            if (null == drugStoreType) {
                storeList.addAll(storeArea.stores[0].hospitals ?: listOf())
            } else {
                storeList.addAll(drugStoreType.hospitals)
                storeList.forEach {
                    if (it.isHstatus) selectedHospital = it
                }
            }
        }
        storeAdapter.notifyDataSetChanged()
        // Snapshots the editor's takeMedicineDrugsList as a JSON string at the time setData runs.
        strContent = GsonUtil.GsonString(PrescriptionEditor.init().takeMedicineDrugsList)

        this.pid = pid
    }

    var strContent: String = ""
    var pid: String = ""


    fun initViews() {

        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayout.VERTICAL
        rv_store_type.layoutManager = mLinearLayoutManager
        rv_store_type.addItemDecoration(MyDivider(R.drawable.divider_shape, context!!))
        val mLinearLayoutManager2 = LinearLayoutManager(context)
        mLinearLayoutManager2.orientation = LinearLayout.VERTICAL
        rv_store.layoutManager = mLinearLayoutManager2
        rv_store_type.adapter = storeTypeAdapter
        rv_store.adapter = storeAdapter
        rv_store.addItemDecoration(MyDivider(R.drawable.transluent_divider, context!!))
        // The confirm button's listener is wrapped by SingleClickUtil.
        SingleClickUtil.proxyOnClickListener(mView.findViewById<View>(com.dralerix.assistant.R.id.tv_ok),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(p0: View?) {
                    // All three selections are needed; selectedType comes only from the
                    // StoreArea's current store or from a type tap.
                    if (selectedStore == null || selectedHospital == null || selectedType == null) {
                        ToastUtil.show("当前药态无对应药房，请切换药态")
                    } else {
                        // Passes the dialog itself and the host activity, which must be a
                        // BaseActivity or the cast throws.
                        editor.onDrugStoreChange(
                            selectedStore!!, selectedType!!,
                            activity as BaseActivity,
                            this@SelectDrugStoreDialog,
                            selectedHospital!!
                        )
                    }
                }
            })
    }

    /**
     * Fetched from PrescriptionEditor.init() the first time confirm is tapped.
     */
    val editor: PrescriptionEditor by lazy {
        PrescriptionEditor.init()
    }


    // commits allowing state loss so showing after the state was saved doesn't crash
    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the dialog in a transaction committed with commitAllowingStateLoss instead of using
        // the default show.
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }


}
