/*
 * Image entry with local and remote paths; isEmpty holds only when both are empty.
 */
package com.sysavan.patient.bean

class UploadImgBean {
    //是否是新上传的
    var uploadFlag: Boolean =false
    //远程图片路径
    var remotePath:String = ""
    //本地图片路径
    var localPaht:String = ""

    fun isEmpty():Boolean{
        return (localPaht.isEmpty() && remotePath.isEmpty())
    }
}
