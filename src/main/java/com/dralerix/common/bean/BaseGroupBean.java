/*
 * Holds a single group name, set by either constructor, the setter, or the public field directly.
 */
package com.dralerix.common.bean;

public class BaseGroupBean {

  public String groupName;

  public BaseGroupBean(String groupName) {
    this.groupName = groupName;
  }
  public BaseGroupBean(){}

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }
}
