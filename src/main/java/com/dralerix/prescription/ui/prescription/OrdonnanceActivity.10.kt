package com.dralerix.prescription.ui.prescription

import android.annotation.SuppressLint
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.prescription.charge.ChargeFragment
import com.dralerix.prescription.ui.prescription.ordonnance.OrdonnanceAdapter
import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.XScreenUtils
import gorden.rxbus2.Subscribe
import java.util.Timer
import java.util.TimerTask

class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {

    private lateinit var chargeFragment: ChargeFragment
    internal lateinit var ordonnanceAdapter: OrdonnanceAdapter
    private var ordonnanceResponse: OrdonnanceResponse? = null
    @JvmField
    var doctorId: String = ""

    internal fun orderReload(bean: OrdonnanceResponse?) {
        this.ordonnanceResponse = bean
        bean?.prescriptionList?.forEach {
            it.doctorId = doctorId
            // A prescription-level use_limits value is copied onto its drug only when present, so
            // a null never clears an existing use_limit.
            if (it.use_limits != null) {
                it.drug?.run {
                    use_limit = it.use_limits
                }
            }
            // For type "2" drugs, the first drug_num is kept in original_drug_num so the reload
            // above can restore it.
            if (it.drug?.drug_type_id == "2") {
                it.prescription_items?.drugList?.forEach { e ->
                    if (e.original_drug_num.isNullOrEmpty()) {
                        e.original_drug_num = e.drug_num
                    }
                }
            }

        }
        ordonnanceAdapter.particleDoseBean = getParticleDoseBean()

        // Reload from the server only when some prescription has at least one drug or auxiliary
        // item. Otherwise the rows are shown as they are.
        if (this.ordonnanceResponse?.prescriptionList?.any { ob ->
                ((ob.prescription_items?.drugList?.size
                    ?: 0) > 0) || ((ob.prescription_items?.auxiliaryList?.size ?: 0) > 0)
            } == true) {
            // The non-null assertion holds because the any-check above can only pass when
            // ordonnanceResponse is non-null. On error the screen closes rather than showing stale
            // drugs.
            viewModel.prescriptionOrderReload(
                doctorId,
                this.ordonnanceResponse!!, block = {
                    "药品更新成功:$it".logi()
                    it.forEachIndexed { index, ordonnanceBean ->
                        if (index < (getOrdonnanceResponse()?.prescriptionList?.size
                                ?: 0)
                        ) {
                            ordonnanceBean.drug?.usage_arr?.forEach {
                                it.selected = it.id == ordonnanceBean.usage
                            }
                            // If no usage option matches the saved usage, the first option becomes
                            // selected. This keeps at least one option chosen whenever the list is
                            // non-empty.
                            if (ordonnanceBean.drug?.usage_arr?.none { it.selected } == true && ordonnanceBean.drug?.usage_arr?.isNotEmpty() == true) {
                                ordonnanceBean.drug?.usage_arr?.get(0)?.selected =
                                    true
                            }
                            // The id comes from the local list at the same position, so results
                            // are matched by index. Only rows whose index exists locally are
                            // matched; rows past the local size get the response-level drug.
                            it[index].id =
                                getOrdonnanceResponse()?.prescriptionList?.get(
                                    index
                                )?.id
                        } else {
                            it[index].drug = getOrdonnanceResponse()?.drug
                        }
                        // For type "2" drugs, the reloaded count is replaced by original_drug_num,
                        // which orderReload filled from drug_num when it was empty.
                        if (it[index].drug?.drug_type_id == "2") it[index]
                            .prescription_items?.drugList?.forEach { e ->
                                e.drug_num = e.original_drug_num
                            }

                    }
                    getOrdonnanceResponse()?.prescriptionList?.clear()
                    getOrdonnanceResponse()?.prescriptionList?.addAll(it)
                    setOrdonnanceDatas()
                }, error = {
                    "药品更新失败请重试:$it".loge()
                    super.finish()
                })
            return
        }
        setOrdonnanceDatas()
    }


