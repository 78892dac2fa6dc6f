/*
 * Connects a NoticeListActivity's view fields to views in its layout and sends clicks on the left
 * icon and the right text to the activity's onClick. unbind undoes all of this. The one-argument
 * constructor searches the window's decor view; the two-argument one accepts any root view. Every
 * lookup is required, so the layout must already hold each id. unbind may run only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as cleared, which is what a second unbind
     * call detects.
     */
    private NoticeListActivity target;

    /**
     * Kept so unbind can detach the iv_left listener even after the activity's own field has been
     * nulled.
     */
    private View view7f09013b;
    private View view7f090385;

    public NoticeListActivity_ViewBinding(NoticeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
        this.target = target;

        View view;
        target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
        // The view is fetched once and then used twice: castView types it into the field, and the
        // same instance gets the listener. castView fails when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view7f09013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same target.onClick, which tells them apart by the
                // view passed in.
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090385 = view;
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
        // The target is copied to a local and the field is nulled before any work, so a repeated
        // call throws IllegalStateException instead of running twice.
        NoticeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBar = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rvList = null;
        target.refreshLayout = null;

        // Listeners are removed through the stored views, because the activity's fields are
        // already null at this point.
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f090385.setOnClickListener(null);
        view7f090385 = null;
    }
}
