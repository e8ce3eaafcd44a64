/*
 * A dialog the user cannot cancel, offering to leave the app after the session ends. Its exit
 * button clears the saved token, closes activities through ActivityManagers, dismisses the dialog
 * and ends the process. loginOutHx runs the same shutdown, but only after EMClient logout reports
 * back.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.sysavan.patient.R
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.utils.ActivityManagers
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient

class GotKickedDialogFragment : BaseDialogFragment() {
    override fun layout(): Int =
        R.layout.fragment_dialog_gotkicked

    override fun initViews() {
        // With cancelling off, the back key and outside taps cannot close the dialog, so only its
        // buttons end it.
        setCancelable(false)
        val tvExit = baseView.findViewById<TextView>(R.id.tv_exit)
        SingleClickUtil.proxyOnClickListener(tvExit, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                // The token is emptied before the process is killed, so the next launch reads an
                // empty saved token.
                CommonUtil.saveToken("")
                ActivityManagers.getInstance().AppExit()
                dismiss()
                System.exit(0)
            }
        })
        val tvLoginAgain = baseView.findViewById<TextView>(R.id.tv_login_again)
        SingleClickUtil.proxyOnClickListener(tvLoginAgain, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                // Tapping "login again" currently does nothing
            }
        })
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        // Committing while allowing state loss lets the dialog be added even after the host saved
        // its state; the dialog may then be missing after a restore.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    //注销
    fun loginOutHx() {
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                LogUtil.i("IM退出登录成功")
                // The logout callbacks may arrive off the main thread. If the fragment is already
                // detached, activity is null and nothing runs.
                activity?.runOnUiThread(Runnable {
                    CommonUtil.saveToken("")
                    ActivityManagers.getInstance().AppExit()
                    dismiss()
                    System.exit(0)
                })

            }

            override fun onError(code: Int, message: String) {
                LogUtil.e("IM退出登录失败！")
                // On failure the token is not cleared, but the app still closes.
                activity?.runOnUiThread(Runnable {
                    ActivityManagers.getInstance().AppExit()
                    dismiss()
                    System.exit(0)
                })
            }

            override fun onProgress(progress: Int, status: String) {
            }
        })
    }
}
