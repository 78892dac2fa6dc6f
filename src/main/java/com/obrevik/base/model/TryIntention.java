package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Holder of the trial-lesson row; lists are ListMode<ArrayList<TryIntention.Try>>.
 */
public class TryIntention implements Serializable {

    /**
     * state "1"/"2"/"3" drives the row's buttons; type is the status label, overwritten locally
     * with setType after a trial is marked done.
     */
    public static class Try implements Serializable {
        String id, student_name, course_name, appointment, teacher_name, type, state;

        @Override
        public String toString() {
            return "Try{" +
                    "id='" + id + '\'' +
                    ", student_name='" + student_name + '\'' +
                    ", course_name='" + course_name + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getAppointment() {
            return appointment;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getState() {
            return state;
        }
    }
}
