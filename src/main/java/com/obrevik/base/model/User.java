/*
 * Holds the logged-in user's token and profile. The token is the only field with a setter, so it
 * can be replaced after login while the profile objects stay as received. Callers choose
 * getUser_info or getUserinfo to match the reply they hold.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * 登录用户：token 与用户信息（登录返回 user_info，个人信息接口返回 userinfo）
 */
public class User implements Serializable {
    String token;
    Info user_info;
    Info userinfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Info getUser_info() {
        return user_info;
    }

    public Info getUserinfo() {
        return userinfo;
    }

    public static class Info implements Serializable {
        /**
         * Every profile field, score and classtime included, is a String and stays null when
         * absent.
         */
        String id;
        String name;
        String name2;
        String phone;
        String area_name;
        String school_name;
        String heade_image;
        String score;
        String classtime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName2() {
            return name2;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getHeade_image() {
            return heade_image;
        }

        public String getScore() {
            return score;
        }

        public String getClasstime() {
            return classtime;
        }
    }
}
