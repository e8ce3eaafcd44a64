package com.dralerix.prescription.event;

/**
 * Posted after a prescription order is created for an unconfirmed visitor, so the chat history
 * can offer to book the follow-up visit for that order.
 */
public class SubsequentVisitEvent {
    private final String orderId;

    public SubsequentVisitEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
