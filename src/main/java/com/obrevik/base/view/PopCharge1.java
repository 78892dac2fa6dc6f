/*
 * Shows a full-screen, centred popup with two amount fields and a text field, and passes what was
 * typed to ok when the confirm view is tapped. The constructor inflates the layout, finds the
 * views and wires both buttons, so show() can be called at once and again on the same instance.
 * Only the first amount is required.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.utils.MoneyValueFilter;
import com.hjq.toast.ToastUtils;

/**
 * 充值
 */
public class PopCharge1 {

    /**
     * One window per instance, reused by every show() call; the view fields below belong to its
     * content.
     */
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private Context mContext;

    TextView tv_cancel;
    TextView tv_ok;
    EditText ev_charge;
    EditText ev_charge2;
    EditText ev_content;

    public PopCharge1(Context context) {
        mContext = context;

        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A non-null background combined with setFocusable(true) lets the popup take focus, so its
        // EditTexts can receive typing and the back key can close it.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);

        mWindow.setAnimationStyle(R.style.dialog_style2);


        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_charge_1, null);
        tv_cancel = (TextView) mViewGroup.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) mViewGroup.findViewById(R.id.tv_ok);
        ev_charge = (EditText) mViewGroup.findViewById(R.id.ev_charge);
        ev_charge2 = (EditText) mViewGroup.findViewById(R.id.ev_charge2);
        ev_content = (EditText) mViewGroup.findViewById(R.id.ev_content);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);

        mWindow.setContentView(mViewGroup);

        // Each amount field gets its own MoneyValueFilter set to 2 digits; setFilters replaces any
        // filters the layout declared.
        ev_charge.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        ev_charge2.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String t1 = ev_charge.getText().toString();
                String t2 = ev_charge2.getText().toString();
                String content = ev_content.getText().toString();
                // Only t1 is checked; t2 and content may be empty and are passed on as typed.
                // Returning here leaves the popup open with the toast shown.
                if (BaseActivity.isNull(t1)) {
                    ToastUtils.show("请输入充值金额");
                    return;
                }
                ok(t1, t2, content);

                mWindow.dismiss();
            }
        });
    }

    public void show() {
        //在指定位置显示视图
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
    }

    /**
     * Empty here; override it, for example in an anonymous subclass, to receive the two amounts
     * and the text.
     */
    public void ok(String t1, String t2, String content) {
    }
}
