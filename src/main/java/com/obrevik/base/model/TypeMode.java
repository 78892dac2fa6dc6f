/*
 * Models a picker reply as a list of Type rows. Local Type entries are also built through two
 * convenience constructors. One Type class serves many sources, so most fields are null on any
 * given row, and callers read only the ones their source fills. check carries the picker's
 * selection state and starts false.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Picker reply {list:[Type]} (PopSelectType). Each endpoint fills a different subset of the Type
 * fields; check is local selection state, not JSON.
 */
public class TypeMode implements Serializable {
    ArrayList<Type> list;

    @Override
    public String toString() {
        return "TypeMode{" +
                "list=" + list +
                '}';
    }

    public ArrayList<Type> getList() {
        return list;
    }

    public static class Type implements Serializable {
        /**
         * content doubles as the price for entries made by the three-argument constructor, so its
         * meaning depends on where the Type came from.
         */
        String id, title, name, course_name, studen_name, student_id, time, subjectname, state, course_id,
                result, is_test, content;
        boolean check = false;

        /**
         * Leaves every string null and check false.
         */
        public Type() {
        }

        /**
         * Local entry shown by its title (static course-kind list).
         */
        public Type(String id, String title) {
            // Only id and title are set; getName and getContent return null for these entries.
            this.id = id;
            this.title = title;
        }

        /**
         * Local fee entry: the price is kept in content.
         */
        public Type(String id, String name, String price) {
            // For example, Type("2", "term", "150") gives getName "term" and getContent "150",
            // while title stays null.
            this.id = id;
            this.name = name;
            this.content = price;
        }

        /**
         * Prints four identifying fields; selection state and the rest are omitted.
         */
        @Override
        public String toString() {
            return "Type{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", name='" + name + '\'' +
                    ", course_name='" + course_name + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getStuden_name() {
            return studen_name;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getTime() {
            return time;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public String getState() {
            return state;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getResult() {
            return result;
        }

        public String getIs_test() {
            return is_test;
        }

        public String getContent() {
            return content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
