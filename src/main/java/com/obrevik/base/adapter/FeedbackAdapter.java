/*
 * Binds a teacher's feedback entry into a list row. The row shows the teacher's avatar and name,
 * the date, title, course, student, content and team name, and an optional file line that opens
 * the file URL with an ACTION_VIEW intent. Comma-separated picture and video URLs are joined
 * pictures-first into a three-column GoutongImageAdapter grid. A tap on a grid cell opens the
 * image viewer for pictures or a player for videos. Three icons pass the row position to the
 * reply, remove and good methods.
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

public class FeedbackAdapter extends BaseRecycleAdapter<GouTong.Student> {
    private Context mContext;
    /**
     * Returned by getLayoutId; the listitem_feedback layout must hold every view id looked up in
     * bindData.
     */
    int layoutId = R.layout.listitem_feedback;

    public FeedbackAdapter(Context context, ArrayList<GouTong.Student> datas) {
        super(datas);
        mContext = context;
    }


    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        RoundedImageView avatarImage = (RoundedImageView) holder.getView(R.id.iv_avatar);
        avatarImage.setCornerRadius(100);
        final GouTong.Student infor = datas.get(position);
        ImageLoader.getInstance().displayImage(infor.getTeacher_image(), avatarImage, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(infor.getTeacher_name());
        ((TextView) holder.getView(R.id.tv_date)).setText(infor.getCreate_time());
        ((TextView) holder.getView(R.id.tv_topic)).setText(infor.getTitle());
        ((TextView) holder.getView(R.id.tv_course)).setText("课程："+infor.getCourse_name());
        ((TextView) holder.getView(R.id.tv_student)).setText("学员："+infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_content)).setText("内容："+infor.getContent());
        // An empty team still shows the team prefix with nothing after it, so the label stays in
        // place.
        if(BaseActivity.isNull(infor.getTeam_name())){
            ((TextView) holder.getView(R.id.tv_team)).setText("班级："+"");
        }else{
            ((TextView) holder.getView(R.id.tv_team)).setText("班级："+infor.getTeam_name());
        }
        // When isNull reports no file, the file line is hidden, which also keeps the tap handler
        // below from being reached.
        if(BaseActivity.isNull(infor.getFile())){
            ((TextView) holder.getView(R.id.tv_file)).setVisibility(View.GONE);
        }else{
            ((TextView) holder.getView(R.id.tv_file)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_file)).setText("文件：" +infor.getFile());
        }
        ((TextView) holder.getView(R.id.tv_file)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The file value is parsed as a URI as-is and left to whatever app handles
                // ACTION_VIEW for it.
                intent.setData(Uri.parse(infor.getFile()));
                mContext.startActivity(intent);
            }
        });
        RecyclerView recyclerList = (RecyclerView) holder.getView(R.id.rv_list);
        final ArrayList<String> finalDatas = new ArrayList<>();
        final String[] pictures;
        // A zero-length array for an empty field lets the merge below run without null checks.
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
        // Pictures go first, then videos: "a.png,b.png" with "c.MOV" gives [a.png, b.png, c.MOV],
        // so grid index 2 is a video.
        String[] result = new String[pictures.length + videos.length];
        System.arraycopy(pictures, 0, result, 0, pictures.length);
        System.arraycopy(videos, 0, result, pictures.length, videos.length);
        finalDatas.addAll(Arrays.asList(result));
        // A new grid adapter is made on each bind, so recycled rows never show another entry's
        // media.
        GoutongImageAdapter goutongImageAdapter=new GoutongImageAdapter(mContext,finalDatas);
        RecycleUtils.initGridRecyleNoScroll(recyclerList, 3);
        recyclerList.setAdapter(goutongImageAdapter);

        goutongImageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Any index under pictures.length points at a picture, and because pictures lead
                // the list it is also the start index in the picture-only list shown by the
                // viewer.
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
        // Each icon passes the position captured at bind time to its method: remove here, then
        // good and reply below.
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

    /**
     * The body is empty here, so a tap on the reply icon has no effect unless other code replaces
     * the method.
     */
    public void reply(int position) {

    }

    public void remove(int i) {

    }

    public void good(int i) {

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
