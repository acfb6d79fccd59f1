/*
 * Thin fastjson wrappers that turn JSON text into one bean or a typed list, and a list back into
 * JSON text.
 */
package com.base.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FastJsonUtils {

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> json2List(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String list2Json(List list) {
        return JSON.toJSONString(list);
    }
}
