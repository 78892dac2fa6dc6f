package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Holder of a student's communication / result row (MANAGE_STUDENTINFOR_HOME_LIST); lists are
 * ListMode<ArrayList<StudentManageJia.Student>>. Which fields are filled depends on the tab.
 */
public class StudentManageJia implements Serializable {

    /**
     * picture and video are comma-separated URLs; num is the score, total the full score.
     */
    public static class Student implements Serializable {
        String title, create_time, course_name, area_name, content, picture, video, num, student_name, total, ks_time;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getArea_name() {
            return area_name;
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

        public String getNum() {
            return num;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getTotal() {
            return total;
        }

        public String getKs_time() {
            return ks_time;
        }
    }
}
