/*
 * Carries a page of MdtTeamBean entries together with several count fields. The counts are held as
 * strings, so callers must parse them before doing arithmetic. None of the fields has a default
 * value.
 */
package com.dralerix.common.bean;

import java.util.List;

public class ConsultationDocListBean {
  /**
   * Kept as a String; a missing value is null, not 0.
   */
  private String total;
  private String all_total;
  private String ok_total;
  private String wait_total;
  private String inquiry_total;
  /**
   * Null until setList is called, so an unset list has to be checked before it is iterated.
   */
  private List<MdtTeamBean> list;

  public String getTotal() {
    return total;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public String getAll_total() {
    return all_total;
  }

  public void setAll_total(String all_total) {
    this.all_total = all_total;
  }

  public String getOk_total() {
    return ok_total;
  }

  public void setOk_total(String ok_total) {
    this.ok_total = ok_total;
  }

  public String getWait_total() {
    return wait_total;
  }

  public void setWait_total(String wait_total) {
    this.wait_total = wait_total;
  }

  public String getInquiry_total() {
    return inquiry_total;
  }

  public void setInquiry_total(String inquiry_total) {
    this.inquiry_total = inquiry_total;
  }

  public List<MdtTeamBean> getList() {
    return list;
  }

  public void setList(List<MdtTeamBean> list) {
    this.list = list;
  }
}
