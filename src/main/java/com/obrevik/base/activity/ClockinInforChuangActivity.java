/*
 * Shows one check-in challenge, loaded by id, together with its list of levels, and lets the
 * teacher who owns it publish or end it. initData reads id and teacher_id from the intent, sets up
 * the list and calls getInfor. getInfor posts the token and id; on success it stores the response
 * in infor and calls setData to fill the text, the state button and the list. Tapping the state
 * button chooses url from the current state and asks for confirmation, and save then posts to that
 * url. A successful save posts REFRESH_DAKA on EventBus, and onEventMainThread answers that by
 * calling getInfor again.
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
import com.obrevik.base.adapter.ClochinInforList2Adapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DaKaChuang;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ClockinInforChuangActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    /**
     * Hands the bound bar image to BaseActivity, which decides how it is used.
     */
    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_all_target)
    TextView tvAllTarget;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_astrict)
    TextView tvAstrict;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * Null until the first successful getInfor. The tv_content branch checks it before reading it.
     */
    DaKaChuang infor;

    /**
     * id is the challenge id sent to both endpoints. teacher_id is the owner, compared with the
     * logged-in user in setData. url is set by a tv_state tap and read later by save.
     */
    String id, teacher_id, url;

    ClochinInforList2Adapter adapter;

    /**
     * The list object behind the adapter. setData clears and refills it in place, so the adapter
     * keeps seeing the same list.
     */
    ArrayList<DaKaChuang.Infor.Infor2> datas = new ArrayList<>();
    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        // Only REFRESH_DAKA is handled; other event types are ignored. This screen's own save
        // posts that event, so a publish or end reloads the details.
        switch (eventBusModel.getType()) {
            case REFRESH_DAKA:
                getInfor();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockin_infor_chuangguan;
    }

    @Override
    protected void initData() {
        // setData calls equals on teacher_id, so the launching intent must supply it. id is only
        // passed on as a parameter.
        teacher_id = getIntent().getStringExtra("teacher_id");
        id = getIntent().getStringExtra("id");
        // When user is null, getInfor and save both return without showing loading or sending a
        // request.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("打卡详情");
        // The share icon is set but the view is hidden on the next line, so nothing shows unless
        // the view is made visible elsewhere.
        tvRight.setImageResource(R.mipmap.clockin_share);
        tvRight.setVisibility(View.GONE);
        adapter = new ClochinInforList2Adapter(mContext, datas) {
        };
        RecycleUtils.initVerticalRecyleNoScrll(rvList);
        rvList.setAdapter(adapter);
        // i indexes datas. The task screen gets the item's clockin_id and id, plus a title built
        // from its sort, e.g. sort 3 gives "第3关".
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Intent intent=new Intent(mContext,ClockinRenwuChuangActivity.class);
                intent.putExtra("clockin_id",datas.get(i).getClockin_id());
                intent.putExtra("task_id",datas.get(i).getId());
                intent.putExtra("title","第"+datas.get(i).getSort()+"关");
                startActivity(intent);
            }
        });
        getInfor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Five ids route here. tv_right and any other id not matched by a case fall through the switch
     * and do nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_content, R.id.tv_state, R.id.tv_student})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_content:
                if (infor == null) {
                    break;
                }
                Intent intent = new Intent(mContext, DakaJieshaoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("content",infor.getList().getIntroduce());
                startActivity(intent);
                break;
            case R.id.tv_state:
                // State "0" chooses the publish endpoint and "2" the end endpoint, and each then
                // opens the confirm dialog. "3" and any other state leave url untouched and show
                // nothing.
                if (infor.getList().getState().equals("0")){
                    url=BaseConfig.DAKA_START;
                    showDialogMessage(infor.getList().getState());
                }else if (infor.getList().getState().equals("2")){
                    url=BaseConfig.DAKA_END;
                    showDialogMessage(infor.getList().getState());
                }else if (infor.getList().getState().equals("3")){

                }
                break;
            case R.id.tv_student:
                Intent intent2 = new Intent(mContext, JoinStudentListActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
        }
    }

    /**
     * message is the state code, not display text. "0" selects the publish wording, and any other
     * value selects the end wording.
     */
    void showDialogMessage(String message) {
        // Confirm calls save. Cancel and the back key only dismiss.
        // setCanceledOnTouchOutside(false) is applied after show(), so a tap outside does not
        // close the dialog.
        new AlertDialog.Builder(this)
                .setTitle(message.equals("0")?"发布提示":"结束打卡")
                .setMessage(message.equals("0")?"您确认要发布打卡吗":"您确认要结束打卡吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .show()
                .setCanceledOnTouchOutside(false);
    }

    /**
     * Also called from onEventMainThread, so each reload repeats the spinner and replaces infor
     * entirely.
     */
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils
                .newBuilder()
                .url(BaseConfig.DAKA_CHUANG_GET)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<DaKaChuang>>() {
                    @Override
                    public void onSuccess(BaseModel<DaKaChuang> model) {
                        hideLoading();
                        // A failure message containing the login-token phrase becomes a login
                        // prompt. Any other failure shows the server's message as it is.
                        if (model.isSuccess()) {
                            infor = model.getData();
                            setData();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    // Every callback path calls hideLoading first, so the spinner from showLoading
                    // is cleared on success, on an HTTP error code and on a network failure.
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
     * Reads everything from infor.getList(). Example: sumcount 5 and sum 20 produce "累计打卡任务5/20次".
     */
    void setData() {
        tvName.setText(infor.getList().getTitle());
        tvDate.setText("起止日期：" + infor.getList().getTime());
        tvPeople.setText("参与对象：" + infor.getList().getParticipate());
        tvCount.setText("参与人数：" + infor.getList().getPartcount());
        tvAllTarget.setText("全部打卡任务（" + infor.getList().getNum() + "）");
        tvTarget.setText("累计打卡任务" + infor.getList().getSumcount() + "/" + infor.getList().getSum() + "次");
        tvAstrict.setText("每天最多解锁" + infor.getList().getAstrict() + "关");
        // Only the owner sees the state button. For anyone else it becomes INVISIBLE, which keeps
        // its space in the layout. For the owner with a state other than "0", "2" or "3", its
        // visibility is left as it was.
        if (teacher_id.equals(user.getUser_info().getId())) {
            if (infor.getList().getState().equals("0")) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("发布打卡");
                tvState.setTextColor(mContext.getResources().getColor(R.color.main));
                tvState.setBackgroundResource(R.drawable.bg_button_blue_bor);
            } else if (infor.getList().getState().equals("2")) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("结束打卡");
                tvState.setTextColor(mContext.getResources().getColor(R.color.main));
                tvState.setBackgroundResource(R.drawable.bg_button_blue_bor);
            } else if (infor.getList().getState().equals("3")) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("已结束");
                tvState.setTextColor(mContext.getResources().getColor(R.color.red));
                tvState.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }
        // Clearing before addAll replaces the tasks instead of appending them to the previous
        // load.
        datas.clear();
        datas.addAll(infor.getList().getTask());
        adapter.notifyDataSetChanged();
    }


    /**
     * Posts to whichever url the last tv_state tap chose, with the same token and id as getInfor.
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
                        // The screen does not refresh itself directly here. The posted
                        // REFRESH_DAKA event triggers getInfor through onEventMainThread.
                        if (model.isSuccess()) {
                            showToast("操作成功");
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
