/*
 * Holds distinct integer event codes, such as logout and message-count change, used to tell bus
 * messages apart.
 */
package com.fh.baselib.utils.dy;

/**
 * @Description rx code
 */
public class RxBusCodeInJava {

    public static final int OUT_LOGIN = 6004;
    public static final int FNUMYNUM = 9011;  //消息个数将改变
    public static final int REFRESH_EDITOR_DRUGS = 9010;  //西药
    public static final int FETCH_MESSAGE_HISTORY_FINISH = 3016;
    public static final int FETCH_MESSAGE_ASSISTANT_HISTORY_FINISH = 3017;

}
