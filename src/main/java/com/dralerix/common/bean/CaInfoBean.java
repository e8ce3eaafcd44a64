/*
 * Carries three CA fields; the open id and sign image getters turn null or empty into "", while
 * status is returned unchanged.
 */
package com.dralerix.common.bean;

import android.text.TextUtils;

public class CaInfoBean {
  //CA
  private String ca_open_id;
  private String ca_sign_image;
  private String ca_status;

  public String getCa_open_id() {
    // TextUtils.isEmpty treats null and "" alike, so callers never receive null here.
    if (TextUtils.isEmpty(ca_open_id)) return "";
    return ca_open_id;
  }

  public void setCa_open_id(String ca_open_id) {
    this.ca_open_id = ca_open_id;
  }

  public String getCa_sign_image() {
    if (TextUtils.isEmpty(ca_sign_image)) return "";
    return ca_sign_image;
  }

  public void setCa_sign_image(String ca_sign_image) {
    this.ca_sign_image = ca_sign_image;
  }

  /**
   * No fallback here, so this can return null.
   */
  public String getCa_status() {
    return ca_status;
  }

  public void setCa_status(String ca_status) {
    this.ca_status = ca_status;
  }
}
