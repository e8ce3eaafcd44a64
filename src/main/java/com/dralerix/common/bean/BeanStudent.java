package com.dralerix.common.bean;

/**
 * One student attached to a chat message (ChatMessageBean.studentInfo). Nothing reads its fields
 * yet, so it only carries the type.
 */
public class BeanStudent {
}
