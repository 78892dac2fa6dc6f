/*
 * Wraps one task record in the field list, holding its id, picture, video, content, sort,
 * clockin_id and two count strings, all read-only and null until filled by code in this package or
 * by reflection.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class DaKaTask implements Serializable {

    public static class Infor implements Serializable {
        String id;
        String picture;
        String video;
        String content;
        String sort;
        String clockin_id;
        String task_count;
        String partcount;

        public String getId() {
            return id;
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

        public String getSort() {
            return sort;
        }

        public String getClockin_id() {
            return clockin_id;
        }

        public String getTask_count() {
            return task_count;
        }

        public String getPartcount() {
            return partcount;
        }
    }

    public Infor getList() {
        return list;
    }
    Infor list;

    /**
     * Infor has no toString override, so this prints Object's class name and hash for it, or null.
     */
    @Override
    public String toString() {
        return "DaKaTask{" +
                "list=" + list +
                '}';
    }
}
