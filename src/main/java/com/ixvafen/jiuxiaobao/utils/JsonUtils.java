/*
 * Keeps one shared default Gson for both calls; deserialize maps JSON to the given class, and
 * serialize does the reverse.
 */
package com.ixvafen.jiuxiaobao.utils;

import com.google.gson.Gson;

/**
 * Gson in both directions.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T deserialize(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String serialize(Object object) {
        return gson.toJson(object);
    }
}
