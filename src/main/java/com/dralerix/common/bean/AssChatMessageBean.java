/*
 * Holds one chat message as plain string fields, and may hold a list of further messages of the
 * same type. The is-methods classify the message by its type code. Every media check except isTxt
 * first asks getIs_backInfo and answers false when is_back is "1". fnum, ynum and room_id start at
 * 0, 0 and "" rather than null. The nested list starts empty rather than null.
 */
package com.dralerix.common.bean;

import java.util.ArrayList;

public class AssChatMessageBean {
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
  /**
   * Starts as an empty list, so getMessage returns non-null until setMessage is given null.
   */
  private ArrayList<AssChatMessageBean> message = new ArrayList<>();
  private int fnum = 0;
  private int ynum = 0;
  private String ctime;
  private String is_back;
  /**
   * Defaults to "" so callers see an empty id, not null, when no room id was set.
   */
  private String room_id="";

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

  public ArrayList<AssChatMessageBean> getMessage() {
    return message;
  }

  public void setMessage(ArrayList<AssChatMessageBean> message) {
    this.message = message;
  }

  /**
   * Unlike the other type checks this one ignores is_back, so a text message with is_back "1"
   * still reports true.
   */
  public boolean isTxt() {
    return "3".equals(type);
  }

  public boolean isVoice() {
    // If is_back is "1", this returns false whatever the type; for example type "1" with is_back
    // "1" gives false.
    if (this.getIs_backInfo()) return false;
    return "1".equals(type);
  }

  public boolean isVideo() {
    if (this.getIs_backInfo()) return false;
    return "2".equals(type);
  }

  public boolean isImg() {
    if (this.getIs_backInfo()) return false;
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
   * Only the exact string "1" counts; null, "0" or any other value gives false.
   */
  public boolean getIs_backInfo() {
    return "1".equals(is_back);
  }

  public String getRoom_id() {
    return room_id;
  }

  public void setRoom_id(String room_id) {
    this.room_id = room_id;
  }


}
