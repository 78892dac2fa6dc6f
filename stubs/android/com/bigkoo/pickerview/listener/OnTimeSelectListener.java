// Stand-in for Android-PickerView: called with the confirmed date and the view passed to show().
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
