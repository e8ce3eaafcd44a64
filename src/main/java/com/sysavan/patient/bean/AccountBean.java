/*
 * Groups an account's FlowInfoBean, a BankInfoBean and a list of IncomeMonthlyBean behind plain
 * accessors, and toString prints all three.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class AccountBean {

    private FlowInfoBean flowInfo;
    /**
     * Typed BankInfoBean but named backInfo; the accessors and toString use that same name.
     */
    private BankInfoBean backInfo;
    private List<IncomeMonthlyBean> historyFlowList;

    public BankInfoBean getBackInfo() {
        return backInfo;
    }

    public void setBackInfo(BankInfoBean backInfo) {
        this.backInfo = backInfo;
    }

    public List<IncomeMonthlyBean> getHistoryFlowList() {
        return historyFlowList;
    }

    public void setHistoryFlowList(List<IncomeMonthlyBean> historyFlowList) {
        this.historyFlowList = historyFlowList;
    }

    public FlowInfoBean getFlowInfo() {
        return flowInfo;
    }

    public void setFlowInfo(FlowInfoBean flowInfo) {
        this.flowInfo = flowInfo;
    }

    @Override
    public String toString() {
        return "AccountBean{" +
                "flowInfo=" + flowInfo +
                ", backInfo=" + backInfo +
                ", historyFlowList=" + historyFlowList +
                '}';
    }
}
