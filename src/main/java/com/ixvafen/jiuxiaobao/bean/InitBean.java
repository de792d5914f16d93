/*
 * Declares no members, so an instance carries nothing beyond its class type.
 */
package com.ixvafen.jiuxiaobao.bean;

public class InitBean {
}
