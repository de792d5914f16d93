package com.ixvafen.jiuxiaobao.utils;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Builds the "parameter" value of every request: the map as JSON, Base64 encoded (standard
 * alphabet, no line wraps). This is a transport encoding only, not secrecy.
 */
public class JiamiUtil {

    // Null values are dropped; < > & = stay literal.
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static String jiami(Map<String, Object> params) {
        String json = gson.toJson(params);
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
