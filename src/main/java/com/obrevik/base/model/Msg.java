/*
 * Generic envelope whose payload of type T sits in list. Infor is a message record with title,
 * content, teacher name, school and type ids. Infor is static, so it can be built without a Msg.
 * Its only constructor takes title and title2, leaving every other field null until it is set from
 * inside the package or by reflection.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class Msg<T> implements Serializable {
    /**
     * Must hold a Serializable runtime object for a Msg to serialize without
     * NotSerializableException.
     */
    T list;

    @Override
    public String toString() {
        return "Msg{" +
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
        String title;
        String content;
        String create_time;
        String school_id;
        String type;
        String type_id;
        String tea_name;

        String title2;

        /**
         * No no-argument constructor is declared, so any code creating an Infor must pass both
         * titles; new Infor("a", "b") leaves id, content and the rest null.
         */
        public Infor(String title, String title2) {
            this.title = title;
            this.title2 = title2;
        }

        @Override
        public String toString() {
            // title2 is not included in this string.
            return "Infor{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", school_id='" + school_id + '\'' +
                    ", type='" + type + '\'' +
                    ", type_id='" + type_id + '\'' +
                    ", tea_name='" + tea_name + '\'' +
                    '}';
        }

        public String getTitle() {
            return title;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getType() {
            return type;
        }

        public String getType_id() {
            return type_id;
        }

        public String getTea_name() {
            return tea_name;
        }

        public String getId() {
            return id;
        }
    }
}
