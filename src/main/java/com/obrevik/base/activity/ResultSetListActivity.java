/*
 * Shows an editable list of `Chengji` records received under the `"student"` extra and returns the
 * edited list to the caller. Row callbacks from the adapter delete a record after confirmation, or
 * set its `is_test` flag to `"0"` or `"1"` from a two-option popup. Each change redraws the whole
 * list. Saving refuses to finish while any record lacks a `num`; otherwise the list goes back
 * under `"data"` with `RESULT_OK`, and the back icon closes without a result.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.ResultSetAdapter;
import com.obrevik.base.model.Chengji;
import com.obrevik.base.view.Pop2Type;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;

public class ResultSetListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    
    ArrayList<Chengji>datas=new ArrayList<>();

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // Replaces the empty default list with the caller's list, which must have been put as an
        // `ArrayList` of `Chengji`.
        datas =(ArrayList<Chengji>)getIntent().getSerializableExtra("student");

        tvTitle.setText("成绩录入");
        tvRight.setText("保存");
        // Loads the current user from the application singleton into the inherited `user` field.
        user = BaseApplication.getInstance().getUser_2();

        // The adapter subclass supplies the per-row actions; each receives the row index and edits
        // `datas` directly.
        adapter=new ResultSetAdapter(mContext,datas) {
            @Override
            public void remove(int mIndex) {
                new CircleDialog.Builder().setText("确定要删除？")
                        .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes by the index captured when the dialog opened, then redraws
                            // all rows so positions after it shift up; the negative button's
                            // handler does nothing.
                            datas.remove(mIndex);
                            ResultSetListActivity.this.adapter.notifyDataSetChanged();
                        } }).setNegative("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        } }).show(getSupportFragmentManager());

            }

            @Override
            public void test(int mIndex) {
                Pop2Type type = new Pop2Type(ResultSetListActivity.this.mContext){
                    @Override
                    public void ok1(String x) {
                        // `ok1` marks the row `"0"` and `ok2` marks it `"1"`; the string argument
                        // is ignored.
                        datas.get(mIndex).setIs_test("0");
                        ResultSetListActivity.this.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void ok2(String x) {
                        datas.get(mIndex).setIs_test("1");
                        ResultSetListActivity.this.adapter.notifyDataSetChanged();
                    }
                };
                // Labels the popup's two choices before showing it.
                type.setData("正常","缺考");
                type.show();
            }
        };
        // Configures `rvList` through the shared helper before the adapter is attached.
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    ResultSetAdapter adapter;
    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Stops at the first record whose `num` passes the `isNull` check. For example,
                // with three records where only the second lacks a `num`, the toast names the
                // second student, no result is set, and the screen stays open.
                for (int i = 0; i < datas.size(); i++) {
                    if(isNull(datas.get(i).getNum())){
                        ToastUtils.show(datas.get(i).getStudent_name()+"未设置成绩！");
                        return;
                    }
                }

                Intent intent=new Intent();
                // Returns the whole list, including deletions and `is_test` changes; it can go in
                // as a serializable extra because it arrived as one.
                intent.putExtra("data",datas);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_set_list;
    }
}
