/*
 * Lets a diagnosis entry travel in a Parcel. writeToParcel and the Parcel constructor handle the
 * six fields in one fixed order, with the two flags written as single bytes. CREATOR rebuilds
 * single beans or sized arrays from a parcel.
 */
package com.dralerix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One diagnosis entry (disease, syndrome or ICD-10 illness). type tells which list it belongs to:
 * "1" illness, "2" syndrome, "3" disease. updateName holds the doctor's edit of the name;
 * modifyBool marks an entry shown as modified (set by the diagnosis screen), enableInput the one
 * being edited.
 */
public class AilmentBean implements Parcelable {
    /**
     * These defaults apply only to beans made with the no-arg constructor. updateName starts as
     * null, and a bean built from a parcel takes whatever was written, null included.
     */
    private String name = "";
    private String code = "";
    private String type = "";
    private String updateName;
    private boolean enableInput;
    private boolean modifyBool;

    public AilmentBean() {
    }

    protected AilmentBean(Parcel in) {
        name = in.readString();
        code = in.readString();
        type = in.readString();
        updateName = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        enableInput = in.readByte() != 0;
        modifyBool = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public boolean isEnableInput() {
        return enableInput;
    }

    public void setEnableInput(boolean enableInput) {
        this.enableInput = enableInput;
    }

    public boolean isModifyBool() {
        return modifyBool;
    }

    public boolean getModifyBool() {
        return modifyBool;
    }

    public void setModifyBool(boolean modifyBool) {
        this.modifyBool = modifyBool;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field. A field added on one side
        // only would shift every later read.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(updateName);
        dest.writeByte((byte) (enableInput ? 1 : 0));
        dest.writeByte((byte) (modifyBool ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<AilmentBean> CREATOR = new Creator<AilmentBean>() {
        @Override
        public AilmentBean createFromParcel(Parcel in) {
            return new AilmentBean(in);
        }

        @Override
        public AilmentBean[] newArray(int size) {
            // The array comes back filled with nulls, and the caller fills the slots.
            return new AilmentBean[size];
        }
    };
}
