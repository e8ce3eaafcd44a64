/*
 * Four medicine form codes whose values are the distinct powers of two 1, 2, 4 and 8, not a
 * running count, so each value sets a single bit. The IntDef annotation lets lint check arguments
 * against these four values only.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MedicineStateTypeDef {

    @IntDef({MedicineStateTypeDef.PIECES, MedicineStateTypeDef.PARTICLE, MedicineStateTypeDef.CHINESE_PATENT_MEDICINE, MedicineStateTypeDef.WESTERN_MEDICINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MedicineStateType {
    }

    public static final int PIECES = 1; //饮片
    public static final int PARTICLE = 2; //颗粒
    public static final int CHINESE_PATENT_MEDICINE = 4; //中成药
    public static final int WESTERN_MEDICINE = 8; //西药

    public String getDrugTypeDesc(@MedicineStateType int type) {
        String string = "";

        return string;
    }

}
