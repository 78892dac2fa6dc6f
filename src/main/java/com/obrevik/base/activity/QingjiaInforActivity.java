/*
 * Loads one leave request by the intent's "id" and shows the student, the dates, the reason, any
 * reply, and the lessons affected. The lessons go into datas, which is shown by
 * QingjiaBanciAdapter. initData sets up the list and calls getInfor, which fills every view in its
 * success callback. The refuse and agree buttons call approve. A successful approve posts a
 * refresh event and calls getInfor again, so the screen shows the new state. Each callback hides
 * the loading indicator. A message containing "登录令牌" becomes a login prompt.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.QingjiaBanciAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Leave;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 请假详情 of the leave id (QINGJIA_GET) with the lessons it covers; a request not yet decided (type1 empty) can be
 * approved or refused (QINGJIA_OPR type "1"/"2"), after which the lists are told to reload (REFRESH_QINGJIA).
 */
public class QingjiaInforActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.lv_bottom)
    LinearLayout lvBottom;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Read once in initData; both the fetch and the approve request send it as "id".
     */
    String id;
    /**
     * This list is owned by the activity and shared with the adapter. It is cleared and refilled
     * in place so the adapter keeps the same list instance.
     */
    ArrayList<Leave.Course> datas = new ArrayList<>();
    QingjiaBanciAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingjia_infor;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("请假详情");
        // The buttons start hidden and appear only if the fetched request has an empty type1.
        lvBottom.setVisibility(View.GONE);
        adapter = new QingjiaBanciAdapter(mContext, datas);
        // The adapter and layout manager are set before the first fetch, so the later
        // notifyDataSetChanged has a list to refresh.
        RecycleUtils.initVerticalRecyleNoScrll(rvList);
        rvList.setAdapter(adapter);
        getInfor();
    }

    void getInfor() {
        // The user is refreshed from the application on each fetch. approve reads this field
        // without reloading, so it relies on a previous getInfor.
        user = BaseApplication.getInstance().getUser_2();
        // When no user is available, nothing is requested and the screen keeps its empty state.
        if (user == null) {
            return;
        }
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.QINGJIA_GET).post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel<Leave>>() {
                    @Override
                    public void onSuccess(BaseModel<Leave> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            Leave.Student infor = model.getData().getList();
                            // The radius is set before the image loads; the default avatar
                            // drawable is used by the load options.
                            ivAvatar.setCornerRadius(100);
                            ImageLoader.getInstance().displayImage(infor.getHeade_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
                            tvName.setText(infor.getStuudent_name());
                            tvPhone.setText(infor.getPhone());
                            tvState.setText(infor.getType());
                            tvTime.setText("请假时间：" + infor.getStatime() + " ~ " + infor.getEndtime());
                            tvApplyTime.setText("申请时间：" + infor.getApply_time());
                            tvContent.setText("请假原因：" + infor.getMsg());
                            // With no reply, the text is blank rather than a bare "回复：" label.
                            tvReply.setText(isNull(infor.getReply()) ? "" : "回复：" + infor.getReply());
                            // The buttons show only while type1 is empty, so after an approve the
                            // refetch hides them once the server fills type1.
                            lvBottom.setVisibility(isNull(infor.getType1()) ? View.VISIBLE : View.GONE);
                            // The old rows are cleared even when the response has no course list,
                            // so a refetch never shows stale lessons.
                            datas.clear();
                            if (model.getData().getCourse() != null) {
                                datas.addAll(model.getData().getCourse());
                            }
                            // The adapter is notified once, after the list is fully replaced.
                            adapter.notifyDataSetChanged();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * type "1" approves, "2" refuses.
     */
    void approve(String type) {
        // It returns without a request when no user was loaded by getInfor.
        if (user == null) {
            return;
        }
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.QINGJIA_OPR).post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .addParam("type", type)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("操作成功");
                            // Other screens subscribed to REFRESH_QINGJIA are told to reload their
                            // lists.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_QINGJIA));
                            // A refetch updates the state text and the button visibility from the
                            // server, not from local guesses.
                            getInfor();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * The two decision buttons map to approve types "2" and "1"; the back icon just closes the
     * screen.
     */
    @OnClick({R.id.iv_left, R.id.tv_refuse, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_refuse:
                approve("2");
                break;
            case R.id.tv_agree:
                approve("1");
                break;
        }
    }
}
