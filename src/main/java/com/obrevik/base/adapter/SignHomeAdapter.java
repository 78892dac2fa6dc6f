/*
 * Lists home-screen classes to sign in, each with course and team, fee method, class time and head
 * count, plus one action button. The sign_type string sets the button's label, colour and
 * background. Only type "1" lets a tap call the ok hook; the other hooks are declared empty for
 * subclasses. When the list has no data, bindEmptyData fills the row name with the base adapter's
 * empty text.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Sign;

import java.util.ArrayList;

public class SignHomeAdapter extends BaseRecycleAdapter<Sign.Student3> {
    int layoutId = R.layout.listitem_home_sign;

    private Context mContext;

    public SignHomeAdapter(Context mContext, ArrayList<Sign.Student3> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final Sign.Student3 infor = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(infor.getCourse_name() + "(" + infor.getTeam_name() + ")");
        ((TextView) holder.getView(R.id.tv_states)).setText("收费方式：" + infor.getStates());
        ((TextView) holder.getView(R.id.tv_time)).setText("上课时间：" + infor.getClasstime());
        ((TextView) holder.getView(R.id.tv_count)).setText("上课人数：" + infor.getStudent_count() + "人");

        // Four values are handled: "1" and "4" look the same as an active button, while "2" and
        // "3" get the grey outlined style with different labels. Any other value sets nothing, so
        // a recycled button keeps its previous look.
        if (infor.getSign_type().equals("1")){
            ((TextView) holder.getView(R.id.tv_ok)).setText("签到");
            ((TextView) holder.getView(R.id.tv_ok)).setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.tv_ok)).setBackgroundResource(R.drawable.bg_button_main);
        } else if (infor.getSign_type().equals("2")){
            ((TextView) holder.getView(R.id.tv_ok)).setText("已签到");
            ((TextView) holder.getView(R.id.tv_ok)).setTextColor(mContext.getResources().getColor(R.color.grgray));
            ((TextView) holder.getView(R.id.tv_ok)).setBackgroundResource(R.drawable.bg_button_line_bor);

        } else if (infor.getSign_type().equals("3")){
            ((TextView) holder.getView(R.id.tv_ok)).setText("已过期");
            ((TextView) holder.getView(R.id.tv_ok)).setTextColor(mContext.getResources().getColor(R.color.grgray));
            ((TextView) holder.getView(R.id.tv_ok)).setBackgroundResource(R.drawable.bg_button_line_bor);

        } else if (infor.getSign_type().equals("4")){
            ((TextView) holder.getView(R.id.tv_ok)).setText("签到");
            ((TextView) holder.getView(R.id.tv_ok)).setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.tv_ok)).setBackgroundResource(R.drawable.bg_button_main);

        }
        ((TextView) holder.getView(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type "1" reacts, so a type "4" button looks active but ignores taps.
                if (infor.getSign_type().equals("1")) {
                    ok(position);
                }
            }
        });
    }

    /**
     * Fills the empty-state row using the same tv_name view, so the layout must provide it.
     */
    @Override
    public void bindEmptyData(BaseViewHolder holder, int position) {
        ((TextView) holder.getView(R.id.tv_name)).setText(empty);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Of these hooks, only ok is called from this class.
     */
    public void remove(int position){}
    public void ok(int position){}
    public void select(int position){}
    public void leave(int position){}
    public void content(int position) {}
}
