/*
 * Plain holder of seven strings with getters and setters that moves between screens through a
 * Parcel. writeToParcel writes the fields in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.sysavan.patient.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The doctor's bank card, passed to the bank card screen as a Parcelable.
 */
public class BankInfoBean implements Parcelable {
    /** Empty when no card is saved yet. */
    private String id;
    private String idcard;
    private String banknum;
    private String mobile;
    private String bankname;
    private String openbank;
    private String openplace;

    public BankInfoBean() {
    }

    /**
     * The reads must match writeToParcel field for field. A field added to only one of the two
     * shifts every later value into the wrong field.
     */
    protected BankInfoBean(Parcel in) {
        id = in.readString();
        idcard = in.readString();
        banknum = in.readString();
        mobile = in.readString();
        bankname = in.readString();
        openbank = in.readString();
        openplace = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild one bean, or an array of them, from a
     * Parcel.
     */
    public static final Creator<BankInfoBean> CREATOR = new Creator<BankInfoBean>() {
        @Override
        public BankInfoBean createFromParcel(Parcel in) {
            return new BankInfoBean(in);
        }

        @Override
        public BankInfoBean[] newArray(int size) {
            return new BankInfoBean[size];
        }
    };

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getIdcard() { return idcard; }
    public void setIdcard(String idcard) { this.idcard = idcard; }
    public String getBanknum() { return banknum; }
    public void setBanknum(String banknum) { this.banknum = banknum; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getBankname() { return bankname; }
    public void setBankname(String bankname) { this.bankname = bankname; }
    public String getOpenbank() { return openbank; }
    public void setOpenbank(String openbank) { this.openbank = openbank; }
    public String getOpenplace() { return openplace; }
    public void setOpenplace(String openplace) { this.openplace = openplace; }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields that were never set come back as null after the
        // round trip.
        dest.writeString(id);
        dest.writeString(idcard);
        dest.writeString(banknum);
        dest.writeString(mobile);
        dest.writeString(bankname);
        dest.writeString(openbank);
        dest.writeString(openplace);
    }
}
