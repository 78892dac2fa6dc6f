/*
 * Hosts three child pages for the id passed in at creation inside a ViewPager, kept in step with a
 * three-button RadioGroup. The title list, the fragment list and the radio ids line up by index 0
 * to 2: swiping selects the matching button, and checking a button moves to the matching page. Two
 * pages use the same fragment class and differ only by their second argument.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.adapter.HuDongViewPagerAdapter;
import com.obrevik.base.model.User;

import java.util.ArrayList;
import java.util.List;

public class StudentInforWorkFragment extends BaseFragment {



    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rb_gou)
    RadioButton rbGou;
    @BindView(R.id.rb_work)
    RadioButton rbWork;
    @BindView(R.id.rb_score)
    RadioButton rbScore;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    String keytype;
    User user;
    private HuDongViewPagerAdapter viewPagerAdapter;
    /**
     * Parallel to fragments; both are handed to the pager adapter, so entries must be added in
     * matching order.
     */
    List<String> titles=new ArrayList<>();
    List<Fragment> fragments=new ArrayList<>();
    public static StudentInforWorkFragment newInstance(String type){
        StudentInforWorkFragment fragment=new StudentInforWorkFragment();
        Bundle bundle=new Bundle();
        bundle.putString("keytype",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_infor_worker;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        keytype=getArguments().getString("keytype");
        user= BaseApplication.getInstance().getUser_2();
        // Cleared first so a repeated init does not add a second set of titles and pages.
        titles.clear();
        fragments.clear();
        titles.add("沟通回访");
        titles.add("作业");
        titles.add("成绩");
        // Each child gets keytype plus a fixed tab code, 1 to 3 in page order.
        fragments.add(StudentInforWorkGouFragment.newInstance(keytype,"1"));
        fragments.add(StudentInforWorkGouFragment.newInstance(keytype,"2"));
        fragments.add(StudentInforWorkScoreFragment.newInstance(keytype,"3"));
        viewPagerAdapter = new HuDongViewPagerAdapter(getChildFragmentManager(), fragments,titles);
        viewpager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count, 3, keeps every page's fragment in memory while
        // switching tabs.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setCurrentItem(0);//设置默认选中第一个
        //viewpager滑动监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps page index to button; an index outside 0 to 2 leaves the buttons unchanged.
                switch (i){
                    case 0:
                        rgType.check(R.id.rb_gou);
                        break;
                    case 1:
                        rgType.check(R.id.rb_work);
                         break;
                    case 2:
                        rgType.check(R.id.rb_score);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Maps button to page. RadioGroup.check ignores an id that is already checked, and moving
        // to the current page reports no new selection, so the two listeners stop after one round
        // trip.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_gou:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.rb_work:
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.rb_score:
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()){
            case REFRESH_USER:
                break;
        }
    }

}
