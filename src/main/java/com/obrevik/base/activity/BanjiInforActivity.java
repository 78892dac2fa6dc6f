/*
 * Class detail screen built around the class id passed in the "id" extra. initData sets up a
 * two-tab pager whose fragments are created for that id, then getInfor requests the class header
 * from BANJI_INFOR and fills in the name, teacher and student count. The title-bar button opens
 * ScheduleAddActivity.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.R;
import com.obrevik.base.adapter.HuDongViewPagerAdapter;
import com.obrevik.base.fragment.BnjiInforPaikeFragment;
import com.obrevik.base.fragment.BnjiInforStudentFragment;
import com.obrevik.base.model.Banji;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 班级详情：header from BANJI_INFOR, tabs 排课 and 学员 of the class id; 排课 (tv_right) opens ScheduleAddActivity.
 */
public class BanjiInforActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Read from the intent in initData. It is null when the extra is missing, and the same value
     * goes to both fragments and to the request.
     */
    String id;
    /**
     * titles and fragments are filled in the same order, so index 0 is the 排课 tab with its
     * fragment, and index 1 is the 学员 tab.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initData, which BaseActivity calls from onPostCreate, so the bound views are
        // ready there.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banji_infor;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("班级详情");
        tvRight.setText("排课");
        titles.add("排课");
        titles.add("学员");
        fragments.add(BnjiInforPaikeFragment.newInstance(id));
        fragments.add(BnjiInforStudentFragment.newInstance(id));
        viewpager.setAdapter(new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the tab count, here 2, keeps every tab's fragment alive while switching
        // tabs, instead of destroying and reloading them.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the pager adapter's page titles and keeps tab
        // and page selection in step.
        layoutTab.setupWithViewPager(viewpager);
        getInfor();
    }

    void getInfor() {
        // Re-reads the current user from the application instead of using the copy BaseActivity
        // took in onCreate, so a login made since then is picked up.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            return;
        }
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.BANJI_INFOR).post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel<Banji.Student>>() {
                    @Override
                    public void onSuccess(BaseModel<Banji.Student> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // The reply data is parsed as Banji.Student, and its name, teacher
                            // name and student count fill the header.
                            tvName.setText(model.getData().getName());
                            tvTeacher.setText("上课老师：" + model.getData().getTeacher_name());
                            tvCount.setText("学员人数：" + model.getData().getStu_count());
                        } else if (model.getMsg().contains("登录令牌")) {
                            // Same token rule as on the other screens: a message containing "登录令牌"
                            // becomes "请登录", which sends the user to login.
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

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Starts ScheduleAddActivity with no extras; the class id is not passed along.
                startActivity(ScheduleAddActivity.class);
                break;
        }
    }
}
