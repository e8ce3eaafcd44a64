/*
 * Function object that returns the activity's default ViewModelProvider.Factory, read on each call
 * rather than at construction.
 */
package com.dralerix.prescription.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HerbalActivityViewModelFactory(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
