/*
 * Lists DaKaChuang.Infor.Infor2 levels in the listitem_clockininfor_list layout that
 * ClochinInforListAdapter also uses. Each row has a level heading and the task requirement text.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.DaKaChuang;

import java.util.ArrayList;

public class ClochinInforList2Adapter extends BaseRecycleAdapter<DaKaChuang.Infor.Infor2> {
    int layoutId = R.layout.listitem_clockininfor_list;
    private Context mContext;

    public ClochinInforList2Adapter(Context context, ArrayList<DaKaChuang.Infor.Infor2> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // The heading joins the level number and the check-in count: sort 3 with 12 check-ins
        // reads "第3关  12人已打卡".
        DaKaChuang.Infor.Infor2 data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText("第" + data.getSort() + "关  " + data.getClockin_num() + "人已打卡");
        ((TextView) holder.getView(R.id.tv_content)).setText("任务要求：" + data.getContent());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
