// Stand-in for haibin CalendarView: the container of a CalendarView that switches it to week-only or month-only mode.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Unlike the library's layout, no vertical drag here expands or shrinks the calendar; only the two
 * mode calls switch it.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setModeOnlyWeekView() {
        CalendarView calendarView = find(this);
        if (calendarView != null) {
            calendarView.setWeekMode(true);
        }
    }

    public void setModeOnlyMonthView() {
        CalendarView calendarView = find(this);
        if (calendarView != null) {
            calendarView.setWeekMode(false);
        }
    }

    private static CalendarView find(View view) {
        if (view instanceof CalendarView) {
            return (CalendarView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
