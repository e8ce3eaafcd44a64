/*
 * Carries a selected patient and its consultation order between Android components as a
 * Parcelable, and formats some fields for display. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. That order is four strings, then three nullable
 * Longs (begin, end, pay) each preceded by a presence byte, then sex, age, clinic_seq, phone,
 * check_status and the selection flag. isSelect is mutable selection state that travels inside the
 * parcel. Several getters return converted or formatted values instead of the stored field, so
 * they don't mirror their setters.
 */
package com.sysavan.patient.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fh.baselib.utils.DateFormatUtils;

public class BeanSelectedPatient implements Parcelable {
    private String id;
    private String patient_id;
    //问诊单ID
    private String order_id;
    private String patient_name;
    private String patient_sex;
    private String patient_age;
    private Long pay_time;
    private Long begin_time;
    private Long end_time;
    private int clinic_seq;
    private String telphone;
    private int check_status;
    /**
     * Defaults to false. It is written as one byte and restored as true for any nonzero byte.
     */
    private boolean isSelect = false;

    /**
     * Called by CREATOR. Each read here must match the write at the same position in
     * writeToParcel. One missing or reordered read shifts every later field, for example reading a
     * presence byte out of a string.
     */
    protected BeanSelectedPatient(Parcel in) {
        id = in.readString();
        patient_id = in.readString();
        order_id = in.readString();
        patient_name = in.readString();
        // A 0 byte marks a null Long. Otherwise the next value is a long, read and boxed.
        if (in.readByte() == 0) {
            begin_time = null;
        } else {
            begin_time = in.readLong();
        }
        if (in.readByte() == 0) {
            end_time = null;
        } else {
            end_time = in.readLong();
        }
        // pay_time comes after begin_time and end_time here and in writeToParcel, even though it
        // is declared before them.
        if (in.readByte() == 0) {
            pay_time = null;
        } else {
            pay_time = in.readLong();
        }
        patient_sex = in.readString();
        patient_age = in.readString();
        clinic_seq = in.readInt();
        telphone = in.readString();
        check_status = in.readInt();
        isSelect = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<BeanSelectedPatient> CREATOR = new Creator<BeanSelectedPatient>() {
        @Override
        public BeanSelectedPatient createFromParcel(Parcel in) {
            return new BeanSelectedPatient(in);
        }

        @Override
        public BeanSelectedPatient[] newArray(int size) {
            return new BeanSelectedPatient[size];
        }
    };

    public String getId() {
        // An empty or null id is reported as "0", so callers always get a non-empty string.
        if (TextUtils.isEmpty(id)) {
            return "0";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getPatient_sex() {
        // Returns display text, not the stored code: "1" gives 男 and anything else gives 女.
        // Passing this value back to setPatient_sex stores the text, after which the getter
        // returns 女.
        return "1".equals(patient_sex) ? "男" : "女";
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public String getPay_time() {
        // Returns pay_time formatted by DateFormatUtils.long1000Str with the flag true, not the
        // raw Long that setPay_time takes.
        return DateFormatUtils.long1000Str(pay_time, true);
    }

    public void setPay_time(Long pay_time) {
        this.pay_time = pay_time;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }


    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public Long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public int getClinic_seq() {
        return clinic_seq;
    }

    public void setClinic_seq(int clinic_seq) {
        this.clinic_seq = clinic_seq;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getUserDes() {
        // Name first, then sex, then age. For example, name "A", sex "1" and age "8" give "A · 男 ·
        // 8岁". Unlike BeanConsultationRoomInfo.getUserDes, this version has no phone.
        return String.format("%s · %s · %s岁", patient_name, "1".equals(patient_sex) ? "男" : "女", patient_age);
    }

    public String getTimeDes() {
        return String.format("%s～%s", DateFormatUtils.long1000HM(begin_time), DateFormatUtils.long1000HM(end_time));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the parcel format that the Parcel constructor reads back.
        dest.writeString(id);
        dest.writeString(patient_id);
        dest.writeString(order_id);
        dest.writeString(patient_name);
        // writeLong cannot take null, so a presence byte of 0 or 1 comes before each nullable
        // Long.
        if (begin_time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(begin_time);
        }
        if (end_time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(end_time);
        }
        if (pay_time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(pay_time);
        }
        dest.writeString(patient_sex);
        dest.writeString(patient_age);
        dest.writeInt(clinic_seq);
        dest.writeString(telphone);
        dest.writeInt(check_status);
        // Writes the boolean as byte 1 or 0 to match the nonzero check in the constructor.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
