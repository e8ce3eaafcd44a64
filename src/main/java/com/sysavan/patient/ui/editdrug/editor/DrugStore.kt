/*
 * Caches one store's drug list in memory. pullDrugs fills the list from the network; searchDrug
 * and checkStock read it. Both readers return clones, so edits to their results leave the cached
 * list unchanged. Until the cache has been filled, searches return nothing and checkStock marks
 * every bean out of stock.
 */
package com.sysavan.patient.ui.editdrug.editor

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.net.BaseObserver

class DrugStore {
    var did: String? = null
    var nikename: String? = null
    var name: String? = null
    var storeType: DrugStoreType? = null
    var isYstatus: Boolean = false
    var is_pack: String = "0"

    val tag_search = "tag_search_drug"
    val drugs by lazy { mutableListOf<DrugsBean>() }

    fun searchDrug(keyWord: String?): List<DrugsBean> {
        // A null keyword gives an empty list, while an empty keyword matches every drug because
        // contains("") is true.
        keyWord?.let { key ->
            return drugs.filter { it.nikenameq.contains(key) }.toMutableList().map { it.clone() }
        }
        return emptyList()
    }

    /**
     * 更新本地的库存信息，网络请求
     */
    fun pullDrugs(): Boolean {
        var success = false
        DyServiceFactory.getService().drugStoreMedicine(storeType?.type.toString())
            .subscribe(object : BaseObserver<List<DrugsBean>>() {
                override fun onSuccess(t: List<DrugsBean>?) {
                    // The cache is replaced as a whole rather than merged, and a null body leaves
                    // it empty.
                    drugs.clear()
                    t?.let { drugs.addAll(it) }
                    success = true
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    success = false
                }
            })
        return success
    }

    /**
     * 更新每个药品的库存值
     */
    fun checkStock(beans: List<DrugsBean>): List<DrugsBean> {
        val checkBeans = mutableListOf<DrugsBean>()
        beans.forEach {
            // indexOf matches by DrugsBean equality, not by object identity.
            val stockBean = drugs.indexOf(it)
            if (stockBean != -1) {
                // The cached copy supplies the stock, and the caller's bean supplies num and a
                // non-empty mode.
                drugs[stockBean].clone().also { gs ->
                    gs.num = it.num
                    if (!it.mode.isNullOrEmpty()) {
                        gs.mode = it.mode
                    }
                    checkBeans.add(gs)
                }
            } else {
                // An unknown drug is changed in place, so the caller's own bean is marked out of
                // stock.
                it.stock = "0"
                checkBeans.add(it)
            }
        }
        return checkBeans
    }

    fun modeEnable(): Boolean {
        // A null storeType counts as mode disabled.
        return storeType?.typeid == 1
    }

    val pack get() = is_pack == "1"
}
