/*
 * Shows a paged, searchable list of students for one team and lets the user mark attendance for a
 * single row or for every checked row. init reads the team id and course type from the arguments,
 * wires the refresh layout, adapter callbacks, search box and select-all box, then loads page 1.
 * getList fetches 30 rows per page and either replaces or appends to datas, depending on the
 * shared pager field, and it also updates the four summary counters. sign and sign2 post
 * attendance and on success broadcast REFRESH_SIGN, which onEventMainThread handles by reloading
 * page 1.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.SignStudentAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Sign;
import com.obrevik.base.model.SignMult;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.PopRemoveCourse;
import com.obrevik.base.view.PopSign;
import com.google.gson.GsonBuilder;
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

import org.greenrobot.eventbus.EventBus;

public class SignStudentFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_yishangke)
    TextView tvYishangke;
    @BindView(R.id.tv_qingjia)
    TextView tvQingjia;
    @BindView(R.id.tv_koukeshi)
    TextView tvKoukeshi;
    @BindView(R.id.tv_no_sign)
    TextView tvNoSign;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Backing list shared with the adapter; it is changed in place with clear and addAll, so the
     * adapter sees the rows after notifyDataSetChanged.
     */
    ArrayList<Sign.Student2> datas=new ArrayList<>();

    /**
     * The values go into the arguments bundle for init to read; a fragment created without this
     * factory has null arguments, and init would fail on getArguments().
     */
    public static SignStudentFragment newInstance(String keytype,String id,String course_type) {
        SignStudentFragment fragment = new SignStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", keytype);
        bundle.putString("course_type", course_type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    User user;
    SignStudentAdapter adapter;
    String course_type;
    /**
     * keywords is the search text sent as title; it starts empty, so the first request sends an
     * empty title.
     */
    String keywords="",keytype,id;
    /**
     * Current page, counting from 1. The response callbacks read this field rather than getList's
     * argument, and they roll it back when a later page fails.
     */
    int pager=1;
    /**
     * True while checkAll sets the select-all box itself, so the box's listener does not treat
     * that as a user toggle and overwrite each row's check state.
     */
    boolean checking=false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_student;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        user= BaseApplication.getInstance().getUser_2();
        course_type=getArguments().getString("course_type");
        keytype=getArguments().getString("keytype");
        id=getArguments().getString("id");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh rereads the search box, so text that was typed but never
                // submitted still filters the reload.
                keywords=etSearch.getText().toString();
                pager=1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                keywords=etSearch.getText().toString();
                // pager is raised before the request; a failed load lowers it again, so the next
                // swipe asks for the same page.
                pager++;
                getList(pager);
            }
        });
        adapter = new SignStudentAdapter(getActivity(), datas) {
            @Override
            public void remove(int position) {
                //扣课时
                PopRemoveCourse popRemoveCourse=new PopRemoveCourse(SignStudentFragment.this.mContext) {
                    @Override
                    public void remove(String hour) {
                        ToastUtils.show("扣课时"+hour);
                    }
                };
                popRemoveCourse.setLeft("已上0次  剩余0次");
                popRemoveCourse.show();
            }

            @Override
            public void leave(int position) {
                ToastUtils.show("请假");
            }

            // Per-row sign: the dialog's three values and that row's current state go to sign. The
            // row is looked up by position only when the dialog is confirmed, so it reads whatever
            // datas holds at that moment.
            @Override
            public void ok(int position) {
                //标记完成
                PopSign popSign=new PopSign(SignStudentFragment.this.mContext) {
                    @Override
                    public void ok(String schooltime, String type, String msg) {
                        sign(position,schooltime,type,msg,((Sign.Student2) datas.get(position)).getState());
                    }
                };
                popSign.setType(course_type);
                popSign.show();
            }

            @Override
            public void select(int position) {
                // Toggles the row, redraws, then resyncs the select-all box; for example, checking
                // the last unchecked type-"1" row makes checkAll tick cbAll.
                datas.get(position).setCheck(!datas.get(position).isCheck());
                adapter.notifyDataSetChanged();
                checkAll();
            }

            @Override
            public void content(int position) {
                PopInput popInput=new PopInput(getActivity()) {
                    @Override
                    public void ok(String msg) {
                        ToastUtils.show("备注");
                    }
                };
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        //键盘搜索事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a load, and unlike pull-to-refresh it
                // also shows the loading overlay.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords=v.getText().toString();
                    pager=1;
                    showLoading();
                    getList(pager);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skipped when checkAll is the one changing the box. A user toggle checks or
                // unchecks only rows whose type is "1"; other rows keep their state.
                if(!checking){
                    for(Sign.Student2 temp:datas){
                        if(temp.getType().equals("1")){
                            temp.setCheck(isChecked);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Initial load of page 1, made without calling showLoading.
        getList(pager);

    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        // Only REFRESH_SIGN is handled; sign and sign2 post it on success, and it reloads page 1
        // with the current keywords.
        switch (event.getType()) {
            case REFRESH_SIGN:
                pager=1;
                getList(pager);
                break;
        }
    }

    void getList(int p){
        // The user is reread on every call; with nobody stored, both refresh animations and the
        // loading overlay are ended so the screen does not stay busy.
        user= BaseApplication.getInstance().getUser_2();
        if(user==null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hideLoading();
            return;
        }
        String token=user.getToken();
        // The page size of 30 sent here is also the threshold below which a response is treated as
        // the last page.
        OKHttpUtils.Builder builder=OKHttpUtils.newBuilder()
                .url(BaseConfig.SIGN_STUDENT_LIST_NEW)
                .post()
                .addParam("token",token)
                .addParam("title",keywords)
                .addParam("team_id",id)
                .addParam("limit","30")
                .addParam("page",p+"");
        builder.logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Sign.Student2>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<Sign.Student2>>> model) {
                hideLoading();
                if(model.isSuccess()){

                    if(model.getData()!=null){
                        // The summary counters are refreshed from every successful response,
                        // whatever the page.
                        tvYishangke.setText("已上课"+model.getData().getHavencount());
                        tvQingjia.setText("请假"+model.getData().getLeavecount());
                        tvKoukeshi.setText("扣课时"+model.getData().getButtonclass());
                        tvNoSign.setText("未签"+model.getData().getNotclass());
                    }
                    // pager equal to 1 means a reset, so datas is cleared first. A full page keeps
                    // loading enabled; for example, 30 rows end the refresh normally, while 12
                    // rows or an empty list mark that there is no more data.
                    if(pager==1){
                        datas.clear();
                        if(model.getData()!=null&&model.getData().getListItems()!=null&&model.getData().getListItems().size()>0){
                            datas.addAll(model.getData().getListItems());
                            if(model.getData().getListItems().size()<30){
                                refreshLayout.finishRefreshWithNoMoreData();
                            }else{
                                refreshLayout.finishRefresh();
                            }
                        }else{
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }else{
                        // Later pages append; for example, page 3 returning 7 rows appends them
                        // and turns off further load-more.
                        if(model.getData()!=null&&model.getData().getListItems()!=null&&model.getData().getListItems().size()>0){
                            datas.addAll(model.getData().getListItems());
                            if(model.getData().getListItems().size()<30){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                        }else{
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Select-all is recomputed after the list changes, since newly loaded
                    // unchecked rows can untick it.
                    checkAll();
                }else{
                    // A message that mentions the login token is replaced by a prompt to log in;
                    // any other message is shown as it is.
                    if(model.getMsg().contains("登录令牌")){
                        showToast("请登录");
                    }else{
                        showToast(model.getMsg());
                    }
                    // A server-side failure keeps the current rows. For later pages pager is
                    // rolled back so the same page is requested again, and the animation is
                    // finished as successful.
                    if(pager==1){
                        refreshLayout.finishRefresh(true);
                    }else{
                        pager--;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs on both the success path and the server-error path, but not in onError or
                // onFailure.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code) {
                hideLoading();
                // Same rollback as the server-error path, but here the animation finishes as
                // failed.
                if(pager==1){
                    refreshLayout.finishRefresh(false);
                }else{
                    pager--;
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:"+code);
                log_e("onError:"+code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                // Network failure shows an error and then rolls back the same way; for example, a
                // failure with pager at 3 returns it to 2.
                if(pager==1){
                    refreshLayout.finishRefresh(false);
                }else{
                    pager--;
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:"+e.toString());
            }
        });
    }

    void checkAll(){
        // Starts true, so an empty list, or one with no type-"1" rows, ticks cbAll.
        boolean allcheck=true;
        // Set before setChecked, because setChecked calls the box's listener synchronously when
        // the state changes; the flag makes that listener skip its bulk update.
        checking=true;
        //检查全选
        for(Sign.Student2 temp:datas){
            // Only rows of type "1" count, and the loop stops at the first unchecked one.
            if(temp.getType().equals("1")){
                if(!temp.isCheck()){
                    allcheck=false;
                    break;
                }
            }
        }
        cbAll.setChecked(allcheck);
        checking=false;
    }

    //签到
    void sign(int position,String schooltime,String type,String msg,String state){
        // Without a stored user nothing is sent and the loading overlay is never shown.
        if(user==null){
            return;
        }
        String token=user.getToken();
        showLoading();
        // The student and session ids come from the row at position. The dialog's schooltime
        // argument is sent as "type" and its type argument as "class_hour", together with the
        // row's state and the message.
        OKHttpUtils.Builder builder=OKHttpUtils.newBuilder()
                .url(BaseConfig.SIGN_ope)
                .post()
                .addParam("token",token)
                .addParam("team_id",datas.get(position).getTeam_id())
                .addParam("student_id",datas.get(position).getStudent_id())
                .addParam("schooltime_action",datas.get(position).getSchooltime_action())
                .addParam("schooltime_die",datas.get(position).getSchooltime_die())
                .addParam("type",schooltime)
                .addParam("class_hour",type)
                .addParam("state",state)
                .addParam("msg",msg);
        builder.logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                hideLoading();
                if(model.isSuccess()){
                    showToast("签到成功");
                    // Broadcasting REFRESH_SIGN reloads this list through onEventMainThread and
                    // also reaches any other subscriber.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_SIGN));
                }else{
                    showToast(model.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                hideLoading();
                showToast("onError:"+code);
                log_e("onError:"+code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:"+e.toString());
            }
        });
    }

    //签到
    void sign2(ArrayList<SignMult> list){
        if(user==null){
            return;
        }
        String token=user.getToken();
        // The whole batch is serialized with Gson as one pretty-printed JSON array and sent in the
        // single form field temp.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        String params=gsonBuilder.create().toJson(list);
        showLoading();
        OKHttpUtils.Builder builder=OKHttpUtils.newBuilder()
                .url(BaseConfig.SIGN_ope2)
                .post()
                .addParam("token",token)
                .addParam("temp",params);
        builder.logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                hideLoading();
                if(model.isSuccess()){
                    showToast("签到成功");
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_SIGN));
                }else{
                    showToast(model.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                hideLoading();
                showToast("onError:"+code);
                log_e("onError:"+code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:"+e.toString());
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_remove, R.id.tv_leave, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // The search button acts like the keyboard search action, but without the loading
            // overlay.
            case R.id.tv_search:
                keywords=etSearch.getText().toString();
                pager=1;
                getList(pager);
                break;
            case R.id.tv_remove:
                PopRemoveCourse popRemoveCourse=new PopRemoveCourse(mContext) {
                    @Override
                    public void remove(String hour) {
                        ToastUtils.show("扣课时"+hour);
                    }
                };
                // The bar-level dialog gets empty left-hand text, unlike the per-row one.
                popRemoveCourse.setLeft("");
                popRemoveCourse.show();
                break;
            case R.id.tv_leave:
                ToastUtils.show("请假");
                break;
            case R.id.tv_ok:
                //标记完成
                PopSign popSign=new PopSign(mContext) {
                    @Override
                    public void ok(String schooltime, String type, String msg) {
                        ArrayList<SignMult> signs=new ArrayList<>();
                        // Collects every checked row whatever its type, each paired with the same
                        // dialog values and that row's own state.
                        for(Sign.Student2 temp:datas){
                            if(temp.isCheck()){
                                SignMult sign=new SignMult(temp.getTeam_id(),temp.getStudent_id(),temp.getSchooltime_action(),temp.getSchooltime_die(),schooltime,type,msg,temp.getState());
                                signs.add(sign);
                            }
                        }
                        // When nothing is checked, a toast asks for a selection and no request is
                        // sent.
                        if(signs.size()==0){
                            ToastUtils.show("请选择目标");
                            return;
                        }
                        sign2(signs);
                    }
                };
                popSign.setType(course_type);
                popSign.show();
                break;
        }
    }
}
