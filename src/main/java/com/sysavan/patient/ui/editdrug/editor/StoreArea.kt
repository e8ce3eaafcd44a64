package com.sysavan.patient.ui.editdrug.editor

import androidx.lifecycle.MutableLiveData
import com.sysavan.patient.bean.EditorPatientBean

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

    /** The patient the editor holds (PrescriptionEditor.patient), read by the dose pages. */
    val editorPatientBean: EditorPatientBean?
        get() = PrescriptionEditor.init().patient

    /** Flags the type of the current store in stores, so the store dialog opens on it. */
    fun findStoreType() {
        val typeid = currentStore?.storeType?.typeid ?: return
        stores.forEach { it.isYstatus = it.typeid == typeid }
    }
}
