/*
 * Maps medicine form codes, held as the strings "1" through "9", to Chinese display names. The
 * constants are listed out of numeric order, but each value is distinct. The source-retained
 * StringDef only lets lint check callers, and getDrugTypeDesc does the lookup at run time on an
 * instance.
 */
package com.dralerix.common.bean.def;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MedicinesStateTypeDef {


    public static final String XIAOMI_PILL = "9";//小蜜丸
    public static final String HONEY_PILL = "8";//蜜丸
    public static final String POWDER = "7";//粉剂
    public static final String WESTERN_MEDICINE = "4";//西药
    public static final String PARTICLE = "2";//颗粒
    public static final String PIECES = "1";//饮片
    public static final String CHINESE_PATENT_MEDICINE = "3";//中成药
    public static final String OINTMENT_PRESCRIPTION = "6";//膏方
    public static final String WATER_PILL = "5";//水丸


    /**
     * 药物类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({XIAOMI_PILL, HONEY_PILL, POWDER, WESTERN_MEDICINE, PARTICLE, PIECES, CHINESE_PATENT_MEDICINE, OINTMENT_PRESCRIPTION, WATER_PILL})
    public @interface MedicineStateType {
    }

    /**
     * 取药物类型描述
     */
    public String getDrugTypeDesc(@MedicineStateType String state) {
        // Unknown codes keep this empty initial value, e.g. "10" returns "", while "2" returns
        // "颗粒".
        String des = "";
        // A switch on a String calls hashCode on it, so a null state throws NullPointerException
        // instead of returning "".
        switch (state) {
            case XIAOMI_PILL:
                des = "小蜜丸";
                break;
            case HONEY_PILL:
                des = "蜜丸";
                break;
            case POWDER:
                des = "粉剂";
                break;
            case WESTERN_MEDICINE:
                des = "西药";
                break;
            case PARTICLE:
                des = "颗粒";
                break;
            case PIECES:
                des = "饮片";
                break;
            case CHINESE_PATENT_MEDICINE:
                des = "中成药";
                break;
            case OINTMENT_PRESCRIPTION:
                des = "膏方";
                break;
            case WATER_PILL:
                des = "水丸";
                break;
        }
        return des;
    }
}
