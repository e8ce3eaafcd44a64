/*
 * Holds a doctor's profile and exposes part of it through IDoctorBean and annotations. Four
 * getters carry @DoctorBinder tags that pair each value with a view id: id with R.id.tv_username,
 * zname with tv_name, avatar with iv_avatar and hospital_name with tv_hospital. isFan and setFan
 * are tagged with @Attention as the GET and SET pair for the follow flag. Hospital data lives in
 * several independent places that nothing here keeps in sync: a HospitalBean object and the
 * separate strings hospitalid, hospid, hospname, hospital_name and hospital_level. Most accessors
 * pass fields through unchanged, and getDise substitutes an empty list for null.
 */
package com.sysavan.patient.bean;

import com.sysavan.annomation.IDoctorBean;
import com.sysavan.annomation.annomation.DoctorBinder;
import com.sysavan.patient.R;
import com.sysavan.patient.utils.Attention;

import java.util.Collections;
import java.util.List;

public class DoctorBean implements IDoctorBean {
    /**
     * Read through getDoctorId and written by setId. The class has no getId.
     */
    private String id;
    private String zname;
    private String avatar;
    private String position;
    private String introduce;
    private String goodable;
    private String ismake;
    private String istumour;
    private String hospitalid;
    private String hospid;
    private String hospname;
    private String idx_cid1;
    private String idx_cid2;
    private String sort;
    private String ctime;
    private String status;
    private String mobile;
    private String is_ogy;
    private String flag;
    private String bom_status;
    private String hospital_name;
    private String hospital_level;
    /**
     * Typed Object, so any value is stored and returned as is. toString prints it through string
     * concatenation.
     */
    private Object bom_add_time;
    private String bom_up_time;
    private String voice_task;
    private String voice_money;
    private String ishot;
    private String doctor_url;
    private String doctor_video_url;
    private String doctor_voice_url;
    private String doctor_page_url;
    private String doctor_video_page_url;
    private String doctor_voice_page_url;
    /**
     * video_total and voice_total default to 0 when never set.
     */
    private int video_total;
    private int voice_total;
    /**
     * Nested objects that the accessors return and store as the same references, with no copying.
     */
    private HospitalBean hospital;
    private DepartmentBean department;
    private List<DiseBean> dise;

    /**
     * Local follow flag. It defaults to false and changes only through setFan.
     */
    private boolean isFan = false;

    /**
     * Tagged with R.id.tv_username although it returns the id field, not a name field.
     */
    @Override
    @DoctorBinder(res = R.id.tv_username)
    public String getDoctorId() {
        return id;
    }

    /**
     * Returns true for every instance.
     */
    @Override
    public boolean isAvatarClickable() {
        return true;
    }

    /**
     * The only method that writes id, which getDoctorId reads back.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * zname is the value paired with R.id.tv_name.
     */
    @DoctorBinder(res = R.id.tv_name)
    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    /**
     * Returns the stored avatar string unchanged under the R.id.iv_avatar tag. Null stays null.
     */
    @DoctorBinder(res = R.id.iv_avatar)
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getGoodable() {
        return goodable;
    }

    public void setGoodable(String goodable) {
        this.goodable = goodable;
    }

    public String getIsmake() {
        return ismake;
    }

    public void setIsmake(String ismake) {
        this.ismake = ismake;
    }

    public String getIstumour() {
        return istumour;
    }

    public void setIstumour(String istumour) {
        this.istumour = istumour;
    }

    public String getHospitalid() {
        return hospitalid;
    }

    public void setHospitalid(String hospitalid) {
        this.hospitalid = hospitalid;
    }

    public String getIdx_cid1() {
        return idx_cid1;
    }

    public void setIdx_cid1(String idx_cid1) {
        this.idx_cid1 = idx_cid1;
    }

    public String getIdx_cid2() {
        return idx_cid2;
    }

