/*
 * Binds each check-in record row. It fills the avatar, names, creation time, the check-in time
 * formatted by getTime, the content and an approval-state label. It then builds a nested
 * three-column grid of the record's pictures followed by its videos. A tap on a grid cell opens
 * the image viewer for a picture cell and starts a video screen for a video cell; the length of
 * the split picture array tells the two apart. The state label is styled from the state field but
 * hidden at bind time, and its click listener calls the empty ok hook only for state "1".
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class StudentDakaDataAdapter extends BaseRecycleAdapter<DaKaRenwu.Infor> {
    int layoutId = R.layout.listitem_daka_data;
    private Context mContext;

    public StudentDakaDataAdapter(Context context, ArrayList<DaKaRenwu.Infor> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final DaKaRenwu.Infor infor = datas.get(position);
        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        iv_avatar.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(infor.getHeade_image(),iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView)holder.getView(R.id.tv_name)).setText(infor.getStudent_name());
        ((TextView)holder.getView(R.id.tv_date)).setText(infor.getCreate_time());
        ((TextView)holder.getView(R.id.tv_title)).setText(getTime(infor.getClockin_time()));
        ((TextView)holder.getView(R.id.tv_student)).setText("打卡学员："+infor.getStudent_name());
        ((TextView)holder.getView(R.id.tv_content)).setText("打卡内容："+infor.getContent());
        // State "1" gets the blue bordered style and any other value gets the gray-on-white style,
        // so a recycled holder is restyled either way.
        if (infor.getState().equals("1")){
            ((TextView)holder.getView(R.id.tv_state)).setText("完成审批");
            ((TextView)holder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.main));
            ((TextView)holder.getView(R.id.tv_state)).setBackgroundResource(R.drawable.bg_button_blue_bor);
        }else {
            ((TextView)holder.getView(R.id.tv_state)).setText("已审批");
            ((TextView)holder.getView(R.id.tv_state)).setTextColor(mContext.getResources().getColor(R.color.gray));
            ((TextView)holder.getView(R.id.tv_state)).setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }
        ((TextView)holder.getView(R.id.tv_state)).setVisibility(View.INVISIBLE);
        RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);
        final ArrayList<String> finalDatas = new ArrayList<>();
        // Fields that isNull rejects become empty arrays, so the copies below work with zero
        // elements. String.split drops trailing empty pieces, so "p1,p2," yields two entries.
        String[] a = BaseActivity.isNull(infor.getPicture()) ?  new String[0]:infor.getPicture().split(",");
        String[] b = BaseActivity.isNull(infor.getVideo()) ? new String[0]: infor.getVideo().split(",");
        // Pictures come first, then videos. For pictures "p1,p2" and video "v1" the grid list is
        // [p1, p2, v1], so any index below a.length is a picture.
        String[] c = new String[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        List<String> list = Arrays.asList(c);
        finalDatas.addAll(list);
        // A new grid adapter is built and attached on every bind, so the nested grid always shows
        // this row's media.
        GoutongImageAdapter gridImageAdapter = new GoutongImageAdapter(mContext,finalDatas);
        RecycleUtils.initGridRecyleNoScroll(rv_list,3);
        rv_list.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // With the example list, tapping index 1 opens the viewer on the two pictures,
                // starting at p2; tapping index 2 goes to the video branch.
                if (a!=null&&i<a.length){
                    List<String> list = new ArrayList<>();
                    list = Arrays.asList(a);
                    ArrayList<String> ailist = new ArrayList<>(list);
                    ImageViewerHelper.INSTANCE.showImages(mContext,list, i, true);

                }else {
                    // The suffix check is case-sensitive. Only URLs ending in uppercase "MOV" go
                    // through ACTION_VIEW with a video MIME type, so the system picks the player.
                    // Every other video URL, including one ending in lowercase "mov", opens in
                    // EmWebActivity with the URL as the "path" extra.
                    if (finalDatas.get(i).endsWith("MOV")){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(finalDatas.get(i)), "video/*");
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, EmWebActivity.class);
                        intent.putExtra("path", finalDatas.get(i));
                        intent.putExtra("name", "视频播放");
                        mContext.startActivity(intent);
                    }

                }
            }
        });

        ((TextView)holder.getView(R.id.tv_state)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infor.getState().equals("1")){
                    ok(position);
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }


    /**
     * Empty hook for acting on a record in state "1"; a subclass can override it to use the row
     * position.
     */
    public void ok(int i) {

    }
    /**
     * Treats the string as Unix time in seconds and appends "000" to turn it into milliseconds, so
     * "120" becomes 120000 ms. The result is formatted as yyyy-MM-dd in the device's default time
     * zone. Null or empty input returns an empty string, and a non-numeric string makes
     * Long.parseLong throw NumberFormatException.
     */
    String getTime(String str){
        if (BaseActivity.isNull(str)){
            return "";
        }
        SimpleDateFormat  sdf = new SimpleDateFormat ("yyyy-MM-dd");
        String    date = sdf.format(new Date(Long.parseLong(str+"000")));
        return date;
    }
}
