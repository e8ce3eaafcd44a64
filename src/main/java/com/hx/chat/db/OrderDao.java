/*
 * Names the columns of the order_info table and gives chat screens a way to store and read orders
 * by forwarding each call to the ChatDBManager singleton. The methods hold no state of their own,
 * so all shared data lives behind ChatDBManager. Orders are saved as a list or one at a time,
 * looked up by chat group id or by patient id, counted, or deleted all together.
 */
package com.hx.chat.db;

import android.content.Context;

import com.dralerix.common.bean.OrderBean;

import java.util.List;

/**
 * Instances carry no fields, so any number of OrderDao objects reach the same data through
 * ChatDBManager.getInstance().
 */
public class OrderDao {


    // 订单表
    public static final String TABLE_NAME = "order_info";

    // 问诊单ID
    public static final String TABLE_ID = "id";
    // 患者昵称
    public final static String TABLE_NICKNAME = "nickname";
    // 患者聊天帐号
    public final static String TABLE_HXACCOUNT = "hxaccount";
    // 患者聊天群ID
    public final static String TABLE_HXGROUPID = "hxgroupid";
    // 患者头像
    public final static String TABLE_AVATAR = "avatar";
    // 患者生日
    public final static String TABLE_BIRTHDAY = "birthday";
    // 年龄
    public final static String TABLE_AGE = "age";
    // 患者性别
    public final static String TABLE_SEX = "sex";
    // 患者手机号
    public final static String TABLE_TELPHONE = "telphone";
    // 未接收消息数
    public final static String TABLE_FNUM = "fnum";
    // 已接收消息数
    public final static String TABLE_YNUM = "ynum";
    // 发送消息状态
    public final static String TABLE_SENDSTATUS = "sendstatus";
    // 最后一条消息
    public final static String TABLE_LASTMSG = "lastmsg";
    // 等待时间
    public final static String TABLE_WAIT_TIME = "wait_time";
    //订单状态
    public final static String TABLE_STATUS = "status";
    //病历状态
    public final static String TABLE_EMRSTATUS = "emrStatus";
    //处方状态
    public final static String TABLE_PRESCRIPTION_STATUS = "prescription_status";
    // 医生id
    public final static String TABLE_DOCTOR_ID = "doctor_id";
    // 病历id
    public final static String TABLE_EMR_ID = "emr_id";
    // 订单类型
    public static final String TABLE_TYPE = "type";
    // 表单类型
    public static final String TABLE_FORM = "form";
    // 天数
    public static final String TABLE_DAY = "day";
    // 订单备注
    public static final String TABLE_REMARK = "remark";
    // 方舟单是否是今天
    public static final String TABLE_IS_DAY = "is_day";
    // 方舟单标签类型
    public static final String TABLE_IS_QTYPE = "is_qtype";
    // 随访时间
    public static final String TABLE_FOLLOW_UP_TIME = "follow_up_time";
    // 是否需要填写问诊单
    public final static String TABLE_IS_WRIT_INQUIRY = "is_writ_inquiry";
    // 询问方式
    public final static String TABLE_INQUIRY_METHOD = "inquiry_method";
    // 是否是复诊
    public final static String TABLE_IS_REVISIT = "is_revisit";
    // 问诊起始时间
    public final static String TABLE_START_TIME = "start_time";
    // 创建订单时间
    public final static String TABLE_CREATED_AT = "created_at";
    // 用户id
    public final static String TABLE_USER_INFO_ID = "user_info_id";
    // 医生姓名
    public final static String TABLE_DOCTOR_NAME = "doctor_name";
    // 医生头像
    public final static String TABLE_DOCTOR_AVATAR = "doctor_avatar";
    // 套餐修改时间（或套餐开启时间）
    public final static String TABLE_NEW_TIME = "new_time";
    //付款时间
    public final static String TABLE_PAYMENT_AT = "payment_at";
    // 就诊状态
    public final static String TABLE_INQUIRY_STATUS = "inquiry_status";
    // 是否是分级别系统
    public final static String TABLE_IS_CLASSES = "is_classes";
    // 挂号订单id
    public final static String TABLE_REGISTER_ORDERS_ID = "register_orders_id";
    //患者ID
    public final static String TABLE_PATIENT_ID = "patient_id";
    //订阅时间
    public final static String TABLE_TIMES_START_TIME = "times_start_time";
    /**
     * Column paired with TABLE_TIMES_START_TIME.
     */
    public final static String TABLE_TIMES_END_TIME = "times_end_time";

    /**
     * The context is not kept; every operation reaches storage through the ChatDBManager singleton
     * instead.
     */
    public OrderDao(Context context) {

    }

    /**
     * 保存订单列表
     */
    public void insertOrderList(List<OrderBean> orderBeans, String from) {
        // The whole list and the from value go to ChatDBManager in one call; from is passed
        // through unchanged, as in getOrderList and saveOrderBean.
        ChatDBManager.getInstance().insertOrderList(orderBeans, from);
    }

    /**
     * 获取订单列表
     */
    public List<OrderBean> getOrderList(String from) {
        // Returns the list ChatDBManager produces for this from value, with no copying or
        // filtering here.
        return ChatDBManager.getInstance().getOrderList(from);
    }

    /**
     * 保存单个订单
     */
    public void saveOrderBean(OrderBean orderBean, String from) {
        // Single-order counterpart of insertOrderList, forwarding the same from value.
        ChatDBManager.getInstance().saveOrderBean(orderBean, from);
    }

    /**
     * 根据群id查询订单
     */
    public OrderBean getOrderBean(String hxgroupid) {
        // Keyed by the chat group id held in the hxgroupid column; whatever ChatDBManager returns
        // for an unknown id is returned as is.
        return ChatDBManager.getInstance().getOrderBean(hxgroupid);
    }

    /**
     * 根据患者id查询订单
     */
    public OrderBean getOrderBeanByPid(String pid) {
        // Same lookup as getOrderBean, but keyed by patient id.
        return ChatDBManager.getInstance().getOrderBeanByPid(pid);
    }

    /**
     * 删除整个订单列表
     */
    public void delectOrderList() {
        // Removes every stored order in one call; this class has no per-order delete.
        ChatDBManager.getInstance().delectOrderList();
    }

    /**
     * 获取订单数量
     */
    public int getOrderListCount() {
        // The count comes straight from ChatDBManager.
        return ChatDBManager.getInstance().getOrderListCount();
    }
}
