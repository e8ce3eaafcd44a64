/*
 * Plain holder for four string fields with getters and setters and no checks; every field is null
 * until a setter or a deserializer fills it.
 */
package com.dralerix.prescription.bean.prescriptionorder;

/**
 * One drug named by an error entry (PrescriptionOrderErrorMessageBean.list): its id and name, the
 * drug it clashes with (code 107) and its dose in grams (codes 108–110).
 */
public class PrescriptionErrMsgDrugBean {
    private String id;
    private String name;
    private String other_name;
    /**
     * The dose is kept as text, so callers that need a number must parse it themselves.
     */
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOther_name() {
        return other_name;
    }

    public void setOther_name(String other_name) {
        this.other_name = other_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
