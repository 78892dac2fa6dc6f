/*
 * Generic order envelope: a payload of type T in list, plus two inner record types, Infor and
 * Student, whose fields overlap (course title, package, set-meal and wares titles, order status).
 * Both nested classes are inner, not static, so each needs an enclosing Order to be created and
 * carries that Order along when serialized. Nearly every getter returns its field as stored.
 * getCoupons_money is the only one that substitutes a default, and getWerasTitle and getWaresTitle
 * are two names for one field.
 */
package com.obrevik.base.model;

import com.obrevik.base.BaseActivity;

import java.io.Serializable;

public class Order<T> implements Serializable {
    /**
     * Serializing an Order needs this runtime value to be Serializable; otherwise writeObject
     * throws NotSerializableException.
     */
    T list;

    @Override
    public String toString() {
        return "Order{" +
                "list=" + list +
                '}';
    }

    /**
     * Because of erasure, a payload of the wrong runtime type fails only where the caller assigns
     * the result to its expected type, with ClassCastException.
     */
    public T getList() {
        return list;
    }

    public void setList(T list) {
        // Stores the reference without copying, so later changes to the passed object show through
        // getList.
        this.list = list;
    }

    /**
     * Inner class: build it as order.new Infor(); its hidden reference to the outer Order is
     * serialized with it, so that Order's payload must be serializable too.
     */
    public class Infor implements Serializable {
        /**
         * Names mix capitalised and lower-case forms; any code that reaches these fields by name
         * must use the exact spellings, including ParentsNmae.
         */
        String CourseName;
        String CourseTitle;
        String Cover;
        String Teacher;
        String Price;
        String CourseOfTime;
        String UnitPrice;
        String Audition;
        String EndTime;
        String OrderStatus;
        String SerialNumber;
        String StudentName;
        String PhoneNumber;
        String ParentsNmae;
        String EnterOne;
        String CreateTime;
        String TradingHours;
        String incidental;
        String Type;
        String MethodOfPayment;
        String InputType;

        String Accounts;//期次
        String contains;//包含学科

        String coupons;//优惠券
        String coupons_money;//优惠券减免

        String Number;//次数

        String PackageTitle;//计费包名
        String WaresTitle;//商品名称
        String SetmealTitle;//套餐名称


        public String getCoupons() {
            return coupons;
        }

        public String getAccounts() {
            return Accounts;
        }

        public String getCoupons_money() {
            // Returns "0" when BaseActivity.isNull(coupons_money) is true, so null gives "0" while
            // "5.00" comes back as "5.00"; getCoupons has no such default and can return null.
            return BaseActivity.isNull(coupons_money)?"0":coupons_money;
        }

        public String getWerasTitle() {
            // Returns WaresTitle, the same field as getWaresTitle, so both names always give
            // identical results.
            return WaresTitle;
        }

        public String getPackageTitle() {
            return PackageTitle;
        }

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
            // The getter keeps the field's spelling, so the two must be renamed together.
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

        @Override
        public String toString() {
            // Lists CourseTitle through InputType only; CourseName, Cover, Accounts, contains,
            // coupons, coupons_money, Number, PackageTitle, WaresTitle and SetmealTitle are
            // omitted, and nulls print as 'null'.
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
    }

    /**
     * Second inner record, created as order.new Student() and serialized together with its
     * enclosing Order; it mixes snake_case fields with capitalised ones such as HeadeImage and
     * OrderStatus.
     */
    public class Student implements Serializable {

        String id; //订单id
        String type;
        String course_id;
        String student_id; //学生id
        String studen_name; //名字
        String charge_way;//计费单位
        String price;
        String buy_hour;//课次
        String school_id;//校区
        String order_num;//订单编号
        String state;//状态
        String already;
        String transaction_time;//订单时间
        String pay_way;//支付方式
        String buy_source_id;//销售
        String create_time;
        String is_del;//是否删除 1:是 0:否
        String end_time;
        String handleman;//办理人
        String specs_id;
        String handleman_id; //办理人id
        String setmeal_name; //套餐名称
        String HeadeImage;//成员头像
        String CourseTitle;
        String WaresTitle;//商品名称
        String PackageTitle;//计费包名
        String SetmealTitle;//套餐名称
        String OrderStatus;//订单状态
        String money;//支付价格

        /**
         * WaresTitle, PackageTitle and SetmealTitle repeat names found in Infor, but each class
         * holds its own copy, so filling one does not fill the other.
         */
        public String getWaresTitle() {
            return WaresTitle;
        }

        public String getPackageTitle() {
            return PackageTitle;
        }

        public String getMoney() {
            // money and price are separate fields; each getter returns its own value unchanged.
            return money;
        }

        public String getSetmealTitle() {
            return SetmealTitle;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getStuden_name() {
            return studen_name;
        }

        public String getCharge_way() {
            return charge_way;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy_hour() {
            return buy_hour;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getState() {
            // state and OrderStatus are separate fields, each returned as stored; neither is
            // derived from the other.
            return state;
        }

        public String getAlready() {
            return already;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public String getPay_way() {
            return pay_way;
        }

        public String getBuy_source_id() {
            return buy_source_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_del() {
            // Returned as the raw string, not a boolean; a null passes through unchanged.
            return is_del;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getHandleman() {
            return handleman;
        }

        public String getSpecs_id() {
            return specs_id;
        }

        public String getHandleman_id() {
            return handleman_id;
        }

        public String getSetmeal_name() {
            return setmeal_name;
        }

        public String getHeadeImage() {
            return HeadeImage;
        }

        public String getCourseTitle() {
            return CourseTitle;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        @Override
        public String toString() {
            // Omits WaresTitle, PackageTitle, SetmealTitle and money; every other field appears,
            // with nulls printed as 'null'.
            return "Student{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", course_id='" + course_id + '\'' +
                    ", student_id='" + student_id + '\'' +
                    ", studen_name='" + studen_name + '\'' +
                    ", charge_way='" + charge_way + '\'' +
                    ", price='" + price + '\'' +
                    ", buy_hour='" + buy_hour + '\'' +
                    ", school_id='" + school_id + '\'' +
                    ", order_num='" + order_num + '\'' +
                    ", state='" + state + '\'' +
                    ", already='" + already + '\'' +
                    ", transaction_time='" + transaction_time + '\'' +
                    ", pay_way='" + pay_way + '\'' +
                    ", buy_source_id='" + buy_source_id + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", is_del='" + is_del + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", handleman='" + handleman + '\'' +
                    ", specs_id='" + specs_id + '\'' +
                    ", handleman_id='" + handleman_id + '\'' +
                    ", setmeal_name='" + setmeal_name + '\'' +
                    ", HeadeImage='" + HeadeImage + '\'' +
                    ", CourseTitle='" + CourseTitle + '\'' +
                    ", OrderStatus='" + OrderStatus + '\'' +
                    '}';
        }
    }
}
