/*
 * Holds one registration question with its id, name and type, the ids of the chosen options and a
 * single option name, each returned as stored.
 */
package com.fh.baselib.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 挂号问诊单的一道题及所选答案
 */
public class RegisterQuestionInfoBean implements Serializable {
    private String question_id;
    private String question_name;
    private String type;
    /**
     * option_id starts as an empty ArrayList, so a new bean never returns null from getOption_id
     * and callers can add ids straight away; setOption_id can still replace it with null or with a
     * caller's list, which is then shared, not copied.
     */
    private List<String> option_id = new ArrayList<>();
    private String option_name;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getOption_id() {
        return option_id;
    }

    public void setOption_id(List<String> option_id) {
        this.option_id = option_id;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }
}
