/*
 * Holds a response wrapper whose list payload type is chosen by the caller, plus four display
 * strings and three inner record shapes that the payload can be built from. Every value except
 * list and the check flag is a String, so counts, times and ids stay text, and any arithmetic is
 * left to callers, who must handle null or non-numeric values. Apart from list, the check flag and
 * Student3's setters, nothing in this class assigns these fields, so they are filled from outside
 * it. Student, Student2 and Student3 are non-static inner classes, so each instance is tied to an
 * enclosing Sign.
 */
package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Generic over T so one wrapper can carry whatever shape list holds, such as one of the inner
 * classes below or a collection of them; the type argument is fixed where the variable is
 * declared, and getList returns it without a cast.
 */
public class Sign<T> implements Serializable {
    /**
     * The only payload field with a setter and the only field toString prints; it stays null until
     * setList or an outside assignment fills it.
     */
    T list;
    /**
     * buttonclass, notclass, leavecount and havencount have getters but no setters and are left
     * out of toString, so they stay null unless assigned from outside this class.
     */
    String buttonclass;
    String notclass;
    String leavecount;
    String havencount;

    @Override
    public String toString() {
        return "Sign{" +
                "list=" + list +
                '}';
    }

    public String getLeavecount() {
        return leavecount;
    }

    public String getHavencount() {
        return havencount;
    }

    public String getButtonclass() {
        return buttonclass;
    }

    public String getNotclass() {
        return notclass;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing Sign, as in sign.new Student().
     * Each instance keeps a hidden reference to that Sign, and Java serialization writes that Sign
     * out along with it.
     */
    public class Student implements Serializable{
        /**
         * All nine values are Strings, including the counts num_count and stu_count and the time
         * classtime, so a caller needing a number must parse them itself.
         */
        String id, course_type, course_name, teacher_name, cover, name, num_count,classtime,stu_count;

        @Override
        public String toString() {
            return "Student{" +
                    "course_name='" + course_name + '\'' +
                    ", teacher_name='" + teacher_name + '\'' +
                    ", num_count='" + num_count + '\'' +
                    '}';
        }

        public String getName() {
            return name;
        }

        public String getClasstime() {
            return classtime;
        }

        public String getStu_count() {
            return stu_count;
        }

        public String getCourse_type() {
            return course_type;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getId() {
            return id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getCover() {
            return cover;
        }

        public String getNum_count() {
            return num_count;
        }
    }

    /**
     * The largest of the three record shapes, with about thirty String fields that have getters
     * only, plus a mutable check flag. studen_name and student_name are separate fields with
     * separate getters, so a caller must read whichever one actually holds a value.
     */
    public class Student2 implements Serializable{
        String id, type, course_id, student_id, studen_name, course_name, buy_hour, end_time, school_id, create_time, course_student_id,teacher_name, is_del, is_stop, already, residue_hour, state, is_remove, heade_image, is_remind,residue_time,haven,time,
                team_id,team_name,table_time,sign_num,schooltime_action,schooltime_die,student_name,course_type
                ;
        /**
         * The only field of Student2 with a setter. It starts false on construction and is not
         * printed by toString, so changing it leaves the printed form unchanged.
         */
        boolean check=false;

        @Override
        public String toString() {
            return "Student2{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", course_id='" + course_id + '\'' +
                    ", student_id='" + student_id + '\'' +
                    ", studen_name='" + studen_name + '\'' +
                    ", buy_hour='" + buy_hour + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", school_id='" + school_id + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", is_del='" + is_del + '\'' +
                    ", already='" + already + '\'' +
                    ", is_stop='" + is_stop + '\'' +
                    ", is_remove='" + is_remove + '\'' +
                    ", residue_hour='" + residue_hour + '\'' +
                    ", state='" + state + '\'' +
                    ", is_remind='" + is_remind + '\'' +
                    ", heade_image='" + heade_image + '\'' +
                    ", course_name='" + course_name + '\'' +
                    ", teacher_name='" + teacher_name + '\'' +
                    ", time='" + time + '\'' +
                    ", haven='" + haven + '\'' +
                    '}';
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getCourse_type() {
            return course_type;
        }

        public String getTable_time() {
            return table_time;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getCourse_student_id() {
            return course_student_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        /**
         * Returns table_time, the same field as getTable_time, so the two getters always agree.
         */
        public String getTable_table() {
            return table_time;
        }

        public String getSign_num() {
            return sign_num;
        }

        public String getSchooltime_action() {
            return schooltime_action;
        }

        public String getSchooltime_die() {
            return schooltime_die;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getResidue_time() {
            return residue_time;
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

        public String getBuy_hour() {
            return buy_hour;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getAlready() {
            return already;
        }

        public String getIs_stop() {
            return is_stop;
        }

        public String getIs_remove() {
            return is_remove;
        }

        public String getResidue_hour() {
            return residue_hour;
        }

        public String getState() {
            return state;
        }

        public String getIs_remind() {
            return is_remind;
        }

        public String getHeade_image() {
            return heade_image;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTime() {
            return time;
        }

        public String getHaven() {
            return haven;
        }
    }

    /**
     * Unlike Student and Student2, six of its nine fields have setters, so instances can be filled
     * field by field in code; classstatime, classendtime and team_name are read-only. It has no
     * toString override, so printing one gives the default class-name-and-hash form.
     */
    public class Student3 implements Serializable{
        String id,course_name,team_name,classtime,student_count,states,sign_type,classstatime,classendtime;

        public String getClassstatime() {
            return classstatime;
        }

        public String getClassendtime() {
            return classendtime;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getStates() {
            return states;
        }

        public void setStates(String states) {
            this.states = states;
        }

        public String getClasstime() {
            return classtime;
        }

        public void setClasstime(String classtime) {
            this.classtime = classtime;
        }

        public String getStudent_count() {
            return student_count;
        }

        public void setStudent_count(String student_count) {
            this.student_count = student_count;
        }

        public String getSign_type() {
            return sign_type;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
