/*
 * Carries one connectivity flag: the no-arg constructor leaves it false, the other constructor
 * sets it, and the accessors read or replace it.
 */
package com.ixvafen.jiuxiaobao.bean;

public class NetworkBean {
    public boolean IsNetworkConn;

    public NetworkBean(){};

    public NetworkBean(boolean isNetworkConn){
        IsNetworkConn=isNetworkConn;
    }

    public boolean isNetworkConn() {
        return IsNetworkConn;
    }

    public void setNetworkConn(boolean NetworkConn) {
        this.IsNetworkConn = NetworkConn;
    }
}
