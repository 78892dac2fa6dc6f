/*
 * Builds one post row per GouTong.Student with teacher avatar, labelled text fields, an optional
 * file link and a three-column media grid. The grid joins comma-separated picture URLs and video
 * URLs into one list. Tapping a picture opens an image viewer over the pictures only, and tapping
 * a video opens EmWebActivity with its path. The cancel, like and reply controls pass the row
 * position to the hooks remove, good and reply. These hooks have empty bodies and only act when
 * overridden.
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

public class HuDongBlogAdapter extends BaseRecycleAdapter<GouTong.Student> {

    private Context mContext;

    int layoutId = R.layout.listitem_hudong;

    public HuDongBlogAdapter(Context context, ArrayList<GouTong.Student> models) {
        super(models);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final GouTong.Student infor = datas.get(position);

        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        iv_avatar.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(infor.getTeacher_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(infor.getTeacher_name());
        ((TextView) holder.getView(R.id.tv_date)).setText(infor.getCreate_time());
        ((TextView) holder.getView(R.id.tv_topic)).setText(infor.getTitle());
        ((TextView) holder.getView(R.id.tv_course)).setText("课程：" + infor.getCourse_name());
        ((TextView) holder.getView(R.id.tv_team)).setText("班级：" + infor.getTeam_name());
        ((TextView) holder.getView(R.id.tv_student)).setText("学员：" + infor.getStudent_name());
        ((TextView) holder.getView(R.id.tv_content)).setText("内容：" + infor.getContent());

        // The file row is hidden when isNull reports no file. The click listener below is attached
        // either way, but a GONE view receives no clicks.
        if (BaseActivity.isNull(infor.getFile())) {
            ((TextView) holder.getView(R.id.tv_file)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.tv_file)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_file)).setText("文件：" + infor.getFile());
        }
        ((TextView) holder.getView(R.id.tv_file)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This builds a plain ACTION_VIEW intent on the parsed file string, so the system
                // picks an app for the URI.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(infor.getFile());
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        });
        RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);
        List<String> list = new ArrayList<>();
        final String[] arr_img;
        // With no picture string the array is empty. Otherwise a comma split is used, so
        // "a.jpg,b.jpg" gives two entries.
        if (BaseActivity.isNull(infor.getPicture())) {
            arr_img = new String[]{};
        } else {
            arr_img = infor.getPicture().split(",");
        }
        String[] arr_vid;
        // Videos follow the same rule as pictures: an empty array or a comma split.
        if (BaseActivity.isNull(infor.getVideo())) {
            arr_vid = new String[]{};
        } else {
            arr_vid = infor.getVideo().split(",");
        }

        // pictures first, then videos
        final String[] arr = new String[arr_img.length + arr_vid.length];
        // Pictures fill indices 0 to n-1 and videos start at index n. With 2 pictures and 1 video,
        // arr has length 3 and the video sits at index 2.
        System.arraycopy(arr_img, 0, arr, 0, arr_img.length);
        System.arraycopy(arr_vid, 0, arr, arr_img.length, arr_vid.length);

        list = Arrays.asList(arr);
        // Arrays.asList returns a fixed-size list that is not a java.util.ArrayList. Copying it
        // makes the cast in the next statement valid.
        final List<String> datas = new ArrayList<>(list);
        final GoutongImageAdapter adapter = new GoutongImageAdapter(mContext, (ArrayList<String>) datas);

        // This sets up a three-column grid for the combined media list.
        RecycleUtils.initGridRecyleNoScroll(rv_list, 3);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position11) {
                // An index below the picture count counts as a picture, and the viewer opens over
                // the picture list alone at that same index. In the 2-picture, 1-video example,
                // taps on indices 0 and 1 open the viewer, and a tap on index 2 plays the video.
                if (arr_img != null && position11 < arr_img.length) {
                    List<String> list1 = new ArrayList<>();
                    list1 = Arrays.asList(arr_img);
                    ArrayList<String> arrayList = new ArrayList<>(list1);
                    ImageViewerHelper.INSTANCE.showImages(mContext, list1, position11, true);
                } else {
                    // Any index at or past the picture count is a video, and its URL is taken from
                    // the combined list at the tapped index.
                    Intent it = new Intent(mContext, EmWebActivity.class);
                    it.putExtra("path", datas.get(position11));
                    it.putExtra("name", "视频播放");
                    mContext.startActivity(it);
                }
            }
        });


        ((TextView) holder.getView(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound.
                remove(position);
            }
        });

        // The like button is hidden, so its listener below cannot fire while the button stays
        // GONE.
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
     * good, remove and reply are hooks with empty bodies. Each receives the bound row position.
     */
    public void good(int position) {
    }

    public void remove(int position) {
    }

    public void reply(int position) {
    }
}
