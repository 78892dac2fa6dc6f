/*
 * Shows one student's clock-in submissions in a vertical list. initData reads the two ids from the
 * intent, takes the current user, attaches the adapter and calls getList. getList posts the token
 * and both ids to the server and, on success, replaces the list contents and refreshes the
 * adapter. Failures show up as toasts or an error message, and the loading indicator is hidden on
 * each of the three callback paths.
 */
package com.obrevik.base.activity;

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
import com.obrevik.base.BaseConfig;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.StudentDakaDataAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DaKaRenwu;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * One student's submissions ("id" extra = student id) in the clock-in given by "clockin_id".
 */
public class StudentDakaListActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Both values come from intent extras and are null if an extra is absent. They go out as
     * request parameters unchanged.
     */
    String id, clockin_id;
    StudentDakaDataAdapter adapter;
    /**
     * The list given to the adapter. getList clears and refills this same instance, then calls
     * notifyDataSetChanged.
     */
    ArrayList<DaKaRenwu.Infor> datas = new ArrayList<>();

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_daka_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        clockin_id = getIntent().getStringExtra("clockin_id");
        // If user is null, getList sends nothing and the list stays empty.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("打卡记录");
        adapter = new StudentDakaDataAdapter(mContext, datas);
        // The list's layout is set up before the adapter is attached.
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        getList();
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        // Only the back icon is bound to this handler, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    void getList() {
        // Without a user there is no token to send, so the method returns before showing the
        // loading indicator, leaving nothing to hide.
        if (user == null) {
            return;
        }
        // Each of the three callbacks below starts with hideLoading, so this indicator is closed
        // however the request ends.
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.DAKA_JOIN_LIST_INFOR)
                .post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .addParam("clockin_id", clockin_id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<DaKaRenwu<DaKaRenwu.Infor>>>() {
                    @Override
                    public void onSuccess(BaseModel<DaKaRenwu<DaKaRenwu.Infor>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // Clearing before addAll makes a repeated call replace the rows rather
                            // than append to them. A null list from the server leaves the list
                            // empty.
                            datas.clear();
                            if (model.getData().getList() != null) {
                                datas.addAll(model.getData().getList());
                            }
                            adapter.notifyDataSetChanged();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // The numeric code is both shown to the user and logged.
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure shows a network error and logs the exception text.
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
