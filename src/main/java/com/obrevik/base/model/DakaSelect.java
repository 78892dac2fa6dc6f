/*
 * Mutable filter holder with five string fields, each with a getter and a setter, and each null
 * until set. starttime and endtime are stored as the text given, so their format is whatever the
 * caller sets; the class checks nothing.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Clock-in list filter posted with SELECT_DAKA. course_id carries the picked class id.
 */
public class DakaSelect implements Serializable {
    String state, course_id, teacher_id, starttime, endtime;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
