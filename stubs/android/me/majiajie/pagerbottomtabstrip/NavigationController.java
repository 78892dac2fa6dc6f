// Stand-in for PagerBottomTabStrip: selects tabs of a PageNavigationView, keeps a ViewPager in step both ways and notifies listeners.
package me.majiajie.pagerbottomtabstrip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    static class Item {
        final View tab;
        final ImageView icon;
        final TextView title;
        final int drawable;
        final int checkedDrawable;
        final int checkedColor;
        final int defaultColor;
        final boolean tint;

        Item(View tab, ImageView icon, TextView title, int drawable, int checkedDrawable,
             int checkedColor, int defaultColor, boolean tint) {
            this.tab = tab;
            this.icon = icon;
            this.title = title;
            this.drawable = drawable;
            this.checkedDrawable = checkedDrawable;
            this.checkedColor = checkedColor;
            this.defaultColor = defaultColor;
            this.tint = tint;
        }

        void setChecked(boolean checked) {
            icon.setImageResource(checked ? checkedDrawable : drawable);
            int color = checked ? checkedColor : defaultColor;
            title.setTextColor(color);
            if (tint) {
                icon.setColorFilter(color);
            } else {
                icon.clearColorFilter();
            }
        }
    }

    private final List<Item> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private ViewPager mViewPager;
    private int mSelected;

    NavigationController(List<Item> items) {
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setChecked(i == 0);
            items.get(i).tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == mSelected) {
                        for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) {
                            l.onRepeat(index);
                        }
                    } else {
                        setSelect(index);
                    }
                }
            });
        }
    }

    public int getItemCount() {
        return mItems.size();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        setSelect(viewPager.getCurrentItem());
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        int old = mSelected;
        if (index != old) {
            mSelected = index;
            mItems.get(old).setChecked(false);
            mItems.get(index).setChecked(true);
            for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) {
                l.onSelected(index, old);
            }
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
    }
}
