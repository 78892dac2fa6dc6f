/*
 * Models the enrolment replies as one generic wrapper plus nested row types. The wrapper's only
 * field is list; Infor3's Arr gathers one course's price options, package courses and extra fees
 * in three lists. Prices, counts and times are all strings behind getters, so callers parse them.
 * The only state meant to change is the check flag on Arr.Type and Arr.Incidentals, which starts
 * false and is changed through its setter.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Enrolment (报名) wrapper {list: T}. Infor is the student (inside YJSet), Infor2 a course or
 * package row, Infor3 the chosen course's price options {arr: Arr}.
 */
public class Baoming<T> implements Serializable {
    /**
     * T is unbounded, yet Java serialization of a Baoming succeeds only when the runtime value of
     * list is itself serializable.
     */
    T list;

    @Override
    public String toString() {
        return "Baoming{" +
                "list=" + list +
                '}';
    }

    public T getList() {
        return list;
    }

    public static class Infor implements Serializable {
        String name, image, phone, ownership, staff_name;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPhone() {
            return phone;
        }

        public String getOwnership() {
            return ownership;
        }

        public String getStaff_name() {
            return staff_name;
        }
    }

    /**
     * Course row (course_name, unitprice) or package row (name, course_name_arr).
     */
    public static class Infor2 implements Serializable {
        /**
         * unitprice is text, so a caller computing totals must parse it and handle null, since an
         * unset field stays null.
         */
        String id, name, course_name, unitprice;
        /**
         * Starts as an empty list, so a course row without package courses reads as empty rather
         * than null, as long as nothing replaces it.
         */
        ArrayList<String> course_name_arr = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getUnitprice() {
            return unitprice;
        }

        public ArrayList<String> getCourse_name_arr() {
            return course_name_arr;
        }
    }

    public static class Infor3 implements Serializable {
        /**
         * Has no initial value, so getArr returns null until set, unlike the three lists inside
         * Arr, which start empty.
         */
        Arr arr;

        public Arr getArr() {
            return arr;
        }

        /**
         * type lists a course's price options, course a package's courses, incidentals the
         * optional extra fees.
         */
        public static class Arr implements Serializable {
            String name, unitprice;
            ArrayList<Type> type = new ArrayList<>();
            ArrayList<Course> course = new ArrayList<>();
            ArrayList<Incidentals> incidentals = new ArrayList<>();

            public String getName() {
                return name;
            }

            public String getUnitprice() {
                return unitprice;
            }

            public ArrayList<Type> getType() {
                return type;
            }

            public ArrayList<Course> getCourse() {
                return course;
            }

            public ArrayList<Incidentals> getIncidentals() {
                return incidentals;
            }

            /**
             * type: "0"/"2" count-based, "1" fixed hours (type1 "0" by count, "1" within a date
             * span), "3" a fixed period sta_time ~ end_time. number is the default count. check is
             * local.
             */
            public static class Type implements Serializable {
                /**
                 * number, price and unitprice stay strings, so a default count or a price must be
                 * parsed before any arithmetic.
                 */
                String type, type1, name, price, unitprice, number, sta_time, end_time;
                /**
                 * Selection state that starts false. setCheck changes it on the object itself, so
                 * every list holding this Type sees the change.
                 */
                boolean check = false;

                public String getType() {
                    return type;
                }

                public String getType1() {
                    return type1;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getUnitprice() {
                    return unitprice;
                }

                public String getNumber() {
                    return number;
                }

                public String getSta_time() {
                    return sta_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }

            /**
             * A course inside a package; its price sits in type.price.
             */
            public static class Course implements Serializable {
                String name;
                /**
                 * No initial value: getType returns null until set, so reading type.price needs a
                 * null check.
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
             * check is local.
             */
            public static class Incidentals implements Serializable {
                String id, name, price;
                /**
                 * Starts unselected and is toggled through setCheck; price stays a string.
                 */
                boolean check = false;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
