/*
 * Wraps a ComponentActivity as a no-argument function that returns its ViewModelStore.
 */
package com.dralerix.prescription.ui.prescription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class OrdonnanceActivityViewModelStore(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // AndroidX throws IllegalStateException here if the activity is not yet attached to its
        // Application.
        return activity.viewModelStore
    }
}
