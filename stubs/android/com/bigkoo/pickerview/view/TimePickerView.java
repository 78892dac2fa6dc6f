// Stand-in for Android-PickerView: a dialog of NumberPicker columns (the fields the type flags ask for); confirm calls onTimeSelect.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final boolean mIsDialog;
    private final String mTitle;
    // Starts at the current time and then keeps the last confirmed value.
    private final Calendar mSelected = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean isDialog, String title) {
        mContext = context;
        mListener = listener;
        mType = type;
        mIsDialog = isDialog;
        mTitle = title;
    }

    public void show(final View v) {
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= mType.length || !mType[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(mContext);
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    // Years are fixed at 1900 to 2100; the library starts from the same range but
                    // can change it through setRangDate, which this stub's builder lacks.
                    picker.setMinValue(1900);
                    picker.setMaxValue(2100);
                    break;
                case Calendar.MONTH:
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    break;
                case Calendar.DAY_OF_MONTH:
                    picker.setMinValue(1);
                    picker.setMaxValue(mSelected.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case Calendar.HOUR_OF_DAY:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    break;
            }
            int value = mSelected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            picker.setValue(value);
            picker.setContentDescription(LABELS[i]);
            pickers[i] = picker;
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Keep the day column within the length of the chosen month.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (pickers[2] != null) {
                    pickers[2].setMaxValue(read(pickers, false).getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(monthLength);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(monthLength);
        }

        // Platform NumberPicker columns in an AlertDialog stand in for the library's wheel columns
        // and its own top bar of cancel, title and confirm.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = read(pickers, true);
                        mSelected.setTimeInMillis(picked.getTimeInMillis());
                        if (mListener != null) {
                            mListener.onTimeSelect(picked.getTime(), v);
                        }
                    }
                });
        if (mTitle != null) {
            builder.setTitle(mTitle);
        }
        AlertDialog dialog = builder.create();
        // When isDialog is false this stub still opens an AlertDialog, only docked to the window
        // bottom; the library instead attaches its picker to the activity's decor view.
        if (!mIsDialog && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    /** The last selection with the shown columns' values applied (day clamped to the month). */
    private Calendar read(NumberPicker[] pickers, boolean withDay) {
        Calendar c = (Calendar) mSelected.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null || FIELDS[i] == Calendar.DAY_OF_MONTH) {
                continue;
            }
            pickers[i].clearFocus();
            c.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        int day = pickers[2] != null && withDay ? pickers[2].getValue() : mSelected.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }
}
