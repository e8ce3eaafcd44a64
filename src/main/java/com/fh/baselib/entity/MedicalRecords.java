/*
 * Holds a list of image path strings; the same list reference is stored and returned, and it is
 * null until set.
 */
package com.fh.baselib.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 机构病历图片
 */
public class MedicalRecords implements Serializable {
    private List<String> imgPath;

    public List<String> getImgPath() {
        return imgPath;
    }

    public void setImgPath(List<String> imgPath) {
        this.imgPath = imgPath;
    }
}
