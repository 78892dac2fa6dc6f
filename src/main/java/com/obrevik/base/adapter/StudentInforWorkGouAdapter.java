/*
 * Binds each entry in a student's work list. It fills the title, creation time, course, area name
 * and content text. It then builds a nested three-column grid of the entry's pictures followed by
 * its videos. Tapping a picture cell opens the image viewer at that picture. Every video cell,
 * whatever its file extension, opens EmWebActivity with the URL as the "path" extra.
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

public class StudentInforWorkGouAdapter extends BaseRecycleAdapter<StudentManageJia.Student> {
    int layoutId = R.layout.listitem_student_manage_work_work;
    private Context mContext;

    public StudentInforWorkGouAdapter(Context context, ArrayList<StudentManageJia.Student> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final StudentManageJia.Student info = datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(info.getTitle());
        ((TextView)holder.getView(R.id.tv_date)).setText(info.getCreate_time());
        ((TextView)holder.getView(R.id.tv_course)).setText("课程："+info.getCourse_name());
        ((TextView)holder.getView(R.id.tv_school)).setText("校区："+info.getArea_name());
        ((TextView)holder.getView(R.id.tv_content)).setText("内容："+info.getContent());


        RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);
        final ArrayList<String> finalDatas = new ArrayList<>();
        // Fields that isNull rejects become empty arrays, so the copies below work with zero
        // elements; split drops trailing empty pieces.
        String[] a = BaseActivity.isNull(info.getPicture()) ?  new String[0]:info.getPicture().split(",");
        String[] b = BaseActivity.isNull(info.getVideo()) ? new String[0]: info.getVideo().split(",");
        // Pictures come first, then videos. With picture "a1" and videos "v1,v2" the grid holds
        // [a1, v1, v2], and a.length (1) marks where videos begin.
        String[] c = new String[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        List<String> list = Arrays.asList(c);
        finalDatas.addAll(list);
        // A fresh grid adapter and layout setup on each bind keep the nested grid in step with
        // this row's media.
        GoutongImageAdapter gridImageAdapter = new GoutongImageAdapter(mContext,finalDatas);
        RecycleUtils.initGridRecyleNoScroll(rv_list,3);
        rv_list.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // In the example, index 0 opens the viewer on [a1] at position 0, while indexes 1
                // and 2 open v1 and v2 in EmWebActivity.
                if (a!=null&&i<a.length){
                    List<String> list = new ArrayList<>();
                    list = Arrays.asList(a);
                    ArrayList<String> ailist = new ArrayList<>(list);
                    ImageViewerHelper.INSTANCE.showImages(mContext,list, i, true);

                }else {
                    Intent intent = new Intent(mContext, EmWebActivity.class);
                    intent.putExtra("path", finalDatas.get(i));
                    intent.putExtra("name", "视频播放");
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }


}
