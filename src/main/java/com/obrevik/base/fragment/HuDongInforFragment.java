/*
 * Shows one category of the interaction list as a paged, pull-to-refresh RecyclerView. The user
 * can search it, open, delete or reply to an item, or start adding a new one. Every load goes
 * through getList, which posts the token, category, search title, page size 30 and page number,
 * then fills the shared datas list that the adapter displays. The pager field is the page last
 * requested: refresh and search reset it to 1, load-more raises it before the request, and failure
 * handlers lower it again. A successful delete posts REFRESH_GOUTONG, and onEventMainThread
 * answers it by reloading page 1.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.obrevik.base.activity.HDBlogAddActivity;
import com.obrevik.base.activity.HDBlogInforActivity;
import com.obrevik.base.adapter.HuDongBlogAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.GouTong;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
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

public class HuDongInforFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_rili)
    ImageView ivRili;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    User user;
    /**
     * Category string read from the arguments and sent as classify; HuDongFragment passes "0" to
     * "3".
     */
    String keytype;
    /**
     * The adapter receives this same list instance, so the list is changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    ArrayList<GouTong.Student> datas = new ArrayList<>();
    HuDongBlogAdapter adapter;
    /**
     * Search text sent with each load. It starts empty and is read again from the search box on
     * refresh, load-more and search.
     */
    String keywords = "";
    /**
     * 1-based page of the latest request. The response handlers read this field, not getList's
     * argument, to decide between replacing and appending.
     */
    int pager = 1;

    /**
     * The category travels in the arguments bundle because init reads it with getArguments and no
     * null check, so instances should come only from this method.
     */
    public static HuDongInforFragment newInstance(String type) {
        HuDongInforFragment fragment = new HuDongInforFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hudong_infor;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The iv_rili image is swapped for the add icon; tapping it opens the add screen through
        // onViewClicked.
        ivRili.setImageResource(R.mipmap.hd_add_black);
        user = BaseApplication.getInstance().getUser_2();
        keytype = getArguments().getString("keytype");

        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-down refresh restarts at page 1, and a successful page 1 replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();
                // The page is raised before the request, and a failed request lowers it again.
                // Example: pager 2 becomes 3, page 3 fails, pager returns to 2, and the next pull
                // asks for page 3 again.
                pager++;
                getList(pager);
            }
        });

        adapter = new HuDongBlogAdapter(getActivity(), datas) {
            @Override
            public void remove(int position) {
                // The id is captured when the dialog opens, so confirming deletes the item that
                // was tapped.
                final String id = datas.get(position).getId();
                new CircleDialog.Builder().setText("确定要删除该互动")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The list is not changed here; deleteBlog's success event reloads
                                // it.
                                deleteBlog(id);

                            }
                        }).setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show(getActivity().getSupportFragmentManager());
            }

            @Override
            public void reply(int position) {
                PopInput dialog = new PopInput(getActivity()) {
                    @Override
                    public void ok(String key) {
                        // Input rejected by isNull shows a toast and sends nothing.
                        if (isNull(key)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        // A successful reply only shows a toast; the list is not reloaded.
                        getReply(datas.get(position).getId(),key);
                    }
                };
                dialog.setInputType(InputType.TYPE_CLASS_TEXT);
                dialog.show();
            }

            @Override
            public void good(int position) {
                // A like only shows a toast and sends no request.
                ToastUtils.show("赞");
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), HDBlogInforActivity.class);
                // The detail screen receives only the item's id, under the key id.
                intent.putExtra("id",datas.get(position).getId());
                startActivity(intent);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a load. It also shows the loading
                // dialog, which each response handler hides. Returning false lets the editor apply
                // its default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = v.getText().toString();
                    pager = 1;
                    showLoading();
                    getList(pager);
                }
                return false;
            }
        });
        // First load: page 1 with empty keywords.
        getList(pager);
    }

    @Override
    public void onEventMainThread(EventBusModel eventModel) {
        switch (eventModel.getType()) {
            case REFRESH_GOUTONG: {
                // The field is reset as well as the argument, so the success handler sees page 1
                // and replaces the list instead of appending.
                pager=1;
                getList(1);
                break;
            }
        }
    }


    /**
     * Sends one page request. The argument sets only the page number posted; the handlers decide
     * how to apply the result from the pager field.
     */
    void getList(int pager) {
        // The user is read again on every call so a login change is picked up. Without a user, no
        // request is made and the spinners and loading dialog are stopped.
        user= BaseApplication.getInstance().getUser_2();
        if(user==null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hideLoading();
            return;
        }
        String token = user.getToken();
        // Page size 30 is posted here and checked again in onSuccess, and both must match for the
        // end-of-list test to hold.
        OKHttpUtils.newBuilder().url(BaseConfig.GOUTONG_LIST).post()
                .addParam("token", token)
                .addParam("classify", keytype)
                .addParam("title", keywords)
                .addParam("limit", "30")
                .addParam("page", pager + "")
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<GouTong.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<GouTong.Student>>> data) {
                        hideLoading();
                        if (data.isSuccess()) {
                            // Page 1 replaces the list and later pages append. A page with fewer
                            // than 30 items, or none, marks the end so load-more stops. For
                            // example, 30 items keeps load-more on, while 12 items turns it off.
                            if (HuDongInforFragment.this.pager == 1) {
                                datas.clear();
                                if (data.getData().getListItems() != null && data.getData().getListItems().size() > 0) {
                                    datas.addAll(data.getData().getListItems());
                                    if (data.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                } else {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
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
                            // A server message containing the quoted text gets a fixed login
                            // prompt; any other message is shown as received.
                            if (data.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(data.getMsg());
                            }
                            if (HuDongInforFragment.this.pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                // A rejected load-more undoes the increment from onLoadMore and
                                // leaves the list as it was, so the same page is requested next
                                // time.
                                HuDongInforFragment.this.pager--;
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // This runs after both success and rejection; after a rejection the list
                        // is unchanged.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        // Same page rollback as for a rejected response, but the spinner finishes
                        // as failed and the code is shown and logged.
                        if (HuDongInforFragment.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            HuDongInforFragment.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        // A failed connection rolls back the page as onError does and shows a
                        // fixed error message.
                        if (HuDongInforFragment.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            HuDongInforFragment.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }


    /**
     * Posts a reply to one item. It uses the user cached in the field rather than reading it again
     * as getList does, and sends nothing without a user.
     */
    void getReply(String interact_id,String key){
        if(user==null) return;
        String token=user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.REPLY_ADD).post()
                .addParam("token",token)
                .addParam("interact_id",interact_id)
                .addParam("type","1")
                .addParam("content",key)
                .addParam("pid","0")
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        hideLoading();
                        if(data.isSuccess()){
                            showToast("评论成功");
                        }else{
                            if(data.getMsg().contains("登录令牌")){
                                showToast("请登录");
                            }else{
                                showToast(data.getMsg());
                            }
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

    /**
     * Deletes one item by id with the cached user's token. On success it posts REFRESH_GOUTONG,
     * which onEventMainThread here answers by reloading page 1.
     */
    void deleteBlog(String id){
        if(user==null) return;
        String token=user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.BLOG_DELETE).post()
                .addParam("token",token)
                .addParam("id",id)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        hideLoading();
                        if(data.isSuccess()){
                           showToast("删除成功");
                           EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_GOUTONG));
                        }else{
                            if(data.getMsg().contains("登录令牌")){
                                showToast("请登录");
                            }else{
                                showToast(data.getMsg());
                            }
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

    @OnClick(R.id.iv_rili)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rili:
                startActivity(new Intent(getActivity(), HDBlogAddActivity.class));
                break;
            default:
                break;
        }
    }
}
