// Stand-in for EasyNavigationBar: a fragment container above a bottom tab bar (icon + title per tab), built with the chained setters.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Return true to stop the tab from being selected. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    private String[] mTitles;
    private int[] mNormalIcons;
    private int[] mSelectIcons;
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private int mIconSize;
    private int mTextSize;
    private int mTextTop;
    private int mNormalTextColor;
    private int mSelectTextColor;
    private ImageView.ScaleType mScaleType;
    private int mBackground;
    private OnTabClickListener mListener;

    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTexts = new ArrayList<>();
    private final List<Fragment> mAdded = new ArrayList<>();
    private int mContentId;
    private int mSelected = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        defaultSetting();
    }

    public EasyNavigationBar defaultSetting() {
        mTitles = new String[0];
        mNormalIcons = new int[0];
        mSelectIcons = new int[0];
        mFragments = new ArrayList<>();
        mIconSize = 22;
        mTextSize = 12;
        mTextTop = 2;
        mNormalTextColor = Color.parseColor("#666666");
        mSelectTextColor = Color.parseColor("#333333");
        mScaleType = ImageView.ScaleType.CENTER_INSIDE;
        mBackground = Color.WHITE;
        mListener = null;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titles) {
        mTitles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        mNormalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        mSelectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        mFragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    /** dp */
    public EasyNavigationBar iconSize(int size) {
        mIconSize = size;
        return this;
    }

    /** sp */
    public EasyNavigationBar tabTextSize(int size) {
        mTextSize = size;
        return this;
    }

    /** dp between icon and title */
    public EasyNavigationBar tabTextTop(int top) {
        mTextTop = top;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        mNormalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        mSelectTextColor = color;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        mBackground = color;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
        return this;
    }

    /** Fragments are switched directly (no pager), so there is nothing to scroll. */
    public EasyNavigationBar smoothScroll(boolean smooth) {
        return this;
    }

    public void build() {
        removeAllViews();
        mIcons.clear();
        mTexts.clear();
        mAdded.clear();
        mSelected = -1;
        Context context = getContext();

        FrameLayout content = new FrameLayout(context);
        mContentId = View.generateViewId();
        content.setId(mContentId);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setBackgroundColor(mBackground);
        int pad = dp(5);
        bar.setPadding(0, pad, 0, pad);
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setScaleType(mScaleType);
            tab.addView(icon, new LayoutParams(dp(mIconSize), dp(mIconSize)));
            TextView text = new TextView(context);
            text.setText(mTitles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(mTextTop);
            tab.addView(text, textParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mIcons.add(icon);
            mTexts.add(text);
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        select(0);
    }

    private void onTabClick(View v, int position) {
        if (position == mSelected) {
            if (mListener != null) {
                mListener.onTabReSelectEvent(v, position);
            }
            return;
        }
        if (mListener != null && mListener.onTabSelectEvent(v, position)) {
            return;
        }
        select(position);
    }

    private void select(int position) {
        if (position < 0 || position >= mTitles.length) {
            return;
        }
        for (int i = 0; i < mIcons.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? mSelectIcons : mNormalIcons;
            if (i < icons.length) {
                mIcons.get(i).setImageResource(icons[i]);
            }
            mTexts.get(i).setTextColor(selected ? mSelectTextColor : mNormalTextColor);
        }
        if (mFragmentManager != null && mFragments != null && position < mFragments.size()) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (mSelected >= 0 && mSelected < mFragments.size()) {
                ft.hide(mFragments.get(mSelected));
            }
            Fragment fragment = mFragments.get(position);
            if (mAdded.contains(fragment)) {
                ft.show(fragment);
            } else {
                // Each fragment is added on the first selection of its tab and afterwards only
                // hidden or shown, so fragments of tabs never opened are never attached.
                ft.add(mContentId, fragment);
                mAdded.add(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        mSelected = position;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
