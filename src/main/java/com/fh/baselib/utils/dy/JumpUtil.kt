/*
 * Wraps ARouter navigation in stateless helpers. Each method builds a postcard for the given path,
 * attaches extras under fixed key names and calls navigation() at once, so the screen behind the
 * path must read the same keys with the same types. Many overloads put a single main value under
 * the key "0". Others use names such as "conversationId", "pid", "orderid" and "fromType". Kotlin
 * chooses an overload from the count and types of the arguments, so two calls with similar
 * arguments can send different extras.
 */
package com.fh.baselib.utils.dy

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Parcelable

import com.alibaba.android.arouter.launcher.ARouter

import java.io.Serializable

object JumpUtil {

        /**
         * Sends no extras, only the route.
         */
        fun jumpActivity(path: String) {
            ARouter.getInstance().build(path).navigation()
        }
    /**
     * A null string is passed straight to withString under "0".
     */
    fun jumpActivityWithString(path: String, string: String?){
        ARouter.getInstance().build(path).withString("0",string).navigation()
    }
    /**
     * Sends the same "0" string as above, plus fromType as an Int.
     */
    fun jumpActivityWithString(path: String, string: String?,fromType :Int){
        ARouter.getInstance().build(path).withString("0",string).withInt("fromType",fromType).navigation()
    }
    /**
     * This overload is chosen when the third argument is a String?. An Int in that position picks
     * the who_make or fromType variants instead.
     */
    fun jumpActivityWithString(path: String, conversationId: String?,pid :String?){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).navigation()
    }

    /**
     * Sends is_quick as an Int beside conversationId and pid.
     */
    fun jumpConditioningProgramActivity(path: String, conversationId: String?,pid :String?,is_quick: Int){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withInt("is_quick",is_quick).navigation()
    }

    fun jumpActivityWithString(path: String, conversationId: String?,pid :String?,who_make :Int){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withInt("who_make",who_make).navigation()
    }

    fun jumpActivityWithString(path: String, conversationId: String?,pid :String?,who_make :Int,fromType: Int){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withInt("who_make",who_make).withInt("fromType",fromType).navigation()
    }
    /**
     * The entry's key becomes the extra name. For example, an entry "id" to "42" arrives as extra
     * id="42", not under "0".
     */
    fun jumpActivityWithString(path: String, string: Map.Entry<String,String>){
        ARouter.getInstance().build(path).withString(string.key,string.value).navigation()
    }
    fun jumpActivityWithLong(path: String, string: Long){
        ARouter.getInstance().build(path).withLong("0",string).navigation()
    }
    fun jumpActivityWithInt(path: String, string: Int){
        ARouter.getInstance().build(path).withInt("0",string).navigation()
    }
    /**
     * The first value goes under "0" and the second under "1".
     */
    fun jumpActivityWithInt(path: String, value0: Int,value1: Int){
        ARouter.getInstance().build(path).withInt("0",value0).withInt("1",value1).navigation()
    }
    /**
     * Uses the key "docId" with an upper-case I. jumpInstitutionalRecordsActivity and
     * jumpShareActivity use lower-case "docid", so a receiver must match the exact spelling.
     */
    fun jumpActivityWithStringDocid(path: String, conversationId: String,pid :String,id: String,docid: String){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withString("id",id).withString("docId",docid)
                .navigation()
    }
    /**
     * Takes non-null Strings, unlike the nullable overloads above. The order key is "orderid", all
     * lower-case.
     */
    fun jumpActivityWithString(path: String, conversationId: String,pid :String,id: String,orderid: String){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withString("id",id).withString("orderid",orderid)
                .navigation()
    }

    fun jumpActivityWithString(path: String, conversationId: String,pid :String,id: String,orderid: String,fromType: Int){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withString("id",id).withString("orderid",orderid).withInt("fromType", fromType)
                .navigation()
    }
    /**
     * Delegates with is_quick fixed at 0, so callers that leave it out always send is_quick=0.
     */
    fun jumpActivityWithStringDocId(path: String, conversationId: String,pid :String,id: String,orderid: String,fromType:Int,docid :String){
       jumpActivityWithStringDocId(path,conversationId,pid,id,orderid,fromType,docid,0)
    }

    fun jumpActivityWithStringDocId(path: String, conversationId: String,pid :String,id: String,orderid: String,fromType:Int,docid :String,is_quick :Int){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withString("id",id).withString("orderid",orderid).withInt("fromType", fromType)
                .withString("docId",docid).withInt("is_quick",is_quick)
                .navigation()
    }
    /**
     * Sends the same extras as the eight-argument DocId version except is_quick, which is left out
     * of the bundle altogether.
     */
    fun jumpActivityWithString(path: String, conversationId: String,pid :String,id: String,orderid: String,fromType:Int,docId :String){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withString("id",id).withString("orderid",orderid).withInt("fromType", fromType)
                .withString("docId",docId).navigation()
    }
    /**
     * Adds yaoid to the who_make/fromType set. It is told apart from the five-argument overload by
     * its trailing String?.
     */
    fun jumpActivityWithString(path: String, conversationId: String?,pid :String?,who_make :Int,fromType: Int,yaoid :String?){
        ARouter.getInstance().build(path).withString("conversationId",conversationId)
                .withString("pid",pid).withString("yaoid",yaoid).withInt("who_make",who_make).withInt("fromType",fromType).navigation()
    }
    /**
     * drugsId goes under "0" and the other two values go under named keys.
     */
    fun jumpConsultationActivity(path: String, drugsId: String, inquiryId: String , updateFlag : Boolean){
        ARouter.getInstance().build(path).withString("0",drugsId).withString("inquiryId",inquiryId).withBoolean("updateFlag",updateFlag).navigation()
    }

    /**
     * Puts the object under "0", while the Parcelable and Serializable variants below use "bean".
     */
    fun jumpActivityWithObject(path: String,o:Any){
       ARouter.getInstance().build(path).withObject("0",o).navigation()
    }
    fun jumpActivityWithParcelable(path: String,p: Parcelable){
        ARouter.getInstance().build(path).withParcelable("bean",p).navigation()
    }
    fun jumpActivitywithSerializable(path: String,p: Serializable){
        ARouter.getInstance().build(path).withSerializable("bean",p).navigation()

    }
    /**
     * Always sends is_creator=true and adds FLAG_ACTIVITY_NEW_TASK, so the target starts in a new
     * task.
     */
    fun jumpConferenceActivity(path: String,group_id :String,pid :String, orderid : String){
        ARouter.getInstance().build(path)
                .withBoolean("is_creator", true)
                .withString("group_id", group_id)
                .withString("pid",pid)
                .withString("orderid",orderid)
                .withFlags(FLAG_ACTIVITY_NEW_TASK)
                .navigation()
    }

    /**
     * pid goes under "0", fuzhenid under "id" and caseid under "patient_case_id". Callers must
     * pass them in declared order, because all of them are Strings.
     */
    fun jumpInstitutionalRecordsActivity(path: String,docid :String,pid :String,fuzhenid :String,caseid :String,type :Int,updateFlag : Boolean){
        ARouter.getInstance().build(path).withString("0",pid)
                .withString("id",fuzhenid)
                .withString("patient_case_id",caseid).withInt("type",type).withBoolean("updateFlag",updateFlag).withString("docid",docid).navigation()
    }
    fun jumpShareActivity(path: String,string :String?,docid :String?){
        ARouter.getInstance().build(path).withString("0",string).withString("docid",docid).navigation()
    }

    // Opens the group chat (chat type 2)
    fun jumpChatActivity(path: String,hxgroupid : String){
        // The extra keys come from CommonParam constants rather than literals, so the chat screen
        // must read those same constants.
        ARouter.getInstance().build(path).withString(CommonParam.EXTRA_USER_ID,hxgroupid)
                .withInt(CommonParam.MSG_CHATTYPE,2).navigation()
    }
    fun jumpActivityWithFromType(path: String, fromType:Int){
        ARouter.getInstance().build(path).withInt("fromType",fromType).navigation()
    }
}
