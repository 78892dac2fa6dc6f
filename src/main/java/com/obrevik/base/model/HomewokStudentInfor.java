/*
 * Wraps one student homework record in Infor: text, media, contact numbers and a list of
 * HomeWork.Student.Reply items. The record sits in a field named list although it is a single
 * object. Values arrive through package access or reflection, and every getter returns its field
 * unchanged.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomewokStudentInfor implements Serializable {
    Infor list;

    @Override
    public String toString() {
        return "HomewokStudentInfor{" +
                "list=" + list +
                '}';
    }

    public Infor getList() {
        return list;
    }

    public static class Infor implements Serializable {
        String id;//任务id
        String student_id; // 学生id
        String content;// 学生作业
        String picture;
        String video; //视频
        String create_time;//时间
        String type;
        String student_name;//学生名字
        String student_image;//学生头像

        String student_phone;
        String urgent_phone;

        /**
         * Starts as an empty list, so getPlcont is non-null unless the field is later replaced
         * with null.
         */
        ArrayList<HomeWork.Student.Reply> plcont = new ArrayList<>();
        //回复

        public String getId() {
            return id;
        }

        public String getStudent_id() {
            return student_id;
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

        public String getCreate_time() {
            return create_time;
        }

        public String getType() {
            return type;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_image() {
            return student_image;
        }

        public String getStudent_phone() {
            return student_phone;
        }

        public String getUrgent_phone() {
            return urgent_phone;
        }

        /**
         * Returns the stored list itself, so additions or removals by the caller change this
         * record.
         */
        public ArrayList<HomeWork.Student.Reply> getPlcont() {
            return plcont;
        }
    }
}
