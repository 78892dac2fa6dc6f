/*
 * Carries one sign record built in code through an eight-argument constructor, with setters to
 * adjust fields afterwards. Every field is a String, so times, hours and type codes are passed as
 * text.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * No no-argument constructor is declared, so code can create one only through the eight-String
 * constructor.
 */
public class SignMult implements Serializable {
    String state;

    String team_id;

    String student_id;

    String schooltime_action;

    String schooltime_die;

    String type;
    String class_hour;

    /**
     * msg can be set but has no getter, so outside this class it is visible only through toString.
     */
    String msg;

    @Override
    public String toString() {
        // Omits state, so two objects that differ only in state print the same.
        return "SignMult{" +
                "team_id='" + team_id + '\'' +
                ", student_id='" + student_id + '\'' +
                ", schooltime_action='" + schooltime_action + '\'' +
                ", schooltime_die='" + schooltime_die + '\'' +
                ", type='" + type + '\'' +
                ", class_hour='" + class_hour + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * The parameter order differs from the field order: state comes last. Because all eight
     * parameters are Strings, swapping two arguments still compiles, for example passing the type
     * where class_hour is expected.
     */
    public SignMult(String team_id, String student_id, String schooltime_action, String schooltime_die, String type, String class_hour, String msg,String state) {
        this.team_id = team_id;
        this.student_id = student_id;
        this.schooltime_action = schooltime_action;
        this.schooltime_die = schooltime_die;
        this.type = type;
        this.class_hour = class_hour;
        this.msg = msg;
        this.state=state;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getSchooltime_action() {
        return schooltime_action;
    }

    public String getSchooltime_die() {
        return schooltime_die;
    }

    public String getType() {
        return type;
    }

    public String getClass_hour() {
        return class_hour;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setSchooltime_action(String schooltime_action) {
        this.schooltime_action = schooltime_action;
    }

    public void setSchooltime_die(String schooltime_die) {
        this.schooltime_die = schooltime_die;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setClass_hour(String class_hour) {
        this.class_hour = class_hour;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
