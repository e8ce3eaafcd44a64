/*
 * Models one drug line with its server fields, typed-in edit state and string-based money and
 * quantity math. Each amount is kept as a String and parsed into BigDecimal on demand, so
 * calculateAccount, drugsPrice, totalNum and the others recompute from num, conversion and
 * sale_price each time they run. A bean is identified by drug_id alone, which equals, hashCode and
 * the hand-written clone all rely on. The setters keep the two edit flags mutually exclusive.
 * Several calculation methods write defaults back into conversion, num or sale_price as a side
 * effect.
 */
package com.sysavan.patient.ui.editdrug;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 药品
 */
public class DrugsBean implements Cloneable, Serializable {
    public String id;
    /**
     * 名称
     */
    private String name;
    private String nameq;//拼音
    private String nikenameq;
    private String nikename;
    /**
     * 数量
     */
    private String drug_num;
    /**
     * 药品id
     */
    private String drug_id;
    /**
     * 单位id
     */

    private String unit_id;
    /**
     * 单位
     */

    private String unit_name;
    /**
     * 是否该编辑药名
     */
    private boolean nameOnEdit = false;//if true 后台编辑状态名称，默认false,且药名编辑状态，数量编辑自动失效
    /**
     * 是否是编辑药品数量
     */
    private boolean numOnEdit = false;//后台编辑状态数量，默认false,且数量编辑状态，药名编辑自动失效
    /**
     * When 1, getSale_price reports "0" instead of the stored price, which zeroes calculateAccount
     * and getUnitSellingPrice; drugsPrice reads sale_price directly and is not affected.
     */
    private int lack;
    private String drugname;// 本院药名
    private String type;// 药品分组
    private String stock;// 库存
    private String sale_price;// 零售价
    private String mode;// 使用方式
    /**
     * Quantity string built up by numInput and parsed as a decimal by the calculation methods, so
     * it may hold text like "2.5" or "2.0".
     */
    private String num;
    private String company;// 零售单位
    /**
     * Multiplier applied to num to get the total amount; getConversion and the calculation methods
     * treat null as "1".
     */
    private String conversion;
    private String factory;
    private String code;
    private String plat_id;
    private String use_limit;
    private String show_name;
    private String sup_price;// 默认供应价
    private String totalNum;// 总数
    private String ctime;//录入时间
    private String did;// 医院id
    private String status ;
    /**
     * Gson reads and writes this field under the JSON key "stand".
     */
    @SerializedName("stand")
    private String specs ;// 规格
    private boolean isSign = false;// 是否标记问题药品，默认false
    private String shortName ;// 简称
    private String is_pack ;// 是否有包装规格


