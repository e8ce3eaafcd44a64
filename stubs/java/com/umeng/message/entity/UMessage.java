/*
 * Stand-in for the Umeng push SDK 6.x API (com.umeng.message), which no registry serves: a push
 * message; extra holds its custom key/value pairs.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public Map<String, String> extra = new HashMap<>();
}
