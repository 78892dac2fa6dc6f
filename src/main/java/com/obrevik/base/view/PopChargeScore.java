/*
 * Shows a full-screen, centred popup with a points field and a text field, and hands both strings
 * to ok on confirm. The constructor does all the setup, so show() only displays the window. An
 * empty points field keeps the popup open and shows a toast instead.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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
import com.hjq.toast.ToastUtils;

/**
 * 积分
 */
public class PopChargeScore {

    /**
     * Created once in the constructor and reused on every show(), so typed text stays in the
     * fields between showings.
     */
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private Context mContext;

    TextView tv_cancel;
    TextView tv_ok;
    EditText ev_score;
    EditText ev_content;

    public PopChargeScore(Context context) {
        mContext = context;

        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The background plus focusability let the EditTexts get the keyboard and let the back key
        // dismiss the window.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);

        mWindow.setAnimationStyle(R.style.dialog_style2);


        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_charge_score, null);
        tv_cancel = (TextView) mViewGroup.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) mViewGroup.findViewById(R.id.tv_ok);
        ev_score = (EditText) mViewGroup.findViewById(R.id.ev_score);
        ev_content = (EditText) mViewGroup.findViewById(R.id.ev_content);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);

        mWindow.setContentView(mViewGroup);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String t1 = ev_score.getText().toString();
                String content = ev_content.getText().toString();
                // content is optional; only the points text must pass BaseActivity.isNull before
                // ok is called.
                if(BaseActivity.isNull(t1)){
                    ToastUtils.show("请输入积分");
                    return;
                }
                // ok runs before dismiss, so an override still sees the window showing.
                ok(t1,content);

                mWindow.dismiss();
            }
        });
    }

    public void show() {
        //在指定位置显示视图
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0,0);
    }

    /**
     * Empty here; override it to receive the points text and the note exactly as typed, with no
     * parsing.
     */
    public void ok(String t1,String content) {
    }
}
