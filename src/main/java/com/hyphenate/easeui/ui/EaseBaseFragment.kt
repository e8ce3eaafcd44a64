/*
 * Base fragment that registers with RxBus in onCreate and unregisters in onDestroy. Once the
 * activity is created it gets the input method manager, finds the title bar and builds a
 * LoadingDialog, then calls initView, initData and setUpView in that order. Subclasses must
 * implement initView and setUpView and may override initData. It also has helpers to show or hide
 * the loading dialog, hide the keyboard and fill a DoctorTabLayout from the user's doctor list.
 */
package com.hyphenate.easeui.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.widget.DoctorTabLayout
import com.fh.baselib.widget.LoadingDialog
import com.hyphenate.easeui.R
import com.hyphenate.easeui.widget.EaseTitleBar

import gorden.rxbus2.RxBus

abstract class EaseBaseFragment : Fragment() {
    @JvmField
    protected var inputMethodManager: InputMethodManager? = null
    protected var titleBar: EaseTitleBar? = null
    var dialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the view exists, so activity and view are expected to be non-null here;
        // a layout without title_bar leaves titleBar null.
        inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        titleBar = view!!.findViewById(R.id.title_bar)
        dialog = LoadingDialog(activity!!)
        // The subclass hooks run last, so they can use titleBar, dialog and inputMethodManager.
        initView()
        initData()
        setUpView()
    }

    /**
     * init views
     */
    protected abstract fun initView()
    /**
     * set the titlebar view
     */
    protected abstract fun setUpView()

    /**
     * init view data
     */
    protected open fun initData() {}

    protected open fun hideSoftKeyboard() {
        // Skips when the soft input mode is exactly SOFT_INPUT_STATE_HIDDEN, and hides only when
        // some view holds focus; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED.
        if (activity!!.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity!!.currentFocus != null) inputMethodManager!!.hideSoftInputFromWindow(
                activity!!.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        // A dialog that is still showing is dismissed so it does not outlive the fragment.
        dialog?.let {
            if(it.isShowing){
                it.dismiss()
            }
        }
    }

    /**
     * Both loading helpers check isShowing, so repeated calls change nothing, and they do nothing
     * before onActivityCreated sets dialog.
     */
    fun showLoading()
    {
        dialog?.let {
            if (!it.isShowing) it.show()
        }
    }
    fun dismissDialog()
    {
        dialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }
    /**
     * Rebuilds the tabs as a "全部" entry followed by every doctor from User.getDoctorList(); a null
     * or empty list adds no tabs. Example: doctors with ids "5" and "7" and docid "7" give three
     * tabs, and index 2 is selected.
     */
    fun tabLayoutInit(tablayout: DoctorTabLayout, docid: String) {
        var isSelect = false
        tablayout.setSelectedTabIndicator(R.drawable.my_tab_indicator)
        tablayout.removeAllTabs()
        val docBean = ArrayList<AssDoctorBean>()
        val doctorList: List<AssDoctorBean>? = User.getDoctorList()
        if (doctorList != null && doctorList.isNotEmpty()) {
            docBean.add(AssDoctorBean("全部"))
            docBean.addAll(doctorList)
        }
        for (i in docBean.indices) {
            val tabs = tablayout.newTab()
            val view = layoutInflater.inflate(
                R.layout.item_doctor_tablayout,
                null
            ) as TextView
            view.text = docBean[i].zname
            tabs.customView = view
            tablayout.addTab(tabs)
            // If several tabs match, each one's select() runs and the last match stays selected.
            if (TextUtils.equals(docid, docBean[i].id)) {
                tablayout.getTabAt(i)?.select() //默认选中某一页
                isSelect = true
            }
        }
        // With no matching tab the first tab is chosen; when there are no tabs, the ?. call skips
        // selection.
        if (!isSelect) {
            tablayout.getTabAt(0)?.select()
        }
    }

    /**
     * Resets the indicator and removes all tabs without adding new ones.
     */
    fun clearTabLayout(tablayout: DoctorTabLayout) {
        tablayout.setSelectedTabIndicator(R.drawable.my_tab_indicator)
        tablayout.removeAllTabs()
    }
}
