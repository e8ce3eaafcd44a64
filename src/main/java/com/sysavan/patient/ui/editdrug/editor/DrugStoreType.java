/*
 * Describes one dispensing type offered by a hospital, with its ids, labels, an on/off flag and
 * the stores it applies to. Store data arrives as the hospitals list from ResponseDrugStoreType,
 * and getStores converts it into DrugStore objects on its first call and caches them. Because
 * stores has no setter, later changes to hospitals are not reflected once the cache exists.
 * toString prints stores as null until getStores has run.
 */
package com.sysavan.patient.ui.editdrug.editor;

import com.sysavan.patient.bean.ResponseDrugStoreType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 该医院对应的提方类型
 */
public class DrugStoreType implements Serializable {
    private int typeid;//类型id
    private int type;//类型
    private String typename;
    private String typeidname;//type id名字
    private String statusName;//状态名
    private boolean ystatus = false;
    /**
     * Source data for getStores, read only while the stores cache is still null.
     */
    private List<ResponseDrugStoreType.HospitalsBean> hospitals;//原生药店名字在这里取
    private List<DrugStore> stores;

    public boolean isYstatus() {
        return ystatus;
    }

    public void setYstatus(boolean ystatus) {
        this.ystatus = ystatus;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<ResponseDrugStoreType.HospitalsBean> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<ResponseDrugStoreType.HospitalsBean> hospitals) {
        this.hospitals = hospitals;
    }

    public String getTypeidname() {
        return typeidname;
    }

    public void setTypeidname(String typeidname) {
        this.typeidname = typeidname;
    }

    public List<DrugStore> getStores() {
        // Built once: a null cache is filled from hospitals, and with no hospitals it becomes an
        // empty list, so callers never get null.
        if (stores == null) {
            stores = new ArrayList<>();
            if (hospitals != null) {
                for (int i = 0; i < hospitals.size(); i++) {
                    DrugStore store = new DrugStore();
                    // The hospital id becomes the store's did, and the hospital's hstatus becomes
                    // the store's ystatus.
                    store.setDid(hospitals.get(i).getId());
                    store.setName(hospitals.get(i).getName());
                    store.setNikename(hospitals.get(i).getNikename());
                    store.setYstatus(hospitals.get(i).isHstatus());
                    stores.add(store);
                }
            }
        }
        return stores;

    }

    @Override
    public String toString() {
        return "DrugStoreType{" +
                "typeid=" + typeid +
                ", type=" + type +
                ", typename='" + typename + '\'' +
                ", ystatus=" + ystatus +
                ", stores=" + stores +
                '}';
    }
}
