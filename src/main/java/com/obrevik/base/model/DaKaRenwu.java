/*
 * Bundles a list of caller-chosen elements with four strings, task, part, picture and video, that
 * belong to the group as a whole. Infor is one submitted entry with the sender, time, text and
 * media, a state and a count; Infor2 holds just a task string. Both nested types are static with
 * getters only, so values are placed by code in this package or by reflection, and getList hands
 * out the same list object, not a copy.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DaKaRenwu<T> implements Serializable {
    /**
     * Has no initializer or setter, so getList returns null until the field is filled.
     */
    ArrayList<T> list;
    String task;
    String part;
    String picture;
    String video;

    /**
     * Every field is text, including times, ids and the count, so any numeric use needs parsing by
     * the caller.
     */
    public static class Infor implements Serializable {
        String id;
        String school_id;
        String clockin_id;
        String student_id;
        String student_name;
        String clockin_time;
        String content;
        String picture;
        String video;
        String is_del;
        String create_time;
        String state;
        String img;
        String heade_image;
        String count;
        String clockintask_id;

        public String getId() {
            return id;
        }

        public String getHeade_image() {
            return heade_image;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getClockin_id() {
            return clockin_id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getClockin_time() {
            return clockin_time;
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

        public String getIs_del() {
            return is_del;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getClockintask_id() {
            return clockintask_id;
        }

        public String getState() {
            return state;
        }

        public String getImg() {
            return img;
        }

        public String getCount() {
            return count;
        }

        /**
         * Lists every field as name='value' except heade_image, which is left out; a null field
         * prints as 'null'.
         */
        @Override
        public String toString() {
            return "Infor{" +
                    "id='" + id + '\'' +
                    ", school_id='" + school_id + '\'' +
                    ", clockin_id='" + clockin_id + '\'' +
                    ", student_id='" + student_id + '\'' +
                    ", student_name='" + student_name + '\'' +
                    ", clockin_time='" + clockin_time + '\'' +
                    ", content='" + content + '\'' +
                    ", picture='" + picture + '\'' +
                    ", video='" + video + '\'' +
                    ", is_del='" + is_del + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", clockintask_id='" + clockintask_id + '\'' +
                    ", state='" + state + '\'' +
                    ", img='" + img + '\'' +
                    ", count='" + count + '\'' +
                    '}';
        }
    }

    /**
     * Same shape as DaKaJoin.Infor2 but a separate class, so a value of one cannot be used where
     * the other is expected.
     */
    public static class Infor2 implements Serializable {
        String task;

        public String getTask() {
            return task;
        }
    }

    public String getPart() {
        return part;
    }

    public String getTask() {
        return task;
    }

    public String getPicture() {
        return picture;
    }

    public String getVideo() {
        return video;
    }

    public ArrayList<T> getList() {
        return list;
    }

    /**
     * Prints only list, under the label DaKa; task, part, picture and video are left out.
     */
    @Override
    public String toString() {
        return "DaKa{" +
                "list=" + list +
                '}';
    }
}
