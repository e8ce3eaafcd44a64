/*
 * Holds the program's shared constants as public static finals with no behaviour of their own.
 * They cover chat-type codes, Intent and Bundle extra keys, integer message-type codes,
 * account-state strings, message attribute keys, activity request codes, flag strings and
 * list-item codes. Callers store and compare these values, so what matters is each constant's
 * value, not its name. Several names here share one string value and therefore address the same
 * entry.
 */
package com.hyphenate.easeui;

public class EaseConstant {
	/**
	 * The three chat-type codes are distinct; the adapter in this document takes such an int
	 * chatType in its constructor and passes it to EaseCommonUtils.getConversationType.
	 */
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;
	public static final int CHATTYPE_CHATROOM = 3;
	// conference
	public static final String EXTRA_CONFERENCE_GROUP_ID = "group_id";
	/**
	 * EXTRA_CONFERENCE_ID is "confId", while the message attribute MSG_ATTR_CONF_ID below is
	 * "conferenceId", so a conference identifier is found under different keys in an extra and in
	 * a message.
	 */
	public static final String EXTRA_CONFERENCE_ID = "confId";
	// conference invite url
	public static final String EXTRA_CONFERENCE_PASS = "password";
	public static final String EXTRA_CONFERENCE_INVITER = "inviter";
	public static final String EXTRA_CONFERENCE_IS_CREATOR = "is_creator";
	public static final String EXTRA_CONFERENCE_ORDERID = "orderid";
	/**
	 * Same string "pid" as EXTRA_PID and PATIENTID, so in one Intent or Bundle the three names
	 * address a single entry and a later put overwrites an earlier one.
	 */
	public static final String EXTRA_CONFERENCE_PID = "pid";
	//conversation
	public static final String EXTRA_CHAT_TYPE = "chatType";
	public static final String EXTRA_USER_ID = "userId";
	public static final String EXTRA_PID ="pid";
	public static final String DELECTCLINICDATA = "delect_clinicdata";
	public static final String EDITCONSULTATION = "editConsultation";
	public static final String GET_PATIENT = "getPatient";
	public static final String EXTRA_ISCONSULTATIONORDER = "isConsultationOrder";
	public static final String POSITION = "position";
	public static final String CONSULTATION_PLAN_ID = "consultation_plan_id";
	public static final String EXTRA_DRUG = "drug";
	public static final String CLINICDATA = "ClinicData";
	public static final String IS_CLASSES = "is_classes";
	public static final String FUZHENID = "fuzhenid";
	public static final String FUZHENORDERID = "fuzhen_order_id";
	public static final String HXGROUPID = "hxgroupid";
	public static final String PATIENTID = "pid";
	public static final String HOST_ID = "host_id";
	public static final String CONSULTATION_TEAM_ID = "consultation_team_id";
	/**
	 * FROM_TYPE and FORM_TYPE hold different strings, "fromType" and "from_type", so a value put
	 * under one is not found under the other.
	 */
	public static final String FROM_TYPE = "fromType";
	public static final String FORM_TYPE = "from_type";
	public static final String MSGID = "msg_id";


	/**
	 * 空消息
	 */
	public static final int MESSAGE_TYPE_EMPTY = 14;

	/**
	 * 第一次收到消息将消息置为空
	 */
	public static final int MESSAGE_TYPE_EMPTY_ON_RECEIVED = 15;

	/**
	 * 结束问诊服务
	 */
	public static final int MESSAGE_TYPE_ENDSERVICE = 16;

	/**
	 * 看中医
	 */
	public static final int MESSAGE_TYPE_TREATMENT = 17;

	/**
	 * 视频通话
	 */
	public static final int MESSAGE_TYPE_VIDEO_CALL = 18;

	/**
	 * 问诊提醒舌像上传
	 */
	public static final int MESSAGE_TYPE_REMINDER_UPLOAD = 19;

	/**
	 * 问诊给病人发送处方
	 */
	public static final int MESSAGE_TYPE_TREATMENT_PLAN = 20;

	/**
	 * 问诊给病人退款退号提醒
	 */
	public static final int MESSAGE_TYPE_REMIND_UPLOAD = 21;
	
