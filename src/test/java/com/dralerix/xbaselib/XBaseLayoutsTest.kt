/*
 * Checks the module's generated DataBinderMapperImpl against six layouts. Each inflated layout
 * must map to a binding. Reflection over that binding's View fields must then find every one of
 * them set.
 */
package com.dralerix.xbaselib

import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XBaseLayoutsTest {

    /**
     * The module's binder maps each dialog/title/empty layout to its binding, and every view the
     * binding names is found in the layout.
     */
    @Test
    fun layoutsBindAllTheirViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val mapper = DataBinderMapperImpl()
        listOf(
            R.layout.dialog_base_bottom_pop, R.layout.dialog_xtip, R.layout.fragment_dialog_base,
            R.layout.fragment_dialog_share_xlqr, R.layout.layout_base_title, R.layout.rv_empty
        ).forEach { layout ->
            val binding = mapper.getDataBinder(null, inflater.inflate(layout, null), layout)
            assertNotNull(binding)
            // The View fields are read from the superclass, where they are declared, and fields
            // that are not Views are skipped.
            binding!!.javaClass.superclass.declaredFields
                .filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("${it.name} of layout $layout", it.get(binding)) }
        }
    }
}
