/*
 * Holds one chat message as plain string fields, together with a list of BeanStudent entries and
 * an optional list of nested messages of the same type. The is-methods classify the message by its
 * type code. isVoice, isVideo and isImg return false whenever getIs_backInfo is true; isTxt does
 * not check it. Unlike the nested list, studentInfo starts as an empty list. message stays null
 * until setMessage is called, so callers must check for null before they iterate it. fnum and ynum
 * default to 0, and the remaining string fields stay null until they are set.
 */
package com.dralerix.common.bean;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageBean {
  /**
   * Starts empty, so getStudentInfo is non-null until setStudentInfo is given null.
   */
  private List<BeanStudent> studentInfo = new ArrayList<>();

  public List<BeanStudent> getStudentInfo() {
    return studentInfo;
  }

  public void setStudentInfo(List<BeanStudent> studentInfo) {
    this.studentInfo = studentInfo;
  }

  private String id;
  private String msg_id;
  private String chat_type;
  private String from;
  private String to;
  private String content;
  private String type; // 1 录音 2 视频  3 文字 4 照片
  private String body_json;
  private String timestamp;
  private String qnlink;
  private String ctime;
  private String is_back;
  /**
   * No initializer, so getMessage returns null until setMessage is called.
   */
  private ArrayList<ChatMessageBean> message;
  private int fnum = 0;
  private int ynum = 0;

  public ArrayList<ChatMessageBean> getMessage() {
    return message;
  }

  public void setMessage(ArrayList<ChatMessageBean> message) {
    this.message = message;
  }

  public int getFnum() {
    return fnum;
  }

  public void setFnum(int fnum) {
    this.fnum = fnum;
  }

  public int getYnum() {
    return ynum;
  }

  public void setYnum(int ynum) {
    this.ynum = ynum;
  }

  /**
   * Reports true for type "3" even when is_back is "1", since it skips the is_back check.
   */
  public boolean isTxt() {
    return "3".equals(type);
  }

  public boolean isVoice() {
    // An is_back of "1" takes precedence over the type; type "4" with is_back "1" gives false in
    // isImg too.
    if (this.getIs_backInfo())
      return false;
    return "1".equals(type);
  }

  public boolean isVideo() {
    if (this.getIs_backInfo())
      return false;
    return "2".equals(type);
  }

  public boolean isImg() {
    if (this.getIs_backInfo())
      return false;
    return "4".equals(type);
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getMsg_id() {
    return msg_id;
  }

  public void setMsg_id(String msg_id) {
    this.msg_id = msg_id;
  }

  public String getChat_type() {
    return chat_type;
  }

  public void setChat_type(String chat_type) {
    this.chat_type = chat_type;
  }

  public String getFrom() {
    return from;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public String getTo() {
    return to;
  }

  public void setTo(String to) {
    this.to = to;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getBody_json() {
    return body_json;
  }

  public void setBody_json(String body_json) {
    this.body_json = body_json;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  public String getQnlink() {
    return qnlink;
  }

  public void setQnlink(String qnlink) {
    this.qnlink = qnlink;
  }

  public String getCtime() {
    return ctime;
  }

  public void setCtime(String ctime) {
    this.ctime = ctime;
  }

  public String getIs_back() {
    return is_back;
  }

  public void setIs_back(String is_back) {
    this.is_back = is_back;
  }

  /**
   * True only for the exact string "1"; null and any other value give false.
   */
  public boolean getIs_backInfo() {
    return "1".equals(is_back);
  }
}
