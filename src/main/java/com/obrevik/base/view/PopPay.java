/*
 * Full-screen payment dialog where the user picks one of three payment methods and types an
 * amount; confirming passes the method code and the raw amount text to ok. The chosen method lives
 * in the type field, which each row click overwrites while also redrawing the three check icons,
 * so after any row click exactly one icon shows the selected image. Cancel only dismisses, and an
 * empty amount keeps the dialog open with a toast. Because the fields persist, a reused instance
 * keeps its last method and amount between shows.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.utils.MoneyValueFilter;
import com.hjq.toast.ToastUtils;

public class PopPay {
    private Context mContext;
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;

    TextView tv_cancel,tv_ok;
    ImageView iv_cash,iv_ali,iv_wechat;
    EditText ev_content;
    LinearLayout lv_cash,lv_ali,lv_wechat;

    /**
     * Starts as "0", the same code the lv_ali row sets.
     */
    String type="0";  //支付类型 0支付宝  1微信  2现金

    public PopPay(Context context){
        this.mContext=context;
        mWindow=new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style);
        mViewGroup=(ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_pay,null);

        tv_cancel=mViewGroup.findViewById(R.id.tv_cancel);
        tv_ok=mViewGroup.findViewById(R.id.tv_ok);
        iv_ali=mViewGroup.findViewById(R.id.iv_ali);
        iv_cash=mViewGroup.findViewById(R.id.iv_cash);
        iv_wechat=mViewGroup.findViewById(R.id.iv_wechat);
        lv_ali=mViewGroup.findViewById(R.id.lv_ali);
        lv_cash=mViewGroup.findViewById(R.id.lv_cash);
        lv_wechat=mViewGroup.findViewById(R.id.lv_wechat);
        ev_content=mViewGroup.findViewById(R.id.ev_content);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);
        mWindow.setContentView(mViewGroup);

        // setFilters replaces any input filters declared in the layout, so MoneyValueFilter with
        // setDigits(2) is the only filter on the amount field.
        ev_content.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });

        lv_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row sets its own icon to check3_p and the other two to check3_n, then
                // records its code.
                iv_ali.setImageResource(R.mipmap.check3_p);
                iv_cash.setImageResource(R.mipmap.check3_n);
                iv_wechat.setImageResource(R.mipmap.check3_n);
                type="0";
            }
        });

        lv_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_ali.setImageResource(R.mipmap.check3_n);
                iv_cash.setImageResource(R.mipmap.check3_p);
                iv_wechat.setImageResource(R.mipmap.check3_n);
                type="2";
            }
        });
        lv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_ali.setImageResource(R.mipmap.check3_n);
                iv_cash.setImageResource(R.mipmap.check3_n);
                iv_wechat.setImageResource(R.mipmap.check3_p);
                type="1";
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=ev_content.getText().toString();
                // An empty amount shows a toast and returns without calling ok or dismissing, so
                // the user can type one; otherwise the text is passed as entered, without parsing.
                if(BaseActivity.isNull(content)){
                    ToastUtils.show("请输入支付金额");
                    return;
                }
                ok(type,content);
                mWindow.dismiss();
            }
        });

    }

    public void show(){
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);
    }

    /**
     * Does nothing here; a subclass that overrides it receives the type code and the amount string
     * only after the empty check passes.
     */
    public void ok(String type,String money){

    }
}
