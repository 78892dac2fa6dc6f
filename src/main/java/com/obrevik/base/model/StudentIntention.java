/*
 * Holds a prospective student's record. The outer wrapper carries one Student under list. Each
 * Student carries its own follow-up notes (Clues) and trial-lesson records (StRecord) as lists.
 * Fields have getters but no setters, so their values come only from whatever fills the object,
 * such as deserialization. The two nested lists start out empty rather than null.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Prospective student {list: Student}; list endpoints return
 * ListMode<ArrayList<StudentIntention.Student>>.
 */
public class StudentIntention implements Serializable {
    /**
     * A single Student, not a collection, despite its name; getList hands back this one object.
     */
    Student list;

    /**
     * Prints only the nested Student, whose own toString shows a subset of its fields.
     */
    @Override
    public String toString() {
        return "StudentIntention{" +
                "list=" + list +
                '}';
    }

    public Student getList() {
        return list;
    }

    /**
     * Passed as the "data" extra. id, gender, source_id, tracking and group_id are ints (the id is
     * read back with getIntExtra); the rest are strings. gender 0 is 男. intention is a label
     * ("高"/"中"/"低") or a code, ownership a numeric string parsed with parseInt.
     */
    public static class Student implements Serializable {
        /**
         * These ints default to 0 when unset, so an id or gender of 0 cannot be told apart from a
         * missing value.
         */
        int id, gender, source_id, tracking, group_id;
        /**
         * These strings stay null when absent, and the getters return them unchanged, so callers
         * must null-check before parsing or displaying them.
         */
        String name, phone, source2, tracking_name, birth_time, intention, intention_name, parentsnames, ownership,
                clues2, group2, subject_id, subject_name, course_id, intention_course, school_name, founder2,
                create_time;
        /**
         * List rows only: how many students the request matched (the group's count).
         */
        String count;
        /**
         * Initialized empty, so getClues returns a non-null list unless null is written over it;
         * the getter returns this same list object, so a caller's edits change this Student.
         */
        ArrayList<Clues> clues = new ArrayList<>();
        /**
         * Same rule as clues: starts empty and is returned as the live list, not a copy.
         */
        ArrayList<StRecord> strecord = new ArrayList<>();

        /**
         * Shows six fields only; the two lists and the other strings are left out of the text.
         */
        @Override
        public String toString() {
            return "Student{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", intention='" + intention + '\'' +
                    ", tracking_name='" + tracking_name + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public int getGender() {
            return gender;
        }

        public int getSource_id() {
            return source_id;
        }

        public int getTracking() {
            return tracking;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSource2() {
            return source2;
        }

        public String getTracking_name() {
            return tracking_name;
        }

        public String getBirth_time() {
            return birth_time;
        }

        public String getIntention() {
            return intention;
        }

        public String getIntention_name() {
            return intention_name;
        }

        public String getParentsnames() {
            return parentsnames;
        }

        public String getOwnership() {
            return ownership;
        }

        public String getClues2() {
            return clues2;
        }

        public String getGroup2() {
            return group2;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getIntention_course() {
            return intention_course;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getFounder2() {
            return founder2;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Returned as a String, so a caller needing a number must parse it and handle null.
         */
        public String getCount() {
            return count;
        }

        public ArrayList<Clues> getClues() {
            return clues;
        }

        public ArrayList<StRecord> getStrecord() {
            return strecord;
        }

        /**
         * One follow-up note.
         */
        public static class Clues implements Serializable {
            String content, create_time;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        /**
         * One trial-lesson record.
         */
        public static class StRecord implements Serializable {
            String course_name, appointment, teacher_name, type;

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
        }
    }
}
