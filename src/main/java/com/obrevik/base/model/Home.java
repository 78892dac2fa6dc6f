/*
 * Wraps a value of caller-chosen type in list, with a getter, a setter and a toString that prints
 * it. The non-static inner Infor holds a campus string and four count strings, and it has its own
 * toString listing them, so a Home whose list is an Infor, or a list of Infor, prints in full.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class Home<T> implements Serializable {
    T list;

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    /**
     * As a non-static inner class, an Infor needs an enclosing Home to be created and keeps a
     * reference to it.
     */
    public class Infor implements Serializable {
        String campus;
        String signman;
        String renewcount;
        String intentioncount;
        String leavecount;

        public String getCampus() {
            return campus;
        }

        public String getSignman() {
            return signman;
        }

        public String getRenewcount() {
            return renewcount;
        }

        public String getIntentioncount() {
            return intentioncount;
        }

        public String getLeavecount() {
            return leavecount;
        }

        @Override
        public String toString() {
            return "Infor{" +
                    "campus='" + campus + '\'' +
                    ", signman='" + signman + '\'' +
                    ", renewcount='" + renewcount + '\'' +
                    ", intentioncount='" + intentioncount + '\'' +
                    ", leavecount='" + leavecount + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "Home{" +
                "list=" + list +
                '}';
    }
}
