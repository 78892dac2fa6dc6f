/*
 * A generic, read-only reply envelope holding status, msg and the payload data of type T.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * 接口返回：status 为 "1" 表示成功，msg 为说明，data 为内容
 */
public class BaseModel<T> implements Serializable {
    String status;
    String msg;
    T data;

    public boolean isSuccess() {
        // Calling equals on the literal makes a null status return false instead of throwing.
        return "1".equals(status);
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseModel{status='" + status + "', msg='" + msg + "', data=" + data + "}";
    }
}
