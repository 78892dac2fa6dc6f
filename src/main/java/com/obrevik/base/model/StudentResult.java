/*
 * Models one result post. The wrapper holds a single Student under list, and each Student carries
 * its score fields plus a list of replies. Reply extends GouTong.Student.Reply without adding
 * members, so a result's replies have exactly the fields of a 沟通 reply.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result (成绩) post {list: Student}; list endpoints return ListMode<ArrayList<StudentResult.Student>>.
 */
public class StudentResult implements Serializable {
    Student list;

    @Override
    public String toString() {
        return "StudentResult{" +
                "list=" + list +
                '}';
    }

    public Student getList() {
        return list;
    }

    public static class Student implements Serializable {
        /**
         * num is the score, total the full score, ks_time the exam time; file is a single URL.
         */
        String id, title, content, course_name, create_time, file, ks_time, num, total, student_image, student_name;
        /**
         * Starts as an empty list, so getPlcont is non-null unless null is written over it; the
         * getter returns this same list object.
         */
        ArrayList<Reply> plcont = new ArrayList<>();

        /**
         * Prints id, title, student name and the score pair; content, file and the replies are
         * left out.
         */
        @Override
        public String toString() {
            return "Student{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", student_name='" + student_name + '\'' +
                    ", num='" + num + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFile() {
            return file;
        }

        public String getKs_time() {
            return ks_time;
        }

        /**
         * num and total are strings: a score of 85 out of 100 arrives as "85" and "100" and needs
         * parsing before any arithmetic.
         */
        public String getNum() {
            return num;
        }

        public String getTotal() {
            return total;
        }

        public String getStudent_image() {
            return student_image;
        }

        public String getStudent_name() {
            return student_name;
        }

        public ArrayList<Reply> getPlcont() {
            return plcont;
        }

        /**
         * A reply to a result has the shape of a 沟通 reply (its Reply2 included).
         */
        public static class Reply extends GouTong.Student.Reply {
        }
    }
}
