/*
 * All views share one LiveData in the companion: register shows the current number at once and
 * then follows the shared value for the owner's lifecycle, while postValue reads the number again
 * and pushes it to every registered view.
 */
package com.fh.baselib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fh.baselib.manager.User

/**
 * Shows the customer-service number (User.getServicePhone). Every registered view follows the
 * number: postValue is called when the stored number or the login changes.
 */
class ServciePhoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun register(owner: LifecycleOwner) {
        text = User.getServicePhone()
        servicePhone.observe(owner) { text = it }
    }

    companion object {
        private val servicePhone = MutableLiveData<String>()

        @JvmStatic
        fun postValue() {
            // postValue may be called from any thread; observers get the value on the main thread.
            servicePhone.postValue(User.getServicePhone())
        }
    }
}
