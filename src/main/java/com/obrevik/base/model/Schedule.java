/*
 * Generic envelope whose payload of type T sits in list, with Infor describing one timetable
 * entry: course, teacher, time, weekday, room and class-group names. Infor is static, so it exists
 * without a Schedule. getWeek is the only getter that transforms its field, turning the weekday
 * number into a Chinese day label.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class Schedule<T> implements Serializable {
    /**
     * Must be a Serializable runtime object for a Schedule to serialize.
     */
    T list;

    @Override
    public String toString() {
        return "Schedule{" +
                "list=" + list +
                '}';
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public static class Infor implements Serializable {
        String id;
        String course_name; //课程名称
        String teacher_name; //老师
        String today;
        String time; //时间
        String week; //1 是周一 2是周二
        String tea_image; //老师图像
        String cover; //封面
        String teacher_id; //老师ID
        String course_id; //课程ID
        String type;
        String course_type; //课程类型
        String classroom; //教室
        String team_name; //班群名字

        @Override
        public String toString() {
            // classroom and team_name are not printed here.
            return "Infor{" +
                    "id='" + id + '\'' +
                    ", course_name='" + course_name + '\'' +
                    ", teacher_name='" + teacher_name + '\'' +
                    ", today='" + today + '\'' +
                    ", time='" + time + '\'' +
                    ", week='" + week + '\'' +
                    ", tea_image='" + tea_image + '\'' +
                    ", cover='" + cover + '\'' +
                    ", teacher_id='" + teacher_id + '\'' +
                    ", course_id='" + course_id + '\'' +
                    ", type='" + type + '\'' +
                    ", course_type='" + course_type + '\'' +
                    '}';
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getToday() {
            return today;
        }

        public String getTime() {
            return time;
        }

        public String getWeek() {
            // week must be non-null: a switch on a null String throws NullPointerException before
            // any case is tried.
            switch (week) {
                // Maps "1" through "7" to Monday through Sunday labels; for example "3" yields 周三
                // and "7" yields 周日.
                case "1":
                    return "周一";
                case "2":
                    return "周二";
                case "3":
                    return "周三";
                case "4":
                    return "周四";
                case "5":
                    return "周五";
                case "6":
                    return "周六";
                case "7":
                    return "周日";
                default:
                    // Any other text, such as "0", "8" or " 1" with a leading space, is returned
                    // unchanged, so callers can get the raw value back.
                    return week;
            }
        }

        public String getTea_image() {
            return tea_image;
        }

        public String getCover() {
            return cover;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getType() {
            return type;
        }

        public String getCourse_type() {
            return course_type;
        }

        public String getId() {
            return id;
        }
    }
}
