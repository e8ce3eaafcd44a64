/*
 * Presenter for a prescription editing screen that sends the screen's requests to the backend and
 * reports the results to the attached view. The prescribing calls (saveAsTemplate, submit) read
 * the drugs, pharmacy, store type and advice entries from the editor returned by
 * PrescriptionEditor.init(), check them, and turn them into form fields; getDrugsBody builds the
 * drug list JSON that both of them send. Every request is composed with bindToLife and an
 * MyRxScheduler.ioMain transformer before subscribing. Results go to callbacks on the nullable
 * view, so a detached view silently drops them. Callbacks that are not overridden fall back to
 * BaseObserver's own handling.
 */
package com.sysavan.patient.ui.prescribe.template

import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.sysavan.patient.bean.BuildFastBean
import com.sysavan.patient.bean.CheckMedicineBean
import com.sysavan.patient.bean.EditorPatientBean
import com.sysavan.patient.bean.MatchPatientsBean
import com.sysavan.patient.bean.ResponseDrugStoreType
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.dosefragments.AbsDoseFragment
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.SubmitOrder
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.MultipartBuilder
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hx.chat.net.ChatServiceFactory
import okhttp3.FormBody
import okhttp3.MultipartBody
import java.io.File

class TakeMedicinePresenter : TakeMedicineContract.ATakeMedicinePresenter(){
    /**
     * Maps each drug to a JsonObject with fixed keys and joins them into one JSON array string,
     * keeping list order. When isType is true, a "sign" field of 1 or 0 is added from isSign.
     * submit passes true and saveAsTemplate passes false. An empty list yields "[]", but both
     * callers reject an empty list before calling this.
     */
    private fun getDrugsBody(takeMedicineDrugsList: List<DrugsBean>,isType:Boolean): String {
        val array= JsonArray()
        val drugsList= takeMedicineDrugsList.map {
            val drugsObject= JsonObject()
            drugsObject.addProperty("id",it.id)
            drugsObject.addProperty("name",it.name)
            drugsObject.addProperty("nameq",it.nameq)
            drugsObject.addProperty("nikename",it.nikename)
            drugsObject.addProperty("nikenameq",it.nikenameq)
            drugsObject.addProperty("num",it.num)
            drugsObject.addProperty("company",it.company)
            drugsObject.addProperty("plat_id",it.plat_id)
            drugsObject.addProperty("use_limit",it.use_limit)

            // The key is "stand" but the value comes from the specs property, so renaming either
            // side changes what the server receives.
            drugsObject.addProperty("stand",it.specs)
            drugsObject.addProperty("factory",it.factory)
            drugsObject.addProperty("sale_price",it.sale_price)
            drugsObject.addProperty("mode",it.mode)
            drugsObject.addProperty("code",it.code)
            drugsObject.addProperty("type",it.type)
            drugsObject.addProperty("conversion",it.conversion)

            drugsObject.addProperty("sup_price",it.sup_price)
            drugsObject.addProperty("did",it.did)
            drugsObject.addProperty("stock",it.stock)
            drugsObject.addProperty("ctime",it.ctime)
            drugsObject.addProperty("status",it.status)
            drugsObject.addProperty("drugname",it.drugname)
            if (isType){
                drugsObject.addProperty("sign",if (it.isSign) 1 else 0)
            }

            drugsObject
        }
        drugsList.forEach { array.add(it) }
        return array.toString()
    }

