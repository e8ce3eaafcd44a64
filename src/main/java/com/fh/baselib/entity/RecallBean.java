package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 消息撤回结果
 */
public class RecallBean implements Serializable {
}
