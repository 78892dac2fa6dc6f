package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Placeholder row for lists that are filled with blank items; only the local check flag exists.
 */
public class Qingjia implements Serializable {
    boolean check = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
