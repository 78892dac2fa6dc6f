/*
 * Holds eight settings as Strings, each with a getter and setter. Flag-like and numeric settings
 * such as android_must_update and sys_pagesize stay text and must be parsed by whoever reads them.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class SyStemInfor implements Serializable {
    String sys_web_service,sys_plugins,sys_show_iospay,android_must_update,android_last_version,sys_pagesize,android_update_url,msg_invite;

    @Override
    public String toString() {
        // The printed label is SyStem rather than the class name, so searching logs for
        // SyStemInfor will not match this output.
        return "SyStem{" +
                "sys_web_service='" + sys_web_service + '\'' +
                ", sys_plugins='" + sys_plugins + '\'' +
                ", sys_show_iospay='" + sys_show_iospay + '\'' +
                ", android_must_update='" + android_must_update + '\'' +
                ", android_last_version='" + android_last_version + '\'' +
                ", sys_pagesize='" + sys_pagesize + '\'' +
                ", android_update_url='" + android_update_url + '\'' +
                ", msg_invite='" + msg_invite + '\'' +
                '}';
    }

    public String getSys_web_service() {
        return sys_web_service;
    }

    public void setSys_web_service(String sys_web_service) {
        this.sys_web_service = sys_web_service;
    }

    public String getSys_plugins() {
        return sys_plugins;
    }

    public void setSys_plugins(String sys_plugins) {
        this.sys_plugins = sys_plugins;
    }

    public String getSys_show_iospay() {
        return sys_show_iospay;
    }

    public void setSys_show_iospay(String sys_show_iospay) {
        this.sys_show_iospay = sys_show_iospay;
    }

    /**
     * A String rather than a boolean, so the caller decides which text counts as set.
     */
    public String getAndroid_must_update() {
        return android_must_update;
    }

    public void setAndroid_must_update(String android_must_update) {
        this.android_must_update = android_must_update;
    }

    public String getAndroid_last_version() {
        return android_last_version;
    }

    public void setAndroid_last_version(String android_last_version) {
        this.android_last_version = android_last_version;
    }

    /**
     * sys_pagesize is a String; a caller using it as a page size must parse it and decide what to
     * do on null or non-numeric text.
     */
    public String getSys_pagesize() {
        return sys_pagesize;
    }

    public void setSys_pagesize(String sys_pagesize) {
        this.sys_pagesize = sys_pagesize;
    }

    public String getAndroid_update_url() {
        return android_update_url;
    }

    public void setAndroid_update_url(String android_update_url) {
        this.android_update_url = android_update_url;
    }

    public String getMsg_invite() {
        return msg_invite;
    }

    public void setMsg_invite(String msg_invite) {
        this.msg_invite = msg_invite;
    }
}
