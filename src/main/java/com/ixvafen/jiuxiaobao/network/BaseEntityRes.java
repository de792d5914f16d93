package com.ixvafen.jiuxiaobao.network;

/**
 * Reply envelope of every call, read by Gson from {"code":..,"message":..,"data":..}. Code 200 is
 * success; anything else carries the server's message.
 */
public class BaseEntityRes<T> {
    public int code;
    public String message;
    public T data;
}
