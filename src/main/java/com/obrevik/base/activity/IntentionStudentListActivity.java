/*
 * Loads the intention-student groups from the server, then builds one IntentionStudentFragment per
 * group under a scrollable tab strip. A search posts the typed keyword on EventBus for subscribers
 * to reload. INTENTION_COUNT events carry a student whose group id and count are written into the
 * matching tab label. titles, groupIds and fragments are filled together in the group response, so
 * an index valid in one is valid in all. Three status buttons open IntentionListActivity with a
 * type code and a heading.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.adapter.HuDongViewPagerAdapter;
import com.obrevik.base.fragment.IntentionStudentFragment;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.StudentIntention;
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 意向学员：按分组分页签，搜索，按跟进状态查看
 */
public class IntentionStudentListActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Stays null until the group request succeeds.
     */
    private HuDongViewPagerAdapter viewPagerAdapter;
    List<String> titles = new ArrayList<>();
    /**
     * Holds group ids as strings, in the same order as titles. It maps an incoming group id back
     * to its tab index.
     */
    List<String> groupIds = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intention_student_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 每个分组第一页的首行带来该组的人数
     */
    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case INTENTION_COUNT:
                StudentIntention.Student student = (StudentIntention.Student) event.getObject();
                // "" + turns the numeric group id into text so it matches the stored string ids.
                // For example, group 5 becomes "5". If the event arrives before the groups are
                // loaded, or names an unknown group, indexOf returns -1 and no label changes.
                int index = groupIds.indexOf("" + student.getGroup_id());
                if (index >= 0 && layoutTab.getTabAt(index) != null) {
                    // The label is rebuilt from the stored title rather than the current tab text,
                    // so repeated events do not stack up. For example, "Group" with count 12
                    // becomes "Group(12)", and a later count of 8 gives "Group(8)", not
                    // "Group(12)(8)".
                    layoutTab.getTabAt(index).setText(titles.get(index) + "(" + student.getCount() + ")");
                }
                break;
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("意向学员");
        tvRight.setText("添加");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after search.
                return false;
            }
        });
        getGroups();
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_search, R.id.tv_genzong, R.id.tv_chengdan, R.id.tv_buzai})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(mContext, IntentionStudentAddActivity.class));
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_genzong:
                startActivity(new Intent(mContext, IntentionListActivity.class).putExtra("type", "1").putExtra("name", "跟踪中"));
                break;
            case R.id.tv_chengdan:
                startActivity(new Intent(mContext, IntentionListActivity.class).putExtra("type", "2").putExtra("name", "即将成单"));
                break;
            case R.id.tv_buzai:
                startActivity(new Intent(mContext, IntentionListActivity.class).putExtra("type", "4").putExtra("name", "不再跟踪"));
                break;
        }
    }

    /**
     * 各分组按关键字重新加载；人数随首页结果更新，没有结果的分组只显示组名
     */
    void search() {
        // Labels are reset to bare titles first, so a group that sends no count for the new
        // keyword shows no stale number from an earlier search. This relies on titles having at
        // least as many entries as there are tabs, which holds when the tabs come from the same
        // adapter.
        for (int i = 0; i < layoutTab.getTabCount(); i++) {
            layoutTab.getTabAt(i).setText(titles.get(i));
        }
        // The keyword is sent unchanged, including when it is empty. The reload is left to
        // whatever subscribes to INTENTION_SEARCH.
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.INTENTION_SEARCH, etSearch.getText().toString()));
    }

    void getGroups() {
        // Without a logged-in user no request is sent, and the pager never gets an adapter.
        if (user == null) {
            return;
        }
        OKHttpUtils.newBuilder().url(BaseConfig.INTENTION_GROUP_LIST).post()
                .addParam("token", user.getToken())
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            // A null group list still falls through to build an adapter, leaving a
                            // pager with no pages and no tabs.
                            if (model.getData().getList() != null) {
                                for (TypeMode.Type group : model.getData().getList()) {
                                    titles.add(group.getTitle());
                                    groupIds.add(group.getId());
                                    fragments.add(IntentionStudentFragment.newInstance(group.getId()));
                                }
                            }
                            viewPagerAdapter = new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
                            viewpager.setAdapter(viewPagerAdapter);
                            // Setting the limit to the group count keeps every created group page
                            // alive while swiping between tabs.
                            viewpager.setOffscreenPageLimit(titles.size());
                            layoutTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                            layoutTab.setupWithViewPager(viewpager);
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // The error code is both shown and logged. No tabs are built, so the
                        // screen stays empty.
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
