/*
 * Quote button handler for HistoryDialogActivity. After the shared 1000 ms throttle it opens a
 * confirm dialog warning that quoting overwrites the caller's edit. Only the right button returns
 * the text currently shown.
 */
package com.dralerix.prescription.ui.prescription.history

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dralerix.xbaselib.dialog.TipDialogFragment
import kotlin.jvm.internal.Ref

/**
 * Shares lastTime with the other listener, so their clicks throttle each other.
 */
internal class QuoteHistoryClickListener(
    private val tvReferenceHistory: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val activity: HistoryDialogActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tmpTime = System.currentTimeMillis()
        if ((tmpTime - lastTime.element) > intervalTime) {
            lastTime.element = tmpTime
            tvReferenceHistory
            // Confirms first because the caller overwrites its edited text with the returned
            // history.
            TipDialogFragment.TipDialogBuilder()
                .content("引用历史现病史将会覆盖您编辑的内容！", 0)
                .leftBtnText("不引用").rightBtnText("确定")
                .leftClick({}, true)
                .rightClick({
                    // Reads etHistory at confirm time, so edits made to the shown history are
                    // returned, not the original server text.
                    val result = activity.binding.etHistory.text.toString()
                    // Caller reads the edited text from the "historyResult" extra when the result
                    // is RESULT_OK.
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("historyResult", result))
                    // Finishing right after setResult delivers RESULT_OK with the extra; the left
                    // button runs an empty block and leaves the activity open.
                    activity.finish()
                }, false)
                .show(activity.getSupportFragmentManager())
        }
    }       
}
