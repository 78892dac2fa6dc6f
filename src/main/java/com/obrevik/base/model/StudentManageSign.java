package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Holder of a student's sign-in record row.
 */
public class StudentManageSign implements Serializable {

    /**
     * type2 is the sign-in method, type3 the sign-in kind, msg the remark.
     */
    public static class Student implements Serializable {
        String course_name, teacher_name, upclasstime, type2, type3, sign_in_time, msg;

        public String getCourse_name() {
            return course_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getUpclasstime() {
            return upclasstime;
        }

        public String getType2() {
            return type2;
        }

        public String getType3() {
            return type3;
        }

        public String getSign_in_time() {
            return sign_in_time;
        }

        public String getMsg() {
            return msg;
        }
    }
}
