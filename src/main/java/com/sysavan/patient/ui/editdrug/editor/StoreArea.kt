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
            // The type listener is only called when the store and its type are set.
            value?.storeType?.typeid?.let { PrescriptionEditor.init().onDrugStoreTypeChange?.invoke(it) }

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