	/**
	 * 退款退号重新激活聊天对话
	 */
	public static final int MESSAGE_TYPE_REFUND = 22;

	/**
	 * 病人咨询购买药品，无固定推送格式
	 */
	public static final int MESSAGE_TYPE_PURCHASED_MEDICINE = 23;

	/**
	 * 病人图文咨询开展之前查询的润色备用信息
	 */
	public static final int MESSAGE_TYPE_PLACEHOLDER = 24;

	/**
	 * 复诊电话详情
	 */
	public static final int MESSAGE_TYPE_TEL_DETAILS = 25;

	/**
	 * 复诊预约详情
	 */
	public static final int MESSAGE_TYPE_PURCHASESERVICE = 26;

	/**
	 * 时间段没选择
	 */
	public static final int MESSAGE_TYPE_VIDEO_CHAT_STATUS = 27;

	/**
	 * 电话预约
	 */
	public static final int MESSAGE_TYPE_TELCANCEL = 28;

	/**
	 * Message-type codes run from 8 to 41 with 31 unused. Keep each value unique, since a message
	 * is matched to its handling by this number alone.
	 */
	public static final int MESSAGE_TYPE_ISSTARTTIPS = 29;


	/**
	 * 促使用户填写问诊单
	 */
	public static final int MESSAGE_TYPE_INQUIRYSHEET = 30;

	/**
	 * 免费问诊签约服务成功，转正式服务
	 */
	public static final int MESSAGE_TYPE_ORDER_CHANGE_CONTRACT = 32;

	/**
	 * 舌像上传
	 */
	public static final int MESSAGE_TYPE_TONGUE_REMIND = 33;

	/**
	 * tongue_upload
	 * 舌像上传完毕结果处理
	 */
	public static final int MESSAGE_TYPE_TONGUE_UPLOAD = 34;

	public static final int MESSAGE_TYPE_QUESTION_UPLOAD = 35;

	/**
	 * 补充价格推送
	 */
	public static final int MESSAGE_TYPE_SUPPLEMENTARY_PRICE = 36;
	/**
	 * 带教老师停止带教
	 */
	public static final int MESSAGE_STOP_STUDENT_SERVICE = 41;
	/**
	 * 确认会诊
	 */
	public static final int MESSAGE_TYPE_CONFIRM_CONSULTATION = 37;
	/**
	 * 助理填写信息
	 */
	public static final int MESSAGE_TYPE_ASS_INQUIRY = 38;

	/**
	 * 用户确认会诊信息(自动发送)
	 */
	public static final int MESSAGE_TYPE_CONSULTATION_DETAILS_CONFIRMED = 39;
	/**
	 *admin   确认会诊信息(自动发送)
	 */
	public static final int MESSAGE_TYPE_ADMIN_CONSULTATION_DETAILS_CONFIRMED = 40;


	/**
	 * 患者购买处方
	 */

	public static final int MESSAGE_TYPE_TREATMENT_BOUGHT = 12;
	// 病人购买服务后，系统自动推一条消息区分患者状态
	public static final int MESSAGE_TYPE_OLD_TREATMENT = 9;
	// 老患者购买处方(四诊合参和三诊合参购买的处方)
	public static final int MESSAGE_TYPE_OLD_PURCHASED_MEDICINE = 10;
	// 老患者购买服务
	public static final int MESSAGE_TYPE_OLD_PURCHASESERVICE = 11;
	/**
	 * Lowest message-type code; codes 9 to 12 are declared just above it, out of numeric order,
	 * and 13 is MESSAGE_TYPE_RECALL_TYPE below.
	 */
	public static final int MESSAGE_TYPE_OLD_TONGUE_UPLOAD = 8;

	public static final String  CHAT_ROBOT = "item_robots";


	/**
	 * The int recall code belongs to the message-type range, whereas MESSAGE_TYPE_RECALL and
	 * MESSAGE_TYPE_RECALL_INFO further down are string keys, a different kind of value.
	 */
	public static final int MESSAGE_TYPE_RECALL_TYPE = 13;
	
	
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String CHAT_ROOM = "item_chatroom";

