/*
 * Hosts the main screen: a bottom tab strip tied to a view pager of four pages, plus a week-only
 * calendar whose week changes become date-range events on the EventBus. initData builds the tabs
 * and pager, stores this instance in the static mainActivity, starts a RefreshHome helper and runs
 * an update check. onResume and onPause switch that helper's connect flag on and off, and
 * onDestroy stops it. A back press needs a second press within two seconds to close the screen,
 * and a FINISH event closes it.
 */
package com.obrevik.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.adapter.MyViewPagerAdapter1;
import com.obrevik.base.model.Rili;
import com.obrevik.base.model.User;
import com.obrevik.base.utils.RefreshHome;
import com.obrevik.base.utils.UpdateHelper;
import com.obrevik.base.view.NoTouchViewPager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

public class Main1Activity extends BaseActivity implements CalendarView.OnWeekChangeListener {

    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;
    @BindView(R.id.tab)
    PageNavigationView tab;

    protected User user;

    /**
     * Set in initData, so getMainActivity returns null until initData has run. After that it holds
     * the last instance that ran initData, until that instance is destroyed.
     */
    public static Main1Activity mainActivity;
    /**
     * Zero until the first back press, so the first press always lands in the toast branch.
     */
    private long time;  //用来记录第一次双击和第二次双击的间隔
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    RefreshHome refreshHome;

    int[] testColors = {-16706751, -16636578, -13735529, -15964498, -689152};



    public static Main1Activity getMainActivity() {
        return mainActivity;
    }


    @Override
    protected void initData() {
        // The user is read once here and handed to the update check.
        user = BaseApplication.getInstance().getUser_2();
        new UpdateHelper(this,user).updateCheck();
        mainActivity = this;

        // The four tabs are added in page order, and getItemCount (four) sizes both the pager
        // adapter and the offscreen limit, so adding a tab here changes both.
        mNavigationController = tab.material()
                .addItem(R.mipmap.home_n, R.mipmap.home_p, "首页", getResources().getColor(R.color.main))
                .addItem(R.mipmap.home_hudong_n, R.mipmap.home_hudong_p, "家校互动", getResources().getColor(R.color.main))
                .addItem(R.mipmap.home_data_n, R.mipmap.home_data_p, "数据", getResources().getColor(R.color.main))
                .addItem(R.mipmap.home_center_n, R.mipmap.home_center_p, "我的", getResources().getColor(R.color.main))
                .setDefaultColor(Color.parseColor("#333333"))
                .dontTintIcon()
                .build();
        viewPager.setAdapter(new MyViewPagerAdapter1(getSupportFragmentManager(), mNavigationController.getItemCount()));
        // With the offscreen limit equal to the page count, every page stays alive once created
        // instead of being rebuilt when the user leaves it.
        viewPager.setOffscreenPageLimit(mNavigationController.getItemCount());
        mNavigationController.setupWithViewPager(viewPager);
        // The listener only logs; setupWithViewPager does the actual page switching.
        mNavigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
                                                             @Override
                                                             public void onSelected(int index, int old) {
                                                                 Log.i("asd", "selected: " + index + " old: " + old);
                                                             }

                                                             @Override
                                                             public void onRepeat(int index) {
                                                                 Log.i("asd", "onRepeat selected: " + index);
                                                             }
                                                         }
        );
        mNavigationController.setSelect(0);

        // Week-only mode; each week change reaches onWeekChange through the listener set on the
        // next line.
        calendarLayout.setModeOnlyWeekView();
        calendarView.setOnWeekChangeListener(this);

        // RefreshHome exists only from here until onDestroy, which is why onResume and onPause
        // check it for null.
        refreshHome = new RefreshHome();
        refreshHome.start();
    }

    NavigationController mNavigationController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main1;
    }

    @Override
    protected View getLayoutBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); //绑定当前方法作用的注解
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshHome != null)
            refreshHome.setConnect(true);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (refreshHome != null)
            refreshHome.setConnect(false);
    }

    /**
     * Back is consumed by returning true, and other keys go to super. Example: presses at t and
     * t+1500 ms close the screen; a second press at t+2500 ms shows the toast again and restarts
     * the two-second window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK://监听返回键
                if (System.currentTimeMillis() - time >= 2000) {
                    ToastUtils.show("再按一次返回键退出程序");
                    time = System.currentTimeMillis();
                } else {
                    finish();
                }

                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        return true;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static is cleared only if it still points at this instance, so destroying an older
        // instance does not wipe a newer one.
        if (mainActivity == this) {
            mainActivity = null;
        }
        if (refreshHome != null) {
            refreshHome.setStart(false);
            refreshHome = null;
            log_e("onDestroy----------------------------------");
        }
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        // Only FINISH is handled; every other event type is ignored.
        switch (event.getType()) {
            case FINISH:
                finish();
                break;
        }
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        log_e("onWeekChange:" + weekCalendars.get(0).toString());
        String start = weekCalendars.get(0).toString();
        String end = weekCalendars.get(weekCalendars.size() - 1).toString();

        String start_date = start.substring(0, 4) + "-" + start.substring(4, 6) + "-" + start.substring(6, 8);
        String show_end_date = end.substring(4, 6) + "-" + end.substring(6, 8);
        String end_date = end.substring(0, 4) + "-" + show_end_date;
        log_e(start_date + " --- " + end_date);

        Rili rili = new Rili();
        rili.setStart_date(start_date);
        rili.setEnd_date(end_date);
        rili.setShow_date(start_date + "~" + show_end_date);
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.RILI_DATA, rili));
    }


    public void scrollToPre() {
        calendarView.scrollToPre();
    }

    public void scrollToNext() {
        calendarView.scrollToNext();
    }
}
