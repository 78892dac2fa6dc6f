/*
 * Binds order-history rows: order number, course, amount, remaining count, and a total line whose
 * label text depends on the keytype given at construction.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.XFInfor;

import java.util.ArrayList;

public class XuFeeHistoryAdapter extends BaseRecycleAdapter<XFInfor.Student.Order> {
    int layoutId = R.layout.listitem_xufee_history;

    private Context mContext;
    /**
     * The keytype string selects the label for the purchased-amount line. The same getBuy_hour()
     * value is shown under every label.
     */
    String keytype;

    public XuFeeHistoryAdapter(Context mContext, ArrayList<XFInfor.Student.Order> data,String keytype) {
        super(data);
        this.mContext = mContext;
        this.keytype=keytype;
    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        XFInfor.Student.Order  temp=datas.get(position);
        ((TextView) baseHolder.getView(R.id.tv_order_id)).setText("订单编号："+temp.getOrder_num());
        ((TextView) baseHolder.getView(R.id.tv_order_name)).setText("课程："+temp.getCourse_name());
        ((TextView) baseHolder.getView(R.id.tv_order_price)).setText("金额："+temp.getPrice());

        // Keytypes "0", "2", "1" and "3" each pick their own label. Any other value reuses the "0"
        // label, so "5" is displayed exactly like "0".
        if(keytype.equals("0")){
            ((TextView) baseHolder.getView(R.id.tv_order_count)).setText("总课次："+temp.getBuy_hour());
        }else if(keytype.equals("2")){
            ((TextView) baseHolder.getView(R.id.tv_order_count)).setText("总课时："+temp.getBuy_hour());
        }else if(keytype.equals("1")){
            ((TextView) baseHolder.getView(R.id.tv_order_count)).setText("总课天："+temp.getBuy_hour());
        }else if(keytype.equals("3")){
            ((TextView) baseHolder.getView(R.id.tv_order_count)).setText("总天次："+temp.getBuy_hour());
        }else {
            ((TextView) baseHolder.getView(R.id.tv_order_count)).setText("总课次："+temp.getBuy_hour());
        }

        ((TextView) baseHolder.getView(R.id.tv_order_left)).setText("剩余："+temp.getSurplus());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
