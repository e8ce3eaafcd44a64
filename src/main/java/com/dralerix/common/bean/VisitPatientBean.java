/*
 * Holds one patient visit as a plain mutable bean that Android can pass between components as a
 * Parcelable. A visit here covers order, patient, inquiry and grouping data. The Parcel
 * constructor and writeToParcel must move the same fields in the same order, and CREATOR is how
 * the platform rebuilds instances from that stream. Several getters do not return the raw field.
 * They substitute a default for empty text, wrap or join values into display strings, or hand the
 * numeric inquiry codes to the def helpers to get labels and background resources.
 */
package com.dralerix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dralerix.common.bean.def.ConsultationStatusDef;
import com.dralerix.common.bean.def.InquiryMethodDef;

public class VisitPatientBean extends BaseGroupBean implements Parcelable {

    private String order_id; //订单ID
    private String order_sn; //订单号
    private String patient_id; //患者ID
    private String user_info_id; //用户ID
    private String doctor_id; //医生ID
    private int inquiry_method; //问诊类型 0:图文 1:视频 2:电话
    /**
     * Passed as a string, together with inquiry_method, to ConsultationStatusDef in
     * getArrangeDateInquiryStatus.
     */
    private int inquiry_status; //问诊状态 1:待问诊 2:患者未回复 3:沟通中 4:沟通中，拨打电话/视频未接听 5:患者未回复，拨打电话/视频未接听 6:拨打电话/视频未接听 7:已电话/视频沟通 8:已结束问诊
    private String status; //订单状态 -4:待提交 -3:待支付 -2:待接单 -1:待匹配 0:进行中 1:完成 2:取消 3:关闭
    private String total_money; //支付金额：单位元
    private String start_time; //开始时间
    private String stop_time; //结束时间
    private String remark; //备注
    private String sort; //分组排序
    private String sort_id; //分组排序id
    private String arrange_date; //预约日期
    private String appointment_time; //预约时间
    private String patient_name; //患者姓名
    private String patient_sex; //性别  0:女 1:男 2:未知(字符串)
    private String patient_age; //年龄(字符串)
    private String patient_case_id; //病例号
    private String emr_id; //电子病历号
    private String hxgroupid; //环信群ID
    private int unReadNum = 0; //环信消息未读数
    private boolean isSelected = false;//是否选中
    /**
     * Read by isSort() and set by setSort(boolean), which overloads setSort(String) that writes
     * the sort text instead, so passing a boolean or a String to setSort changes different fields.
     */
    private boolean isSort = false;//是否分组

    private String emr_status;//电子病历报告：1:有 2:无
    private String isHasNext;//是否有下一步： 1:有 2:无

    /**
     * This empty-string initializer, like those on is_claim, ass_name and unReadNum, applies only
     * to the public constructor; the Parcel constructor replaces it with whatever was written,
     * which is null if null was written.
     */
    private String doctor_patient_id = "";//医患id
    private String new_medical_history;//新老诊
    private String patient_appeal;  //患者诉求
    private String room_id;//房间号

    private String reg_id;//挂号id
    private String group_id;//分组id

    private String is_claim = "";  //0不是1是
    private String ass_name = ""; //助理

    /**
     * Reads each field in exactly the order writeToParcel writes it; Parcel values are positional,
     * so adding, removing or reordering one read without the matching write shifts every later
     * field onto the wrong value. The base class is built through its implicit no-argument
     * constructor.
     */
    protected VisitPatientBean(Parcel in) {
        order_id = in.readString();
        order_sn = in.readString();
        patient_id = in.readString();
        user_info_id = in.readString();
        doctor_id = in.readString();
        inquiry_method = in.readInt();
        inquiry_status = in.readInt();
        status = in.readString();
        total_money = in.readString();
        start_time = in.readString();
        stop_time = in.readString();
        remark = in.readString();
        sort = in.readString();
        sort_id = in.readString();
        arrange_date = in.readString();
        appointment_time = in.readString();
        patient_name = in.readString();
        patient_sex = in.readString();
        patient_age = in.readString();
        patient_case_id = in.readString();
        emr_id = in.readString();
        hxgroupid = in.readString();
        unReadNum = in.readInt();
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
        isSort = in.readByte() != 0;
        emr_status = in.readString();
        isHasNext = in.readString();
        doctor_patient_id = in.readString();
        new_medical_history = in.readString();
        patient_appeal = in.readString();
        room_id = in.readString();

        reg_id = in.readString();
        group_id = in.readString();

        is_claim = in.readString();
        ass_name = in.readString();
    }

