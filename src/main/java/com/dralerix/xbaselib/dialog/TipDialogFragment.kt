package com.dralerix.xbaselib.dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.dralerix.xbaselib.databinding.DialogXtipBinding

/**
 * 提示弹窗 (dialog_xtip)：标题、内容(可带图片)、左右两个按钮；用 TipDialogBuilder 组装后 show
 */
class TipDialogFragment : XBaseDialogFragment<DialogXtipBinding>() {

    private var builder = TipDialogBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore) it has lost its builder's
        // texts and clicks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun initViews() {
        isCancelable = builder.outCancel
        subViewBinding.apply {
            tvTipDialogTitle.text = builder.title
            tvTipDialogTitle.visibility = if (builder.title.isEmpty()) View.GONE else View.VISIBLE
            tvTipDialogContent.text = builder.content
            tvTipDialogContent.visibility = if (builder.content.isEmpty()) View.GONE else View.VISIBLE
            if (builder.contentImg != 0) {
                ivTipDialogImg.setImageResource(builder.contentImg)
                ivTipDialogImg.visibility = View.VISIBLE
            }
            tvLeft.text = builder.leftBtnText
            tvRight.text = builder.rightBtnText
            builder.leftTextColor?.let { tvLeft.setTextColor(it) }
            // 只有一个按钮时隐藏另一个及分隔线
            tvLeft.visibility = if (builder.leftBtnText.isEmpty()) View.GONE else View.VISIBLE
            tvRight.visibility = if (builder.rightBtnText.isEmpty()) View.GONE else View.VISIBLE
            line.visibility =
                if (builder.leftBtnText.isEmpty() || builder.rightBtnText.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initListener() {
        subViewBinding.tvLeft.setOnClickListener {
            builder.leftClick?.invoke()
            if (builder.leftDismiss) dismiss()
        }
        subViewBinding.tvRight.setOnClickListener {
            builder.rightClick?.invoke()
            if (builder.rightDismiss) dismiss()
        }
        dialog?.setOnKeyListener { _, keyCode, event ->
            // 返回键：clickBackCancel 为 true 时执行左按钮回调并关闭
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP && builder.clickBackCancel) {
                builder.leftClick?.invoke()
                dismiss()
                true
            } else {
                false
            }
        }
    }

    class TipDialogBuilder {
        internal var title = ""
        internal var content: CharSequence = ""
        internal var contentImg = 0
        internal var leftBtnText = "取消"
        internal var rightBtnText = "确定"
        @ColorInt
        internal var leftTextColor: Int? = null
        internal var leftClick: (() -> Unit)? = null
        internal var rightClick: (() -> Unit)? = null
        internal var leftDismiss = true
        internal var rightDismiss = true
        internal var outCancel = true
        internal var clickBackCancel = false

        fun title(title: String) = apply { this.title = title }

        /**
         * @param img 内容上方的图片资源，0 为不显示
         */
        fun content(content: CharSequence, img: Int = 0) = apply {
            this.content = content
            this.contentImg = img
        }

        fun leftBtnText(text: String) = apply { leftBtnText = text }

        fun rightBtnText(text: String) = apply { rightBtnText = text }

        fun leftTextColor(@ColorInt color: Int) = apply { leftTextColor = color }

        fun leftClick(click: () -> Unit, dismiss: Boolean = true) = apply {
            leftClick = click
            leftDismiss = dismiss
        }

        fun rightClick(click: () -> Unit, dismiss: Boolean = true) = apply {
            rightClick = click
            rightDismiss = dismiss
        }

        /** 点击外部或返回键是否可关闭 */
        fun outCancel(cancel: Boolean) = apply { outCancel = cancel }

        /** 返回键等同点击左按钮 */
        fun clickBackCancel(cancel: Boolean) = apply { clickBackCancel = cancel }

        fun show(manager: FragmentManager): TipDialogFragment {
            val dialog = TipDialogFragment()
            dialog.builder = this
            dialog.show(manager, "TipDialogFragment")
            return dialog
        }
    }
}
