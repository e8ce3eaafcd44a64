/*
 * Maps a drug-type code string, "1" through "9", to a fixed display label; the codes are public
 * string constants that callers can also compare against directly.
 */
package com.dralerix.mdt.bean.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MedicinesStateTypeDef {

    public static final String PIECES = "1";
    public static final String PARTICLE = "2";
    public static final String CHINESE_PATENT_MEDICINE = "3";
    public static final String WESTERN_MEDICINE = "4";
    public static final String WATER_PILL = "5";
    public static final String OINTMENT_PRESCRIPTION = "6";
    public static final String POWDER = "7";
    public static final String HONEY_PILL = "8";
    public static final String XIAOMI_PILL = "9";

    /**
     * Kept only in source and declaring no members or constraint, so it restricts nothing at
     * compile or run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MedicineStateType {
    }

    /**
     * Needs an instance to call; a code outside "1" to "9" matches no case and returns the empty
     * string, while a null code throws NullPointerException.
     */
    public String getDrugTypeDesc(String type) {
        String desc = "";
        switch (type) {
            case PIECES:
                desc = "饮片";
                break;
            case PARTICLE:
                desc = "颗粒";
                break;
            case CHINESE_PATENT_MEDICINE:
                desc = "中成药";
                break;
            case WESTERN_MEDICINE:
                desc = "西药";
                break;
            case WATER_PILL:
                desc = "水丸";
                break;
            case OINTMENT_PRESCRIPTION:
                desc = "膏方";
                break;
            case POWDER:
                desc = "粉剂";
                break;
            case HONEY_PILL:
                desc = "蜜丸";
                break;
            case XIAOMI_PILL:
                desc = "小蜜丸";
                break;

        }
        return desc;
    }

}
