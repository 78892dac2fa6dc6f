/*
 * Models one enrolment order reply: stu is the buyer's name, image and phone, and list is the
 * order itself. Infor keeps every value as a string, including price, buy_hour and the times. It
 * carries both a package's course_data and a course's course_message. None of the nested types has
 * setters.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Enrolment order detail {stu: Stu, list: Infor}.
 */
public class BaomingOrder implements Serializable {
    Stu stu;
    /**
     * Both start null; getStu and getList return null until they are set.
     */
    Infor list;

    @Override
    public String toString() {
        // Delegates to the toString of Stu and Infor; Stu defines none, so it prints as class name
        // and hash code.
        return "BaomingOrder{" +
                "stu=" + stu +
                ", list=" + list +
                '}';
    }

    public Stu getStu() {
        return stu;
    }

    public Infor getList() {
        return list;
    }

    public static class Stu implements Serializable {
        String name, image, phone;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * state1 "1" means dated (statime/endtime, unix seconds). type "1" is a package (course_data),
     * anything else a single course (course_message).
     */
    public static class Infor implements Serializable {
        /**
         * statime and endtime are strings. Turning one into a date means parsing it as a long and
         * multiplying by 1000 for milliseconds; for example, "60" becomes 60000.
         */
        String state, order_num, buy_source_id, buy_hour, state1, statime, endtime, create_time, transaction_time,
                handleman, remarks, pay_way, price, type;
        /**
         * course_data starts as an empty list while course_message has no initial value, so
         * whichever one is unset reads as empty or as null respectively.
         */
        ArrayList<Course> course_data = new ArrayList<>();
        Course2 course_message;

        @Override
        public String toString() {
            // Prints four fields only; the times, payment and course data are left out.
            return "Infor{" +
                    "order_num='" + order_num + '\'' +
                    ", state='" + state + '\'' +
                    ", type='" + type + '\'' +
                    ", price='" + price + '\'' +
                    '}';
        }

        public String getState() {
            return state;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getBuy_source_id() {
            return buy_source_id;
        }

        public String getBuy_hour() {
            return buy_hour;
        }

        public String getState1() {
            return state1;
        }

        public String getStatime() {
            return statime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public String getHandleman() {
            return handleman;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPay_way() {
            return pay_way;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public ArrayList<Course> getCourse_data() {
            return course_data;
        }

        public Course2 getCourse_message() {
            return course_message;
        }

        /**
         * A course of a package order; its price sits in type.price.
         */
        public static class Course implements Serializable {
            String name;
            /**
             * No initial value; reading type.price needs a null check.
             */
            TypeInfo type;

            public String getName() {
                return name;
            }

            public TypeInfo getType() {
                return type;
            }

            public static class TypeInfo implements Serializable {
                String price;

                public String getPrice() {
                    return price;
                }
            }
        }

        /**
         * The course of a course order and its bought price options.
         */
        public static class Course2 implements Serializable {
            String name;
            /**
             * Starts empty; each entry carries only a price string.
             */
            ArrayList<Course2Infor> type = new ArrayList<>();

            public String getName() {
                return name;
            }

            public ArrayList<Course2Infor> getType() {
                return type;
            }

            public static class Course2Infor implements Serializable {
                String price;

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
