/*
 * Shows a bottom-anchored dialog that lists inquiry entries and sends the one the user picks to
 * the chat service. Callers set hxgroupid, pid and uid and pass the list through setData.
 * Selection lives on each bean's isSelected flag: row clicks and checkbox changes both clear every
 * bean, mark at most one, then redraw the whole list. The select button scans that flag, calls
 * sendQuestion with the chosen bean, and the dialog closes once the request succeeds.
 */
package com.hx.chat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseLeakDialogFragment
import com.fh.baselib.entity.InquiryBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.fh.baselib.widget.MyDivider
import com.hx.chat.R
import com.hx.chat.net.ChatServiceFactory
import io.reactivex.schedulers.Schedulers

class InquirySheetDialog : BaseLeakDialogFragment() {

    /**
     * Assigned in onCreateView; rvInquiry and initViews read it, so touching either before the
     * view is inflated throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: View

    /**
     * The flags on these beans are changed in place by the row listeners and read by btnSelect, so
     * this list holds the selection state.
     */
    private var inquiryBeans: List<InquiryBean> = emptyList()

    val rvInquiry by lazy {
        mView.findViewById<RecyclerView>(R.id.rvInquiry)
    }

    //会话组id
    var hxgroupid: String = ""
        get() = field

    /**
     * pid, uid and hxgroupid are passed unchanged to sendQuestion and stay empty unless the caller
     * sets them.
     */
    var pid: String = ""

    //用户ID
    var uid: String = ""

    /**
     * Both are recomputed on every btnSelect click and only read inside that handler.
     */
    private var isSelectedInquiryBean = false
    private var inquiryBean: InquiryBean? = null

