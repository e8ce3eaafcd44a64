/*
 * Holds one prescribed decoction-piece drug line as a mutable record that travels through Android
 * Parcels and Java serialization. It derives prices, gram totals and display flags from fields
 * that store numbers as strings. Getters swap null or empty values for defaults such as "0", "1"
 * or "" before the arithmetic methods parse them with BigDecimal. Prices flow from getSale_price,
 * which reports "0" when lack is 1, into calculatePrice, calculateAccount and the cumsum
 * accumulators. Callers sum a list by passing each result into the next bean's call. The Parcel
 * constructor and writeToParcel must keep one shared field order.
 */
package com.dralerix.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dralerix.common.bean.def.StandardType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

//饮片处方
public class XDrugBean implements Cloneable, Serializable, Parcelable {

    /**
     * Main dose quantity as a string. It may be empty or "?"; getDrugNumValue and calculatePrice
     * map both to "0" before doing arithmetic.
     */
    private String drug_num;

    //原始的饮片数量
    private String original_drug_num;

    /**
     * The transient keyword keeps this out of Java serialization, and writeToParcel does not write
     * it either. A copy made either way comes back with null here.
     */
    private transient String temporary_drug_num;

    private String drug_id;

    private String unit_id;

    private String unit_name;

    private String status;

    private String drug_name;

    private String sub_drug_id;

    private String sub_drug_name;

    private String spec_id;

    private String spec_name;

    private String spec_number;

    private String use_limit;//禁用单位

    /**
     * Raw unit price. Readers normally go through getSale_price, which hides it as "0" when lack
     * is 1 or the string is empty.
     */
    private String sale_price;

    private int decoction_id;

    private String decoction_name;

    private String sort;

    /**
     * 1 - 是
     * 2 - 否
     */
    private String is_accurate;

    private boolean select;

    private String select_unit;

    private String input_unit;

    public String id;

    private String produce_merchant;

    /**
     * 是否缺货 1缺货
     */
    private int is_lack = 2;

    /**
     * A second quantity, separate from drug_num. calculateAccount prices against this value, while
     * calculatePrice and drugsPrice use drug_num.
     */
    private String num;

    /**
     * 用量 - 主付辅
     */
    private String nikename;

    /**
     * 中药类型 - 名称
     */
    private String nikenameq;

    /**
     * 组类型
     */
    private String type;

    /**
     * 常用名
     */
    private String nameq;

    /**
     * 辅料-id
     */
    private String auxiliary_id;

    /**
     * 辅料-名称
     */
    private String auxiliaryData;

    /**
     * 辅料-是否自定义
     */
    private String auxiliary_is_custom;

    /**
     * 辅料-单位
     */
    private List<String> auxiliary_unit_label;

    /**
     * 辅料-单位列表
     */
    private List<AccessoriesNumberBean> unitList;

    //此处编辑框展示的药名
    private String show_name;

    /**
     * 名称聚焦 - UI
     */
    private boolean nameOnEdit = false;
    /**
     * 数量聚焦 - UI
     */
    private boolean numOnEdit = false;

    //此处编辑框是否标红
    private boolean numRed = false;

    //添加提示语
    private String is_tips;

    private String sup_price;

    //drug_name后缀提示语
    private String edtNameHint;

    /**
     * Read through getToxicValue, where 0 counts as 1. Only the value 2 produces the "毒" tag.
     */
    private int is_toxic;

    /**
     * Read through getDiarrheaValue, where 0 counts as 1. Only the value 2 produces the "泻" tag,
     * and only when the toxic flag is not also 2.
     */
    private int is_diarrhea;

    private String formula_process_id;

    private String formula_process;

    //用于存储是否需要
    private String bear_auxiliary_label;

    private String bear_decoction;

    private String code;

    private String did;

    private String ctime;

    /**
     * Separate from is_lack. When this is 1, getSale_price returns "0", which zeroes every price
     * derived from it.
     */
    private int lack;

    private String drugname;

    private String taboo;

    private String use_limit_text = "";

    private String is_pack;

    private int standard_type;

    /**
     * Stored as a string. The getter turns null into "0", and getStandardMultipleSingle accepts
     * both "1" and "1.0" as single.
     */
    private String standard_multiple;

    /**
     * Multiplier from the chosen unit to the base unit. Both getConversion and getUnitSellingPrice
     * treat null as "1".
     */
    private String conversion;

