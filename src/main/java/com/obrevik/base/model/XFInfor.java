/*
 * Wraps one student-course record whose lists of past orders and incidental charges are themselves
 * inner classes, three levels deep. Reads go through getList, then the record's getters, then each
 * Order or XueZa. All amounts, hours and times are Strings. The record's own fields have getters
 * only, and getState1 is the one that substitutes a default. Order and XueZa have setters, so
 * their entries can be edited after creation. Both lists start empty on construction.
 */
package com.obrevik.base.model;

import com.obrevik.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class XFInfor implements Serializable{
    Student list;

    @Override
    public String toString() {
        // Labels its output StidentResult rather than XFInfor, which matters when matching log
        // lines.
        return "StidentResult{" +
                "list=" + list +
                '}';
    }

    public Student getList() {
        return list;
    }

    public void setList(Student list) {
        this.list = list;
    }

    /**
     * An inner class of XFInfor, so each record keeps a hidden reference to its enclosing wrapper.
     * Order and XueZa in turn each hold a reference to their Student.
     */
    public class Student implements Serializable{
        String id,student_id,course_id,studen_name,course_name,residue_hour,unit,unit_price,image,xf_sta_time;
        /**
         * state, states and state1 are three separate values. Only state1 gets a default in its
         * getter; the other two return null when unset.
         */
        String state,states,state1;
        /**
         * Initialised to empty lists, so a Student created through its constructor returns an
         * empty list rather than null from these getters until something replaces the field.
         */
        ArrayList<Order> history_order=new ArrayList<>();
        ArrayList<XueZa> incidentals=new ArrayList<>();

        public String getXf_sta_time() {
            return xf_sta_time;
        }

        public String getState1() {
            // Returns the text "0" whenever BaseActivity.isNull(state1) is true. A caller
            // comparing against "0" therefore gets the same answer for such a value as for an
            // explicit "0".
            if(BaseActivity.isNull(state1)){
                return "0";
            }
            return state1;
        }

        public String getId() {
            return id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getState() {
            return state;
        }

        public String getStuden_name() {
            return studen_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getStates() {
            return states;
        }

        public String getResidue_hour() {
            return residue_hour;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnit_price() {
            return unit_price;
        }

        /**
         * Returns the list itself, not a copy, so adding or removing entries through the result
         * changes this Student.
         */
        public ArrayList<Order> getHistory_order() {
            return history_order;
        }

        public ArrayList<XueZa> getIncidentals() {
            return incidentals;
        }

        public String getImage() {
            return image;
        }

        @Override
        public String toString() {
            return "Student{" +
                    "id='" + id + '\'' +
                    ", studen_name='" + studen_name + '\'' +
                    ", course_name='" + course_name + '\'' +
                    ", states='" + states + '\'' +
                    ", residue_hour='" + residue_hour + '\'' +
                    ", unit='" + unit + '\'' +
                    ", unit_price='" + unit_price + '\'' +
                    ", image='" + image + '\'' +
                    ", history_order=" + history_order +
                    ", incidentals=" + incidentals +
                    '}';
        }

        /**
         * Nested inside Student, so an Order can only be created from a Student instance. Unlike
         * Student, it has setters for all six fields.
         */
        public class Order implements Serializable{
            String order_num,price,course_name,buy_hour,surplus,end_time;

            @Override
            public String toString() {
                return "Order{" +
                        "order_num='" + order_num + '\'' +
                        ", price='" + price + '\'' +
                        ", course_name='" + course_name + '\'' +
                        ", buy_hour='" + buy_hour + '\'' +
                        ", surplus='" + surplus + '\'' +
                        ", end_time='" + end_time + '\'' +
                        '}';
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getBuy_hour() {
                return buy_hour;
            }

            public void setBuy_hour(String buy_hour) {
                this.buy_hour = buy_hour;
            }

            public String getSurplus() {
                return surplus;
            }

            public void setSurplus(String surplus) {
                this.surplus = surplus;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }

        /**
         * An incidental charge entry with id, name and price as Strings and a setter for each, so
         * entries can be edited after creation.
         */
        public class XueZa implements Serializable{
            String id,name,price;

            @Override
            public String toString() {
                return "XueZa{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", price='" + price + '\'' +
                        '}';
            }

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
