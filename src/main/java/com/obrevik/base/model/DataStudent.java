/*
 * Holds a set of named statistics, each an Infor with a value and two signed change figures, plus
 * a list of Lines points that each pair a time label with a price and a student count. Infor
 * formats its change figures for display with BaseActivity.isNull, so this model depends on that
 * activity class. Both nested types are non-static inner classes, so their instances can only be
 * created through a DataStudent and carry a reference to it.
 */
package com.obrevik.base.model;

import com.obrevik.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class DataStudent implements Serializable {
    Infor Clues;
    Infor Subscribe;
    Infor Accomplish;
    Infor ListenProbability;
    Infor ListenApply;
    Infor ListenConvert;
    Infor Course_student;
    Infor price;
    Infor Attendance;
    Infor AwayPrice;
    Infor should;
    Infor reality;
    Infor refund;
    Infor income;
    Infor spend;
    Infor surplus;
    Infor student;

    public Infor getClues() {
        return Clues;
    }

    public Infor getSubscribe() {
        return Subscribe;
    }

    public Infor getAccomplish() {
        return Accomplish;
    }

    public Infor getListenProbability() {
        return ListenProbability;
    }

    public Infor getListenApply() {
        return ListenApply;
    }

    public Infor getListenConvert() {
        return ListenConvert;
    }

    public Infor getCourse_student() {
        return Course_student;
    }

    public Infor getPrice() {
        return price;
    }

    /**
     * Starts as an empty list, so getLine returns a usable list even when no points were filled,
     * unless the field itself is replaced.
     */
    ArrayList<Lines> line = new ArrayList<>();

    public class Infor implements Serializable {
        String num;
        String tong;
        String huan;

        public String getNum() {
            return num;
        }

        /**
         * Returns "-" when isNull flags the value, keeps text that already starts with "-", and
         * otherwise adds a plus sign: "5" becomes "+5", "-2" stays "-2", and "0" becomes "+0".
         */
        public String getTong() {
            if (BaseActivity.isNull(tong)) return "-";
            if (tong.startsWith("-")) return tong;
            return "+" + tong;
        }

        /**
         * Applies the same rule as getTong, to huan.
         */
        public String getHuan() {
            if (BaseActivity.isNull(huan)) return "-";
            if (huan.startsWith("-")) return huan;
            return "+" + huan;
        }
    }

    public ArrayList<Lines> getLine() {
        return line;
    }

    public class Lines implements Serializable {
        String time;
        float price;
        float stu_count;

        public String getTime() {
            return time;
        }

        public float getPrice() {
            return price;
        }

        public float getStu_count() {
            return stu_count;
        }
    }

    public Infor getStudent() {
        return student;
    }

    public Infor getAttendance() {
        return Attendance;
    }

    public Infor getPeriod() {
        return Period;
    }

    public Infor getAwayPrice() {
        return AwayPrice;
    }

    public Infor getShould() {
        return should;
    }

    public Infor getReality() {
        return reality;
    }

    public Infor getRefund() {
        return refund;
    }

    public Infor getIncome() {
        return income;
    }

    public Infor getSpend() {
        return spend;
    }

    public Infor getSurplus() {
        return surplus;
    }

    Infor Period;
}
