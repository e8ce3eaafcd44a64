/*
 * Carries the details of an order change between Android components as a Parcelable: patient,
 * doctor, amount and time, three boolean flags, and an old and a new value for both service type
 * and service time. writeToParcel and the Parcel constructor move the fields in one fixed
 * sequence. CREATOR is the hook Android uses to rebuild an instance from that parcel. The fields
 * are public, and their getters and setters read and write those same fields.
 */
package com.hyphenate.easeui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderChange implements Parcelable {

    public boolean orderChange;
    public String patientID;
    public String patientName;
    public String doctorName;
    public String amount;
    public String changeTime;

    //订单数据
    public boolean orderChangeType;
    public String newServiceType;
    public String oldServiceType;
    //就诊信息
    public boolean orderChangeTime;
    public String newServiceTime;
    public String oldServiceTime;

    /**
     * Empty constructor for building an instance by hand; every field starts null or false.
     */
    public OrderChange() {

    }

    protected OrderChange(Parcel in) {
        // Reads must follow writeToParcel field for field: adding, removing or reordering a field
        // on one side only misaligns every later value. Booleans travel as one byte, and any
        // non-zero byte reads back as true.
        orderChange = in.readByte() != 0;
        patientID = in.readString();
        patientName = in.readString();
        doctorName = in.readString();
        amount = in.readString();
        changeTime = in.readString();
        orderChangeType = in.readByte() != 0;
        newServiceType = in.readString();
        oldServiceType = in.readString();
        orderChangeTime = in.readByte() != 0;
        newServiceTime = in.readString();
        oldServiceTime = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when unmarshalling, so it must stay public
     * static final.
     */
    public static final Creator<OrderChange> CREATOR = new Creator<OrderChange>() {
        @Override
        public OrderChange createFromParcel(Parcel in) {
            return new OrderChange(in);
        }

        @Override
        public OrderChange[] newArray(int size) {
            return new OrderChange[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a single byte, 1 or 0, to match readByte in the Parcel
        // constructor.
        dest.writeByte((byte) (orderChange ? 1 : 0));
        dest.writeString(patientID);
        dest.writeString(patientName);
        dest.writeString(doctorName);
        dest.writeString(amount);
        dest.writeString(changeTime);
        dest.writeByte((byte) (orderChangeType ? 1 : 0));
        dest.writeString(newServiceType);
        dest.writeString(oldServiceType);
        dest.writeByte((byte) (orderChangeTime ? 1 : 0));
        dest.writeString(newServiceTime);
        dest.writeString(oldServiceTime);
    }

    public boolean isOrderChange() {
        return orderChange;
    }

    public void setOrderChange(boolean orderChange) {
        this.orderChange = orderChange;
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public boolean isOrderChangeType() {
        return orderChangeType;
    }

    public void setOrderChangeType(boolean orderChangeType) {
        this.orderChangeType = orderChangeType;
    }

    public String getNewServiceType() {
        return newServiceType;
    }

    public void setNewServiceType(String newServiceType) {
        this.newServiceType = newServiceType;
    }

    public String getOldServiceType() {
        return oldServiceType;
    }

    public void setOldServiceType(String oldServiceType) {
        this.oldServiceType = oldServiceType;
    }

    public boolean isOrderChangeTime() {
        return orderChangeTime;
    }

    public void setOrderChangeTime(boolean orderChangeTime) {
        this.orderChangeTime = orderChangeTime;
    }

    public String getNewServiceTime() {
        return newServiceTime;
    }

    public void setNewServiceTime(String newServiceTime) {
        this.newServiceTime = newServiceTime;
    }

    public String getOldServiceTime() {
        return oldServiceTime;
    }

    public void setOldServiceTime(String oldServiceTime) {
        this.oldServiceTime = oldServiceTime;
    }
}