    private String totalNum;

    /**
     * Leaves every field at its declared default: is_lack starts at 2, use_limit_text at "", and
     * the other fields at null, 0 or false.
     */
    public XDrugBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, dropping or moving
     * a field in one method but not the other shifts every later read. temporary_drug_num and
     * unitList are not carried, so they arrive as null.
     */
    protected XDrugBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        drug_num = in.readString();
        original_drug_num = in.readString();
        drug_id = in.readString();
        unit_id = in.readString();
        unit_name = in.readString();
        status = in.readString();
        drug_name = in.readString();
        sub_drug_id = in.readString();
        sub_drug_name = in.readString();
        spec_id = in.readString();
        spec_name = in.readString();
        spec_number = in.readString();
        sale_price = in.readString();
        decoction_id = in.readInt();
        decoction_name = in.readString();
        sort = in.readString();
        is_accurate = in.readString();
        produce_merchant = in.readString();
        is_lack = in.readInt();
        bear_auxiliary_label = in.readString();
        bear_decoction = in.readString();
        use_limit_text = in.readString();
        standard_type = in.readInt();
        standard_multiple = in.readString();
        numRed = in.readByte() != 0;
        is_tips = in.readString();
        auxiliary_id = in.readString();
        auxiliaryData = in.readString();
        auxiliary_is_custom = in.readString();
        auxiliary_unit_label = in.createStringArrayList();
        select = in.readByte() != 0;
        select_unit = in.readString();
        input_unit = in.readString();
        num = in.readString();
        nameOnEdit = in.readByte() != 0;
        numOnEdit = in.readByte() != 0;
        sup_price = in.readString();
        show_name = in.readString();
        edtNameHint = in.readString();
        is_toxic = in.readInt();
        is_diarrhea = in.readInt();
        formula_process_id = in.readString();
        formula_process = in.readString();
        taboo = in.readString();
        nikename = in.readString();
        nikenameq = in.readString();
        type = in.readString();
        nameq = in.readString();
        use_limit = in.readString();
        conversion = in.readString();
        code = in.readString();
        did = in.readString();
        ctime = in.readString();
        lack = in.readInt();
        drugname = in.readString();
        is_pack = in.readString();
        totalNum = in.readString();
    }

    /**
     * Sets only these four fields and leaves drug_id null. equals reads a null id as "", so all
     * beans built this way compare equal to each other.
     */
    public XDrugBean(String sub_drug_name, String spec_name, String sale_price, String num) {
        this.sub_drug_name = sub_drug_name;
        this.spec_name = spec_name;
        this.sale_price = sale_price;
        this.num = num;
    }

    //显示数量
    public boolean showDrugNum() {
        // While the quantity box has focus, the number shows even if it is empty. Otherwise it
        // shows only when both a sub drug name and a num are present.
        if (isNumOnEdit()) {
            return true;
        } else {
            if (TextUtils.isEmpty(getSub_drug_name()) || TextUtils.isEmpty(getNum()))
                return false;
            else
                return true;
        }
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSelect_unit() {
        return select_unit;
    }

    public void setSelect_unit(String select_unit) {
        this.select_unit = select_unit;
    }

    public String getInput_unit() {
        return input_unit;
    }

    public void setInput_unit(String input_unit) {
        this.input_unit = input_unit;
    }

    public String getAuxiliary_id() {
        return auxiliary_id;
    }

    public void setAuxiliary_id(String auxiliary_id) {
        this.auxiliary_id = auxiliary_id;
    }

    public String getAuxiliaryData() {
        return auxiliaryData;
    }

    public void setAuxiliaryData(String auxiliaryData) {
        this.auxiliaryData = auxiliaryData;
    }

    public String getAuxiliary_is_custom() {
        return auxiliary_is_custom;
    }

    public boolean getAuxiliary_is_custom_bool() {
        // Only the exact string "1" marks the auxiliary as custom. Null or any other value gives
        // false.
        return "1".equals(getAuxiliary_is_custom());
    }

    public void setAuxiliary_is_custom(String auxiliary_is_custom) {
        this.auxiliary_is_custom = auxiliary_is_custom;
    }

    public List<String> getAuxiliary_unit_label() {
        return auxiliary_unit_label;
    }

    public void setAuxiliary_unit_label(List<String> auxiliary_unit_label) {
        this.auxiliary_unit_label = auxiliary_unit_label;
    }

    public List<AccessoriesNumberBean> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<AccessoriesNumberBean> unitList) {
        this.unitList = unitList;
    }

    public String getUse_limit_text() {
        return use_limit_text;
    }

    public void setUse_limit_text(String use_limit_text) {
        this.use_limit_text = use_limit_text;
    }

    public String getFormula_process_id() {
        return formula_process_id;
    }

    public void setFormula_process_id(String formula_process_id) {
        this.formula_process_id = formula_process_id;
    }

    public String getFormula_process() {
        return formula_process;
    }

    public void setFormula_process(String formula_process) {
        this.formula_process = formula_process;
    }

    public String getBear_auxiliary_label() {
        // Turns null into "", so getBearAuxiliaryLabelValue returns true only for an explicit "1".
        if (this.bear_auxiliary_label == null) {
            return "";
        }
        return this.bear_auxiliary_label;
    }

    public String getTaboo() {
        return taboo;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    public Boolean getBearAuxiliaryLabelValue() {
        return "1".equals(getBear_auxiliary_label());
    }

    public void setBear_auxiliary_label(String bear_auxiliary_label) {
        this.bear_auxiliary_label = bear_auxiliary_label;
    }

    public Boolean getBearDecoctionValue() {
        return "1".equals(getBear_decoction());
    }

    public String getBear_decoction() {
        // Null defaults to "1", so getBearDecoctionValue is true unless some value other than "1"
        // was set.
        if (this.bear_decoction == null) {
            return "1";
        }
        return this.bear_decoction;
    }

    public void setBear_decoction(String bear_decoction) {
        this.bear_decoction = bear_decoction;
    }

    public String getUse_limit() {
        return TextUtils.isEmpty(this.use_limit) ? "" : this.use_limit;
    }

    public void setUse_limit(String use_limit) {
        this.use_limit = use_limit;
    }

    //药材 - 名称
    private String name;

    public boolean isNameOnEdit() {
        return this.nameOnEdit;
    }

    public void setNameOnEdit(boolean canDrop) {
        // Name focus and quantity focus exclude each other. This clears numOnEdit even when
        // canDrop is false, so both can end up false.
        this.nameOnEdit = canDrop;
        this.numOnEdit = false;
    }

    public String getConversion() {
        if (this.conversion == null) {
            return "1";//默认单位 系统基本单位 1
        } else {
            return this.conversion;
        }
    }

    public void setConversion(String conversion) {
        this.conversion = conversion;
    }

    public boolean isNumOnEdit() {
        return this.numOnEdit;
    }

    public void setNumOnEdit(boolean canDrop) {
        // Mirrors setNameOnEdit: it always clears nameOnEdit, whatever value is passed.
        this.numOnEdit = canDrop;
        this.nameOnEdit = false;
    }

    public String getName() {
        return TextUtils.isEmpty(this.name) ? "" : this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 是否缺货
     *
     * @return
     */
    public int getIs_lack() {
        // Defaults to 2, so a freshly built bean reads as in stock through getIsLackValue.
        return this.is_lack;
    }

    public void setIs_lack(int is_lack) {
        this.is_lack = is_lack;
    }

    public boolean getIsLackValue() {
        return this.is_lack == 1;
    }

    public String getProduce_merchant() {
        return this.produce_merchant;
    }

    public void setProduce_merchant(String produce_merchant) {
        this.produce_merchant = produce_merchant;
    }

    public String getNum() {
        // Turns "0.0" into "0" and null or empty into "". Callers that compare text or test for
        // emptiness therefore see one form.
        if (null != this.num && !TextUtils.isEmpty(this.num) && "0.0".equals(this.num)) {
            return "0";
        }
        return TextUtils.isEmpty(this.num) ? "" : this.num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this)
            return true;
        if (!(o instanceof XDrugBean))
            return false;
        XDrugBean drugBean = (XDrugBean) o;

        // Identity rests only on drug_id. getDrug_id turns null into "", so two beans without an
        // id count as the same drug.
        return TextUtils.equals(drugBean.getDrug_id(), this.getDrug_id());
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
        // Examples: lack 1 with sale_price "12.5" gives "0"; an empty price gives "0"; otherwise
        // the raw string comes back unchanged. A non-numeric raw string makes the BigDecimal-based
        // methods throw NumberFormatException.
        return this.lack == 1 || TextUtils.isEmpty(this.sale_price) ? "0" : this.sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getStatus() {
        // An empty status defaults to "1", so getStatusBool is true for a bean that never received
        // a status.
        return TextUtils.isEmpty(this.status) ? "1" : this.status;
    }

    public boolean getStatusBool() {
        return "1".equals(getStatus());
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSup_price() {
        return this.sup_price;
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

    public String calculateAccount() {
        // Multiplies the sale price by getDrugNum, which reads num, and rounds half-up to 2
        // decimals. For example, price "3.456" and num "2" give "6.91". Any NumberFormatException
        // from either operand collapses the result to "0".
        String drugTotal = "0";
        if (getSale_price() == null) {
            drugTotal = "0";
        } else {
            try {
                drugTotal = new BigDecimal(getSale_price()).multiply(new BigDecimal("" + getDrugNum())).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            } catch (NumberFormatException e) {
                e.printStackTrace();
                drugTotal = "0";
            }
        }
        return drugTotal;
    }

    //不一定是整数哦
    public String getDrugNum() {
        // Turns an empty num into "0" so BigDecimal always receives a number string. The value may
        // have decimals.
        return TextUtils.isEmpty(getNum()) ? "0" : getNum();
    }

    //用于主数量计算金额的方法
    public String getDrugNumValue() {
        // Treats both an empty drug_num and "?" as "0". drugsPrice relies on this so it never
        // parses "?".
        return (TextUtils.isEmpty(getDrug_num()) || "?".equals(getDrug_num()))
                ? "0" : getDrug_num();
    }

    @Override
    public String toString() {
        return "XDrugBean{" +
                "drug_num='" + drug_num + '\'' +
                ", drug_id='" + drug_id + '\'' +
                ", unit_id='" + unit_id + '\'' +
                ", unit_name='" + unit_name + '\'' +
                ", drug_name='" + drug_name + '\'' +
                ", sub_drug_id='" + sub_drug_id + '\'' +
                ", sub_drug_name='" + sub_drug_name + '\'' +
                ", spec_name='" + spec_name + '\'' +
                ", spec_number='" + spec_number + '\'' +
                ", sale_price='" + sale_price + '\'' +
                ", nameOnEdit=" + nameOnEdit + '\'' +
                ", numOnEdit=" + numOnEdit + '\'' +
                ", show_name=" + show_name + '\'' +
                ", standard_multiple=" + standard_multiple + '\'' +
                ", numRed=" + numRed + '\'' +
                ", is_tips=" + is_tips + '\'' +
                ", is_lack=" + is_lack + '\'' +
                '}';
    }

    //计算总共金额
    public String addSumPrice(String sumPrice) {
        // Adds this line's calculateAccount total to a running sum. sumPrice must be a parseable
        // number; null or empty input throws before any addition happens.
        BigDecimal dataA = new BigDecimal(sumPrice);
        BigDecimal dataB = new BigDecimal("" + calculateAccount());
        BigDecimal dataC = dataA.add(dataB);
        return dataC.toString();
    }

    //计算饮片价格总金额
    public String drugsPrice() {
        // Writes "0" back into drug_num and sale_price when they are empty, so calling it changes
        // the bean. It then multiplies the raw sale_price, ignoring lack, and rounds to 3
        // decimals. For example, "10" times "0.25" gives "2.500".
        if (TextUtils.isEmpty(drug_num) || drug_num == null)
            drug_num = "0";
        if (TextUtils.isEmpty(sale_price) || sale_price == null)
            sale_price = "0";
        return new BigDecimal(getDrugNumValue()).multiply(new BigDecimal(sale_price)).setScale(3, BigDecimal.ROUND_HALF_UP).toString();
    }

    //计算单位售价的公式
    public String getUnitSellingPrice() {
        // Stores "1" into conversion when it is null, then multiplies by getSale_price and rounds
        // half-up to 2 decimals. For example, conversion "500" and price "0.012" give "6.00".
        if (this.conversion == null) {
            this.conversion = "1";
        }
        return new BigDecimal(this.conversion).multiply(new BigDecimal(getSale_price())).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public String getIs_pack() {
        return this.is_pack == null ? "0" : this.is_pack;
    }

    public boolean getIsPack() {
        return "1".equals(getIs_pack());
    }

    public void setIs_pack(String is_pack) {
        this.is_pack = is_pack;
    }

    public boolean isDoseInt(){
        // An empty drug_num counts as a whole dose. A drug_num without a decimal point also
        // returns true.
        if(TextUtils.isEmpty(getDrug_num()))
            return true;
        if(getDrug_num().contains(".")){
            return getNum().endsWith(".0");
        }
        return true;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrug_num() {
        // Turns "0.0" into "0" and null into "". Unlike getOriginal_drug_num, an empty string
        // stays empty here.
        if ("0.0".equals(this.drug_num)) {
            return "0";
        }
        return drug_num == null ? "" : drug_num;
    }

    public void setDrug_num(String drug_num) {
        this.drug_num = drug_num;
    }

    public String getOriginal_drug_num() {
        // Both "0.0" and "" read as "0", but null still reads as "". A null original quantity
        // therefore passes through totalGramsPieces as an empty string.
        if ("0.0".equals(this.original_drug_num)) {
            return "0";
        }
        if ("".equals(this.original_drug_num)) {
            return "0";
        }
        return original_drug_num == null ? "" : original_drug_num;
    }

    public void setOriginal_drug_num(String original_drug_num) {
        this.original_drug_num = original_drug_num;
    }

    public String getTemporary_drug_num() {
        return temporary_drug_num;
    }

    public void setTemporary_drug_num(String temporary_drug_num) {
        this.temporary_drug_num = temporary_drug_num;
    }

    public String getDrug_id() {
        return drug_id == null ? "" : drug_id;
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
        return this.unit_name == null ? "" : this.unit_name;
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

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getSub_drug_id() {
        return sub_drug_id;
    }

    public void setSub_drug_id(String sub_drug_id) {
        this.sub_drug_id = sub_drug_id;
    }

    public String getSub_drug_name() {
        return TextUtils.isEmpty(this.sub_drug_name) ? "" : this.sub_drug_name;
    }

    public void setSub_drug_name(String sub_drug_name) {
        this.sub_drug_name = sub_drug_name;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return TextUtils.isEmpty(this.spec_name) ? "" : this.spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_number() {
        // Null defaults to "1", so transformG multiplies by one when no spec count was set.
        return this.spec_number == null ? "1" : this.spec_number;
    }

    public void setSpec_number(String spec_number) {
        this.spec_number = spec_number;
    }

    public int getDecoction_id() {
        return decoction_id;
    }

    public void setDecoction_id(int decoction_id) {
        this.decoction_id = decoction_id;
    }

    public String getDecoction_name() {
        return decoction_name;
    }

    public void setDecoction_name(String decoction_name) {
        this.decoction_name = decoction_name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getShow_name() {
        return TextUtils.isEmpty(show_name) ? "" : show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getIs_accurate() {
        // An empty value defaults to "2", so accurate returns false unless "1" was set explicitly.
        return TextUtils.isEmpty(is_accurate) ? "2" : is_accurate;
    }

    public void setIs_accurate(String is_accurate) {
        this.is_accurate = is_accurate;
    }

    public boolean accurate() {
        return "1".equals(getIs_accurate());
    }

    /**
     * 单位售价
     *
     * @return
     */
    public String showPriceUnitName() {
        // Joins getSale_price, "元", "/" and getUnit_name. For example, price "0.3" and unit "g"
        // give "0.3元/g". A lacking drug shows a price of "0".
        StringBuilder nameSB = new StringBuilder();
        nameSB.append(getSale_price());
        nameSB.append("元");
        nameSB.append("/");
        nameSB.append(getUnit_name());
        return nameSB.toString();
    }

    /**
     * 是否是克单位
     *
     * @return
     */
    public boolean isUnitG() {
        // Compares the unit name with "g" or "克". getUnit_name turns null into "", so a missing
        // unit is never treated as grams.
        return ("g".equals(getUnit_name()) || "克".equals(getUnit_name()));
    }

    /**
     * 数量 - 转换成g
     *
     * @return
     */
    public String transformG() {
        StringBuilder nameSB = new StringBuilder();
        // Multiplies spec_number by drug_num and rounds half-up to 1 decimal. For example, spec
        // "10" and drug_num "3" give "30.0". A drug_num of "?" is not filtered here and would
        // throw.
        nameSB.append(new BigDecimal(getSpec_number())
                .multiply(new BigDecimal(TextUtils.isEmpty(getDrug_num())
                        ? "0"
                        : getDrug_num())).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        return nameSB.toString();
    }

    /**
     * 转 - 总克数
     */
    public String totalGrams() {

        // Returns drug_num unchanged when the unit is already grams; any other unit is converted
        // through transformG.
        if (TextUtils.isEmpty(getDrug_num()))
            return "0";

        return isUnitG()
                ? getDrug_num()
                : transformG();
    }

    /**
     * 总g - 付数
     *
     * @return
     */
    public String totalGramsPieces() {
        // Differs from totalGrams only for gram units, where it returns original_drug_num instead
        // of drug_num. An empty drug_num still returns "0" before that branch is reached.
        if (TextUtils.isEmpty(getDrug_num()))
            return "0";

        return isUnitG()
                ? getOriginal_drug_num()
                : transformG();
    }

    public String calculatePrice() {
        // Passes drug_num along, with empty and "?" already mapped to "0", so the overload always
        // receives a number string.
        return calculatePrice(
                TextUtils.isEmpty(getDrug_num()) || "?".equals(getDrug_num())//需要判断是否是问号
                        ? "0"
                        : getDrug_num());
    }

    //计算单个价格 - 变化过程
    public String calculatePrice(String numCount) {

        // Empty or "?" yields "0.000", matching the 3-decimal scale of the normal path. For
        // example, "12" times price "0.15" gives "1.800". The price comes through getSale_price,
        // so a lacking drug costs "0.000".
        if (TextUtils.isEmpty(numCount) || "?".equals(numCount))//需要判断是否是问号
            return "0.000";
        return new BigDecimal(numCount).multiply(new BigDecimal(getSale_price()))
                .setScale(3, BigDecimal.ROUND_HALF_UP).toString();
    }

    //累加计算总g
    public String cumsumTotalGrams(String g) {
        // Adds this bean's totalGrams to the running g and rounds half-up to 1 decimal. Each
        // chained call therefore carries an already rounded total forward.
        return new BigDecimal(g).add(new BigDecimal(totalGrams())).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Works like cumsumTotalGrams but adds totalGramsPieces, so gram-unit lines contribute
     * original_drug_num instead of drug_num.
     */
    public String cumsumTotalGramsPieces(String g) {
        //显示克数 - 显示付数
        return new BigDecimal(g).add(new BigDecimal(totalGramsPieces())).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    //累加计算总金额
    public String cumsumTotalPrice(String oPrice) {
        // Adds calculatePrice onto the running oPrice at 3 decimals. For example, "1.800" plus
        // "0.500" gives "2.300". oPrice must parse as a number.
        return new BigDecimal(oPrice)
                .add(new BigDecimal(calculatePrice()))
                .setScale(3, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    public int getStandard_type() {
        return standard_type;
    }

    public String getStandardTypeDesc() {
        // Hands the int type code to the StandardType companion and returns whatever text it
        // produces.
        return StandardType.Companion.sandardTypeDesc(getStandard_type());
    }

    public void setStandard_type(int standard_type) {
        this.standard_type = standard_type;
    }

    public String getStandard_multiple() {
        return standard_multiple == null ? "0" : standard_multiple;
    }

    public boolean getStandardMultipleSingle() {
        return "1".equals(getStandard_multiple()) || "1.0".equals(getStandard_multiple());
    }

    public void setStandard_multiple(String standard_multiple) {
        this.standard_multiple = standard_multiple;
    }

    public boolean isNumRed() {
        return numRed;
    }

    public void setNumRed(boolean numRed) {
        this.numRed = numRed;
    }

    public String getIs_tips() {
        // An empty value reads as "0". getIsTipsBool reads the raw field instead, but the answer
        // is the same because only "1" counts as true.
        return TextUtils.isEmpty(is_tips) ? "0" : is_tips;
    }

    public boolean getIsTipsBool() {
        return "1".equals(is_tips);
    }

    public void setIsTipsBool(Boolean tipsBool) {
        // The Boolean parameter is unboxed, so passing null throws NullPointerException before
        // is_tips changes.
        setIs_tips(tipsBool ? "1" : "0");
    }

    public void setIs_tips(String is_tips) {
        this.is_tips = is_tips;
    }

    public String getEdtNameHint() {
        return edtNameHint;
    }

    public void setEdtNameHint(String edtNameHint) {
        this.edtNameHint = edtNameHint;
    }

    public int getIs_toxic() {
        return is_toxic;
    }

    public int getToxicValue() {
        // An unset 0 reads as 1, so only an explicit 2 marks the drug toxic.
        return getIs_toxic() == 0 ? 1 : getIs_toxic();
    }

    public void setIs_toxic(int is_toxic) {
        this.is_toxic = is_toxic;
    }

    public int getIs_diarrhea() {
        return is_diarrhea;
    }

    public int getDiarrheaValue() {
        return getIs_diarrhea() == 0 ? 1 : getIs_diarrhea();
    }

    public void setIs_diarrhea(int is_diarrhea) {
        this.is_diarrhea = is_diarrhea;
    }

    /**
     * 毒 -> 有毒
     * 泻 -> 泻下
     *
     * @return
     */
    public String drugTagValue() {
        // When both flags are 2, the toxic tag wins and "毒" is returned. With neither flag set,
        // the result is "", which matches showDrugTagBool returning false.
        if (getToxicValue() == 2)
            return "毒";
        if (getDiarrheaValue() == 2)
            return "泻";
        return "";
    }

    public boolean showDrugTagBool() {
        return getToxicValue() == 2 || getDiarrheaValue() == 2;
    }

    //用于计算实际欲配比例数值
    public String numConversionValue(String conversionCoefficient) {
        // Multiplies drug_num by the coefficient and rounds up to a whole number, away from zero.
        // For example, "2.5" times "3" gives 7.5, which becomes "8". A null coefficient counts as
        // "1" and an empty drug_num as "0".
        BigDecimal valueA = new BigDecimal(TextUtils.isEmpty(getDrug_num()) ? "0" : getDrug_num());
        BigDecimal valueB = new BigDecimal(conversionCoefficient == null ? "1" : conversionCoefficient);
        BigDecimal valueC = valueA.multiply(valueB);
        valueC = valueC.setScale(0, RoundingMode.UP);
        return valueC.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write fields in the same order the Parcel constructor reads them. Booleans go out
        // as bytes 1 or 0, and the string list pairs with createStringArrayList on the read side.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(drug_num);
        dest.writeString(original_drug_num);
        dest.writeString(drug_id);
        dest.writeString(unit_id);
        dest.writeString(unit_name);
        dest.writeString(status);
        dest.writeString(drug_name);
        dest.writeString(sub_drug_id);
        dest.writeString(sub_drug_name);
        dest.writeString(spec_id);
        dest.writeString(spec_name);
        dest.writeString(spec_number);
        dest.writeString(sale_price);
        dest.writeInt(decoction_id);
        dest.writeString(decoction_name);
        dest.writeString(sort);
        dest.writeString(is_accurate);
        dest.writeString(produce_merchant);
        dest.writeInt(is_lack);
        dest.writeString(bear_auxiliary_label);
        dest.writeString(bear_decoction);
        dest.writeString(use_limit_text);
        dest.writeInt(standard_type);
        dest.writeString(standard_multiple);
        dest.writeByte((byte) (numRed ? 1 : 0));
        dest.writeString(is_tips);
        dest.writeString(auxiliary_id);
        dest.writeString(auxiliaryData);
        dest.writeString(auxiliary_is_custom);
        dest.writeStringList(auxiliary_unit_label);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(select_unit);
        dest.writeString(input_unit);
        dest.writeString(num);
        dest.writeByte((byte) (nameOnEdit ? 1 : 0));
        dest.writeByte((byte) (numOnEdit ? 1 : 0));
        dest.writeString(sup_price);
        dest.writeString(show_name);
        dest.writeString(edtNameHint);
        dest.writeInt(is_toxic);
        dest.writeInt(is_diarrhea);
        dest.writeString(formula_process_id);
        dest.writeString(formula_process);
        dest.writeString(taboo);
        dest.writeString(nikename);
        dest.writeString(nikenameq);
        dest.writeString(type);
        dest.writeString(nameq);
        dest.writeString(use_limit);
        dest.writeString(conversion);
        dest.writeString(code);
        dest.writeString(did);
        dest.writeString(ctime);
        dest.writeInt(lack);
        dest.writeString(drugname);
        dest.writeString(is_pack);
        dest.writeString(totalNum);
    }

    /**
     * Android looks up this static field to rebuild beans from a Parcel. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<XDrugBean> CREATOR = new Creator<XDrugBean>() {
        @Override
        public XDrugBean createFromParcel(Parcel in) {
            return new XDrugBean(in);
        }

        @Override
        public XDrugBean[] newArray(int size) {
            return new XDrugBean[size];
        }
    };
}
