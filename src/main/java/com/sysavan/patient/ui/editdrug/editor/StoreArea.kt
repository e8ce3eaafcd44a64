package com.sysavan.patient.ui.editdrug.editor

import androidx.lifecycle.MutableLiveData

class StoreArea {
    var currentStore: DrugStore? = null
        set(value) {
            field = value
            // A posted value is delivered later on the main thread, so it may arrive after the
            // callback on the next line.
            storeObserer.postValue(value)
            // The !! throws when the store or its type is null, so a null store cannot be assigned
            // once this listener path runs.
            PrescriptionEditor.init().onDrugStoreTypeChange?.invoke(value?.storeType?.typeid!!)

        }

    var stores: List<DrugStoreType> = mutableListOf()

    val storeObserer by lazy {
        MutableLiveData<DrugStore>()
    }

    var typeId = ""
    private var selectByType = false
}
