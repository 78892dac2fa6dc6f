/*
 * Holds a payload-free reply's status and msg as read-only strings; with no isSuccess helper,
 * callers compare status themselves.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * 不带 data 的返回：status 为 "1" 表示成功，msg 为说明
 */
public class BaseM implements Serializable {
    String status;
    String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseM{status='" + status + "', msg='" + msg + "'}";
    }
}
