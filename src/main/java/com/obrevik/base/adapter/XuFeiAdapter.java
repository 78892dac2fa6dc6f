/*
 * Binds renewal rows with avatar, student name, state, course, remaining amount and unit. The
 * state text is colored by matching its exact string value. Each row's tip and buy views call the
 * tip and buy methods with the row position. Those methods do nothing here and are meant to be
 * overridden by a subclass.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.XuFee;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class XuFeiAdapter extends BaseRecycleAdapter<XuFee<XuFee.Value>.Value> {
    int layoutId = R.layout.listitem_xufei;

    private Context mContext;

    public XuFeiAdapter(Context mContext, ArrayList<XuFee<XuFee.Value>.Value> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, final int position) {
        // The record is read once per bind. Its getStates() value is used both as display text and
        // as the key for the color choice below.
        XuFee.Value  temp=datas.get(position);
        RoundedImageView avatar=baseHolder.getView(R.id.iv_avatar);
        avatar.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(temp.getImage(),avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getStuden_name());
        ((TextView) baseHolder.getView(R.id.tv_state)).setText(temp.getStates());
        ((TextView) baseHolder.getView(R.id.tv_class)).setText(temp.getCourse_name());
        ((TextView) baseHolder.getView(R.id.tv_left)).setText(temp.getResidue_hour());
        ((TextView) baseHolder.getView(R.id.tv_unit)).setText(temp.getUnit());

        // The colors are picked by exact string match: one state value gives green, two others
        // give red, another gives yellowd, and any unmatched state falls back to word_black. Every
        // branch sets a color, so recycled rows never keep the previous row's color.
        if(temp.getStates().equals("正常")){
            ((TextView) baseHolder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.green));
        }else if(temp.getStates().equals("已超时") || temp.getStates().equals("已到期")){
            ((TextView) baseHolder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.red));
        }else if(temp.getStates().equals("即将到期")){
            ((TextView) baseHolder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.yellowd));
        }else {
            ((TextView) baseHolder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.word_black));
        }

        ((TextView) baseHolder.getView(R.id.tv_tip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so it is the adapter position as
                // of that bind call.
                tip(position);
            }
        });

        ((TextView) baseHolder.getView(R.id.tv_buy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buy(position);
            }
        });
    }

    /**
     * A hook for tip clicks that does nothing unless a subclass overrides it.
     */
    public void tip(int position){};

    /**
     * A hook for buy clicks that also does nothing unless a subclass overrides it.
     */
    public void buy(int position){};

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