    val adapter: BaseAdapter<InquiryBean> by lazy {
        // The binder runs for each row bind, including recycled views, so every field and listener
        // is reset on each call.
        BaseAdapter<InquiryBean>(
            R.layout.item_inquiry_sheet,
            inquiryBeans
        ) { view: View, bean: InquiryBean, _: Int ->
            view.findViewById<CheckBox>(R.id.inquiryCheckBox).setOnCheckedChangeListener(
                null
            )
            view.findViewById<TextView>(R.id.tvInquiryTitle).text = bean.name
            // isChecked is set while the checkbox listener is cleared, so restoring a recycled
            // row's state does not run the selection logic left over from its earlier bean.
            view.findViewById<CheckBox>(R.id.inquiryCheckBox).isChecked =
                bean.isSelected
            // A null or empty describe hides the content line entirely, so rows without a
            // description take less height.
            if (bean.describe.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tvInquiryContent).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.tvInquiryContent).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvInquiryContent).text = bean.describe
            }
            // default_id picks the badge style: 0 hides it, 1 is blue, 2 red, 3 orange, and any
            // other value, such as 7 or -1, falls through to violet.
            when (bean.default_id) {
                0 -> {
                    view.findViewById<TextView>(R.id.tvInquiryType).visibility = View.GONE
                }
                1 -> {
                    view.findViewById<TextView>(R.id.tvInquiryType).visibility = View.VISIBLE
                    setType(
                        view.findViewById<TextView>(R.id.tvInquiryType),
                        bean.default_name,
                        R.drawable.tv_type_blue,
                        R.color.colorPrimary
                    )
                }
                2 -> {
                    view.findViewById<TextView>(R.id.tvInquiryType).visibility = View.VISIBLE
                    setType(
                        view.findViewById<TextView>(R.id.tvInquiryType),
                        bean.default_name,
                        R.drawable.tv_type_red,
                        R.color.color_FF4D4F
                    )
                }
                3 -> {
                    view.findViewById<TextView>(R.id.tvInquiryType).visibility = View.VISIBLE
                    setType(
                        view.findViewById<TextView>(R.id.tvInquiryType),
                        bean.default_name,
                        R.drawable.tv_type_orange,
                        R.color.color_FA8C16
                    )
                }
                else -> {
                    view.findViewById<TextView>(R.id.tvInquiryType).visibility = View.VISIBLE
                    setType(
                        view.findViewById<TextView>(R.id.tvInquiryType),
                        bean.default_name,
                        R.drawable.tv_type_violet,
                        R.color.color_5C75BE
                    )
                }
            }

            // A row click toggles the selection. With A selected, clicking B leaves only B
            // selected, and clicking B again leaves nothing selected.
            SingleClickUtil.proxyOnClickListener(view, object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View) {
                    if (!bean.isSelected) {
                        for (bean in inquiryBeans){
                            bean.isSelected = false
                        }
                        bean.isSelected = true
                        adapter.notifyDataSetChanged()
                    }else{
                        for (bean in inquiryBeans){
                            bean.isSelected = false
                        }
                        bean.isSelected = false
                        adapter.notifyDataSetChanged()
                    }
                }
            })

            // After clearing every bean, the clicked bean takes the new checked state, so
            // unchecking a box leaves the list with no selection.
            view.findViewById<CheckBox>(R.id.inquiryCheckBox).setOnCheckedChangeListener(
                object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(
                        buttonView: CompoundButton,
                        isChecked: Boolean
                    ) {
                        // Changing data while the list lays out is not allowed, so defer it
                        if (rvInquiry.isComputingLayout){
                            // The posted block keeps this bean and isChecked and runs after the
                            // current layout pass ends.
                            rvInquiry.post {
                                for (bean in inquiryBeans){
                                    bean.isSelected = false
                                }
                                bean.isSelected = isChecked
                                adapter.notifyDataSetChanged()
                            }
                        }else{
                            for (bean in inquiryBeans){
                                bean.isSelected = false
                            }
                            bean.isSelected = isChecked
                            adapter.notifyDataSetChanged()
                        }

                    }
                })

        }
    }


    /**
     * The no-title feature is requested before super.onCreate because window features must be
     * requested before content is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.let {
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window and decor backgrounds are made transparent so only the layout's own drawables
        // show. The dialog is placed at the bottom, full width and content height, with the
        // bottom-sheet animation.
        dialog?.let {
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog?.window?.decorView?.setBackgroundColor(0)
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        mView = inflater.inflate(R.layout.dialog_inquiry_sheet, null)
        initViews()
        return mView
    }

    /**
     * This replaces the list that the click handlers and btnSelect scan. Touching adapter here
     * creates it if it does not exist yet.
     */
    fun setData(beans: List<InquiryBean>) {
        inquiryBeans = beans
        adapter.notifyDataSetChanged()
    }

    private fun initViews() {
        // This runs from onCreateView after mView is inflated. context!! throws if the fragment is
        // not attached.
        rvInquiry.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvInquiry.addItemDecoration(
            MyDivider(
                R.drawable.divider_shape,
                context!!
            )
        )
        rvInquiry.adapter = adapter


        SingleClickUtil.proxyOnClickListener(mView.findViewById(R.id.ivCancel), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        SingleClickUtil.proxyOnClickListener(mView.findViewById(R.id.btnSelect), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                // An empty list makes the button do nothing and shows no toast. If several beans
                // were somehow flagged, the last one in list order is sent.
                if (inquiryBeans.isNotEmpty()) {
                    isSelectedInquiryBean = false
                    for (bean in inquiryBeans) {
                        if (bean.isSelected) {
                            inquiryBean = bean
                            isSelectedInquiryBean = true
                        }
                    }

                    if (isSelectedInquiryBean) {
                        sendQuestion(inquiryBean!!)
                    } else {
                        // The toast asks the user to choose an inquiry form when none is flagged.
                        ToastUtil.show("请选择问诊单")
                    }
                }
            }
        })
    }

    /**
     * bgColor is a drawable resource id and textColor a color resource id. Both are resolved
     * through resources, so the fragment must be attached.
     */
    fun setType(textView: TextView, text: String, bgColor: Int, textColor: Int) {
        textView.background = resources.getDrawable(bgColor)
        textView.text = text
        textView.setTextColor(resources.getColor(textColor))
    }

    /**
     * The request is subscribed on the io scheduler and passed through MyRxScheduler.ioMain with
     * the hosting activity. Only onSuccess is handled here: it shows a sent toast and dismisses
     * the dialog, and other outcomes are left to BaseObserver.
     */
    private fun sendQuestion(bean: InquiryBean) {
        ChatServiceFactory.getService().sendQuestion(
            User.getToken(),
            uid,
            bean.id,
            pid,
            hxgroupid,
            User.selectDocId
        ).subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(activity, false))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    ToastUtil.show("发送成功")
                    dismiss()
                }
            })
    }

}
