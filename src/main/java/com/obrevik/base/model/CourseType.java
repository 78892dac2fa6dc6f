package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Local course-kind filter entry (PopCourseType); id "" means all. check is the selection.
 */
public class CourseType implements Serializable {
    String id, name;
    boolean check = false;

    public CourseType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
