/*
 * Binds orders to rows. keytype is fixed at construction and decides, for every row, which title
 * and which amount field fill the course and price lines. Order number, status, student name and
 * order time are bound the same way for every type.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Order;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class OrderAdapter extends BaseRecycleAdapter<Order.Student> {
    int layoutId= R.layout.listitem_order;
    private Context mContext;
    /**
     * Order category code, compared against "1" to "4" in bindData.
     */
    String  keytype;
    public OrderAdapter(Context mContext, ArrayList<Order.Student> datas,String  keytype) {
        super(datas);
        this.mContext=mContext;
        this.keytype=keytype;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final Order.Student data=datas.get(position);

        ((RoundedImageView)holder.getView(R.id.iv_avatar)).setCornerRadius(100);
        ImageLoader.getInstance().displayImage(data.getHeadeImage(), ((RoundedImageView)holder.getView(R.id.iv_avatar)), BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));

        // Types "1", "3" and "4" show getPrice with a 元 unit: for example, price 99 with keytype
        // "3" gives "99元" after the package label. Type "2" shows getMoney with no unit. Any other
        // keytype leaves both lines as the inflated or reused view had them.
        if (keytype.equals("1")){
            ((TextView)holder.getView(R.id.tv_course)).setText("课程："+data.getCourseTitle());
            ((TextView)holder.getView(R.id.tv_price)).setText(data.getPrice()+"元");
        }else if (keytype.equals("2")){
            ((TextView)holder.getView(R.id.tv_course)).setText("商品："+data.getWaresTitle());
            ((TextView)holder.getView(R.id.tv_price)).setText(""+data.getMoney());
        }else if (keytype.equals("3")){
            ((TextView)holder.getView(R.id.tv_course)).setText("组合包："+data.getPackageTitle());
            ((TextView)holder.getView(R.id.tv_price)).setText(data.getPrice()+"元");
        }else if (keytype.equals("4")){
            ((TextView)holder.getView(R.id.tv_course)).setText("组合套餐："+data.getSetmealTitle());
            ((TextView)holder.getView(R.id.tv_price)).setText(data.getPrice()+"元");
        }

        ((TextView)holder.getView(R.id.tv_order_id)).setText("订单编号:"+data.getOrder_num());
        ((TextView)holder.getView(R.id.tv_state)).setText(data.getOrderStatus());
        ((TextView)holder.getView(R.id.tv_name)).setText("学员："+data.getStuden_name());
        ((TextView)holder.getView(R.id.tv_date)).setText("下单时间："+data.getCreate_time());

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
