/*
 * Holds one medicine order record as plain string and int fields with getters and setters: ids and
 * codes, patient name, sex and age, an amount, usage notes and a JSON list of items. Raw getters
 * return fields as stored. Display getters turn codes into Chinese labels or replace an empty
 * value with a placeholder, so shown text should come from those. The content field keeps JSON
 * array text, which getContentList parses again on each call. A nested PatientDoctorBean record is
 * held in patient_doctor.
 */
package com.sysavan.patient.bean;

import android.text.TextUtils;

import com.fh.baselib.entity.Treatment;
import com.fh.baselib.utils.GsonUtil;

import java.util.List;

public class WaitInfoBean {

    private String id;
    /**
     * Numeric code kept as text, "1" to "8"; getTypeName turns it into a dosage-form label, and
     * any other value gives an empty label.
     */
    private String typeid;
    private String yaoid;
    private String docid;
    private String pid;
    /**
     * Amount kept as text; getYao_money adds "¥ " in front without reformatting it.
     */
    private String yao_money;
    private String ctime;
    private String uid;
    private String name;
    /**
     * Only "1" counts as male in getSex; every other value, null included, reads as female.
     */
    private String sex;
    private String age;
    /**
     * JSON array text, not display text; read it through getContentList to get parsed items.
     */
    private String content;
    private String use_limit;
    /**
     * Code "1" or "2" turned into a label by getUsageInfo; getUsage returns the code itself.
     */
    private String usage;
    private String cook;
    private String sike;
    private String yaodian;
    private String med_time;
    private String ext_explain;
    private String material;
    private String chief_complaint;
    private PatientDoctorBean patient_doctor;
    private String remind;
    private String docname;
    private String ca_sign_image;
    /**
     * Int flags read 0 when no value has been set.
     */
    private int is_quick;
    private int who_make;
    private String consultation;

