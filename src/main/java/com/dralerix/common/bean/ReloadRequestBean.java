/*
 * Groups the settings of one prescription for a reload request: the registration order and doctor
 * ids, drug, drugstore, processing and type choices, rate bounds, use limit, item lists and advice
 * texts. It mirrors many fields of OrdonnanceBean under partly different names (doctor_id,
 * use_limit) but applies no defaults or calculations, so each getter returns exactly what was
 * stored. usage is the only field given an initial value.
 */
package com.dralerix.common.bean;

public class ReloadRequestBean {

  private String register_order_id;
  private String doctor_id;
  private String cook;
  /**
   * drug carries its own drugstore id, rates and use limit, held apart from the flat fields of the
   * same kind here.
   */
  private DrugStateStoreBean drug;
  private String drugstore_id;
  private String drugstore_name;
  private String drug_process_id;
  private String drug_process_name;
  private String drug_type_id;
  private String drug_type_name;
  /**
   * Unlike in OrdonnanceBean, an empty rate bound is returned as it is, not as "0".
   */
  private String rate_max;
  private String rate_min;
  /**
   * A single use-limit object, named use_limit here where OrdonnanceBean uses use_limits.
   */
  private UseLimitBean use_limit;
  private String had_auxiliary;
  private String had_decoction;
  private StateStorePrescriptionItems prescription_items;
  private String drugstore_remark;
  private String advice_supply;
  private String advice_taboo;
  private String advice_time;
  /**
   * Starts at 1, matching OrdonnanceBean, so a request built without setUsage still carries 1.
   */
  private int usage = 1;

  public String getRegister_order_id() {
    return register_order_id;
  }

  public void setRegister_order_id(String register_order_id) {
    this.register_order_id = register_order_id;
  }

  public int getUsage() {
    return usage;
  }

  public void setUsage(int usage) {
    this.usage = usage;
  }

  public String getDoctor_id() {
    return doctor_id;
  }

  public void setDoctor_id(String doctor_id) {
    this.doctor_id = doctor_id;
  }

  public String getCook() {
    return cook;
  }

  public void setCook(String cook) {
    this.cook = cook;
  }

  public DrugStateStoreBean getDrug() {
    return drug;
  }

  public void setDrug(DrugStateStoreBean drug) {
    this.drug = drug;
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
    return rate_max;
  }

  public void setRate_max(String rate_max) {
    this.rate_max = rate_max;
  }

  public String getRate_min() {
    return rate_min;
  }

  public void setRate_min(String rate_min) {
    this.rate_min = rate_min;
  }

  public UseLimitBean getUse_limit() {
    return use_limit;
  }

  public void setUse_limit(UseLimitBean use_limit) {
    this.use_limit = use_limit;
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

  public StateStorePrescriptionItems getPrescription_items() {
    return prescription_items;
  }

  public void setPrescription_items(StateStorePrescriptionItems prescription_items) {
    this.prescription_items = prescription_items;
  }

  public String getDrugstore_remark() {
    return drugstore_remark;
  }

  public void setDrugstore_remark(String drugstore_remark) {
    this.drugstore_remark = drugstore_remark;
  }

  public String getAdvice_supply() {
    return advice_supply;
  }

  public void setAdvice_supply(String advice_supply) {
    this.advice_supply = advice_supply;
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
}
