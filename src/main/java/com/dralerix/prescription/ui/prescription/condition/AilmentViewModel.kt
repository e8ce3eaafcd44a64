/*
 * Supplies ailment search results to the fragment through success and failure callbacks. One
 * overload filters a fixed local sample list by name substring. The other calls the remote
 * getAilmentData endpoint and keeps the running search in searchJob. Each call of the remote
 * overload cancels the previous search first, so only the newest non-empty query can deliver
 * results.
 */
package com.dralerix.prescription.ui.prescription.condition

import com.dralerix.common.bean.AilmentBean
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import java.net.HttpURLConnection

class AilmentViewModel : BaseViewModel() {
    /**
     * Holds the inner coroutine of the most recent remote search, so the next call can cancel it
     * before starting its own.
     */
    private var searchJob: Job? = null

    fun getData(): List<AilmentBean> {
        val list = arrayListOf<AilmentBean>()
        AilmentBean().apply {
            name = "感冒"
            code = "1000"
        }
        list.add(AilmentBean().apply {
            name = "感康"
            code = "1001"
        })
        list.add(AilmentBean().apply {
            name = "感冒了"
            code = "1002"
        })
        list.add(AilmentBean().apply {
            name = "肾感染"
            code = "1003"
        })
        list.add(AilmentBean().apply {
            name = "蚁走感"
            code = "1004"
        })
        list.add(AilmentBean().apply {
            name = "人感染H7N9禽流感"
            code = "1005"
        })
        list.add(AilmentBean().apply {
            name = "人感染H5N1禽流感"
            code = "1006"
        })
        list.add(AilmentBean().apply {
            name = "流感"
            code = "1007"
        })
        return list
    }

    private suspend fun searchApi(searchStr: String): List<AilmentBean> {
        return  getData().filter {
            it.name.contains(searchStr)
        }
    }
    /**
     * 按名称过滤本地数据
     */
    fun getAilmentList(ailmentType: Int, searchStr: String, success: (List<AilmentBean>) -> Unit, failure: (String?) -> Unit) = launchUI {
        // contains is a case-sensitive substring match. For example, "感冒" matches "感冒了" in the
        // list built by getData.
        val result = getData().filter {
            it.name.contains(searchStr)
        }
        success.invoke(result)
    }
    /**
     * 取消上一次搜索后，按类型和名称请求接口
     */
    fun getAilmentList(ailmentType: String, name: String, success: (List<AilmentBean>) -> Unit, failure: (String?) -> Unit) = launchUI {
        // The cancel happens even when name is empty. An empty query therefore stops the pending
        // request without starting a new one.
        searchJob?.cancel()
        if (name.isNotEmpty()) {
            searchJob = launchUI {
                launchFlow {
                    getRAPI().getAilmentData(ailmentType, name)
                }.collect {
                    // On 200, success is called only when it.data is non-null. It is given
                    // response.data.
                    if (it.code == 200) {
                        it.data?.let { response ->
                            success(response.data)
                        }
                    } else if (HttpURLConnection.HTTP_FORBIDDEN == it.code){
                        // 403 triggers AgainLogin.againLogin. Because 403 is not 200, the check
                        // below still calls failure.
                        AgainLogin.againLogin(it.code)
                    } else {
                        it.message
                    }
                    // Every non-200 code, including 403, reaches failure with the response
                    // message.
                    if (it.code != 200) {
                        failure.invoke(it.message)
                    }
                }

            }

        }
    }

}
