/*
 * Two content kinds, article 1 and video 2, with a source-only IntDef so lint can check ints
 * passed as these codes.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScienceTypeDef {

    @IntDef({ScienceTypeDef.ARTICLE, ScienceTypeDef.VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScienceType {
    }

    public static final int ARTICLE = 1; //文章
    public static final int VIDEO = 2; //视频


}
