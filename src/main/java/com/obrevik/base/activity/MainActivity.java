/*
 * Main screen built on an EasyNavigationBar. Four fragments, their titles and their icon pairs go
 * into the bar, which switches the fragments through the support fragment manager. Back needs a
 * second press within two seconds to close the screen, and a FINISH event on the EventBus closes
 * it.
 */
package com.obrevik.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.fragment.Center2Fragment;
import com.obrevik.base.fragment.DataFragment;
import com.obrevik.base.fragment.HomeFragment;
import com.obrevik.base.fragment.HuDongFragment;
import com.obrevik.base.model.User;
import com.hjq.toast.ToastUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    protected User user;

    /**
     * Zero until the first back press, so the first press always shows the toast.
     */
    private long time;  //用来记录第一次双击和第二次双击的间隔

    /**
     * tabText, normalIcon, selectIcon and the fragments added in initData are matched by index, so
     * all four must keep the same length and order.
     */
    String[] tabText = {"首页", "家校互动", "数据", "我的"};
    int[] normalIcon = {R.mipmap.home_n, R.mipmap.home_hudong_n, R.mipmap.home_data_n, R.mipmap.home_center_n};
    int[] selectIcon = {R.mipmap.home_p, R.mipmap.home_hudong_p, R.mipmap.home_data_p, R.mipmap.home_center_p};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
        fragments.add(HomeFragment.newInstance());
        fragments.add(HuDongFragment.newInstance());
        fragments.add(DataFragment.newInstance());
        fragments.add(Center2Fragment.newInstance());

        // Unselected text is #333333, selected text uses R.color.main, and the bar background is
        // white. Both tab callbacks return false and do nothing else, so neither one claims the
        // click.
        navigationBar.defaultSetting().titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(23)
                .tabTextSize(12)
                .tabTextTop(10)
                .normalTextColor(Color.parseColor("#333333"))
                .selectTextColor(getResources().getColor(R.color.main))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#ffffff"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View v, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View v, int position) {
                        return false;
                    }
                })
                .smoothScroll(true)
                .build();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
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
    }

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
    public void onEventMainThread(EventBusModel event) {
        // Only FINISH is handled; other event types are ignored.
        switch (event.getType()) {

            case FINISH:
                finish();
                break;
        }
    }

}
