/*
 * Handles edit-history responses only for their session side effect: a 403 triggers re-login,
 * while a 200 with data and every other code leave no effect.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.BaseResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * 编辑病情资料回调
 */
class EditHistoryCollector : FlowCollector<BaseResp<*>> {

    override suspend fun emit(value: BaseResp<*>) {
        when(value.code){
            200->{
                value.data?.let {

                }
            }
            403->{
                AgainLogin.againLogin(value.code)
            }
        }
    }
}
