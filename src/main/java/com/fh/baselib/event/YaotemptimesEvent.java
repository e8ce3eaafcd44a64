/*
 * Carries a list of Long ids, stored by reference in a package-private field.
 */
package com.fh.baselib.event;

import java.util.List;

/**
 * 设置默认常用药模板和频次事件
 */
public class YaotemptimesEvent {

    List<Long> id;

    public YaotemptimesEvent(List<Long> id){
        this.id=id;
    }

    public List<Long> getId(){
        return id;
    }
}
