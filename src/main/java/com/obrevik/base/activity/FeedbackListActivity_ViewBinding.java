/*
 * Connects FeedbackListActivity's view fields to the views in its layout and sends clicks on
 * iv_left, tv_right and tv_search to the activity's onClick. The constructor looks up each
 * required view, checks its type, stores it on the activity and attaches click listeners. unbind
 * reverses this and may run only once per instance.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedbackListActivity_ViewBinding implements Unbinder {
    private FeedbackListActivity target;

    /**
     * These three fields keep the clickable views so that unbind can detach their listeners after
     * the activity's own fields are cleared.
     */
    private View view7f09013b;
    private View view7f090385;
    private View view7f09038f;

    public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
        // Without an explicit root, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that uses the description string when the id is
        // missing, and castView likewise fails when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view7f09013b = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
        // activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", ImageView.class);
        view7f090385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f09038f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackListActivity target = this.target;
        // A second unbind throws instead of silently clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.ivBar = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rvList = null;
        target.refreshLayout = null;

        // Detaching the listeners releases their references to the activity held by the views.
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f090385.setOnClickListener(null);
        view7f090385 = null;
        view7f09038f.setOnClickListener(null);
        view7f09038f = null;
    }
}
