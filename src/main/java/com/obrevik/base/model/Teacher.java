/*
 * Wraps one Infor record under list. Infor2 and Infor3 are further read-only shapes declared here,
 * but no field of Teacher holds them.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class Teacher implements Serializable {
    Infor list;

    @Override
    public String toString() {
        return "Teacher{" +
                "list=" + list +
                '}';
    }

    public Infor getList() {
        return list;
    }

    public void setList(Infor list) {
        this.list = list;
    }

    /**
     * All seven fields are Strings with getters only, so their values are assigned from outside
     * the class.
     */
    public class Infor implements Serializable{
        String id, subject, gender, phone,heade_image,name,tea_count;

        public String getId() {
            return id;
        }

        /**
         * Spelled getSunject but returns subject; code looking for a getSubject accessor will not
         * find one.
         */
        public String getSunject() {
            return subject;
        }

        public String getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeade_image() {
            return heade_image;
        }

        public String getName() {
            return name;
        }

        public String getTea_count() {
            return tea_count;
        }
    }

    /**
     * No field of Teacher refers to this type. As non-static inner classes, Infor2 and Infor3
     * still need a Teacher instance to be created.
     */
    public class Infor2 implements Serializable{
        String name,course_name,stu_count;

        public String getName() {
            return name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getStu_count() {
            return stu_count;
        }



    }


    public class Infor3 implements Serializable{
        String name,gender,phone;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }
    }
}
