/*
 * Leave holds one leave record in Student and a list of Course entries, each a plain bag of
 * strings. Both nested classes are inner, not static, so each instance keeps a hidden reference to
 * its enclosing Leave. Creating one therefore needs an outer instance, and serializing one also
 * writes that Leave. Only type1 has derived output: its getter substitutes an empty string.
 */
package com.obrevik.base.model;

import com.obrevik.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class Leave implements Serializable {
    /**
     * A single record, not a collection, despite the name; it stays null until setList or field
     * access fills it.
     */
    Student list;

    @Override
    public String toString() {
        return "Leave{" +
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
     * Inner class: it must be built from an existing Leave, as in leave.new Student(), and its
     * serialized form carries that Leave along.
     */
    public class Student implements Serializable {
        String id;
        String create_time;
        String heade_image;
        String stuudent_name;
        String statime;
        String endtime;
        String class_id;
        String teacher_id;
        String attend_class_action_time;
        String attend_class_die_time;
        String apply_time;
        String msg;
        String type;
        String school_id;
        String student_id;

        String type1;
        String phone;
        String reply;

        public String getReply() {
            return reply;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeade_image() {
            return heade_image;
        }

        public String getStuudent_name() {
            return stuudent_name;
        }

        public String getStatime() {
            return statime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getId() {
            return id;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getAttend_class_action_time() {
            return attend_class_action_time;
        }

        public String getAttend_class_die_time() {
            return attend_class_die_time;
        }

        public String getApply_time() {
            return apply_time;
        }

        public String getMsg() {
            return msg;
        }

        public String getType() {
            return type;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getType1() {
            // Returns "" whenever BaseActivity.isNull(type1) is true, so callers receive the empty
            // string instead of that value; any other value passes through unchanged.
            return BaseActivity.isNull(type1)?"":type1;
        }

        @Override
        public String toString() {
            // Prints every field except reply; a null field shows as 'null' inside the quotes.
            return "Student{" +
                    "create_time='" + create_time + '\'' +
                    ", heade_image='" + heade_image + '\'' +
                    ", stuudent_name='" + stuudent_name + '\'' +
                    ", statime='" + statime + '\'' +
                    ", endtime='" + endtime + '\'' +
                    ", id='" + id + '\'' +
                    ", class_id='" + class_id + '\'' +
                    ", teacher_id='" + teacher_id + '\'' +
                    ", attend_class_action_time='" + attend_class_action_time + '\'' +
                    ", attend_class_die_time='" + attend_class_die_time + '\'' +
                    ", apply_time='" + apply_time + '\'' +
                    ", msg='" + msg + '\'' +
                    ", type='" + type + '\'' +
                    ", school_id='" + school_id + '\'' +
                    ", student_id='" + student_id + '\'' +
                    ", type1='" + type1 + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }
    }

    /**
     * Courses attached to the leave; no setter exists, so it stays null unless filled by package
     * access or reflection, and the getter returns the list itself.
     */
    ArrayList<Leave.Course> course ;
    public ArrayList<Leave.Course> getCourse() {
        return course;
    }

    /**
     * Also an inner class, so the same outer-instance rules as Student apply when creating or
     * serializing it.
     */
    public class Course implements Serializable{
        String course_name;
        String time;

        public String getCourse_name() {
            return course_name;
        }

        public String getTime() {
            return time;
        }

        @Override
        public String toString() {
            return "Course{" +
                    "course_name='" + course_name + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
