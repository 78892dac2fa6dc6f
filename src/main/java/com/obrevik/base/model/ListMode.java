/*
 * Generic result envelope: a payload of type T in list plus several count and flag strings that
 * arrive alongside it. The payload is reached through getListItems and setListItems, and count is
 * reachable under two names.
 */
package com.obrevik.base.model;

import com.obrevik.base.BaseActivity;

import java.io.Serializable;

public class ListMode<T> implements Serializable {
    String count;//内容条数
    String newcount;
    String notcount;
    String thiscount;
    /**
     * A ListMode can be serialized only if the runtime T is Serializable; otherwise writing it
     * throws NotSerializableException.
     */
    private T list;

    String price;

    String expirenum;
    String unexpirednum;
    String leavecount;
    String havencount;
    String buttonclass;
    String notclass;



    @Override
    public String toString() {
        // Includes only count and list; the other counts and price are left out.
        return "ListMode{" +
                "count='" + count + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Reads the same field as getCount, and setTotalCount writes it, so the two getters always
     * agree.
     */
    public String getTotalCount() {
        return count;
    }

    public  String getPrice() {

        // Returns "0" when BaseActivity.isNull(price) is true, so callers receive "0" rather than
        // that value; any other value is returned unchanged.
        return BaseActivity.isNull(price)?"0":price;
    }

    public void setTotalCount(String count) {
        this.count = count;
    }

    public String getExpirenum() {
        return  expirenum;
    }

    public String getLeavecount() {
        return leavecount;
        }

    public String getHavencount() {
        return havencount;
    }

    public String getButtonclass() {
        return  buttonclass;
    }
    public String getNotclass() {
        return  notclass;
    }

    public void setExpirenum(String expirenum) {
        this.expirenum = expirenum;
    }

    public String getUnexpirednum() {
        return unexpirednum;
    }

    public void setUnexpirednum(String unexpirednum) {
        this.unexpirednum = unexpirednum;
    }

    public T getListItems() {
        return list;
    }

    public String getCount() {
        return count;
    }

    public String getNewcount() {
        return newcount;
    }

    public String getNotcount() {
        return notcount;
    }

    public String getThiscount() {
        return thiscount;
    }

    public void setListItems(T list) {
        this.list = list;
    }
}
