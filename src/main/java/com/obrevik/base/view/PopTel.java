/*
 * Shows a full-screen, centered dialog with two phone-number texts and a cancel image. Tapping a
 * number reads the text currently shown, places a call through BaseUtil.callPhone and closes the
 * dialog. If the text is empty, the tap does nothing and the dialog stays open. The numbers exist
 * only once setTel1 and setTel2 have been called. The call, fee and infor hooks are not called by
 * this class.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;

public class PopTel {
    private PopupWindow mWindow;

    private ViewGroup mViewGroup;

    private Context mContext;


    TextView tv_tel1,tv_tel2;
    ImageView iv_cancel;

    public PopTel(Context context) {
        mContext = context;
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        // Uses the centered dialog animation, unlike the right-side style used by the panels that
        // slide in from the side.
        mWindow.setAnimationStyle(R.style.dialog_style);

        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_tel, null);

        // The two numbers are looked up in reverse order. The order makes no difference, since
        // each lookup is independent.
        tv_tel2   = mViewGroup.findViewById(R.id.tv_tel2);
        tv_tel1   = mViewGroup.findViewById(R.id.tv_tel1);
        iv_cancel  = mViewGroup.findViewById(R.id.iv_cancel);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow,true);
        mWindow.setContentView(mViewGroup);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();

            }
        });


        tv_tel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number from the displayed text, so whatever setTel1 last put there is
                // what gets dialed.
                String tel1=tv_tel1.getText().toString();
                // An empty number makes the tap do nothing and leaves the dialog open.
                if(BaseActivity.isNull(tel1)){
                    return;
                }
                // The call is placed before dismiss, so the dialog closes only after a non-empty
                // number is handed to callPhone.
                BaseUtil.callPhone(mContext,tel1);
                mWindow.dismiss();

            }
        });
        tv_tel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel2=tv_tel2.getText().toString();
                if(BaseActivity.isNull(tel2)){
                    return;
                }
                BaseUtil.callPhone(mContext,tel2);
                mWindow.dismiss();

            }
        });

    }

    public void show() {
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);
    }

    /**
     * Sets only the visible text, and that text is what the tap handler later dials.
     */
    public void setTel1(String tel){
        tv_tel1.setText(tel);
    }
    public void setTel2(String tel){
        tv_tel2.setText(tel);
    }
    /**
     * Has an empty body and is not called by any handler in this class.
     */
    public void call(){

    }
    public void fee(){

    }
    public void infor(){

    }

}
