/*
 * Holds one student record of five strings, all set through the constructor, with a getter and
 * setter for each and a toString that lists them.
 */
package com.obrevik.base.model;

import java.io.Serializable;

public class Chengji implements Serializable {
    String student_id;
    String student_name;
    String num;
    String is_test;
    String content;

    /**
     * Arguments are stored in the declared order with no checks, so a null argument is kept as
     * null.
     */
    public Chengji(String student_id,String student_name,String num,String is_test,String content) {
        this.student_id=student_id;
        this.student_name=student_name;
        this.num=num;
        this.is_test=is_test;
        this.content=content;
    }
    /**
     * Builds a brace-wrapped list of name='value' pairs; for example new
     * Chengji("7","A","90","1","x") prints {student_id='7', student_name='A', num='90',
     * is_test='1', content='x'}, and a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "{" +
                "student_id='" + student_id + '\'' +
                ", student_name='" + student_name + '\'' +
                ", num='" + num + '\'' +
                ", is_test='" + is_test + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIs_test() {
        return is_test;
    }

    public void setIs_test(String is_test) {
        this.is_test = is_test;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
