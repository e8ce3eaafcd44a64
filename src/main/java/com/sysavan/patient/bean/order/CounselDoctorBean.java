/*
 * Plain holder with six private fields, each exposed through a getter and setter that do no
 * checking or conversion: five String values and one list of AssDoctorBean. Setters keep the given
 * reference as-is, so nulls are stored unchanged.
 */
package com.sysavan.patient.bean.order;

import com.fh.baselib.entity.AssDoctorBean;

import java.util.List;

public class CounselDoctorBean {

    private String total;
    private String all_data;
    private String ddata;
    private String wdata;
    private String fdata;
    /**
     * The setter stores the caller's list, and the getter returns the same reference, so changes
     * made through either side alter the stored list.
     */
    private List<AssDoctorBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAll_data() {
        return all_data;
    }

    public void setAll_data(String all_data) {
        this.all_data = all_data;
    }

    public String getDdata() {
        return ddata;
    }

    public void setDdata(String ddata) {
        this.ddata = ddata;
    }

    public String getWdata() {
        return wdata;
    }

    public void setWdata(String wdata) {
        this.wdata = wdata;
    }

    public String getFdata() {
        return fdata;
    }

    public void setFdata(String fdata) {
        this.fdata = fdata;
    }

    public List<AssDoctorBean> getData() {
        return data;
    }

    public void setData(List<AssDoctorBean> data) {
        this.data = data;
    }

}
