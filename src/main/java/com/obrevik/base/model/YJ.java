/*
 * Generic wrapper whose list payload type is chosen by the caller, with two inner record shapes.
 * Student is a read-only student-course row with a mutable check flag. Infor has twenty-six String
 * fields, such as OrderStatus and MethodOfPayment. Apart from check, neither inner class has
 * setters, so their values come from outside the class. Both are non-static, so each needs an
 * enclosing YJ instance to be created.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * T is chosen where the wrapper is declared, so the same class can carry a single Student, an
 * Infor or a list of them, and getList returns it typed without a cast.
 */
public class YJ<T> implements Serializable{
    @Override
    public String toString() {
        return "YJ{" +
                "list=" + list +
                '}';
    }

    /**
     * The sole field of the wrapper and the only one printed by toString; it stays null until set.
     */
    T list;

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public class Student implements Serializable{
        /**
         * Thirteen String fields with getters only. state and states are distinct fields with
         * distinct getters, as are id and student_id.
         */
        String id,image,studen_name,course_name,residue_hour,state,type_name,remind_name,cks,student_id,phone,states,unit;
        /**
         * The only mutable field. It starts false on every new Student and is not part of
         * toString, so changing it never shows in the printed form.
         */
        boolean check=false;

        @Override
        public String toString() {
            return "Student{" +
                    "id='" + id + '\'' +
                    ", image='" + image + '\'' +
                    ", studen_name='" + studen_name + '\'' +
                    ", course_name='" + course_name + '\'' +
                    ", residue_hour='" + residue_hour + '\'' +
                    ", type_name='" + type_name + '\'' +
                    ", remind_name='" + remind_name + '\'' +
                    ", cks='" + cks + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public String getPhone() {
            return phone;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getStates() {
            return states;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getImage() {
            return image;
        }

        public String getStuden_name() {
            return studen_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getResidue_hour() {
            return residue_hour;
        }

        public String getType_name() {
            return type_name;
        }

        public String getRemind_name() {
            return remind_name;
        }

        public String getCks() {
            return cks;
        }
    }

    public class Infor implements Serializable {
        /**
         * Most names start with a capital, except incidental and contains. Each getter mirrors its
         * field's spelling, ParentsNmae included.
         */
        String CourseTitle, Cover, Teacher, Price, CourseOfTime, UnitPrice, Audition, EndTime, OrderStatus,
                SerialNumber,CourseName, StudentName, PhoneNumber, ParentsNmae, EnterOne, CreateTime, incidental, TradingHours,
                Type, MethodOfPayment,InputType,contains,Number,SetmealTitle,WaresTitle,PackageTitle;

        @Override
        public String toString() {
            return "Infor{" +
                    "CourseTitle='" + CourseTitle + '\'' +
                    ", Teacher='" + Teacher + '\'' +
                    ", Price='" + Price + '\'' +
                    ", CourseOfTime='" + CourseOfTime + '\'' +
                    ", UnitPrice='" + UnitPrice + '\'' +
                    ", Audition='" + Audition + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", OrderStatus='" + OrderStatus + '\'' +
                    ", SerialNumber='" + SerialNumber + '\'' +
                    ", StudentName='" + StudentName + '\'' +
                    ", PhoneNumber='" + PhoneNumber + '\'' +
                    ", ParentsNmae='" + ParentsNmae + '\'' +
                    ", EnterOne='" + EnterOne + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", TradingHours='" + TradingHours + '\'' +
                    ", incidental='" + incidental + '\'' +
                    ", Type='" + Type + '\'' +
                    ", MethodOfPayment='" + MethodOfPayment + '\'' +
                    ", InputType='" + InputType + '\'' +
                    '}';
        }

        /**
         * Returns WaresTitle, the same field as getWaresTitle below, so either spelling gives the
         * same value.
         */
        public String getWerasTitle() {
            return WaresTitle;
        }

        public String getPackageTitle() {
            return PackageTitle;
        }

        /**
         * Number is held as a String, so any numeric use needs parsing by the caller.
         */
        public String getNumber() {
            return Number;
        }

        public String getContains() {
            return contains;
        }

        public String getSetmealTitle() {
            return SetmealTitle;
        }

        public String getWaresTitle() {
            return WaresTitle;
        }
        public String getCourseName() {
            return CourseName;
        }

        public String getCourseTitle() {
            return CourseTitle;
        }

        public String getCover() {
            return Cover;
        }

        public String getTeacher() {
            return Teacher;
        }

        public String getPrice() {
            return Price;
        }

        public String getCourseOfTime() {
            return CourseOfTime;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public String getAudition() {
            return Audition;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public String getStudentName() {
            return StudentName;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getParentsNmae() {
            return ParentsNmae;
        }

        public String getEnterOne() {
            return EnterOne;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getTradingHours() {
            return TradingHours;
        }

        public String getIncidental() {
            return incidental;
        }

        public String getType() {
            return Type;
        }

        public String getMethodOfPayment() {
            return MethodOfPayment;
        }

        public String getInputType() {
            return InputType;
        }
    }


}
