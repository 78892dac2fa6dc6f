/*
 * Wraps one Infor record that pairs a student's submission (content, picture, video, create_time)
 * with a reply (reply_picture, reply_video, reply_cent, reply_time), plus the student's name and
 * image. The record sits in a field named list although it is a single object. Nothing is
 * computed: each getter returns its field as stored.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class HomewokStudentInforJilu implements Serializable {
    Infor list;

    @Override
    public String toString() {
        // Infor declares no toString, so the wrapped record prints in the default
        // class-name-and-hash form, or as null.
        return "HomewokStudentInforJilu{" +
                "list=" + list +
                '}';
    }

    public Infor getList() {
        return list;
    }

    public static class Infor implements Serializable{
        String student_name;
        String student_image;
        String create_time;
        String content;
        String picture;
        String video;

        String reply_picture;
        String reply_video;

        String reply_cent;

        String reply_time;

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_image() {
            return student_image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }

        public String getVideo() {
            return video;
        }

        public String getReply_picture() {
            return reply_picture;
        }

        public String getReply_video() {
            return reply_video;
        }

        public String getReply_cent() {
            return reply_cent;
        }

        public String getReply_time() {
            return reply_time;
        }
    }
}
