/*
 * Binds one work-score record per row: its title, date and score text, then labelled lines for
 * course, student, total, score, exam time and teacher remarks, and a nested three-column grid of
 * media thumbnails. Picture and video URLs arrive as comma-separated strings. They are split and
 * joined into one list, pictures first, which feeds the grid's GoutongImageAdapter. Tapping a grid
 * cell checks which part of that joined list the index falls in. A picture opens the image viewer;
 * a video is handed to EmWebActivity.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draggable.library.extension.ImageViewerHelper;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseImageRecycleAdapter;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.EmWebActivity;
import com.obrevik.base.model.StudentManageJia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentInforWorkScoreAdapter extends BaseRecycleAdapter<StudentManageJia.Student> {
    /**
     * Row layout that getLayoutId hands to the base adapter for every item.
     */
    int layoutId = R.layout.listitem_student_manage_work_score;

    private Context mContext;

    /**
     * The context is kept because bindData needs it to build the nested grid adapter and to start
     * activities or the image viewer from click handlers.
     */
    public StudentInforWorkScoreAdapter(Context mContext, ArrayList<StudentManageJia.Student> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        StudentManageJia.Student  temp=datas.get(position);
        ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getTitle());
        ((TextView) baseHolder.getView(R.id.tv_date)).setText(temp.getCreate_time());
        ((TextView) baseHolder.getView(R.id.tv_score_right)).setText(temp.getNum());

        ((TextView) baseHolder.getView(R.id.tv_course)).setText("课程："+temp.getCourse_name());
        ((TextView) baseHolder.getView(R.id.tv_student)).setText("学员："+temp.getStudent_name());
        ((TextView) baseHolder.getView(R.id.tv_total_score)).setText("总分："+temp.getTotal());
        ((TextView) baseHolder.getView(R.id.tv_score)).setText("分数："+temp.getNum());
        ((TextView) baseHolder.getView(R.id.tv_score_time)).setText("考试时间："+temp.getKs_time());
        ((TextView) baseHolder.getView(R.id.tv_content)).setText("老师评语："+temp.getContent());


        RecyclerView lv_list = baseHolder.getView(R.id.rv_list);
        String[] pics;
        // An empty picture field gives a zero-length array instead of being split, so it adds no
        // cells; "a.jpg,b.jpg" splits into two entries.
        if(BaseActivity.isNull(temp.getPicture())){
            pics=new String[]{};
        }else {
            pics=temp.getPicture().split(",");
        }

        String[] videos;
        if(BaseActivity.isNull(temp.getVideo())){
            videos=new String[]{};
        }else {
            videos=temp.getVideo().split(",");
        }

        // pictures first, then videos
        String[] allArray = new String[pics.length + videos.length];
        // Pictures fill the front of the array. For example, with 2 pictures and 1 video, allArray
        // has length 3 and the video lands at index 2.
        System.arraycopy(pics, 0, allArray, 0, pics.length);
        System.arraycopy(videos, 0, allArray, pics.length, videos.length);
        List<String> list2= Arrays.asList(allArray);
        // Arrays.asList returns a fixed-size view, so it is copied into the ArrayList type that
        // GoutongImageAdapter takes.
        ArrayList<String> list=new ArrayList<>(list2);

        // A fresh grid adapter is built on every bind, because the holder and its nested
        // RecyclerView may be recycled from another record.
        GoutongImageAdapter adapter=new GoutongImageAdapter(mContext,list);
        RecycleUtils.initGridRecyleNoScroll(lv_list, 3);
        lv_list.setAdapter(adapter);
        // A final copy lets the anonymous listener capture the picture array.
        final String[] finalPics = pics;
        adapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {

            @Override
            public void onClick(int index) {

                // Indexes at or past the picture count belong to videos. With 2 pictures, index 2
                // reads list.get(2), the first video URL.
                if(finalPics==null || index>=finalPics.length){
                    Intent intent =new Intent(mContext, EmWebActivity.class);
                    intent.putExtra("path",list.get(index));
                    intent.putExtra("name","视频播放");
                    mContext.startActivity(intent);
                }else {
                    // The viewer gets only the picture URLs, so the tapped index, which is below
                    // pics.length here, points at the same picture.
                    List<String> list= Arrays.asList(finalPics);
                    ArrayList<String> datas=new ArrayList<>(list);
                    ImageViewerHelper.INSTANCE.showImages(mContext, datas, index, true);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
