/*
 * Shows the first page of list entries for one kind, chosen by the keytype argument, with two
 * counters from the same response. init maps keytype to a list URL, then wires adapter actions
 * that open detail, notice, call and student screens for a row. It then loads page 1, and a
 * REFRESH_XUFEE event reloads page 1 the same way. getList posts the user's token with fixed
 * filter values and fills datas, which the adapter shares. The more link passes keytype and name
 * on to a full list screen.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.HDNoticeAddActivity;
import com.obrevik.base.activity.StudentInforActivity;
import com.obrevik.base.activity.XuFeiInforActivity;
import com.obrevik.base.activity.XuFeiListActivity;
import com.obrevik.base.adapter.XuFeiAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.User;
import com.obrevik.base.model.XuFee;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopXufeiTip;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

//续费
public class XuFei1Fragment extends BaseFragment {
    /**
     * keytype and name come from the arguments; init derives URL from keytype.
     */
    String keytype, name, URL;

    public static XuFei1Fragment newInstance(String keytype, String name) {
        XuFei1Fragment fragment = new XuFei1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", keytype);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared with the adapter and changed in place, so each notifyDataSetChanged redraws from it.
     */
    ArrayList<XuFee<XuFee.Value>.Value> datas = new ArrayList<>();
    XuFeiAdapter adapter;

    @BindView(R.id.tv_yidao)
    TextView tvYidao;
    @BindView(R.id.tv_jijiang)
    TextView tvJijiang;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * In this class the field is only ever assigned 1, and with that value the callbacks take the
     * first-page branch, which clears datas before adding.
     */
    int pager = 1;
    User user;
    PopXufeiTip popXufeiTip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xufei_list1;
    }

    @Override
    public void onEventMainThread(EventBusModel model) {
        switch (model.getType()) {
            case REFRESH_XUFEE: {
                // Reset to page 1 so the response replaces the list instead of being appended to
                // it.
                pager = 1;
                getList(1);
            }
            break;


        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        keytype = getArguments().getString("keytype");
        name = getArguments().getString("name");
        // Keys 2 to 5 each select one list endpoint; for any other value URL is left null.
        if (keytype.equals("2"))
            URL = BaseConfig.XUFEE_KESHI_LIST;
        else if (keytype.equals("3"))
            URL = BaseConfig.XUFEE_KECI_LIST;
        else if (keytype.equals("4"))
            URL = BaseConfig.XUFEE_SHICHANG_LIST;
        else if (keytype.equals("5"))
            URL = BaseConfig.XUFEE_SHIDUAN_LIST;
        user = BaseApplication.getInstance().getUser_2();
        // The anonymous adapter subclass supplies the row actions; each one looks up its row by
        // position in datas at the moment of the tap.
        adapter = new XuFeiAdapter(mContext, datas) {
            @Override
            public void buy(int posion) {
                Intent i2 = new Intent(mContext, XuFeiInforActivity.class);
                i2.putExtra("id", datas.get(posion).getId());
                i2.putExtra("keytype", datas.get(posion).getState());
                startActivity(i2);
            }

            @Override
            public void tip(int postion) {
                // A new popup is built on each tap, so its four actions capture this row's
                // position; fee repeats what buy does.
                popXufeiTip = new PopXufeiTip(mContext) {
                    @Override
                    public void tip() {
                        Intent i = new Intent(mContext, HDNoticeAddActivity.class);
                        i.putExtra("student_id", datas.get(postion).getStudent_id());
                        i.putExtra("student_name", datas.get(postion).getStuden_name());
                        startActivity(i);
                    }

                    @Override
                    public void call() {
                        // Dials only when the row has a phone value; otherwise a short toast is
                        // shown.
                        if (!BaseFragment.isNull(datas.get(postion).getPhone())) {
                            BaseUtil.callPhone(mContext, datas.get(postion).getPhone());
                        } else {
                            ToastUtils.show("暂无手机信息");
                        }
                    }

                    @Override
                    public void fee() {

                        Intent i2 = new Intent(mContext, XuFeiInforActivity.class);
                        i2.putExtra("id", datas.get(postion).getId());
                        i2.putExtra("keytype", datas.get(postion).getState());
                        startActivity(i2);
                    }

                    @Override
                    public void infor() {
                        Intent i2 = new Intent(mContext, StudentInforActivity.class);
                        i2.putExtra("id", datas.get(postion).getStudent_id());
                        startActivity(i2);
                    }
                };
                popXufeiTip.show();
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int positon) {

            }
        });
        // First load happens at once; this class wires no load-more and only calls getList with
        // page 1.
        getList(1);

    }

    @Override
    protected void initData() {

    }

    void getList(int pager) {
        // The user is read again on each call; with no user the method returns without a request
        // or any message.
        User user = BaseApplication.getInstance().getUser_2();
        this.user = user;
        if (user == null) {
            //还未登录
            return;
        }
        String token = user.getToken();
        // Sends a fixed type of 0, an empty hour and a page size of 30 to the endpoint chosen in
        // init.
        OKHttpUtils.newBuilder().url(URL).post().addParam("token", token).addParam("type", "0").addParam("hour", "")
                .addParam("limit", "30").addParam("page", pager + "").logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<XuFee<XuFee.Value>.Value>>>>() {


            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<XuFee<XuFee.Value>.Value>>> model) {
                // The counters are set before isSuccess is checked, and only when getData() is
                // non-null.
                if (model.getData() != null) {
                    tvYidao.setText(model.getData().getExpirenum());
                    tvJijiang.setText(model.getData().getUnexpirednum());
                }
                hideLoading();
                if (model.isSuccess()) {
                    //获取成功
                    if (XuFei1Fragment.this.pager == 1) {
                        //第一页
                        datas.clear();
                        // An empty or null item list just leaves datas empty; no end-of-list state
                        // is tracked on this screen.
                        if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                            datas.addAll(model.getData().getListItems());

                        }
                    } else {
                        //其他
                        if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                            datas.addAll(model.getData().getListItems());

                        }
                    }
                } else {
                    //获取数据出错
                    if (model.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(model.getMsg());
                    }
                }
                // Runs after both success and server-reported failure; onError and onFailure leave
                // the list and counters as they were.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i) {
                // Only hides the loading state and reports the code; the list keeps its previous
                // content.
                hideLoading();
                showToast("onError:" + i);
                log_e("onError:" + i);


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
     * Opens the full list screen for the same keytype and name; the click arrives through the
     * generated binding.
     */
    @OnClick(R.id.tv_more)
    public void onClick() {
        Intent intent = new Intent(getActivity(), XuFeiListActivity.class);
        intent.putExtra("keytype", keytype);
        intent.putExtra("name", name);
        startActivity(intent);
    }

}
