// Stand-in for haibin CalendarView: a week row or month grid of day cells; week mode pages by week, month mode pages by month with multi-select on tap.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CalendarView extends LinearLayout {

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.parseColor("#FF872C");
    private static final int TODAY_COLOR = Color.parseColor("#FF872C");

    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    // First day of the shown week (week mode) or of the shown month (month mode).
    private final java.util.Calendar mShown = java.util.Calendar.getInstance();
    private boolean mWeekMode;
    private Calendar mSelected;
    private final List<Calendar> mMultiSelected = new ArrayList<>();
    private final LinearLayout mGrid;
    private final int mCellHeight;

    private OnWeekChangeListener mWeekListener;
    private OnMonthChangeListener mMonthListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarMultiSelectListener mMultiSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCellHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout names = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView tv = cell(context);
            tv.setText(name);
            tv.setTextColor(Color.parseColor("#999999"));
            names.addView(tv, new LayoutParams(0, mCellHeight, 1));
        }
        addView(names, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setWeekMode(false);
    }

    /** Called by CalendarLayout: shows today's week (true) or today's month (false). */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        mShown.setTimeInMillis(mToday.getTimeInMillis());
        if (weekMode) {
            mShown.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - mShown.get(java.util.Calendar.DAY_OF_WEEK));
        } else {
            mShown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        render();
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mMultiSelectListener = listener;
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    public List<Calendar> getMultiSelectCalendars() {
        return new ArrayList<>(mMultiSelected);
    }

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToNext() {
        move(1);
    }

    /**
     * smoothScroll is ignored and the view jumps at once, whereas the library animates the scroll
     * when it is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        move(1);
    }

    private void move(int step) {
        if (mWeekMode) {
            mShown.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            render();
            if (mWeekListener != null) {
                List<Calendar> week = new ArrayList<>();
                java.util.Calendar c = (java.util.Calendar) mShown.clone();
                for (int i = 0; i < 7; i++) {
                    week.add(of(c));
                    c.add(java.util.Calendar.DAY_OF_MONTH, 1);
                }
                mWeekListener.onWeekChange(week);
            }
        } else {
            mShown.add(java.util.Calendar.MONTH, step);
            render();
            if (mMonthListener != null) {
                mMonthListener.onMonthChange(mShown.get(java.util.Calendar.YEAR), mShown.get(java.util.Calendar.MONTH) + 1);
            }
        }
    }

    private static Calendar of(java.util.Calendar c) {
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        return tv;
    }

    private void render() {
        mGrid.removeAllViews();
        java.util.Calendar c = (java.util.Calendar) mShown.clone();
        int month = mShown.get(java.util.Calendar.MONTH);
        int rows = 1;
        if (!mWeekMode) {
            // Start on the Sunday before the 1st; as many rows as the month needs.
            int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
            c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
            rows = (lead + mShown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        }
        Calendar today = of(mToday);
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final Calendar day = of(c);
                TextView tv = cell(getContext());
                if (mWeekMode || c.get(java.util.Calendar.MONTH) == month) {
                    tv.setText(String.valueOf(day.getDay()));
                    boolean selected = mWeekMode ? day.equals(mSelected) : mMultiSelected.contains(day);
                    if (selected) {
                        tv.setBackgroundColor(SELECTED_COLOR);
                        tv.setTextColor(Color.WHITE);
                    } else {
                        tv.setTextColor(day.equals(today) ? TODAY_COLOR : Color.parseColor("#333333"));
                    }
                    if (day.equals(today)) {
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDayClick(day);
                        }
                    });
                }
                row.addView(tv, new LayoutParams(0, mCellHeight, 1));
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            mGrid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * There is no range or size check here, so onCalendarOutOfRange,
     * onCalendarMultiSelectOutOfRange and onMultiSelectOutOfSize are never called; the library
     * calls them for days outside its set range or beyond its selection limit.
     */
    private void onDayClick(Calendar day) {
        if (mWeekMode) {
            mSelected = day;
            render();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(day, true);
            }
            return;
        }
        // Month mode: a tap toggles the day in the (date-ordered) multi-selection.
        if (!mMultiSelected.remove(day)) {
            mMultiSelected.add(day);
            Collections.sort(mMultiSelected, new Comparator<Calendar>() {
                @Override
                public int compare(Calendar a, Calendar b) {
                    return Integer.compare(a.key(), b.key());
                }
            });
        }
        render();
        if (mMultiSelectListener != null) {
            // maxSize is fixed at Integer.MAX_VALUE in this stub; the library passes its
            // configured multi-select limit.
            mMultiSelectListener.onCalendarMultiSelect(day, mMultiSelected.size(), Integer.MAX_VALUE);
        }
    }
}
