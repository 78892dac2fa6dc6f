/*
 * Carries one text value in list, printed by toString, alongside a non-static inner Infor type
 * with picture, video, content, sort, id and count strings.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class DaKaIntroduce implements Serializable {

    /**
     * As a non-static inner class, an Infor can only be created through an existing DaKaIntroduce
     * instance and keeps a reference to it, which is serialized along with it.
     */
    public class Infor implements Serializable {
        String picture;
        String video;
        String content;
        String sort;
        String id;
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

    public String getList() {
        return list;
    }

    String list;

    @Override
    public String toString() {
        return "DaKaIntroduce{" +
                "list=" + list +
                '}';
    }
}
