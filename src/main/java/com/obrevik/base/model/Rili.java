package com.obrevik.base.model;

import java.io.Serializable;

/**
 * Calendar range posted with RILI_DATA: start_date and end_date are yyyy-MM-dd, show_date the
 * label shown for the range.
 */
public class Rili implements Serializable {
    String start_date, end_date, show_date;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getShow_date() {
        return show_date;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }
}
