/*
 * Pairs the registration presenter, whose single inputdocinfo call takes six form values, with a
 * view that learns only success or failure, with no payload.
 */
package com.sysavan.patient.ui.login

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

public class RegisterContract {
    public abstract class RegisterPresenter : BasePresenter<RegisterView>() {
        public abstract fun inputdocinfo(mobile : String, name : String, city : String,
                                         hospital : String, department : String, position : String)
    }

    public interface RegisterView : BaseView {
        public fun inputdocinfoSuccess()
        public fun inputdocinfoFailure()
    }
}
