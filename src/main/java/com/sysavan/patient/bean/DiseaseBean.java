/*
 * Holder of an id, a name and a selection flag, with accessors. It moves between screens through a
 * Parcel, and writeToParcel and the Parcel constructor handle the fields in the same order.
 */
package com.sysavan.patient.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A disease a doctor is good at; passed between the profile screens as a Parcelable.
 */
public class DiseaseBean implements Parcelable {
    private String diseaseid;
    private String name;
    /**
     * Travels through the Parcel together with the other fields, so a selection survives being
     * passed between screens.
     */
    private boolean isSelected;

    public DiseaseBean() {
    }

    /**
     * Reads in writeToParcel's order: id, then name, then the flag byte.
     */
    protected DiseaseBean(Parcel in) {
        diseaseid = in.readString();
        name = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, so any non-zero byte reads as
        // selected.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<DiseaseBean> CREATOR = new Creator<DiseaseBean>() {
        @Override
        public DiseaseBean createFromParcel(Parcel in) {
            return new DiseaseBean(in);
        }

        @Override
        public DiseaseBean[] newArray(int size) {
            return new DiseaseBean[size];
        }
    };

    public String getDiseaseid() {
        return diseaseid;
    }

    public void setDiseaseid(String diseaseid) {
        this.diseaseid = diseaseid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(diseaseid);
        dest.writeString(name);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
