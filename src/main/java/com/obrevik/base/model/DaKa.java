/*
 * Groups several record shapes around one container: the generic field list holds whatever type
 * the caller picks, and list2 holds a list of Infor3 entries. Infor and Infor2 are two flat record
 * shapes made only of string fields, Infor2 carrying extra counts and flags; Infor3 pairs a
 * dash-separated time string with task and count text and derives three numbers from it. All
 * nested types are static, so they can be created without an outer DaKa. Fields are
 * package-private and, apart from setList, have no setters, so values come from code in the
 * package or from reflection.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DaKa<T> implements Serializable {
    /**
     * Typed by the caller, so it can hold a single Infor, an Infor2, a list of them or anything
     * else; this class never looks inside it.
     */
    T list;
    /**
     * Has no initializer and no setter, so getList2 returns null until something fills the field.
     */
    ArrayList<Infor3> list2;

    /**
     * Every field is a string, so times, ids, flags and counts all arrive as text and callers must
     * parse them themselves.
     */
    public static class Infor implements Serializable {
        String id;
        String school_id;
        String statime;
        String endtime;
        String resttime;
        String type;
        String type1;
        String course_id;
        String title;
        String time;
        String teacher_name;
        String participate;
        String state_type;
        String teacher_id;
        String state;
        String create_time;
        String remind;
        String tips;
        String writing;
        String picture;
        String is_open;
        String introduce;
        String cover;
        String is_reward;
        String integral;

        /**
         * Prints every field as name='value'; a null field prints as 'null'.
         */
        @Override
        public String toString() {
            return "Infor{" +
                    "id='" + id + '\'' +
                    ", school_id='" + school_id + '\'' +
                    ", statime='" + statime + '\'' +
                    ", endtime='" + endtime + '\'' +
                    ", resttime='" + resttime + '\'' +
                    ", type='" + type + '\'' +
                    ", type1='" + type1 + '\'' +
                    ", course_id='" + course_id + '\'' +
                    ", title='" + title + '\'' +
                    ", time='" + time + '\'' +
                    ", teacher_name='" + teacher_name + '\'' +
                    ", partcipate='" + participate + '\'' +
                    ", state_type='" + state_type + '\'' +
                    ", teacher_id='" + teacher_id + '\'' +
                    ", state='" + state + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", remind='" + remind + '\'' +
                    ", tips='" + tips + '\'' +
                    ", writing='" + writing + '\'' +
                    ", picture='" + picture + '\'' +
                    ", is_open='" + is_open + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", cover='" + cover + '\'' +
                    ", is_reward='" + is_reward + '\'' +
                    ", integral='" + integral + '\'' +
                    ", participate='" + participate + '\'' +
                    '}';
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getStatime() {
            return statime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getResttime() {
            return resttime;
        }

        public String getType() {
            return type;
        }

        public String getType1() {
            return type1;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getTime() {
            return time;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        /**
         * Both getPartcipate and getParticipate return the participate field, so either name gives
         * the same value.
         */
        public String getPartcipate() {
            return participate;
        }

        public String getState_type() {
            return state_type;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getState() {
            return state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRemind() {
            return remind;
        }

        public String getTips() {
            return tips;
        }

        public String getWriting() {
            return writing;
        }

        public String getPicture() {
            return picture;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCover() {
            return cover;
        }

        public String getIs_reward() {
            return is_reward;
        }

        public String getIntegral() {
            return integral;
        }

        public String getParticipate() {
            return participate;
        }
    }

    /**
     * Shares most fields with Infor but adds is_del, template, _type, astrict, num, partcount,
     * clockinCount and studentclockin, and lacks teacher_name, state_type and picture; it has no
     * toString override, so printing it gives Object's class-name-and-hash form.
     */
    public static class Infor2 implements Serializable {
        String id;
        String school_id;
        String title;
        String statime;
        String endtime;
        String resttime;
        String type;
        String type1;
        String course_id;
        String teacher_id;
        String state;
        String create_time;
        String is_del;
        String remind;
        String tips;
        String writing;
        String template;
        String is_open;
        String introduce;
        String cover;
        String is_reward;
        String integral;
        String _type;
        String astrict;
        String num;
        String time;
        String participate;
        String partcount;
        String clockinCount;
        String studentclockin;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getStatime() {
            return statime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getResttime() {
            return resttime;
        }

        public String getType() {
            return type;
        }

        public String getType1() {
            return type1;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getTime() {
            return time;
        }

        public String getParticipate() {
            return participate;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getState() {
            return state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getRemind() {
            return remind;
        }

        public String getTips() {
            return tips;
        }

        public String getWriting() {
            return writing;
        }

        public String getTemplate() {
            return template;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCover() {
            return cover;
        }

        public String getIs_reward() {
            return is_reward;
        }

        public String getIntegral() {
            return integral;
        }

        public String get_type() {
            return _type;
        }

        public String getAstrict() {
            return astrict;
        }

        public String getNum() {
            return num;
        }

        public String getPartcount() {
            return partcount;
        }

        public String getClockinCount() {
            return clockinCount;
        }

        public String getStudentclockin() {
            return studentclockin;
        }
    }

    /**
     * Holds one entry keyed by a time text of the form number-number-number; task and count stay
     * as strings.
     */
    public static class Infor3 implements Serializable {
        String time;
        String task;
        String count;
        int year;
        int month;
        int day;

        /**
         * Splits time on "-" on every call and parses the matching piece; for time "1-2-3" getYear
         * gives 1, getMonth 2 and getDay 3, and parseInt drops leading zeros, so a piece "07"
         * gives 7.
         */
        public int getYear() {
            // A null time throws NullPointerException, a non-numeric piece throws
            // NumberFormatException, and too few pieces make getMonth or getDay throw
            // ArrayIndexOutOfBoundsException.
            return Integer.parseInt(time.split("-")[0]);
        }

        public int getMonth() {
            return Integer.parseInt(time.split("-")[1]);
        }

        public int getDay() {
            return Integer.parseInt(time.split("-")[2]);
        }

        public String getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }

        public String getTask() {
            return task;
        }
    }

    /**
     * Returns the field itself, not a copy, so changes the caller makes to the list show up in
     * this object.
     */
    public ArrayList<Infor3> getList2() {
        return list2;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    /**
     * Only list is printed and list2 is left out; list shows through its own toString, which for
     * an Infor gives the full field listing.
     */
    @Override
    public String toString() {
        return "DaKa{" +
                "list=" + list +
                '}';
    }
}
