/*
 * Binds GouTong.Student records into listitem_chengji1 cards showing the teacher's rounded avatar,
 * the date, the title and labelled course, student, total, head count, exam time and class. Each
 * card holds a nested three-column, non-scrolling grid built from the record's comma-separated
 * picture and video URLs. Tapping a picture cell opens the image viewer, and tapping a video cell
 * opens EmWebActivity with that URL.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.content.Intent;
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
import java.util.List;

public class Chnegji1Adapter extends BaseRecycleAdapter<GouTong.Student> {
    int layoutId = R.layout.listitem_chengji1;
    private Context mContext;

    public Chnegji1Adapter(Context context, ArrayList<GouTong.Student> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        // The radius is set on each bind, so recycled cards keep the same avatar rounding.
        iv_avatar.setCornerRadius(100);

        GouTong.Student data = datas.get(position);
        ImageLoader.getInstance().displayImage(data.getTeacher_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getTeacher_name());
        ((TextView) holder.getView(R.id.tv_date)).setText(data.getCreate_time());
        ((TextView) holder.getView(R.id.tv_topic)).setText(data.getTitle());
        ((TextView) holder.getView(R.id.tv_course)).setText("课程：" + data.getCourse_name());
        ((TextView) holder.getView(R.id.tv_student)).setText("学员：" + data.getStudent_name());
        ((TextView) holder.getView(R.id.tv_total)).setText("总分：" + data.getTotal());
        ((TextView) holder.getView(R.id.tv_count)).setText("学员人数：" + data.getStudent_num());
        ((TextView) holder.getView(R.id.tv_test_time)).setText("考试时间：" + data.getExam_time());
        ((TextView) holder.getView(R.id.tv_team)).setText("班级：" + data.getTeam_name());
        RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);

        String[] pictures;
        // A field that BaseActivity.isNull rejects becomes an empty array. Otherwise String.split
        // drops trailing empty pieces, so "a,b," yields two URLs.
        if (BaseActivity.isNull(data.getPicture())) {
            pictures = new String[0];
        } else {
            pictures = data.getPicture().split(",");
        }
        String[] videos;
        if (BaseActivity.isNull(data.getVideo())) {
            videos = new String[0];
        } else {
            videos = data.getVideo().split(",");
        }

        // pictures first, then videos
        final String[] images = new String[pictures.length + videos.length];
        // For pictures "a,b" and video "v", images becomes [a, b, v], so any grid index below
        // pictures.length is a picture.
        System.arraycopy(pictures, 0, images, 0, pictures.length);
        System.arraycopy(videos, 0, images, pictures.length, videos.length);

        List<String> strings = Arrays.asList(images);
        // Copying into an ArrayList gives the grid adapter a resizable list, unlike the fixed-size
        // Arrays.asList view. The click handler also reads video URLs from this list.
        final ArrayList<String> finalDatas = new ArrayList<String>(strings);

        GoutongImageAdapter adapter = new GoutongImageAdapter(mContext, finalDatas);

        // A new grid adapter is built on every bind, so the nested grid always shows the current
        // record.
        RecycleUtils.initGridRecyleNoScroll(rv_list, 3);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // Continuing the example, tapping index 1 shows [a, b] starting at b. Tapping
                // index 2 fails the bound check and opens EmWebActivity with path "v" and a fixed
                // video-playback title.
                if (pictures != null && i < pictures.length) {
                    List<String> strings2 = Arrays.asList(pictures);
                    ImageViewerHelper.INSTANCE.showImages(mContext, strings2, i, true);
                } else {
                    Intent intent = new Intent(mContext, EmWebActivity.class);
                    intent.putExtra("path", finalDatas.get(i));
                    intent.putExtra("name", "视频播放");
                    mContext.startActivity(intent);
                }
            }
        });
        holder.getView(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so remove receives the index the row
                // had at bind time.
                remove(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public void good(int index) {

    }

    public void remove(int index) {

    }

    public void reply(int index) {

    }
}
