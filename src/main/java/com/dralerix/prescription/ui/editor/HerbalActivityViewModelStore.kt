/*
 * Function object that returns the activity's ViewModelStore, read on each call rather than at
 * construction.
 */
package com.dralerix.prescription.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HerbalActivityViewModelStore(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
