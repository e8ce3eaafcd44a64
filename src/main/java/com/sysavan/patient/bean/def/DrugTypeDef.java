/*
 * Three drug kinds, 1 herbal, 2 Chinese patent medicine and 3 Western medicine, with a method
 * returning the Chinese label for each.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrugTypeDef {
    @IntDef({DrugTypeDef.HERBAL, DrugTypeDef.CHINESE_PATENT_DRUGS, DrugTypeDef.WESTERN_DRUG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrugType {
    }


    public static final int HERBAL = 1;     //草药
    public static final int CHINESE_PATENT_DRUGS = 2; //中成药
    public static final int WESTERN_DRUG = 3; //西药


    /**
     * Code 1 reads 中草药, not the 草药 of its constant comment. These codes differ from
     * WaitInfoBean.getTypeName, where "1" is 饮片 and "3" is 中成药. Unknown codes give "".
     */
    public String getDrugTypeDesc(@DrugType int type) {
        String string = "";

        switch (type) {
            case HERBAL:
                string = "中草药";
                break;
            case CHINESE_PATENT_DRUGS:
                string = "中成药";
                break;
            case WESTERN_DRUG:
                string = "西药";
                break;
            default:
                break;
        }

        return string;
    }
}
