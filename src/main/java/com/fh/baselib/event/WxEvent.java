/*
 * Has no constructor; both public fields start as null and are assigned directly.
 */
package com.fh.baselib.event;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信的login跟share的交互
 */
public class WxEvent {
    public BaseReq baseReq;//分享
    public BaseResp baseResp;//登录
}
