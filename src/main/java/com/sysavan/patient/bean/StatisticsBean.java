/*
 * Holds dashboard counters for consultations, prescriptions and offline visits as strings. Each
 * count getter substitutes "0" when the stored value is null or empty, so callers can display it
 * directly. The permission flag is the only field returned exactly as stored, with no default.
 */
package com.sysavan.patient.bean;

import android.text.TextUtils;

public class StatisticsBean {

    private String countDoctor;// 他的医生
    private String countStayConfirm;// 会诊待确认
    private String countAllAmidConsult;//会诊中
    private String countAllBeforeConsult;//明日需参与的会诊
    private String countAllAfterConsult;// 已结束
    private String countAllAddConsult;// 已取消
    private String countStayPay;// 待付款处方
    private String countAllRecipe;// 处方管理
    private String countAddAllRecipe;// 今日新增处方

    private String offlineWaitNum; // 待就诊
    private String offlineVisitedNum; // 已结束
    private String offlineTotalNum;// 全部
    private String offlineAddNum; // 未排
    private String is_permission; // 1为允许查看线下【放号】数据；2为不允许 非必填


    /**
     * Returned raw, so it can be null when nothing was set; unlike the counters, it has no
     * fallback value.
     */
    public String getIs_permission() {
        return is_permission;
    }

    public void setIs_permission(String is_permission) {
        this.is_permission = is_permission;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an absent or blank value reads as "0".
     * For example, offlineWaitNum = "" gives "0", while "7" is returned unchanged. A whitespace
     * string such as " " is not empty and passes through as it is.
     */
    public String getOfflineWaitNum() {
        return TextUtils.isEmpty(offlineWaitNum) ? "0" : offlineWaitNum;
    }

    /**
     * Setters store the value as given and the "0" default is applied only on read, so a get after
     * setting null still yields "0".
     */
    public void setOfflineWaitNum(String offlineWaitNum) {
        this.offlineWaitNum = offlineWaitNum;
    }

    public String getOfflineVisitedNum() {
        return TextUtils.isEmpty(offlineVisitedNum) ? "0" : offlineVisitedNum;
    }

    public void setOfflineVisitedNum(String offlineVisitedNum) {
        this.offlineVisitedNum = offlineVisitedNum;
    }

    public String getOfflineTotalNum() {
        return TextUtils.isEmpty(offlineTotalNum) ? "0" : offlineTotalNum;
    }

    public void setOfflineTotalNum(String offlineTotalNum) {
        this.offlineTotalNum = offlineTotalNum;
    }

    public String getOfflineAddNum() {
        return TextUtils.isEmpty(offlineAddNum) ? "0" : offlineAddNum;
    }

    public void setOfflineAddNum(String offlineAddNum) {
        this.offlineAddNum = offlineAddNum;
    }

    /**
     * Uses the same null-or-empty fallback as the offline counters. The string is never parsed, so
     * a non-numeric value is returned untouched.
     */
    public String getCountDoctor() {
        return TextUtils.isEmpty(countDoctor) ? "0" : countDoctor;
    }

    public void setCountDoctor(String countDoctor) {
        this.countDoctor = countDoctor;
    }

    public String getCountStayConfirm() {
        return TextUtils.isEmpty(countStayConfirm) ? "0" : countStayConfirm;
    }

    public void setCountStayConfirm(String countStayConfirm) {
        this.countStayConfirm = countStayConfirm;
    }

    public String getCountAllAmidConsult() {
        return TextUtils.isEmpty(countAllAmidConsult) ? "0" : countAllAmidConsult;
    }

    public void setCountAllAmidConsult(String countAllAmidConsult) {
        this.countAllAmidConsult = countAllAmidConsult;
    }

    public String getCountAllBeforeConsult() {
        return TextUtils.isEmpty(countAllBeforeConsult) ? "0" : countAllBeforeConsult;
    }

    public void setCountAllBeforeConsult(String countAllBeforeConsult) {
        this.countAllBeforeConsult = countAllBeforeConsult;
    }

    public String getCountAllAfterConsult() {
        return TextUtils.isEmpty(countAllAfterConsult) ? "0" : countAllAfterConsult;
    }

    public void setCountAllAfterConsult(String countAllAfterConsult) {
        this.countAllAfterConsult = countAllAfterConsult;
    }

    public String getCountAllAddConsult() {
        return TextUtils.isEmpty(countAllAddConsult) ? "0" : countAllAddConsult;
    }

    public void setCountAllAddConsult(String countAllAddConsult) {
        this.countAllAddConsult = countAllAddConsult;
    }

    public String getCountStayPay() {
        return TextUtils.isEmpty(countStayPay) ? "0" : countStayPay;
    }

    public void setCountStayPay(String countStayPay) {
        this.countStayPay = countStayPay;
    }

    public String getCountAllRecipe() {
        return TextUtils.isEmpty(countAllRecipe) ? "0" : countAllRecipe;
    }

    public void setCountAllRecipe(String countAllRecipe) {
        this.countAllRecipe = countAllRecipe;
    }

    /**
     * Like every count getter in this class, this never returns null or an empty string.
     */
    public String getCountAddAllRecipe() {
        return TextUtils.isEmpty(countAddAllRecipe) ? "0" : countAddAllRecipe;
    }

    public void setCountAddAllRecipe(String countAddAllRecipe) {
        this.countAddAllRecipe = countAddAllRecipe;
    }
}
