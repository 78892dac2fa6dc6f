/*
 * Binds each first-level GouTong reply with avatar, name, date and content. Branch "1" selects the
 * teacher fields and anything else selects the student fields. The reply's Reply2 children are
 * shown in rv_list through a new HuDongBlogReplyReplyAdapter created per bind. A long press on
 * either level ends in this adapter's delete(id), so a single override covers both.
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
import com.obrevik.base.model.GouTong;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HuDongBlogReplyAdapter extends BaseRecycleAdapter<GouTong.Student.Reply> {

    private Context mContext;

    int layoutId = R.layout.listitem_hudong_reply;

    public HuDongBlogReplyAdapter(Context context, ArrayList<GouTong.Student.Reply> models) {
        super(models);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
      GouTong.Student.Reply model = datas.get(position);
        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        iv_avatar.setCornerRadius(100);
        // Branch "1" picks the teacher image and name, and every other value picks the student's.
        if (model.getBranch().equals("1")) {
            ImageLoader.getInstance().displayImage(model.getTeacher_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
            ((TextView) holder.getView(R.id.tv_name)).setText(model.getTeacher_name());
        } else {
            ImageLoader.getInstance().displayImage(model.getStudent_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
            ((TextView) holder.getView(R.id.tv_name)).setText(model.getStudent_name());
        }
        ((TextView) holder.getView(R.id.tv_date)).setText(model.getCreate_time());
        ((TextView) holder.getView(R.id.tv_content)).setText(model.getContent());

        RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press uses the id of the item at the bound position.
                delete(datas.get(position).getId());
                return true;
            }
        });

        // The children are copied into a new ArrayList so the following cast holds no matter what
        // list type getHfcent returns.
        final List<GouTong.Student.Reply.Reply2> list = new ArrayList<>();
        list.addAll(model.getHfcent());
        final HuDongBlogReplyReplyAdapter adapter = new HuDongBlogReplyReplyAdapter(mContext, (ArrayList<GouTong.Student.Reply.Reply2>) list){
            @Override
            public void delete2(String id) {
                // Nested deletions are routed to the outer delete, so both levels share one
                // handler.
                HuDongBlogReplyAdapter.this.delete(id);
            }
        };
        RecycleUtils.initVerticalRecyleNoScrll(rv_list);
        rv_list.setAdapter(adapter);
        // The nested list is hidden when it has no children. Both branches set visibility because
        // holders are recycled.
        if(list.size()==0){
            rv_list.setVisibility(View.GONE);
        }else{
            rv_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
    
    /**
     * This is the shared deletion hook for both levels. Its body is empty, so it acts only when a
     * subclass overrides it.
     */
    public void delete(String id) {
    }
}
