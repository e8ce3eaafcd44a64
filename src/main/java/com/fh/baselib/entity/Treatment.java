/*
 * Models one treatment record as three nested parts: an order, a patient–doctor relation, and a
 * prescription with its line items. Each part is a static nested class, reached through plain
 * getters and setters on Treatment. Most getters return the stored strings unchanged, but several
 * turn coded or blank values into display text, such as an age unit, a sex label, a placeholder
 * for empty notes or a ¥ prefix. Apart from is_qtype, no object field here has an initial value,
 * so any part or string that was never set reads back as null. The only arithmetic is totalNumInt
 * on a prescription line, which multiplies quantity by conversion and rounds to a whole number.
 */
package com.fh.baselib.entity;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Starts with all three parts null and nothing in this class creates them, so code reading into an
 * order, relation or prescription must check the part first.
 */
public class Treatment {

    private OrderInfoBean orderInfo;

    private PatientDoctorBean patient_doctor;
    private String pid_new;

    /**
     * 药方信息
     */
    private YaoInfoBean yaoInfo;

    public YaoInfoBean getYaoInfo() {
        return yaoInfo;
    }

    public void setYaoInfo(YaoInfoBean yaoInfo) {
        this.yaoInfo = yaoInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public PatientDoctorBean getPatient_doctor() {
        return patient_doctor;
    }

    public void setPatient_doctor(PatientDoctorBean patient_doctor) {
        this.patient_doctor = patient_doctor;
    }

    public String getPid_new() {
        return pid_new;
    }

    public void setPid_new(String pid_new) {
        this.pid_new = pid_new;
    }

    /**
     * Order data is held almost entirely as strings, including amounts, flags and times, so
     * nothing is parsed or validated on set. Only is_quick is an int, and it reads 0 when never
     * set.
     */
    public static class OrderInfoBean {
        private String id;
        private String order_sn;
        private String patient_id;
        private String docid;
        private String patient_age;
        private String patient_sex;
        private int is_quick;
        private String yaofang_money;
        private String yun_money;
        private String money;
        private String  address_type;
        private String consignee;
        private String con_mobile;
        private String address;
        private String addressidstr;
        private String express_id;
        private String express_sn;
        private String patient_name;
        private String patient_mobile;
        private String ctime;
        private String soure;
        private String docname;
        private String yaoid;
        private String did;
        private String ptime;
        private String htime;

        private String status;
        private String chargeid;
        private String charge_amount;
        private String charge_status;

        private String fuzhen_id;

        private String chief_complaint;

        private String duid;
        private String consultation;
        private String cid;

        private String uid;
        private String remark;
        private String yaofang_type;
        private String atime;
        private String confirm;
        private String has_case;
        private String who_make;

        private String status_time;//状态图片下的时间
        private String is_status;
        private String is_dai_pay;

        private String is_build;
        private String is_dia;

        private String uuid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_mobile() {
            return patient_mobile;
        }

        public void setPatient_mobile(String patient_mobile) {
            this.patient_mobile = patient_mobile;
        }

        /**
         * Returns 0 rather than null when no value was ever set, because the field is a primitive
         * int.
         */
        public int getIs_quick() {
            return is_quick;
        }

        public void setIs_quick(int is_quick) {
            this.is_quick = is_quick;
        }

        /**
         * Appends the unit 岁 (years of age) to the stored value, so "35" reads "35岁". Null or
         * empty gives "" rather than a bare unit. The stored text is not checked to be numeric.
         */
        public String getPatient_age() {
            if(TextUtils.isEmpty(patient_age)){
                return "";
            }
            return patient_age+"岁";
        }

        /**
         * Stores the raw value and the unit is added only on read, so storing "35岁" here would
         * read back as "35岁岁".
         */
        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        /**
         * Only the exact string "1" yields the male label " 男 ". Every other value, including
         * null, empty or "2", yields the female label " 女 ". Both labels carry a space on each
         * side, so they can sit between other text without extra spacing.
         */
        public String getPatient_sex() {
            if(TextUtils.equals(patient_sex,"1")){
                return " 男 ";
            }
            return " 女 ";
        }

        public void setPatient_sex(String patient_sex) {
            this.patient_sex = patient_sex;
        }
        public String getDocid() {
            return docid;
        }

        public void setDocid(String docid) {
            this.docid = docid;
        }

        public String getDocname() {
            return docname;
        }

        public void setDocname(String docname) {
            this.docname = docname;
        }

        public String getYaoid() {
            return yaoid;
        }

        public void setYaoid(String yaoid) {
            this.yaoid = yaoid;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getFuzhen_id() {
            return fuzhen_id;
        }

        public void setFuzhen_id(String fuzhen_id) {
            this.fuzhen_id = fuzhen_id;
        }

        /**
         * The order's amounts are returned as raw strings with no currency prefix, unlike
         * getYao_money and getAll_money in the prescription part.
         */
        public String getYaofang_money() {
            return yaofang_money;
        }

        public void setYaofang_money(String yaofang_money) {
            this.yaofang_money = yaofang_money;
        }

        public String getYun_money() {
            return yun_money;
        }

        public void setYun_money(String yun_money) {
            this.yun_money = yun_money;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAddress_type() {
            return address_type;
        }

        public void setAddress_type(String address_type) {
            this.address_type = address_type;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getCon_mobile() {
            return con_mobile;
        }

        public void setCon_mobile(String con_mobile) {
            this.con_mobile = con_mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressidstr() {
            return addressidstr;
        }

        public void setAddressidstr(String addressidstr) {
            this.addressidstr = addressidstr;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
        }

        public void setExpress_sn(String express_sn) {
            this.express_sn = express_sn;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public void setHtime(String htime) {
            this.htime = htime;
        }

        public String getChargeid() {
            return chargeid;
        }

        public void setChargeid(String chargeid) {
            this.chargeid = chargeid;
        }

        public String getCharge_amount() {
            return charge_amount;
        }

        public void setCharge_amount(String charge_amount) {
            this.charge_amount = charge_amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCharge_status() {
            return charge_status;
        }

        public void setCharge_status(String charge_status) {
            this.charge_status = charge_status;
        }

        public String getSoure() {
            return soure;
        }

        public void setSoure(String soure) {
            this.soure = soure;
        }

        public String getExpress_id() {
            return express_id;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getPtime() {
            return ptime;
        }

        public String getHtime() {
            return htime;
        }

        /**
         * Falls back to 无 ("none") when null or empty, so this getter never returns null. A blank
         * complaint then cannot be told apart from one that literally reads 无.
         */
        public String getChief_complaint() {
            if(TextUtils.isEmpty(chief_complaint)){
                return "无";
            }
            return chief_complaint;
        }

        public void setChief_complaint(String chief_complaint) {
            this.chief_complaint = chief_complaint;
        }

        public String getDuid() {
            return duid;
        }

        public void setDuid(String duid) {
            this.duid = duid;
        }

        public String getConsultation() {
            return consultation;
        }

        public void setConsultation(String consultation) {
            this.consultation = consultation;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getYaofang_type() {
            return yaofang_type;
        }

        public void setYaofang_type(String yaofang_type) {
            this.yaofang_type = yaofang_type;
        }

        public String getAtime() {
            return atime;
        }

        public void setAtime(String atime) {
            this.atime = atime;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getHas_case() {
            return has_case;
        }

        public void setHas_case(String has_case) {
            this.has_case = has_case;
        }

        public String getWho_make() {
            return who_make;
        }

        public void setWho_make(String who_make) {
            this.who_make = who_make;
        }

        public String getStatus_time() {
            return status_time;
        }

        public void setStatus_time(String status_time) {
            this.status_time = status_time;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getIs_dai_pay() {
            return is_dai_pay;
        }

        public void setIs_dai_pay(String is_dai_pay) {
            this.is_dai_pay = is_dai_pay;
        }

        public String getIs_build() {
            return is_build;
        }

        public void setIs_build(String is_build) {
            this.is_build = is_build;
        }

        public String getIs_dia() {
            return is_dia;
        }

        public void setIs_dia(String is_dia) {
            this.is_dia = is_dia;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Patient–doctor relation record; every field except is_qtype is a raw string returned
     * unchanged by its getter.
     */
    public static class PatientDoctorBean {
        private String id;
        private String status;
        private String type;
        private String remark;
        private String nickname;
        private String birthday;
        private String sex;
        private String hxgroupid;
        private String pid;
        private String avatar;
        private String fnum;
        private String ynum;

        /**
         * Starts as "1", so a record that never receives this value reads as not a first visit,
         * per the note beside it. Only an explicit null reaches the "2" branch of the getter.
         */
        private String is_qtype = "1"; //是否是首次就诊，0：是；1：不是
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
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

        public String getPid() {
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

        public String getFnum() {
            return fnum;
        }

        public void setFnum(String fnum) {
            this.fnum = fnum;
        }

        public String getYnum() {
            return ynum;
        }

        public void setYnum(String ynum) {
            this.ynum = ynum;
        }

        /**
         * Maps null to "2", a value outside the 0/1 pair described on the field. A comparison
         * against "0" or "1" therefore fails for a cleared value instead of meeting a null.
         */
        public String getIs_qtype() {
            if(is_qtype == null){
                return "2";
            }
            return is_qtype;
        }

        /**
         * Accepts null, which the getter then reports as "2". An empty string is stored and
         * returned as is, because the getter checks only for null.
         */
        public void setIs_qtype(String is_qtype) {
            this.is_qtype = is_qtype;
        }
    }

    /**
     * 新处方信息
     */
    public static class YaoInfoBean {
        /**
         * Prescription header fields are all strings, with amounts and times left unparsed. The
         * line items live in the content list declared further down among the accessors.
         */
        private String id;
        private String yao_sn;
        private String pid;
        private String docid;
        private String sike;
        private String yaodian_id;
        private String yaodian;
        private String use_limit;
        private String typeid;
        private String remind;
        private String med_time;
        private String ext_explain;
        private String cook;
        private String usage;
        private String pre_total;
        private String yao_money;
        private String servier_money;
        private String all_money;
        private String yaofang_type;
        private String sign;//外链患者标示标签，0:不是1:外链
        private String ctime;
        private String signname;

        private String material;//材料


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getYao_sn() {
            return yao_sn;
        }

        public void setYao_sn(String yao_sn) {
            this.yao_sn = yao_sn;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getDocid() {
            return docid;
        }

        public void setDocid(String docid) {
            this.docid = docid;
        }

        /**
         * Normalises null to "", so concatenating the result never prints the text "null".
         */
        public String getSike() {
            if(TextUtils.isEmpty(sike)){
                return "";
            }
            return sike;
        }

        public void setSike(String sike) {
            this.sike = sike;
        }

        public String getYaodian_id() {
            return yaodian_id;
        }

        public void setYaodian_id(String yaodian_id) {
            this.yaodian_id = yaodian_id;
        }

        public String getYaodian() {
            return yaodian;
        }

        public void setYaodian(String yaodian) {
            this.yaodian = yaodian;
        }

        public String getUse_limit() {
            return use_limit;
        }

        public void setUse_limit(String use_limit) {
            this.use_limit = use_limit;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        /**
         * Returns 无 ("none") for null or empty so a display always has text to show; getMed_time
         * and getExt_explain below follow the same rule. A raw blank value cannot be read back
         * through these getters.
         */
        public String getRemind() {
            if(TextUtils.isEmpty(remind)){
                return "无";
            }
            return remind;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public String getMed_time() {
            if(TextUtils.isEmpty(med_time)){
                return "无";
            }
            return med_time;
        }

        public void setMed_time(String med_time) {
            this.med_time = med_time;
        }

        public String getExt_explain() {
            if(TextUtils.isEmpty(ext_explain)){
                return "无";
            }
            return ext_explain;
        }

        public void setExt_explain(String ext_explain) {
            this.ext_explain = ext_explain;
        }

        /**
         * Translates code "1" to 代煎 (decocted for the patient) and "2" to 自煎 (decocted by the
         * patient). Any other value, including null, is returned untouched, so the result may be
         * null or a raw code.
         */
        public String getCook() {
            if(TextUtils.equals(cook, "1")){
                return "代煎";
            }else if(TextUtils.equals(cook, "2")){
                return "自煎";
            }
            return cook;
        }

        public void setCook(String cook) {
            this.cook = cook;
        }

        /**
         * Returns the raw code; the readable label comes from getUsageInfo.
         */
        public String getUsage() {
            return usage;
        }

        /**
         * Maps "1" to 内服 (taken internally) and "2" to 外用 (applied externally). Null, empty or any
         * other code gives "", so unlike getCook this never returns null or the raw code.
         */
        public String getUsageInfo() {
            if(!TextUtils.isEmpty(usage)) {
                if (TextUtils.equals(usage, "1")) {
                    return "内服";
                } else if (TextUtils.equals(usage, "2")) {
                    return "外用";
                }
            }
            return "";
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getPre_total() {
            return pre_total;
        }

        public void setPre_total(String pre_total) {
            this.pre_total = pre_total;
        }

        /**
         * Prefixes the ¥ sign and a space to the stored amount with no empty check, so "12.50"
         * reads "¥ 12.50" and a null amount reads "¥ null". The number itself is not reformatted,
         * so its decimals are whatever was stored.
         */
        public String getYao_money() {
            return "\u00A5 "+yao_money;
        }

        public void setYao_money(String yao_money) {
            this.yao_money = yao_money;
        }

        /**
         * Returned without the ¥ prefix that getYao_money and getAll_money add.
         */
        public String getServier_money() {
            return servier_money;
        }

        public void setServier_money(String servier_money) {
            this.servier_money = servier_money;
        }

        /**
         * Same prefixing as getYao_money, while the setter stores whatever it is given. Passing a
         * value read here back to the setter stores "¥ 12.50", which would then read as "¥ ¥
         * 12.50".
         */
        public String getAll_money() {
            return "\u00A5 "+all_money;
        }

        public void setAll_money(String all_money) {
            this.all_money = all_money;
        }

        public String getYaofang_type() {
            return yaofang_type;
        }

        public void setYaofang_type(String yaofang_type) {
            this.yaofang_type = yaofang_type;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        /**
         * Returns "" instead of null for a missing value.
         */
        public String getSignname() {
            if(TextUtils.isEmpty(signname)){
                return "";
            }
            return signname;
        }

        public void setSignname(String signname) {
            this.signname = signname;
        }

        /**
         * Falls back to 暂未填写 ("not filled in yet") rather than 无, so an absent material is shown
         * differently from the other empty notes.
         */
        public String getMaterial() {
            if(TextUtils.isEmpty(material)){
                return "暂未填写";
            }
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        /**
         * Prescription line items. The list starts null and is replaced wholesale by setContent,
         * which keeps the very list object it is passed.
         */
        private List<ContentBean> content;

        /**
         * May return null when never set. The list is returned directly, so changes made to it
         * through this reference show up in this object.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * 中西药处方-搭配项目
         */
        public static class ContentBean {
            /**
             * Line-item fields mix ints that read 0 when unset (id, type, did, stock, status,
             * sign) with strings such as num, conversion and the prices. The strings stay unparsed
             * until totalNumInt reads num and conversion.
             */
            private int id;
            private String name;
            private String nameq;
            private String nikename;
            private String nikenameq;
            private String num;
            private String company;
            private String plat_id;
            private String use_limit;
            private String stand;
            private String factory;
            private String sale_price;
            private String mode;
            private String conversion;
            private String code;
            private String nikenamea;
            private int type;
            private String namea;
            private String sup_price;
            private int did;
            private int stock;
            private int status;
            private String ctime;

            private boolean checked;//是否选中
            /**
             * With no value set this int is 0, which the note beside it lists as a system-provided
             * item.
             */
            private int sign;//0系统自带处方项目,1自建
            private boolean is_pover;
            private String modes; //基数药使用
            /**
             * 这个是总用量，将 数量  与 转换量 相乘得出的结果，再四舍五入到整数
             * @return
             */
            public String totalNumInt(){
                // A null or empty quantity returns "0" before any BigDecimal is built, so a blank
                // line counts as zero rather than throwing.
                if (num==null || TextUtils.isEmpty(num)){
                    return "0";
                }
                // Only a null conversion is defaulted, and this writes "1" into the field itself,
                // so getConversion and toString show "1" afterwards. An empty or non-numeric
                // conversion, or a non-numeric num, still reaches the BigDecimal constructor and
                // throws NumberFormatException.
                if (conversion==null){
                    conversion = "1";
                }
                // The exact decimal product avoids binary floating-point error; for example,
                // conversion "2.5" times num "3" gives exactly 7.5.
                BigDecimal multiply = new BigDecimal(this.conversion).multiply(new BigDecimal(this.num));
                // Scale 0 with HALF_UP rounds to the nearest whole number, taking halves away from
                // zero: 7.5 becomes "8", 2.49 becomes "2" and 0.4 becomes "0". From here on the
                // local name num shadows the field.
                String num = multiply.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                return num;
            }
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }



            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNameq() {
                return nameq;
            }

            public void setNameq(String nameq) {
                this.nameq = nameq;
            }

            public String getNikename() {
                return nikename;
            }

            public void setNikename(String nikename) {
                this.nikename = nikename;
            }

            public String getNikenameq() {
                return nikenameq;
            }

            public void setNikenameq(String nikenameq) {
                this.nikenameq = nikenameq;
            }

            /**
             * Raw quantity string; the rounded total with conversion applied comes from
             * totalNumInt.
             */
            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPlat_id() {
                return plat_id;
            }

            public void setPlat_id(String plat_id) {
                this.plat_id = plat_id;
            }

            public String getUse_limit() {
                return use_limit;
            }

            public void setUse_limit(String use_limit) {
                this.use_limit = use_limit;
            }

            public String getStand() {
                return stand;
            }

            public void setStand(String stand) {
                this.stand = stand;
            }

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            /**
             * Can return null until totalNumInt runs, after which a null value has been replaced
             * by "1".
             */
            public String getConversion() {
                return conversion;
            }

            public void setConversion(String conversion) {
                this.conversion = conversion;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getNikenamea() {
                return nikenamea;
            }

            public void setNikenamea(String nikenamea) {
                this.nikenamea = nikenamea;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getNamea() {
                return namea;
            }

            public void setNamea(String namea) {
                this.namea = namea;
            }

            public String getSup_price() {
                return sup_price;
            }

            public void setSup_price(String sup_price) {
                this.sup_price = sup_price;
            }

            public int getDid() {
                return did;
            }

            public void setDid(int did) {
                this.did = did;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public boolean isIs_pover() {
                return is_pover;
            }

            public void setIs_pover(boolean is_pover) {
                this.is_pover = is_pover;
            }

            public String getModes() {
                return modes;
            }

            public void setModes(String modes) {
                this.modes = modes;
            }



            /**
             * Lists every field, including a conversion that totalNumInt may have set to "1". Null
             * strings print as the text null inside the quotes, e.g. name='null'.
             */
            @Override
            public String toString() {
                return "ContentBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", nameq='" + nameq + '\'' +
                        ", nikename='" + nikename + '\'' +
                        ", nikenameq='" + nikenameq + '\'' +
                        ", num='" + num + '\'' +
                        ", company='" + company + '\'' +
                        ", plat_id='" + plat_id + '\'' +
                        ", use_limit='" + use_limit + '\'' +
                        ", stand='" + stand + '\'' +
                        ", factory='" + factory + '\'' +
                        ", sale_price='" + sale_price + '\'' +
                        ", mode='" + mode + '\'' +
                        ", conversion='" + conversion + '\'' +
                        ", code='" + code + '\'' +
                        ", nikenamea='" + nikenamea + '\'' +
                        ", type=" + type +
                        ", namea='" + namea + '\'' +
                        ", sup_price='" + sup_price + '\'' +
                        ", did=" + did +
                        ", stock=" + stock +
                        ", status=" + status +
                        ", ctime='" + ctime + '\'' +
                        ", checked=" + checked +
                        ", sign=" + sign +
                        ", is_pover=" + is_pover +
                        ", modes='" + modes + '\'' +
                        '}';
            }
        }
    }
}
