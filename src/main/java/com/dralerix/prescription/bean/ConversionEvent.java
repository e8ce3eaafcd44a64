/*
 * Carries four ratio values as strings (ordinary, toxic, diarrhea and status), set together
 * through the constructor and read or replaced one at a time.
 */
package com.dralerix.prescription.bean;

public class ConversionEvent {


    /**
     * The ratios are plain strings, so no numeric format or range is checked; code that parses
     * them must handle empty, null or non-numeric text.
     */
    private String ordinaryRatio;
    private String toxicRatio;
    private String diarrheaRatio;
    private String statusRatio;


    /**
     * Stores the four arguments as given, nulls included, with no conversion.
     */
    public ConversionEvent(String ordinaryRatio, String toxicRatio, String diarrheaRatio, String statusRatio) {
        this.ordinaryRatio = ordinaryRatio;
        this.toxicRatio = toxicRatio;
        this.diarrheaRatio = diarrheaRatio;
        this.statusRatio = statusRatio;
    }

    public String getOrdinaryRatio() {
        return ordinaryRatio;
    }

    public void setOrdinaryRatio(String ordinaryRatio) {
        this.ordinaryRatio = ordinaryRatio;
    }

    public String getToxicRatio() {
        return toxicRatio;
    }

    public void setToxicRatio(String toxicRatio) {
        this.toxicRatio = toxicRatio;
    }

    public String getDiarrheaRatio() {
        return diarrheaRatio;
    }

    public void setDiarrheaRatio(String diarrheaRatio) {
        this.diarrheaRatio = diarrheaRatio;
    }

    public String getStatusRatio() {
        return statusRatio;
    }

    public void setStatusRatio(String statusRatio) {
        this.statusRatio = statusRatio;
    }
}
