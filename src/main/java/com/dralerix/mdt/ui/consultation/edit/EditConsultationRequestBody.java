/*
 * Holds the four string fields of a consultation-edit request (a token, hxids, clinic data and
 * consultation data) with a getter and setter for each.
 */
package com.dralerix.mdt.ui.consultation.edit;

public class EditConsultationRequestBody {
    private String ass_token;
    private String hxids;
    private String clinicData;
    private String consData;

    /**
     * The constructor leaves ass_token null, so a caller that needs the token must call
     * setAss_token before the body is used.
     */
    public EditConsultationRequestBody(String hxids, String clinicData, String consData) {
        this.hxids = hxids;
        this.clinicData = clinicData;
        this.consData = consData;
    }

    public String getAss_token() {
        return ass_token;
    }

    public void setAss_token(String ass_token) {
        this.ass_token = ass_token;
    }

    public String getHxids() {
        return hxids;
    }

    public void setHxids(String hxids) {
        this.hxids = hxids;
    }

    public String getClinicData() {
        return clinicData;
    }

    public void setClinicData(String clinicData) {
        this.clinicData = clinicData;
    }

    public String getConsData() {
        return consData;
    }

    public void setConsData(String consData) {
        this.consData = consData;
    }
}
