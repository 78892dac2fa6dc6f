/*
 * Shows a full-screen text entry popup that opens the soft keyboard shortly after appearing and
 * hands the entered text to ok on confirm. The setters configure the single EditText and should be
 * called before show(). On both cancel and confirm, hiding the keyboard and dismissing wait 200
 * ms, while ok is called at once.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.utils.MoneyValueFilter;

/**
 * 全屏输入
 */
public class PopInput {

    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private Context mContext;

    TextView tv_cancel;
    TextView tv_ok;
    EditText ev_content;

    public PopInput(Context context) {
        mContext = context;

        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);

        mWindow.setAnimationStyle(R.style.dialog_style);


        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_input, null);
        tv_cancel = (TextView) mViewGroup.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) mViewGroup.findViewById(R.id.tv_ok);
        ev_content = (EditText) mViewGroup.findViewById(R.id.ev_content);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);

        mWindow.setContentView(mViewGroup);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the keyboard and dismissing are delayed together by 200 ms, so both
                // happen after this click handler has returned.
                tv_cancel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtil.hideInput(mContext, tv_cancel);
                        mWindow.dismiss();
                    }
                }, 200);

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delayed hide-and-dismiss is posted on tv_cancel here too; it runs 200 ms
                // later, after ok below has already returned.
                tv_cancel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtil.hideInput(mContext, tv_cancel);
                        mWindow.dismiss();
                    }
                }, 200);
                // Read synchronously, so ok gets the text as it was at the moment of the tap.
                String content = ev_content.getText().toString();
                ok(content);
            }
        });
    }

    /**
     * Waits 400 ms so the window is already showing before the field takes focus and the keyboard
     * is toggled.
     */
    private void popupInputMethodWindow() {
        // A Handler with no Looper argument binds to the calling thread's Looper, so show() must
        // be called on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ev_content.setFocusable(true);
                ev_content.setFocusableInTouchMode(true);
                ev_content.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) ev_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput switches the keyboard state instead of forcing it open, so if
                // the keyboard is already visible this call hides it.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 400);

    }

    public void show() {
        //在指定位置显示视图
        popupInputMethodWindow();
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
    }


    public void setLength(int length) {
        // setFilters replaces the whole filter array, so this and setInputMoney override each
        // other and only the last call takes effect.
        ev_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Returns this for chaining, unlike setLength, which returns void.
     */
    public PopInput setInputType(int inputType) {
        ev_content.setInputType(inputType);
        return this;
    }

    public PopInput setInputMoney() {
        // Replaces any length limit set by setLength with a money filter set to 2 digits.
        ev_content.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        return this;
    }

    /**
     * Empty here; override it to receive the entered text, which may be empty.
     */
    public void ok(String content) {
    }

}
