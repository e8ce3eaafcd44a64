/*
 * Builds the live-list request for one page, bound to the presenter's lifecycle and scheduled
 * through MyRxScheduler.ioMain, and hands it to requestData from BaseListPresenter.
 */
package com.sysavan.patient.ui.live

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.mvp.BaseListPresenter
import com.fh.baselib.mvp.BaseListView
import com.fh.baselib.net.cache.CacheTranformer
import com.fh.baselib.net.cache.model.CacheMode
import com.fh.baselib.utils.rx.MyRxScheduler

class LiveListPresenter : BaseListPresenter<BaseListView>() {

    fun liveList(pageIndex: Int) {
        // One key per page, e.g. page 1 gives "liveList-1"; only that key is ever used, since
        // other pages skip the cache step.
        val cacheKey = "liveList-$pageIndex"
        requestData(DyServiceFactory.getService()
            .liveList(CommonUtil.getToken(), pageIndex)
            .compose(bindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .run {
                // only the first page is cached
                if (pageIndex == 1) {
                    compose(
                        DyServiceFactory
                            .defaultCacheBuidler
                            .cachekey(cacheKey)
                            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
                            .transformer()
                    ).compose(CacheTranformer())
                } else {
                    // Pages after the first, e.g. page 2, go straight to requestData with no cache
                    // step.
                    this
                }
            })
    }
}
