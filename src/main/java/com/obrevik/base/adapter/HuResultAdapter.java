package com.obrevik.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentResult;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Lists student exam results with score, total, exam time, teacher comment and an optional file
 * link. The delete and reply buttons are wired to their hooks.
 */
public class HuResultAdapter extends BaseRecycleAdapter<StudentResult.Student> {

    private Context mContext;

    int layoutId = R.layout.listitem_result;

    public HuResultAdapter(Context context, ArrayList<StudentResult.Student> models) {
        super(models);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final StudentResult.Student infor = datas.get(position);

        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        iv_avatar.setCornerRadius(100);
        // The student's image fills the avatar, and avatar_default appears while it loads or if it
        // is missing.
        ImageLoader.getInstance().displayImage(infor.getStudent_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_date)).setText(infor.getCreate_time());
        ((TextView) holder.getView(R.id.tv_title)).setText(infor.getTitle());
        ((TextView) holder.getView(R.id.tv_score_right)).setText(infor.getNum());
        ((TextView) holder.getView(R.id.tv_course)).setText("课程：" + infor.getCourse_name());
        ((TextView) holder.getView(R.id.tv_student)).setText("学员：" + infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_total_score)).setText("总分：" + infor.getTotal());
        ((TextView) holder.getView(R.id.tv_score)).setText("分数：" + infor.getNum());
        ((TextView) holder.getView(R.id.tv_score_time)).setText("考试时间：" + infor.getKs_time());
        ((TextView) holder.getView(R.id.tv_content)).setText("老师评语：" + infor.getContent());

        // The file row is hidden when isNull reports no file. The listener is still attached, but
        // a GONE view cannot be clicked.
        if (BaseActivity.isNull(infor.getFile())) {
            ((TextView) holder.getView(R.id.tv_file)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.tv_file)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_file)).setText("文件：" + infor.getFile());
        }
        ((TextView) holder.getView(R.id.tv_file)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the file string as a URI with ACTION_VIEW and lets the system choose
                // the handler.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(infor.getFile());
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        });

        // The row position captured at bind time is passed to remove.
        holder.getView(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });
        // The reply button passes the same bound position to reply.
        holder.getView(R.id.iv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * bindData never attaches good to a view, so it runs only when something calls it directly.
     */
    public void good(int position) {
    }

    /**
     * remove and reply have empty bodies and act only when a subclass overrides them.
     */
    public void remove(int position) {
    }

    public void reply(int position) {
    }
}
