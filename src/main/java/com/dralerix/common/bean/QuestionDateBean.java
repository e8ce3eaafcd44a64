/*
 * Models a questionnaire: a named inquiry holding a list of questions (nested Date), each with its
 * selected option ids and its available options. getQuestionAnswer turns a question's selection
 * into display text by type code: "2" looks up one option name, "3" joins the names of all
 * selected options with semicolons, and any other type returns the first stored id as it is. The
 * two list getters of Date create an empty list when the field is null, so the answer logic never
 * sees a null list.
 */
package com.dralerix.common.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionDateBean {

  private String inquiry_name;
  private String inquiry_describe;
  /**
   * Stays null until set; unlike the nested lists, no empty default is created.
   */
  private List<Date> data;

  public String getInquiry_name() {
    return inquiry_name;
  }

  public void setInquiry_name(String inquiry_name) {
    this.inquiry_name = inquiry_name;
  }

  public String getInquiry_describe() {
    return inquiry_describe;
  }

  public void setInquiry_describe(String inquiry_describe) {
    this.inquiry_describe = inquiry_describe;
  }

  public List<Date> getData() {
    return data;
  }

  public void setData(List<Date> data) {
    this.data = data;
  }

  public static class Date {

    private String id;
    private String name;
    private Object describe;
    private String type;
    private List<String> option_id_data;
    private List<QuestionOptionData> question_option_data;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getName() {
      if (TextUtils.isEmpty(name)) {
        return "";
      }
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public Object getDescribe() {
      return describe;
    }

    public void setDescribe(Object describe) {
      this.describe = describe;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public List<String> getOption_id_data() {
      // The new list is stored in the field, so items added to the returned list persist in the
      // bean.
      if (option_id_data == null) {
        option_id_data = new ArrayList<>();
      }
      return option_id_data;
    }

    public void setOption_id_data(List<String> option_id_data) {
      this.option_id_data = option_id_data;
    }

    public List<QuestionOptionData> getQuestion_option_data() {
      if (question_option_data == null) {
        question_option_data = new ArrayList<>();
      }
      return question_option_data;
    }

    public void setQuestion_option_data(List<QuestionOptionData> question_option_data) {
      this.question_option_data = question_option_data;
    }

    public String getQuestionAnswer() {

      StringBuffer stringBuffer = new StringBuffer();

      // Type "2" is single choice: only the first selected id is matched against the options.
      if (TextUtils.equals("2", type)) {
        //单选

        if (getOption_id_data() == null || getOption_id_data().isEmpty()) {
          // With nothing selected the answer is shown as "-".
          return "-";
        }


        List<QuestionOptionData> data1 = getQuestion_option_data();


        // Every option whose id equals the first selected id is appended, so duplicate option ids
        // give joined names and no match gives "".
        for (QuestionOptionData bean : data1) {

          if (TextUtils.equals(bean.getId(), getOption_id_data().get(0))) {
            stringBuffer.append(bean.getName());
          }
        }

        return stringBuffer.toString();
      } else if (TextUtils.equals("3", type)) {
        //多选

        if (getOption_id_data() == null || getOption_id_data().isEmpty()) {
          return "-";
        }


        // Output follows the order of the selected ids, not of the options; e.g. ids [b, a] with
        // options a=X and b=Y give "Y;X".
        for (String optionId : getOption_id_data()) {


          for (QuestionOptionData bean : getQuestion_option_data()) {
            if (TextUtils.equals(bean.getId(), optionId)) {
              stringBuffer.append(bean.getName());
              stringBuffer.append(";");
            }
          }
        }

        //去除最后一个分号
        String buff = stringBuffer.toString();

        // When no selected id matches an option the buffer is empty, and the result is "" rather
        // than "-".
        if (TextUtils.isEmpty(buff)) {
          return "";
        }

        // Drops the ";" appended after the last name.
        buff = buff.substring(0, buff.length() - 1);

        return buff;
      }


      // Any other type, including a null type, shows the first stored id itself, or "-" when there
      // is none.
      if (getOption_id_data() == null || getOption_id_data().isEmpty()) {
        return "-";
      }

      return getOption_id_data().get(0);

    }

    public static class QuestionOptionData {

      private String id;
      private String question_id;
      private String name;

      public String getId() {
        return id;
      }

      public void setId(String id) {
        this.id = id;
      }

      public String getQuestion_id() {
        return question_id;
      }

      public void setQuestion_id(String question_id) {
        this.question_id = question_id;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

    }
  }
}
