/*
 * Serializable data class for one participant's ids, name, avatar, flags and stream fields. Every
 * property is mutable and has a default, so an instance can be built empty and filled in later.
 */
package com.dralerix.common.bean

import java.io.Serializable

/*  1腾讯云 2普通外呼 3普通呼入
    tx_id  腾讯云classid
    user_id
    avatar
    is_invite:是否邀请
    is_leader 是否主持人(云账号)
    index 当前推流视频  type
    isMute 是否打开麦克风
    isCamera 是否打开摄像头
    isPC 是否是电脑端访问
*/
data class MdtUserInfoBean(var tx_id : String = "", var user_id : String  = "", var user_name : String  = "", var avatar : String  = "",
                           var is_invite : Int = 0, var is_leader : Int = 0, var index : Int = 0, var type : Int = 0, var isMute : Boolean = true,
                           var isCamera: Boolean = true, var isPC : Boolean = false ) : Serializable {

    /**
     * Sets only the three stream-related fields together and leaves identity and flags unchanged.
     */
    fun setTxInfo(tx_id : String, type: Int, index: Int){
        this.tx_id = tx_id
        this.type = type
        this.index = index
    }

    /**
     * Replaces the generated data-class string and lists index and type before is_invite and
     * is_leader.
     */
    override fun toString(): String {
        return "MdtUserInfoBean(tx_id='$tx_id', user_id='$user_id', user_name='$user_name', avatar='$avatar', index=$index, type=$type, is_invite=$is_invite, is_leader=$is_leader, isMute=$isMute, isCamera=$isCamera, isPC=$isPC)"
    }
}