	/**
	 * 帐号在别的设备登录
	 */
	public static final String ACCOUNT_CONFLICT = "conflict";
	/**
	 * 帐号被移除
	 */
	public static final String ACCOUNT_REMOVED = "account_removed";
	/**
	 * 帐号在别的设备登录
	 */
	public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE = "kicked_by_another_device";
	/**
	 * 帐号被禁止
	 */
	public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
	/**
	 * 帐号已修改为其他密码
	 */
	public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD = "kicked_by_change_password";
	public static final String MESSAGE_TYPE_RECALL = "message_recall";
	public static final String MESSAGE_TYPE_RECALL_INFO = "message_recall_info";

	
	/**
	 * Request codes 1000 and 1001 are distinct, so a result callback can tell the camera result
	 * from the image-selection result by requestCode alone.
	 */
	public static final int REQUEST_CODE_SELECTED_IMG = 1001;
	
	public static final int REQUEST_CODE_CAMERA = 1000;

	
	/**
	 * 聊天里带表情的图片
	 */
	public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
	/**
	 * 聊天里表情图片的名字
	 */
	public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";

	/**
	 * 代表@所有人
	 */
	public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";
	/**
	 * 消息里面的扩展属性，被@的用户列表
	 */
	public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
	/**
	 * 消息是否为视频会议邀请
	 */
	public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
	/**
	 * 消息是否为语音会议邀请
	 */
	public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
	public static final String MSG_ATTR_CONF_ID = "conferenceId";
	/**
	 * Same string "password" as EXTRA_CONFERENCE_PASS, but declared among the message attribute
	 * keys rather than the extras.
	 */
	public static final String MSG_ATTR_CONF_PASS = "password";
	public static final String MSG_ATTR_EXTENSION = "msg_extension";

	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";

	/**
	 * Sex codes are strings, so they must be compared with equals rather than ==; "1" and "2"
	 * equal ONE and TWO below.
	 */
	public static final String SEX_MALE = "1";//男
	public static final String SEX_FEMALE = "2";//女
	public static final String ZERO = "0";
	public static final String ONE ="1";
	public static final String TWO = "2";
	/**
	 * The day and class flags use "0" and "1" in opposite senses: "0" means today for IS_THIS_DAY
	 * but no classes for IS_NO_CLASSES, so a flag only has meaning next to the key it came from.
	 */
	public static final String IS_THIS_DAY ="0";//是否是今天
	public static final String IS_NOT_DAY ="1";
	public static final String IS_HAVE_CLASSES ="1";//这天是否有课
	public static final String IS_NO_CLASSES ="0";
	/**
	 * Int codes 10000 and 20000, distinct from the request codes 1000 and 1001 above.
	 */
	public static final int ADDCONSDATA = 10000;
	public static final int EDITCONSDATA = 20000;
	/**
	 * Item codes 0x01 to 0x05 equal 1 to 5, so they overlap chat-type codes 1 to 3 and can only be
	 * compared within their own group.
	 */
	public static final int ITEM_PRESCRIPTION = 0x01;
	public static final int ITEM_DIALOGUE = 0x02;
	public static final int ITEM_REFRESH = 0x03;
	public static final int ITEM_JOIN_VIDEO = 0x04;
	public static final int ITEM_PATIENT_RECORDS = 0x05;


	public static final String ISADDCONSDATA = "isAddConsData";
	/**
	 * 0x1f is 31, the one number between 8 and 41 that no message-type code here uses, so it
	 * cannot be confused with one of them.
	 */
	public static final int MSG_VIDEO_TYPE_TX_TYPE = 0x1f;


	/**会议操作相关字段*/
	public static final String OP_INVITE = "invite";            // 邀请。
	/**会议操作其他字段*/
	public static final String EM_CONFERENCE_OP = "em_conference_op";
	/**
	 * These em_-prefixed conference keys differ from MSG_ATTR_CONF_ID and MSG_ATTR_CONF_PASS, so a
	 * reader must look under the same key set the writer used.
	 */
	public static final String EM_CONFERENCE_ID = "em_conference_id";
	public static final String EM_CONFERENCE_PASSWORD = "em_conference_password";

}
