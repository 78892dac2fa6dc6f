/*
 * Shows a centered dialog with a radio group that sets a type code, a required count field and an
 * optional content field. When the popup is shown, the count field gets focus and the keyboard is
 * toggled 400 ms later. Confirm rejects an empty count with a toast; otherwise it calls ok with
 * the type, count and content, then hides the keyboard and dismisses after 200 ms. Cancel does
 * only the delayed hide and dismiss. setType changes the count label, and the remaining setters
 * reconfigure the content field.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.utils.MoneyValueFilter;
import com.hjq.toast.ToastUtils;

public class PopSign {
    private PopupWindow mWindow;

    private ViewGroup mViewGroup;

    private Context mContext;


    TextView tv_cancel,tv_name;
    EditText ev_content,ev_num;
    TextView tv_ok;
    RadioGroup rg;
    /**
     * Starts at "0", so confirming without touching the radio group reports "0". Only the radio
     * listener changes it.
     */
    String type="0";


    public PopSign(Context context) {
        mContext = context;
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style);

        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_sign, null);

        tv_cancel   = mViewGroup.findViewById(R.id.tv_cancel);
        tv_name   = mViewGroup.findViewById(R.id.tv_name);
        tv_ok   = mViewGroup.findViewById(R.id.tv_ok);
        ev_content   = mViewGroup.findViewById(R.id.ev_content);
        ev_num   = mViewGroup.findViewById(R.id.ev_num);
        rg   = mViewGroup.findViewById(R.id.rg);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow,true);
        mWindow.setContentView(mViewGroup);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // An id outside these three cases, such as the -1 reported when the group is
                // cleared, leaves type at its previous value.
                switch (i){
                    case R.id.rb_0:
                        type="0";
                        break;
                    case R.id.rb_1:
                        type="1";
                        break;
                    case R.id.rb_2:
                        type="2";
                        break;
                }

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting on tv_cancel runs the hide and dismiss on that view's thread 200 ms
                // later. hideInput gets tv_cancel as its view argument.
                tv_cancel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtil.hideInput(mContext,tv_cancel);
                        mWindow.dismiss();
                    }
                }, 200);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=ev_content.getText().toString();
                String num=ev_num.getText().toString();
                // When BaseActivity.isNull treats the count as empty, a toast is shown and the
                // dialog stays open with ok not called. The content field is not checked.
                if(BaseActivity.isNull(num)){
                    ToastUtils.show("请输入课时数量");
                    return;
                }
                // ok is called at once, and the dismiss follows 200 ms later in the posted
                // runnable.
                ok(type,num,content);
                tv_cancel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtil.hideInput(mContext,tv_cancel);
                        mWindow.dismiss();
                    }
                }, 200);

            }
        });
    }
    private void popupInputMethodWindow() {
        // new Handler() attaches to the looper of the calling thread, so show must be called on a
        // thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ev_num.setFocusable(true);
                ev_num.setFocusableInTouchMode(true);
                ev_num.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) ev_num.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current visibility instead of forcing it
                // on.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 400);
    }
    public void show() {
        // The focus request is queued before the window is shown. The 400 ms delay lets
        // showAtLocation put the dialog on screen before ev_num asks for focus.
        popupInputMethodWindow();

        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);

    }

    /**
     * The parameter shadows the field, so this changes only the tv_name label and leaves the
     * reported type to the radio group. A null or empty value is treated as "0". "1" and "3" are
     * checked separately from the "0"/"2" chain, and any other value keeps the current label.
     */
    public void setType(String type){
        if(BaseActivity.isNull(type)){
            type="0";
        }

        if(type.equals("0")){
            tv_name.setText("课次");
        }else if(type.equals("2")){
            tv_name.setText("课时");
        }

        if(type.equals("1")){
            tv_name.setText("课天");
        }
        if(type.equals("3")){
            tv_name.setText("时段");
        }
    }

    public void setLength(int len){
        // Replaces the whole filter array, so calling setInputMoney after this removes the length
        // limit, and the reverse removes the money filter.
        ev_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
    }
    /**
     * Returns this so it can be chained with setInputMoney. setLength returns void and must be
     * called separately.
     */
    public PopSign setInputType(int inputType){
        ev_content.setInputType(inputType);
        return this;
    }
    public PopSign setInputMoney(){
        // Installs a MoneyValueFilter set to 2 digits as the only filter, replacing any length
        // limit added earlier.
        ev_content.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        return this;
    }



    /**
     * Does nothing itself. Confirm calls it only after the count passes the empty check.
     */
    public void ok(String type, String num,String content){

    }




}
