package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 历史病历
 */
public class Historycase implements Serializable {
}
