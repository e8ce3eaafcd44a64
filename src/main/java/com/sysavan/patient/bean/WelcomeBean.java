/*
 * Carries a welcome text and an int switch value, with plain getters and setters and no conversion
 * of either field.
 */
package com.sysavan.patient.bean;

public class WelcomeBean {

    private String welcoming;
    private int swith_wel;

    public String getWelcoming() {
        return welcoming;
    }

    public void setWelcoming(String welcoming) {
        this.welcoming = welcoming;
    }

    public int getSwith_wel() {
        return swith_wel;
    }

    public void setSwith_wel(int swith_wel) {
        this.swith_wel = swith_wel;
    }
}