    public void setIdx_cid2(String idx_cid2) {
        this.idx_cid2 = idx_cid2;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_ogy() {
        return is_ogy;
    }

    public void setIs_ogy(String is_ogy) {
        this.is_ogy = is_ogy;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getBom_status() {
        return bom_status;
    }

    public void setBom_status(String bom_status) {
        this.bom_status = bom_status;
    }

    public Object getBom_add_time() {
        return bom_add_time;
    }

    public void setBom_add_time(Object bom_add_time) {
        this.bom_add_time = bom_add_time;
    }

    public String getBom_up_time() {
        return bom_up_time;
    }

    public void setBom_up_time(String bom_up_time) {
        this.bom_up_time = bom_up_time;
    }

    public String getVoice_task() {
        return voice_task;
    }

    public void setVoice_task(String voice_task) {
        this.voice_task = voice_task;
    }

    public String getVoice_money() {
        return voice_money;
    }

    public void setVoice_money(String voice_money) {
        this.voice_money = voice_money;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getDoctor_url() {
        return doctor_url;
    }

    public void setDoctor_url(String doctor_url) {
        this.doctor_url = doctor_url;
    }

    public String getDoctor_video_url() {
        return doctor_video_url;
    }

    public void setDoctor_video_url(String doctor_video_url) {
        this.doctor_video_url = doctor_video_url;
    }

    public String getDoctor_voice_url() {
        return doctor_voice_url;
    }

    public void setDoctor_voice_url(String doctor_voice_url) {
        this.doctor_voice_url = doctor_voice_url;
    }

    public String getDoctor_page_url() {
        return doctor_page_url;
    }

    public void setDoctor_page_url(String doctor_page_url) {
        this.doctor_page_url = doctor_page_url;
    }

    public String getDoctor_video_page_url() {
        return doctor_video_page_url;
    }

    public void setDoctor_video_page_url(String doctor_video_page_url) {
        this.doctor_video_page_url = doctor_video_page_url;
    }

    public String getDoctor_voice_page_url() {
        return doctor_voice_page_url;
    }

    public void setDoctor_voice_page_url(String doctor_voice_page_url) {
        this.doctor_voice_page_url = doctor_voice_page_url;
    }

    public int getVideo_total() {
        return video_total;
    }

    public void setVideo_total(int video_total) {
        this.video_total = video_total;
    }

    public int getVoice_total() {
        return voice_total;
    }

    public void setVoice_total(int voice_total) {
        this.voice_total = voice_total;
    }

    /**
     * Returns the HospitalBean object. It is separate from hospital_name, which is what the
     * tv_hospital binding uses.
     */
    public HospitalBean getHospital() {
        return hospital;
    }

    /**
     * The tv_hospital binding reads this plain string, not the hospital object or hospname.
     */
    @DoctorBinder(res = R.id.tv_hospital)
    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_level() {
        return hospital_level;
    }

    public void setHospital_level(String hospital_level) {
        this.hospital_level = hospital_level;
    }

    /**
     * Setting the object leaves hospital_name, hospname, hospitalid and hospid unchanged.
     */
    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }

    public DepartmentBean getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentBean department) {
        this.department = department;
    }

    public List<DiseBean> getDise() {
        // A null dise becomes Collections.emptyList(), which is immutable, so calling add on it
        // throws UnsupportedOperationException. When dise is set, the stored list itself is
        // returned, and changes made through it change this bean.
        if (dise == null) {
            return Collections.emptyList();
        }
        return dise;
    }

    public void setDise(List<DiseBean> dise) {
        this.dise = dise;
    }


    /**
     * Marked as the GET side of the follow state. It pairs with setFan, which is marked SET.
     */
    @Attention(isFan = Attention.Method.GET)
    public boolean isFan() {
        return isFan;
    }

    /**
     * Marked as the SET side. It only assigns the local flag.
     */
    @Attention(isFan = Attention.Method.SET)
    public void setFan(boolean fan) {
        isFan = fan;
    }

    /**
     * hospid and hospname are stored separately from hospitalid and hospital_name. Setting one
     * pair does not touch the other.
     */
    public String getHospid() {
        return hospid;
    }

    public void setHospid(String hospid) {
        this.hospid = hospid;
    }

    public String getHospname() {
        return hospname;
    }

    public void setHospname(String hospname) {
        this.hospname = hospname;
    }

    @Override
    public String toString() {
        // Covers most fields but leaves out hospid, hospname, hospital_name, hospital_level and
        // isFan. It prints dise raw, so an unset list shows as null rather than the empty list
        // getDise returns.
        return "DoctorBean{" +
                "id='" + id + '\'' +
                ", zname='" + zname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", position='" + position + '\'' +
                ", introduce='" + introduce + '\'' +
                ", goodable='" + goodable + '\'' +
                ", ismake='" + ismake + '\'' +
                ", istumour='" + istumour + '\'' +
                ", hospitalid='" + hospitalid + '\'' +
                ", idx_cid1='" + idx_cid1 + '\'' +
                ", idx_cid2='" + idx_cid2 + '\'' +
                ", sort='" + sort + '\'' +
                ", ctime='" + ctime + '\'' +
                ", status='" + status + '\'' +
                ", mobile='" + mobile + '\'' +
                ", is_ogy='" + is_ogy + '\'' +
                ", flag='" + flag + '\'' +
                ", bom_status='" + bom_status + '\'' +
                ", bom_add_time=" + bom_add_time +
                ", bom_up_time='" + bom_up_time + '\'' +
                ", voice_task='" + voice_task + '\'' +
                ", voice_money='" + voice_money + '\'' +
                ", ishot='" + ishot + '\'' +
                ", doctor_url='" + doctor_url + '\'' +
                ", doctor_video_url='" + doctor_video_url + '\'' +
                ", doctor_voice_url='" + doctor_voice_url + '\'' +
                ", doctor_page_url='" + doctor_page_url + '\'' +
                ", doctor_video_page_url='" + doctor_video_page_url + '\'' +
                ", doctor_voice_page_url='" + doctor_voice_page_url + '\'' +
                ", video_total=" + video_total +
                ", voice_total=" + voice_total +
                ", hospital=" + hospital +
                ", department=" + department +
                ", dise=" + dise +
                '}';
    }
}
