/*
 * Wraps a single record, held in the field list, that carries a title, time, counts and state,
 * plus a list of Infor2 task entries. Both nested types are static and hold only string fields
 * with getters, so values come from code in this package or from reflection; nothing here creates
 * or checks them.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DaKaChuang implements Serializable {

    public static class Infor implements Serializable {
        String id;
        String teacher_id;
        String introduce;
        String title;
        String time;
        String participate;
        String partcount;
        String astrict;
        String num;
        String sum;
        String sumcount;
        String state;
        /**
         * Stays null until filled; getTask returns this same list object rather than a copy.
         */
        ArrayList<Infor2> task;

        /**
         * Each task entry keeps its position as the string sort, so sorting by it as text puts
         * "10" before "9"; parse it for numeric order.
         */
        public static class Infor2 implements Serializable {
            String id;
            String clockin_id;
            String content;
            String sort;
            String clockin_num;

            public String getId() {
                return id;
            }

            public String getClockin_id() {
                return clockin_id;
            }

            public String getContent() {
                return content;
            }

            public String getSort() {
                return sort;
            }

            public String getClockin_num() {
                return clockin_num;
            }
        }

        public String getId() {
            return id;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getParticipate() {
            return participate;
        }

        public String getPartcount() {
            return partcount;
        }

        public String getAstrict() {
            return astrict;
        }

        public String getNum() {
            return num;
        }

        public String getSum() {
            return sum;
        }

        public String getSumcount() {
            return sumcount;
        }

        public String getState() {
            return state;
        }

        public ArrayList<Infor2> getTask() {
            return task;
        }
    }

    public Infor getList() {
        return list;
    }

    Infor list;

    /**
     * Prints only list; Infor has no toString override, so it appears as Object's class name and
     * hash, or as null.
     */
    @Override
    public String toString() {
        return "DaKa{" +
                "list=" + list +
                '}';
    }
}
