/*
 * Hosts two ClockinFragment pages, created with "1" and "2", in a ViewPager whose current page
 * stays in step with the rb_rili/rb_chuangguan radio group both ways. A side drawer collects
 * filter choices into the dakaSelect field as the user picks them: state, course, teacher, and
 * start and end dates. tv_ok closes the drawer and posts SELECT_DAKA carrying dakaSelect on
 * EventBus. tv_reset clears the drawer views and swaps in a fresh DakaSelect.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.adapter.HuDongViewPagerAdapter;
import com.obrevik.base.fragment.ClockinFragment;
import com.obrevik.base.model.DakaSelect;
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.view.PopSelectType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClocinListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rb_rili)
    RadioButton rbRili;
    @BindView(R.id.rb_chuangguan)
    RadioButton rbChuangguan;
    @BindView(R.id.rg_clockin)
    RadioGroup rgClockin;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rb_weifabu)
    RadioButton rbWeifabu;
    @BindView(R.id.rb_weikaishi)
    RadioButton rbWeikaishi;
    @BindView(R.id.rb_jinxingzhong)
    RadioButton rbJinxingzhong;
    @BindView(R.id.rb_yijieshu)
    RadioButton rbYijieshu;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_maker)
    TextView tvMaker;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.drawer_select)
    LinearLayout drawerSelect;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_bar)
    ImageView ivBar;

    /**
     * titles and fragments are parallel: index 0 of each forms the first page and index 1 the
     * second. Both must be filled before the adapter is built.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private HuDongViewPagerAdapter viewPagerAdapter;

    /**
     * Filled one field at a time by the drawer callbacks. On reset it is replaced rather than
     * cleared, so an instance that was already posted keeps its values.
     */
    DakaSelect dakaSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockin;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        dakaSelect = new DakaSelect();
        tvRight.setText("筛选");
        titles.add("日历打卡");
        titles.add("闯关打卡");

        fragments.add(ClockinFragment.newInstance("1"));
        fragments.add(ClockinFragment.newInstance("2"));
        viewPagerAdapter = new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // With two pages this keeps both fragments alive while switching, so neither is rebuilt
        // when the user swipes back.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rgClockin.check(R.id.rb_rili);
                        break;
                    case 1:
                        rgClockin.check(R.id.rb_chuangguan);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        rgClockin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Tapping a tab button moves the pager; onPageSelected then checks the same
                // button, which is a no-op.
                switch (i) {
                    case R.id.rb_rili:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.rb_chuangguan:
                        viewpager.setCurrentItem(1);
                        break;
                }
            }
        });

        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each state button stores its fixed code "0" to "3". clearCheck on reset calls
                // this with -1, which matches no case.
                switch (i) {
                    case R.id.rb_weifabu:
                        dakaSelect.setState("0");
                        break;
                    case R.id.rb_weikaishi:
                        dakaSelect.setState("1");
                        break;
                    case R.id.rb_jinxingzhong:
                        dakaSelect.setState("2");
                        break;
                    case R.id.rb_yijieshu:
                        dakaSelect.setState("3");
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_class, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_maker, R.id.tv_reset, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                openOrCloseDrawer();
                break;
            case R.id.tv_class:
                // Each popup overrides the ok overload it delivers: the course popup returns a
                // TypeMode.Type, and the teacher popup, set to single choice, returns an id and a
                // name.
                PopSelectType popSelectType = new PopSelectType(mContext) {

                    @Override
                    public void ok(TypeMode.Type entity) {
                        tvClass.setText(entity.getName());
                        dakaSelect.setCourse_id(entity.getId());
                    }
                };
                popSelectType.setAdapter(11);
                popSelectType.show();
                break;
            case R.id.tv_maker:
                PopSelectType popSelectType1 = new PopSelectType(mContext) {

                    @Override
                    public void ok(String id, String name) {
                        tvMaker.setText(name);
                        dakaSelect.setTeacher_id(id);
                    }
                };
                popSelectType1.setSingle(true);
                popSelectType1.setAdapter(8);
                popSelectType1.show();
                break;
            case R.id.tv_start_date:
                // The picker shows year, month and day only. The view passed to show is handed
                // back to onTimeSelect as `view`, which is why it can be cast to TextView. The
                // label and the filter get the same formatted string.
                TimePickerBuilder timeStart = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        ((TextView) view).setText(BaseUtil.getTime(date));
                        dakaSelect.setStarttime(BaseUtil.getTime(date));
                    }
                });
                timeStart.setType(new boolean[]{true, true, true, false, false, false}).build().show(tvStartDate);
                break;
            case R.id.tv_end_date:
                TimePickerBuilder timeEnd = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        ((TextView) view).setText(BaseUtil.getTime(date));
                        dakaSelect.setEndtime(BaseUtil.getTime(date));
                    }
                });
                timeEnd.setType(new boolean[]{true, true, true, false, false, false}).build().show(tvEndDate);
                break;
            case R.id.tv_reset:
                // clearCheck fires the state listener against the old object, and that object is
                // then dropped. The next tv_ok therefore posts an empty DakaSelect.
                rgState.clearCheck();
                tvClass.setText("");
                tvMaker.setText("");
                tvStartDate.setText("");
                tvEndDate.setText("");
                dakaSelect = new DakaSelect();
                break;
            case R.id.tv_ok:
                openOrCloseDrawer();
                // The drawer is closed first, then the current instance is posted. Receivers hold
                // the same object that later drawer choices change until the next reset.
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.SELECT_DAKA, dakaSelect));
                break;
        }
    }

    /**
     * A single toggle serves both the tv_right button and tv_ok.
     */
    private void openOrCloseDrawer() {
        if (drawerlayout.isDrawerOpen(drawerSelect)) {
            drawerlayout.closeDrawer(drawerSelect);
        } else {
            drawerlayout.openDrawer(drawerSelect);
        }
    }
}
