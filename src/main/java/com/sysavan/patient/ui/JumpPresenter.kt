/*
 * Empty presenter; all behaviour comes from BasePresenter typed to BaseView.
 */
package com.sysavan.patient.ui

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class JumpPresenter : BasePresenter<BaseView>() {
}
