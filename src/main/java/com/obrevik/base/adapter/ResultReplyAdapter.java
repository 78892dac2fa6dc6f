/*
 * Shows top-level replies to a student result, each with avatar, name, date and content, and nests
 * a second RecyclerView for that reply's sub-replies. The branch field picks whether teacher or
 * student name and image are shown. Deletion is routed through the empty delete hook: a long press
 * on a top reply calls it directly, and long presses inside the nested list reach it through
 * delete2, so one subclass override handles both levels.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.model.StudentResult;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ResultReplyAdapter extends BaseRecycleAdapter<StudentResult.Student.Reply> {
    int layoutId = R.layout.listitem_hudong_reply;

    private Context mContext;

    public ResultReplyAdapter(Context mContext, ArrayList<StudentResult.Student.Reply> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final StudentResult.Student.Reply reply = datas.get(position);
        RoundedImageView iv_avatar = ((RoundedImageView) holder.getView(R.id.iv_avatar));
        // A radius of 100 is reapplied on each bind since rows are recycled.
        iv_avatar.setCornerRadius(100);
        // branch "1" is a teacher reply, otherwise a student reply
        if (reply.getBranch().equals("1")){
            // Any branch value other than "1" falls to the student fields.
            ImageLoader.getInstance().displayImage(reply.getTeacher_image(), iv_avatar,
                    BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
            ((TextView) holder.getView(R.id.tv_name)).setText(reply.getTeacher_name());
        } else{
            ImageLoader.getInstance().displayImage(reply.getStudent_image(), iv_avatar,
                    BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
            ((TextView) holder.getView(R.id.tv_name)).setText(reply.getStudent_name());

        }
        ((TextView) holder.getView(R.id.tv_date)).setText(reply.getCreate_time());
        ((TextView) holder.getView(R.id.tv_content)).setText(reply.getContent());
        // The position is captured at bind time, so the id comes from whatever item sits at that
        // index when pressed. Returning false leaves the event unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                delete(datas.get(position).getId());
                return false;
            }
        });
        RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);
        // A new list copied from hfcent is built on each bind, so the nested adapter never shares
        // the model's list.
        ArrayList<StudentResult.Student.Reply.Reply2> mList = new ArrayList<>();
        mList.addAll(reply.getHfcent());
        // Forwards nested deletions to this outer adapter's delete, so one override covers replies
        // and sub-replies.
        ResultReplyReplyAdapter mAdapter = new ResultReplyReplyAdapter(mContext, mList) {
            @Override
            public void delete2(String id) {
                ResultReplyAdapter.this.delete(id);
            }
        };
        RecycleUtils.initVerticalRecyleNoScrll(rv_list);
        rv_list.setAdapter(mAdapter);
        // The nested list is hidden when there are no sub-replies and shown again otherwise, since
        // recycled rows may carry either state.
        if (mList.size() == 0){
            rv_list.setVisibility(View.GONE);
        } else {
            rv_list.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing here; callers subclass the adapter to act on the reply id.
     */
    public void delete(String id){}

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
