/*
 * Wraps a value of generic type T in a field named list and defines Infor, a serializable holder
 * for id, image, title, start-time and message strings that offers only getters.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class Zhibo<T> implements Serializable {


    T list;

    @Override
    public String toString() {
        return "Zhibo{" +
                "list=" + list +
                '}';
    }

    public T getList() {
        return  list;
    }
    public void setList(T list) {
        this.list = list;
    }



    /**
     * Static nested, so it can be created without any Zhibo instance.
     */
    public static class Infor implements Serializable{
        String id,list_image,title,sta_time,msg;

        public String getId() {
            return id;
        }

        public String getList_image() {
            return list_image;
        }

        public String getTitle() {
            return title;
        }

        public String getSta_time() {
            return sta_time;
        }

        public String getMsg() {
            return msg;
        }
    }


}
