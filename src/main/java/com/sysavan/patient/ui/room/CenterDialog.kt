/*
 * Subclasses can read layout only from initViews onward: it is lateinit and first set in
 * onCreateView, where the inflated view is not attached to container.
 */
package com.sysavan.patient.ui.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * A dialog shown in the middle of the screen: the subclass names its layout, which is inflated
 * into [layout], then fills it in [initViews].
 */
abstract class CenterDialog : DialogFragment() {
    lateinit var layout: View

    abstract fun layout(): Int

    open fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = inflater.inflate(layout(), container, false)
        initViews()
        return layout
    }

    fun show(activity: AppCompatActivity) {
        // The tag is the subclass's simple name, so two instances of one subclass share a tag.
        show(activity.supportFragmentManager, javaClass.simpleName)
    }
}
