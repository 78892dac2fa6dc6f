/*
 * Holds a list of per-student entries, each with ids, the student's name, a time, text, media,
 * state and state_name strings, and an image. The static Infor type has getters only, and getList
 * returns the same list object rather than a copy, so callers that edit it edit this instance.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DaKaTaskStudent implements Serializable {

    public static class Infor implements Serializable {
        String id;
        String clockin_id;
        String clockintask_id;
        String student_id;
        String student_name;
        String clockin_time;
        String content;
        String picture;
        String video;
        String state;
        String image;
        String state_name;

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public String getPicture() {
            return picture;
        }

        public String getVideo() {
            return video;
        }

        public String getContent() {
            return content;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getClockin_id() {
            return clockin_id;
        }

        public String getClockintask_id() {
            return clockintask_id;
        }

        public String getImage() {
            return image;
        }

        public String getClockin_time() {
            return clockin_time;
        }

        public String getState_name() {
            return state_name;
        }
    }

    public ArrayList<Infor> getList() {
        return list;
    }
    ArrayList<Infor> list;

    /**
     * ArrayList prints its elements in brackets, but Infor has no toString override, so each shows
     * as a class name and hash; a null list prints list=null.
     */
    @Override
    public String toString() {
        return "DaKaTaskStudent{" +
                "list=" + list +
                '}';
    }
}
