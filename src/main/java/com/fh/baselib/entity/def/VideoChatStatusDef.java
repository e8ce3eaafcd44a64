/*
 * Holds the video chat status codes as string constants "1" to "5" and "8", next to an empty
 * marker annotation.
 */
package com.fh.baselib.entity.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoChatStatusDef {
    public static final String NORMAL_TERMINATION = "1";  //1 通话结束
    public static final String HAS_REFUSED = "2";  //2 被拒绝-->对应医生拒绝
    public static final String CANCELED = "3";  //3 主动取消-->对应呼叫取消
    public static final String BUSY_IN_LINE = "4";  //4 占线-->医生通话中，正常请下不会存在，对应医生拒绝
    public static final String NO_ANSWER = "5";  //5 未接-->对应主动取消
    public static final String VIDEO_STATE = "8";  //8 通话中

    /**
     * SOURCE retention drops this annotation at compile time. It declares no values or targets, so
     * nothing here ties a field or parameter to the constants above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoChatStatus {
    }
}
