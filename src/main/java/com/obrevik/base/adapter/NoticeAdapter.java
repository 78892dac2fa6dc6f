/*
 * Renders notice posts with the teacher's avatar and name, recipient and class lines, an optional
 * file line and a three-column grid of pictures and videos. Each bind builds a fresh
 * GoutongImageAdapter from the item's comma-separated picture and video fields, joined with
 * pictures first. Grid taps are routed by index: picture positions open an image viewer over the
 * pictures alone, and later positions open a video. The remove, good and reply icons forward the
 * bound position to hooks that do nothing unless overridden.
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
import java.util.List;

public class NoticeAdapter extends BaseRecycleAdapter<GouTong.Student> {
    int layoutId= R.layout.listitem_notice;
    private Context mContext;

    public NoticeAdapter(Context mContext, ArrayList<GouTong.Student> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        ((RoundedImageView)holder.getView(R.id.iv_avatar)).setCornerRadius(100);
        final GouTong.Student infor=datas.get(position);
        ImageLoader.getInstance().displayImage(infor.getTeacher_image(), ((RoundedImageView)holder.getView(R.id.iv_avatar)), BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView)holder.getView(R.id.tv_name)).setText(infor.getTeacher_name());
        ((TextView)holder.getView(R.id.tv_date)).setText(infor.getCreate_time());
        ((TextView)holder.getView(R.id.tv_topic)).setText(infor.getTitle());
        // An empty student name is shown as everyone rather than left blank, and the class line
        // below follows the same rule.
        if (BaseActivity.isNull(infor.getStudent_name())){
            ((TextView)holder.getView(R.id.tv_student)).setText("接收对象：所有人");
        }else{
            ((TextView)holder.getView(R.id.tv_student)).setText("接收对象："+infor.getStudent_name());
        }
        if (BaseActivity.isNull(infor.getTeam_name())){
            ((TextView)holder.getView(R.id.tv_team)).setText("班级：所有");
        }else{
            ((TextView)holder.getView(R.id.tv_team)).setText("班级："+infor.getTeam_name());
        }
        ((TextView)holder.getView(R.id.tv_content)).setText("内容："+infor.getContent());
        // Both branches set visibility so a reused row does not keep the previous post's file
        // line.
        if (BaseActivity.isNull(infor.getFile())){
            ((TextView)holder.getView(R.id.tv_file)).setVisibility(View. GONE);
        }else{
            ((TextView)holder.getView(R.id.tv_file)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tv_file)).setText("文件："+infor.getFile());
        }
        ((TextView)holder.getView(R.id.tv_file)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file URL is opened through an ACTION_VIEW intent so the system picks the
                // app. The listener is set even when the line is GONE, but then the line cannot be
                // tapped.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(infor.getFile());
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        });

        RecyclerView rlSample=holder.getView(R.id.rv_list);
        List<String> sampleStringListAll = new ArrayList<>();
        String[] List;
        // Empty fields become zero-length arrays, so the concatenation below needs no null checks.
        if (BaseActivity.isNull(infor.getPicture())){
            List=new String[0];
        }else{
            List = infor.getPicture().split(",");
        }
        String[] List2;
        if (BaseActivity.isNull(infor.getVideo())){
            List2=new String[0];
        }else{
            List2 = infor.getVideo().split(",");
        }
        // Pictures fill the front of result and videos follow. With pictures "a,b" and video "c",
        // result is [a, b, c] and index 2 is the first video.
        String[] result = new String[List.length+List2.length];
        System.arraycopy(List, 0, result,0,List.length);
        System.arraycopy(List2, 0, result, List.length, List2.length);
        List<String> strings = Arrays.asList(result);
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList before it
        // goes to the grid adapter.
        final ArrayList<String> sampleStringList = new ArrayList<>(strings);
        final GoutongImageAdapter adapter = new GoutongImageAdapter(mContext,sampleStringList );
        RecycleUtils.initGridRecyleNoScroll(rlSample,3);  // 初始化三列网格

        rlSample.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Indices below the picture count are pictures. The viewer gets only the pictures
                // list, so pos is also the right start index there.
                if (List!=null&&pos<List.length){
                    List<String> sampleStringList = Arrays.asList(List);
                    List<String> sampleStringList2 = new ArrayList<>(sampleStringList);
                    ImageViewerHelper.INSTANCE.showImages(mContext,sampleStringList2, pos, true);
                }else{
                    if (sampleStringList.get(pos).endsWith("MOV")){

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(sampleStringList.get(pos));
                        intent.setDataAndType(uri,"video/*");
                        mContext.startActivity(intent);
                    }else{
                        Intent intent = new Intent(mContext, EmWebActivity.class);
                        intent.putExtra("path", sampleStringList.get(pos));
                        intent.putExtra("name", "视频播放");
                        mContext.startActivity(intent);
                    }
                }

            }
        });

        // Each icon passes the position captured at bind time to its hook.
        holder.getView(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });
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

    public  void good(int position){

    }
    public  void reply(int position){

    }
    public  void remove(int position){

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
