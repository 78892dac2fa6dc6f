/*
 * Edits a list of per-student scores, each row showing name, score, remark and an attendance
 * label. Score and remark are not typed in place: tapping either field opens a PopInput dialog
 * whose ok callback writes into the Chengji item and refreshes the whole list. Row deletion and
 * attendance switching are passed out by position through the empty remove and test hooks for a
 * subclass to handle.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Chengji;
import com.obrevik.base.view.PopInput;

import java.util.ArrayList;

public class ResultSetAdapter extends BaseRecycleAdapter<Chengji> {
    int layoutId = R.layout.listitem_student_result_set;

    private Context mContext;

    public ResultSetAdapter(Context mContext, ArrayList<Chengji> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final Chengji infor = datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(infor.getStudent_name());
        ((EditText)holder.getView(R.id.tv_result)).setText(infor.getNum());
        ((EditText)holder.getView(R.id.ev_content)).setText(infor.getContent());
        // is_test "0" gives the normal label; any other value gives the other label.
        if (infor.getIs_test().equals("0")){
            ((TextView)holder.getView(R.id.tv_test)).setText("正常");
        } else {
            ((TextView)holder.getView(R.id.tv_test)).setText("缺考");

        }
        ((EditText)holder.getView(R.id.tv_result)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog writes straight into the shared item. notifyDataSetChanged then
                // rebinds every row so the EditText shows the new score.
                new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
                        infor.setNum(content);
                        notifyDataSetChanged();
                    }
                }.show();
            }
        });
        ((EditText)holder.getView(R.id.ev_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the score field, but writes the remark text instead.
                PopInput popInput = new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
                        infor.setContent(content);
                        notifyDataSetChanged();
                    }
                };
                // Only the remark dialog sets a text input type; the score dialog keeps PopInput's
                // default.
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();
            }
        });
        // The position is captured at bind time, so a handler must refresh the adapter after
        // removing to keep later positions right.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove(position);
            }
        });
        holder.getView(R.id.tv_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                test(position);
            }
        });
    }

    /**
     * Both hooks are empty here and are meant to be overridden by the owning screen.
     */
    public void remove(int position){}

    public void test(int position){}

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
