/*
 * Shows the profile tab, with the user's name and round avatar and three item rows. Values set in
 * uName and uAvatar before initView take priority over those stored in User. The about and help
 * rows open routes through JumpUtil, and the hotline row opens a call dialog. The hotline row is
 * hidden unless User.assFlag is true. setInfo is called from initView, from lazyLoadData and from
 * the bus handlers for codes 6002 and 6004.
 */
package com.sysavan.patient.ui.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sysavan.patient.R
import com.sysavan.patient.bean.HotLineResponse
import com.sysavan.patient.ui.dialog.CallPhoneDialogFragment
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseFragment
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.widget.ItemTextView

import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

/*
* 我的
* */
class MineFragment : MvpBaseFragment<MineContract.MineView, MinePresenter>(), MineContract.MineView {
    override fun layoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Set these before initView runs to override the name and avatar stored in User.
     */
    var uAvatar:String? = null
    var uName:String? = null

    override fun initView() {
        super.initView()
        setUmengPageName("我的")


        // Only uName is checked. A non-empty uName with a null uAvatar still takes this else
        // branch and loads a null avatar.
        if (uName.isNullOrEmpty()){
            rootView?.findViewById<TextView>(R.id.tv_name)?.let {
                it.text = User.zname
            }
            ImgUtil.loadImgCircle(mContext, User.avatar,rootView?.findViewById<ImageView>(R.id.img_avatar))
        }else{
            rootView?.findViewById<TextView>(R.id.tv_name)?.let {
                it.text = uName
            }
            ImgUtil.loadImgCircle(mContext, uAvatar,rootView?.findViewById<ImageView>(R.id.img_avatar))
        }

        setInfo()

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        setInfo()
    }

    override fun initData() {

    }

    override fun initListener() {
        rootView?.let {
            HotLineResponse().setHotline("")

            // The leading argument 1 is passed only for the about and help rows, not for the
            // hotline row.
            SingleClickUtil.proxyOnClickListener(1, it.findViewById<ItemTextView>(R.id.item_about), object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View?) {
                    JumpUtil.jumpActivity("/mine/aboutUs")
                }
            }
            )



            SingleClickUtil.proxyOnClickListener(it.findViewById<ItemTextView>(R.id.item_hotline), object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View?) {
                    //拨号弹窗
                    CallPhoneDialogFragment().show(childFragmentManager, "callphone")
                }
            }
            )



            SingleClickUtil.proxyOnClickListener(1, it.findViewById<ItemTextView>(R.id.item_help), object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View?) {
                    JumpUtil.jumpActivity("/workbench/helpCenter")
                }
            }
            )


            // The row is hidden but keeps its click listener.
            if (!User.assFlag){
                it.findViewById<ItemTextView>(R.id.item_hotline).visibility = View.GONE
            }
        }

    }

    fun setInfo() {
        if (rootView != null) return

    }



    /**
     * 登录成功的回调
     */
    @Subscribe(code = 6002, threadMode = ThreadMode.MAIN)
    fun loginSuccesses6002() {
        // Runs on the main thread whenever bus code 6002 is posted.
        setInfo()
    }


    /**
     * 退出登录
     */
    @Subscribe(code = 6004, threadMode = ThreadMode.MAIN)
    fun outLogin6004() {
        // VerifyLoginActivity.initView sends code 6004, so this runs after a forced sign-out.
        setInfo()
    }
}
