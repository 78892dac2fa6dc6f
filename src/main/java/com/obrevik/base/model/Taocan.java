/*
 * Generic wrapper whose list payload type is chosen by the caller. It also declares an inner
 * read-only record of four Strings, including price and is_stop, that the payload can be made of;
 * price stays text and is not parsed here.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class Taocan<T> implements Serializable {
    @Override
    public String toString() {
        return "Taocan{" +
                "list=" + list +
                '}';
    }

    T list;

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public class Student implements Serializable{
        String name,course_name,price,is_stop;

        public String getCourse_name() {
            return course_name;
        }

        public String getName() {
            return name;
        }

        public String getIs_stop() {
            return is_stop;
        }

        public String getPrice() {
            return price;
        }
    }
}
