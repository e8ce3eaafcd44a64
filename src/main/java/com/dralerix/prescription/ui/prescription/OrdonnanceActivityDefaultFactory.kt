/*
 * Lets callers put off fetching a ComponentActivity's ViewModel factory until the function is
 * invoked.
 */
package com.dralerix.prescription.ui.prescription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

/** Supplies the activity's default ViewModel factory. */
class OrdonnanceActivityDefaultFactory(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {

    /**
     * Reads the property on every call, so the result is the activity's factory at that moment.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
