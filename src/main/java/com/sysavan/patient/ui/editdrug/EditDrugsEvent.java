/*
 * Wraps an ArrayList of drug beans so the list travels as one event object.
 */
package com.sysavan.patient.ui.editdrug;

import java.util.ArrayList;

public class EditDrugsEvent {
    private ArrayList<DrugsBean> list;

    public EditDrugsEvent(ArrayList<DrugsBean> list) {
        this.list = list;
    }

    public ArrayList<DrugsBean> getList() {
        return list;
    }

}
