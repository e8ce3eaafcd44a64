/*
 * Defines the contract between the online registration form screen and its presenter. The
 * presenter class lists the requests, and the view interface lists the callbacks each request ends
 * in. Card types and the Qiniu token have only a success callback.
 */
package com.sysavan.patient.ui.workbench.registration

import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.fh.baselib.entity.CardInfoBean
import com.fh.baselib.entity.CardTypeBean
import com.fh.baselib.entity.RegistrationResultBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.google.gson.JsonObject

interface RegistrationOnLineContract {
    interface RegistrationOnLineView : BaseView {
        //获取医生所有就诊人信息列表成功
        fun getPatientsListSuccess(data: List<RegisterPatientsBean>)
        //获取医生所有就诊人信息列表失败
        fun getPatientsLisFailure(msg: String)

        //获取七牛token成功
        fun getQiniuTokenSuccess(json: JsonObject)

        //获取证件类型列表
        fun getCardTypeListSuccess(data: MutableList<CardTypeBean>)

        //上传身份证
        fun uploadCardImgSuccess(bean: CardInfoBean)

        //上传身份证
        fun uploadCardImgFailure(msg: String)

        //提交预约挂号信息
        fun commitRegistrationSuccess(data: RegistrationResultBean)

        //提交预约挂号信息
        fun commitRegistrationFailure(msg: String)

    }

    /**
     * matchpatients pairs with getPatientsListSuccess and getPatientsLisFailure, uploadCardImg
     * with the uploadCardImg pair, and commitRegistration with the commitRegistration pair.
     */
    abstract class RegistrationOnLinePresenter : BasePresenter<RegistrationOnLineView>() {
        //提交预约挂号信息
        abstract fun commitRegistration(docid: String, commitMap: Map<String, String>)

        abstract fun getCardTypeList()

        abstract fun getQiniuToken()

        /**
         * Takes an id and an image URL; the result comes back as card info through
         * uploadCardImgSuccess.
         */
        abstract fun uploadCardImg(id: String, url: String)

        abstract fun matchpatients(realname: String)
    }
}