    /**
     * Names from "处方一" to "处方十" map to indexes 0 to 9. Any other name also gives 0, so it cannot
     * be told apart from "处方一".
     */
    internal fun getSnCode(sn: String) = when (sn) {
        "处方一" -> 0
        "处方二" -> 1
        "处方三" -> 2
        "处方四" -> 3
        "处方五" -> 4
        "处方六" -> 5
        "处方七" -> 6
        "处方八" -> 7
        "处方九" -> 8
        "处方十" -> 9
        else -> 0
    }

    @Subscribe(code = 9050)
    fun finishOrdonnance() {
        "关闭当前开方页面".logi()
        // The finish runs after 300 ms on a Timer thread, not on the main thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                shareFinish()
            }
        }, 300)
    }


    /**
     * The quick cache is cleared before finishing, so the next open starts empty.
     */
    internal fun shareFinish() {
        clearQuickCacheData()
        super.finish()
    }

    private fun setPlaceholderViewHeight(
        keyboardShow: Boolean,
        keyboardHeight: Int
    ) {
        if (chargeFragment.edtHospitalFeeFocus) {
            val edtFreeParams = binding.viewPlaceholder.layoutParams
            // gapHeight is how far the fee field's bottom lies below the keyboard top. For
            // example, with a bottom at 1500, a screen of 1920 and a keyboard of 800, the gap is
            // 1500 − 1120 = 380.
            val gapHeight =
                chargeFragment.edtHospitalFeeBottomY - (XScreenUtils.getScreenHeight(mContext) - keyboardHeight)
            edtFreeParams.height =
                if (keyboardShow) gapHeight else 0
            binding.viewPlaceholder.layoutParams = edtFreeParams
            if (keyboardShow) {
                // The scroll is delayed so the new placeholder height is laid out before
                // scrolling.
                binding.nsv.postDelayed({
                    binding.nsv.scrollBy(0, gapHeight)
                }, 100)
            }
        }
    }


    internal fun diseaseViewClearFocus() {
        binding.llytDiseaseInfo.clearFocus()
    }

    //将主要用于当点击的位置不是可输入类型的控件的时候，主动让输入框失去焦点，键盘随之消失
    @SuppressLint("SwitchIntDef")
    fun clearEditFocus(motionEvent: MotionEvent) {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // Blocking descendant focus while clearing stops the scroll view from handing focus
            // straight to another child.
            setDescendant(false)
            clearForceView(motionEvent)
            setDescendant(true)
        }
    }

    fun setDescendant(z: Boolean) {
        if (z) {
            binding.nsv.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        } else {
            binding.nsv.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    fun clearForceView(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.windowToken)
                v.clearFocus()
            }
        }
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v == null) return false;
        //获取当前控件的位置，y,x存放控件的左上角的坐标
        val l = intArrayOf(0, 0)
        v.getLocationInWindow(l)
        val left = l[0]
        val top = l[1]
        val bottom = top + v.height
        val right = left + v.width
        // The bounds are strict, so a touch exactly on the edge counts as outside and hides the
        // keyboard.
        if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
            return false;
        } else {
            return true;
        }
    }

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    private fun getFocusViewScreenY(): Int {
        try {
            val v = currentFocus
            if (v != null) {
                val location = intArrayOf(
                    0, 0
                )
                v.getLocationOnScreen(location)
                return location[1]
            }
        } catch (e: Exception) {
            "获取焦点布局所在底部Y坐标失败".loge()
        }
        // Returns 0 when nothing has focus or reading the position fails, so scrollNsv then does
        // not scroll.
        return 0
    }

    private fun getkeyboardY(keyboardHeight: Int): Int {
        return XScreenUtils.getScreenHeight(mContext) - keyboardHeight
    }

    private fun scrollNsv(keyboardHeight: Int) {
        binding.nsv.postDelayed({
            // Scrolls only when the focused view's top is below the keyboard top, and only by that
            // difference.
            if (getFocusViewScreenY() > getkeyboardY(keyboardHeight)) {
                "坐标：--->${getFocusViewScreenY()} ===== ${getkeyboardY(keyboardHeight)}".logi()
                binding.nsv.scrollBy(
                    0,
                    getFocusViewScreenY() - getkeyboardY(keyboardHeight)
                )
            }
        }, 100)
    }
}
