/*
 * Binds message entries to rows with title, creation time and content, expanding escaped line
 * breaks in the content.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Msg;

import java.util.ArrayList;

public class MsgAdapter extends BaseRecycleAdapter<Msg.Infor> {
    int layoutId= R.layout.listitem_msg;
    private Context mContext;

    public MsgAdapter(Context mContext, ArrayList<Msg.Infor> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        Msg.Infor infor=datas.get(position);
        ((TextView)holder.getView(R.id.tv_type)).setText(infor.getTitle());
        ((TextView)holder.getView(R.id.tv_time)).setText(infor.getCreate_time());

        // Content may carry the two-character sequence backslash-n instead of real line breaks.
        // Each one is swapped for a newline, so "a\nb" written with a literal backslash renders on
        // two lines.
        String content=infor.getContent().replace("\\n","\n");
        ((TextView)holder.getView(R.id.tv_name)).setText(content);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
