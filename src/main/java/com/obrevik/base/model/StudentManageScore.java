package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Holder of a student's points (积分) record row.
 */
public class StudentManageScore implements Serializable {

    /**
     * num is the points change, name the operator, msg the remark.
     */
    public static class Student implements Serializable {
        String num, name, msg, create_time;

        public String getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public String getMsg() {
            return msg;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
