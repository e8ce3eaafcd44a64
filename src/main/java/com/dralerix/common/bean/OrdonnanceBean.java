/*
 * Holds one prescription of an order together with its drugstore, processing and dosage-limit
 * settings, and derives display values from them. Plain getters and setters carry the fields, and
 * several getters substitute "0" or "" for empty values so callers can parse or show them without
 * null checks. Price methods hand this bean or its item lists to XDrugUtil.INSTANCE, while gram
 * methods sum item weights through XDrugBean and scale them by the rate bounds and use-limit data
 * held in drug. The drug field must be set before several derived methods run, since they read it
 * without checking for null.
 */
package com.dralerix.common.bean;

import android.text.TextUtils;

import com.dralerix.common.bean.def.XDrugUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrdonnanceBean {

  /**
   * Most prescriptions one order may hold; they are titled 处方一 to 处方十三 by prescriptionNo.
   */
  public static final int MAX_PRESCRIPTION_SIZE = 13;

  private int prescriptionNo;
  private String id;
  private String prescription_order_id;
  private String order_sn;
  private String drug_money;
  private String cook_money;
  private String prescribe_money;

  private UseLimitBean use_limits;
  /**
   * Starts at 1 rather than the int default 0, so a bean whose usage is never set still reports 1.
   */
  private int usage = 1;
  private String main_appeal;
  private String symptom;
  private String physician_sign;
  private StateStorePrescriptionItems prescription_items;
  private DrugStateStoreBean drug;
  private String advice_taboo;
  private String advice_time;
  private String advice_supply;



  private String cook;
  private String doctorId;

  private String had_auxiliary;

  private String had_decoction;

  private String drug_type_id;
  private String drug_type_name;
  private String drug_process_id;
  private String drug_process_name;
  private String drugstore_id;
  private String drugstore_name;
  private String drugstore_remark;
  /**
   * The getters for these bounds return "0" when empty, but maxTheDosageGram and minTheDosageGram
   * read their bounds from drug, not from these fields.
   */
  private String rate_max;
  private String rate_min;
  private String show_tips;
  private String standard_tips;

  /**
   * 药房是否可用
   */
  public String getDrugstore_is_used() {
    // Null or empty is reported as "0", so showDrugstoreUsedBool stays false until the value is
    // exactly "1".
    if (TextUtils.isEmpty(drugstore_is_used)) {
      return "0";
    }
    return drugstore_is_used;
  }

  public boolean showDrugstoreUsedBool() {
    return "1".equals(getDrugstore_is_used());
  }

  public void setDrugstore_is_used(String drugstore_is_used) {
    this.drugstore_is_used = drugstore_is_used;
  }

  /**
   * Stores "1", the only value showDrugstoreUsedBool treats as usable.
   */
  public void setDrugstoreCanUse() {
    drugstore_is_used = "1";
  }

  /**
   * Declared after its accessors; reads go through getDrugstore_is_used so that an empty value
   * maps to "0".
   */
  private String drugstore_is_used;

  public String getCook() {
    return cook;
  }

  public void setCook(String cook) {
    this.cook = cook;
  }

  public String getShow_tips() {
    return show_tips;
  }

  public void setShow_tips(String show_tips) {
    this.show_tips = show_tips;
  }

  public String getStandard_tips() {
    return standard_tips;
  }

  public void setStandard_tips(String standard_tips) {
    this.standard_tips = standard_tips;
  }


  public String getDoctorId() {
    // Null or empty becomes "", so callers can compare or concatenate the result directly.
    if (TextUtils.isEmpty(doctorId)) {
      return "";
    }
    return doctorId;
  }

  public void setDoctorId(String doctorId) {
    this.doctorId = doctorId;
  }

  public String getHad_auxiliary() {
    return had_auxiliary;
  }

  public void setHad_auxiliary(String had_auxiliary) {
    this.had_auxiliary = had_auxiliary;
  }

  public String getHad_decoction() {
    return had_decoction;
  }

  public void setHad_decoction(String had_decoction) {
    this.had_decoction = had_decoction;
  }

  public String getDrugstore_remark() {
    return drugstore_remark;
  }

  public void setDrugstore_remark(String drugstore_remark) {
    this.drugstore_remark = drugstore_remark;
  }

  public String getDrugstore_id() {
    return drugstore_id;
  }

  public void setDrugstore_id(String drugstore_id) {
    this.drugstore_id = drugstore_id;
  }

  public String getDrugstore_name() {
    return drugstore_name;
  }

  public void setDrugstore_name(String drugstore_name) {
    this.drugstore_name = drugstore_name;
  }

  public String getDrug_process_id() {
    return drug_process_id;
  }

  public void setDrug_process_id(String drug_process_id) {
    this.drug_process_id = drug_process_id;
  }

  public String getDrug_process_name() {
    return drug_process_name;
  }

  public void setDrug_process_name(String drug_process_name) {
    this.drug_process_name = drug_process_name;
  }

  public String getDrug_type_id() {
    return drug_type_id;
  }

  public void setDrug_type_id(String drug_type_id) {
    this.drug_type_id = drug_type_id;
  }

  public String getDrug_type_name() {
    return drug_type_name;
  }

  public void setDrug_type_name(String drug_type_name) {
    this.drug_type_name = drug_type_name;
  }

  public String getRate_max() {
    // Empty or null becomes "0", which keeps the result parseable as a number.
    return TextUtils.isEmpty(rate_max) ? "0" : rate_max;
  }

  public void setRate_max(String rate_max) {
    this.rate_max = rate_max;
  }

  public String getRate_min() {
    return TextUtils.isEmpty(rate_min) ? "0" : rate_min;
  }

  public void setRate_min(String rate_min) {
    this.rate_min = rate_min;
  }

  public int getPrescriptionNo() {
    return prescriptionNo;
  }

  public void setPrescriptionNo(int prescriptionNo) {
    this.prescriptionNo = prescriptionNo;
  }

  public String getAdvice_taboo() {
    return advice_taboo;
  }

  public void setAdvice_taboo(String advice_taboo) {
    this.advice_taboo = advice_taboo;
  }

  public String getAdvice_time() {
    return advice_time;
  }

  public void setAdvice_time(String advice_time) {
    this.advice_time = advice_time;
  }

  public String getAdvice_supply() {
    return advice_supply;
  }

  public void setAdvice_supply(String advice_supply) {
    this.advice_supply = advice_supply;
  }

  public int getUsage() {
    return usage;
  }

  public void setUsage(int usage) {
    this.usage = usage;
  }

  public String getId() {
    // Same empty-to-"" rule as getDoctorId.
    if (TextUtils.isEmpty(id)) {
      return "";
    }
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getPrescription_order_id() {
    return prescription_order_id;
  }

  public void setPrescription_order_id(String prescription_order_id) {
    this.prescription_order_id = prescription_order_id;
  }

  public String getOrder_sn() {
    return order_sn;
  }

  public void setOrder_sn(String order_sn) {
    this.order_sn = order_sn;
  }

  public String getDrug_money() {
    return drug_money;
  }

  public void setDrug_money(String drug_money) {
    this.drug_money = drug_money;
  }

  public String getCook_money() {
    return cook_money;
  }

  public void setCook_money(String cook_money) {
    this.cook_money = cook_money;
  }

  public String getPrescribe_money() {
    return prescribe_money;
  }

  public void setPrescribe_money(String prescribe_money) {
    this.prescribe_money = prescribe_money;
  }

  public String getMain_appeal() {
    return main_appeal;
  }

  public void setMain_appeal(String main_appeal) {
    this.main_appeal = main_appeal;
  }

  public String getSymptom() {
    return symptom;
  }

  public void setSymptom(String symptom) {
    this.symptom = symptom;
  }

  public String getPhysician_sign() {
    return physician_sign;
  }

  public void setPhysician_sign(String physician_sign) {
    this.physician_sign = physician_sign;
  }

  public StateStorePrescriptionItems getPrescription_items() {
    return prescription_items;
  }

  public void setPrescription_items(StateStorePrescriptionItems prescription_items) {

    this.prescription_items = prescription_items;
  }

  public DrugStateStoreBean getDrug() {
    return drug;
  }

  public boolean getDrugIsNull() {
    // True both when no drug settings exist and when their drugstore id is "0", so a drug entry
    // with id "0" counts as absent.
    return drug == null || "0".equals(drug.getDrugstore_id());
  }

  public void setDrug(DrugStateStoreBean drug) {
    this.drug = drug;
  }

  public UseLimitBean getUse_limits() {
    return use_limits;
  }

  public void setUse_limits(UseLimitBean use_limits) {
    this.use_limits = use_limits;
  }

  @Override
  public String toString() {
    // Leaves out the drugstore, process, type, rate, tip, cook, doctor and flag fields, so the
    // output shows only order, money, advice, limit and item data.
    return "OrdonnanceBean{" +
        "prescriptionNo=" + prescriptionNo +
        ", id='" + id + '\'' +
        ", prescription_order_id='" + prescription_order_id + '\'' +
        ", order_sn='" + order_sn + '\'' +
        ", drug_money='" + drug_money + '\'' +
        ", cook_money='" + cook_money + '\'' +
        ", prescribe_money='" + prescribe_money + '\'' +
        ", use_limits=" + use_limits +
        ", usage=" + usage +
        ", main_appeal='" + main_appeal + '\'' +
        ", symptom='" + symptom + '\'' +
        ", physician_sign='" + physician_sign + '\'' +
        ", prescription_items=" + prescription_items +
        ", drug=" + drug +
        ", advice_taboo='" + advice_taboo + '\'' +
        ", advice_time='" + advice_time + '\'' +
        ", advice_supply='" + advice_supply + '\'' +
        '}';
  }



  //计算单位剂量药品价格
  public String calculateEachAgentPrice(ParticleDoseBean particleDoseBean) {

    // A null holder or an empty drug list gives "0.00" at once; otherwise the drug type passed on
    // comes from drug, not from this bean's own drug_type_id.
    if (prescription_items == null || prescription_items.getDrugList().isEmpty()) {
      return "0.00";
    }

    return XDrugUtil.INSTANCE.singleDosageDrugTotalPriceTwoDecimalPlaces(prescription_items.getDrugList(), drug.getDrug_type_id(), particleDoseBean);
  }


  //计算单位剂量辅料价格
  public String calculateEachAgentAuxiliaryPrice(ParticleDoseBean particleDoseBean) {

    // Absent items return a fixed "0.00", like the drug price method.
    if (prescription_items == null) {
      return "0.00";
    }
    // Passes only the auxiliary list, so unlike the drug price no drug type takes part.
    return XDrugUtil.INSTANCE.singleAuxiliaryTotalPriceTwoDecimalPlaces(prescription_items.getAuxiliaryList());
  }

  /**
   * 计算单剂价格
   */
  public String calculateEachAgentDrugAuxiliaryPrice(ParticleDoseBean particleDoseBean) {

    // Passes this bean itself rather than a list, leaving the choice of lists and settings to
    // XDrugUtil.
    return XDrugUtil.INSTANCE.singleDosagePrescriptionPrice(this, particleDoseBean);

  }

  /**
   * 计算总剂 价格
   *
   * @param particleDoseBean
   * @return
   */
  public String calculateTotalAgentPrice(ParticleDoseBean particleDoseBean) {

    // The argument order is (particleDoseBean, this), the reverse of the single-dose call above.
    return XDrugUtil.INSTANCE.prescriptionPrice(particleDoseBean, this);
  }


  public boolean showDrugSummaryCopywriting() {

    // Returns false for drug type ids "3" through "6" and true for any other id, including a null
    // id; drug itself must not be null.
    return !"4".equals(drug.getDrug_type_id()) && !"3".equals(drug.getDrug_type_id())
        && !"5".equals(drug.getDrug_type_id()) && !"6".equals(drug.getDrug_type_id());
  }


  /**
   * 计算单剂克数
   *
   * @param list
   * @return
   */
  private String calculateEachAgentGram(List<XDrugBean> list) {

    // The running total is a decimal string seeded with "0", and each XDrugBean returns the new
    // sum, so an empty list yields "0".
    String total = "0";

    for (int i = 0; i < list.size(); i++) {

      // Process id "1" selects cumsumTotalGrams and any other id selects cumsumTotalGramsPieces;
      // drug is read on every pass, so it must be set whenever the list has items.
      if ("1".equals(drug.getDrug_process_id())) {
        total = list.get(i).cumsumTotalGrams(total);
      } else {
        total = list.get(i).cumsumTotalGramsPieces(total);
      }


    }

    return total;
  }

  /**
   * 单剂草药克数
   *
   * @return
   */
  public String calculateEachAgentDrugGram() {

    // A null holder or a null drug list yields "0"; an empty list also ends as "0" through the
    // loop.
    if (prescription_items == null || prescription_items.getDrugList() == null) {
      return "0";
    }

    return calculateEachAgentGram(prescription_items.getDrugList());
  }

  /**
   * 单剂辅料的克数
   *
   * @return
   */
  public String calculateEachAgentAuxiliaryGram() {
    if (prescription_items == null || prescription_items.getAuxiliaryList() == null) {
      return "0";
    }
    return calculateEachAgentGram(prescription_items.getAuxiliaryList());
  }


  /**
   * 剂数
   *
   * @return
   */
  public String getDoseNumber() {

    // Without drug settings, or without a use limit inside them, the count is "0".
    if (drug == null) {
      return "0";
    }

    if (drug.getUse_limit() != null) {
      // A null limit list counts as one dose and an empty list falls through to "0"; e.g. ["3"]
      // gives "3", [""] gives "1", null gives "1" and [] gives "0".
      if (drug.getUse_limit().getUse_limit() == null || drug.getUse_limit().getUse_limit().size() != 0) {

        String number = "1";
        if (drug.getUse_limit().getUse_limit() != null && drug.getUse_limit().getUse_limit().size() > 0) {
          number = drug.getUse_limit().getUse_limit().get(0);
        }

        if (TextUtils.isEmpty(number)) {
          number = "1";
        }

        return number;
      }
    }


    return "0";
  }


  /**
   * 单剂合计克数
   * 单剂草药克数+单剂辅料克数
   *
   * @return
   */
  private BigDecimal unitDoseGram() {
    // Both parts come as strings that are "0" when absent, so an empty prescription sums to 0;
    // e.g. "12.5" plus "3" gives 15.5.
    BigDecimal total = new BigDecimal(calculateEachAgentDrugGram()).add(new BigDecimal(calculateEachAgentAuxiliaryGram()));
    return total;
  }

  private BigDecimal doseGram(ParticleDoseBean particleDoseBean) {

    BigDecimal total = new BigDecimal("0");
    // Use-limit id "1" multiplies the single-dose grams by getDoseNumber, e.g. 20 g times "7"
    // gives 140 g; any other id keeps the single-dose value. drug and its use limit must both be
    // non-null here.
    if ("1".equals(drug.getUse_limit().getUse_limit_id())) {
      total = XDrugUtil.INSTANCE.singleDosagePrescriptionGramsBigDecimal(this, particleDoseBean).multiply(new BigDecimal(getDoseNumber()));
    } else {
      total = XDrugUtil.INSTANCE.singleDosagePrescriptionGramsBigDecimal(this, particleDoseBean);
    }


    return total;
  }


  /**
   * 处方合计克数最大值
   *
   * @return
   */
  public BigDecimal maxTheDosageGram(ParticleDoseBean particleDoseBean) {


    if (drug != null && !TextUtils.isEmpty(drug.getRate_max())) {
      // The rate is a percentage, e.g. "120" on 140 g gives 1.2 × 140 = 168; dividing by 100
      // always terminates, so divide without a scale cannot throw here. A missing drug or an empty
      // rate yields 0.
      return new BigDecimal(drug.getRate_max()).divide(new BigDecimal("100")).multiply(doseGram(particleDoseBean));
    }


    return new BigDecimal("0");
  }

  public BigDecimal minTheDosageGram(ParticleDoseBean particleDoseBean) {

    // Same percentage scaling with the lower bound, e.g. "80" on 140 g gives 0.8 × 140 = 112.
    if (drug != null && !TextUtils.isEmpty(drug.getRate_min())) {
      return new BigDecimal(drug.getRate_min()).divide(new BigDecimal("100")).multiply(doseGram(particleDoseBean));
    }

    return new BigDecimal("0");
  }
}