    public String getShow_name() {
        // Null becomes "" so callers can display it without a null check.
        if (show_name == null) {
            return "";
        }
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public boolean isSign() {
        return isSign;
    }

    public String getUse_limit() {
        return use_limit;
    }

    public void setUse_limit(String use_limit) {
        this.use_limit = use_limit;
    }

    public String getPlat_id() {
        return plat_id;
    }

    public void setPlat_id(String plat_id) {
        this.plat_id = plat_id;
    }

    public boolean isNameOnEdit() {
        return nameOnEdit;
    }

    /**
     * Clears numOnEdit even when the argument is false, so setNameOnEdit(false) leaves neither
     * flag set.
     */
    public void setNameOnEdit(boolean nameOnEdit) {
        this.nameOnEdit = nameOnEdit;
        this.numOnEdit = false;
    }

    public String getConversion() {
        // Null means a factor of 1, but the field itself stays null here, unlike calculateNum and
        // its siblings, which store the default.
        if (conversion == null) {
            return "1";
        }
        return conversion;
    }

    public void setConversion(String conversion) {
        this.conversion = conversion;
    }

    public boolean isNumOnEdit() {
        return numOnEdit;
    }

    /**
     * Mirror of setNameOnEdit: always clears nameOnEdit, so only one field can be in edit mode at
     * a time.
     */
    public void setNumOnEdit(boolean numOnEdit) {
        this.numOnEdit = numOnEdit;
        this.nameOnEdit = false;
    }

    public boolean isEmpty() {
        // Empty only when both name and num are null or empty; a bean that has just a quantity is
        // not empty.
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(num);
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Appends one input chunk; going through getName turns a null name into "", so the first
     * append of "a" yields "a" and not "nulla".
     */
    public void nameInput(String s) {
        name = getName() + s;
    }

    public void numInput(String s) {
        num = getNum() + s;
    }

    /**
     * Returns num, or "" when num is null or empty, so callers never receive null.
     */
    public String getNum() {
        if (num != null) {
            if (TextUtils.isEmpty(num)) {
                if ("0.0".equals(num)) {
                    return "0";
                }
            }
        }
        return TextUtils.isEmpty(num) ? "" : num;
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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStock() {
        return stock;
    }

    public  boolean isUnLack(){
        return true;
    }
    private int parseStock(){
        if (stock == null) {
            return 1;
        }
        int i = 0;
        try {
            i = Integer.parseInt(stock);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
    /**
     * Two beans are equal when their drug_id matches, with null counting as "". hashCode is
     * derived from the same drug_id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DrugsBean)) {
            return false;
        }
        DrugsBean other = (DrugsBean) obj;
        return TextUtils.equals(other.getDrug_id(), this.getDrug_id());
    }

    @Override
    public int hashCode() {
        return getDrug_id().hashCode();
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNameq() {
        return nameq;
    }

    public void setNameq(String nameq) {
        this.nameq = nameq;
    }

    public String getSale_price() {
        if(lack == 1){
            return "0";
        }
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getStatus() {
        // A null or empty status reads as "1", so getStatusBool is true for beans whose status was
        // never set.
        return TextUtils.isEmpty(status )? "1" : status;
    }
    public boolean getStatusBool() {
        return "1".equals(getStatus());
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSup_price() {
        return sup_price;
    }

    public void setSup_price(String sup_price) {
        this.sup_price = sup_price;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getLack() {
        return lack;
    }

    public void setLack(int lack) {
        this.lack = lack;
    }

    public String getDrugname() {
        return drugname;
    }

    public void setDrugname(String drugname) {
        this.drugname = drugname;
    }

    /**
     * Multiplies getSale_price by getDrugNum and rounds half up to two places. For example, price
     * "3.456" and num "2" give 6.912, returned as "6.91", and lack == 1 turns the price into "0"
     * and the result into "0.00". Unparseable price or quantity text is caught and yields "0".
     */
    public String calculateAccount() {//金额
        // The price can only be null here when lack is not 1 and sale_price was never set.
        if (getSale_price() == null ) {
            return "0";
        }
        try {
            BigDecimal num1 = new BigDecimal(getSale_price());
            BigDecimal num2 = new BigDecimal(getDrugNum() + "");
            BigDecimal bigD = num1.multiply(num2).setScale(2, BigDecimal.ROUND_HALF_UP);
            return "" + bigD.toString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Returns conversion times num, rounded half up to a whole number; for example, conversion
     * "10" and num "2.5" give "25", and an empty num gives "0". A null conversion is stored back
     * as "1" before use, and non-numeric text lets NumberFormatException propagate.
     */
    public String calculateNum() {
        if (num == null || TextUtils.isEmpty(num)) {
            return "0";
        }
        if (conversion == null) {
            conversion = "1";
        }
        BigDecimal bigD = new BigDecimal(conversion).multiply(new BigDecimal(num)).setScale(0, BigDecimal.ROUND_HALF_UP);
        return bigD.toString();
    }

    /**
     * getNum never returns null, and an empty value becomes "0" so BigDecimal can parse it.
     */
    public String getDrugNum(){
        return TextUtils.isEmpty(getNum()) ? "0" : getNum();
    }

    /**
     * Copies by hand (drug_id too, since equals compares it): drug_num, unit fields, totalNum, isSign, shortName, is_pack and
     * numOnEdit are not copied and start at defaults.
     */
    @Override
    public DrugsBean clone() {
        DrugsBean b = new DrugsBean();
        b.name = this.name;
        b.nameq = this.nameq;
        b.nikenameq = this.nikenameq;
        b.nikename = this.nikename;
        // setNameOnEdit also clears numOnEdit, so the copy starts with neither edit flag set.
        b.setNameOnEdit(false);
        // Raw field copy, so an unset price stays null in the clone; because lack is copied too,
        // getSale_price on the clone still reports "0" for a lacking drug.
        b.sale_price = this.sale_price;
        b.stock = this.stock;
        b.company = this.company;
        b.factory = this.factory;
        b.id = this.id;
        b.plat_id = this.plat_id;
        b.mode = this.mode;
        b.specs = this.specs;
        b.num = this.num;
        b.code = this.code;
        b.sup_price = this.sup_price;
        b.ctime = this.ctime;
        b.did = this.did;
        b.status = this.status;
        b.mode = this.mode;
        b.conversion = this.conversion;
        b.type = this.type;
        b.use_limit = this.use_limit;
        b.lack = this.lack;
        b.drugname = this.drugname;
        b.drug_id = this.drug_id;

        return b;
    }

    @Override
    public String toString() {
        // Prints only the identity, unit, edit-flag and price fields, reading them raw so unset
        // values appear as null.
        return "DrugsBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", drug_num='" + drug_num + '\'' +
                ", drug_id='" + drug_id + '\'' +
                ", unit_id='" + unit_id + '\'' +
                ", unit_name='" + unit_name + '\'' +
                ", nameOnEdit=" + nameOnEdit +
                ", numOnEdit=" + numOnEdit +
                ", sale_price='" + sale_price + '\'' +
                '}';
    }

    /**
     * Adds this line's calculateAccount to a running total; for example, "5.00" plus "6.91" gives
     * "11.91". sumPrice must already be numeric text, since it is not defaulted.
     */
    public String addSumPrice(String sumPrice) {//金额
        BigDecimal bigD = new BigDecimal(sumPrice).add(new BigDecimal(calculateAccount() + ""));
        return bigD.toString();
    }

    /**
     * Same product as calculateNum but kept to two decimals; for example, "10" times "2.345" gives
     * "23.45". Returns null rather than "0" when num is empty, so callers must check before
     * parsing.
     */
    public String totalNum() {
        if (num == null || TextUtils.isEmpty(num)) {
            return null;
        }
        if (conversion == null) {
            conversion = "1";
        }
        BigDecimal bigD = new BigDecimal(conversion).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigD.toString();
    }

    /**
     * Whole-number total used by calculateTotalNum and getCompanyUnit; it computes exactly what
     * calculateNum does, including writing "1" into a null conversion.
     */
    public String totalNumInt() {
        if (num == null || TextUtils.isEmpty(num)) {
            return "0";
        }
        if (conversion == null) {
            conversion = "1";
        }
        BigDecimal bigD = new BigDecimal(conversion).multiply(new BigDecimal(num)).setScale(0, BigDecimal.ROUND_HALF_UP);
        return bigD.toString();
    }
    /**
     * Adds this line's whole-number total to the count passed in; for example, "40" plus
     * conversion "10" times num "3" gives "70".
     */
    public String calculateTotalNum(String TotalNum) {//数量
        BigDecimal bigD = new BigDecimal(TotalNum).add(new BigDecimal(totalNumInt()));
        return bigD.toString();
    }

    /**
     * Multiplies num by the raw sale_price, not getSale_price, so lack is ignored; for example,
     * num "2" and price "1.5" give "3.00". An empty num or price is stored back as "0", so after
     * this call getNum returns "0" instead of "".
     */
    public String drugsPrice() {

        if (TextUtils.isEmpty(num) || num == null) {
            num = "0";
        }
        if (TextUtils.isEmpty(sale_price) || sale_price == null) {
            sale_price = "0";
        }
        BigDecimal bigD = new BigDecimal(num).multiply(new BigDecimal(sale_price))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigD.toString();
    }

    /**
     * Scales the sale price by conversion to two decimals, e.g. "10" times "0.35" gives "3.50",
     * and stores "1" into a null conversion first.
     */
    public String getUnitSellingPrice() {//售价单位
        if (conversion == null) {
            conversion = "1";
        }
        BigDecimal bigD = new BigDecimal(conversion).multiply(new BigDecimal(getSale_price()))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigD.toString();
    }

    public String  getIs_pack(){
        // A null flag reads as "0", so getIsPack is true only for exactly "1".
        return  is_pack == null? "0" : is_pack;
    }

    public boolean getIsPack(){
        return  "1".equals(getIs_pack());
    }

    public void setIs_pack(String is_pack) {
        this.is_pack = is_pack;
    }

    public boolean isDoseInt(){
        // True for whole doses: "2" and "2.0" pass, "2.5" fails, and an empty num also counts as
        // whole.
        if( !TextUtils.isEmpty(getNum()) && getNum().contains(".")) {
            return  getNum().endsWith(".0");
        }
        return true;
    }

    public boolean isShowCompanyG() {
        // True only when the drug has a pack spec and its retail unit is exactly "袋".
        return getIsPack() && getCompany() != null && "袋".equals(getCompany());
    }

    public boolean isCompanyG() {
        return "g".equals(getCompany()) || "克".equals(getCompany());
    }

    public String getCompanyUnit() {
        // Gram units get no suffix; any other unit shows the whole-number total with a g label,
        // e.g. num "3" and conversion "10" give "(30g)".
        if ("g".equals(getCompany()) || "克".equals(getCompany())) {
            return "";
        }
        return "(" + totalNumInt() + "g)";
    }


    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrug_num() {
        // "0.0" is shown as "0" and null as ""; other values pass through unchanged.
        if ("0.0".equals(drug_num)) {
            return "0";
        }
        return drug_num == null ? "" : drug_num;
    }

    public void setDrug_num(String drug_num) {
        this.drug_num = drug_num;
    }

    public String getDrug_id() {
        // Mapping null to "" lets equals and hashCode agree: two beans without a drug_id compare
        // equal and hash alike.
        if (drug_id == null) {
            return "";
        }
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

}
