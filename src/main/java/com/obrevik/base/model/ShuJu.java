/*
 * Holds summary figures: an amount string, a list of date labels, a list of Float values, and an
 * Infor with three integer counts and an id. Only list appears in toString.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShuJu implements Serializable {
    String amount; //今日订单总数量
    ArrayList<String> date;//7日时间
    ArrayList<Float> price;
    Infor list;

    public String getAmount() {
        return amount;
    }

    public Infor getList() {
        return list;
    }

    public ArrayList<String> getDate() {
        return date;
    }

    public ArrayList<Float> getPrice() {
        return price;
    }

    public static class Infor implements Serializable{
        /**
         * Primitive ints default to 0 when never set, so these getters never return null.
         */
        int course; //课程
        int zuhebao; //组合包
        int setmeal; //套餐

        String id;

        public String getId() {
            return id;
        }

        public int getCourse() {
            return course;
        }

        public int getZuhebao() {
            return zuhebao;
        }

        public int getSetmeal() {
            return setmeal;
        }
    }

    @Override
    public String toString() {
        return "ShuJu{" +
                "list=" + list +
                '}';
    }
}
