/*
 * Lets a doctor write or view a consultation opinion for an order, chosen by the "type" extra.
 * View mode loads the submitted opinion read-only, while edit mode pre-fills the editor with the
 * doctor's earlier text, which the confirm button sends back. initData reads type, so it must run
 * after initViews has set it.
 */
package com.dralerix.mdt.ui.mdtlist

import android.text.Html
import com.bumptech.glide.Glide
import com.dralerix.mdt.databinding.ActivityMdtOpinionBinding
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.visible
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class MdtOpinionActivity : BaseMVVMActivity<ActivityMdtOpinionBinding, MdtOpinionViewModel>(){


    var orderId: String = ""
    var docId: String = ""
    var teamId: String = ""
    var type: String = "0" //type 0 填写 1 查看详情

    override fun initViews() {
        orderId = intent.getStringExtra("orderId")
        docId = intent.getStringExtra("docId")
        teamId = intent.getStringExtra("teamId")
        type = intent.getStringExtra("type")
        // Any type other than "1" gets the fill-in title and keeps the editor visible.
        this.setTitle(if (type=="1") "会诊意见" else "填写会诊意见")
        if (type == "1") {
            binding.llEdit.gone()
            binding.llytCheck.visible()
        }

    }

    override fun initListener() {
        binding.btnConfirm.click {
            // Sends whatever the bound info text holds at tap time; on success it shows a toast
            // and closes the screen.
            viewModel.commitOpinion(orderId, teamId, docId, binding.info.toString(), {
                "发送成功".show()
                this.finish()
            }, { it.show() })
        }
    }

    override fun initData() {
       if (type == "1"){
           checkOptionDetail()
       }else {
           viewModel.myselfSuggest(orderId, docId, {
               binding.info = it.content
               binding.edtContent.clearFocus()
           }, { it.show() })
       }
    }

    fun checkOptionDetail() {
        viewModel.checkSuggestDetail(orderId, docId, {
            binding.info = it.content
            // The content is rendered as HTML for display, while the raw string stays in info.
            binding.tvContent.text = Html.fromHtml(it.content)
            binding.llEdit.show(false)
            binding.llytCheck.show(true)
            // doctor_name is loaded as the signature image source, and the signature row is shown
            // only when it is non-empty.
            binding.llytSign.show(!it.doctor_name.isNullOrEmpty())
            if (!it.doctor_name.isNullOrEmpty()){
                Glide.with(mContext).load(it.doctor_name).into(binding.imageDoctor)
            }
        }, { it.show() })
    }
}
