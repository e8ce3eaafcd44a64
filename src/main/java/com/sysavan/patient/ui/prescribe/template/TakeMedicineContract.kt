/*
 * Pairs a presenter base class that declares the operations with the view interface that receives
 * their results. Because the presenter extends BasePresenter typed to TakeMedicineView, results go
 * through the callbacks declared below. Most operations have a Success and a Fail callback.
 * updateContent, updateConsultation and saveAsTemplate have only a success callback, and
 * checkMedicine reports through onCheckFail or onCheckSuccess.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.bean.BuildFastBean
import com.sysavan.patient.bean.CheckMedicineBean
import com.sysavan.patient.bean.EditorPatientBean
import com.sysavan.patient.bean.MatchPatientsBean
import com.sysavan.patient.bean.ResponseDrugStoreType
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.dosefragments.AbsDoseFragment
import com.fh.baselib.entity.SubmitOrder
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class TakeMedicineContract {

    abstract class ATakeMedicinePresenter : BasePresenter<TakeMedicineView>() {
        abstract fun matchpatients(name: String, docid: String)
        abstract fun buildfastlist(docid: String)
        abstract fun findPatientData(pid: String, orderid: String, docid: String)
        abstract fun getDrugStoreType(
            pid: String,
            content: String,
            type: Int,
            typeid: String,
            did: String,
        )

        /**
         * Takes a mutable list of picture paths, and the result comes back as
         * uploadPicturesSuccess with a list of strings or as uploadPicturesFail with an error
         * message.
         */
        abstract fun uploadPictures(pics: MutableList<String>)
        abstract fun updateContent(content: String, type: String, did: String, typeid: String, docid: String)
        abstract fun updateConsultation(consultation: String, docid: String)
        abstract fun saveAsTemplate(pid: String, uid: String, name: String)
        /**
         * Takes pid as an Int, unlike the String pid in findPatientData, getDrugStoreType,
         * saveAsTemplate and getOrderUpcase. It also takes the dose fragment object itself, next
         * to the plain string and int values.
         */
        abstract fun submit(
            name: String,
            age: String,
            sex: String,
            pid: Int,
            uid: String,
            fuzhen_id: String,
            sike: String,
            yao_money: String,
            server_money: String,
            all_money: String,
            usage: String,
            chief_complaint: String,
            material: String,
            doseFragment: AbsDoseFragment,
            qtype: String,
            body: String,
            orderid: String,
            editType: Int,
            uuid: String,
            is_dia: String,
            consultation: String,
            docid: String,
        )
        abstract fun checkMedicine(drugs: List<DrugsBean>)
        abstract fun getOrderUpcase(pid: String, docid: String)
    }

    interface TakeMedicineView : BaseView {
        fun matchpatientsSuccess(patients: List<MatchPatientsBean>)
        fun matchpatientsFail(error:String)
        fun buildfastlistSuccess(pics: BuildFastBean)
        fun buildfastlistFail(error:String)
        fun findPatientSus(bean: EditorPatientBean)
        fun findPatientFail()
        /**
         * Carries an Int type next to the list, matching the type parameter of getDrugStoreType.
         */
        fun getDrugStoreTypeSuccess(pics: List<ResponseDrugStoreType>, type:Int)
        fun getDrugStoreTypeFail(error:String)
        fun uploadPicturesSuccess(pics: List<String>)
        fun uploadPicturesFail(error:String)
        fun updateContentSuccess(pics: List<DrugsBean>)

        fun updateConsultationSuccess(consultation: String)

        fun saveAsTemplateSuccess()
        /**
         * submitSuccess is overloaded, one form with no data and one with a SubmitOrder, so an
         * implementing view must provide both.
         */
        fun submitSuccess()
        fun submitSuccess(data: SubmitOrder)
        fun submitFail(error: String)
        fun onCheckFail(checkMedicineBean: CheckMedicineBean)
        fun onCheckSuccess()
        fun getOrderUpcaseSuccess()
        fun getOrderUpcaseFailed(msg:String)
    }
}
