/*
 * Models an enrolled student. The wrapper holds one Student under list, and Student is a flat set
 * of string fields with getters only, so its values come from deserialization rather than from
 * setters.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Enrolled student {list: Student}; list endpoints return ListMode<ArrayList<StudentManage.Student>>.
 */
public class StudentManage implements Serializable {
    Student list;

    @Override
    public String toString() {
        return "StudentManage{" +
                "list=" + list +
                '}';
    }

    public Student getList() {
        return list;
    }

    /**
     * Passed as the "data" extra to the student detail screen.
     */
    public static class Student implements Serializable {
        /**
         * Every field, id and integral included, is a String, so numeric use needs parsing; unset
         * fields are null.
         */
        String id, name, image, create_time, birth_time, integral, phone;

        /**
         * Prints id, name and phone only.
         */
        @Override
        public String toString() {
            return "Student{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getBirth_time() {
            return birth_time;
        }

        public String getIntegral() {
            return integral;
        }

        public String getPhone() {
            return phone;
        }
    }
}
