/*
 * Shows one student's profile. It reads a student object and id from the launching intent, asks
 * the server for fresh details and fills the header views from the reply. It also hosts five
 * tabbed fragments that are all created with the same id. The `data` field is shared state: it
 * starts from the intent, is replaced by a successful fetch, and is read by setData and by the
 * click handlers. The navigation handlers check `data` for null, so they do nothing until a
 * student record is present. A "more" popup opens the charge and score dialogs.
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

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.R;
import com.obrevik.base.adapter.XuFeiViewPagerAdapter;
import com.obrevik.base.fragment.StudentCourseFragment;
import com.obrevik.base.fragment.StudentInforScoreFragment;
import com.obrevik.base.fragment.StudentInforSignFragment;
import com.obrevik.base.fragment.StudentInforTryFragment;
import com.obrevik.base.fragment.StudentInforWorkFragment;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.StudentManage;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopCharge1;
import com.obrevik.base.view.PopChargeScore;
import com.obrevik.base.view.PopStudent2More;
import com.obrevik.base.view.PopStudentMore;
import com.obrevik.base.view.RoundedImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 学员档案
 */
public class StudentInforActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Declared as ImageView to match the cast in the binding class, which also routes taps on this
     * view to onClick.
     */
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.tv_tryadd)
    TextView tvTryadd;
    /**
     * Student id from the intent extra "id". It is passed to every tab fragment and sent as the
     * "id" parameter of the detail request.
     */
    String id;
    /**
     * Created in initData and reused by every iv_more tap, so that handler depends on initData
     * having run.
     */
    PopStudentMore popStudentMore;

    private XuFeiViewPagerAdapter viewPagerAdapter;
    /**
     * Parallel lists: title i labels fragment i, and the mediator looks titles up by tab position,
     * so both lists must be filled in the same order.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    /**
     * May be null when the caller passed only an id. It is replaced by the server copy on a
     * successful fetch, and every use in onClick is null-checked.
     */
    StudentManage.Student data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_infor;
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is absent, which leaves data null until
        // getInfor succeeds.
        data = (StudentManage.Student) getIntent().getSerializableExtra("data");
        id = getIntent().getStringExtra("id");
        tvTitle.setText("学员详情");
        tvRight.setImageResource(R.mipmap.title_more);
        // The right toolbar button opens the PopStudent2More menu.
        tvRight.setVisibility(View.VISIBLE);
        // The request is asynchronous. The tab setup below runs at once whatever the result, and
        // setData only runs later from the success callback.
        getInfor();
        titles.add("课时信息");
        titles.add("签到记录");
        titles.add("家校记录");
        titles.add("积分记录");
        titles.add("试听列表");
        // Each fragment receives the same intent id, so all five tabs show records of this one
        // student.
        fragments.add(StudentCourseFragment.newInstance(id));
        fragments.add(StudentInforSignFragment.newInstance(id));
        fragments.add(StudentInforWorkFragment.newInstance(id));
        fragments.add(StudentInforScoreFragment.newInstance(id));
        fragments.add(StudentInforTryFragment.newInstance(id));
        viewPagerAdapter = new XuFeiViewPagerAdapter(mContext, fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // With the limit equal to the tab count (5), every page stays within the offscreen range,
        // so ViewPager2 keeps all five fragments instead of recreating them on tab switches.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_AUTO);
        TabLayoutMediator mediator = new TabLayoutMediator(layoutTab, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        // No tabs appear until attach. The pager must already have its adapter, as set above, or
        // attach throws.
        mediator.attach();

        // Popup anchored to ivMore. Its charge and score entries open input dialogs whose ok
        // callbacks show a toast with the action name.
        popStudentMore=new PopStudentMore(mContext) {
            @Override
            public void charge() {
                new PopCharge1(mContext) {
                    @Override
                    public void ok(String name, String fee, String time) {
                        ToastUtils.show("手动充值");
                    }
                }.show();
            }

            @Override
            public void score() {
                new PopChargeScore(mContext) {
                    @Override
                    public void ok(String score, String beizhu) {
                        ToastUtils.show("修改积分");
                    }
                }.show();
            }

            @Override
            public void chargePackage() {

            }

            @Override
            public void course() {

            }
        };
    }

    /**
     * Assumes data is non-null; the only shown caller checks that first. String concatenation
     * turns a null birthday, score or phone into the text "null".
     */
    void setData() {
        ivAvatar.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(data.getImage(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        // The school line comes from the app-wide logged-in user's area name, not from the student
        // record.
        tvSchool.setText(BaseApplication.getInstance().getUser_2().getUser_info().getArea_name());
        tvName.setText(data.getName());
        tvBirthday.setText("学员生日：" + data.getBirth_time());
        tvScore.setText("学员积分：" + data.getIntegral());
        tvMobile.setText("联系电话：" + data.getPhone());
    }

    /**
     * Without a logged-in user it returns before showing the loader, so the header stays as laid
     * out. Otherwise it posts the token and id; `id + ""` sends the text "null" if the intent had
     * no id.
     */
    void getInfor() {
        if (user==null){
            return;
        }
        String token=user.getToken();
        showLoadingDialog("正在加载");
        OKHttpUtils.newBuilder()
                .url(BaseConfig.STUDENT_GET)
                .post()
                .addParam("token", token)
                .addParam("id", id + "")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<StudentManage>>() {
                    @Override
                    public void onSuccess(BaseModel<StudentManage> baseModel) {
                        hideLoading();
                        // Every callback path hides the loading dialog first, so the spinner shown
                        // above never stays up.
                        if (baseModel.isSuccess()) {
                            log_e(baseModel.toString());
                            // The reply's getList holds a single Student. A null value leaves data
                            // and the header views unchanged.
                            if (baseModel.getData().getList() != null) {
                                data = baseModel.getData().getList();
                                setData();
                            }
                        } else {
                            // A failure message containing the login-token phrase is replaced by a
                            // short login prompt; any other message is shown as is.
                            if (baseModel.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(baseModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int i) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // StudentInforActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Every navigation case passes data.getId() as a string rather than the id field from the
     * intent.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_tryadd, R.id.tv_baoming, R.id.iv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_more:
                popStudentMore.show(ivMore);
                break;
            case R.id.tv_right:
                // A new menu is built on every tap and anchored under tvRight. Its three entries
                // open the trial-add, enrolment and trial-list screens.
                new PopStudent2More(mContext) {
                    @Override
                    public void add() {
                        if (data != null) {
                            Intent intent1 = new Intent(mContext, TryAddActivity.class);
                            intent1.putExtra("id", data.getId() + "");
                            startActivity(intent1);
                        }
                    }

                    @Override
                    public void baoming() {
                        if (data != null) {
                            Intent intent2 = new Intent(mContext, BaomingActivity.class);
                            intent2.putExtra("id", data.getId() + "");
                            startActivity(intent2);
                        }
                    }

                    @Override
                    public void tryList() {
                        if (data != null) {
                            Intent intent1 = new Intent(mContext, IntentionTryListActivity.class);
                            intent1.putExtra("id", data.getId() + "");
                            startActivity(intent1);
                        }
                    }
                }.show(tvRight);
                break;
            // Same navigation as the menu's add entry, reachable directly from the page.
            case R.id.tv_tryadd:
                if (data != null) {
                    Intent intent1 = new Intent(mContext, TryAddActivity.class);
                    intent1.putExtra("id", data.getId() + "");
                    startActivity(intent1);
                }
                break;
            case R.id.tv_baoming:
                if (data != null) {
                    Intent intent2 = new Intent(mContext, BaomingActivity.class);
                    intent2.putExtra("id", data.getId() + "");
                    startActivity(intent2);
                }
                break;
        }
    }
}
