/*
 * Binds each row of a student sign-in list. It loads the avatar, shows a checked or unchecked mark
 * from the item's check flag, and fills the course, teacher, time and lesson-count text. It then
 * shows or hides the check mark, the confirm button and the bottom bar according to the item's
 * type. Taps on the remove, leave, confirm and content buttons and on the check mark each pass the
 * bound position to a public hook method. Each hook is empty here, so a subclass or anonymous
 * instance supplies the action. The check mark reaches its hook only when the type is "1";
 * otherwise a toast is shown.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Sign;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SignStudentAdapter extends BaseRecycleAdapter<Sign.Student2> {
    int layoutId = R.layout.listitem_sign_student;
    private Context mContext;

    public SignStudentAdapter(Context context, ArrayList<Sign.Student2> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        iv_avatar.setCornerRadius(100);
        Sign.Student2 infor = datas.get(position);
        ImageLoader.getInstance().displayImage(infor.getHeade_image(),iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        // Both branches set an image, so a recycled holder never keeps the mark from the row it
        // showed before.
        if (infor.isCheck()){
            ((ImageView)holder.getView(R.id.iv_check)).setImageResource(R.mipmap.check_p);
        }else {
            ((ImageView)holder.getView(R.id.iv_check)).setImageResource(R.mipmap.check_n);
        }
        ((TextView)holder.getView(R.id.tv_name)).setText(infor.getStudent_name());
        ((TextView)holder.getView(R.id.tv_course)).setText("课程："+infor.getCourse_name()+"("+infor.getTeam_name()+")");
        ((TextView)holder.getView(R.id.tv_teacher)).setText("老师："+infor.getTeacher_name());
        ((TextView)holder.getView(R.id.tv_date)).setText("上课时间："+infor.getTable_table());
        ((TextView)holder.getView(R.id.tv_yishang)).setText("已上："+infor.getSign_num()+"次  剩余："+infor.getResidue_hour()+"次");
        // Type "1" shows the check mark, the confirm button and the bottom bar. Type "2" hides the
        // first two but keeps their space (INVISIBLE) and removes the bar from layout (GONE). Any
        // other value leaves these three views as the recycled holder last had them.
        if (infor.getType().equals("1")){
            ((ImageView)holder.getView(R.id.iv_check)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tv_ok)).setVisibility(View.VISIBLE);
            (holder.getView(R.id.lv_bottom)).setVisibility(View.VISIBLE);
        }else if (infor.getType().equals("2")){
            ((TextView)holder.getView(R.id.tv_ok)).setVisibility(View.INVISIBLE);
            ((ImageView)holder.getView(R.id.iv_check)).setVisibility(View.INVISIBLE);
            (holder.getView(R.id.lv_bottom)).setVisibility(View.GONE);
        }
        ((TextView)holder.getView(R.id.tv_remove)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed to each hook is the one captured when this row was bound.
                remove(position);
            }
        });
        ((TextView)holder.getView(R.id.tv_leave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave(position);
            }
        });
        ((TextView)holder.getView(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok(position);
            }
        });
        ((TextView)holder.getView(R.id.tv_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content(position);
            }
        });
        ((ImageView)holder.getView(R.id.iv_check)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read again when the tap happens, from the same item object, so the
                // value at tap time decides whether select runs.
                if (infor.getType().equals("1")){
                    select(position);
                }else {
                    ToastUtils.show("今日未排课");
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Hooks called with the row position by the click listeners above; each body is empty, so a
     * tap does nothing until a subclass overrides the matching method.
     */
    public void remove(int i) {

    }

    public void leave(int i) {

    }

    public void ok(int i) {

    }

    public void content(int i) {

    }

    public void select(int i) {

    }
}
