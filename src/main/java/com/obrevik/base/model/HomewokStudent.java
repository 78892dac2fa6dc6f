/*
 * Holds a list of per-student entries, each carrying name, image, time and task_id strings;
 * nothing has a setter, so values come in through package access or reflection.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomewokStudent implements Serializable {
    ArrayList<Infor> list;

    @Override
    public String toString() {
        return "HomewokStudent{" +
                "list=" + list +
                '}';
    }

    /**
     * Returns the field itself, so it may be null and caller edits change this list.
     */
    public ArrayList<Infor> getList() {
        return list;
    }

    public static class Infor implements Serializable{
        String name;
        String image;
        String time;

        String task_id;


        public String getTask_id() {
            return task_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getTime() {
            return time;
        }
    }
}
