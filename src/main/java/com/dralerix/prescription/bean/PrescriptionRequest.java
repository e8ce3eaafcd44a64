/*
 * Carries the data of one prescription request as a plain mutable holder: string ids for
 * drugstore, drug process and drug type, cooking, usage, money and advice texts, plus a
 * UseLimitBean and a StateStorePrescriptionItems. Each field has a plain getter and setter, and
 * the snake_case field names are carried into the accessor names.
 */
package com.dralerix.prescription.bean;

import com.dralerix.common.bean.StateStorePrescriptionItems;
import com.dralerix.common.bean.UseLimitBean;

public class PrescriptionRequest {
    private String id;
    private String drugstore_id;
    private String drug_process_id;
    private String drug_type_id;
    private String cook;
    /**
     * A nested bean that stays null until setUse_limit is called; nothing here creates a default
     * one.
     */
    private UseLimitBean use_limit;
    private String usage;
    /**
     * The amount is kept as a String and is never parsed here, so its format is whatever the
     * caller puts in.
     */
    private String drug_money;
    private String advice_taboo;
    private String advice_time;
    private String advice_supply;
    /**
     * The item collection is a single StateStorePrescriptionItems object, not a List, and is null
     * until set.
     */
    private StateStorePrescriptionItems prescription_items;


    /**
     * Every getter in this class returns the field exactly as stored, so an unset field gives
     * null. Unlike PrescriptionOrderResponse, no empty-to-default substitution is applied.
     */
    public String getCook() {
        return cook;
    }

    public void setCook(String cook) {
        this.cook = cook;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrugstore_id() {
        return drugstore_id;
    }

    public void setDrugstore_id(String drugstore_id) {
        this.drugstore_id = drugstore_id;
    }

    public String getDrug_process_id() {
        return drug_process_id;
    }

    public void setDrug_process_id(String drug_process_id) {
        this.drug_process_id = drug_process_id;
    }

    public String getDrug_type_id() {
        return drug_type_id;
    }

    public void setDrug_type_id(String drug_type_id) {
        this.drug_type_id = drug_type_id;
    }

    public UseLimitBean getUse_limit() {
        return use_limit;
    }

    public void setUse_limit(UseLimitBean use_limit) {
        this.use_limit = use_limit;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDrug_money() {
        return drug_money;
    }

    public void setDrug_money(String drug_money) {
        this.drug_money = drug_money;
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

    public StateStorePrescriptionItems getPrescription_items() {
        return prescription_items;
    }

    public void setPrescription_items(StateStorePrescriptionItems prescription_items) {
        this.prescription_items = prescription_items;
    }

}
