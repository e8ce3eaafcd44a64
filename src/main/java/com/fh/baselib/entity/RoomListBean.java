/*
 * Describes a cloud clinic room and passes it between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so a field added
 * to one must be added to the other at the same position, or every later value is read from the
 * wrong slot. There are no setters, so apart from the parcel constructor nothing in this class
 * assigns the fields.
 */
package com.fh.baselib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云诊室
 */
public class RoomListBean implements Parcelable {

    private String id;
    private String clinic_name;
    private String doctor_id;
    private String doctor_name;
    private int tx_room_id;
    private String status;
    private String timeDes;
    private long begin_time;
    private long end_time;

    /**
     * Leaves every field at its default: strings null, tx_room_id 0, and begin_time and end_time
     * 0.
     */
    public RoomListBean() {
    }

    protected RoomListBean(Parcel in) {
        id = in.readString();
        clinic_name = in.readString();
        doctor_id = in.readString();
        doctor_name = in.readString();
        tx_room_id = in.readInt();
        status = in.readString();
        timeDes = in.readString();
        // begin_time and end_time go through readLong and writeLong, so they keep their full long
        // range across the parcel.
        begin_time = in.readLong();
        end_time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(clinic_name);
        dest.writeString(doctor_id);
        dest.writeString(doctor_name);
        dest.writeInt(tx_room_id);
        dest.writeString(status);
        dest.writeString(timeDes);
        dest.writeLong(begin_time);
        dest.writeLong(end_time);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel content holds no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object when reading it back from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<RoomListBean> CREATOR = new Creator<RoomListBean>() {
        @Override
        public RoomListBean createFromParcel(Parcel in) {
            return new RoomListBean(in);
        }

        @Override
        public RoomListBean[] newArray(int size) {
            return new RoomListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public int getTx_room_id() {
        return tx_room_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeDes() {
        return timeDes;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}
