/*
 * Carries the fields of a refund message as strings, so a screen can receive them through an
 * Intent or Bundle. The Parcel constructor and writeToParcel must read and write the six fields in
 * the same order. CREATOR lets Android rebuild the object on the receiving side.
 */
package com.hyphenate.easeui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a refund message says (patient, doctor, amount, time, reason), handed to the refund
 * details screen.
 */
public class RefundDetails implements Parcelable {
    private String patientID;
    private String nikeName;
    private String docName;
    /**
     * Amount and refund time are kept as text, so no number or date parsing happens here.
     */
    private String amount;
    private String refundTime;
    private String refundReason;

    public RefundDetails() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: patientID, nikeName, docName, amount,
     * refundTime, refundReason. Swapping two lines in only one of the two methods would put values
     * into the wrong fields.
     */
    protected RefundDetails(Parcel in) {
        patientID = in.readString();
        nikeName = in.readString();
        docName = in.readString();
        amount = in.readString();
        refundTime = in.readString();
        refundReason = in.readString();
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientID);
        dest.writeString(nikeName);
        dest.writeString(docName);
        dest.writeString(amount);
        dest.writeString(refundTime);
        dest.writeString(refundReason);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable; the system calls it to rebuild single instances and arrays of them.
     */
    public static final Creator<RefundDetails> CREATOR = new Creator<RefundDetails>() {
        @Override
        public RefundDetails createFromParcel(Parcel in) {
            return new RefundDetails(in);
        }

        @Override
        public RefundDetails[] newArray(int size) {
            return new RefundDetails[size];
        }
    };
}
