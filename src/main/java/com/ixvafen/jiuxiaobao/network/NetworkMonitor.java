/*
 * A single boolean check for network connectivity; implementations decide how it is determined.
 */
package com.ixvafen.jiuxiaobao.network;

public interface NetworkMonitor {

    boolean isConnected();
}
