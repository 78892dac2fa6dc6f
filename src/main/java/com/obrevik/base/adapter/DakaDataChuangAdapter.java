/*
 * Binds a student's check-in submission for a task into the shared check-in row layout. It shows
 * the avatar from getImage and the clock-in time, plus a state label that reads as a correction
 * state instead of an approval state. Picture and video URL strings are split on commas and
 * concatenated pictures-first into one list for a three-column GoutongImageAdapter grid. A tap on
 * a grid cell routes pictures to the image viewer and videos to a video intent or EmWebActivity. A
 * tap on the label of a state-"1" row calls ok with the position.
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
import com.obrevik.base.model.DaKaTaskStudent;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DakaDataChuangAdapter extends BaseRecycleAdapter<DaKaTaskStudent.Infor> {
    private Context mContext;
    /**
     * Uses the same row layout as DakaDataAdapter, so both need the same view ids.
     */
    int layoutId = R.layout.listitem_daka_data;
    /**
     * Set into the title view of every row unchanged.
     */
    String title;

    public DakaDataChuangAdapter(Context context, ArrayList<DaKaTaskStudent.Infor> datas,String title) {
        super(datas);
        mContext = context;
        this.title=title;
    }


    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final DaKaTaskStudent.Infor infor = datas.get(position);
        RoundedImageView avatarImage = (RoundedImageView) holder.getView(R.id.iv_avatar);
        avatarImage.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(infor.getImage(), avatarImage, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_date)).setText(infor.getClockin_time());
        ((TextView) holder.getView(R.id.tv_title)).setText(title);
        ((TextView) holder.getView(R.id.tv_student)).setText("打卡学员："+infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_content)).setText("打卡内容："+infor.getContent());
        // Calling equals on getState requires a non-null state. "1" selects the highlighted
        // bordered style and enables the ok call below; every other value selects grey on white.
        if(infor.getState().equals("1")){
            ((TextView) holder.getView(R.id.tv_state)).setText("完成批改");
            ((TextView) holder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.main));
            ((TextView) holder.getView(R.id.tv_state)).setBackgroundResource(R.drawable.bg_button_blue_bor);
        }else{
            ((TextView) holder.getView(R.id.tv_state)).setText("已批改");
            ((TextView) holder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.gray));
            ((TextView) holder.getView(R.id.tv_state)).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        RecyclerView recyclerList = (RecyclerView) holder.getView(R.id.rv_list);
        final ArrayList<String> finalDatas = new ArrayList<>();
        final String[] pictures;
        // When isNull reports the field empty, a zero-length array stands in, so the copy and grid
        // sizes below need no null handling.
        if(BaseActivity.isNull(infor.getPicture())){
            pictures = new String[0];
        }else{
            pictures=infor.getPicture().split(",");
        }
        final String[] videos;
        if(BaseActivity.isNull(infor.getVideo())){
            videos = new String[0];
        }else{
            videos=infor.getVideo().split(",");
        }
        // The result is sized pictures plus videos and filled pictures-first; for "p1,p2" and
        // "v1.mp4" it is [p1, p2, v1.mp4], so grid index 2 is the video.
        String[] result = new String[pictures.length + videos.length];
        System.arraycopy(pictures, 0, result, 0, pictures.length);
        System.arraycopy(videos, 0, result, pictures.length, videos.length);
        finalDatas.addAll(Arrays.asList(result));
        // The grid adapter and its listener are rebuilt on every bind, so a recycled row never
        // keeps another record's media.
        GoutongImageAdapter goutongImageAdapter=new GoutongImageAdapter(mContext,finalDatas);
        // Three columns, with the grid's own scrolling turned off so it sits inside the outer
        // list.
        RecycleUtils.initGridRecyleNoScroll(recyclerList, 3);
        recyclerList.setAdapter(goutongImageAdapter);

        goutongImageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Indexes below pictures.length are pictures, so position doubles as the start
                // index in the picture-only list passed to the viewer; the viewer never receives
                // video URLs.
                if (pictures!=null&&position<pictures.length) {
                    List<String> data = new ArrayList<>();
                    data= Arrays.asList(pictures);
                    List<String> showData=new ArrayList<>(data);
                    ImageViewerHelper.INSTANCE.showImages(mContext,data,position,true);
                }else{
                    if(finalDatas.get(position).endsWith("MOV")){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(finalDatas.get(position));
                        intent.setDataAndType(uri, "video/*");
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, EmWebActivity.class);
                        intent.putExtra("path", finalDatas.get(position));
                        intent.putExtra("name", "视频播放");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        ((TextView) holder.getView(R.id.tv_state)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is re-read when tapped, so only state-"1" labels forward the position
                // to ok.
                if(infor.getState().equals("1")){
                    ok(position);
                }
            }
        });
    }

    /**
     * Gets the row position when a state-"1" label is tapped; nothing happens in this class
     * itself.
     */
    public void ok(int position){

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
