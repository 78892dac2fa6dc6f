/*
 * Bundles a list of caller-chosen elements with two count strings, partcount and completecount.
 * Infor holds one participant's id, name, head image and count, and Infor2 holds a single task
 * string; both are static, so either can be built alone and used as the element type.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DaKaJoin<T> implements Serializable {
    ArrayList<T> list;
    String partcount;
    String completecount;

    public static class Infor2 implements Serializable {
        String task;

        public String getTask() {
            return task;
        }
    }

    public static class Infor implements Serializable {
        String id;
        String student_id;
        String heade_image;
        String studen_name;
        String count;

        public String getId() {
            return id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getHeade_image() {
            return heade_image;
        }

        public String getStuden_name() {
            return studen_name;
        }

        public String getCount() {
            return count;
        }
    }

    public ArrayList<T> getList() {
        return list;
    }

    public String getPartcount() {
        return partcount;
    }

    public String getCompletecount() {
        return completecount;
    }

    /**
     * Prints only list, so partcount and completecount do not appear in the output.
     */
    @Override
    public String toString() {
        return "DaKaJoin{" +
                "list=" + list +
                '}';
    }
}
