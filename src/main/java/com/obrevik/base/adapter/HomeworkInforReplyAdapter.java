/*
 * Binds the replies under a homework submission, taking the teacher's or the student's avatar and
 * name according to the branch field. Each reply's second-level replies are nested in a vertical
 * child list. The nested adapter's delete2 is redirected to delete, so a single override handles
 * long presses at both levels.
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
import com.obrevik.base.model.HomeWork;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 学生作业提交详情下的回复列表，每条回复下嵌套二级回复（HomeworkInforReplyReplyAdapter）。
 * 长按回复或二级回复把它的 id 交给 delete。
 */
public class HomeworkInforReplyAdapter extends BaseRecycleAdapter<HomeWork.Student.Reply> {

    private Context mContext;

    int layoutId = R.layout.listitem_hudong_reply;

    public HomeworkInforReplyAdapter(Context context, ArrayList<HomeWork.Student.Reply> models) {
        super(models);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        HomeWork.Student.Reply model = datas.get(position);
        RoundedImageView iv_avatar = holder.getView(R.id.iv_avatar);
        iv_avatar.setCornerRadius(100);
        // branch "1" 是老师回复，其他是学员回复
        if ("1".equals(model.getBranch())) {
            ImageLoader.getInstance().displayImage(model.getTeacher_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
            ((TextView) holder.getView(R.id.tv_name)).setText(model.getTeacher_name());
        } else {
            ImageLoader.getInstance().displayImage(model.getStudent_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
            ((TextView) holder.getView(R.id.tv_name)).setText(model.getStudent_name());
        }
        ((TextView) holder.getView(R.id.tv_date)).setText(model.getCreate_time());
        ((TextView) holder.getView(R.id.tv_content)).setText(model.getContent());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reads the row from datas at press time and returns true, which consumes the long
                // press so that no click follows it.
                delete(datas.get(position).getId());
                return true;
            }
        });

        // Copied into a fresh list, so a null hfcent gives an empty child list instead of a
        // failure.
        ArrayList<HomeWork.Student.Reply.Reply2> list = new ArrayList<>();
        if (model.getHfcent() != null) {
            list.addAll(model.getHfcent());
        }
        HomeworkInforReplyReplyAdapter adapter = new HomeworkInforReplyReplyAdapter(mContext, list) {
            @Override
            public void delete2(String id) {
                // The qualified this makes the call reach the outer adapter's delete, which a
                // caller may override.
                HomeworkInforReplyAdapter.this.delete(id);
            }
        };
        RecyclerView rv_list = holder.getView(R.id.rv_list);
        RecycleUtils.initVerticalRecyleNoScrll(rv_list);
        rv_list.setAdapter(adapter);
        // The child list is hidden when there are no second-level replies, which includes the case
        // of a null hfcent.
        rv_list.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public void delete(String id) {
    }
}
