package com.sysavan.patient;

/**
 * <p>数据绑定使用的标记类。</p>
 */
public class DataBindingInfo {
}
