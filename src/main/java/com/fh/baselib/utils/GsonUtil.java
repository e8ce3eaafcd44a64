/*
 * Static JSON helpers over one shared Gson instance.
 */
package com.fh.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 工具
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 对象转 json 字符串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 字符串转对象
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * json 数组字符串转 List
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        // Each element is parsed with cls on its own, because the erased T can't tell Gson the
        // element type. Null or empty input gives an empty list, and text that is not an array
        // throws.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
