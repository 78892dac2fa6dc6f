/*
 * Loads one calendar clock-in from the server by its id, fills the summary text views and the day
 * list from the reply, and lets the user open a day, the introduction or the participant list.
 * initData reads the id and the cached user, attaches the adapter to the shared datas list and
 * calls getInfor. A successful reply is kept in infor and drawn by setData. Publishing or ending
 * runs in order through onClick (which stores the endpoint in url), the confirm dialog, then save.
 * save's success posts REFRESH_DAKA, which onEventMainThread answers by calling getInfor, so the
 * screen redraws with the new state.
 */
package com.obrevik.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.ClochinInforListAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DaKa;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail of the calendar clock-in given by the "id" extra: its summary and its days. A day opens
 * that day's task; the creator can publish or end the clock-in.
 */
public class ClockinInforRiliActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Null until the first successful getInfor. The tv_content branch of onClick checks it before
     * reading the introduction.
     */
    DaKa<DaKa.Infor2> infor;

    /**
     * The tv_state branch of onClick sets url just before it opens the confirm dialog, and save
     * reads it. save therefore relies on one of those branches having chosen an endpoint first.
     */
    String id, url;

    ClochinInforListAdapter adapter;

    /**
     * The adapter holds this same list object, so setData clears and refills it in place rather
     * than replacing it. Assigning a new list here would leave the adapter showing the old rows.
     */
    ArrayList<DaKa.Infor3> datas = new ArrayList<>();

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case REFRESH_DAKA:
                getInfor();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockin_infor_rili;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // user may be null. In that case getInfor and save return without a request or any
        // message, and the screen stays unfilled.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("打卡详情");
        adapter = new ClochinInforListAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyleNoScrll(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Intent intent = new Intent(mContext, ClockinRenwuActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("time", datas.get(i).getTime());
                startActivity(intent);
            }
        });
        // The first load happens here; later loads come only through REFRESH_DAKA.
        getInfor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_content, R.id.tv_student, R.id.tv_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_content:
                // Before the first reply arrives there is no introduction to pass, so the tap is
                // ignored.
                if (infor == null) {
                    break;
                }
                Intent intent = new Intent(mContext, DakaJieshaoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("content", infor.getList().getIntroduce());
                startActivity(intent);
                break;
            case R.id.tv_student:
                Intent intent2 = new Intent(mContext, JoinStudentListActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
            case R.id.tv_state:
                // "0" publishes and "2" ends; other states offer nothing.
                if (infor.getList().getState().equals("0")) {
                    url = BaseConfig.DAKA_START;
                    showDialogMessage(infor.getList().getState());
                } else if (infor.getList().getState().equals("2")) {
                    url = BaseConfig.DAKA_END;
                    showDialogMessage(infor.getList().getState());
                }
                break;
        }
    }

    /**
     * The state picks the wording: "0" gives the publish prompt, and any other value, "2" when
     * called from onClick, gives the end prompt. Only the positive button acts, calling save with
     * the url already chosen. Cancel just closes the dialog.
     */
    void showDialogMessage(String state) {
        new AlertDialog.Builder(this)
                .setTitle(state.equals("0") ? "发布提示" : "结束打卡")
                .setMessage(state.equals("0") ? "您确认要发布打卡吗" : "您确认要结束打卡吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Posts token and id to DAKA_GET while a loading indicator is shown. Each of the three
     * callbacks calls hideLoading first, so the indicator comes down whatever the outcome.
     */
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils
                .newBuilder()
                .url(BaseConfig.DAKA_GET)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<DaKa<DaKa.Infor2>>>() {
                    @Override
                    public void onSuccess(BaseModel<DaKa<DaKa.Infor2>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            infor = model.getData();
                            setData();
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

    void setData() {
        // All summary fields come from infor.getList(); getList2 holds the per-day rows.
        DaKa.Infor2 data = infor.getList();
        tvName.setText(data.getTitle());
        tvDate.setText("起止日期：" + data.getTime());
        tvPeople.setText("参与对象：" + data.getParticipate());
        tvCount.setText("参与人数：" + data.getPartcount());
        // Two counts are joined into one line. For example, 30 clock-ins by 8 students reads
        // "累计打卡30次，打卡学员8人".
        tvTarget.setText("累计打卡" + data.getClockinCount() + "次，打卡学员" + data.getStudentclockin() + "人");
        // Only the creator sees the state control, and only while there is something to show.
        tvState.setVisibility(View.INVISIBLE);
        // Example for the creator: state "0" shows "发布打卡" and "2" shows "结束打卡", both in the main
        // colour; "3" shows "已结束" in red. Any other state, such as "1", leaves the control
        // invisible from the line above.
        if (data.getTeacher_id().equals(user.getUser_info().getId())) {
            if (data.getState().equals("0")) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("发布打卡");
                tvState.setTextColor(mContext.getResources().getColor(R.color.main));
            } else if (data.getState().equals("2")) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("结束打卡");
                tvState.setTextColor(mContext.getResources().getColor(R.color.main));
            } else if (data.getState().equals("3")) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("已结束");
                tvState.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
        datas.clear();
        // A missing day list leaves datas empty rather than failing, so the list simply shows no
        // rows.
        if (infor.getList2() != null) {
            datas.addAll(infor.getList2());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends token and id to whichever endpoint onClick stored in url. Only success or the message
     * is used from the reply.
     */
    void save() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils
                .newBuilder()
                .url(url)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("操作成功");
                            // On success the view is not updated directly; REFRESH_DAKA is
                            // broadcast instead. This activity receives it in onEventMainThread
                            // and reloads, so the new state comes from the server.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA));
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
}
