/*
 * Lets the user search orders by patient name or remark, fetches results page by page through the
 * presenter, and lists each order with its avatar, name, age, inquiry tag and doctor. Tapping a
 * row opens that order's group chat history. A search starts from the search button, from
 * pull-to-refresh, or from onResume when the field has text, and each path goes through loadData,
 * which tracks pageIndex. The presenter answers through getDoctorSuccess or getDoctorFailure,
 * which stop the swipe animations and update chatFriendsBeanList, the list the adapter draws.
 */
package com.sysavan.patient.ui.doctor

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.order.CounselReplyBeans
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil
import com.hx.chat.ChatHelper
import com.hyphenate.easeui.widget.EaseImageView
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.def.InquiryMethodDef
import kotlinx.android.synthetic.main.activity_search_doctor.*
import kotlinx.android.synthetic.main.item_search_counsel.view.*

class SearchDoctorActivity : MvpBaseActivity<SearchDoctorContract.SearchDoctorView, SearchDoctorPresenter>(),
    SearchDoctorContract.SearchDoctorView {

    // Holds the page last requested. loadData sets it to 1 on a refresh and adds 1 on load-more,
    // so a refresh followed by two load-mores asks for pages 1, 2 and 3.
    private var pageIndex = 1

    // This one list instance is handed to the adapter and changed in place. Each change is
    // followed by notifyDataSetChanged.
    private var chatFriendsBeanList = mutableListOf<OrderBean>()

    // Built in initView. afterTextChanged and getDoctorSuccess both use it, so they depend on
    // initView having run.
    private lateinit var adapter: BaseAdapter<OrderBean>

    override fun layoutId(): Int {
        return R.layout.activity_search_doctor
    }

    override fun initView() {
        super.initView()

        showToolbar(false)

        swipeCounsel.setEnableRefresh(true)

        swipeCounsel.setEnableLoadMore(true)

        val img = findViewById<ImageView>(R.id.img_title_left1)
        img.visibility = View.VISIBLE

        edt_search.hint = "按患者姓名搜索"
        edt_search.isFocusable = true
        edt_search.isFocusableInTouchMode = true
        edt_search.requestFocus()
        showInput(edt_search)

        // The binder runs for each row, with v as the row view and t as its order.
        adapter = BaseAdapter(R.layout.item_search_counsel, chatFriendsBeanList) { v, t, _ ->
            // 头像
            if (!t.avatar.isNullOrEmpty()) {
                ImgUtil.loadImgHeadCircle(
                    this@SearchDoctorActivity, t.avatar, v.findViewById<EaseImageView>(R.id.avatar), R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder
                )
            } else {
                // With no avatar URL, the image is cleared and a background is chosen by sex. Any
                // value other than "1", null included, gets the second drawable.
                v.findViewById<EaseImageView>(R.id.avatar).setImageDrawable(null)
                if (TextUtils.equals(t.sex, "1")) {
                    v.findViewById<EaseImageView>(R.id.avatar).setBackgroundResource(R.drawable.icon_man)
                } else {
                    v.findViewById<EaseImageView>(R.id.avatar).setBackgroundResource(R.drawable.icon_woman)
                }
            }

            // The remark is added in parentheses only when it is non-empty. For example, nickname
            // A, age 30 and remark B give "A·30岁(B)".
            if (TextUtils.isEmpty(t.remark)) {
                v.tvName.text = t.nickname + "·" + t.age + "岁"
            } else {
                v.tvName.text = t.nickname + "·" + t.age + "岁" + "(${t.remark})"
            }

            // The default text stays unless inquiry_status is "1" or "8". Any other value, null
            // included, keeps it.
            var status = "问诊中"
            when (t.inquiry_status) {
                "1" -> {
                    status = "待问诊"
                }
                "8" -> {
                    status = "已结束"
                }
            }

            // Each listed inquiry_method code sets a text colour and a background. Unlisted codes
            // set neither, so the view keeps whatever it already had.
            when (t.inquiry_method) {
                "1" -> {
                    v.tvInfo.setTextColor(resources.getColor(R.color.color_1890FF))
                    v.tvInfo.setBackgroundResource(R.drawable.tv_image_text_search)
                }
                "2" -> {
                    v.tvInfo.setBackgroundResource(R.drawable.tv_phone_type_search)
                    v.tvInfo.setTextColor(resources.getColor(R.color.color_FA8C16))
                }
                "3" -> {
                    v.tvInfo.setBackgroundResource(R.drawable.tv_video_type_search)
                    v.tvInfo.setTextColor(resources.getColor(R.color.color_FF4D4F))
                }
                "6" -> {
                    v.tvInfo.setBackgroundResource(R.drawable.tv_special_video_type_search)
                    v.tvInfo.setTextColor(resources.getColor(R.color.color_C76308))
                }
                "10", "8", "9" -> {
                    v.tvInfo.setTextColor(resources.getColor(R.color.color_8F15B3))
                    v.tvInfo.setBackgroundResource(R.drawable.tv_quick_inquiry_type_search)
                }
                "7"->{
                    v.tvInfo.setTextColor(resources.getColor(R.color.color_341AFF))
                    v.tvInfo.setBackgroundResource(R.drawable.tv_clinic_type_search)
                }
            }
            // The tag text joins the description from InquiryMethodDef with the status chosen
            // above.
            v.tvInfo.text = InquiryMethodDef.getInquiryMethodDesc(t.inquiry_method,true ) + "·" + status
            v.tvDoctorName.text = t.doctor_name

            SingleClickUtil.proxyOnClickListener(v.relConsult, SingleClickUtil.SingleClickListener {
                // Both the group id and the patient id must be present. If either is missing, only
                // a toast is shown.
                if (!TextUtils.isEmpty(t.hxgroupid) && !TextUtils.isEmpty(t.patient_id)) {
                    // The order and the selected doctor's fields are stored before navigation. The
                    // "1" saved here matches the chatFrom extra below.
                    ChatHelper.getInstance().saveOrderBean(t, "1")
                    User.selectDocId = t.doctor_id
                    User.selectDocName = t.doctor_name
                    User.selectDocHxName = t.hxaccount

                    // The group id is passed as userId with chatType 2, and the order goes along
                    // as a serializable extra.
                    ARouter.getInstance().build("/chat/history").withString("userId", t.hxgroupid).withInt("chatType", 2)
                        .withSerializable("orderBean", t)
                        .withString("chatFrom", "1").navigation()
                } else {
                    toast("未创建医患环信消息，请联系管理员")
                }
            })

        }
        rvCounsel.layoutManager = LinearLayoutManager(this)
        rvCounsel.adapter = adapter

    }

    override fun initData() {
        // The list stays hidden until a result or a failure arrives.
        rvCounsel.visibility = View.GONE
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById<ImageView>(R.id.img_title_left1), SingleClickUtil.SingleClickListener {
            finish()
        })

        SingleClickUtil.proxyOnClickListener(tv_search, SingleClickUtil.SingleClickListener {
            // The trimmed text is both checked and sent, so input that is only whitespace counts
            // as empty.
            if (TextUtils.isEmpty(edt_search.text.toString().trim())) {
                toast("请输入患者姓名、备注")
            } else {
                closeKeyBord(edt_search, this)
                loadData(edt_search.text.toString().trim(), true)
            }
        })

        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only an empty field resets the list, paging and visibility. Edits that leave text
            // behind do not reload, so a new search needs the button or a refresh.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    tv_search.setTextColor(resources.getColor(R.color.color_40000000))

                    chatFriendsBeanList.clear()
                    adapter.notifyDataSetChanged()
                    pageIndex = 1
                    rvCounsel.visibility = View.GONE
                } else {
                    tv_search.setTextColor(resources.getColor(R.color.color_A6000000))
                }
            }
        })

        // An empty query still has to end the refresh animation, which is why endRefresh is called
        // here.
        swipeCounsel.setOnRefreshListener {
            if (TextUtils.isEmpty(edt_search.text.toString().trim())) {
                toast("请输入患者姓名、备注")
                endRefresh()
            } else {
                loadData(edt_search.text.toString().trim(), true)
            }
        }

        // Load-more does not check for empty text. It sends whatever trimmed text is present with
        // the next page.
        swipeCounsel.setOnLoadMoreListener {
            loadData(edt_search.text.toString().trim(), false)
        }
    }

    // A refresh drops the old rows before adding new ones, and a load-more appends to them. A null
    // or empty page marks no more data, but the list is still shown and redrawn, so a refresh with
    // no hits shows an empty list.
    override fun getDoctorSuccess(bean: CounselReplyBeans, isRefresh: Boolean) {
        endRefresh()
        rvCounsel.visibility = View.VISIBLE

        if (isRefresh) {
            chatFriendsBeanList.clear()
        }

        if (bean.data.isNullOrEmpty()) {
            swipeCounsel?.finishLoadMoreWithNoMoreData()
        } else {
            chatFriendsBeanList.addAll(bean.data!!)
        }
        adapter.notifyDataSetChanged()
    }

    // Existing rows are left as they are, and the presenter's message is appended to the toast.
    override fun getDoctorFailure(msg: String) {
        endRefresh()
        rvCounsel.visibility = View.VISIBLE
        toast("咨询列表获取失败$msg")
    }

    // Any Enter key event only hides the keyboard and is consumed. It does not start a search.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            closeKeyBord(edt_search, this)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    // The presenter call is skipped when mPresenter is null.
    private fun loadData(patientName: String, isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        mPresenter?.getDoctor(patientName, pageIndex, isRefresh)
    }

    // On each resume with text in the field, the current search is reloaded from page 1.
    override fun onResume() {
        super.onResume()
        setStatusTextColor()
        if (!TextUtils.isEmpty(edt_search.text.toString().trim())) {
            loadData(edt_search.text.toString().trim(), true)
        }
    }

    // Both animations are finished because a response may belong to either a refresh or a
    // load-more.
    private fun endRefresh(){
        swipeCounsel?.finishRefresh()
        swipeCounsel?.finishLoadMore()
    }
}
