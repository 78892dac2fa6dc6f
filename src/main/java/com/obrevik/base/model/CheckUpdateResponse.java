/*
 * Carries the answer of an update check: the newest build's internal number, its version label, a
 * download address, a forced-update flag and release text, each with a plain getter and setter.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class CheckUpdateResponse implements Serializable {
    public int getVer_code() {
        return ver_code;
    }

    public void setVer_code(int ver_code) {
        this.ver_code = ver_code;
    }

    public String getVer_no() {
        return ver_no;
    }

    public void setVer_no(String ver_no) {
        this.ver_no = ver_no;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    /**
     * forced_update is an int rather than a boolean, and like ver_code it holds 0 until set.
     */
    public int getForced_update() {
        return forced_update;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private int ver_code;//最新应用内部版本号
    private String ver_no;//最新应用版本号
    private String download_url;//最新apk下载地址
    private int forced_update;//是否强制更新
    private String content;//最新内容
}
