/*
 * Shows text that folds and unfolds: tv1 and tv2 both get the same content, and tv3 is the toggle
 * label. A click anywhere on the view checks tv3's current text to decide which of tv1 and tv2 to
 * show, and swaps the label. setTvContentText must run after inflation, and its posted check
 * leaves tv1 showing.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sysavan.patient.R
import kotlinx.android.synthetic.main.view_folder.view.*

/*
    作用：可以收起和展开的文本
 */
class FolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        initView(attrs)
    }


    var mView: View? = null
    val unfold = "展开"

    var packUp = "收起"
    var strContent//内容
            : String = ""
    var strPackUp//收起时展示的内容
            : String = ""

    private fun initView(attrs: AttributeSet?) {

        LayoutInflater.from(context).inflate(R.layout.view_folder, this)
        this.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // The toggle label's current text is the only state, so the label and the
                // visibilities always flip together.
                if (unfold.equals(tv3!!.text)) {
                    tv3!!.text = packUp
                    tv1!!.visibility = GONE
                    tv2!!.visibility = VISIBLE
                } else {
                    tv3!!.text = unfold
                    tv1!!.visibility = VISIBLE
                    tv2!!.visibility = GONE
                }
            }
        })


    }

    fun setTvContentText(strContent: String) {
        tv1!!.text = strContent
        tv2!!.text = strContent
        // Posting waits until tv2 has been laid out, so lineCount is known: 2 lines hides the
        // toggle, while 5 keeps it visible.
        tv2!!.post {
            if (tv2!!.lineCount <= 3) {

                tv3!!.visibility = GONE
            }
            tv2!!.visibility = GONE
        }
    }
}
