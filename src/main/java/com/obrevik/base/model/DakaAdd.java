/*
 * Collects the values of one new entry as strings, each with a getter and setter. Most fields
 * start as empty text so they can be read without null checks, while part, remind, is_open and
 * is_reward start with the fixed codes "1" or "2", and only astrict and num start null. Nothing
 * validates values, so every setter accepts any text, including null.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class DakaAdd implements Serializable {
    String title = "";
    String statime = "";
    String endtime = "";
    String resttime = "";
    /**
     * Starts at "1", the only default among the coded fields that is not "2".
     */
    String part = "1";
    String introduce = "";
    String course_id = "";
    /**
     * remind, is_open and is_reward all default to "2"; a caller that never calls their setters
     * leaves that code in place.
     */
    String remind = "2";
    String tips = "";
    String writing = "";
    String template = "";
    String is_open = "2";
    String cover = "";
    String is_reward = "2";
    String integral = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatime() {
        return statime;
    }

    public void setStatime(String statime) {
        this.statime = statime;
    }

    public String getEndtime() {
        return endtime;
    }

    /**
     * Sits among the endtime accessors but reads astrict, declared further down; field order in
     * the file has no effect on behaviour.
     */
    public String getAstrict() {
        return astrict;
    }

    public void setAstrict(String astrict) {
        this.astrict = astrict;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Has no initializer, so unlike the text fields above it is null until setAstrict is called;
     * the same holds for num below.
     */
    String astrict;

    String num;

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getResttime() {
        return resttime;
    }

    public void setResttime(String resttime) {
        this.resttime = resttime;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWriting() {
        return writing;
    }

    public void setWriting(String writing) {
        this.writing = writing;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
