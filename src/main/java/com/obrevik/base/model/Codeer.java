package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Flat CODE_GET reply: status "1" is success; code is the verification id sent back to
 * CODE_VERIFY.
 */
public class Codeer extends BaseM implements Serializable {
    String code;

    @Override
    public String toString() {
        return "Codeer{" +
                "status='" + getStatus() + '\'' +
                ", msg='" + getMsg() + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public String getCode() {
        return code;
    }
}
