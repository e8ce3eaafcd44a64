/*
 * Wraps a list of XDrugBean entries as one event object; the list reference is stored and returned
 * as given, not copied.
 */
package com.dralerix.prescription.bean;

import com.dralerix.common.bean.XDrugBean;

import java.util.ArrayList;

public class MergeTemplateDrugEvent {
    private ArrayList<XDrugBean>list;

    public MergeTemplateDrugEvent(ArrayList<XDrugBean> list) {
        this.list = list;
    }

    public ArrayList<XDrugBean> getList() {
        return list;
    }

    public void setList(ArrayList<XDrugBean> list) {
        this.list = list;
    }
}
