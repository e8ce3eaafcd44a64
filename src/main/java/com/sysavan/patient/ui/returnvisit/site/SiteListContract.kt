/*
 * Pairs two address-list view callbacks, one for a loaded ConsigneeSiteResponse and one for an
 * error message, with the presenter's single consigneeList request.
 */
package com.sysavan.patient.ui.returnvisit.site

import com.sysavan.patient.bean.ConsigneeSiteResponse
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface SiteListContract {
      interface SiteListView: BaseView{
          fun consigneeListSuccess(datas: ConsigneeSiteResponse)
          fun consigneeListFailure(error: String)
      }

      abstract class SiteListPresenter : BasePresenter<SiteListView>() {
          abstract fun consigneeList()
      }
}
