/*
 * Pairs the mine screen's view interface with its presenter base; neither declares members.
 */
package com.sysavan.patient.ui.mine

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class MineContract {
    interface MineView : BaseView{

    }

    abstract class MinePresenter:BasePresenter<MineView>(){


    }
}
