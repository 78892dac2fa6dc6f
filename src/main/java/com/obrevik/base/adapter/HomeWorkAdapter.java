/*
 * Binds each GouTong.Student row of a homework feed: teacher avatar and name, date, title,
 * labelled course, class, student and content lines, an optional file link and a nested
 * three-column media grid. The picture and video fields are comma-separated strings merged into
 * one list, pictures first. A grid index below the picture count therefore opens the image viewer,
 * and any other index opens EmWebActivity with the video path. Row buttons pass the bound position
 * to remove, good and reply, which are empty here and leave the behaviour to subclasses.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draggable.library.extension.ImageViewerHelper;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseImageRecycleAdapter;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.EmWebActivity;
import com.obrevik.base.model.GouTong;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 作业列表的行：老师、时间、标题、课程/班级/学员、内容、文件链接和图片视频九宫格（图片在前视频在后）。
 * 删除、点赞、回复交给重写 remove/good/reply 的调用方；点赞按钮同沟通列表一样隐藏。
 */
public class HomeWorkAdapter extends BaseRecycleAdapter<GouTong.Student> {

    private Context mContext;

    /**
     * Every row uses listitem_hudong.
     */
    int layoutId = R.layout.listitem_hudong;

    public HomeWorkAdapter(Context context, ArrayList<GouTong.Student> models) {
        super(models);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final GouTong.Student infor = datas.get(position);

        RoundedImageView iv_avatar = holder.getView(R.id.iv_avatar);
        iv_avatar.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(infor.getTeacher_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(infor.getTeacher_name());
        ((TextView) holder.getView(R.id.tv_date)).setText(infor.getCreate_time());
        ((TextView) holder.getView(R.id.tv_topic)).setText(infor.getTitle());
        ((TextView) holder.getView(R.id.tv_course)).setText("课程：" + infor.getCourse_name());
        ((TextView) holder.getView(R.id.tv_team)).setText("班级：" + infor.getTeam_name());
        ((TextView) holder.getView(R.id.tv_student)).setText("学员：" + infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_content)).setText("内容：" + infor.getContent());

        TextView tv_file = holder.getView(R.id.tv_file);
        // The file line is hidden when isNull reports no file. When it is shown, a tap hands the
        // raw file string to the system as an ACTION_VIEW URI.
        if (BaseActivity.isNull(infor.getFile())) {
            tv_file.setVisibility(View.GONE);
        } else {
            tv_file.setVisibility(View.VISIBLE);
            tv_file.setText("文件：" + infor.getFile());
        }
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(infor.getFile()));
                mContext.startActivity(intent);
            }
        });

        // A missing field becomes an empty array, so the merged list still builds. Example:
        // picture "a.jpg,b.jpg" and video "c.mp4" give media [a.jpg, b.jpg, c.mp4], with arr_img
        // of length 2.
        final String[] arr_img = BaseActivity.isNull(infor.getPicture()) ? new String[]{} : infor.getPicture().split(",");
        String[] arr_vid = BaseActivity.isNull(infor.getVideo()) ? new String[]{} : infor.getVideo().split(",");
        final ArrayList<String> media = new ArrayList<>(Arrays.asList(arr_img));
        media.addAll(Arrays.asList(arr_vid));

        RecyclerView rv_list = holder.getView(R.id.rv_list);
        // A new child adapter is built on every bind, so a recycled row never shows the previous
        // row's media.
        GoutongImageAdapter adapter = new GoutongImageAdapter(mContext, media);
        RecycleUtils.initGridRecyleNoScroll(rv_list, 3);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // Continuing the example: index 1 opens the viewer at b.jpg over the picture list
                // only, while index 2 is past the pictures and opens c.mp4 in EmWebActivity.
                if (index < arr_img.length) {
                    ImageViewerHelper.INSTANCE.showImages(mContext, Arrays.asList(arr_img), index, true);
                } else {
                    Intent it = new Intent(mContext, EmWebActivity.class);
                    it.putExtra("path", media.get(index));
                    it.putExtra("name", "视频播放");
                    mContext.startActivity(it);
                }
            }
        });

        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound.
                remove(position);
            }
        });
        // The like button is hidden, but its listener is still attached, so making it visible
        // again is enough for taps to reach good.
        holder.getView(R.id.iv_good).setVisibility(View.GONE);
        holder.getView(R.id.iv_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                good(position);
            }
        });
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
     * Empty hooks. The adapter never changes datas itself, so an override has to update the list
     * and notify the adapter.
     */
    public void remove(int position) {
    }

    public void good(int position) {
    }

    public void reply(int position) {
    }
}
