/*
 * Binds renewal-warning rows for YJ.Student: avatar, name, coloured status, course, remaining
 * amount and unit, plus a reminder label shown only when one is set. The edit flag decides whether
 * a checked or unchecked mark, taken from each student's isCheck, precedes the name. Rows pick up
 * a new flag value only when they are bound again.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.YJ;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 续费预警的行：头像、姓名、状态、课程、剩余和单位，提醒状态显示在右侧。
 * 编辑模式下姓名前显示勾选框（YJ.Student.isCheck），点行由调用方切换勾选。
 */
public class XuFeiYuJingAdapter extends BaseRecycleAdapter<YJ.Student> {
    int layoutId = R.layout.listitem_xufei;

    private Context mContext;
    private boolean edit;

    public XuFeiYuJingAdapter(Context mContext, ArrayList<YJ.Student> data) {
        super(data);
        this.mContext = mContext;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Only stores the flag; the caller has to refresh the list for rows to show or drop their
     * check marks.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        YJ.Student temp = datas.get(position);
        RoundedImageView avatar = baseHolder.getView(R.id.iv_avatar);
        avatar.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(temp.getImage(), avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));

        TextView tv_name = baseHolder.getView(R.id.tv_name);
        tv_name.setText(temp.getStuden_name());
        if (edit) {
            // The mark goes on the name's left edge. The else branch clears it, because a recycled
            // row may still carry a mark from edit mode.
            tv_name.setCompoundDrawablesWithIntrinsicBounds(temp.isCheck() ? R.mipmap.check_p : R.mipmap.check_n, 0, 0, 0);
        } else {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        TextView tv_state = baseHolder.getView(R.id.tv_state);
        tv_state.setText(temp.getStates());
        // 状态颜色同续费列表：正常绿，已超时/已到期红，即将到期黄，其他黑
        if ("正常".equals(temp.getStates())) {
            tv_state.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if ("已超时".equals(temp.getStates()) || "已到期".equals(temp.getStates())) {
            tv_state.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if ("即将到期".equals(temp.getStates())) {
            tv_state.setTextColor(mContext.getResources().getColor(R.color.yellowd));
        } else {
            tv_state.setTextColor(mContext.getResources().getColor(R.color.word_black));
        }
        ((TextView) baseHolder.getView(R.id.tv_class)).setText(temp.getCourse_name());
        ((TextView) baseHolder.getView(R.id.tv_left)).setText(temp.getResidue_hour());
        ((TextView) baseHolder.getView(R.id.tv_unit)).setText(temp.getUnit());

        // 行内按钮不用：操作都在点行弹出的 PopXufeiTip 里；tv_tip 只显示提醒状态
        TextView tv_tip = baseHolder.getView(R.id.tv_tip);
        // setClickable(false) has to come after this line, because setOnClickListener makes the
        // view clickable even when given null. Together the two lines let taps on the label fall
        // through to the row.
        tv_tip.setOnClickListener(null);
        tv_tip.setClickable(false);
        // A null or an empty reminder name both hide the label.
        if (temp.getRemind_name() == null || temp.getRemind_name().length() == 0) {
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(temp.getRemind_name());
        }
        // The buy button is always hidden in this list.
        baseHolder.getView(R.id.tv_buy).setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
