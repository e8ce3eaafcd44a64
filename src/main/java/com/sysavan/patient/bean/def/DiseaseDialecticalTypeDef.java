/*
 * Three codes, for 诊断, 辨病 and 辨证, each mapped by two methods: one to an ASCII key and one to its
 * Chinese label. Both switches list the codes in the same order, so a code gives matching results
 * from each.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DiseaseDialecticalTypeDef {

    @IntDef({DiseaseDialecticalTypeDef.DIAGNOSIS, DiseaseDialecticalTypeDef.DISEASE, DiseaseDialecticalTypeDef.DIALECTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DiseaseDialecticalType {
    }

    public static final int DIAGNOSIS = 1; //诊断
    public static final int DISEASE = 2; //辨病
    public static final int DIALECTICAL = 3; //辨证

    /**
     * Returns the key for a code, e.g. 1 gives "icd-10" and 3 gives "dialectical"; unknown codes
     * give "".
     */
    public String DiseaseDialecticalTypeDesc(@DiseaseDialecticalType int type) {
        String string = "";

        switch (type) {
            case DIAGNOSIS:
                string = "icd-10";
                break;
            case DISEASE:
                string = "disease";
                break;
            case DIALECTICAL:
                string = "dialectical";
                break;
            default:
                break;
        }

        return string;
    }


    /**
     * Has the same cases as DiseaseDialecticalTypeDesc but returns the label, e.g. 1 gives 诊断.
     * When a code is added, both switches need the new case.
     */
    public String DiseaseDialecticalTypeDescValue(@DiseaseDialecticalType int type) {
        String string = "";

        switch (type) {
            case DIAGNOSIS:
                string = "诊断";
                break;
            case DISEASE:
                string = "辨病";
                break;
            case DIALECTICAL:
                string = "辨证";
                break;
            default:
                break;
        }

        return string;
    }
}
