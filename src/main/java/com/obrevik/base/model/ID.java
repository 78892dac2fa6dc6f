/*
 * Adds id and stu_id strings to BaseM, readable only through getters.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class ID extends BaseM implements Serializable {
    String id;
    String stu_id;

    public String getStu_id() {
        return stu_id;
    }

    public String getId() {
        return id;
    }
}
