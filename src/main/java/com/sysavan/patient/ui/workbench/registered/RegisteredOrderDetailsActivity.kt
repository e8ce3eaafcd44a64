/*
 * Loading runs initViews, then initData, then getOrderDetails, which stores the order in bean and
 * redraws every row through showOrder. Cancel and refund go through their dialogs to the
 * ViewModel. On success they call changed() for a quiet reload and an RxBus event; on failure they
 * toast the message. The other actions hand bean on to other screens. countDown holds the running
 * countdown so that a reload can replace it.
 */
package com.sysavan.patient.ui.workbench.registered

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.databinding.ActivityRegisteredOrderDetailsBinding
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import gorden.rxbus2.RxBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Details of one offline registration order ("/workbench/registered/registeredOrderDetails", extra
 * offlineOrderId): the patient, doctor, visit and payment rows, a countdown while the order waits for
 * payment, and the actions on the order (call the patient, share the payment link, edit, cancel,
 * refund, register again, add a number).
 */
class RegisteredOrderDetailsActivity :
    BaseMVVMActivity<ActivityRegisteredOrderDetailsBinding, RegisteredOrderInfoViewModel>() {
    lateinit var bean: RegisterOrderBean
    /**
     * This is 0 when the extra is missing, and it is passed to orderDetails unchanged.
     */
    private var offlineOrderId = 0
    private var countDown: Job? = null

    override fun initViews() {
        setTitle("预约单详情")
        offlineOrderId = intent.getIntExtra("offlineOrderId", 0)
    }

    override fun initListener() {
        // One shared time stamp, so quick taps on different actions count as one.
        val lastTime = Ref.LongRef()
        binding.phone.setOnClickListener(CallPhoneClickListener(binding.phone, 1000L, lastTime, this))
        binding.tvPayment.setOnClickListener(OfflineShareClickListener(binding.tvPayment, 1000L, lastTime, this))
        binding.tvIntoEditor.setOnClickListener(RegistrationEditClickListener(binding.tvIntoEditor, 1000L, lastTime, this))
        binding.tvCancel.setOnClickListener {
            // A new dialog is built on each tap and given the current bean.
            val dialog = RegistrationCancelDialog()
            dialog.setData(bean)
            dialog.setFinishClickListener(object : RegistrationCancelDialog.FinishClickListener {
                override fun ok(message: String) {
                    // The dialog's message is sent with the order id. Success reloads without the
                    // loading view, and a non-null error text is toasted. Refund below works the
                    // same way.
                    viewModel.cancelOrder(bean.id, message, { changed() }, { it?.toast() })
                }
            })
            dialog.show(supportFragmentManager, "cancel")
        }
        binding.tvRefund.setOnClickListener {
            val dialog = RegistrationRefundDialog()
            dialog.setData(bean)
            dialog.setFinishClickListener(object : RegistrationRefundDialog.FinishClickListener {
                override fun ok(message: String) {
                    viewModel.refund(bean.id, message, { changed() }, { it?.toast() })
                }
            })
            dialog.show(supportFragmentManager, "refund")
        }
        binding.tvReregister.setOnClickListener {
            // This sends the bean from the latest load, serialized, with fromType 2.
            ARouter.getInstance().build("/workbench/registered/registrationCreate").withInt("fromType", 2)
                .withSerializable("bean", bean as Serializable).navigation(this)
        }
        binding.tvAddNum.setOnClickListener {
            ARouter.getInstance().build("/workbench/registered/registrationAgain").withString("0", "1")
                .withSerializable("bean", bean as Serializable).navigation(this)
        }
    }

    override fun initData() {
        getOrderDetails(true)
    }

    /**
     * showLoading is true for the first load from initData and false for reloads after a change.
     */
    fun getOrderDetails(showLoading: Boolean) {
        viewModel.orderDetails(offlineOrderId, showLoading, {
            // bean is replaced before the redraw, so later actions use the newest order.
            bean = it
            showOrder(it)
        }, {
            it?.toast()
        })
    }

    /** The order changed on the server: reload it and let the lists refresh (event 9045). */
    private fun changed() {
        getOrderDetails(false)
        RxBus.get().send(9045)
    }

    private fun showOrder(b: RegisterOrderBean) {
        // binding.bean feeds the layout's own bindings; the rows below are set by hand, and each
        // null field shows as empty.
        binding.bean = b
        binding.phone.orderValue = b.patient_mobile ?: ""
        binding.idCard.orderValue = b.idcard ?: ""
        binding.doctorName.orderValue = b.doctor_name ?: ""
        binding.consultingRoom.orderValue = b.consulting_room_name ?: ""
        binding.clinicType.orderValue = b.room_type_text ?: ""
        // Missing parts keep their separators: when all three are null, the row shows a space and
        // a dash.
        binding.treatmentDate.orderValue = "${b.classes_day ?: ""} ${b.classes_start_time ?: ""}-${b.classes_end_time ?: ""}"
        binding.registrationFee.orderValue = b.order_money ?: ""
        binding.paymentType.orderValue = b.pay_method_text ?: ""
        binding.registrationTime.orderValue = b.created_at ?: ""
        binding.payStatus.orderValue = b.pay_status_text ?: ""
        binding.paymentMode.orderValue = b.charge_method_text ?: ""
        binding.paymentAmount.orderValue = b.amount ?: ""
        binding.payTime.orderValue = b.pay_time ?: ""
        binding.orderSn.orderValue = b.order_sn
        // While unpaid before pay_expire_time (seconds), the payment link and the countdown show.
        val left = b.pay_expire_time - System.currentTimeMillis() / 1000
        // Any earlier countdown is cancelled first, so a reload never leaves two running.
        countDown?.cancel()
        // pay_status "1" hides the payment parts. Otherwise, an expiry 90 s from now gives left =
        // 90 and starts the countdown, while 0 or less hides them.
        if (b.pay_status != "1" && left > 0) {
            binding.tvCountDown.show()
            binding.tvPayment.show()
            // The countdown is launched in lifecycleScope, so it ends with the activity;
            // countDownCollection gets this activity and the seconds left.
            countDown = lifecycleScope.launch { countDownCollection(this@RegisteredOrderDetailsActivity, left) }
        } else {
            binding.tvCountDown.gone()
            binding.tvPayment.gone()
        }
    }
}
