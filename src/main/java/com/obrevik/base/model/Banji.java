/*
 * Groups three read-only row types for class screens; the outer class has no fields and only names
 * them. Each row keeps every value as a string behind a getter with no setter, so an unset value
 * reads as null.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Holder of the class (班级) rows: Student is a class, Infor2 one scheduled lesson of it, Infor3
 * one student in it. Lists are ListMode<ArrayList<Banji.X>>.
 */
public class Banji implements Serializable {

    public static class Student implements Serializable {
        /**
         * stu_count is text, so a caller needing a number parses it, for example "12" to 12, and
         * handles null.
         */
        String id, name, teacher_name, stu_count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getStu_count() {
            return stu_count;
        }
    }

    public static class Infor2 implements Serializable {
        String date, table_time;

        public String getDate() {
            return date;
        }

        public String getTable_time() {
            return table_time;
        }
    }

    public static class Infor3 implements Serializable {
        /**
         * residue_hour is likewise text; heade_image keeps its spelling as written.
         */
        String heade_image, student_name, course_name, residue_hour;

        public String getHeade_image() {
            return heade_image;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getResidue_hour() {
            return residue_hour;
        }
    }
}
