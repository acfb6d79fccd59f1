/*
 * Response envelope: string code and msg, with the payload in ret.
 */
package com.base.bean;

public class BaseResponse<T> {
    public String code;
    public String msg;
    public T ret;
}
