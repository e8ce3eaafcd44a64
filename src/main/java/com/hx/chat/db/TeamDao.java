/*
 * Defines the table and column names for chat-group records and forwards group storage to the
 * ChatDBManager singleton. Two table names are declared, one for group info and one for member
 * info, and the other constants are column keys. Groups are carried as OrderBean objects, saved in
 * bulk or singly, read back as a list or by group id, and cleared all together.
 */
package com.hx.chat.db;

import android.content.Context;

import com.dralerix.common.bean.OrderBean;

import java.util.List;

/**
 * 群的数据表
 */

public class TeamDao {


    public static final String TEAM_INFO = "team_info";//团队信息
    public static final String TEAM_NEW_INFO = "team_new_info";//团队成员信息

    // 群id
    public static final String TEAM_HXGROUPID = "hxgroupid";
    // 群名称
    public static final String TEAM_NICKNAME = "nickname";
    // 群头像
    public static final String TEAM_AVATAR = "avatar";
    // 群主环信AccountId
    public static final String TEAM_UID = "uid";
    // 群主id
    public static final String TEAM_DOCID = "docid";

    // 患者id
    public static final String TEAM_PID = "pid";
    // 关闭倒计时时间
    public static final String TEAM_END_TIME = "end_time";
    // 订单状态
    public static final String TEAM_TYPE = "type";
    //群创建时间
    public final static String TEAM_START_TIME = "start_time";
    //最后一条消息
    public final static String TEAM_LASTMSG = "lastmsg";
    //id
    public final static String TEAM_ID = "id";
    // 组员数量
    public final static String TEAM_FNUM = "fnum";
    // 已接收消息数
    public final static String TEAM_YNUM = "ynum";
    // 天数
    public static final String TEAM_DAY = "day";
    // 我的会诊操作数据 会诊id
    public static final String TEAM_CONSULTATION_ID = "consultation_id";
    // 我的会诊操作数据 会诊状态
    public static final String TEAM_CONSULTATION_STATUS = "consultation_status";
    // 我的会诊操作类型
    public static final String TEAM_OPINION_BUTTON = "opinion_button";
    // 是否可以修改会诊信息
    public static final String TEAM_CONS_EDIT_STATUS = "cons_edit_status";
    //当前会诊分类id
    public static final String TEAM_CONSULTATION_CLASS_ID = "consultation_class_id";
    //能否继续下级分诊
    public static final String TEAM_YF_BUTTON = "yf_button";
    // 患者邀请后可以加入群聊
    public static final String TEAM_YSTATUS = "ystatus";
    // 主附状态
    public static final String TEAM_CHARGE_STATUS = "charge_status";
    // 会诊主持人id
    public static final String TEAM_CONS_HOST_ID = "cons_host_id";
    //分级别分诊会诊分类时间id
    public final static String TEAM_CONSULTATION_CLASS_TIME_ID = "consultation_class_time_id";
    //分级别分诊会诊类型
    public final static String TEAM_CONSULTATION_TYPE = "consultation_type";
    //分级别分诊会诊名称
    public final static String TEAM_CONSULTATION_NAME = "consultation_name";
    //会诊报告地址
    public final static String TEAM_CR_REPORT_URL = "cr_report_url";
    //患者基本信息
    public static final String TEAM_AGE = "age";
    /**
     * These share their strings with OrderDao.TABLE_SEX and OrderDao.TABLE_BIRTHDAY.
     */
    public static final String TEAM_SEX = "sex";
    public static final String TEAM_BIRTHDAY = "birthday";

    /**
     * Holds no state; every method below goes through ChatDBManager.getInstance().
     */
    public TeamDao(Context context) {

    }

    /**
     * 保存多个群列表
     *
     * @param orderBeans
     */
    public void saveTeamList(List<OrderBean> orderBeans) {
        // Groups reuse the OrderBean type, so one bean class serves both the order and the group
        // tables.
        ChatDBManager.getInstance().saveTeamList(orderBeans);
    }

    /**
     * 获取群列表
     *
     * @return
     */
    public List<OrderBean> getTeamList() {
        // Returns the list ChatDBManager builds, unchanged.
        List<OrderBean> mOrder = ChatDBManager.getInstance().getTeamList();
        return mOrder;
    }


    /**
     * 保存单个群信息
     *
     * @param orderBean
     */
    public void saveTeamBean(OrderBean orderBean) {
        // Single-group counterpart of saveTeamList.
        ChatDBManager.getInstance().saveTeamBean(orderBean);
    }


    /**
     * 根据群id查询群信息
     *
     * @param hxgroupid
     * @return
     */
    public OrderBean getTeamBean(String hxgroupid) {
        // Keyed by the group's chat id, the same hxgroupid key OrderDao uses for orders.
        return ChatDBManager.getInstance().getTeamBean(hxgroupid);
    }


    /**
     * 删除整个群列表
     */
    public void delectTeamsList() {
        // Clears all groups in one call; there is no per-group delete here.
        ChatDBManager.getInstance().delectTeamsList();
    }


}
