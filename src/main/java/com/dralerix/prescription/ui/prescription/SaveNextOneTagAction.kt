/*
 * Saves a next-one guide record for the given order, with `popUp` set to 0, through the shared
 * `XlDataRepository` instance.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.db.NextOneGuideBean
import com.dralerix.common.db.XlDataRepository
import com.dralerix.xbaselib.XBaseApplication

class SaveNextOneTagAction (private val orderId:String){
    suspend fun execute() {
        val nextOneGuideBean= NextOneGuideBean()
        nextOneGuideBean.orderId= orderId
        nextOneGuideBean.popUp =0
        XlDataRepository.getInstance().insertNextOne(nextOneGuideBean,XBaseApplication.appContext)
    }

}
