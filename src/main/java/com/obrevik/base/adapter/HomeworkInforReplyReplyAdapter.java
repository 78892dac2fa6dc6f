/*
 * Binds each second-level reply to a row that shows the replier's name with a reply suffix,
 * followed by the reply text. A long press on the row passes that reply's id to delete2. Since
 * delete2 has an empty body, the press has an effect only when a subclass overrides it.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.HomeWork;

import java.util.ArrayList;

public class HomeworkInforReplyReplyAdapter extends BaseRecycleAdapter<HomeWork.Student.Reply.Reply2> {

    private Context mContext;

    int layoutId = R.layout.listitem_reply_reply;

    public HomeworkInforReplyReplyAdapter(Context context, ArrayList<HomeWork.Student.Reply.Reply2> models) {
        super(models);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final HomeWork.Student.Reply.Reply2 model = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(model.getName() + "回复：");
        ((TextView) holder.getView(R.id.tv_content)).setText(model.getContent());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The id is read from datas at the captured position rather than from model, so it
                // is whatever item sits at that index when the press happens.
                delete2(datas.get(position).getId());
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * This is the long-press hook, and it receives the reply id as given by the model.
     */
    public void delete2(String id) {
    }
}
