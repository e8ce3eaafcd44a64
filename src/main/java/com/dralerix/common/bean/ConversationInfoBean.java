/*
 * Holds a group id, a draft text and an unread count for one conversation; drafts starts as "" and
 * the count as 0, and both are public.
 */
package com.dralerix.common.bean;

public class ConversationInfoBean {
  private String hxgroupid;
  /**
   * Public with accessors too, so it can be changed either way; an empty string means no draft.
   */
  public String drafts = "";
  public int unreadMessageCount;

  public String getHxgroupid() {
    return hxgroupid;
  }

  public void setHxgroupid(String hxgroupid) {
    this.hxgroupid = hxgroupid;
  }

  public String getDrafts() {
    return drafts;
  }

  public void setDrafts(String drafts) {
    this.drafts = drafts;
  }

  public int getUnreadMessageCount() {
    return unreadMessageCount;
  }

  public void setUnreadMessageCount(int unreadMessageCount) {
    this.unreadMessageCount = unreadMessageCount;
  }
}
