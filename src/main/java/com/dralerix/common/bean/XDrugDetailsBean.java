/*
 * Extends XDrugBean with detail-page data: an image string, indications, dosage, precautions, a
 * formula object and how to take it, each reached only through a plain getter and setter pair with
 * no defaults or checks.
 */
package com.dralerix.common.bean;

public class XDrugDetailsBean extends XDrugBean{
    private String img;		    //药图片
    private String Indications;		    //适应症状
    private String dosage;		//禁忌
    private String precautions;		//注意事项
    /**
     * The getter and setter store and return this same object reference, so changes made through
     * it are visible to every holder.
     */
    private StateStorePrescriptionItems formula; // 配方
    private String formula_usage; // 服用方法

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIndications() {
        return Indications;
    }

    public void setIndications(String indications) {
        Indications = indications;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getPrecautions() {
        return precautions;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
    }

    public StateStorePrescriptionItems getFormula() {
        return formula;
    }

    public void setFormula(StateStorePrescriptionItems formula) {
        this.formula = formula;
    }

    public String getFormula_usage() {
        return formula_usage;
    }

    public void setFormula_usage(String formula_usage) {
        this.formula_usage = formula_usage;
    }
}
