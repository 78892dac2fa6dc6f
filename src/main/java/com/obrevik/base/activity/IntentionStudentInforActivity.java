/*
 * Shows the details of one intention student, loaded from the server using the "id" passed in the
 * starting intent. Below the details are two tabs, clues and trial records, and both are filled
 * from the same response. initData builds the tabs and then calls getInfor. getInfor stores the
 * returned record in infor, which the pop-up menu actions read when they start other screens. The
 * record is loaded again whenever a REFRESH_TRY or REFRESH_INTENTION event arrives and after
 * addCourse succeeds.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.adapter.XuFeiViewPagerAdapter;
import com.obrevik.base.fragment.IntentionStudentCluesFragment;
import com.obrevik.base.fragment.IntentionStudentTryRecordFragment;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.StudentIntention;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.PopIntentionMore;
import com.obrevik.base.view.PopStudent2More;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 意向学生-详情
 */
public class IntentionStudentInforActivity extends BaseActivity {
    /**
     * Built in initData from the fragments and titles lists, and set as the ViewPager2's adapter.
     */
    private XuFeiViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound as an ImageView even though the layout id is tv_right. initData gives it an icon; it
     * opens the PopStudent2More menu.
     */
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    /**
     * Stays null until the first successful getInfor. Most menu actions check for null and do
     * nothing, but edit passes the value on even while it is null.
     */
    StudentIntention.Student infor;
    /**
     * Paired with fragments by index: titles.get(i) is the tab label for fragments.get(i), and the
     * tab mediator relies on this pairing.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    IntentionStudentCluesFragment cluesFragment;
    IntentionStudentTryRecordFragment recordFragment;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_write_time)
    TextView tvWriteTime;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    /**
     * Read from the int extra "id", which defaults to 0 when absent. It is sent with every request
     * this screen makes.
     */
    int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intention_student_infor;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    /**
     * Both refresh events lead to the same full reload of the record and both tabs.
     */
    @Override
    public void onEventMainThread(EventBusModel model) {
        switch (model.getType()) {
            case REFRESH_TRY:
            case REFRESH_INTENTION:
                getInfor();
                break;
        }
    }