    /**
     * A null body, onError and onFail all end in the same findPatientFail callback, so the view
     * cannot tell these three cases apart.
     */
    override fun findPatientData(pid: String, orderid: String, docid: String) {
        DyServiceFactory.getService().buildList(id = pid, orderid = orderid, docid = docid)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object :BaseObserver<EditorPatientBean>(){
                override fun onSuccess(it: EditorPatientBean?) {
                    if (it!=null) {
                        view?.findPatientSus(it)
                    }else{
                        view?.findPatientFail()
                    }
                }

                override fun onError(e: Throwable) {
                    view?.findPatientFail()
                }
                override fun onFail(msg: String) {
                    view?.findPatientFail()
                }
            })
    }
    /**
     * Refuses to send when the editor holds no drugs or has no store type id; in either case it
     * shows a toast and makes no request. Only success is handled here, and failures are left to
     * BaseObserver.
     */
    override fun saveAsTemplate(pid: String, uid: String, name: String) {
        val editor = PrescriptionEditor.init()
        if (editor.takeMedicineDrugsList.size == 0) {
            ToastUtil.show("药方不能为空")
            return
        }
        val takeMedicineStore = editor.storeArea.currentStore
        // The safe-call chain makes this null when there is no current store, no store type, or no
        // typeid, so the single check below covers all three.
        val takeMedicineType = takeMedicineStore?.storeType?.typeid
        if (takeMedicineType == null) {
            ToastUtil.show("药态有误")
            return
        }
        val formBuild: FormBody.Builder = FormBody.Builder()
            .add("content", getDrugsBody(editor.takeMedicineDrugsList, false))
        DyServiceFactory.getService().yaotemp(
                User.getToken(),
                pid,
                uid,
                name,
                takeMedicineType,
                "",
                User.getSelectDocId(),
                formBuild.build()
            )
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(it: String?) {
                    ToastUtil.show("保存成功")
                }
            })
    }

    /**
     * Collects the patient, fee and prescription fields plus editor state into one form. It then
     * posts to submitlist or submitedit depending on editType. Validation failures show a toast
     * and return before any request is built.
     */
    override fun submit(
        name: String, age: String, sex: String, pid: Int, uid: String,
        fuzhen_id: String, sike: String, yao_money: String, server_money: String,
        all_money: String, usage: String, chief_complaint: String,
        material: String, doseFragment: AbsDoseFragment,
        qtype: String, body: String, orderid: String, editType: Int, uuid: String,
        is_dia: String, consultation: String, docid: String
    ) {
        val editor = PrescriptionEditor.init()
        if (editor.takeMedicineDrugsList.size == 0) {
            ToastUtil.show("处方不能为空")
            return
        }
        // This check reads storeType.type; since a null store or store type also makes it null,
        // the later storeType!! uses in the form rely on this guard having passed.
        val takeMedicineStoreType = editor.storeArea.currentStore?.storeType?.type
        if (takeMedicineStoreType == null) {
            ToastUtil.show("药态有误")
            return
        }
        val takeMedicineStore = editor.storeArea.currentStore
        if (takeMedicineStore == null) {
            ToastUtil.show("药店数据有误")
            return
        }
        val formBuild = FormBody.Builder()
            .add("ass_token", User.getToken())
            .add("uid", uid)
            .add("pid", pid.toString())
            .add("patient_name", name)
            .add("patient_sex", if ("男" == sex) "1" else "2")
            .add("patient_age", age)
            .add("fuzhen_id", fuzhen_id)
            .add("usage", usage)
            .add("sike", sike)
            .add("yaodian_id", takeMedicineStore.did.orEmpty())
            .add("yaodian", takeMedicineStore.nikename.orEmpty())
            .add("content", getDrugsBody(editor.takeMedicineDrugsList,true))
            .add("typeid", takeMedicineStore.storeType!!.typeid.toString())
            .add("yao_money", yao_money)
            .add("servier_money", server_money)
            .add("all_money", all_money)
            .add("yaofang_type", takeMedicineStore.storeType!!.type.toString())
            .add("chief_complaint", chief_complaint)
            .add("material", material)
            .add("qtype", qtype)
            .add("body", body)
            .add("orderid", orderid)
            .add("uuid", uuid)
            .add("consultation", consultation)
            .add("docid", docid)
        // is_dia is added only when non-empty, so an empty value means the field is left out, not
        // sent blank.
        if (is_dia.isNotEmpty()) {
            formBuild.add("is_dia", is_dia)
        }

        // The contents of checked taboo entries are joined by relying on List.toString. For
        // example, ["A", "B C"] prints as "[A, B C]", then becomes "A,BC" after removing the
        // brackets and every space. Spaces inside an entry are lost too. No field is added when
        // nothing is checked or the list is null.
        editor.adviceTaboo?.filter {
            it.isAdd
        }?.map {
            it.content
        }?.takeIf {
            it.isNotEmpty()
        }?.let {
            formBuild.add(
                "remind",
                it
                    .toString()
                    .removePrefix("[")
                    .removeSuffix("]")
                    .replace(" ", "")
            )
        }

        // Same joining as remind, applied to the checked medication-time entries and sent as
        // med_time.
        editor.adviceTime?.filter {
            it.isAdd
        }?.map {
            it.content
        }?.takeIf {
            it.isNotEmpty()
        }?.let {
            formBuild.add(
                "med_time",
                it
                    .toString()
                    .removePrefix("[")
                    .removeSuffix("]")
                    .replace(" ", "")
            )
        }

        // Free-text advice is trimmed and sent only if something is left, so whitespace-only input
        // adds no ext_explain field.
        editor.adviceInput?.trim()?.takeIf { it.isNotEmpty() }?.let {
            formBuild.add("ext_explain", it)
        }

        // Each key/value pair from the dose fragment is appended as its own form field.
        // FormBody.Builder appends rather than replaces, so a key that matches an earlier field is
        // sent twice.
        doseFragment?.obtainData()?.let { data ->
            for (entry in data) {
                formBuild.add(entry.key, entry.value)
            }
        }

        // build() creates a new body from the builder's current fields, so logging here does not
        // consume the builder used for the request below.
        Log.e("aabb", "请求的参数 " + formBuild.build())
        // edit types 0, 1 and 4 go through submitlist, all others through submitedit
        if (editType == 0 ||
            editType == 1 ||
            editType == 4
        ) {
            // These edit types expect a SubmitOrder back. A null order is reported as a failure,
            // and a non-null one is passed to submitSuccess.
            DyServiceFactory.getService().submitlist(formBuild.build())
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<SubmitOrder>() {
                    override fun onSuccess(it: SubmitOrder?) {
                        if (it == null) {
                            view?.submitFail("发送药方失败")
                        }
                        if (it != null) {
                            view?.submitSuccess(it)
                        }

                    }

                    override fun onFail(msg: String) {
                        view?.submitFail(msg)

                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first, so BaseObserver's default error handling still
                        // happens before the view is told the submit failed.
                        super.onError(e)
                        view?.submitFail("发送药方失败")
                    }
                })
        } else {
            // The edit path ignores the response body and calls the no-argument submitSuccess.
            // Transport errors are left to BaseObserver because onError is not overridden.
            DyServiceFactory.getService().submitedit(formBuild.build())
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        view?.submitSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.submitFail(msg)

                    }
                })
        }

    }

    /**
     * The drugs are serialized here with fastjson's JSONArray.toJSON rather than getDrugsBody, so
     * the body carries the bean's fields under fastjson's own naming. The check passes only when
     * both the fear and ex lists are empty. Otherwise the whole result goes to onCheckFail so the
     * view can show both kinds of conflict.
     */
    override fun checkMedicine(drugs: List<DrugsBean>) {
        val formBuild: FormBody.Builder = FormBody.Builder()
            .add("body", JSONArray.toJSON(drugs).toString())

        DyServiceFactory.getService().checkMedicine(requestBody = formBuild.build())
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<CheckMedicineBean>() {
                override fun onSuccess(it: CheckMedicineBean?) {
                    if (it == null) {
                        ToastUtil.show("请求失败")
                        return
                    }
                    val softCount = it.fear.size
                    val hardCount = it.ex.size
                    if (softCount == 0 && hardCount == 0) {
                        view?.onCheckSuccess()
                    } else {
                        view?.onCheckFail(it)
                    }
                }
            })

    }

    /**
     * Looks up patients by name with CommonUtil's token rather than User's. A null list produces
     * no callback at all, while onFail reaches the view after BaseObserver's default handling.
     */
    override fun matchpatients(name: String, docid: String) {

        DyServiceFactory.getService().matchpatients(CommonUtil.getToken(), name, docid)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<List<MatchPatientsBean>?>() {
                override fun onSuccess(it: List<MatchPatientsBean>?) {
                    if (it != null) {
                        view?.matchpatientsSuccess(it)
                    }
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    view?.matchpatientsFail(msg)

                }
            })
    }
    /**
     * Every path is wrapped in a File without checking that it exists, and all of them are sent in
     * one multipart body. On success the server's list of strings goes to the view. On failure
     * only a log line is written, so the view gets no callback.
     */
    override fun uploadPictures(pics: MutableList<String>) {
        val files: MutableList<File> = ArrayList()
        for (s in pics) {
            files.add(File(s))
        }
        val builder: MultipartBody = MultipartBuilder.filesToMultipartBody(files)
        DyServiceFactory.getService().uploadPictures(CommonUtil.getToken(), builder)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<List<String>?>() {
                override fun onSuccess(t: List<String>?) {
                    LogUtil.i("图片上传成功")
                    if (t != null) {
                        view?.uploadPicturesSuccess(t)
                    }
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    LogUtil.e("图片上传失败")
                }
            })

    }

    /**
     * Posts the content string together with the type, store and doctor ids. The returned drug
     * list is deduplicated before it reaches the view.
     */
    override fun updateContent(content: String, type: String,did:String,typeid:String,docid: String) {
        Log.e("aabb", "content："+content)

        val formBuild: FormBody.Builder = FormBody.Builder()
            .add("ass_token", User.getToken())
            .add("content", content)
            .add("type", type)
            .add("did", did)
            .add("typeid", typeid)
            .add("docid", docid)

        DyServiceFactory.getService().updatecontent(formBuild.build())
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<ArrayList<DrugsBean>>() {
                override fun onSuccess(it: ArrayList<DrugsBean>?) {

                    LogUtil.i("after content："+it)

                    if (it != null) {
                        view?.run {
                            // Deduplicates by name, keeping the first occurrence: names [A, B, A]
                            // yield [A, B]. Because the set accepts null, all drugs with a null
                            // name collapse into the first one. This runs inside view?.run, so it
                            // is skipped entirely when no view is attached.
                            val records = HashSet<String?>()
                            val result = ArrayList<DrugsBean>()
                            for (t in it) {
                                if (records.add(t.name)) result.add(t)
                            }
                            this.updateContentSuccess(result)
                        }
                    }
                }
            })
    }

    /**
     * The type argument is never sent to the server; it is only passed back with the result, so
     * the caller can tell which request a response belongs to.
     */
    override fun getDrugStoreType(pid: String, content: String, type:Int,typeid:String,did:String) {

        val formBuild: FormBody.Builder = FormBody.Builder()
            .add("ass_token", User.getToken())
            .add("content", content)
            .add("pid", pid)
            .add("typeid", typeid)
            .add("did", did)

        DyServiceFactory.getService().drugStoreStatus(formBuild.build())
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<List<ResponseDrugStoreType>>() {
                // A null list is ignored, and no failure callback is overridden here, so errors
                // reach the view only through BaseObserver's defaults.
                override fun onSuccess(it: List<ResponseDrugStoreType>?) {
                    if (it != null) {
                        view?.getDrugStoreTypeSuccess(it, type)
                    }
                }
            })

    }

    /**
     * Fetches the doctor's quick-prescription defaults. Success with a null bean is silently
     * ignored, while onFail is forwarded to the view after BaseObserver's default handling.
     */
    override fun buildfastlist(docid: String) {


        DyServiceFactory.getService().buildfastlist(User.getToken(), docid)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<BuildFastBean?>() {
                override fun onSuccess(t: BuildFastBean?) {
                    if (t != null) {
                        LogUtil.i("获取快速开方默认药态药房成功：")
                        view?.buildfastlistSuccess(t)
                    }
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    view?.buildfastlistFail(msg)

                }
            })
    }

    /**
     * On success the view receives the consultation value that was sent, not anything from the
     * response, which the code ignores.
     */
    override fun updateConsultation(consultation: String, docid: String) {
        DyServiceFactory.getService().updateConsultation(CommonUtil.getToken(), consultation, docid)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    view?.updateConsultationSuccess(consultation)
                }
            })
    }

    /**
     * Unlike the other calls, this request goes through ChatServiceFactory. Success and failure
     * are mapped directly to the two view callbacks.
     */
    override fun getOrderUpcase(pid: String, docid: String) {
        ChatServiceFactory.getService().orderUpcase(User.getToken(), pid, docid)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object :BaseObserver<Any>(){
                override fun onSuccess(it: Any?) {
                    view?.getOrderUpcaseSuccess()
                }
                override fun onFail(msg: String) {
                    view?.getOrderUpcaseFailed(msg)
                }
            })

    }


}