    /**
     * Only null is replaced by an empty string; an empty value passes through unchanged.
     */
    public String getDocname() {
        return docname == null ? "" : docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public String getCa_sign_image() {
        return ca_sign_image;
    }

    public void setCa_sign_image(String ca_sign_image) {
        this.ca_sign_image = ca_sign_image;
    }

    public int getIs_quick() {
        return is_quick;
    }

    public void setIs_quick(int is_quick) {
        this.is_quick = is_quick;
    }

    public int getWho_make() {
        return who_make;
    }

    public void setWho_make(int who_make) {
        this.who_make = who_make;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * A null or empty reminder reads 无 (none), the same placeholder that getSike, getMed_time,
     * getExt_explain and getChief_complaint use.
     */
    public String getRemind() {
        if (TextUtils.isEmpty(remind)) return "无";
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    /**
     * "1" gives 内服 and "2" gives 外用; null, empty or any other code gives "". The empty check only
     * skips the comparisons, since TextUtils.equals already handles null.
     */
    public String getUsageInfo() {
        if (!TextUtils.isEmpty(usage)) {
            if (TextUtils.equals(usage, "1")) {
                return "内服";
            } else if (TextUtils.equals(usage, "2")) {
                return "外用";
            }
        }

        return "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYaoid() {
        return yaoid;
    }

    public void setYaoid(String yaoid) {
        this.yaoid = yaoid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The label has a space on each side, e.g. sex "1" yields " 男 ", so code that trims or
     * compares the result must allow for it.
     */
    public String getSex() {
        if (TextUtils.equals(sex, "1")) {
            return " 男 ";
        }

        return " 女 ";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Appends 岁 to the stored age, e.g. "35" becomes "35岁". Null or empty returns "" so that no
     * bare 岁 is shown.
     */
    public String getAge() {
        if (TextUtils.isEmpty(age)) {
            return "";
        }
        return age + "岁";
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getSike() {
        if (TextUtils.isEmpty(sike)) return "无";
        return sike;
    }

    public void setSike(String sike) {
        this.sike = sike;
    }

    public String getYaodian() {
        return yaodian;
    }

    public void setYaodian(String yaodian) {
        this.yaodian = yaodian;
    }


    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getContent() {
        return content;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Parses content with GsonUtil.fromJsonArray on every call, so each call builds a new list.
     * Changes to that list are not written back to content, which stays the only stored form.
     */
    public List<Treatment.YaoInfoBean.ContentBean> getContentList() {
        List<Treatment.YaoInfoBean.ContentBean> contentBeans = GsonUtil.fromJsonArray(content, Treatment.YaoInfoBean.ContentBean.class);
        return contentBeans;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUse_limit() {
        return use_limit;
    }

    public void setUse_limit(String use_limit) {
        this.use_limit = use_limit;
    }

    public String getCook() {
        return cook;
    }

    public void setCook(String cook) {
        this.cook = cook;
    }

    public String getMed_time() {
        if (TextUtils.isEmpty(med_time)) return "无";
        return med_time;
    }

    public void setMed_time(String med_time) {
        this.med_time = med_time;
    }

    public String getExt_explain() {
        if (TextUtils.isEmpty(ext_explain)) return "无";
        return ext_explain;
    }

    public void setExt_explain(String ext_explain) {
        this.ext_explain = ext_explain;
    }

    /**
     * Prefixes the stored text with "¥ " as is, so "12.5" shows as "¥ 12.5" with whatever decimals
     * the text has.
     */
    public String getYao_money() {
        return "¥ " + yao_money;
    }

    public void setYao_money(String yao_money) {
        this.yao_money = yao_money;
    }

    public PatientDoctorBean getPatient_doctor() {
        return patient_doctor;
    }

    public void setPatient_doctor(PatientDoctorBean patient_doctor) {
        this.patient_doctor = patient_doctor;
    }

    /**
     * Maps typeid "1" to "8" onto dosage-form labels, e.g. "2" gives 颗粒 and "3" gives 中成药. These
     * codes are not those of MedicineStateTypeDef or DrugTypeDef, where 中成药 is 4 and 2, so they
     * must not be mixed. Unknown or null typeid returns "".
     */
    public String getTypeName() {
        if (TextUtils.equals("1", typeid)) {
            return "饮片";
        } else if (TextUtils.equals("2", typeid)) {
            return "颗粒";
        } else if (TextUtils.equals("3", typeid)) {
            return "中成药";
        } else if (TextUtils.equals("4", typeid)) {
            return "西药";
        } else if (TextUtils.equals("5", typeid)) {
            return "水丸";
        }else if (TextUtils.equals("6", typeid)) {
            return "膏方";
        }else if (TextUtils.equals("7", typeid)) {
            return "粉剂";
        }else if (TextUtils.equals("8", typeid)) {
            return "蜜丸";
        }
        return "";
    }

    /**
     * Null or empty material reads 暂未填写 (not yet filled in), not the 无 that the other text getters
     * use.
     */
    public String getMaterial() {
        if (TextUtils.isEmpty(material)) return "暂未填写";
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getChief_complaint() {
        if (TextUtils.isEmpty(chief_complaint)) return "无";
        return chief_complaint;
    }

    public void setChief_complaint(String chief_complaint) {
        this.chief_complaint = chief_complaint;
    }

    public String getConsultation() {
        return consultation;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    /**
     * Nested record held in patient_doctor; only getPid adds handling, and every other getter
     * returns its field as stored.
     */
    public static class PatientDoctorBean {

        private String id;
        private String status;
        private String type;
        private String remark;
        private String nickname;
        private int birthday;
        private String sex;
        private String hxgroupid;
        private String pid;
        private String avatar; //头像
        private int fnum; //关注人数
        private int ynum; //赞数

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getBirthday() {
            return birthday;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHxgroupid() {
            return hxgroupid;
        }

        public void setHxgroupid(String hxgroupid) {
            this.hxgroupid = hxgroupid;
        }

        /**
         * Returns "" for a null or empty pid, so callers can join or compare it without a null
         * check.
         */
        public String getPid() {
            if (TextUtils.isEmpty(pid)) return "";
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFnum() {
            return fnum;
        }

        public void setFnum(int fnum) {
            this.fnum = fnum;
        }

        public int getYnum() {
            return ynum;
        }

        public void setYnum(int ynum) {
            this.ynum = ynum;
        }
    }
}
