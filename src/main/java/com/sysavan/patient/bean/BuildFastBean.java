/*
 * Holds a record of numeric ids and type codes with text fields. Two getters fill in defaults:
 * getConsultation and getIs_pack never return null and substitute "0.00" and "0". The other
 * accessors read and write their fields directly.
 */
package com.sysavan.patient.bean;

public class BuildFastBean {
    private int did;
    private String nikename;
    private int type;
    private int typeid;
    private String typeidname;
    private String consultation;
    private String is_pack;

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypeidname() {
        return typeidname;
    }

    public void setTypeidname(String typeidname) {
        this.typeidname = typeidname;
    }

    public String getConsultation() {
        // Only null is replaced with "0.00". An empty string passes through unchanged.
        if (consultation == null) {
            return "0.00";
        }
        return consultation;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public String getIs_pack() {
        // A null is_pack reads as "0". Any stored value, empty included, is returned as is.
        if (is_pack == null) {
            return "0";
        }
        return is_pack;
    }

    public void setIs_pack(String is_pack) {
        this.is_pack = is_pack;
    }
    
    @Override
    public String toString() {
        // Prints the raw consultation field, so an unset value shows as null rather than "0.00".
        // is_pack is left out of the output.
        return "BuildFastBean{" +
                "did=" + did +
                ", nikename='" + nikename + '\'' +
                ", type=" + type +
                ", typeid=" + typeid +
                ", typeidname='" + typeidname + '\'' +
                ", consultation='" + consultation + '\'' +
                '}';
    }
}
