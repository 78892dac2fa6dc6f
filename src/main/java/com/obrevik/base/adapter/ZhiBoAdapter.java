/*
 * Binds one live-stream row from Zhibo.Infor: a cover image with display options built from
 * img_default, the title, the start time behind a fixed label, and the description. Rows use
 * listitem_zhibo and read from the list passed to the constructor, which ZhiBoListActivity edits
 * in place before notifying.
 */
package com.obrevik.base.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Zhibo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 直播列表行：封面、标题、开始时间、简介
 */
public class ZhiBoAdapter extends BaseRecycleAdapter<Zhibo.Infor> {

    public ZhiBoAdapter(ArrayList<Zhibo.Infor> datas) {
        super(datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        Zhibo.Infor infor = datas.get(position);
        ImageView image = holder.getView(R.id.iv_image);
        ImageLoader.getInstance().displayImage(infor.getList_image(), image, BaseApplication.getInstance().getOptions(R.mipmap.img_default));
        ((TextView) holder.getView(R.id.tv_title)).setText(infor.getTitle());
        ((TextView) holder.getView(R.id.tv_time)).setText("开始时间：" + infor.getSta_time());
        ((TextView) holder.getView(R.id.tv_msg)).setText(infor.getMsg());
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_zhibo;
    }
}
