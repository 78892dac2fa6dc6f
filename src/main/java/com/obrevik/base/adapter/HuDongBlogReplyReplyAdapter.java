/*
 * Renders replies to a GouTong reply as a name line and content. The teacher or student name is
 * chosen by branch. A long press passes the item's id to delete2, which the parent adapter
 * overrides to reach its own delete.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.GouTong;

import java.util.ArrayList;

public class HuDongBlogReplyReplyAdapter extends BaseRecycleAdapter<GouTong.Student.Reply.Reply2> {

    private Context mContext;

    int layoutId = R.layout.listitem_reply_reply;

    public HuDongBlogReplyReplyAdapter(Context context, ArrayList<GouTong.Student.Reply.Reply2> models) {
        super(models);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        GouTong.Student.Reply.Reply2 model = datas.get(position);
        // Branch "1" uses the teacher's name and any other value uses the student's, both followed
        // by the reply suffix.
        if (model.getBranch().equals("1")) {
            ((TextView) holder.getView(R.id.tv_name)).setText(model.getTeacher_name() + "回复：");
        } else {
            ((TextView) holder.getView(R.id.tv_name)).setText(model.getStudent_name() + "回复：");
        }
        ((TextView) holder.getView(R.id.tv_content)).setText(model.getContent());

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is captured at bind time and used to read the id of the pressed
                // item.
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
     * This hook has an empty body, and HuDongBlogReplyAdapter overrides it through an anonymous
     * subclass.
     */
    public void delete2(String id) {
    }
}
