/*
 * Wraps a renewal reply whose list payload type the caller chooses through T, for example a Value
 * row or a Student. Because Value and Student are inner classes, each instance keeps a hidden
 * reference to an enclosing XuFee. Building one by hand therefore needs an existing XuFee, as in
 * outer.new Value().
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Renewal (续费) wrapper. Value and Student are non-static inner classes because callers name
 * them as XuFee<XuFee.Value>.Value and XuFee<XuFee.Student>.Student.
 */
public class XuFee<T> implements Serializable {
    /**
     * T is erased at runtime, so whatever fills list must be given the full parameterized type to
     * build Value or Student objects.
     */
    T list;

    @Override
    public String toString() {
        return "XuFee{" +
                "list=" + list +
                '}';
    }

    public T getList() {
        return list;
    }

    /**
     * One renewal row: a student's course with what is left of it. state is passed on as keytype.
     */
    public class Value implements Serializable {
        /**
         * states and state are distinct fields, and residue_hour is a String that needs parsing
         * before any arithmetic.
         */
        String id, student_id, image, studen_name, course_name, residue_hour, states, unit, phone, state;

        @Override
        public String toString() {
            return "Value{" +
                    "id='" + id + '\'' +
                    ", studen_name='" + studen_name + '\'' +
                    ", course_name='" + course_name + '\'' +
                    ", residue_hour='" + residue_hour + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getImage() {
            return image;
        }

        public String getStuden_name() {
            return studen_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getResidue_hour() {
            return residue_hour;
        }

        public String getStates() {
            return states;
        }

        public String getUnit() {
            return unit;
        }

        public String getPhone() {
            return phone;
        }

        public String getState() {
            return state;
        }
    }

    public class Student implements Serializable {
        String id, name, image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
