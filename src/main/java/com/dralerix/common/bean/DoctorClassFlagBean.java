/*
 * Holds four class flags as strings with no defaults; each is null until it is set, and this class
 * does not interpret the values.
 */
package com.dralerix.common.bean;

public class DoctorClassFlagBean {

  /**
   * Stored as a String, so any comparison must be against text values.
   */
  private String class_is_video;
  private String class_is_phone;
  private String class_is_graphic;
  private String class_is_special;

  public String getClass_is_video() {
    return class_is_video;
  }

  public void setClass_is_video(String class_is_video) {
    this.class_is_video = class_is_video;
  }

  public String getClass_is_phone() {
    return class_is_phone;
  }

  public void setClass_is_phone(String class_is_phone) {
    this.class_is_phone = class_is_phone;
  }

  public String getClass_is_graphic() {
    return class_is_graphic;
  }

  public void setClass_is_graphic(String class_is_graphic) {
    this.class_is_graphic = class_is_graphic;
  }


  public String getClass_is_special() {
    return class_is_special;
  }

  public void setClass_is_special(String class_is_special) {
    this.class_is_special = class_is_special;
  }
}
