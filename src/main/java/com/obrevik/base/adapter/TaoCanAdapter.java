/*
 * Binds package rows showing a name and a price. The keytype string given at construction decides
 * whether the name column shows the course name or the record's own name.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Taocan;

import java.util.ArrayList;

public class TaoCanAdapter extends BaseRecycleAdapter<Taocan.Student> {
    int layoutId = R.layout.listitem_taocan;

    private Context mContext;
    /**
     * The keytype is set once per adapter and applies to every row. It is compared against "1"
     * during binding.
     */
    String keytype;

    public TaoCanAdapter(Context mContext, ArrayList<Taocan.Student> data,String keytype) {
        super(data);
        this.mContext = mContext;
        this.keytype=keytype;
    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        Taocan.Student  temp=datas.get(position);

        // With keytype "1" a row shows getCourse_name(); any other value, such as "0", shows
        // getName(). The price is shown the same way in both cases.
        if(keytype.equals("1")){
            ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getCourse_name());
        }else {
            ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getName());
        }
        ((TextView) baseHolder.getView(R.id.tv_price)).setText(temp.getPrice());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
