package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Flat REGISTER / PSD_RESET / CHANGE_RESET reply. REGISTER sends type ("有" means already
 * registered); the resets send status, msg and user_id.
 */
public class Register extends BaseM implements Serializable {
    String type;
    String user_id;

    @Override
    public String toString() {
        return "Register{" +
                "status='" + getStatus() + '\'' +
                ", msg='" + getMsg() + '\'' +
                ", type='" + type + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }
}
