/*
 * Wraps one record, read through getList, whose five text fields have getters only. The wrapper
 * itself has a setter, so a record can be attached in code.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class StudentXiao implements Serializable {
    Student list;

    public Student getList() {
        return list;
    }

    public void setList(Student list) {
        this.list = list;
    }

    public class Student implements Serializable {
        String id,studnet_name,course_name,sign_time,content;

        public String getId() {
            return id;
        }

        public String getStudnet_name() {
            return studnet_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getContent() {
            return content;
        }

        public String getSign_time() {
            return sign_time;
        }
    }
}
