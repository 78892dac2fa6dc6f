/*
 * Runs a school home screen: it loads banners, counters, news, a sign list and an unread flag over
 * HTTP, and sends taps to other screens. init sizes a status-bar spacer, wires the two banners and
 * the sign list, and then requests banner images and sign entries once. onResume and REFRESH_HOME
 * events start a chain of requests. getInfor calls getList from each of its callbacks, and getList
 * calls getMsg from each of its callbacks. One refresh therefore fills the counters, then the news
 * ticker and its headline views, then the unread dot. The banners, bannersnews and signs lists
 * belong to the fragment and are handed to their adapters; each response clears and refills the
 * same list object, then notifies the adapter.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.AddStudentActivity;
import com.obrevik.base.activity.BanjiListActivity;
import com.obrevik.base.activity.IntentionStudentListActivity;
import com.obrevik.base.activity.IntentionTryListActivity;
import com.obrevik.base.activity.LaoshiXiaokeListActivity;
import com.obrevik.base.activity.MsgListActivity;
import com.obrevik.base.activity.OrderActivity;
import com.obrevik.base.activity.QingjiaListActivity;
import com.obrevik.base.activity.ScheduleListActivity;
import com.obrevik.base.activity.SignList2Activity;
import com.obrevik.base.activity.StudentManageListActivity;
import com.obrevik.base.activity.StudentXiaokeListActivity;
import com.obrevik.base.activity.TaoCanListActivity;
import com.obrevik.base.activity.TeacherListActivity;
import com.obrevik.base.activity.XuFeiActivity;
import com.obrevik.base.activity.XuFeiYvJingtListActivity;
import com.obrevik.base.activity.ZhiBoListActivity;
import com.obrevik.base.adapter.BannerImageAdapter;
import com.obrevik.base.adapter.SignHomeAdapter;
import com.obrevik.base.adapter.TopLineAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Home;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Msg;
import com.obrevik.base.model.Sign;
import com.obrevik.base.model.UnRead;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.lv_msg)
    LinearLayout lvMsg;
    @BindView(R.id.lv_qingjia)
    LinearLayout lvQingjia;
    @BindView(R.id.lv_xufei)
    LinearLayout lvXufei;
    @BindView(R.id.lv_sale)
    LinearLayout lvSale;
    @BindView(R.id.tv_qingjia)
    TextView tvQingjia;
    @BindView(R.id.tv_xufei)
    TextView tvXufei;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.tv_zhibo)
    TextView tvZhibo;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_banji)
    TextView tvBanji;
    @BindView(R.id.tv_xueyuan)
    TextView tvXueyuan;
    @BindView(R.id.tv_laoshi)
    TextView tvLaoshi;
    @BindView(R.id.tv_kebiao)
    TextView tvKebiao;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.banner1)
    Banner mBanner1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.banner_news)
    Banner bannerNews;
    /**
     * Backing list for the image banner. It is passed to BannerImageAdapter in init, and getAdv
     * clears and refills it in place before notifying the adapter.
     */
    ArrayList<com.obrevik.base.model.Banner> banners = new ArrayList<>();
    /**
     * News items for the vertical ticker. It is passed to TopLineAdapter in init and refilled by
     * getList.
     */
    ArrayList<Msg.Infor> bannersnews = new ArrayList<>();
    /**
     * Sign entries shown in rvList. The adapter's ok callback reads id and class times from this
     * list by position, so it must hold the same items in the same order as the adapter shows.
     */
    ArrayList<Sign.Student3> signs = new ArrayList<>();
    BannerImageAdapter bannerImageAdapter;
    TopLineAdapter topLineAdapter;
    /**
     * Current user. Most request methods reread it from BaseApplication. sign does not reread it:
     * it uses whatever value the last of those reads left, and skips its request when that value
     * is null.
     */
    User user;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_laoshixiaoke)
    TextView tvLaoshixiaoke;
    @BindView(R.id.tv_shiting)
    TextView tvShiting;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.tv_xueshengxiaoke)
    TextView tvXueshengxiaoke;
    @BindView(R.id.tv_qingjiajilu)
    TextView tvQingjiajilu;
    @BindView(R.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.lv_news)
    LinearLayout lvNews;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * Built in init as an anonymous subclass so that its ok callback can post a sign operation for
     * a row.
     */
    SignHomeAdapter signHomeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home1;
    }


    @Override
    protected void initData() {
    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads the arguments back.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_HOME:
                getInfor();
                break;
        }
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // Looks up the platform status_bar_height dimension by name. getIdentifier returns 0 when
        // it is absent, and in that case ivBar keeps the height from the layout.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int height = mContext.getResources().getDimensionPixelSize(resourceId);
            // The cast requires ivBar's parent to be a LinearLayout. The spacer then gets the
            // status bar height in pixels; if the dimension resolves to 72 px, ivBar becomes 72 px
            // tall.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivBar.getLayoutParams();
            params.height = height;
            ivBar.setLayoutParams(params);
        }
        bannerImageAdapter = new BannerImageAdapter(banners);
        mBanner1.setAdapter(bannerImageAdapter);
        mBanner1.setIndicator(new CircleIndicator(getActivity()));
        mBanner1.setBannerGalleryEffect(15, 8);
        // A tap on an image page opens nothing. It toasts the image URL with the page index
        // appended directly, so a URL ending in a.png at position 2 shows as a.png2.
        bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                com.obrevik.base.model.Banner banner = (com.obrevik.base.model.Banner) data;
                ToastUtils.show(banner.getImgurl() + position);
            }
        });

        topLineAdapter = new TopLineAdapter(bannersnews);
        // The news banner pages vertically, and a tap only toasts the page position as text.
        bannerNews.setAdapter(topLineAdapter).setOrientation(Banner.VERTICAL)
                .setPageTransformer(new ZoomOutPageTransformer())
                .setOnBannerListener((data, position) -> {
                    ToastUtils.show(position+"");
                });
        // Shows the cached school and user name at once. getInfor later overwrites tvLoc with the
        // campus and sign-in name from the server.
        user = BaseApplication.getInstance().getUser_2();
        if (user != null) {
            tvLoc.setText(user.getUser_info().getSchool_name() + "   " + user.getUser_info().getName());
        }
        // ok receives an adapter position and passes that entry's id, start time and end time to
        // sign, in that order.
        signHomeAdapter = new SignHomeAdapter(getActivity(), signs) {
            @Override
            public void ok(int position) {
                HomeFragment.this.sign(HomeFragment.this.signs.get(position).getId(), HomeFragment.this.signs.get(position).getClassstatime(), HomeFragment.this.signs.get(position).getClassendtime());
            }
        };
        RecycleUtils.initVerticalRecyleNoScrll(rvList);
        rvList.setAdapter(signHomeAdapter);
        // Banner images and sign entries load only here, once per view creation. The counters,
        // news and unread dot load from onResume instead, so they refresh each time the fragment
        // resumes.
        getAdv();
        getSigns();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the getInfor chain on every resume, so coming back from a screen opened by
        // onClick refreshes the counters, the news and the unread dot.
        getInfor();
    }

    /**
     * Fetches banner images for location_id 10. Unlike the other requests it sends no token, so it
     * runs even when no user is stored.
     */
    void getAdv() {
        OKHttpUtils.newBuilder()
                .url(BaseConfig.ADV_LIST)
                .post()
                .addParam("location_id", "10")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ArrayList<com.obrevik.base.model.Banner>>>() {
                    @Override
                    public void onSuccess(BaseModel<ArrayList<com.obrevik.base.model.Banner>> model) {
                        hideLoading();
                        // On success the list is cleared even when data is null, so an empty
                        // payload empties the banner. On a server error the old images stay and
                        // the server message is toasted.
                        if (model.isSuccess()) {
                            banners.clear();
                            if (model.getData() != null) {
                                banners.addAll(model.getData());
                            }
                        } else {
                            showToast(model.getMsg());
                        }
                        bannerImageAdapter.notifyDataSetChanged();
                        topLineAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int res) {
                        showToast("onError:" + res);
                        log_e("onError:" + res);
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
     * Loads the first page of up to 30 news items for the ticker. Success, error and failure all
     * call getMsg, so the unread check still runs when this request fails.
     */
    void getList() {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.NEWS_LIST2)
                .post()
                .addParam("token", token)
                .addParam("limit", "30")
                .addParam("page", "1")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Msg.Infor>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Msg.Infor>>> model) {
                        hideLoading();
                        getMsg();
                        if (model.isSuccess()) {
                            bannersnews.clear();
                            // All items fill the news banner. Only the first two titles fill the
                            // text views: the first fills both tvMsg1 and
                            // tvNotice, and the second fills tvMsg2. With a single item, tvMsg2
                            // keeps the text it had before.
                            if (model.getData().getListItems() != null) {
                                // The whole list goes to the ticker, but only the first one or two
                                // titles reach the text views, as the comment above describes.
                                bannersnews.addAll(model.getData().getListItems());
                                if (model.getData().getListItems().size() > 0) {
                                    tvMsg1.setText(model.getData().getListItems().get(0).getTitle());
                                    tvNotice.setText(model.getData().getListItems().get(0).getTitle());
                                }
                                if (model.getData().getListItems().size() > 1) {
                                    tvMsg2.setText(model.getData().getListItems().get(1).getTitle());
                                }
                            }
                            topLineAdapter.notifyDataSetChanged();
                        } else {
                            // A server message that mentions the login token is replaced by a
                            // prompt to log in. Any other message is toasted as it came.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int res) {
                        getMsg();
                        showToast("onError:" + res);
                        log_e("onError:" + res);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        getMsg();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }


    /**
     * One handler for the listed tap targets. Each handled case opens one screen, except lv_news,
     * which only toasts that the feature is not open yet.
     */
    @OnClick({R.id.lv_msg, R.id.lv_qingjia, R.id.iv_notice, R.id.lv_sale, R.id.lv_xufei, R.id.tv_zhibo, R.id.tv_sign, R.id.tv_laoshixiaoke, R.id.tv_shiting, R.id.tv_baoming, R.id.tv_xueshengxiaoke, R.id.tv_banji, R.id.tv_qingjiajilu, R.id.tv_laoshi, R.id.tv_xueyuan, R.id.tv_kebiao, R.id.tv_order, R.id.tv_kecheng, R.id.tv_buy, R.id.lv_news, 2131297148, 2131296599})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_msg:
                startActivity(new Intent(getActivity(), MsgListActivity.class));
                // Opening the message list hides the unread dot at once. getMsg shows it again on
                // a later refresh if the server still reports unread messages.
                ivRedPoint.setVisibility(View.GONE);
                break;
            case R.id.iv_notice:
                startActivity(new Intent(getActivity(), MsgListActivity.class));
                ivRedPoint.setVisibility(View.GONE);
                break;
            case R.id.tv_shiting:
                startActivity(new Intent(mContext, IntentionTryListActivity.class));
                break;
            case R.id.tv_xueshengxiaoke:
                startActivity(new Intent(mContext, StudentXiaokeListActivity.class));
                break;
            case R.id.tv_laoshixiaoke:
                startActivity(new Intent(mContext, LaoshiXiaokeListActivity.class));
                break;
            case R.id.tv_baoming:
                startActivity(new Intent(mContext, AddStudentActivity.class));
                break;
            case R.id.lv_qingjia:
                // QingjiaListActivity opens with type "0" from the lv_qingjia panel and with type
                // "1" from tv_qingjiajilu. The same screen is reached from two entry points and
                // told apart by that extra.
                Intent intent = new Intent(getActivity(), QingjiaListActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.lv_sale:
                startActivity(new Intent(getActivity(), IntentionStudentListActivity.class));
                break;
            case R.id.lv_xufei:
                startActivity(new Intent(getActivity(), XuFeiYvJingtListActivity.class));
                break;
            case R.id.lv_news:
                // The news panel has no destination screen; a tap only shows a toast.
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_banji:
                startActivity(new Intent(mContext, BanjiListActivity.class));
                break;
            case R.id.tv_xueyuan:
                startActivity(new Intent(getActivity(), StudentManageListActivity.class));
                break;
            case R.id.tv_qingjiajilu:
                Intent intent1 = new Intent(mContext, QingjiaListActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_laoshi:
                startActivity(new Intent(mContext, TeacherListActivity.class));
                break;
            case R.id.tv_zhibo:
                startActivity(new Intent(getActivity(), ZhiBoListActivity.class));
                break;
            case R.id.tv_sign:
                startActivity(new Intent(getActivity(), SignList2Activity.class));
                break;
            case R.id.tv_kebiao:
                startActivity(new Intent(getActivity(), ScheduleListActivity.class));
                break;
            case R.id.tv_order:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.tv_kecheng:
                startActivity(new Intent(mContext, TaoCanListActivity.class));
                break;
            case R.id.tv_buy:
                startActivity(new Intent(getActivity(), XuFeiActivity.class));
                break;
        }
    }

    /**
     * Fetches the home counters. getList is called first in every callback, before the result is
     * checked, so the news load follows even when this request fails.
     */
    void getInfor() {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.HOME_DATA)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<Home<Home.Infor>>>() {
                    @Override
                    public void onSuccess(BaseModel<Home<Home.Infor>> model) {
                        getList();
                        if (model.isSuccess()) {
                            // A successful response must carry data with a list object, because
                            // both are dereferenced here before any field is read.
                            Home.Infor list = model.getData().getList();
                            tvQingjia.setText(list.getLeavecount());
                            tvXufei.setText(list.getRenewcount());
                            tvSale.setText(list.getIntentioncount());
                            // Replaces the cached school and name label set in init with the
                            // campus and sign-in name from the server.
                            tvLoc.setText(list.getCampus() + "   " + list.getSignman());
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int res) {
                        getList();
                        showToast("onError:" + res);
                        log_e("onError:" + res);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        getList();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Loads the sign entries shown in rvList. It runs once from init, and sign runs it again after
     * each successful operation.
     */
    void getSigns() {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.SIGN_HOME_LIST)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Sign.Student3>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Sign.Student3>>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            signs.clear();
                            // A missing or empty list leaves signs cleared, so the adapter then
                            // has no rows to show.
                            if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                                signs.addAll(model.getData().getListItems());
                            }
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                        // The empty-state text is set after both successful and server-error
                        // responses, but not in onError or onFailure. The text appears only once a
                        // reply has reached onSuccess.
                        signHomeAdapter.empty = "暂无数据";
                        signHomeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int res) {
                        showToast("onError:" + res);
                        log_e("onError:" + res);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Posts a sign operation for one entry. It sends the id, plus the two times passed by the
     * adapter's ok callback as classstatime and classendtime. It relies on the user field set by
     * an earlier request method instead of rereading BaseApplication.
     */
    void sign(String id, String class_cuid, String course_id) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.SIGN_HOME_OPR)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("classstatime", class_cuid)
                .addParam("classendtime", course_id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        if (model.isSuccess()) {
                            // Failures only toast a message and leave the current sign list as it
                            // is.
                            showToast("操作成功");
                            // The sign list is reloaded after a successful operation.
                            getSigns();
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int res) {
                        showToast("onError:" + res);
                        log_e("onError:" + res);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Queries the unread flag that drives the red dot next to the message panel. onError and
     * onFailure only log, so a failing unread check stays silent and the dot keeps its last state.
     */
    void getMsg() {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.NEWS_UNREAD)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<UnRead>>() {
                    @Override
                    public void onSuccess(BaseModel<UnRead> model) {
                        if (model.isSuccess()) {
                            // On success getData().getList() must be non-null. Only the exact
                            // string "1" shows the dot: "1" makes it visible, while "0" or "2"
                            // hide it.
                            if (model.getData().getList().equals("1")) {
                                ivRedPoint.setVisibility(View.VISIBLE);
                            } else {
                                ivRedPoint.setVisibility(View.GONE);
                            }
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int res) {
                        log_e("onError:" + res);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
