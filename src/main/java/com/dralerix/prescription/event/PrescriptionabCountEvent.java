/*
 * Holds four prescription counts (total, check, rejected, editing), set once in the constructor
 * and then only read through getters.
 */
package com.dralerix.prescription.event;

public class PrescriptionabCountEvent {
    private int total_number;
    private int check_count;
    private int rejected_count;
    private int editing_count;

    /**
     * Values are stored as given, with no check that the status counts add up to the total.
     */
    public PrescriptionabCountEvent(int total_number, int check_count, int rejected_count, int editing_count) {
        this.total_number = total_number;
        this.check_count = check_count;
        this.rejected_count = rejected_count;
        this.editing_count = editing_count;
    }

    public int getTotal_number() {
        return total_number;
    }

    public int getCheck_count() {
        return check_count;
    }

    public int getRejected_count() {
        return rejected_count;
    }

    public int getEditing_count() {
        return editing_count;
    }
}
