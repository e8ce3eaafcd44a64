/*
 * Runs a drug template search through the API and passes either a result list or an error message
 * to the caller's callbacks. Each call cancels the previous search job first, so only the latest
 * query delivers results.
 */
package com.sysavan.patient.ui.editdrug

import com.sysavan.patient.utils.API
import com.dralerix.xbaselib.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class TemplateEditorViewModel : BaseViewModel() {

    private var searchJob: Job? = null


    /**
     * 搜索匹配的模板
     * */
    fun drugSearch(
        searchText: String, success: (list: List<DrugsBean>) -> Unit,
        failure: (string: String) -> Unit
    ) {
        // Cancelling first keeps an older, slower request from calling success after a newer one.
        searchJob?.cancel()
        searchJob = launchUI {
            launchFlow(false) {
                API().drugTemplateSearch(searchText)
            }.collect {
                if (it.code == 200) {
                    if (it.data != null) {
                        // A present response whose inner data is null counts as an empty result,
                        // not a failure.
                        success(
                            it.data?.data ?: emptyList()
                        )
                    } else {
                        failure("服务器返回值为空值，请联系客服！")
                    }

                } else {
                    failure("药品搜索失败，请重试或联系客服！")
                }

            }

        }

    }


}
