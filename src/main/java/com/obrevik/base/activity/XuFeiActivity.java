/*
 * Shows renewal totals above a pager of renewal lists. initData builds the pages and tabs and then
 * calls getInfor. getInfor posts the user's token and fills the six day, week and month labels
 * from the reply. A REFRESH_XUFEE event runs getInfor again, and the title bar's right button
 * opens XuFeiStudentListActivity.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.adapter.XuFeiViewPagerAdapter;
import com.obrevik.base.fragment.XuFei1Fragment;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.YJSet;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 续费 home: the renewal figures of today, this week and this month (XY_GET), one tab per charge
 * type (XuFei1Fragment keytype "2" 课时, "3" 课次, "4" 课天, "5" 时段) and the way to 按学员续费.
 * The figures reload after a renewal (REFRESH_XUFEE).
 */
public class XuFeiActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_day_money)
    TextView tvDayMoney;
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.tv_week_money)
    TextView tvWeekMoney;
    @BindView(R.id.tv_week_count)
    TextView tvWeekCount;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_month_count)
    TextView tvMonthCount;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;

    /**
     * Both lists keep the same length and order, and onConfigureTab reads titles by the same
     * position the pager uses for fragments.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xufei;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, which initData and getInfor's callbacks use.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("续费");
        tvRight.setText("按学员续费");
        String[] names = {"课时", "课次", "课天", "时段"};
        for (int i = 0; i < names.length; i++) {
            titles.add(names[i]);
            // The keytype is built by string concatenation: i = 0 gives "" + 2 = "2", and i = 3
            // gives "5".
            fragments.add(XuFei1Fragment.newInstance("" + (i + 2), names[i]));
        }
        viewpager.setAdapter(new XuFeiViewPagerAdapter(mContext, fragments, titles));
        // With 4 pages and a limit of 4, ViewPager2 keeps all four fragments once they are created
        // instead of recreating them on swipe.
        viewpager.setOffscreenPageLimit(titles.size());
        // attach() needs the adapter already set on viewpager, so this must stay after setAdapter;
        // it then names each tab from titles.
        new TabLayoutMediator(layoutTab, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
        getInfor();
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_XUFEE:
                getInfor();
                break;
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(mContext, XuFeiStudentListActivity.class));
                break;
        }
    }

    void getInfor() {
        // Without a user no request is made and the labels keep whatever they show; the user field
        // is not reloaded here.
        if (user == null) {
            return;
        }
        OKHttpUtils.newBuilder().url(BaseConfig.XY_GET).post()
                .addParam("token", user.getToken())
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<YJSet<YJSet.Home>>>() {
            @Override
            public void onSuccess(BaseModel<YJSet<YJSet.Home>> data) {
                // hideLoading is called first in all three callbacks, so any loading indicator
                // closes whatever the outcome.
                hideLoading();
                if (data.isSuccess()) {
                    YJSet.Home home = data.getData().getList();
                    // For example, daymoney "120.00" and daycount 3 show as the rmb string
                    // followed by 120.00, and as 3笔.
                    String rmb = getResources().getString(R.string.rmb);
                    tvDayMoney.setText(rmb + home.getDaymoney());
                    tvDayCount.setText(home.getDaycount() + "笔");
                    tvWeekMoney.setText(rmb + home.getWeekmoney());
                    tvWeekCount.setText(home.getWeekcount() + "笔");
                    tvMonthMoney.setText(rmb + home.getMonthmoney());
                    tvMonthCount.setText(home.getMonthcount() + "笔");
                } else {
                    // A token-related message (one containing 登录令牌) becomes 请登录, other messages
                    // are shown as sent, and the labels keep their earlier values.
                    if (data.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(data.getMsg());
                    }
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
                // A network failure shows an error and leaves the figures unchanged.
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }
}
