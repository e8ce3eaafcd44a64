/*
 * Wraps a total, four counts with the same names as those on AssDoctorBean, and a list of
 * AssDoctorBean records, with no logic beyond getters and setters.
 */
package com.fh.baselib.entity;

import java.util.List;

public class AssDoctorBeans {
    private int total;
    private int all_data;
    private int ddata;
    private int wdata;
    private int fdata;
    /**
     * No initializer, so getData returns null, not an empty list, until setData runs or a mapper
     * fills it; code that iterates it must check first.
     */
    private List<AssDoctorBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAll_data() {
        return all_data;
    }

    public void setAll_data(int all_data) {
        this.all_data = all_data;
    }

    public int getDdata() {
        return ddata;
    }

    public void setDdata(int ddata) {
        this.ddata = ddata;
    }

    public int getWdata() {
        return wdata;
    }

    public void setWdata(int wdata) {
        this.wdata = wdata;
    }

    public int getFdata() {
        return fdata;
    }

    public void setFdata(int fdata) {
        this.fdata = fdata;
    }

    public List<AssDoctorBean> getData() {
        return data;
    }

    public void setData(List<AssDoctorBean> data) {
        this.data = data;
    }
}
