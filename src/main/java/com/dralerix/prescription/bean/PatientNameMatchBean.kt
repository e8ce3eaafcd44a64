/*
 * Mutable patient record from a name match, with a readable sex label derived from the numeric sex
 * code.
 */
package com.dralerix.prescription.bean

class PatientNameMatchBean {
    var patient_id: Int = 0
    var patient_name: String? = null
    var patient_sex: Int = 0
    var patient_age: Int = 0
    var id: String? = null

    override fun toString(): String {
        // The text is labelled MatchPatientsBean and leaves out id.
        return "MatchPatientsBean{" +
            "patient_id='" + patient_id + '\''.toString() +
            ", patient_name='" + patient_name + '\''.toString() +
            ", patient_sex='" + patient_sex + '\''.toString() +
            ", patient_age='" + patient_age + '\''.toString() +
            '}'.toString()
    }

    /**
     * Code 1 gives 男; 0 or any other value gives 女.
     */
    val patient_sexName: String
        get() = if (patient_sex == 1) "男" else "女"
}
