/*
 * Shows a paged, filterable list of students loaded from YJ_LIST, with pull-to-refresh and
 * load-more driven by the shared pager field. Every getList call also sends the filter strings
 * held in fields. Filters picked in the side drawer only take effect when tv_ok resets pager to 1
 * and reloads, and the search box does the same for the keyword. Tapping a row either toggles its
 * check mark in batch mode or opens a PopXufeiTip whose four actions each post a getTip request
 * first. onResume refreshes the threshold text in tvSet from YJ_GET, so coming back from the
 * settings screen shows the current values.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.XuFeiYuJingAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.model.YJ;
import com.obrevik.base.model.YJSet;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopSelectType;
import com.obrevik.base.view.PopXufeiTip;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class XuFeiYvJingtListActivity extends BaseActivity {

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
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.drawer_select)
    LinearLayout drawerSelect;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_school_people)
    TextView tvSchoolPeople;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.rb_1v1)
    RadioButton rb1v1;
    @BindView(R.id.rb_1vn)
    RadioButton rb1vn;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.cb_out_time)
    CheckBox cbOutTime;
    @BindView(R.id.cb_stop)
    CheckBox cbStop;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_main_ok)
    TextView tvMainOk;
    @BindView(R.id.lv_bottom)
    LinearLayout lvBottom;

    XuFeiYuJingAdapter adapter;
    /**
     * Recreated on every row tap outside batch mode, so each popup's callbacks capture that tap's
     * position.
     */
    PopXufeiTip popXufeiTip;
    String keywords = "";
    /**
     * Rows loaded so far across pages: a page-1 response replaces them, later pages append, and
     * item-click positions index into this list.
     */
    ArrayList<YJ.Student> datas = new ArrayList<>();

    /**
     * The response callbacks drop a response whose page no longer matches this field, so set it
     * before calling getList. While it is 1, a successful response replaces the list instead of appending
     * to it.
     */
    int pager = 1;
    /**
     * Set only in the tv_ok branch: "0" when rb1v1 is checked, "1" when rb1vn is checked,
     * otherwise empty.
     */
    String type1 = "";
    /**
     * Filled from the teacher popup's ok callback and sent unchanged in each getList request until
     * tv_reset clears it.
     */
    String teacher_id = "";
    /**
     * Like is_stop, this is "1" when its check box was checked at the last tv_ok press, and empty
     * otherwise.
     */
    String exceed = "";
    String course_id = "";
    String is_stop = "";
    String team_id = "";//班级ID

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // getInfor and getTip use this cached user, while getList re-reads it on each call.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("续费预警");
        tvRight.setText("批量提醒");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-to-refresh resets pager to 1, so the response replaces the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getList(pager);
            }
        });
        // The page is advanced before the request; the failure handlers step it back. Example:
        // pager 2 becomes 3, page 3 fails, pager returns to 2, and the next load-more asks for
        // page 3 again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++pager;
                getList(pager);
            }
        });
        adapter = new XuFeiYuJingAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // In batch mode a tap flips the row's check flag and recounts the checked rows
                // instead of opening the popup.
                if (adapter.isEdit()) {
                    datas.get(position).setCheck(!datas.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                    getSelectCount();
                } else {
                    popXufeiTip = new PopXufeiTip(mContext) {


                        @Override
                        public void tip() {
                            // Each popup action first records the reminder for this row by its id,
                            // then continues on its own path.
                            getTip(datas.get(position).getId());
                            Intent intent=new Intent(mContext, HDNoticeAddActivity.class);
                            intent.putExtra("student_id",datas.get(position).getStudent_id());
                            intent.putExtra("student_name",datas.get(position).getStuden_name());
                            startActivity(intent);
                        }

                        @Override
                        public void call() {
                            getTip(datas.get(position).getId());
                            if(!isNull(datas.get(position).getPhone())){
                                BaseUtil.callPhone(mContext,datas.get(position).getPhone());
                            }else{
                                ToastUtils.show("暂无手机信息");
                            }
                        }

                        @Override
                        public void fee() {
                            getTip(datas.get(position).getId());
                            Intent intent = new Intent(mContext, XuFeiInforActivity.class);
                            intent.putExtra("id", datas.get(position).getId());
                            // The fee screen gets the record id plus its state, while infor below
                            // passes the student id under the same "id" key.
                            intent.putExtra("keytype",datas.get(position).getState());
                            startActivity(intent);
                        }

                        @Override
                        public void infor() {
                            getTip(datas.get(position).getId());
                            Intent intent = new Intent(mContext, StudentInforActivity.class);
                            intent.putExtra("id", datas.get(position).getStudent_id());
                            startActivity(intent);
                        }
                    };
                    popXufeiTip.show();
                }
            }
        });
        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs after the search starts.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = v.getText().toString();
                    pager = 1;
                    showLoading();
                    getList(pager);
                }
                return false;
            }
        });

        // Initial load; its result is reported through the refresh layout callbacks in getList.
        pager = 1;
        getList(pager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the filter drawer if it is open, otherwise finishes; either way the key is
        // consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (drawerlayout.isDrawerOpen(drawerSelect)) {
                    drawerlayout.closeDrawer(drawerSelect);
                } else {
                    finish();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_search, R.id.tv_select, R.id.tv_main_ok, R.id.tv_course, R.id.tv_ok, R.id.tv_teacher, R.id.tv_reset, R.id.tv_class, R.id.tv_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Clears both the drawer widgets and the filter fields, but does not reload; the
            // cleared filters apply at the next getList.
            case R.id.tv_reset:
                rb1v1.setChecked(false);
                rb1vn.setChecked(false);
                cbStop.setChecked(false);
                cbOutTime.setChecked(false);
                tvCourse.setText("");
                tvTeacher.setText("");
                tvClass.setText("");
                tvFollow.setText("");
                tvSchoolPeople.setText("");
                type1="";
                teacher_id="";
                exceed="";
                course_id="";
                is_stop="";
                team_id="";
                break;
            // Single-choice popup: the chosen name is shown and its id is kept for the next
            // request.
            case R.id.tv_course:
                PopSelectType popSelectType = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        tvCourse.setText(name);
                        course_id = id;
                    }
                };
                popSelectType.setSingle(true);
                popSelectType.setAdapter(9);
                popSelectType.show();
                break;
            case R.id.tv_set:
                startActivity(new Intent(mContext, XuFeiYuJingSetActivity.class));
                break;
            case R.id.tv_teacher:
                PopSelectType popType = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        tvTeacher.setText(name);
                        teacher_id = id;
                    }
                };
                popType.setSingle(true);
                popType.setAdapter(8);
                popType.show();
                break;
            case R.id.tv_class:
                // This popup reports through the TypeMode.Type overload of ok, taking both the
                // shown name and team_id from it.
                PopSelectType popSelectClass = new PopSelectType(mContext) {
                    @Override
                    public void ok(TypeMode.Type type) {
                        tvClass.setText(type.getName());
                        team_id = type.getId();
                    }
                };
                popSelectClass.setAdapter(11);
                popSelectClass.show();
                break;
            case R.id.tv_select:
                openOrCloseDrawer();
                break;
            // One getTip request is sent for each checked row in datas; the requests run
            // asynchronously and are not awaited before the next screen opens.
            case R.id.tv_main_ok:
                for (YJ.Student s : datas) {
                    if (s.isCheck()) getTip(s.getId());
                }
                startActivity(new Intent(mContext, XuFeiYuJingTipActivity.class));
                break;
            case R.id.tv_ok:
                // Neither radio button checked means type1 goes back to empty, so the type filter
                // is dropped.
                if (rb1v1.isChecked()) {
                    type1 = "0";
                } else if (rb1vn.isChecked()) {
                    type1 = "1";
                } else {
                    if (!rb1v1.isChecked() && !rb1vn.isChecked()) {
                        type1 = "";
                    }
                }
                if (cbStop.isChecked()) {
                    is_stop = "1";
                } else {
                    is_stop = "";
                }
                if (cbOutTime.isChecked()) {
                    exceed = "1";
                } else {
                    exceed = "";
                }
                // pager must be 1 before the request goes out, or getList's stale-page check would
                // drop the response.
                pager = 1;
                getList(1);
                showLoading();
                openOrCloseDrawer();
                break;
            case R.id.tv_right:
                // Toggles batch mode; the bottom bar holding the count and the confirm button is
                // shown only while it is on.
                adapter.setEdit(!adapter.isEdit());
                adapter.notifyDataSetChanged();
                if (adapter.isEdit()) {
                    tvRight.setText("取消");
                    lvBottom.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("批量提醒");
                    lvBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_search:
                // Same reload as the IME search action, but without showLoading.
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
                break;
        }
    }

    /**
     * Shared by tv_select and tv_ok, so confirming filters also closes the drawer that was open.
     */
    private void openOrCloseDrawer() {
        if (drawerlayout.isDrawerOpen(drawerSelect)) {
            drawerlayout.closeDrawer(drawerSelect);
        } else {
            drawerlayout.openDrawer(drawerSelect);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getInfor();
    }

    /**
     * Fetches the warning thresholds and writes them into tvSet; without a cached user it does
     * nothing.
     */
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.YJ_GET).post().addParam("token", token)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<YJSet<YJSet.Value>>>() {
            @Override
            public void onSuccess(BaseModel<YJSet<YJSet.Value>> data) {
                hideLoading();
                if (data.isSuccess()) {
                    // The three thresholds (hours, days, lesson count) are joined into one
                    // sentence, for example with values 5, 10 and 3.
                    YJSet.Value v = data.getData().getList();
                    tvSet.setText("预警值：剩余课时≤" + v.getSurplus_hour() + "课时" + "或剩余天数≤" + v.getSurplus_days() + "天" + "或剩余课次≤" + v.getSurplus_nums() + "课次");
                } else {
                    // A message containing this token-related phrase is replaced by a login
                    // prompt; any other message is shown as is.
                    if (data.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onError(int error) {
                hideLoading();
                showToast("onError:" + error);
                log_e("onError:" + error);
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
     * Counts checked rows among all loaded pages and writes the total into tvCount.
     */
    void getSelectCount() {
        int count = 0;
        for (YJ.Student s : datas) {
            if (s.isCheck()) {
                ++count;
            }
        }
        tvCount.setText("已选择：" + count);
    }

    /**
     * Posts the current keyword and filter fields with a page size of 30. The callbacks update
     * datas and the refresh layout, using the page argument to tell stale responses apart.
     */
    void getList(int page) {
        user = BaseApplication.getInstance().getUser_2();
        // Without a user only the refresh animation is stopped; no request is made.
        if (user == null) {
            refreshLayout.finishRefresh();
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.YJ_LIST).post().addParam("token", token)
                .addParam("name", keywords).addParam("type1", type1).addParam("team_id", team_id)
                .addParam("teacher_id", teacher_id).addParam("exceed", exceed)
                .addParam("course_id", course_id).addParam("is_stop", is_stop)
                .addParam("limit", "30").addParam("page", page + "").logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<YJ.Student>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<YJ.Student>>> data) {
                hideLoading();
                // A response for a page other than the current pager is stale, for example page 2
                // arriving after a refresh set pager back to 1. It only stops the load-more
                // animation.
                if (page != pager) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (data.isSuccess()) {
                    // Page 1 clears the list first, so an empty or null page 1 leaves the list
                    // empty and marks no more data.
                    if (pager == 1) {
                        datas.clear();
                        if (data.getData().getListItems() != null && data.getData().getListItems().size() > 0) {
                            datas.addAll(data.getData().getListItems());
                            // A page shorter than the page size of 30 is the last one. With 30
                            // items more loading stays enabled; with 12 it is marked as having no
                            // more data.
                            if (data.getData().getListItems().size() < 30) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        // Later pages append, with the same end-of-data rule based on 30.
                        if (data.getData().getListItems() != null && data.getData().getListItems().size() > 0) {
                            datas.addAll(data.getData().getListItems());
                            if (data.getData().getListItems().size() < 30) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (data.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(data.getMsg());
                    }
                    // A server-side failure on a later page undoes the increment from onLoadMore,
                    // so the same page is requested next time.
                    if (pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        --pager;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs after both success and server-side failure, but not for stale responses,
                // which return earlier.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int error) {
                hideLoading();
                // Unlike onSuccess, this branches on the requested page, not on pager.
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // Steps pager back only if this request is still the latest one, so a newer
                    // refresh that reset pager is not disturbed.
                    if (page == pager) --pager;
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + error);
                log_e("onError:" + error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                // Same recovery as onError: page 1 ends the refresh, and a later page steps pager
                // back only if it is still current.
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    if (page == pager) --pager;
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + e.toString());
            }
        });
    }

    /**
     * Posts a reminder record for one row id; the result is not checked, and every callback only
     * hides the loading indicator or logs.
     */
    void getTip(String id) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.XUFEE_TIP).post().addParam("token", token).addParam("id", id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                hideLoading();
                data.isSuccess();
            }

            @Override
            public void onError(int error) {
                hideLoading();
                log_e("onError:" + error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                log_e("onFailure:" + e.toString());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xufei_yvjing;
    }


    @OnClick(R.id.tv_ok)
    public void onClick() {

    }
}
