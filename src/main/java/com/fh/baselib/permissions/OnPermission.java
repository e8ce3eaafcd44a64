/*
 * Callback for a permission request's result, with the granted list and an all-granted flag, or
 * the denied list.
 */
package com.fh.baselib.permissions;

import java.util.List;

/**
 * 权限申请结果回调
 **/
public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);
    void noPermission(List<String> denied, boolean quick);
}
