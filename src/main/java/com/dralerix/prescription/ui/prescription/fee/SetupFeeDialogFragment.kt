/*
 * Dialog for entering and submitting a consultation fee. While the user types, the listener
 * deletes the newest character whenever the text breaks a format rule. Cancel dismisses the
 * dialog, and Finish runs saveData, which sends the text through getRAPI().updateconsultation in
 * lifecycleScope and closes the dialog only on a 200 response with non-null data.
 */
package com.dralerix.prescription.ui.prescription.fee

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dralerix.prescription.databinding.FragmentDialogSetupFeeBinding
import com.dralerix.xbaselib.dialog.XBaseDialogFragment
import com.dralerix.xbaselib.ext.afterTextChange
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.isEmpty
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.textString
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SetupFeeDialogFragment : XBaseDialogFragment<FragmentDialogSetupFeeBinding>() {
    override fun initViews() {
        subViewBinding.edtConsultationfee
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the dialog close on back press as well as through Cancel.
        isCancelable = true
    }

    override fun initListener() {

        // Each rule removes only the newest character, so typing a second 0 turns "00" back into
        // "0".
        subViewBinding?.apply {
            // Reject leading "00", a leading ".", "..", and more than two decimal places
            edtConsultationfee.afterTextChange { editable, s ->
                if (s.indexOf("00") == 0 || s.indexOf(".") == 0 || s.contains("..")) editable?.delete(
                    s.length - 1,
                    s.length
                )

                if (s.contains(".")) {
                    // A dot at length minus 4 has three digits after it. For "12.345" (length 6,
                    // dot at index 2), the 5 is dropped, leaving "12.34".
                    if (s.indexOf(".") == s.length - 4) {
                        "小数后最多两位".show()
                        editable?.delete(s.length - 1, s.length)
                    }
                }
            }
            tvCancel.click { dismiss() }
            tvFinish.click {
                saveData()
            }
        }
    }
    fun saveData(){

        // An empty field shows a message and sends no request.
        if (subViewBinding.edtConsultationfee.isEmpty()) {
            "诊金不能为空".show()
        } else {

            this@SetupFeeDialogFragment.lifecycleScope.launch {
                flow {
                    // The flow emits the response of one request, so collect runs once.
                    emit(getRAPI().updateconsultation(subViewBinding.edtConsultationfee.textString()))
                }.collect {
                    when {
                        it.code == 200 -> {
                            if (it.data != null) {
                                it.data!!
                                dismiss()
                            } else {
                                if (it.code != 200){
                                    (it.message)
                                }
                            }
                        }
                        // On 403, the code goes to AgainLogin.againLogin, and the message is still
                        // shown below.
                        403 == it.code -> AgainLogin.againLogin(it.code)
                        else -> {
                            if (it.code != 200){
                                (it.message)
                            }

                        }
                    }
                    // Every non-200 result, including 403, ends here and shows its message.
                    if (it.code != 200){
                        (it.message).show()
                    }

                }
            }
        }
    }
}