    /**
     * groupName goes to BaseGroupBean, pinyin becomes the sort text returned by getSort(), and
     * userName becomes patient_name; every other field keeps its declared default, so
     * uninitialized strings stay null.
     */
    public VisitPatientBean(String groupName, String type, String pinyin, String userName) {
        super(groupName);
        this.sort = pinyin;
        this.patient_name = userName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getUser_info_id() {
        return user_info_id;
    }

    public void setUser_info_id(String user_info_id) {
        this.user_info_id = user_info_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public int getInquiry_method() {
        return inquiry_method;
    }

    /**
     * The int code is turned into its decimal string, for example 1 becomes "1", because the
     * InquiryMethodDef companion lookup takes a string; getInquiryBgResource below does the same
     * for the background resource.
     */
    public String getInquiryMethodText() {
        return InquiryMethodDef.Companion.getInquiryIconDesc(inquiry_method + "");
    }

    public int getInquiryBgResource() {
        return InquiryMethodDef.Companion.getVisitTypeBg(inquiry_method + "");
    }

    public void setInquiry_method(int inquiry_method) {
        this.inquiry_method = inquiry_method;
    }

    public int getInquiry_status() {
        return inquiry_status;
    }

    public void setInquiry_status(int inquiry_status) {
        this.inquiry_status = inquiry_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    /**
     * Wraps the remark in parentheses, e.g. "复诊" becomes "(复诊)", and returns an empty string when
     * the remark is null or empty, so callers can append it without a check.
     */
    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "" : "(" + remark + ")";
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSort_id() {
        return sort_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public String getArrange_date() {
        return arrange_date;
    }

    public void setArrange_date(String arrange_date) {
        this.arrange_date = arrange_date;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getPatient_sex() {
        return patient_sex;
    }

    /**
     * Joins the raw sex and age with a space and appends 岁, e.g. "男" and "30" give "男 30岁"; no
     * code mapping is done, and a null field appears as the text "null" through string
     * concatenation.
     */
    public String getPatientSexAge() {
        return getPatient_sex() + " " + getPatient_age() + "岁";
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

    public String getPatient_case_id() {
        return patient_case_id;
    }

    public void setPatient_case_id(String patient_case_id) {
        this.patient_case_id = patient_case_id;
    }

    public String getEmr_id() {
        return emr_id;
    }

    public void setEmr_id(String emr_id) {
        this.emr_id = emr_id;
    }

    public String getHxgroupid() {
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    public boolean isSort() {
        return isSort;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    /**
     * Creates a fresh ConsultationStatusDef on each call and passes both inquiry codes as strings,
     * e.g. status 3 and method 1 become "3" and "1"; the result is "预约时间:", the arrange date, two
     * spaces, then the returned status text, with a null date shown as "null".
     */
    public String getArrangeDateInquiryStatus() {
        ConsultationStatusDef dataDef = new ConsultationStatusDef();
        return "预约时间:" + getArrange_date() + "  " + dataDef.getConsultationStatus(getInquiry_status() + "", getInquiry_method() + "");
    }

    /**
     * Null or empty is read as "1", so callers never see an empty report flag.
     */
    public String getEmr_status() {
        return TextUtils.isEmpty(emr_status) ? "1" : emr_status;
    }

    public void setEmr_status(String emr_status) {
        this.emr_status = emr_status;
    }

    /**
     * Null or empty falls back to "2", the opposite default from getEmr_status.
     */
    public String getIsHasNext() {
        return TextUtils.isEmpty(isHasNext) ? "2" : isHasNext;
    }

    public void setIsHasNext(String isHasNext) {
        this.isHasNext = isHasNext;
    }

    public String getDoctor_patient_id() {
        return doctor_patient_id;
    }

    public void setDoctor_patient_id(String doctor_patient_id) {
        this.doctor_patient_id = doctor_patient_id;
    }

    /**
     * Null or empty yields "无"; getPatient_appeal applies the same fallback, so neither getter
     * returns null.
     */
    public String getNew_medical_history() {
        return TextUtils.isEmpty(new_medical_history) ? "无" : new_medical_history;
    }

    public void setNew_medical_history(String new_medical_history) {
        this.new_medical_history = new_medical_history;
    }

    public String getPatient_appeal() {
        return TextUtils.isEmpty(patient_appeal) ? "无" : patient_appeal;
    }

    public void setPatient_appeal(String patient_appeal) {
        this.patient_appeal = patient_appeal;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Android looks up this static field named CREATOR to unparcel the class; createFromParcel
     * delegates to the protected Parcel constructor and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<VisitPatientBean> CREATOR = new Creator<VisitPatientBean>() {
        @Override
        public VisitPatientBean createFromParcel(Parcel in) {
            return new VisitPatientBean(in);
        }

        @Override
        public VisitPatientBean[] newArray(int size) {
            return new VisitPatientBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIs_claim() {
        return is_claim;
    }

    public void setIs_claim(String is_claim) {
        this.is_claim = is_claim;
    }

    public String getAss_name() {
        return ass_name;
    }

    public void setAss_name(String ass_name) {
        this.ass_name = ass_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(order_sn);
        dest.writeString(patient_id);
        dest.writeString(user_info_id);
        dest.writeString(doctor_id);
        dest.writeInt(inquiry_method);
        dest.writeInt(inquiry_status);
        dest.writeString(status);
        dest.writeString(total_money);
        dest.writeString(start_time);
        dest.writeString(stop_time);
        dest.writeString(remark);
        dest.writeString(sort);
        dest.writeString(sort_id);
        dest.writeString(arrange_date);
        dest.writeString(appointment_time);
        dest.writeString(patient_name);
        dest.writeString(patient_sex);
        dest.writeString(patient_age);
        dest.writeString(patient_case_id);
        dest.writeString(emr_id);
        dest.writeString(hxgroupid);
        dest.writeInt(unReadNum);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isSort ? 1 : 0));
        dest.writeString(emr_status);
        dest.writeString(isHasNext);
        dest.writeString(doctor_patient_id);
        dest.writeString(new_medical_history);
        dest.writeString(patient_appeal);
        dest.writeString(room_id);
        dest.writeString(reg_id);
        dest.writeString(group_id);
        dest.writeString(is_claim);
        dest.writeString(ass_name);
    }
}
