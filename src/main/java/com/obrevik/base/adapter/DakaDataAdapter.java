/*
 * Binds each check-in record into a list row showing the avatar, name, time, student, content and
 * the one title given to the constructor, plus a state label styled by whether the state equals
 * "1". The record's picture and video URLs are stored as comma-separated strings. They are joined,
 * pictures first, into one list that GoutongImageAdapter shows in a non-scrolling three-column
 * grid. Tapping a grid cell opens the image viewer for a picture, or a video intent or
 * EmWebActivity for a video. Tapping the label of a state-"1" row calls ok with the row position.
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
import com.obrevik.base.model.DaKaRenwu;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DakaDataAdapter extends BaseRecycleAdapter<DaKaRenwu.Infor> {
    private Context mContext;
    /**
     * Handed back by getLayoutId as the layout used for every row.
     */
    int layoutId = R.layout.listitem_daka_data;
    /**
     * The same text goes into every row's title view, whatever the record.
     */
    String title;

    public DakaDataAdapter(Context context, ArrayList<DaKaRenwu.Infor> datas,String title) {
        super(datas);
        mContext = context;
        this.title=title;
    }


    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final DaKaRenwu.Infor infor = datas.get(position);
        RoundedImageView avatarImage = (RoundedImageView) holder.getView(R.id.iv_avatar);
        avatarImage.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(infor.getImg(), avatarImage, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_date)).setText(infor.getCreate_time());
        ((TextView) holder.getView(R.id.tv_title)).setText(title);
        ((TextView) holder.getView(R.id.tv_student)).setText("打卡学员："+infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_content)).setText("打卡内容："+infor.getContent());
        // getState must not return null, since equals is called on it. State "1" gets
        // main-coloured text on a bordered background, and only that state makes the label react
        // to taps below; any other value gets grey text on white.
        if(infor.getState().equals("1")){
            ((TextView) holder.getView(R.id.tv_state)).setText("完成审批");
            ((TextView) holder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.main));
            ((TextView) holder.getView(R.id.tv_state)).setBackgroundResource(R.drawable.bg_button_blue_bor);
        }else{
            ((TextView) holder.getView(R.id.tv_state)).setText("已审批");
            ((TextView) holder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.gray));
            ((TextView) holder.getView(R.id.tv_state)).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        RecyclerView recyclerList = (RecyclerView) holder.getView(R.id.rv_list);
        final ArrayList<String> finalDatas = new ArrayList<>();
        final String[] pictures;
        // An empty array for a field that isNull reports empty keeps the length arithmetic below
        // working with no further null checks; String.split also drops trailing empty pieces, so
        // "a.jpg," yields one entry.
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
        // Pictures fill the first indexes and videos follow, so for pictures "a.jpg,b.jpg" and
        // video "c.MOV" the grid holds three cells and index 2 is the video.
        String[] result = new String[pictures.length + videos.length];
        System.arraycopy(pictures, 0, result, 0, pictures.length);
        System.arraycopy(videos, 0, result, pictures.length, videos.length);
        finalDatas.addAll(Arrays.asList(result));
        // A new grid adapter and click listener are built on every bind, so the cells always
        // reflect the record now bound to this row.
        GoutongImageAdapter goutongImageAdapter=new GoutongImageAdapter(mContext,finalDatas);
        RecycleUtils.initGridRecyleNoScroll(recyclerList, 3);
        recyclerList.setAdapter(goutongImageAdapter);

        goutongImageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Because pictures come first, any index below pictures.length is a picture and
                // the same index is its start position in the picture-only list given to the
                // viewer. pictures is never null, as both branches above assign an array.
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
                // The state is checked again at tap time, so labels of rows in any other state do
                // nothing.
                if(infor.getState().equals("1")){
                    ok(position);
                }
            }
        });
    }

    /**
     * Receives the bound row position from the state label's listener; the body here is empty.
     */
    public void ok(int position){

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
