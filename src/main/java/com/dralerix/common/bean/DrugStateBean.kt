/*
 * Mutable, Serializable record of a drug processing option: type and process ids, a short name,
 * the candidate stores with the current one, and a selected flag. Equality depends only on
 * drug_process_id.
 */
package com.dralerix.common.bean

import android.text.TextUtils
import java.io.Serializable

class DrugStateBean : Serializable {
    var drug_type_id //药品类型id
            : String? = null
    var drug_process_id //药品加工方式
            : String? = null
    var name //药品加工方式简称
            : String? = null
    var drugstoreList: List<DrugStoreBean>? = null
    var drugStore //当前药房
            : DrugStoreBean? = null
    var selected = false
    var drug_process_name: String? = null
    /**
     * TextUtils.equals treats two nulls as equal, so two beans without a process id compare equal;
     * selected, name and the stores are ignored.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        return if (obj is DrugStateBean) {
            TextUtils.equals(obj.drug_process_id, drug_process_id)
        } else false
    }

    override fun toString(): String {
        return "DrugStateBean(drug_type_id=$drug_type_id, drug_process_id=$drug_process_id, name=$name, drugstoreList=$drugstoreList, drugStore=$drugStore, selected=$selected)"
    }


}
