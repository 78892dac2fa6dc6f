/*
 * Shows sub-replies under a reply as a name line and content line. The name comes from the teacher
 * or student fields by branch. A long press passes the sub-reply id to delete2, an empty hook that
 * an owning adapter overrides.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentResult;

import java.util.ArrayList;

public class ResultReplyReplyAdapter extends BaseRecycleAdapter<StudentResult.Student.Reply.Reply2> {
    int layoutId = R.layout.listitem_reply_reply;

    private Context mContext;

    public ResultReplyReplyAdapter(Context mContext, ArrayList<StudentResult.Student.Reply.Reply2> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final StudentResult.Student.Reply.Reply2 reply = datas.get(position);
        // Branch "1" uses the teacher name, any other value the student name; both get the same
        // fixed suffix.
        if (reply.getBranch().equals("1")) {
            ((TextView) holder.getView(R.id.tv_name)).setText(reply.getTeacher_name() + "回复：");
        } else {
            ((TextView) holder.getView(R.id.tv_name)).setText(reply.getStudent_name() + "回复：");
        }
        ((TextView) holder.getView(R.id.tv_content)).setText(reply.getContent());
        // Returning true consumes the long press, so no further click handling follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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
     * No-op by default; ResultReplyAdapter overrides it to route into its own delete.
     */
    public void delete2(String id) {
    }
}
