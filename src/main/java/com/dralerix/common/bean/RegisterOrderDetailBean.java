/*
 * Holds a registration order's id and code plus the marketing activity, channel and channel-user
 * ids tied to it, as plain fields with getters and setters and no derived logic.
 */
package com.dralerix.common.bean;

public class RegisterOrderDetailBean {

    private String register_order_id;
    private String register_order_code;
    /**
     * These three ids are held with the order but none of them is printed by toString.
     */
    private String marketing_activity_id;
    private String activity_channel_id;
    private String activity_channel_user_id;

    public String getMarketing_activity_id() {
        return marketing_activity_id;
    }

    public void setMarketing_activity_id(String marketing_activity_id) {
        this.marketing_activity_id = marketing_activity_id;
    }

    public String getActivity_channel_id() {
        return activity_channel_id;
    }

    public void setActivity_channel_id(String activity_channel_id) {
        this.activity_channel_id = activity_channel_id;
    }

    public String getActivity_channel_user_id() {
        return activity_channel_user_id;
    }

    public void setActivity_channel_user_id(String activity_channel_user_id) {
        this.activity_channel_user_id = activity_channel_user_id;
    }

    public String getRegister_order_id() {
        return register_order_id;
    }

    public void setRegister_order_id(String register_order_id) {
        this.register_order_id = register_order_id;
    }

    public String getRegister_order_code() {
        return register_order_code;
    }

    public void setRegister_order_code(String register_order_code) {
        this.register_order_code = register_order_code;
    }

    @Override
    public String toString() {
        // Only the order id and code are printed, so log output cannot show which activity or
        // channel the order belongs to.
        return "RegisterOrderDetailBean{" +
                "register_order_id='" + register_order_id + '\'' +
                ", register_order_code='" + register_order_code + '\'' +
                '}';
    }
}