    @Override
    protected void initData() {
        // Other screens are started with the id as a String extra ("" + infor.getId(), so 42
        // becomes "42"). The edit screen is the exception and gets this int directly.
        id = getIntent().getIntExtra("id", 0);
        // If this is null, getInfor and addCourse return without sending anything, and the screen
        // keeps its empty state.
        user = BaseApplication.getInstance().getUser_2();

        tvTitle.setText("详情");
        tvRight.setImageResource(R.mipmap.title_more);

        tvRight.setVisibility(View.VISIBLE);
        titles.add("线索");
        titles.add("试听记录");
        cluesFragment = IntentionStudentCluesFragment.newInstance("1");
        recordFragment = IntentionStudentTryRecordFragment.newInstance("2");
        fragments.add(cluesFragment);
        fragments.add(recordFragment);

        viewPagerAdapter = new XuFeiViewPagerAdapter(mContext, fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // A limit of 2, equal to the number of tabs, keeps both pages alive next to the current
        // one. Each keeps the data given to it through setDatas.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Labels each tab with titles.get(position). attach must come after setAdapter, because
        // TabLayoutMediator throws if the ViewPager2 has no adapter yet.
        TabLayoutMediator mediator = new TabLayoutMediator(layoutTab, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        mediator.attach();
        getInfor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the back arrow, the iv_more menu and the tv_right menu. Each menu is an anonymous
     * subclass whose overridden callbacks run when the user picks an entry.
     */
    @OnClick({R.id.iv_left, R.id.iv_more, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_more:
                new PopIntentionMore(mContext) {
                    @Override
                    public void tryAdd() {
                        if (infor != null) {
                            Intent intent = new Intent(mContext, TryAddActivity.class);
                            intent.putExtra("id", "" + infor.getId());
                            startActivity(intent);
                        }
                    }


                    // Unlike the other actions, this one has no null check. It passes the int id
                    // together with infor, which may still be null if nothing has loaded yet.
                    @Override
                    public void edit() {
                        Intent intent = new Intent(mContext, IntentionStudentAddActivity.class);
                        intent.putExtra("id", IntentionStudentInforActivity.this.id);
                        intent.putExtra("data", infor);
                        startActivity(intent);
                    }

                    @Override
                    public void add() {
                        // Asks for free text and passes it to addCourse only when the pop-up
                        // confirms with ok.
                        PopInput popInput = new PopInput(mContext) {
                            @Override
                            public void ok(String string) {
                                addCourse(string);
                            }
                        };
                        popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        popInput.show();
                    }

                    @Override
                    public void tryListen() {
                        // Only shows a toast. No screen is opened.
                        ToastUtils.show("试听");
                    }

                    @Override
                    public void baoming() {
                        if (infor != null) {
                            Intent intent = new Intent(mContext, BaomingActivity.class);
                            intent.putExtra("id", "" + infor.getId());
                            startActivity(intent);
                        }
                    }
                }.show(view);
                break;
            case R.id.tv_right:
                // This menu is anchored to tvRight, while the iv_more menu is anchored to the
                // clicked view.
                new PopStudent2More(mContext) {
                    @Override
                    public void add() {
                        if (infor != null) {
                            Intent intent = new Intent(mContext, TryAddActivity.class);
                            intent.putExtra("id", "" + infor.getId());
                            startActivity(intent);
                        }
                    }


                    @Override
                    public void tryList() {
                        if (infor != null) {
                            Intent intent = new Intent(mContext, IntentionTryListActivity.class);
                            intent.putExtra("id", "" + infor.getId());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void baoming() {
                        if (infor != null) {
                            Intent intent = new Intent(mContext, BaomingActivity.class);
                            intent.putExtra("id", "" + infor.getId());
                            startActivity(intent);
                        }
                    }
                }.show(tvRight);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the token and id and handles the reply in three callbacks: onSuccess for a parsed
     * response, onError with an error code, and onFailure for an IOException. Each callback calls
     * hideLoading first.
     */
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.INTENTION_STUDENT_GET)
                .post()
                .addParam("token", token)
                .addParam("id", "" + id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<StudentIntention>>() {
                    @Override
                    public void onSuccess(BaseModel<StudentIntention> baseModel) {
                        hideLoading();
                        if (baseModel.isSuccess()) {
                            log_e(baseModel.toString());
                            // getList returns the single student record here, not a list. When it
                            // is null, nothing on the screen changes.
                            if (baseModel.getData().getList() != null) {
                                Log.e("111111", "" + baseModel.getData().getList().toString());
                                infor = baseModel.getData().getList();
                                tvName.setText("" + infor.getName());
                                tvIntention.setText("" + infor.getIntention_name());
                                tvMobile.setText("联系电话：" + infor.getPhone());
                                tvParent.setText("家长姓名：" + infor.getParentsnames());
                                tvSchool.setText("咨询校区：" + infor.getSchool_name());
                                tvBirthday.setText("出生日期：" + infor.getBirth_time());
                                tvSource.setText("招生来源：" + infor.getSource2());
                                tvState.setText("" + infor.getTracking_name());
                                // create_time is formatted with the pattern "yyyy-MM-dd" before it
                                // is shown.
                                tvWriteTime.setText("录入时间：" + BaseUtil.TransTime(infor.getCreate_time(), "yyyy-MM-dd"));
                                tvWrite.setText("录入人：" + infor.getFounder2());
                                // Both tabs are refreshed from the same record, the clues from
                                // getClues and the trial records from getStrecord.
                                cluesFragment.setDatas(infor.getClues());
                                recordFragment.setDatas(infor.getStrecord());
                            }
                        } else {
                            // A failure message that mentions the login token is replaced by a
                            // prompt to log in. Any other server message is shown as it is.
                            if (baseModel.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(baseModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int erroCode) {
                        hideLoading();
                        // The "onError1:" prefix tells this toast apart from the "onError:" toast
                        // that addCourse shows.
                        showToast("onError1:" + erroCode);
                        log_e("onError:" + erroCode);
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
     * Sends the typed text together with the current id. On success it calls getInfor, so the
     * whole record and both tabs reload, and it shows a toast. Failures are handled the same way
     * as in getInfor.
     */
    void addCourse(String content) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.ADD_COURSE)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("content", content)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        hideLoading();
                        if (baseModel.isSuccess()) {
                            log_e(baseModel.toString());
                            getInfor();
                            showToast("添加成功");
                        } else {
                            if (baseModel.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(baseModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int erroCode) {
                        hideLoading();
                        showToast("onError:" + erroCode);
                        log_e("onError:" + erroCode);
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
