/*
 * Holds one chip's label and its selected flag, both set by the constructor. The setters change
 * them in place, so every holder of a shared instance sees the change.
 */
package com.dralerix.common.bean;

/**
 * One preset amount chip of an accessory drug ("自定义" for a custom amount) and whether it is chosen.
 */
public class AccessoriesNumberBean {
    private String unit;
    private boolean select;

    public AccessoriesNumberBean(String unit, boolean select) {
        this.unit = unit;
        this.select = select;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
