/*
 * Shows a bottom-anchored dialog that lists a doctor's schedule slots for one of five tab
 * categories and reports the slot the user taps. setData must be called before the view is
 * created, because onCreateView immediately fetches slots using serviceType and docId with the
 * default type "1". Selecting a tab maps its position to type "1" through "5" and fetches again.
 * Each response replaces the contents of the shared list that the adapter was built on. A row tap
 * passes the current type and the slot to onItemClickListener and then closes the dialog.
 */
package com.sysavan.patient.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.sysavan.patient.net.DyServiceFactory
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.android.material.tabs.TabLayout
import com.dralerix.common.bean.DoctorClassTimeBean
import io.reactivex.schedulers.Schedulers

/**
 * 选择医生排班的fragment
 */
class SelectDocClassTimeFragment : DialogFragment(), TabLayout.OnTabSelectedListener {
    lateinit var mView: View

    lateinit var adapter: BaseAdapter<DoctorClassTimeBean>
    var onItemClickListener: ((type: String, info: DoctorClassTimeBean) -> Unit)? = null
    var list: MutableList<DoctorClassTimeBean> = mutableListOf()
    private val tabTitles = mutableListOf<String>("外部", "内部(初)", "内部(复)", "加号(初)", "加号(复)")

    var serviceType = ""
    var docId = ""
    var type = "1"

    override fun onStart() {
        super.onStart()
        // Full screen width (-1, MATCH_PARENT) and height wrapped to content (-2, WRAP_CONTENT),
        // applied once the dialog window exists.
        dialog?.window?.setLayout(-1, -2)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before content is added, so this runs in onCreateView
        // ahead of any view setup.
        dialog?.window?.requestFeature(STYLE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        mView = inflater.inflate(R.layout.fragment_select_docclasstime, null)
        isCancelable = true
        initTabLayout()
        initRv()
        getClassList()
        return mView
    }

    /**
     * The first argument is stored as serviceType, not as the tab-driven type. Both values are
     * only read by getClassList, so calls made after the view is created take effect only on the
     * next tab change.
     */
    fun setData(type:String,docId: String){
        this.serviceType = type
        this.docId = docId
    }

    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_docclasstime, list) { view, bean, _ ->
            view.findViewById<TextView>(R.id.tv_cli_date).text = bean.classTimeInfo
            // Tabs 4 and 5 show how many have been added ("已加"), the others show how many remain
            // ("余"). For example, type "4" with number 3 shows "已加3".
            view.findViewById<TextView>(R.id.tv_cli_count).text =
                "${if (type == "4" || type == "5") "已加" else "余"}${bean.number}"

            SingleClickUtil.proxyOnClickListener(view) {
                // Reads type when the row is clicked, so the listener gets the tab that is active
                // at that moment.
                onItemClickListener?.invoke(type, bean)
                dismiss()
            }
        }
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).layoutManager =
            LinearLayoutManager(context)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).adapter = adapter
        // Shown whenever the list is empty, including after a failed request clears it.
        adapter.setEmptyText("暂无排班或号源已挂满")
        SingleClickUtil.proxyOnClickListener(mView.findViewById<ImageView>(R.id.iv_close)) {
            dismiss()
        }

    }


    private fun initTabLayout() {
        tabTitles.forEach {
            val tab = mView.findViewById<TabLayout>(R.id.tb_arrange)?.newTab()
            val view =
                layoutInflater.inflate(R.layout.layout_tab_arrange, null) as TextView
            view.text = it
            tab?.customView = view
            mView.findViewById<TabLayout>(R.id.tb_arrange)?.addTab(tab!!)
        }
        // The listener is attached only after all tabs are added, so building the tabs does not
        // trigger a fetch. The first load comes from onCreateView instead.
        mView.findViewById<TabLayout>(R.id.tb_arrange)?.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0, which maps to type "1".
        val position = tab?.position ?: 0
        // The check compares against the tab layout id from com.hx.chat.R, not com.sysavan.patient.R,
        // so the two resources must resolve to the same id or tab changes never reload the list.
        if (tab?.parent?.id == com.hx.chat.R.id.tb_arrange) {
            when (position) {
                0 -> { type = "1" }
                1 -> { type = "2" }
                2 -> { type = "3" }
                3 -> { type = "4" }
                4 -> { type = "5" }
            }
            getClassList()
        }
    }


    override fun onTabUnselected(p0: TabLayout.Tab?) {
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {
    }

    private fun getClassList() {
        DyServiceFactory.service.getDocClassTime(serviceType,docId, "$type")
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(activity, false))
            .subscribe(object : BaseObserver<List<DoctorClassTimeBean>>() {
                override fun onSuccess(t: List<DoctorClassTimeBean>?) {
                    // A null body leaves the previous slots on screen.
                    t?.let {
                        // The adapter was constructed with this same list object, so it is
                        // refilled in place rather than reassigned.
                        list.clear()
                        list.addAll(it)
                        // Jumps back to the top so a new tab's results start at the first slot.
                        mView.findViewById<MaxHeightRecyclerView>(R.id.rv_clinicaltime).scrollToPosition(0)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.show(msg)
                    // Clears the old slots so a failed tab switch does not keep showing another
                    // tab's schedule.
                    list.clear()
                    adapter.notifyDataSetChanged()
                }
            })
    }
}
