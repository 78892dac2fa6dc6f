/*
 * Wraps exactly one course-purchase record, the inner Student, under a field named list. Both
 * levels have getters and setters, so a record can be built or read field by field. id is an int,
 * while the hour counts and unit are Strings.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class StudentManageCourse implements Serializable {
    /**
     * Holds a single Student rather than a collection, despite its name; it is null until setList
     * or an outside assignment fills it.
     */
    Student list;

    @Override
    public String toString() {
        return "StudentManageCourse{" +
                "list=" + list +
                '}';
    }

    public Student getList() {
        return list;
    }

    public void setList(Student list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so it needs an enclosing StudentManageCourse to be created, and
     * serialization writes that enclosing object along with it.
     */
    public class Student implements Serializable{
        /**
         * The only numeric field. It defaults to 0 when never assigned, so 0 cannot be told apart
         * from an id that was never set.
         */
        int id;
        /**
         * Stored as Strings, so any arithmetic on the hour values needs the caller to parse them
         * and handle null.
         */
        String type,course_name,buy_hour,already,after,residue_hour,unit;

        @Override
        public String toString() {
            return "Student{" +
                    "id=" + id +
                    ", type='" + type + '\'' +
                    ", course_name='" + course_name + '\'' +
                    ", buy_hour='" + buy_hour + '\'' +
                    ", already='" + already + '\'' +
                    ", after='" + after + '\'' +
                    ", residue_hour='" + residue_hour + '\'' +
                    ", unit='" + unit + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getBuy_hour() {
            return buy_hour;
        }

        public void setBuy_hour(String buy_hour) {
            this.buy_hour = buy_hour;
        }

        public String getAlready() {
            return already;
        }

        public void setAlready(String already) {
            this.already = already;
        }

        public String getAfter() {
            return after;
        }

        public void setAfter(String after) {
            this.after = after;
        }

        public String getResidue_hour() {
            return residue_hour;
        }

        public void setResidue_hour(String residue_hour) {
            this.residue_hour = residue_hour;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
