/*
 * Holds one value of generic type T in a field named list, plus two inner serializable holders
 * whose fields are all strings. Home keeps day, week and month money and count values. Value keeps
 * remaining days, hours, count and time slot, and reports "0" for an empty time slot.
 */
package com.obrevik.base.model;

import com.obrevik.base.BaseActivity;

import java.io.Serializable;

/**
 * T is unbounded, so serialization succeeds only if the object held in list is itself serializable
 * at runtime.
 */
public class YJSet<T> implements Serializable{

    /**
     * Package-private, so code in this package can bypass the accessors; null until setList is
     * called.
     */
    T list;

    @Override
    public String toString() {
        return "Value{" +
                "list=" + list +
                '}';
    }

    public T getList() {
        return  list;
    }

    public void setList(T list) {
        this.list = list;
    }



    /**
     * Non-static inner class: creating one needs an enclosing YJSet, e.g. outer.new Home(), and
     * serializing it also serializes that outer instance.
     */
    public class Home implements Serializable{
        String daymoney,weekmoney,monthmoney,daycount,weekcount,monthcount;

        @Override
        public String toString() {
            return "Home{" +
                    "daymoney='" + daymoney + '\'' +
                    ", weekmoney='" + weekmoney + '\'' +
                    ", monthmoney='" + monthmoney + '\'' +
                    ", daycount='" + daycount + '\'' +
                    ", weekcount='" + weekcount + '\'' +
                    ", monthcount='" + monthcount + '\'' +
                    '}';
        }

        public String getDaymoney() {
            return daymoney;
        }

        public void setDaymoney(String daymoney) {
            this.daymoney = daymoney;
        }

        public String getWeekmoney() {
            return weekmoney;
        }

        public void setWeekmoney(String weekmoney) {
            this.weekmoney = weekmoney;
        }

        public String getMonthmoney() {
            return monthmoney;
        }

        public void setMonthmoney(String monthmoney) {
            this.monthmoney = monthmoney;
        }

        public String getDaycount() {
            return daycount;
        }

        public void setDaycount(String daycount) {
            this.daycount = daycount;
        }

        public String getWeekcount() {
            return weekcount;
        }

        public void setWeekcount(String weekcount) {
            this.weekcount = weekcount;
        }

        public String getMonthcount() {
            return monthcount;
        }

        public void setMonthcount(String monthcount) {
            this.monthcount = monthcount;
        }
    }

    public class Value implements Serializable {
        String surplus_days,surplus_hour,surplus_nums,surplus_time_slot;

        @Override
        public String toString() {
            return "Value{" +
                    "surplus_days='" + surplus_days + '\'' +
                    ", surplus_hour='" + surplus_hour + '\'' +
                    ", surplus_nums='" + surplus_nums + '\'' +
                    '}';
        }

        /**
         * Returns "0" whenever BaseActivity.isNull judges the stored value empty; the class offers
         * no setter for this field.
         */
        public String getSurplus_time_slot() {
            if(BaseActivity.isNull(surplus_time_slot)){
                return "0";
            }
            return surplus_time_slot;
        }
        public String getSurplus_days() {
            return surplus_days;
        }

        public void setSurplus_days(String surplus_days) {
            this.surplus_days = surplus_days;
        }

        public String getSurplus_hour() {
            return surplus_hour;
        }

        public void setSurplus_hour(String surplus_hour) {
            this.surplus_hour = surplus_hour;
        }

        public String getSurplus_nums() {
            return surplus_nums;
        }

        public void setSurplus_nums(String surplus_nums) {
            this.surplus_nums = surplus_nums;
        }
    }

}
