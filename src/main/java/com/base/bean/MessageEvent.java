/*
 * Event carrying an integer message code and an optional order type; the one-argument constructor
 * leaves orderType at 0.
 */
package com.base.bean;

public class MessageEvent {
    private int message;
    private int orderType;

    public MessageEvent(int message) {
        this.message = message;
    }

    public MessageEvent(int message,int type) {
        this.message = message;
        this.orderType = type;

    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
